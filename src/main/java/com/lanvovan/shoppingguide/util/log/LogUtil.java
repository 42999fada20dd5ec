/*
 * Writes debug-level Android log messages under one shared tag or a caller's tag; a null message
 * logs as "null".
 */
package com.lanvovan.shoppingguide.util.log;

import android.util.Log;

/**
 * Debug logging.
 */
public class LogUtil {

    private static final String TAG = "ShoppingGuide";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logTagged(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
