package com.lanvovan.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface EmptyStateView {

    /**
     * Views of the personal page: cache size, version name with its remind and update status,
     * and the top logo.
     */
    Activity getHostActivity();

    TextView getCacheSizeTextView();

    TextView getVersionNameRemindTextView();

    TextView getVersionNameTextView();

    TextView getUpdateStatusTextView();

    LinearLayout getVersionNameLayout();

    ImageView getTopLogoImageView();
}
