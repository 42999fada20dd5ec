/*
 * Lets a presenter switch a screen between loading, error with reload, and tab content, which has
 * a container and a background.
 */
package com.lanvovan.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Describe:状态视图控制
 */
public interface StateLayoutView {

    Activity getHostActivity();

    LinearLayout getLoadingLayout();

    FrameLayout getTabContainer();

    RelativeLayout getTabBackground();

    LinearLayout getErrorLayout();

    Button getReloadButton();
}
