package com.lanvovan.shoppingguide.presenter.fpresenter;

import com.lanvovan.shoppingguide.model.db.Today_Classify;
import com.lanvovan.shoppingguide.ui.fragment.view.HomeFragmentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页表现层：分类、头部数据、分类下拉和页面
 */
public class IndexTodayPresenter {

    //首页分类
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    //抢购Tab的banner图
    public static String everyRushBanner;

    private final HomeFragmentView view;

    public IndexTodayPresenter(HomeFragmentView view) {
        this.view = view;
    }

    public void requestClassifyList() {
    }

    public void requestData() {
    }

    public void initDeployPop() {
    }

    public void initExtraViews() {
    }

    public void refreshDeployGrid() {
    }

    public void reloadPages() {
    }

    public void toSearch() {
    }
}
