package com.lanvovan.shoppingguide.presenter.fpresenter;

import com.lanvovan.shoppingguide.model.db.Goods_Search_Hot_New;
import com.lanvovan.shoppingguide.presenter.fpresenter.contract.DtkSearchPresenter;
import com.lanvovan.shoppingguide.ui.fragment.view.SearchHistoryView;

/**
 * 搜索-热词与历史
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {

    private final SearchHistoryView view;

    public DtkSearchPresenterImpl(SearchHistoryView view) {
        this.view = view;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void search(Goods_Search_Hot_New keyword) {
    }
}
