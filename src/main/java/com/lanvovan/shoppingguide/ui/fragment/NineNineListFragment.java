/*
 * Shows one category's goods list as a two-column grid with pull-to-refresh, a sort bar, a loading
 * panel and an error/reload panel. The category comes from the arguments bundle written by
 * newInstance and is exposed through getGoodsType. NineNineListPresenterImpl reaches the recycler,
 * grid manager, swipe layout and panels through the getters, and the float-button views through
 * static getters on IndexNineNineFragment. loadData waits only for isPrepared, which initViews
 * sets just before calling it. Page statistics start in onVisible and end in onInvisible, keyed by
 * the category.
 */
package com.lanvovan.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.presenter.fpresenter.NineNineListPresenterImpl;
import com.lanvovan.shoppingguide.presenter.fpresenter.contract.INineNineListPresenter;
import com.lanvovan.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.lanvovan.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.lanvovan.shoppingguide.ui.fragment.view.OrderedGoodsListView;
import com.lanvovan.shoppingguide.ui.widget.BetterRecyclerView;
import com.lanvovan.shoppingguide.ui.widget.GoodsListOrderByView;
import com.lanvovan.shoppingguide.util.SpaceItemDecoration;
import com.lanvovan.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * desc:"首页" - "9块9"
 */

public class NineNineListFragment extends BaseChildFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener,
        OrderedGoodsListView {

    /**
     * The class's simple name, used as the prefix of the StatAgent page name in onVisible.
     */
    private static String tag = NineNineListFragment.class.getSimpleName();

    //商品列表条目布局，排序布局
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;

    //提示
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

    private INineNineListPresenter presenter;

    private GridLayoutManager layoutManager;

    //分类
    private String categoryTag = "";

    public NineNineListFragment() {
    }

    public static void onParentTabVisible() {
    }

    public static NineNineListFragment newInstance(String categoryTag) {
        Bundle args = new Bundle();
        args.putString("category_tag", categoryTag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // Reads the value stored by newInstance. getArguments() is dereferenced directly, so the
        // fragment must be created with an arguments bundle. A null or empty value leaves
        // categoryTag at its field default.
        String categoryTag = getArguments().getString("category_tag");
        if (!TextUtils.isEmpty(categoryTag)) this.categoryTag = categoryTag;
    }


    @Override
    protected void loadData() {
        // Loads only after the view exists and the recycler has been set up; initViews
        // calls this again once both hold.
        if (!isPrepared) return;

        LogUtil.log("STAT_LOG_TAG-->" + categoryTag);

        // Resets the presenter to position 1. When the list already has an adapter, the position
        // is replaced below by the last fully visible item, or -1 if none is fully visible.
        presenter.setCurrentPosition(1);

        if (recyclerGoodsList.getAdapter() == null) {
            // Without a host activity the first load is skipped entirely, although the position
            // was already reset above.
            if (activity == null) return;
            presenter.init();

            // The first load passes 70002, while pull-to-refresh in onRefresh passes 70001.
            presenter.loadList(70002);

        } else {
            presenter.setCurrentPosition(layoutManager.findLastCompletelyVisibleItemPosition());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @Bind fields through the ViewBinder so the destroyed view tree is not
        // retained.
        ButterKnife.unbind(this);
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.TYPE_GRID_NINE_NINE, 8));
        // loadData returns early until this flag is set, so the next line is the first call that
        // can get past its guard.
        isPrepared = true;
        loadData();
        // Pull gestures reach onRefresh only after this registration, which follows the first load
        // attempt.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new NineNineListPresenterImpl(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log("STAT_LOG_TAG-onStart->" + categoryTag);

    }

    @Override
    public void onVisible() {
        super.onVisible();
        LogUtil.log("STAT_LOG_TAG-isVisible->" + IndexNineNineFragment.isActive);
        LogUtil.log("STAT_LOG_TAG-onVisible->" + categoryTag);
        // The page name joins the class name and the category, e.g.
        // NineNineListFragment_categoryTag=5 for category 5, so each category is recorded as its
        // own page.
        StatAgent.onPageStart(tag + "_categoryTag=" + categoryTag);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The logs and onPageEnd run only if isVisible is still true once the base-class
        // onInvisible has returned.
        if (!isVisible) return;

        LogUtil.log("STAT_LOG_TAG-END-isVisible>" + IndexNineNineFragment.isActive);
        LogUtil.log("STAT_LOG_TAG-onInvisible->" + categoryTag);
        StatAgent.onPageEnd();

    }

    @Override
    public void reload() {

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("STAT_LOG_TAG-onResume->" + categoryTag);

    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("STAT_LOG_TAG-onPause->" + categoryTag);
    }

    //findViewById
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills every @Bind field from the returned view; the getters below return null until this
        // runs.
        ButterKnife.bind(this, view);
        return view;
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
        // Returns the category read in inflateView, or the field default when the arguments held
        // none.
        return categoryTag;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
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
        // These float-button views belong to the parent IndexNineNineFragment and come from its
        // static getters, so every category page hands the presenter the same views.
        return IndexNineNineFragment.getRelativeFloatBtn();
    }


    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexNineNineFragment.getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumView() {
        return IndexNineNineFragment.getCurrentNumView();
    }

    @Override
    public TextView getTotalNumView() {
        return IndexNineNineFragment.getTotalNumView();
    }


    @Override
    public LinearLayout getToTopLayout() {
        return IndexNineNineFragment.getToTopLayout();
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
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * Pull-to-refresh passes 70001 and, unlike loadData, neither resets the position nor calls
     * init.
     */
    @Override
    public void onRefresh() {
        //下拉刷新
        presenter.loadList(70001);
    }

}
