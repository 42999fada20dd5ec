package com.lanvovan.shoppingguide.presenter.fpresenter;

import com.lanvovan.shoppingguide.presenter.fpresenter.contract.DdqPresenter;
import com.lanvovan.shoppingguide.ui.fragment.view.StateLayoutView;

/**
 * 咚咚抢场次
 */
public class DdqPresenterImpl implements DdqPresenter {

    private final StateLayoutView view;

    public DdqPresenterImpl(StateLayoutView view) {
        this.view = view;
    }

    @Override
    public void loadRounds() {
    }

    @Override
    public void onTabSelected(int position, String tabValue) {
    }
}
