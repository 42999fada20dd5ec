/*
 * Feeds the rush-buy list through a GoodsListLoader in linear style, requesting each page for the
 * round selected in the indicator.
 */
package com.lanvovan.shoppingguide.presenter.fpresenter;

import com.lanvovan.shoppingguide.adapter.RecGoodsListAdapter;
import com.lanvovan.shoppingguide.model.response.ResponseGoodsList;
import com.lanvovan.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.lanvovan.shoppingguide.ui.fragment.view.IndicatorListView;

import rx.Observable;

/**
 * 限时抢购商品列表
 */
public class RushBuyPresenterImpl implements GoodsListPresenter {

    private final IndicatorListView view;
    private GoodsListLoader loader;

    public RushBuyPresenterImpl(IndicatorListView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        // floatButton is not called, so setCurrentPosition reaches a loader with no counter to
        // update; an empty-state view is passed.
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(), view.getLinearLayoutManager(),
                RecGoodsListAdapter.STYLE_LINEAR, view.getSwipeLayout(), view.getLoadingLayout(), view.getErrorLayout(),
                view.getEmptyBaseLayout(), view.getErrorReloadButton()) {
            @Override
            Observable<ResponseGoodsList> request(int page) {
                // The tab value is read per request, so each page follows the round selected at
                // that moment.
                return roundGoods(view.getHostActivity(), view.getIndicator().getTabValue(), page);
            }
        };
    }

    @Override
    public void loadData(int type) {
        // initData must run first, since loader is created there.
        loader.load(type);
    }

    @Override
    public void setCurrentPosition(int position) {
        if (loader != null) loader.setCurrentPosition(position);
    }
}
