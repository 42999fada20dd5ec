package com.lanvovan.shoppingguide.presenter.fpresenter;

import com.lanvovan.shoppingguide.presenter.fpresenter.contract.DdqListPresenter;
import com.lanvovan.shoppingguide.ui.fragment.view.RushBuyRoundListView;

/**
 * 咚咚抢场次商品列表
 */
public class DdqListPresenterImpl implements DdqListPresenter {

    private final RushBuyRoundListView view;

    public DdqListPresenterImpl(RushBuyRoundListView view) {
        this.view = view;
    }

    @Override
    public void initListView() {
    }

    @Override
    public void loadGoods(int type) {
    }

    @Override
    public void updateCurrentPosition(int position) {
    }
}
