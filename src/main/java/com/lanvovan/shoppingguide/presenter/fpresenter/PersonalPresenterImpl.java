package com.lanvovan.shoppingguide.presenter.fpresenter;

import com.lanvovan.shoppingguide.presenter.fpresenter.contract.PersonalPresenter;
import com.lanvovan.shoppingguide.ui.fragment.view.EmptyStateView;

/**
 * 个人中心
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    private final EmptyStateView view;

    public PersonalPresenterImpl(EmptyStateView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void share() {
    }

    @Override
    public void checkUpdate() {
    }

    @Override
    public void openPersonalPage(int code) {
    }

    @Override
    public void openShoppingPage(int code) {
    }
}
