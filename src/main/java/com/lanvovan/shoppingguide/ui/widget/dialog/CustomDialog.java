package com.lanvovan.shoppingguide.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The app's dialogs.
 */
public class CustomDialog {

    /**
     * An AlertDialog builder; texts and buttons are passed through to android.app.AlertDialog.
     */
    public static class AlertDialogBuilder extends AlertDialog.Builder {

        public AlertDialogBuilder(Context context) {
            super(context);
        }
    }
}
