/*
 * Shows the goods of one category as a two-column pull-to-refresh grid with an order bar and hands
 * loading to a TodayCategoryPresenter. That presenter reads the views and the category through the
 * GridOrderListView getters. newInstance stores the category id, and inflateView inflates the
 * layout and copies a non-empty id into categoryId. initViews sets up the grid, attaches refresh,
 * marks the fragment prepared and calls loadData, which loads only while the fragment is both
 * visible and prepared. The floating-button and cut-line getters take their views from the
 * IndexTodayNewsFragment held in newsFragment, not from this fragment's layout.
 */
package com.lanvovan.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.presenter.fpresenter.TodayCategoryPresenterImpl;
import com.lanvovan.shoppingguide.presenter.fpresenter.contract.TodayCategoryPresenter;
import com.lanvovan.shoppingguide.ui.fragment.base.BaseFragment;
import com.lanvovan.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.lanvovan.shoppingguide.ui.fragment.view.GridOrderListView;
import com.lanvovan.shoppingguide.ui.widget.BetterRecyclerView;
import com.lanvovan.shoppingguide.ui.widget.GoodsListOrderByView;
import com.lanvovan.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

public class IndexTodayCategoryFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, GridOrderListView {

    private GridLayoutManager layoutManager;
    private TodayCategoryPresenter presenter;
    /**
     * Stays "" when the cid argument is null or empty, because TextUtils.isEmpty is true for both.
     * getGoodsType returns this value.
     */
    private String categoryId = "";

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    /**
     * This instance is created together with this fragment. Every floating-button getter and
     * getCutLineView returns whatever view this instance currently holds.
     */
    IndexTodayNewsFragment newsFragment = new IndexTodayNewsFragment();

    /**
     * Only cid goes into the arguments, under the key that inflateView reads back.
     */
    public static IndexTodayCategoryFragment newInstance(String tabName, String cid) {
        IndexTodayCategoryFragment fragment = new IndexTodayCategoryFragment();
        Bundle args = new Bundle();
        args.putString("cid", cid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (statStarted) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {
        if (isVisible && isPrepared) {
            // Position 1 is sent first. It stays 1 on a first load and is replaced by the last
            // fully visible grid item on later calls, or by -1 when none is fully visible.
            presenter.updateCurrentPosition(1);
            // A missing adapter marks the first load. That load sets up the list and order bar and
            // requests goods, and later calls only report the position.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initListView();
                // Unlike the rush-buy list, the order bar is also set up on the first load, and no
                // activity check is made.
                presenter.initOrderView();
                // The first load passes 70002, while a pull refresh passes 70001.
                presenter.loadGoods(70002);
            } else {
                presenter.updateCurrentPosition(layoutManager.findLastCompletelyVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // A span count of 2 lays the goods out in two columns.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // 设置列表项间距
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.TYPE_GRID_CATEGORY, 8));

        // Unlike in the rush-buy list, refresh is attached before the first loadData.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Must come before loadData, which does nothing until isPrepared is true.
        isPrepared = true;
        loadData();
    }

    @Override
    public void initPresenter() {
        presenter = new TodayCategoryPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getGoodsType() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return newsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return newsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getCurrentNumView() {
        return newsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTotalNumView() {
        return newsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return newsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getCutLineView() {
        return newsFragment.getIndicatorCutLineView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);

        // getArguments() must be non-null here, which newInstance ensures. A fragment created
        // without it would throw.
        String cid = getArguments().getString("cid");
        if (!TextUtils.isEmpty(cid)) {
            categoryId = cid;
        }
        Log.e("tabName------------>>>", "cid" + categoryId);
    }

    @Override
    public void onRefresh() {
        presenter.loadGoods(70001);
    }

    /**
     * 页面开始统计
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // With categoryId left at "", the page name becomes "IndexTodayCategoryFragment_cid=".
        StatAgent.onPageStart(getClass().getSimpleName() + "_cid=" + categoryId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown. The bound fields are null from here on, so later presenter
        // calls must not reach them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        // Unlike the rush-buy list, this fragment does not touch
        // IndexDdqListFragment.visibilityFlag on resume or pause.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
