/*
 * Stand-in for the xckj page-statistics SDK: it only logs the calls and keeps the name of the open
 * page; nothing is sent anywhere.
 */
package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

public final class StatAgent {

    private static final String TAG = "StatAgent";
    private static String currentPage;

    private StatAgent() {
    }

    public static void onPageStart(String pageName) {
        currentPage = pageName;
        Log.d(TAG, "page start: " + pageName);
    }

    public static void onPageEnd() {
        Log.d(TAG, "page end: " + currentPage);
        currentPage = null;
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "event: " + eventId + " / " + label);
    }

    /** The page opened by the last onPageStart and not yet ended, or null. */
    public static String getCurrentPage() {
        return currentPage;
    }
}
