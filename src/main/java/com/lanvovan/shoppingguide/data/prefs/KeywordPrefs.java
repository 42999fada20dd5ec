package com.lanvovan.shoppingguide.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Search keywords: the last clipboard keyword offered, and the search history.
 */
public class KeywordPrefs {

    private static final String FILE = "keyword_prefs";
    private static final String KEY_LAST = "last_keyword";
    private static final String KEY_HISTORY = "search_history";
    private static final int MAX_HISTORY = 20;

    /** The last clipboard keyword offered, "" when none. */
    public static String getLastKeyword(Context context) {
        return prefs(context).getString(KEY_LAST, "");
    }

    public static void saveLastKeyword(Context context, String keyword) {
        prefs(context).edit().putString(KEY_LAST, keyword).apply();
    }

    /** The search history, newest first. */
    public static List<String> getHistory(Context context) {
        List<String> history = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs(context).getString(KEY_HISTORY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                history.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return history;
    }

    /**
     * Puts the keyword first in the history, removing an earlier copy and keeping at most 20
     * entries; an empty keyword is not stored.
     */
    public static void addHistory(Context context, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        keyword = keyword.trim();
        List<String> history = getHistory(context);
        history.remove(keyword);
        history.add(0, keyword);
        JSONArray array = new JSONArray();
        for (int i = 0; i < history.size() && i < MAX_HISTORY; i++) {
            array.put(history.get(i));
        }
        prefs(context).edit().putString(KEY_HISTORY, array.toString()).apply();
    }

    public static void clearHistory(Context context) {
        prefs(context).edit().remove(KEY_HISTORY).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
