/*
 * Shows the goods whose rush has started, each with its own live countdown. initViews sets up the
 * RecyclerView and adapter, then loadGoods cancels old timers and requests the list; on success
 * showGoods derives each item's round tag and remaining time, hands the list to the adapter and
 * starts one timer per item. Every tick updates that item's remaining seconds and asks the adapter
 * to refresh. A scroll listener uses the parent's divider position and the first visible row to
 * switch the parent's pull-to-refresh on or off, and a click fetches the item's link and opens it
 * in a web view.
 */
package com.lanvovan.shoppingguide.ui.fragment.every;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.adapter.RecEveryRushingListAdapterTest;
import com.lanvovan.shoppingguide.model.EveryRushGoodsBean;
import com.lanvovan.shoppingguide.model.response.ResponseEveryRush;
import com.lanvovan.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.lanvovan.shoppingguide.net.ApiClient;
import com.lanvovan.shoppingguide.net.ParamSigner;
import com.lanvovan.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.lanvovan.shoppingguide.util.CountDownHelper;
import com.lanvovan.shoppingguide.util.SpaceItemDecoration;
import com.lanvovan.shoppingguide.util.display.DensityUtil;
import com.lanvovan.shoppingguide.util.log.LogUtil;
import com.lanvovan.shoppingguide.util.time.TimeUtil;
import com.lanvovan.shoppingguide.util.web.WebViewLauncher;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 抢  -> 已开抢
 */
public class EveryRushListIngFragment1120 extends BaseChildFragment {

    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    /**
     * Defaults to empty; replaced by the "typeString" argument when that is non-empty.
     */
    private String typeString = "";

    private LinearLayoutManager layoutManager;
    /**
     * Holds the last raw response data; the adapter works from rushGoods instead.
     */
    private List<EveryRushGoodsBean> goodsList = new ArrayList<>();
    private RecEveryRushingListAdapterTest goodsAdapter;
    /**
     * Static reference to the view of the most recently created instance, set both in onCreateView
     * and in onActivityCreated.
     */
    public static View contentView;
    /**
     * Items shown by the adapter; the timer created for position i writes to index i of this list,
     * so the list and the timers are rebuilt together.
     */
    private List<EveryRushGoodsBean> rushGoods = new ArrayList<>();
    // 每个商品的倒计时
    List<CountDownHelper> countDownTimers = new ArrayList<>();

