package com.lanvovan.shoppingguide.presenter.fpresenter;

import com.lanvovan.shoppingguide.presenter.fpresenter.contract.TodayCategoryPresenter;
import com.lanvovan.shoppingguide.ui.fragment.view.GridOrderListView;

/**
 * 首页-分类商品列表
 */
public class TodayCategoryPresenterImpl implements TodayCategoryPresenter {

    private final GridOrderListView view;

    public TodayCategoryPresenterImpl(GridOrderListView view) {
        this.view = view;
    }

    @Override
    public void initListView() {
    }

    @Override
    public void initOrderView() {
    }

    @Override
    public void loadGoods(int type) {
    }

    @Override
    public void updateCurrentPosition(int position) {
    }
}
