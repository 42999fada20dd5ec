/*
 * Hands the home screen's widgets to its presenter as one interface, so the presenter can drive
 * the screen without depending on the fragment class.
 */
package com.lanvovan.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvovan.shoppingguide.ui.fragment.base.BaseFragment;
import com.lanvovan.shoppingguide.ui.widget.DragFloatView;
import com.lanvovan.shoppingguide.ui.widget.HackyViewPager;
import com.lanvovan.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 首页控件
 */

public interface HomeFragmentView {
    /**
     * Everything the home presenter touches: header, grid, pager, tabs, a draggable float view and
     * the error layout.
     */
    Activity getHostActivity();

    /**
     * Returns the fragment itself as a BaseFragment rather than one of its views, so a caller can
     * reach fragment-level behaviour.
     */
    BaseFragment getBaseFragment();

    LinearLayout getHeaderLayout();

    GridView getGridView();

    /**
     * The pager and the tab layout are both exposed, along with the cut line under the indicator.
     */
    HackyViewPager getViewPager();

    TextView getHotSearchTextView();

    ImageView getLogoImageView();

    DragFloatView getDragFloatView();

    ImageView getFloatAdImageView();

    CustomTabLayout getTabLayout();

    View getIndicatorCutLineView();

    LinearLayout getErrorLayout();
}
