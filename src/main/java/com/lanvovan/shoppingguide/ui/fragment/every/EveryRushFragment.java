/*
 * Hosts a two-page pager of rush lists under a banner, with two custom header tabs that stay in
 * step with the pager. inflateView finds the pager, divider and pull-to-refresh layout and
 * publishes them in static fields so the child lists can reach them; ButterKnife then binds the
 * header views. initViews builds the two child fragments, wires pager swipes and tab clicks to the
 * same highlight methods, selects page 0 and loads the banner image from the "banner" argument. A
 * pull to refresh is routed to whichever page is current, and visibility changes log start and end
 * events and flip tabActive.
 */
package com.lanvovan.shoppingguide.ui.fragment.every;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.lanvovan.shoppingguide.ui.fragment.NineNineListFragment;
import com.lanvovan.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.lanvovan.shoppingguide.ui.fragment.base.BaseFragment;
import com.lanvovan.shoppingguide.util.display.DensityUtil;
import com.lanvovan.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 9块9界面
 */
public class EveryRushFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {

    @Bind(R.id.iv_every_rushing_banner)
    ImageView iv_every_rushing_banner;
    @Bind(R.id.linear_rushing_base)
    LinearLayout linear_rushing_base;
    @Bind(R.id.tv_rushing_title)
    TextView tv_rushing_title;
    @Bind(R.id.iv_rushing_icon)
    ImageView iv_rushing_icon;
    @Bind(R.id.linear_to_rush_base)
    LinearLayout linear_to_rush_base;
    @Bind(R.id.iv_to_rush_icon)
    ImageView iv_to_rush_icon;
    @Bind(R.id.tv_to_rush_title)
    TextView tv_to_rush_title;
    // 界面和打点状态
    public static boolean tabActive = false;
    // 分割线
    public static View cutLine;
    // 内部tab的滑动布局
    static ViewPager viewPager;
    /**
     * Static so child lists can toggle refresh and stop the spinner; it holds the layout of the
     * most recently inflated instance.
     */
    public static SwipeToLoadLayout swipeLayout;

    /**
     * Read from the "banner" argument in inflateView and loaded into the banner view in initViews.
     */
    private String bannerUrl;

    private String[] tabNames;
    private BaseChildFragmentAdapter pagerAdapter;
    /**
     * Page order matters: index 0 is the started list and index 1 the upcoming list, matching the
     * positions tested in onPageSelected, selectTab and onRefresh.
     */
    private List<BaseChildFragment> childFragments = new ArrayList<>();

