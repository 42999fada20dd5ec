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
     * hot, history and filter tag layouts, and a list with its header and footer.
     */
    Activity getHostActivity();

    Intent getIntent();

    CleanableEditText getSearchInput();

    LinearLayout getHeaderLayout();

    LinearLayout getBodyLayout();

    TagFlowLayout getHotTagLayout();

    TagFlowLayout getHistoryTagLayout();

    TagFlowLayout getFilterTagLayout();

    LinearLayout getEmptyLayout();

    RelativeLayout getRelativeLayout();

    ListView getListView();

    LinearLayout getFooterLayout();

    TextView getTitleTextView();

    LinearLayout getClearLayout();

    LinearLayout getMoreLayout();
}
