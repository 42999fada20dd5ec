/*
 * Robolectric tests of behaviour all goods lists share, driven through the 9块9 tab, bottom tab 2:
 * sorting, paging with footer states, pull to refresh, the float button, opening a goods page, the
 * error view with reload, and row rebinding. Static helpers, reused by GoodsListPagesTest, build
 * IndexActivity on a tab and find the visible pager, its current page, the goods RecyclerView and
 * its adapter. Each lookup walks only shown views, so it returns the copy on the current tab when
 * other tabs hold views with the same id.
 */
package com.lanvovan.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.AppTestSupport;
import com.lanvovan.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.lanvovan.shoppingguide.adapter.RecGoodsListAdapter;
import com.lanvovan.shoppingguide.model.GoodsNormalBean;
import com.lanvovan.shoppingguide.model.GoodsSearchAllBean;
import com.lanvovan.shoppingguide.ui.activity.IndexActivity;
import com.lanvovan.shoppingguide.ui.activity.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stub.server.ShoppingApiServer;

import static com.lanvovan.shoppingguide.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules every goods list shares (GoodsListLoader), through the 9块9 tab. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.startServer();
    }

    /**
     * Settles twice: once for the activity's first requests, then again for the requests of the
     * newly selected tab.
     */
    static IndexActivity start(int tab) {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        settle();
        activity.switchTab(tab);
        settle();
        return activity;
    }

    /** The view with the id (or the pager, id 0) on the shown tab. */
    static View shown(View v, int id) {
        // Depth-first, parent before children, first shown match wins; id 0 matches any ViewPager
        // instead of an id, which gives the pager of the visible tab.
        if (v.isShown() && (id == 0 ? v instanceof ViewPager : v.getId() == id)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The current page of the shown tab's pager. */
    static View page(Activity a) {
        ViewPager pager = (ViewPager) shown(a.getWindow().getDecorView(), 0);
        return ((BaseChildFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    static RecyclerView list(Activity a) {
        return (RecyclerView) page(a).findViewById(R.id.swipe_target);
    }

    static RecGoodsListAdapter goods(Activity a) {
        return (RecGoodsListAdapter) list(a).getAdapter();
    }

    static String footer(RecyclerView list) {
        // The footer is the adapter's last position and must be laid out, or the holder lookup
        // returns null.
        View footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        // The footer has two layouts: the end view once all pages are loaded, otherwise the prompt
        // that reads load-more or loading.
        int id = footer.findViewById(R.id.linear_foot_view_end_normal).isShown() ? R.id.tv_load_end_normal : R.id.tv_load_prompt;
        return ((TextView) footer.findViewById(id)).getText().toString();
    }

    @Test
    public void sortBarOrdersAndReloads() {
        IndexActivity a = start(2);
        ViewGroup order = (ViewGroup) page(a).findViewById(R.id.order_view_nine_nine_list);
        String first = goods(a).getItem(0).getId();
        // 最新, 销量, 价格↑, 价格↓, then 综合 gives the first order back
        int[] taps = {1, 2, 3, 3, 0};
        for (int t = 0; t < taps.length; t++) {
            order.getChildAt(taps[t]).performClick();
            settle();
            // Only the first four taps have their order checked; the fifth, back to 综合, is checked
            // by the first id matching the starting one.
            for (int j = 1; j < 10 && t < 4; j++) {
                assertTrue("order " + t, key(goods(a).getItem(j - 1), t) >= key(goods(a).getItem(j), t));
            }
        }
        assertEquals(first, goods(a).getItem(0).getId());
    }

    private static double key(GoodsNormalBean g, int t) {
        // The assertion needs each key to be non-increasing down the list, so t 0 means is_new
        // never falls, t 1 sales never rise, t 2 price never falls and t 3 price never rises. For
        // example, prices 9.9 then 12.5 at t 2 give keys -9.9 and -12.5, and -9.9 >= -12.5 passes.
        return t == 0 ? -g.getIs_new() : t == 1 ? Double.parseDouble(g.getSell_num()) : t == 2 ? -g.getPrice() : g.getPrice();
    }

    @Test
    public void nextPagesThenAllLoadedAndPullToRefresh() {
        IndexActivity a = start(2);
        RecyclerView list = list(a);
        assertEquals("上拉加载更多..", footer(list));
        // Scrolling to the end shows the loading prompt before settle; after it, the next page
        // adds one goods, so 11 items become 12.
        list.scrollBy(0, 100000);
        assertEquals("正在加载...", footer(list));
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        settle();
        // A further scroll adds nothing, and the footer switches to the all-loaded text.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("— 已全部加载 —", footer(list));
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) list.getParent();
        // Refreshing reloads from the first page: the indicator stops, and the list drops back to
        // 11 items with the load-more prompt.
        swipe.setRefreshing(true);
        settle();
        assertFalse(swipe.isRefreshing());
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("上拉加载更多..", footer(list));
    }

    @Test
    public void floatButtonShowsPositionAndGoesToTop() {
        IndexActivity a = start(2);
        RecyclerView list = list(a);
        list.scrollBy(0, 1000);
        View floatBtn = shown(a.getWindow().getDecorView(), R.id.relative_float_btn);
        // The float button shows the last visible position plus one, over a total of 10 goods.
        int last = ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition();
        assertEquals(String.valueOf(last + 1), ((TextView) floatBtn.findViewById(R.id.tv_float_btn_num_current)).getText().toString());
        assertEquals("/10", ((TextView) floatBtn.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        floatBtn.findViewById(R.id.linear_float_btn_to_top).performClick();
        assertEquals(0, list.computeVerticalScrollOffset());
        assertEquals(View.GONE, floatBtn.getVisibility());
    }

    @Test
    public void goodsTapOpensItsPage() {
        IndexActivity a = start(2);
        String id = goods(a).getItem(1).getId();
        list(a).findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra(WebViewActivity.EXTRA_URL).endsWith("/page/goods/" + id + ".html"));
    }

    @Test
    public void standInDownShowsErrorAndReloadLoads() {
        // Stopping the server first makes the initial load fail, so the page shows its error view.
        ShoppingApiServer.stop();
        try {
            IndexActivity a = start(2);
            View error = page(a).findViewById(R.id.linear_error_reload);
            assertTrue(error.isShown());
            AppTestSupport.startServer();
            error.findViewById(R.id.btn_error_reload).performClick();
            settle();
            assertEquals(View.GONE, error.getVisibility());
            assertEquals(11, goods(a).getItemCount());
        } finally {
            // The restart in finally keeps the server up for later tests even when an assertion
            // fails.
            AppTestSupport.startServer();
        }
    }

    @Test
    public void reboundRowDropsThePreviousPriceTag() {
        IndexActivity a = start(2);
        // Each adapter style from STYLE_GRID to STYLE_SEARCH binds position 0 twice: first goods
        // with a price tag, then goods without one.
        for (int style = RecGoodsListAdapter.STYLE_GRID; style <= RecGoodsListAdapter.STYLE_SEARCH; style++) {
            RecyclerView list = new RecyclerView(a);
            RecGoodsListAdapter adapter = new RecGoodsListAdapter(a, style);
            list.setAdapter(adapter);
            GoodsSearchAllBean tagged = new GoodsSearchAllBean();
            tagged.setPrice_tag("包邮");
            adapter.setData(Collections.singletonList(tagged));
            adapter.setData(Collections.singletonList(new GoodsSearchAllBean()));
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            // A reused row must clear the old tag, so after the second bind the tag text is empty.
            assertEquals("style " + style, "", ((TextView) row.findViewById(R.id.item_normal_recycler_tv_goods_price_tag)).getText().toString());
        }
    }
}
