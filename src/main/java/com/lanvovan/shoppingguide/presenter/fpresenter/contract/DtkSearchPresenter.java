/*
 * Contract for hot words and history: setup, loading, refreshing, keyword search.
 */
package com.lanvovan.shoppingguide.presenter.fpresenter.contract;

import com.lanvovan.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * 搜索-热词与历史
 */
public interface DtkSearchPresenter {

    void setupViews();

    void loadData();

    void refresh();

    void search(Goods_Search_Hot_New keyword);
}
