package com.lanvovan.shoppingguide.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.ui.fragment.search.AllSearchFragment;
import com.lanvovan.shoppingguide.ui.fragment.search.DtkSearchFragment;

/**
 * 搜索：超级搜（热词、分类、历史、联想）和全网搜两个Tab
 */
public class SearchActivity extends Activity implements View.OnClickListener {

    private final Fragment[] fragments = new Fragment[2];
    private LinearLayout linearTabs;
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        linearTabs = (LinearLayout) findViewById(R.id.linear_search_tabs);
        for (int i = 0; i < linearTabs.getChildCount(); i++) {
            linearTabs.getChildAt(i).setTag(i);
            linearTabs.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // 页面的视图和表现层建好后再显示第一个Tab
        switchTab(0);
    }

    @Override
    public void onClick(View v) {
        switchTab((Integer) v.getTag());
    }

    public void switchTab(int index) {
        if (index == currentTab) {
            return;
        }
        if (fragments[index] == null) {
            String tag = ((TextView) linearTabs.getChildAt(index)).getText().toString();
            fragments[index] = index == 0 ? DtkSearchFragment.newInstance(tag) : AllSearchFragment.newInstance(tag);
        }
        IndexActivity.showTab(this, fragments, currentTab, index, R.id.frame_search_content, linearTabs);
        currentTab = index;
    }
}
