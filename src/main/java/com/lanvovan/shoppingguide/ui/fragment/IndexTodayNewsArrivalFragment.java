/*
 * Shows a two-column grid of newly arrived goods inside a parent tab, with pull-to-refresh and an
 * error/reload panel. The fragment is the view side for TodayNewsArrivalPresenterImpl: it hands
 * the presenter its recycler, swipe layout, grid manager and error layout, and lends it
 * float-button views taken from static getters on IndexTodayNewsFragment. loadData proceeds only
 * when the base-class flags isVisible and isPrepared are both true, and initViews sets the second.
 * ButterKnife binds the views in onCreateView and unbinds them in onDestroyView, while page
 * statistics start and end with visibility.
 */
package com.lanvovan.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.lanvovan.shoppingguide.presenter.fpresenter.TodayNewsArrivalPresenterImpl;
import com.lanvovan.shoppingguide.presenter.fpresenter.contract.ITodayNewsPresenter;
import com.lanvovan.shoppingguide.ui.fragment.base.BaseFragment;
import com.lanvovan.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.lanvovan.shoppingguide.ui.fragment.view.PlainRecyclerView;
import com.lanvovan.shoppingguide.util.SpaceItemDecoration;
import com.lanvovan.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 当日上新
 */
public class IndexTodayNewsArrivalFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, PlainRecyclerView {

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;

    //错误提示
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    //其他购买定时器是否已启动
    private boolean isOtherBuyTimerStart = false;
    //当前页是否在显示
    private boolean isShowTop = false;

    /**
     * Set true the first time loadData gets past its visibility and preparation check.
     */
    private boolean dataLoaded = false;

    /**
     * loadData calls this without a null check, so it must be created in initPresenter before
     * loadData can pass its guard.
     */
    private ITodayNewsPresenter presenter;

    private GridLayoutManager layoutManager;

    /**
     * The parentFragment argument is never read; only the tag is stored in the arguments bundle.
     */
    public static IndexTodayNewsArrivalFragment newInstance(String tag, BaseFragment parentFragment) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexTodayNewsArrivalFragment fragment = new IndexTodayNewsArrivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }


    @Override
    protected void loadData() {
        // Runs only once the page is visible to the user and the recycler has been set up, so it
        // is called both from initViews and from the visibility path, and whichever comes
        // last does the work.
        if (!isVisible || !isPrepared) return;
        // Starts the presenter at position 1. When an adapter already exists, the position is
        // overwritten below with the last fully visible item, e.g. 7 when items up to index 7 are
        // fully on screen. findLastCompletelyVisibleItemPosition gives -1 when no item is fully
        // visible.
        presenter.setCurrentPosition(1);

        isOtherBuyTimerStart = true;
        dataLoaded = true;

        isShowTop = true;
        // A null adapter means the list was never filled, so the presenter is initialised and the
        // first list requested. Later passes only sync the position, so showing the page again
        // does not reload it.
        if (recyclerNewsArrival.getAdapter() == null) {
            presenter.init();
            presenter.loadList();
        } else {
            presenter.setCurrentPosition(layoutManager.findLastCompletelyVisibleItemPosition());
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("page_status--->onVisible\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStart);
        isShowTop = true;
        // The page name is the class's simple name plus a fixed _cid=shangxin suffix; onInvisible
        // ends it with StatAgent.onPageEnd.
        StatAgent.onPageStart(getClass().getSimpleName() + "_cid=shangxin");
    }

    @Override
    protected void onInvisible() {
        LogUtil.log("page_status--->onInvisible\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStart);
        super.onInvisible();
        isShowTop = false;
        // onPageEnd is sent only when the base-class flag statStarted is true, whereas onVisible
        // starts the page unconditionally.
        if (statStarted) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("page_status--->onResume\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStart);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("page_status--->onPause\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStart);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @Bind fields through the ViewBinder so the destroyed view tree is not
        // retained. Code that reaches these views afterwards sees null.
        ButterKnife.unbind(this);
    }

    @Override
    protected void initViews() {
        recyclerNewsArrival.setHasFixedSize(true);
        // Two-column grid; loadData reads this manager's position, so it must be assigned before
        // isPrepared is set.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.TYPE_GRID_NEW_ARRIVALS, 8));
        // Setting the flag and then calling loadData loads at once if the page is already visible.
        // Otherwise the load waits for loadData to be called again from the visibility side.
        isPrepared = true;
        loadData();
        // Pull gestures are routed to onRefresh only after this registration, which comes after
        // the first load attempt.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new TodayNewsArrivalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }


    /**
     * The float button views and the cut line all come from static getters on the parent
     * IndexTodayNewsFragment, so they are shared with that fragment rather than owned by this
     * page.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }
    @Override
    public TextView getCurrentNumView() {
        return IndexTodayNewsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTotalNumView() {
        return IndexTodayNewsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View getCutLineView() {
        return IndexTodayNewsFragment.getViewCutLine();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    //findViewById
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills every @Bind field from the returned view; until this runs the fields are null.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void refreshData() {
        // Delegates to the parent's static reloadAll instead of reloading only this page.
        IndexTodayNewsFragment.reloadAll();
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRefresh() {
        // Refreshes the parent through its static method, then requests the list again. Unlike
        // loadData, this path neither resets the current position nor calls init.
        IndexTodayNewsFragment.refreshData();
        presenter.loadList();
    }
}
