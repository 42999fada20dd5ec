/*
 * Shows the goods of one rush-buy round as a vertical pull-to-refresh list and leaves loading,
 * paging and list state to a DdqListPresenter. The presenter reaches the views and the round
 * through the RushBuyRoundListView getters. newInstance puts the round into the arguments, and
 * inflateView inflates the layout and reads the round back. onCreateView binds the views.
 * initViews then sets up the list, marks the fragment prepared and calls loadData, which loads
 * only while the fragment is both visible and prepared. onVisible and onInvisible start and end a
 * statistics page labelled with the round.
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
import com.lanvovan.shoppingguide.model.RushBuyRoundBean;
import com.lanvovan.shoppingguide.presenter.fpresenter.DdqListPresenterImpl;
import com.lanvovan.shoppingguide.presenter.fpresenter.contract.DdqListPresenter;
import com.lanvovan.shoppingguide.ui.fragment.base.BaseFragment;
import com.lanvovan.shoppingguide.ui.fragment.view.RushBuyRoundListView;
import com.lanvovan.shoppingguide.ui.widget.BetterRecyclerView;
import com.lanvovan.shoppingguide.util.SpaceItemDecoration;
import com.lanvovan.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Serves as the view for DdqListPresenterImpl, which receives this instance in initPresenter.
 */
public class IndexDdqListFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, RushBuyRoundListView {

    /**
     * Replaced in inflateView by the round from the arguments; the default instance only
     * covers calls made before that.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private int pageIndex = 0;
    /**
     * Set only in initPresenter. loadData and onRefresh call it without a null check, so
     * initPresenter must have run before either.
     */
    private DdqListPresenter presenter;
    /**
     * Created in initViews. loadData reads it only once the list already has an adapter.
     */
    private LinearLayoutManager layoutManager;

    /**
     * The bound view fields are null until ButterKnife.bind in onCreateView and again after
     * ButterKnife.unbind in onDestroyView.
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
     * Shared by every instance because it is static: the last onResume() or onPause() call of any instance
     * decides it, 0 after onResume() and 1 after onPause().
     */
    public static int visibilityFlag = 0;

    /**
     * The round travels as a Serializable argument rather than a constructor field, so it stays in
     * the fragment's arguments Bundle.
     */
    public static IndexDdqListFragment newInstance(RushBuyRoundBean roundBean) {
        IndexDdqListFragment fragment = new IndexDdqListFragment();
        Bundle args = new Bundle();
        // inflateView reads this same key back, so the two strings must stay equal.
        args.putSerializable("rushBuyRound", roundBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The page end is reported only while the base class's statStarted flag is set.
        if (statStarted) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {
        LogUtil.log("isVisible-->" + isVisible);
        // Both flags must hold, since loadData runs both from initViews and from visibility
        // changes, and the views exist only once isPrepared is set.
        if (isVisible && isPrepared) {
            // Position 1 is sent first. On a first load it stays 1, and on later calls it is
            // replaced by the last fully visible item, for example 5 when items 0 to 5 are fully
            // shown, or -1 when no item is fully visible.
            presenter.updateCurrentPosition(1);
            // A list without an adapter is treated as not loaded yet. Any later call only reports
            // the scroll position and sends no request.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.initListView();
                    // The first load passes 70004, while a pull refresh in onRefresh passes 70001.
                    presenter.loadGoods(70004);
                }
            } else {
                presenter.updateCurrentPosition(layoutManager.findLastCompletelyVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // Uses the base class's activity field for the context.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // 设置列表项间距
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.TYPE_LINEAR, 0));
        // Must be set before loadData, or the first call would find isPrepared false and load
        // nothing.
        isPrepared = true;
        loadData();
        // The refresh listener is attached after the first loadData, so it is not in place while
        // that first load is started.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new DdqListPresenterImpl(this);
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
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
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
     * This layout has no such view, so null is returned. The same holds for the other getters that
     * return null.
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
    public TextView getOptionalTextView() {
        return null;
    }

    @Override
    public TextView getSecondaryTextView() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, because the fields are looked up inside the view
        // it returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // A missing argument leaves roundBean null, and onVisible would then throw on
        // getRound_show.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    @Override
    public void onRefresh() {
        // A pull refresh always reloads through the presenter with 70001, whatever is currently
        // shown.
        presenter.loadGoods(70001);
    }

    /**
     * 页面开始统计
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name is the class's simple name, an underscore and the round's round_show
        // value.
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + roundBean.getRound_show());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base teardown, so nothing may touch them after
        // onDestroyView().
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the shared static flag to 0, even if another instance set it to 1.
        visibilityFlag = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibilityFlag = 1;
    }
}
