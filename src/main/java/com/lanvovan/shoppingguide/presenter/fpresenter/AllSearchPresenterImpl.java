/*
 * Drives the all-network search tab, borrowing DtkSearchPresenterImpl's static helpers so both
 * tabs build and fill their result lists the same way. The first loadData builds the list and
 * wires the search button. Each search then trims the word, records it in history and shows page
 * one of search/list.
 */
package com.lanvovan.shoppingguide.presenter.fpresenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.adapter.RecGoodsListAdapter;
import com.lanvovan.shoppingguide.data.prefs.KeywordPrefs;
import com.lanvovan.shoppingguide.model.db.Goods_Search_Hot_New;
import com.lanvovan.shoppingguide.presenter.fpresenter.contract.AllSearchPresenter;
import com.lanvovan.shoppingguide.ui.fragment.view.SearchInputView;

/**
 * 搜索-全网搜索
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {

    private final SearchInputView view;
    private RecGoodsListAdapter goodsAdapter;

    public AllSearchPresenterImpl(SearchInputView view) {
        this.view = view;
    }

    /**
     * 每次可见都会调用，只初始化一次
     */
    @Override
    public void loadData() {
        // The adapter doubles as the initialised flag, so repeated visibility calls neither
        // rebuild the list nor wire the button again.
        if (goodsAdapter != null) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) view.getHostActivity().findViewById(R.id.recycler_search_all_result);
        goodsAdapter = DtkSearchPresenterImpl.initResultList(view.getHostActivity(), recyclerView);
        // 搜索按钮
        view.getSearchButtonLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(DtkSearchPresenterImpl.word(view.getInputView().getText().toString()));
            }
        });
    }

    @Override
    public void search(Goods_Search_Hot_New keyword) {
        // Blank or all-space words stop here, before history or any request; goodsAdapter is only
        // set by loadData, so search must come after it.
        String name = keyword.getName().trim();
        if (name.isEmpty()) {
            return;
        }
        KeywordPrefs.addHistory(view.getHostActivity(), name);
        DtkSearchPresenterImpl.searchGoods(view.getHostActivity(), goodsAdapter, name);
    }

    @Override
    public void searchClipboardKeyword(Goods_Search_Hot_New keyword) {
        // The word is put into the input first, so the box shows what the results are for.
        view.getInputView().setText(keyword.getName());
        search(keyword);
    }
}
