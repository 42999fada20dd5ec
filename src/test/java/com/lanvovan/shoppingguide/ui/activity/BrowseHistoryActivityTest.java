/*
 * Robolectric tests of the footprint screen, filled through WebViewLauncher.openGoods as a goods
 * tap would fill it. Each test builds a fresh IndexActivity against the test API server. open
 * records one goods and checks that the web page screen started; openFootprint reaches the browse
 * history from bottom tab 5 and builds that screen from the started intent. The main test checks
 * newest-first order, ended goods flagged by their end time, and clearing them.
 */
package com.lanvovan.shoppingguide.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.AppTestSupport;
import com.lanvovan.shoppingguide.model.GoodsNormalBean;
import com.lanvovan.shoppingguide.util.web.WebViewLauncher;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseHistoryActivityTest {

    private IndexActivity activity;

    @BeforeClass
    public static void server() {
        AppTestSupport.startServer();
    }

    @Before
    public void start() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        AppTestSupport.settle();
    }

    @Test
    public void footprintListsOpenedGoodsNewestFirstAndClearsEnded() {
        // End times are epoch seconds: 3600 ahead is still running, 60 behind has ended.
        long now = System.currentTimeMillis() / 1000L;
        open("101", "连衣裙", now + 3600);
        open("102", "针织开衫", now - 60);
        open("103", "阔腿裤", now + 3600);
        open("101", "连衣裙", now + 3600);
        RecyclerView list = openFootprint();
        // Four opens give four rows, newest first, so the second visit of 101 heads the list.
        assertEquals(4, list.getChildCount());
        assertEquals("连衣裙", text(list.getChildAt(0), R.id.item_recycler_goods_name));
        // Price, coupon and sales come from the fields the open helper sets: 19.9, 5 and 1234.
        assertEquals("19.9", text(list.getChildAt(0), R.id.item_recycler_goods_price1));
        assertEquals("5", text(list.getChildAt(0), R.id.item_recycler_goods_price_coupon));
        assertEquals("1234", text(list.getChildAt(0), R.id.item_recycler_goods_volume));
        assertEquals("阔腿裤", text(list.getChildAt(1), R.id.item_recycler_goods_name));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.item_linear_status_failure).getVisibility());
        assertEquals("针织开衫", text(list.getChildAt(2), R.id.item_recycler_goods_name));
        // Only 102, whose end time has passed, shows the ended status.
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.item_linear_status_failure).getVisibility());

        // After clearing, three rows remain, 阔腿裤 keeps its place, and the third child is hidden.
        list.getChildAt(3).findViewById(R.id.item_browse_btn_clear_failure).performClick();
        assertEquals(3, list.getChildCount());
        assertEquals("阔腿裤", text(list.getChildAt(1), R.id.item_recycler_goods_name));
        assertEquals(View.GONE, list.getChildAt(2).getVisibility());
    }

    @Test
    public void noRecordsShowsAnEmptyList() {
        // Nothing is opened in this test, so the history has no rows.
        assertEquals(0, openFootprint().getChildCount());
    }

    // 从商品列表打开商品的同一路径
    private void open(String id, String title, long endTime) {
        GoodsNormalBean goods = new GoodsNormalBean();
        goods.setId(id);
        goods.setTitle(title);
        goods.setImage("/img/goods" + id + ".png");
        goods.setPrice(19.9);
        goods.setCoupon_value(5);
        goods.setSell_num("1234");
        goods.setEnd_time(endTime);
        // Runs the same request and record path as a tap; settle lets the reply arrive, so the
        // record is saved before the started activity is checked.
        WebViewLauncher.openGoods(activity, goods);
        AppTestSupport.settle();
        assertEquals(WebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private RecyclerView openFootprint() {
        activity.switchTab(5);
        activity.findViewById(R.id.linear_personal_foot).performClick();
        // The click only starts an intent, which Robolectric records, so the history screen is
        // built from that intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        BrowseHistoryActivity history = Robolectric.buildActivity(BrowseHistoryActivity.class, intent).setup().get();
        return (RecyclerView) history.findViewById(R.id.recycler_browse_goods);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
