package com.lanvovan.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvovan.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Describe:搜索历史界面视图
 */
public interface SearchHistoryView {

    /**
     * What the search history screen gives its presenter: the launching intent, the input, the
     * hot, category and history tag layouts, the suggestion list and the search and clear buttons.
     */
    Activity getHostActivity();

    Intent getIntent();

    CleanableEditText getSearchInput();

    LinearLayout getSearchButtonLayout();

    LinearLayout getHistoryListLayout();

    TagFlowLayout getHotTagLayout();

    TagFlowLayout getCategoryTagLayout();

    TagFlowLayout getHistoryTagLayout();

    LinearLayout getClearHistoryLayout();

    RelativeLayout getSuggestLayout();

    ListView getListView();

    LinearLayout getKeywordTextLayout();

    TextView getKeywordTextView();

    LinearLayout getHotListLayout();

    LinearLayout getCategoryListLayout();
}
