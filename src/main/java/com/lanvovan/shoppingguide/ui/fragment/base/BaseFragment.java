package com.lanvovan.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 所有Fragment的基类：布局、视图初始化、表现层和可见时加载的统一入口。
 * A pager page becomes visible through setUserVisibleHint, a top tab through show/hide.
 */
public abstract class BaseFragment extends Fragment {

    //宿主Activity
    protected Activity activity;
    //根布局，由inflateView设置
    protected View rootView;
    //对用户可见
    protected boolean isVisible;
    //视图已准备好（子类在initViews中设置）
    protected boolean isPrepared;
    //页面统计已开始
    protected boolean statStarted;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        inflateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changeVisibility(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisibility(!hidden);
    }

    private void changeVisibility(boolean visible) {
        if (visible && !isVisible) {
            isVisible = true;
            onVisible();
            statStarted = true;
        } else if (!visible && isVisible) {
            onInvisible();
            isVisible = false;
            statStarted = false;
        }
    }

    /**
     * 加载布局，设置rootView
     */
    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化视图（绑定之后）
     */
    protected void initViews() {
    }

    /**
     * 创建表现层（视图之前）
     */
    protected void initPresenter() {
    }

    /**
     * 可见且视图准备好时加载数据
     */
    protected void loadData() {
    }

    protected void onVisible() {
        loadData();
    }

    protected void onInvisible() {
    }
}
