/*
 * Feeds the home new-arrivals grid through a GoodsListLoader that requests the fixed type new in
 * default sort, without loading or empty views, and hands error reloads to the view.
 */
package com.lanvovan.shoppingguide.presenter.fpresenter;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.adapter.RecGoodsListAdapter;
import com.lanvovan.shoppingguide.model.response.ResponseGoodsList;
import com.lanvovan.shoppingguide.presenter.fpresenter.contract.ITodayNewsPresenter;
import com.lanvovan.shoppingguide.ui.fragment.view.PlainRecyclerView;
import com.lanvovan.shoppingguide.ui.widget.GoodsListOrderByView;

import rx.Observable;

/**
 * 首页-当日上新列表
 */
public class TodayNewsArrivalPresenterImpl implements ITodayNewsPresenter {

    private final PlainRecyclerView view;
    private GoodsListLoader loader;

    public TodayNewsArrivalPresenterImpl(PlainRecyclerView view) {
        this.view = view;
    }

    @Override
    public void init() {
        //重新加载交给首页整体重载
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(), view.getGridLayoutManager(),
                RecGoodsListAdapter.STYLE_GRID, view.getSwipeLayout(), null, view.getErrorLayout(), null,
                view.getErrorLayout().findViewById(R.id.btn_error_reload)) {
            @Override
            Observable<ResponseGoodsList> request(int page) {
                // Category and sort are fixed, so only the page number varies.
                return goodsList(view.getHostActivity(), "new", GoodsListOrderByView.SORT_DEFAULT, page);
            }

            @Override
            void reload() {
                // The reload button inside the error layout reaches the view here instead of
                // calling load(0).
                view.refreshData();
            }
        }.floatButton(view.getFloatBtnLayout(), view.getFloatNumLayout(), view.getCurrentNumView(),
                view.getTotalNumView(), view.getToTopLayout());
    }

    @Override
    public void loadList() {
        // Always the pull-to-refresh code; no loading layout is passed anyway.
        loader.load(70001);
    }

    @Override
    public void setCurrentPosition(int position) {
        if (loader != null) loader.setCurrentPosition(position);
    }
}
