package com.lanvovan.shoppingguide.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.database.BrowseRecordHelper;
import com.lanvovan.shoppingguide.presenter.fpresenter.IndexTodayPresenter;
import com.lanvovan.shoppingguide.storage.prefs.ChannelPrefs;
import com.lanvovan.shoppingguide.ui.fragment.every.EveryRushFragment;
import com.lanvovan.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.lanvovan.shoppingguide.ui.fragment.index.IndexEditorSayFragment;
import com.lanvovan.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.lanvovan.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.lanvovan.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

/**
 * 首页：底部六个Tab，首页Tab在前
 */
public class IndexActivity extends Activity implements View.OnClickListener {

    //推送的分类id
    public static final String EXTRA_PUSH_CID = "push_cid";
    //有待处理的推送分类切换
    public static boolean pendingPushSwitch;

    private final Fragment[] fragments = new Fragment[6];
    private LinearLayout linearTabs;
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        BrowseRecordHelper.init(getApplicationContext());
        linearTabs = (LinearLayout) findViewById(R.id.linear_index_tabs);
        for (int i = 0; i < linearTabs.getChildCount(); i++) {
            linearTabs.getChildAt(i).setTag(i);
            linearTabs.getChildAt(i).setOnClickListener(this);
        }
        switchTab(0);
        handlePush(getIntent().getStringExtra(EXTRA_PUSH_CID));
    }

    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        handlePush(intent.getStringExtra(EXTRA_PUSH_CID));
    }

    /**
     * 推送的分类：记下分类id，切到首页并切换到对应分类页
     */
    private void handlePush(String cid) {
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        ChannelPrefs.setCid(getApplicationContext(), cid);
        pendingPushSwitch = true;
        switchTab(0);
        //首页的页面已建好时立即切换，否则分类加载完后由表现层切换
        if (fragments[0].getView() != null && IndexTodayNewsFragment.viewPager.getAdapter() != null) {
            IndexTodayNewsFragment.pushToCurrentPage();
        }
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
            fragments[index] = createTab(index);
        }
        showTab(this, fragments, currentTab, index, R.id.frame_index_content, linearTabs);
        currentTab = index;
    }

    /**
     * 隐藏当前Tab的Fragment，显示（首次则添加）第index个，并标出选中的Tab
     */
    static void showTab(Activity activity, Fragment[] fragments, int currentTab, int index, int containerId, ViewGroup tabs) {
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        boolean created = !fragments[index].isAdded();
        if (created) {
            transaction.add(containerId, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        activity.getFragmentManager().executePendingTransactions();
        if (created) {
            fragments[index].setUserVisibleHint(true);
        }
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == index);
        }
    }

    private Fragment createTab(int index) {
        String tag = ((TextView) linearTabs.getChildAt(index)).getText().toString();
        switch (index) {
            case 0:
                return IndexTodayNewsFragment.newInstance(tag);
            case 1:
                return IndexDdqFragment.newInstance(tag);
            case 2:
                return IndexNineNineFragment.newInstance(tag);
            case 3:
                return EveryRushFragment.newInstance(tag, IndexTodayPresenter.everyRushBanner);
            case 4:
                return IndexEditorSayFragment.newInstance(tag);
            default:
                return IndexPersonalFragment.newInstance(tag);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        switch (currentTab) {
            case 0:
                handled = IndexTodayNewsFragment.handleBackKey(keyCode, event);
                break;
            case 1:
                handled = IndexDdqFragment.isNotBackKey(keyCode, event);
                break;
            case 4:
                handled = IndexEditorSayFragment.handleKeyEvent(keyCode, event);
                break;
            case 5:
                handled = IndexPersonalFragment.onKeyDown(keyCode, event);
                break;
            default:
                handled = false;
        }
        return handled || super.onKeyDown(keyCode, event);
    }
}
