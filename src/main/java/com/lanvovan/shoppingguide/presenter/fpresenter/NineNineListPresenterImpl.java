package com.lanvovan.shoppingguide.presenter.fpresenter;

import com.lanvovan.shoppingguide.presenter.fpresenter.contract.INineNineListPresenter;
import com.lanvovan.shoppingguide.ui.fragment.view.OrderedGoodsListView;

/**
 * 9块9商品列表
 */
public class NineNineListPresenterImpl implements INineNineListPresenter {

    private final OrderedGoodsListView view;

    public NineNineListPresenterImpl(OrderedGoodsListView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadList(int type) {
    }

    @Override
    public void setCurrentPosition(int position) {
    }
}
