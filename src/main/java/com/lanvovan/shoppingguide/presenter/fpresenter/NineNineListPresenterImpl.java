/*
 * Feeds a sortable goods grid through a GoodsListLoader, with the floating counter attached and
 * order changes restarting from page 1.
 */
package com.lanvovan.shoppingguide.presenter.fpresenter;

import com.lanvovan.shoppingguide.adapter.RecGoodsListAdapter;
import com.lanvovan.shoppingguide.model.response.ResponseGoodsList;
import com.lanvovan.shoppingguide.presenter.fpresenter.contract.INineNineListPresenter;
import com.lanvovan.shoppingguide.ui.fragment.view.OrderedGoodsListView;
import com.lanvovan.shoppingguide.ui.widget.GoodsListOrderByView;

import rx.Observable;

/**
 * 9块9商品列表
 */
public class NineNineListPresenterImpl implements INineNineListPresenter {

    private final OrderedGoodsListView view;
    private GoodsListLoader loader;

    public NineNineListPresenterImpl(OrderedGoodsListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // Grid style with no empty-state view; goods type and sort are read from the view at each
        // request, so every page follows the current order.
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(), view.getGridLayoutManager(),
                RecGoodsListAdapter.STYLE_GRID, view.getSwipeLayout(), view.getLoadingLayout(), view.getErrorLayout(),
                null, view.getErrorReloadButton()) {
            @Override
            Observable<ResponseGoodsList> request(int page) {
                return goodsList(view.getHostActivity(), view.getGoodsType(), view.getOrderByView().getSort(), page);
            }
        }.floatButton(view.getFloatBtnLayout(), view.getFloatNumLayout(), view.getCurrentNumView(),
                view.getTotalNumView(), view.getToTopLayout());
        view.getOrderByView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(int sort) {
                // 70002 is not the pull-to-refresh code, so the full loading layout shows while
                // page 1 reloads.
                loader.load(70002);
            }
        });
    }

    @Override
    public void loadList(int type) {
        // init must run first, since loader is created there.
        loader.load(type);
    }

    @Override
    public void setCurrentPosition(int position) {
        // Guards against scroll callbacks arriving before init.
        if (loader != null) loader.setCurrentPosition(position);
    }
}
