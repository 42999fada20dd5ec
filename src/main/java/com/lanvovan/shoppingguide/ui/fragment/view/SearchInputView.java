package com.lanvovan.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvovan.shoppingguide.ui.widget.CleanableEditText;

/**
 * Describe:搜索输入视图
 */
public interface SearchInputView {

    /**
     * Views of the search box: input, keyword text and search button.
     */
    Activity getHostActivity();

    CleanableEditText getInputView();

    LinearLayout getKeywordTextLayout();

    TextView getKeywordTextView();

    LinearLayout getSearchButtonLayout();
}
