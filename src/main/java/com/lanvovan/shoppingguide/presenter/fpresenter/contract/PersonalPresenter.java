package com.lanvovan.shoppingguide.presenter.fpresenter.contract;

/**
 * 个人中心
 */
public interface PersonalPresenter {

    void loadData();

    void clearCache();

    void share();

    void checkUpdate();

    void openPersonalPage(int code);

    void openShoppingPage(int code);
}
