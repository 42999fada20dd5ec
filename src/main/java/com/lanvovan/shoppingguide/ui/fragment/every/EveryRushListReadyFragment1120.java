/*
 * Shows the list of upcoming rush-sale goods, each with a live countdown, inside the
 * pull-to-refresh layout owned by EveryRushFragment. Nearly all state is static so the static
 * loader can be called from outside: initViews stores the activity and adapter, then loadRushData
 * cancels old timers, requests the signed list on the io scheduler and hands it to showRushData on
 * the main thread. showRushData derives each item's start tag and time until start, gives the list
 * to the adapter and starts one countdown per row, whose ticks write back into the shared beans
 * and redraw. The scroll listener turns the parent's pull-to-refresh on or off from where
 * EveryRushFragment.cutLine sits on screen and whether the first row is fully visible.
 */
package com.lanvovan.shoppingguide.ui.fragment.every;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.lanvovan.shoppingguide.adapter.RecEveryRushReadyListAdapterTest;
import com.lanvovan.shoppingguide.model.EveryRushGoodsBean;
import com.lanvovan.shoppingguide.model.response.ResponseEveryRush;
import com.lanvovan.shoppingguide.net.ApiClient;
import com.lanvovan.shoppingguide.net.ParamSigner;
import com.lanvovan.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.lanvovan.shoppingguide.ui.widget.BetterRecyclerView;
import com.lanvovan.shoppingguide.util.CountDownHelper;
import com.lanvovan.shoppingguide.util.SpaceItemDecoration;
import com.lanvovan.shoppingguide.util.display.DensityUtil;
import com.lanvovan.shoppingguide.util.log.LogUtil;
import com.lanvovan.shoppingguide.util.time.TimeUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EveryRushListReadyFragment1120 extends BaseChildFragment implements OnItemClickListener {

    public static View fragmentView;
    static BetterRecyclerView recyclerView;
    static LinearLayout floatToTopLayout;

    /**
     * Shared by the static loader and the countdown callbacks; it is null until initViews runs, so
     * showRushData and the timers need initViews to have run first.
     */
    private static RecEveryRushReadyListAdapterTest adapter;

    private LinearLayoutManager layoutManager;
    /**
     * Holds the last response's list; showRushData copies the same bean objects in the same order
     * into rushListBeans, so index i in both lists is one bean, which onTick relies on when it
     * writes through rushList.
     */
    private static List<EveryRushGoodsBean> rushList = new ArrayList<>();
    private static List<EveryRushGoodsBean> rushListBeans = new ArrayList<>();

    // 定时器集合
    static List<CountDownHelper> countDownTimers = new ArrayList<>();
    /**
     * Running total of dy from onScrolled, in pixels; loadRushData sets it back to 0 on every
     * load.
     */
    private static long scrollOffset = 0;
    // Static copy of the host activity for the static loader
    private static Context context;

    /**
     * Asks the stored fragment view to lay out again, then refetches; it depends on context and
     * adapter already being set by initViews.
     */
    public static void refreshRushList() {
        requestFragmentViewLayout();
        loadRushData();
    }

    /**
     * 改布局适应高度
     */
    private void requestChildViewLayout() {
        // Uses this instance's view, unlike requestFragmentViewLayout which goes through the
        // static fragmentView; getView() is null when no view exists, hence the check.
        if (getView() != null) {
            getView().requestLayout();
        }
    }

    /**
     * 数据加载
     */
    private static void loadRushData() {

        // A new list starts at the top, so the running offset starts again from 0.
        scrollOffset = 0;

        // Old timers are cancelled before new ones start, because each writes into rushList by its
        // fixed index and would otherwise keep updating rows of the new list; the list is then
        // replaced rather than cleared.
        if (countDownTimers.size() > 0) {
            for (CountDownHelper timer : countDownTimers) {
                timer.cancel();
            }

            countDownTimers = new ArrayList<>();
        }

        // Each value goes through ParamSigner.encode and the whole map through ParamSigner.sign
        // with the static context, which initViews must have set.
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamSigner.encode("ddq/every"));
        params.put("rob", ParamSigner.encode("2"));
        params.put("type", ParamSigner.encode("1"));

        // The request runs on the io scheduler and both callbacks on the main thread, so they may
        // touch the adapter and the parent's swipe layout directly.
        ApiClient.getService("http://mapi.example/")
                .fetchRushList(ParamSigner.sign(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseEveryRush>() {
                    @Override
                    public void call(ResponseEveryRush response) {
                        // A null response leaves the refresh spinner as it is; any non-null
                        // response stops it, but only status 0 replaces rushList and rebuilds the
                        // rows.
                        if (response != null) {
                            EveryRushFragment.swipeLayout.setRefreshing(false);
                            if (response.getStatus() == 0) {
                                rushList = response.getData();

                                showRushData(rushList);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the spinner stops and the rows already shown stay, though
                        // their timers were cancelled at the start of loadRushData.
                        EveryRushFragment.swipeLayout.setRefreshing(false);
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 倒计时数据源设置
     *
     * @param detail 活动开始 countTime 时间差 通过服务器时间设置
     */
    private static CountDownHelper createCountDownTimer(EveryRushGoodsBean detail, final int position) {

        // countTime is taken as seconds, so a countTime of 90 gives 90,000 ms.
        long millisInFuture = 1000L * detail.getCountTime();

        // Built with the remaining milliseconds and 10 as second argument; position is fixed when
        // the timer is made, so the timer stays tied to that index.
        CountDownHelper timer = new CountDownHelper(millisInFuture, 10) {
            @Override
            public void onFinish() {
                // When the countdown ends, the single row and then the whole list are notified.
                adapter.notifyItemChanged(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // 控制倒计时
                rushList.get(position).setCountTime(millisUntilFinished / 1000);

                // Each tick stores whole seconds back on the bean, e.g. 65,400 ms left gives 65,
                // then redraws the whole list rather than one row.
                adapter.notifyDataSetChanged();
            }
        };

        // Started at once; the caller keeps the returned timer so loadRushData and onDestroyView
        // can cancel it.
        timer.start();

        return timer;
    }

    /**
     * Static relayout path; it does nothing until fragmentView has been stored by
     * onActivityCreated.
     */
    public static void requestFragmentViewLayout() {
        if (fragmentView != null) {
            fragmentView.requestLayout();
        }
    }

    /**
     * fragment 新实例
     */
    public static EveryRushListReadyFragment1120 newInstance(String tag) {
        // The tag is stored under the key "typeString".
        Bundle args = new Bundle();
        args.putString("typeString", tag);
        EveryRushListReadyFragment1120 fragment = new EveryRushListReadyFragment1120();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 根据服务器时间计算每个商品的倒计时并启动定时器
     */
    private static void showRushData(List<EveryRushGoodsBean> list) {
        List<EveryRushGoodsBean> countedList = new ArrayList<>();
        // The round tag is the five characters ending three before the end of start_time, so a
        // value ending in "10:00:00" gives "10:00"; a start_time shorter than eight characters
        // throws StringIndexOutOfBoundsException.
        for (EveryRushGoodsBean bean : list) {
            // 时间标记 HH:mm，倒计时行随它显示
            bean.setRushRoundTag(bean.getStart_time().substring(bean.getStart_time().length() - 8, bean.getStart_time().length() - 3));
            // countTime is later multiplied by 1000 as milliseconds, so the difference is treated
            // as seconds; a start already reached gives zero or less.
            long countTime = TimeUtil.parseTime(bean.getStart_time()) - bean.getServer_time();
            LogUtil.log("every_rush-test-Start_time-->" + bean.getStart_time());
            LogUtil.log("every_rush-test-countTime-->" + countTime);
            bean.setCountTime(countTime);
            countedList.add(bean);
        }
        // The adapter gets the new list before the timers start, and timer i is made for row i, so
        // countDownTimers matches the rows by index.
        rushListBeans = countedList;
        adapter.setRushList(rushListBeans);
        for (int i = 0; i < rushListBeans.size(); i++) {
            countDownTimers.add(createCountDownTimer(rushListBeans.get(i), i));
        }
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views go into static fields so the static loader and the scroll listener can reach
        // them.
        rootView = inflater.inflate(com.dataoke.shoppingguide.app659960.R.layout.fragment_every_rush_ready_goods_list, container, false);
        recyclerView = (BetterRecyclerView) rootView.findViewById(com.dataoke.shoppingguide.app659960.R.id.recycler_every_rush_ready);
        floatToTopLayout = (LinearLayout) rootView.findViewById(com.dataoke.shoppingguide.app659960.R.id.linear_float_rush_to_top);
    }

    @Override
    protected void initViews() {
        // The activity is copied into the static context before the first loadRushData, which
        // signs its request with it.
        context = activity;
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.TYPE_LINEAR, 8));

        // The adapter starts on the current rushListBeans; showRushData later hands it each new
        // list through setRushList.
        adapter = new RecEveryRushReadyListAdapterTest(getActivity(), rushListBeans);
        adapter.setOnItemClickListener(new RecEveryRushReadyListAdapterTest.ReadyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Row clicks are forwarded to onItemClick(int), whose body is empty.
                EveryRushListReadyFragment1120.this.onItemClick(position);
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ScrollListener());

        // Set before loadData, so its "not prepared" branch can never be taken from here.
        isPrepared = true;

        loadData();

        EveryRushFragment.swipeLayout.setDebug(true);

        // The fetch happens here on every initViews, whatever the visibility flags are.
        loadRushData();
    }

    @Override
    protected void loadData() {
        // The branch body is empty, so loadData does nothing whatever the flags hold.
        if (isVisible && !isPrepared) {

        }
    }

    @Override
    public void reload() {
        // Same fetch as refreshRushList, without its relayout request.
        loadRushData();
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        if (isLoaded) {

        }
    }

    @Override
    public void onItemClick(int i) {

    }

    /**
     * 更新悬浮按钮视图
     */
    private void updateFloatButton(long offset) {
        // The layout is hidden whatever offset is passed.
        if (floatToTopLayout != null) {
            floatToTopLayout.setVisibility(View.GONE);
        }
    }

    class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Each scroll-state change also asks this fragment's view to lay out again.
            requestChildViewLayout();

            // -100 is used when cutLine is absent, which falls into the disabling branch below.
            int top = -100;
            if (EveryRushFragment.cutLine != null) {
                int[] pointLocation = new int[2];
                EveryRushFragment.cutLine.getLocationOnScreen(pointLocation);

                int y = pointLocation[1];

                // Converted to dp, so the thresholds below are in dp.
                top = DensityUtil.pxToDp(context.getApplicationContext(), y);
            }

            // RecyclerView gives -1 when no row is fully visible, which also disables refresh
            // below.
            int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();

            LogUtil.log("every_rush-vwCutLine-top->" + top);
            LogUtil.log("every_rush-vwCutLine-top-first->" + firstVisiblePosition);

            // Refresh goes off when the cut line's y is 200 dp or less or row 0 is not fully
            // visible, and on when y is 210 dp or more with row 0 fully visible; for y from 201 to
            // 209 with row 0 visible neither branch runs, so e.g. y 205 keeps the previous state.
            if (top <= 200 || firstVisiblePosition != 0) {
                EveryRushFragment.swipeLayout.setRefreshEnabled(false);
                EveryRushFragment.swipeLayout.setRefreshing(false);
            }

            if (top >= 210 && firstVisiblePosition == 0) {
                EveryRushFragment.swipeLayout.setRefreshEnabled(true);
                EveryRushFragment.swipeLayout.setRefreshing(false);
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Summing dy gives the distance scrolled since the last load.
            scrollOffset += dy;

            updateFloatButton(scrollOffset);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);

        // getView() is still null while onCreateView runs, since the fragment stores the view only
        // after this returns; onActivityCreated assigns fragmentView again once it exists.
        fragmentView = getView();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view is laid out again each time the fragment starts.
        requestChildViewLayout();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        fragmentView = getView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the ButterKnife fields and stops the countdowns when the view is destroyed; the
        // static view fields above are not cleared here.
        ButterKnife.unbind(this);
        for (CountDownHelper timer : countDownTimers) {
            timer.cancel();
        }
    }

    public void onReset() {

    }

}
