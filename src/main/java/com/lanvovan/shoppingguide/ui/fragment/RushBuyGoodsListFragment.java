/*
 * Shows the goods list of one rush-buy tab and lets a presenter fill it. newInstance puts the tab
 * into the arguments, and inflateView reads it back. onCreateView binds the views, and initViews
 * configures a vertical list, marks the fragment prepared and calls loadData. loadData asks the
 * presenter to load only when the fragment is both visible and prepared. The presenter reaches
 * every view through the IndicatorListView getters, several of which return null here.
 * Pull-to-refresh reloads through the presenter, and page statistics start in onVisible and end in
 * onInvisible.
 */
package com.lanvovan.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.lanvovan.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.lanvovan.shoppingguide.presenter.fpresenter.RushBuyPresenterImpl;
import com.lanvovan.shoppingguide.ui.fragment.view.IndicatorListView;
import com.lanvovan.shoppingguide.ui.fragment.base.BaseFragment;
import com.lanvovan.shoppingguide.ui.widget.BetterRecyclerView;
import com.lanvovan.shoppingguide.ui.widget.tablayout.RushTabItem;
import com.lanvovan.shoppingguide.util.log.LogUtil;
import com.lanvovan.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Describe:限时抢购商品子界面
 */
public class RushBuyGoodsListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener,
        IndicatorListView {

    /**
     * ButterKnife binds these fields in onCreateView and clears them in onDestroyView(). Before binding and
     * after unbinding they are null, so they may only be used between those two calls.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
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
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    /**
     * Created in initPresenter. loadData uses it without a null check, so initPresenter must
     * run before the first isVisible load.
     */
    private GoodsListPresenter
            presenter;
    private LinearLayoutManager layoutManager;
    /**
     * Replaced in inflateView by the argument passed to newInstance, so the default only
     * covers access before inflation.
     */
    private RushTabItem indicator = new RushTabItem();
    private int pageIndex = 0;
    /**
     * Static, so every instance shares it: onResume() sets 0 and onPause() sets 1, and the latest call on any
     * instance wins.
     */
    public static int visibleState = 0;

    /**
     * The tab travels in the arguments Bundle under the key "indicator", which inflateView reads.
     * putSerializable requires RushTabItem to stay Serializable.
     */
    public static RushBuyGoodsListFragment newInstance(RushTabItem indicator) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("indicator", indicator);
        RushBuyGoodsListFragment fragment = new RushBuyGoodsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Reported only while statStarted is set.
        if (statStarted) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {
        LogUtil.log("isVisible-->" + isVisible);
        // Both flags are needed because visibility can arrive before the view exists.
        // initViews sets isPrepared and calls this again, so a load requested too early is
        // not lost.
        if (isVisible && isPrepared) {
            // Position 1 is the default. The else branch overwrites it with the last fully visible
            // row; with rows 0 to 5 fully shown, that gives 5.
            presenter.setCurrentPosition(1);
            // A null adapter means no goods have been shown yet, so the full initData plus
            // loadData(70004) path runs. With an adapter already set, only the position is updated
            // and no request is made.
            if (recyclerGoodsList.getAdapter() == null) {
                // With no host activity the load is skipped.
                if (activity != null) {
                    presenter.initData();
                    presenter.loadData(70004);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findLastCompletelyVisibleItemPosition());
            }
        }
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // getArguments() is only set when the fragment is built through newInstance, so creating
        // it any other way fails here.
        indicator = (RushTabItem) getArguments().getSerializable("indicator");
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // Kept in a field because loadData and getLinearLayoutManager both read it.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.TYPE_LINEAR, 0));
        // Must be set before the loadData call below, or its isPrepared check would reject the
        // load.
        isPrepared = true;
        loadData();
        // The refresh listener is attached only after the first load request.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its IndicatorListView and reads every view through
        // the getters below.
        presenter = new RushBuyPresenterImpl(this);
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
    public RushTabItem getIndicator() {
        return indicator;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    /**
     * This layout has no optional, tip, sub-tip or bottom views, so these getters return null and
     * the presenter has to cope with that.
     */
    @Override
    public RelativeLayout getOptionalRelativeLayout() {
        return null;
    }

    @Override
    public LinearLayout getOptionalLinearLayout() {
        return null;
    }

    @Override
    public TextView getTipTextView() {
        return null;
    }

    @Override
    public TextView getSubTipTextView() {
        return null;
    }

    @Override
    public LinearLayout getBottomLinearLayout() {
        return null;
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
     * A swipe-down refresh requests 70001 without checking isVisible or isPrepared, while the
     * first load in loadData uses 70004.
     */
    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name is the class's simple name, "_" and the tab name; a tab named "10:00"
        // gives "RushBuyGoodsListFragment_10:00".
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + indicator.getName());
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class builds the view, so the fields are usable from here
        // until onDestroyView().
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class has torn down the view and nulls all eight bound fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleState = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleState = 1;
    }
}
