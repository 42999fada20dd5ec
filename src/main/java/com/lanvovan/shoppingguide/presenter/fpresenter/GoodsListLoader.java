/*
 * Drives one paged goods list on a RecyclerView: a subclass supplies request(page), and the loader
 * fetches page 1 on load, appends the next page when the last row scrolls into view, and switches
 * the loading, error and empty views and the adapter footer by result. Each fetch runs on the IO
 * scheduler and reports on the main thread, where a request counter drops results of superseded
 * requests. The same object listens for scrolls, item clicks, and clicks on the reload and
 * back-to-top views.
 */
package com.lanvovan.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lanvovan.shoppingguide.adapter.RecGoodsListAdapter;
import com.lanvovan.shoppingguide.model.GoodsNormalBean;
import com.lanvovan.shoppingguide.model.response.ResponseGoodsList;
import com.lanvovan.shoppingguide.net.ApiClient;
import com.lanvovan.shoppingguide.net.ParamSigner;
import com.lanvovan.shoppingguide.util.log.LogUtil;
import com.lanvovan.shoppingguide.util.web.WebViewLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 商品列表分页：首次加载、下拉刷新(70001)、滑到底加载下一页、Footer状态、错误重载、悬浮按钮、点击商品
 */
abstract class GoodsListLoader extends RecyclerView.OnScrollListener
        implements RecGoodsListAdapter.OnItemClickListener, View.OnClickListener {

    //滑过这么多个商品后显示悬浮按钮
    private static final int FLOAT_BTN_FROM = 6;

    private final Activity activity;
    private final RecyclerView recycler;
    private final LinearLayoutManager layoutManager;
    private final SwipeToLoadLayout swipeLayout;
    private final View loadingLayout, errorLayout, emptyLayout;
    private final RecGoodsListAdapter adapter;
    /**
     * Backing list shared with the adapter; replaced on page 1, appended on later pages, and used
     * for the item total and empty checks.
     */
    private final List<GoodsNormalBean> goodsList = new ArrayList<>();
    //悬浮按钮：整体、“当前/总数”、当前、总数、回顶部
    private View floatBtn, numLayout, toTop;
    private TextView tvCurrent, tvTotal;
    private int page = 1;
    //请求序号：重新加载后丢弃旧请求的结果
    private int requestId;
    /**
     * loading is set from fetch until finish and blocks a second scroll fetch; noMore is set by an
     * empty page and recomputed on every successful load.
     */
    private boolean loading, noMore;

    /**
     * Registers this object as scroll, item-click and reload-button listener; any of the three
     * state layouts may be null because show ignores null views.
     */
    GoodsListLoader(Activity activity, RecyclerView recycler, LinearLayoutManager layoutManager, int style,
                    SwipeToLoadLayout swipeLayout, View loadingLayout, View errorLayout, View emptyLayout, View reloadButton) {
        this.activity = activity;
        this.recycler = recycler;
        this.layoutManager = layoutManager;
        this.swipeLayout = swipeLayout;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.emptyLayout = emptyLayout;
        adapter = new RecGoodsListAdapter(activity, style);
        adapter.setData(goodsList);
        adapter.setOnItemClickListener(this);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(this);
        reloadButton.setOnClickListener(this);
    }

    /** 请求第page页 */
    abstract Observable<ResponseGoodsList> request(int page);

    /** 错误页的重新加载 */
    void reload() {
        load(0);
    }

    /**
     * Returns this for chaining after construction; until it is called, setCurrentPosition does
     * nothing.
     */
    GoodsListLoader floatButton(View floatBtn, View numLayout, TextView tvCurrent, TextView tvTotal, View toTop) {
        this.floatBtn = floatBtn;
        this.numLayout = numLayout;
        this.tvCurrent = tvCurrent;
        this.tvTotal = tvTotal;
        this.toTop = toTop;
        return this;
    }

    /**
     * Each value goes through ParamSigner.encode, then the whole map is signed with the activity.
     */
    static Observable<ResponseGoodsList> goodsList(Activity activity, String cid, int sort, int page) {
        Map<String, Object> map = params("goods/list", page);
        map.put("cid", ParamSigner.encode(cid));
        map.put("sort", ParamSigner.encode(String.valueOf(sort)));
        return ApiClient.getService("http://api.shopping.example/").fetchGoodsList(ParamSigner.sign(map, activity));
    }

    static Observable<ResponseGoodsList> roundGoods(Activity activity, String round, int page) {
        Map<String, Object> map = params("ddq/list", page);
        map.put("round", ParamSigner.encode(round));
        return ApiClient.getService("http://api.shopping.example/").fetchRushRoundGoods(ParamSigner.sign(map, activity));
    }

    private static Map<String, Object> params(String route, int page) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", ParamSigner.encode(route));
        map.put("page", ParamSigner.encode(String.valueOf(page)));
        return map;
    }

    /** 从第1页重新加载：70001下拉刷新，其他为首次加载（显示加载中） */
    void load(int type) {
        // A pull-to-refresh passes 70001 and relies on the swipe indicator; 0 or 70002 shows the
        // full loading layout.
        if (type != 70001) {
            show(loadingLayout, true);
        }
        show(errorLayout, false);
        fetch(1);
    }

    private void fetch(final int requestedPage) {
        // Example: a page-2 request still in flight when a refresh starts finds requestId moved
        // on, so its result is dropped and the newer request owns the loading flag.
        final int id = ++requestId;
        loading = true;
        request(requestedPage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoodsList>() {
                    @Override
                    public void call(ResponseGoodsList response) {
                        if (id != requestId) return;
                        // A null response, nonzero status or missing data counts as failure; a
                        // null response gives an empty message.
                        if (response == null || response.getStatus() != 0 || response.getData() == null) {
                            onError(requestedPage, response == null ? "" : response.getMsg());
                            return;
                        }
                        onLoaded(requestedPage, response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (id == requestId) onError(requestedPage, String.valueOf(throwable));
                    }
                });
    }

    private void onLoaded(int requestedPage, List<GoodsNormalBean> data) {
        finish();
        if (requestedPage == 1) goodsList.clear();
        goodsList.addAll(data);
        page = requestedPage;
        // Example: page 3 returns no items, so page becomes 3, noMore is true, the footer shows
        // status 2 and scrolling stops fetching.
        noMore = data.isEmpty();
        // Only true when page 1 itself came back empty.
        show(emptyLayout, goodsList.isEmpty());
        adapter.setData(goodsList);
        adapter.setFooterStatus(noMore ? 2 : 1);
        if (requestedPage == 1) recycler.scrollToPosition(0);
    }

    private void onError(int requestedPage, String msg) {
        LogUtil.log("goods list page " + requestedPage + " error-->" + msg);
        finish();
        // A failed later page only sets footer status 4; page and noMore stay unchanged, so the
        // next scroll to the end asks for the same page again.
        if (requestedPage == 1) show(errorLayout, true);
        adapter.setFooterStatus(4);
    }

    /**
     * Shared by success and failure: clears the loading flag and both progress indicators.
     */
    private void finish() {
        loading = false;
        swipeLayout.setRefreshing(false);
        show(loadingLayout, false);
    }

    private static void show(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** 悬浮按钮显示当前位置/总数；回顶部作用于最后更新它的列表（几个列表共用一个按钮） */
    void setCurrentPosition(int position) {
        if (floatBtn == null) return;
        tvCurrent.setText(String.valueOf(position));
        tvTotal.setText("/" + goodsList.size());
        // Example: with FLOAT_BTN_FROM at 6 the button appears once the seventh item is in view.
        show(floatBtn, position > FLOAT_BTN_FROM);
        toTop.setOnClickListener(this);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int last = layoutManager.findLastVisibleItemPosition();
        // The footer row counts as a position; example: 20 goods with the footer visible gives
        // last 20, min(21, 20), so the counter reads 20/20.
        setCurrentPosition(Math.min(last + 1, goodsList.size()));
        //Footer可见时加载下一页
        if (last == adapter.getItemCount() - 1 && !loading && !noMore && !goodsList.isEmpty()) {
            // The empty-list guard leaves the first page to load(), and the loading guard stops
            // duplicate page requests.
            adapter.setFooterStatus(0);
            fetch(page + 1);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // While scrolling the counter shows; when idle the back-to-top view replaces it.
        boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
        show(numLayout, !idle);
        show(toTop, idle);
    }

    @Override
    public void onClick(View v) {
        // Anything other than toTop is treated as the reload button.
        if (v == toTop) {
            recycler.scrollToPosition(0);
        } else {
            reload();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        WebViewLauncher.openGoods(activity, adapter.getItem(position));
    }
}
