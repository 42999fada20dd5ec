/*
 * Feeds one home category's goods grid through a GoodsListLoader, requesting pages by the view's
 * goods type and the sort chosen in its order bar, with the floating counter wired in.
 */
package com.lanvovan.shoppingguide.presenter.fpresenter;

import com.lanvovan.shoppingguide.adapter.RecGoodsListAdapter;
import com.lanvovan.shoppingguide.model.response.ResponseGoodsList;
import com.lanvovan.shoppingguide.presenter.fpresenter.contract.TodayCategoryPresenter;
import com.lanvovan.shoppingguide.ui.fragment.view.GridOrderListView;
import com.lanvovan.shoppingguide.ui.widget.GoodsListOrderByView;

import rx.Observable;

/**
 * 首页-分类商品列表
 */
public class TodayCategoryPresenterImpl implements TodayCategoryPresenter {

    private final GridOrderListView view;
    private GoodsListLoader loader;

    public TodayCategoryPresenterImpl(GridOrderListView view) {
        this.view = view;
    }

    @Override
    public void initListView() {
        // No empty-state view is passed, so an empty first page shows none.
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(), view.getGridLayoutManager(),
                RecGoodsListAdapter.STYLE_GRID, view.getSwipeLayout(), view.getLoadingLayout(), view.getErrorLayout(),
                null, view.getErrorReloadButton()) {
            @Override
            Observable<ResponseGoodsList> request(int page) {
                // Sort is read on every request, so after a change all pages follow the new order.
                return goodsList(view.getHostActivity(), view.getGoodsType(), view.getOrderByView().getSort(), page);
            }
        }.floatButton(view.getFloatBtnLayout(), view.getFloatNumLayout(), view.getCurrentNumView(),
                view.getTotalNumView(), view.getToTopLayout());
    }

    @Override
    public void initOrderView() {
        // Must run after initListView, since the listener reloads through loader; 70002 shows the
        // full loading layout.
        view.getOrderByView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(int sort) {
                loader.load(70002);
            }
        });
    }

    @Override
    public void loadGoods(int type) {
        loader.load(type);
    }

    @Override
    public void updateCurrentPosition(int position) {
        // Guards against calls before initListView.
        if (loader != null) loader.setCurrentPosition(position);
    }
}
