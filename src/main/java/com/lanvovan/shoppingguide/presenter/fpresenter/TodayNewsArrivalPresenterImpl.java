package com.lanvovan.shoppingguide.presenter.fpresenter;

import com.lanvovan.shoppingguide.presenter.fpresenter.contract.ITodayNewsPresenter;
import com.lanvovan.shoppingguide.ui.fragment.view.PlainRecyclerView;

/**
 * 首页-当日上新列表
 */
public class TodayNewsArrivalPresenterImpl implements ITodayNewsPresenter {

    private final PlainRecyclerView view;

    public TodayNewsArrivalPresenterImpl(PlainRecyclerView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadList() {
    }

    @Override
    public void setCurrentPosition(int position) {
    }
}
