package com.lanvovan.shoppingguide.presenter.fpresenter;

import com.lanvovan.shoppingguide.model.db.Goods_Search_Hot_New;
import com.lanvovan.shoppingguide.presenter.fpresenter.contract.AllSearchPresenter;
import com.lanvovan.shoppingguide.ui.fragment.view.SearchInputView;

/**
 * 搜索-全网搜索
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {

    private final SearchInputView view;

    public AllSearchPresenterImpl(SearchInputView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void search(Goods_Search_Hot_New keyword) {
    }

    @Override
    public void searchClipboardKeyword(Goods_Search_Hot_New keyword) {
    }
}
