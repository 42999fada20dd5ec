package com.lanvovan.shoppingguide.storage.prefs;

import android.content.Context;

/**
 * The category id a push asks the home tab to show.
 */
public class ChannelPrefs {

    private static final String FILE = "channel_prefs";
    private static final String KEY_CID = "cid";

    /** The stored category id, "-1" when none. */
    public static String getCid(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(KEY_CID, "-1");
    }

    public static void setCid(Context context, String cid) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(KEY_CID, cid).apply();
    }
}
