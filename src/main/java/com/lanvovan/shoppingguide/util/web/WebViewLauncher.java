package com.lanvovan.shoppingguide.util.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanvovan.shoppingguide.ui.activity.WebViewActivity;

/**
 * Opens a page in the web page screen.
 */
public class WebViewLauncher {

    /**
     * @param code where the page is opened from; passed to the screen as the "code" extra
     */
    public static void open(Context context, String url, int code) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        intent.putExtra(WebViewActivity.EXTRA_CODE, code);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
