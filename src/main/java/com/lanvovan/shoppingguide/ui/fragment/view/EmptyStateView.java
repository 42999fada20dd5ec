package com.lanvovan.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface EmptyStateView {

    /**
     * Views that show an item summary with title, subtitle, count, price and icon.
     */
    Activity getHostActivity();

    TextView getTitleTextView();

    TextView getSubtitleTextView();

    TextView getCountTextView();

    TextView getPriceTextView();

    LinearLayout getContainerLayout();

    ImageView getIconImageView();
}
