/*
 * Loads one rush round's goods into a linear list. It hands GoodsListLoader the view's list,
 * refresh, loading, error and empty layouts, plus a page request. initListView must run before
 * loadGoods, which passes its type straight to the loader.
 */
package com.lanvovan.shoppingguide.presenter.fpresenter;

import com.lanvovan.shoppingguide.adapter.RecGoodsListAdapter;
import com.lanvovan.shoppingguide.model.response.ResponseGoodsList;
import com.lanvovan.shoppingguide.presenter.fpresenter.contract.DdqListPresenter;
import com.lanvovan.shoppingguide.ui.fragment.view.RushBuyRoundListView;

import rx.Observable;

/**
 * 咚咚抢场次商品列表
 */
public class DdqListPresenterImpl implements DdqListPresenter {

    private final RushBuyRoundListView view;
    private GoodsListLoader loader;

    public DdqListPresenterImpl(RushBuyRoundListView view) {
        this.view = view;
    }

    @Override
    public void initListView() {
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(), view.getLinearLayoutManager(),
                RecGoodsListAdapter.STYLE_LINEAR, view.getSwipeLayout(), view.getLoadingLayout(), view.getErrorLayout(),
                view.getEmptyBaseLayout(), view.getErrorReloadButton()) {
            @Override
            Observable<ResponseGoodsList> request(int page) {
                return roundGoods(view.getHostActivity(), view.getRoundBean().getRound(), page);
            }
        };
    }

    @Override
    public void loadGoods(int type) {
        loader.load(type);
    }

    @Override
    public void updateCurrentPosition(int position) {
        // Position updates are ignored until initListView has made the loader.
        if (loader != null) loader.setCurrentPosition(position);
    }
}
