package com.lanvovan.shoppingguide.util.tools;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyboardUtil {

    /**
     * Hides the keyboard when it serves the view, otherwise shows it for the view; flags go to
     * the InputMethodManager call.
     */
    public static void toggleSoftInput(View view, int flags) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // isActive is true while the view is the input method's current target, so calling this
        // twice shows and then hides.
        if (imm.isActive(view)) {
            // Hiding works through the window token, so the view must be attached to a window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
        } else {
            imm.showSoftInput(view, flags);
        }
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hide the keyboard even when it was shown explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
