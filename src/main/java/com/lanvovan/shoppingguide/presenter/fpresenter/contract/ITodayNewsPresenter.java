package com.lanvovan.shoppingguide.presenter.fpresenter.contract;

/**
 * 首页-当日上新列表
 */
public interface ITodayNewsPresenter {

    void init();

    void loadList();

    void setCurrentPosition(int position);
}
