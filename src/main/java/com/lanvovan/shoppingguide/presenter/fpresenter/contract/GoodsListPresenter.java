package com.lanvovan.shoppingguide.presenter.fpresenter.contract;

/**
 * 限时抢购商品列表
 */
public interface GoodsListPresenter {

    void initData();

    void loadData(int type);

    void setCurrentPosition(int position);
}
