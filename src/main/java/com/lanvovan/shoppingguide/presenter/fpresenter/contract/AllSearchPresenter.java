/*
 * Contract for web-wide search: initial data, keyword search, and clipboard keyword search.
 */
package com.lanvovan.shoppingguide.presenter.fpresenter.contract;

import com.lanvovan.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * 搜索-全网搜索
 */
public interface AllSearchPresenter {

    void loadData();

    void search(Goods_Search_Hot_New keyword);

    void searchClipboardKeyword(Goods_Search_Hot_New keyword);
}