    /**
     * Marks the first tab as current: it gets the selected background, icon and text colour and a
     * height of 40dp, while the other tab drops to 35dp so the active tab stands taller. The
     * layout params are set back on each view so the new height takes effect.
     */
    private void highlightRushingTab() {
        linear_rushing_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_selected);
        LinearLayout.LayoutParams linParams = (LinearLayout.LayoutParams) linear_rushing_base.getLayoutParams();
        linParams.height = DensityUtil.dpToPx(this.activity.getApplicationContext(), 40.0);// 控件的高强制设成40
        linear_rushing_base.setLayoutParams(linParams);
        LinearLayout.LayoutParams linParams2 = (LinearLayout.LayoutParams) linear_to_rush_base.getLayoutParams();
        linParams2.height = DensityUtil.dpToPx(this.activity.getApplicationContext(), 35.0);// 控件的高强制设成35
        linear_to_rush_base.setLayoutParams(linParams2);
        linear_to_rush_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_normal);
        iv_rushing_icon.setBackgroundResource(R.drawable.icon_every_tab_top_hot_selected);
        iv_to_rush_icon.setBackgroundResource(R.drawable.icon_every_tab_top_watch_normal);
        tv_rushing_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_selected));
        tv_to_rush_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_normal));
    }

    /**
     * Mirror of highlightRushingTab for the second page; every view set there is set here with the
     * opposite state, so either call leaves the header consistent.
     */
    private void highlightReadyTab() {
        LinearLayout.LayoutParams linParams2 = (LinearLayout.LayoutParams) linear_rushing_base.getLayoutParams();
        linParams2.height = DensityUtil.dpToPx(this.activity.getApplicationContext(), 35.0);// 控件的高强制设成35
        linear_rushing_base.setLayoutParams(linParams2);
        LinearLayout.LayoutParams linParams = (LinearLayout.LayoutParams) linear_to_rush_base.getLayoutParams();
        linParams.height = DensityUtil.dpToPx(this.activity.getApplicationContext(), 40.0);// 控件的高强制设成40
        linear_to_rush_base.setLayoutParams(linParams);
        linear_rushing_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_normal);
        linear_to_rush_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_selected);
        iv_to_rush_icon.setBackgroundResource(R.drawable.icon_every_tab_top_watch_selected);
        iv_rushing_icon.setBackgroundResource(R.drawable.icon_every_tab_top_hot_normal);
        tv_rushing_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_normal));
        tv_to_rush_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_selected));
    }

    /**
     * Tag and banner url travel in the argument bundle; only "banner" is read back in this class.
     */
    public static EveryRushFragment newInstance(String tag, String bannerUrl) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putString("banner", bannerUrl);
        EveryRushFragment fragment = new EveryRushFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // 统计
        if (this.isVisible) {
            LogUtil.log("STAT_LOG_TAG-END->tab_nine");
            tabActive = false;
        }
    }

    /**
     * Static so a child list can switch pages; it only moves the pager and leaves the header
     * highlight to the page-change listener.
     */
    public static void setPage(int i) {
        viewPager.setCurrentItem(i);
    }

    /**
     * Used by the tab clicks and at start-up; the highlight is applied directly here as well as by
     * the listener, so selecting the page that is already current still repaints the header.
     */
    private void selectTab(int i) {
        viewPager.setCurrentItem(i);
        if (i == 0) {
            highlightRushingTab();
        } else {
            highlightReadyTab();
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initViews() {
        // Pull-to-refresh starts disabled; the started list's scroll listener turns it on only
        // when that list is at its top.
        swipeLayout.setRefreshEnabled(false);
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);

        childFragments.add(EveryRushListIngFragment1120.newInstance("1"));
        childFragments.add(EveryRushListReadyFragment1120.newInstance("2"));

        pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), activity);
        List<String> titles = Arrays.asList(tabNames);
        pagerAdapter.setData(titles, childFragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 with two pages keeps both child fragments' views alive when switching
        // between them.
        viewPager.setOffscreenPageLimit(2);
        // 监听，当前页面是哪一个页面
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Any position other than 0 highlights the second tab.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    highlightRushingTab();
                } else {
                    highlightReadyTab();
                }
            }
        });
        linear_to_rush_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
            }
        });
        linear_rushing_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
            }
        });
        // Sets the initial page and header state before the banner image is requested.
        selectTab(0);
        // banner
        Glide.with(this.getActivity()).load(this.bannerUrl).into(this.iv_every_rushing_banner);
        // This fragment receives the refresh gesture and forwards it in onRefresh.
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rushing, container, false);
        // 内部tab的ViewPage
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_every_rushing);
        // 分割线
        cutLine = rootView.findViewById(R.id.view_cut_line);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        // Needs the argument bundle that newInstance sets; a fragment created without arguments
        // fails here.
        bannerUrl = getArguments().getString("banner");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view; bind must come after it so the @Bind fields are filled
        // from that view.
        View superView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, superView);
        return superView;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // tabActive is static, so it reflects the last visibility change of any instance.
        tabActive = true;
        // 统计
        LogUtil.log("STAT_LOG_TAG-START->tab_nine");
        // Notifies the other list fragment that its parent tab is now shown.
        NineNineListFragment.onParentTabVisible();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log("STAT_LOG_TAG-onStart->tab_nine");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Dispatches on the current page: page 0 forces a layout pass on the child's view and
        // reloads it, page 1 goes through a static refresh on the upcoming-list class, and any
        // other index does nothing.
        switch (viewPager.getCurrentItem()) {
            case 0:// 已开抢
                // 重新绘制即将显示的view
                childFragments.get(viewPager.getCurrentItem()).getView().requestLayout();
                childFragments.get(viewPager.getCurrentItem()).reload();
                break;
            case 1:// 准备抢
                EveryRushListReadyFragment1120.refreshRushList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("STAT_LOG_TAG-onResume->tab_nine");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("STAT_LOG_TAG-onPause->tab_nine");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the header view fields bound in onCreateView.
        ButterKnife.unbind(this);
    }


}
