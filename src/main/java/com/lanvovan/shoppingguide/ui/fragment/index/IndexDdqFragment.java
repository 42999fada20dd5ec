/*
 * Hosts the hourly rush rounds as pages in a view pager with a custom tab strip, shows loading and
 * error views, and hands loading and tab changes to a DdqPresenter built as DdqPresenterImpl.
 * initViews gives the pager an adapter with an empty round list, asks the presenter to load
 * rounds, then listens for page changes. updateRushRounds fills the adapter with rounds and
 * rebuilds the tabs through setTabs. Pager, tab container, adapter and tab layout are static so
 * these static methods can reach them, and onDestroyView nulls them. Each page selection passes
 * the position and that tab's value back to the presenter.
 */
package com.lanvovan.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.adapter.DdqFragmentAdapter;
import com.lanvovan.shoppingguide.model.RushBuyRoundBean;
import com.lanvovan.shoppingguide.presenter.fpresenter.DdqPresenterImpl;
import com.lanvovan.shoppingguide.presenter.fpresenter.contract.DdqPresenter;
import com.lanvovan.shoppingguide.ui.fragment.view.StateLayoutView;
import com.lanvovan.shoppingguide.ui.fragment.base.BaseFragment;
import com.lanvovan.shoppingguide.ui.widget.HackyViewPager;
import com.lanvovan.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.lanvovan.shoppingguide.ui.widget.tablayout.RushTabItem;

import java.util.ArrayList;
import java.util.List;

public class IndexDdqFragment extends BaseFragment implements StateLayoutView {

    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.tv_title_rush_buy)
    TextView tvTitleRushBuy;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    static HackyViewPager viewPager;
    static FrameLayout tabContainer;
    static DdqFragmentAdapter adapter;
    /**
     * Replaced whole by setTabs; onPageSelected reads it by page position.
     */
    public static List<RushTabItem> tabs = new ArrayList<>();
    static CustomTabLayout tabLayout;
    private String title = "Title";
    /**
     * Set by initPresenter and used by initViews and the page listener.
     */
    private DdqPresenter presenter;

    @Override
    protected void loadData() {

    }

    public static HackyViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Needs inflateView to have run first, because tabContainer and viewPager must already be
     * set.
     */
    public static void setTabs(List<RushTabItem> tabs) {
        // The stored list and the tab layout get the same list, so onPageSelected and the tab
        // strip agree on indexes.
        IndexDdqFragment.tabs = tabs;

        // The tab layout is looked up again from tabContainer on each call.
        tabLayout = (CustomTabLayout) tabContainer.findViewById(R.id.custom_smart_text_tab_rush_hour);
        tabLayout.setViewPager(viewPager, tabs);
    }

    /**
     * Does nothing until initViews has created the adapter, or after the view is destroyed, so
     * updates that arrive then are dropped.
     */
    public static void updateRushRounds(List<RushBuyRoundBean> roundBeans, List<RushTabItem> rushTabItems) {
        if (adapter != null) {
            adapter.setRoundList(roundBeans);
            setTabs(rushTabItems);
        }
    }

    public static boolean isNotBackKey(int keyCode, KeyEvent event) { // 不接受 返回键
        // True for every key except back, e.g. KEYCODE_MENU gives true.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    public static IndexDdqFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // The tag is stored under the key "tag".
        args.putString("tag", tag);
        IndexDdqFragment fragment = new IndexDdqFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pager and tab container are kept statically for setTabs and updateRushRounds.
        rootView = inflater.inflate(R.layout.fragment_index_ddq, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        tabContainer = (FrameLayout) rootView.findViewById(R.id.tab);
    }

    @Override
    protected void initViews() {
        title = "整点限时抢-咚咚抢";

        tvTitleRushBuy.setText(title);

        List<RushBuyRoundBean> ddqPageAdapterList = new ArrayList<>();

        // Starts with no rounds; updateRushRounds sets them later through setRoundList.
        adapter = new DdqFragmentAdapter(getChildFragmentManager(), ddqPageAdapterList);

        viewPager.setAdapter(adapter);

        // Rounds are requested before the page listener is attached.
        presenter.loadRounds();

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // tabs needs an entry for every page; a selected position beyond its size throws
                // IndexOutOfBoundsException.
                presenter.onTabSelected(position, tabs.get(position).getTabValue());
            }
        });
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its StateLayoutView and reaches the views
        // through the getters below.
        presenter = new DdqPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields are null until this runs after the base class has created the view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public FrameLayout getTabContainer() {
        return tabContainer;
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The ButterKnife fields and every static view reference are cleared, which makes
        // updateRushRounds a no-op until the next initViews.
        ButterKnife.unbind(this);
        viewPager = null;
        tabContainer = null;
        adapter = null;
        tabLayout = null;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }
}
