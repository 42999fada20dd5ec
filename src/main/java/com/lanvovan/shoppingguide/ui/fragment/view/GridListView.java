/*
 * Defines what a grid-based list screen gives its presenter: the host activity, the recycler with
 * its GridLayoutManager, the refresh container, and the empty, loading and error views. It also
 * supplies one non-view value, a source type string.
 */
package com.lanvovan.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lanvovan.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Describe:公共视图
 */
public interface GridListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * A plain string; this interface fixes no set of allowed values.
     */
    String getSourceType();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    LinearLayout getEmptyLinearLayout();

    TextView getErrorTextView();

    TextView getTipTextView();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorLayout();

    Button getErrorReloadButton();
}
