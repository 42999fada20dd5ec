/*
 * Contract for a round's goods list: setup, typed loading, positions.
 */
package com.lanvovan.shoppingguide.presenter.fpresenter.contract;

/**
 * 咚咚抢场次商品列表
 */
public interface DdqListPresenter {

    void initListView();

    void loadGoods(int type);

    void updateCurrentPosition(int position);
}