    public static EveryRushListIngFragment1120 newInstance(String typeString) {
        Bundle args = new Bundle();
        args.putString("typeString", typeString);
        EveryRushListIngFragment1120 fragment = new EveryRushListIngFragment1120();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isLoaded) {
        }
    }

    /**
     * true asks for a new layout pass on the root view when it exists; false only redraws it.
     */
    private void relayout(boolean relayout) {
        if (relayout) {
            if (this.getView() != null) {
                LogUtil.log("every_rushing-EveryRushListIngFragment1120-isLayoutRequested-->" + this.getView().isLayoutRequested());
                this.getView().requestLayout();
            }
        } else {
            this.getView().invalidate();
        }
    }

    /**
     * Called by the parent on pull to refresh.
     */
    @Override
    public void reload() {
        // requestlayout
        relayout(true);
        loadGoods();
    }

    /**
     * 获取商品列表
     */
    private void loadGoods() {
        // Stops every running timer before a new request, so old countdowns stop writing into a
        // list that is about to be replaced.
        if (countDownTimers.size() > 0) {
            for (CountDownHelper timer : countDownTimers) {
                timer.cancel();
            }
            countDownTimers = new ArrayList<>();
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // Each parameter is encoded on its own, then the whole map is signed with the activity
        // context before sending.
        map.put("r", ParamSigner.encode("ddq/every"));
        map.put("rob", ParamSigner.encode("1"));
        map.put("type", ParamSigner.encode("1"));
        // The network call runs on the io scheduler and results come back on the main thread,
        // where views may be touched.
        ApiClient.getService("http://api.shopping.example/")
                .fetchRushList(ParamSigner.sign(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseEveryRush>() {
                    @Override
                    public void call(ResponseEveryRush rush) {
                        // The parent's spinner stops on success and on error alike; data is
                        // applied only when the status is 0.
                        EveryRushFragment.swipeLayout.setRefreshing(false);
                        if (rush != null && rush.getStatus() == 0) {
                            goodsList = rush.getData();
                            showGoods(goodsList);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        EveryRushFragment.swipeLayout.setRefreshing(false);
                        throwable.printStackTrace();
                    }
                });

    }

    /**
     * Converts the item's remaining seconds to milliseconds and starts a timer ticking every 10
     * ms; for example 90 seconds gives 90000 ms, and a tick at 89990 ms left stores 89990 / 1000 =
     * 89.
     */
    private CountDownHelper createCountDown(EveryRushGoodsBean everyRushGoodsBean, final int position) {
        long millisInFuture = 1000L * everyRushGoodsBean.getCountTime();
        CountDownHelper countDownTimer;
        countDownTimer = new CountDownHelper(millisInFuture, 10L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // position is the item's index at creation time and is read against the current
                // rushGoods, so that list must keep its size while the timers run.
                rushGoods.get(position).setCountTime(millisUntilFinished / 1000L);
                relayout(true);
                goodsAdapter.refreshCountDown();
            }

            @Override
            public void onFinish() {
                // When a countdown ends only the adapter is told; the item's countTime keeps its
                // last ticked value.
                goodsAdapter.onCountDownFinished();
            }
        };

        countDownTimer.start();
        return countDownTimer;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rushing_goods_list, container, false);
        Bundle arguments = getArguments();
        String typeString = arguments.getString("typeString");
        // A null or empty argument keeps the default "".
        if (!TextUtils.isEmpty(typeString)) {
            this.typeString = typeString;
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // Linear spacing of 8 between rows; the unit is decided by SpaceItemDecoration.
        SpaceItemDecoration decoration = new SpaceItemDecoration(SpaceItemDecoration.TYPE_LINEAR, 8);
        recyclerGoodsList.addItemDecoration(decoration);
        // The adapter gets the fragment itself and the initial empty rushGoods; showGoods later
        // hands it the loaded list through setData.
        goodsAdapter = new RecEveryRushingListAdapterTest(this, this.getActivity(), rushGoods);
        recyclerGoodsList.setAdapter(goodsAdapter);
        recyclerGoodsList.addOnScrollListener(new ScrollListener());
        // Set before loadData, so its isPrepared && !isLoaded check is false.
        isLoaded = true;
        loadData();
        loadGoods();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View superView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, superView);
        // In the standard fragment lifecycle getView() is still null while onCreateView runs;
        // onActivityCreated sets contentView again once the view is attached.
        contentView = getView();
        return superView;
    }

    @Override
    protected void loadData() {
        if (isPrepared && !isLoaded) {
        }
    }

    private void onVisiblePosition(int i) {
    }

    public void afterDeploy() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        contentView = getView();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            relayout(true);

            //判断分割线的位置。如果下拉刷新控件
            int vwTopShowLocation = -100;//定义一个不等于0的数字，不然会触发下拉刷新的
            // With no divider the value stays -100, which is under the 200 limit and so disables
            // refresh.
            if (EveryRushFragment.cutLine != null) {
                int[] location = new int[2];
                EveryRushFragment.cutLine.getLocationOnScreen(location);
                int cutLineY = location[1];
                // Converts the divider's on-screen y from pixels to dp, so the thresholds below
                // are in dp.
                vwTopShowLocation = DensityUtil.pxToDp(activity.getApplicationContext(), cutLineY);
            }
            // Returns RecyclerView.NO_POSITION (-1) when no row is completely visible, which
            // counts as not being at the top.
            int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();//顶部头部完全显示的位置
            LogUtil.log("vwCutLine-top->" + vwTopShowLocation);
            LogUtil.log("vwCutLine-top-first->" + firstVisiblePosition);
            //表示有效范围内可以显示
            if (vwTopShowLocation <= 200 || firstVisiblePosition != 0) {//不为0的时候，关闭下拉刷新功能
                EveryRushFragment.swipeLayout.setRefreshEnabled(false);
                EveryRushFragment.swipeLayout.setRefreshing(false);
            }

            // Refresh is turned on only when the divider is at 210dp or lower and row 0 is fully
            // visible; between the limits, say at 205dp, neither branch runs and the previous
            // setting stays.
            if (vwTopShowLocation >= 210 && firstVisiblePosition == 0) {
                EveryRushFragment.swipeLayout.setRefreshEnabled(true);
                EveryRushFragment.swipeLayout.setRefreshing(false);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int lastCompleteVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            onVisiblePosition(lastCompleteVisibleItemPosition);
            relayout(true);
        }
    }

    private void showGoods(List<EveryRushGoodsBean> goodsList) {
        List<EveryRushGoodsBean> rushGoodsBeanList = new ArrayList<>();
        for (EveryRushGoodsBean bean : goodsList) {
            // Takes the five characters that end three before the end of start_time; for a value
            // ending in 10:00:00 the tag is 10:00. start_time needs at least 8 characters or
            // substring throws.
            String roundTag = bean.getStart_time().substring(bean.getStart_time().length() - 8, bean.getStart_time().length() - 3);
            bean.setRushRoundTag(roundTag);
            long startTime = TimeUtil.parseTime(bean.getStart_time());
            LogUtil.log("every_rushing-1120-Start_time-->" + bean.getStart_time());
            LogUtil.log("every_rushing-1120-qiang_sort-->" + bean.getQiang_sort());
            long timeSort = TimeUtil.parseSort(bean.getQiang_sort());
            // Marks every item in this response as belonging to the started list.
            bean.setCountTag(10000002);// 已开抢的列表
            // Remaining time is the parsed start plus the parsed sort offset minus the server's
            // time; createCountDown treats the result as seconds.
            long countTime = startTime + timeSort - bean.getServer_time();
            LogUtil.log("every_rushing-test-countTime-->" + countTime);
            bean.setCountTime(countTime);
            rushGoodsBeanList.add(bean);
        }
        // 初始化数据
        this.rushGoods = new ArrayList<>();
        this.rushGoods = rushGoodsBeanList;
        // An empty result switches the parent pager to the second page.
        if (this.rushGoods.size() <= 0) {
            // 自动到"准备抢"的tab，商品为空
            EveryRushFragment.setPage(1);
        }
        // The adapter receives the new list before the timers start, so the first tick refreshes
        // rows that already hold this data.
        goodsAdapter.setData(this.rushGoods);

        for (int i = 0; i < this.rushGoods.size(); i++) {
            countDownTimers.add(createCountDown(this.rushGoods.get(i), i));
        }

        // The click listener is set again on every load and looks up the item by position in the
        // adapter at click time.
        goodsAdapter.setOnItemClickListener(new RecEveryRushingListAdapterTest.RushingItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openGoodsUrl(goodsAdapter.getItem(position).getId());
            }
        });
    }

    // 获取商品的跳转链接并打开
    private void openGoodsUrl(String id) {
        // Same encode-and-sign flow as loadGoods, with the item id turned into a string (a null id
        // becomes "null").
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamSigner.encode("ddq/miu"));
        params.put("id", ParamSigner.encode("" + id));
        ApiClient.getService("http://api.shopping.example/")
                .fetchGoodsUrl(ParamSigner.sign(params, this.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseEveryRushIntentData>() {
                    @Override
                    public void call(ResponseEveryRushIntentData response) {
                        // Opens the returned url only for status 0; the value 30000 is passed
                        // through to the launcher.
                        if (response != null && response.getStatus() == 0) {
                            String jumpUrl = response.getData().getUrl();
                            WebViewLauncher.open(EveryRushListIngFragment1120.this.getActivity(), jumpUrl, 30000);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only printed; nothing is shown to the user.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Stops the timers so their ticks no longer reach the adapter after the view is gone; the
        // timer list itself is not cleared here.
        for (CountDownHelper timer : countDownTimers) {
            timer.cancel();
        }
    }
}
