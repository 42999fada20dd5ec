/*
 * Defines the list contract for a rush-buy round page. It mirrors IndicatorListView, but the page
 * is described by a RushBuyRoundBean instead of a tab item. Its two text views are named optional
 * and secondary rather than tip and sub-tip.
 */
package com.lanvovan.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lanvovan.shoppingguide.model.RushBuyRoundBean;
import com.lanvovan.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Describe:限时抢购列表子界面公共UI
 */
public interface RushBuyRoundListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * The round this page lists, which takes the place of IndicatorListView's getIndicator.
     */
    RushBuyRoundBean getRoundBean();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLinearLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getOptionalRelativeLayout();

    LinearLayout getOptionalLinearLayout();

    TextView getOptionalTextView();

    TextView getSecondaryTextView();

    LinearLayout getBottomLinearLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
