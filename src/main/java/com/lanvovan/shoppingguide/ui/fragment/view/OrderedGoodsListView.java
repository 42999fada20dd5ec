package com.lanvovan.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lanvovan.shoppingguide.ui.widget.BetterRecyclerView;
import com.lanvovan.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * Describe:排序的商品列表子界面公共UI
 */
public interface OrderedGoodsListView {

    /**
     * What a sortable goods list screen gives its presenter: list, sort bar, refresh container,
     * grid manager, the error and loading layouts and the float button.
     */
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * The goods type as text; the implementing screen decides its value.
     */
    String  getGoodsType();

    GoodsListOrderByView getOrderByView();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumView();

    TextView getTotalNumView();

    LinearLayout getToTopLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
