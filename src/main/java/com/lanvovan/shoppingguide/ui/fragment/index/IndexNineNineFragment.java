/*
 * Hosts the two-tab page of the nine-nine section: it inflates its layout, builds two
 * NineNineListFragment children from a string array, and connects them to a ViewPager and a custom
 * tab strip. inflateView stores five floating-button views in static fields, which the static
 * getters hand to other classes. Because those fields are static, every instance shares them, and
 * the most recently inflated layout wins. onVisible and onInvisible toggle the static isActive
 * flag and log start and end markers; onVisible also notifies NineNineListFragment. The bound
 * fields are null until onCreateView runs ButterKnife, and onDestroyView unbinds them.
 */
package com.lanvovan.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.lanvovan.shoppingguide.ui.fragment.NineNineListFragment;
import com.lanvovan.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.lanvovan.shoppingguide.ui.fragment.base.BaseFragment;
import com.lanvovan.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.lanvovan.shoppingguide.ui.widget.tablayout.RushTabItem;
import com.lanvovan.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：首页 - 9块9活动 - 入口Fragment
 */
public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private BaseChildFragmentAdapter pagerAdapter;
    private String[] tabNames;
    private List<RushTabItem> tabItems = new ArrayList<>();
    private CustomTabLayout customTabLayout;
    private List<BaseChildFragment> childFragments = new ArrayList<>();

    //对外接口：View控制暴露
    private static TextView tvFloatNumCurrent;
    private static TextView tvFloatNumTotal;
    private static LinearLayout toTopLayout;
    private static LinearLayout floatBtnNumLayout;
    private static RelativeLayout floatBtnLayout;

    //获取浮动按钮布局
    public static RelativeLayout getRelativeFloatBtn() {
        return floatBtnLayout;
    }

    //获取当前item
    public static TextView getCurrentNumView() {
        return tvFloatNumCurrent;
    }

    //获取item总数
    public static TextView getTotalNumView() {
        return tvFloatNumTotal;
    }

    //返回顶部
    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    //获取currentNum-totalNum layout
    public static LinearLayout getFloatNumLayout() {
        return floatBtnNumLayout;
    }

    /**
     * Static flag shared by every instance: set in onVisible and cleared in onInvisible only when
     * statStarted is true.
     */
    public static boolean isActive = false;

    @Override
    protected void onVisible() {
        super.onVisible();
        isActive = true;
        LogUtil.log("STAT_LOG_TAG-START->tab_nine");
        // The call is static and takes no argument, so it is not aimed at a particular child
        // instance.
        NineNineListFragment.onParentTabVisible();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with tab as parent for its layout params but with attachToRoot false, then
        // added by hand; the custom tab layout is looked up inside it afterwards.
        View indicatorView = inflater.inflate(R.layout.layout_indicator_tab_nine, tab, false);
        tab.addView(indicatorView);

        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        //从资源文件初始化Tab名称
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);

        // Uses only the first two names, so the string array must hold at least two entries or
        // this throws ArrayIndexOutOfBoundsException.
        childFragments.add(NineNineListFragment.newInstance(tabNames[0]));
        childFragments.add(NineNineListFragment.newInstance(tabNames[1]));

        pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), activity);
        List<String> tabs = Arrays.asList(tabNames);
        pagerAdapter.setData(tabs, childFragments);
        viewpager.setAdapter(pagerAdapter);

        //把Tab对象集合组装
        for (String tabName : tabs) {
            RushTabItem rushTabItem = new RushTabItem();
            rushTabItem.setTitle(tabName);
            tabItems.add(rushTabItem);
        }
        //初始化Tab栏
        customTabLayout.setViewPager(viewpager, tabItems);
        //设置ViewPager缓冲界面数字范围
        viewpager.setOffscreenPageLimit(2);
    }

    /**
     * Stores the tag under the key "tag" in the arguments bundle; nothing in this class reads it
     * back.
     */
    public static IndexNineNineFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView fills tab, viewCutLine, linearTab and viewpager from
        // the returned view; they are null before this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        tvFloatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log("STAT_LOG_TAG-onStart->tab_nine");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (statStarted) {
            LogUtil.log("STAT_LOG_TAG-END->tab_nine");
            isActive = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound fields; the static floating-button views keep their references.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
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
}
