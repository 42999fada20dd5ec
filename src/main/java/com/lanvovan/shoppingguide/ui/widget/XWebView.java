package com.lanvovan.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import im.delight.android.webview.AdvancedWebView;

/**
 * The web view of the home tab's effects page.
 */
public class XWebView extends AdvancedWebView {

    public XWebView(Context context) {
        super(context);
    }

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
