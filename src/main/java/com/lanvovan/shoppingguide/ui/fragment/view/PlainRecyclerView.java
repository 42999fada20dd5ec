/*
 * Defines what a screen with a plain RecyclerView gives its presenter: the list and grid manager,
 * the refresh container, the floating count and back-to-top views, a cut line, and the error
 * layout.
 */
package com.lanvovan.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Describe:普通的RecyclerView
 */
public interface PlainRecyclerView {

    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumView();

    TextView getTotalNumView();

    LinearLayout getToTopLayout();

    View getCutLineView();

    LinearLayout getErrorLayout();

    /**
     * The only method here that is not a getter; it lets a caller ask the screen to reload.
     */
    void refreshData();

    GridLayoutManager getGridLayoutManager();
}
