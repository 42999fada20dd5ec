package com.lanvovan.shoppingguide.presenter.fpresenter.contract;

/**
 * 首页-分类商品列表
 */
public interface TodayCategoryPresenter {

    void initListView();

    void initOrderView();

    void loadGoods(int type);

    void updateCurrentPosition(int position);
}
