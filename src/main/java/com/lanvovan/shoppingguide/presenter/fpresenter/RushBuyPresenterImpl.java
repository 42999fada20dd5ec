package com.lanvovan.shoppingguide.presenter.fpresenter;

import com.lanvovan.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.lanvovan.shoppingguide.ui.fragment.view.IndicatorListView;

/**
 * 限时抢购商品列表
 */
public class RushBuyPresenterImpl implements GoodsListPresenter {

    private final IndicatorListView view;

    public RushBuyPresenterImpl(IndicatorListView view) {
        this.view = view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData(int type) {
    }

    @Override
    public void setCurrentPosition(int position) {
    }
}
