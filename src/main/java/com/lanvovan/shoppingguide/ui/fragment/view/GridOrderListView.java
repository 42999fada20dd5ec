/*
 * Defines what a sortable grid list screen gives its presenter. It exposes the list with its
 * GridLayoutManager, the sort bar, the refresh container, and the error and loading layouts with a
 * reload button. A group of floating views is also exposed: a button layout, current and total
 * count views, and a back-to-top layout.
 */
package com.lanvovan.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lanvovan.shoppingguide.ui.widget.BetterRecyclerView;
import com.lanvovan.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * Describe:排序类型Grid列表
 */
public interface GridOrderListView {

    /**
     * A sortable grid list that, unlike OrderedGoodsListView, also exposes the cut line.
     */
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * Unlike GridListView, this list is described by a goods type string rather than a source
     * type.
     */
    String getGoodsType();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    /**
     * The next five getters form the floating group: its container, the count layout, the current
     * and total count texts, and the back-to-top layout.
     */
    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumView();

    TextView getTotalNumView();

    LinearLayout getToTopLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderByView();

    Button getErrorReloadButton();

    View getCutLineView();
}
