/*
 * Defines the list contract for one tab page, described by a RushTabItem and laid out by a
 * LinearLayoutManager. RushBuyGoodsListFragment implements it and returns null from the optional,
 * tip, sub-tip and bottom getters. A caller must therefore check those for null.
 */
package com.lanvovan.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lanvovan.shoppingguide.ui.widget.BetterRecyclerView;
import com.lanvovan.shoppingguide.ui.widget.tablayout.RushTabItem;

/**
 * Describe:Indicator列表子界面公共UI
 */
public interface IndicatorListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * The tab this page shows; its name is also used in the page statistics name.
     */
    RushTabItem getIndicator();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLinearLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getOptionalRelativeLayout();

    LinearLayout getOptionalLinearLayout();

    TextView getTipTextView();

    TextView getSubTipTextView();

    LinearLayout getBottomLinearLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
