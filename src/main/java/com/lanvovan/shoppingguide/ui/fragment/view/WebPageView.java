/*
 * Gives a presenter a web page screen's refresh container, AdvancedWebView, progress bar, and
 * error layout with a reload button.
 */
package com.lanvovan.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

/**
 * Describe:浏览器公共控件
 */
public interface WebPageView {

    Activity getHostActivity();

    SwipeToLoadLayout getSwipeLayout();

    AdvancedWebView getWebView();

    ProgressBar getProgressBar();

    LinearLayout getErrorLayout();

    Button getReloadButton();
}
