package com.lanvovan.shoppingguide.presenter.fpresenter.contract;

/**
 * 9块9商品列表
 */
public interface INineNineListPresenter {

    void init();

    void loadList(int type);

    void setCurrentPosition(int position);
}
