/*
 * Robolectric tests of home tab 3, whose two lists show goods already on sale and goods not yet
 * started, each row with its own countdown. setUp pauses Choreographer frames, and after that the
 * main looper moves only through idle and this file's settle. settle mixes looper time with real
 * sleeps so that background requests to the local server can return. Helpers reach the tab's views
 * through static fields on EveryRushFragment and EveryRushListReadyFragment1120, read row texts,
 * and turn a row's hour, minute and second fields into seconds. The tests cover the banner, both
 * lists, tab switching by tap and by swipe, pull to refresh, row taps, a server that answers only
 * empty lists, and a stopped server.
 */
package com.lanvovan.shoppingguide.ui.fragment.every;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.AppTestSupport;
import com.lanvovan.shoppingguide.ui.activity.IndexActivity;
import com.lanvovan.shoppingguide.ui.activity.WebViewActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.net.InetSocketAddress;
import java.time.Duration;

import stub.server.ShoppingApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// 手机常见屏高：列表首行完整显示时才可下拉刷新
@Config(qualifiers = "w360dp-h640dp")
@RunWith(RobolectricTestRunner.class)
public class EveryRushTest {

    /**
     * The controller is kept so that closingTheScreenStopsBothCountdowns can drive the activity
     * through pause, stop and destroy.
     */
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    // 倒计时每10ms请求布局；帧若自动推进时钟，一次idle会跑到倒计时结束。时间只由idleFor推进
    @Before
    public void setUp() {
        AppTestSupport.startServer();
        ShadowChoreographer.setPaused(true);
    }

    private static void idle(long ms) {
        // idleFor runs main-looper tasks that fall due within ms and advances the clock by exactly
        // that amount. So idle(2000) moves every countdown by two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // 等后台请求回来，其间帧照常运行
    private static void settle() {
        // Thirty rounds of 20 ms looper time and 30 ms real sleep give about 600 ms of simulated
        // time and 900 ms of wall time. Countdowns therefore move during a settle.
        for (int i = 0; i < 30; i++) {
            idle(20);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked, so the helper and its callers need no throws
                // clause.
                throw new RuntimeException(e);
            }
        }
    }

    private void openTab() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        settle();
        // switchTab(3) runs only after a settle, once the home screen's first requests have had
        // time to answer.
        activity.switchTab(3);
        settle();
    }

    private static View find(int id) {
        // Header views are found under the static swipeLayout, so the lookup works without going
        // through the activity.
        return EveryRushFragment.swipeLayout.findViewById(id);
    }

    private static RecyclerView list(int page) {
        // Page 0's list is the swipe_target inside the pager. Any other page number returns the
        // ready fragment's static recyclerView.
        return page == 0 ? (RecyclerView) EveryRushFragment.viewPager.findViewById(R.id.swipe_target)
                : EveryRushListReadyFragment1120.recyclerView;
    }

    private static String text(int page, int row, int id) {
        return text(list(page).getChildAt(row), id);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // 首行倒计时的总秒数
    private static int countdown(int page) {
        return countdown(list(page).getChildAt(0));
    }

    private static int countdown(View row) {
        // For example, 01:02:03 gives 3600 + 120 + 3 = 3723 seconds. A field that is not an
        // integer throws NumberFormatException.
        return Integer.parseInt(text(row, R.id.item_countdown_view_tv_hour)) * 3600
                + Integer.parseInt(text(row, R.id.item_countdown_view_tv_minute)) * 60
                + Integer.parseInt(text(row, R.id.item_countdown_view_tv_second));
    }

    private void assertTab(int page) {
        assertEquals(page, EveryRushFragment.viewPager.getCurrentItem());
        int selected = activity.getResources().getColor(R.color.color_tab_every_top_selected);
        // The selected colour must sit on exactly the title that matches the pager's current item,
        // and the other title must lack it.
        assertEquals(page == 0, ((TextView) find(R.id.tv_rushing_title)).getCurrentTextColor() == selected);
        assertEquals(page == 1, ((TextView) find(R.id.tv_to_rush_title)).getCurrentTextColor() == selected);
    }

    // 列表滑回顶部后下拉刷新，回答后刷新圈停止
    private static void pull(int page) {
        // setPage picks the list, and the idle lets the page change finish before scrolling.
        EveryRushFragment.setPage(page);
        idle(1000);
        // Scrolling down and back up leaves the list at its top, the position where pull-down
        // refresh is allowed.
        list(page).scrollBy(0, 50);
        list(page).scrollBy(0, -50);
        // Refresh is started directly on the layout rather than by touch. The settle that follows
        // must let the answer arrive and turn the spinner off.
        EveryRushFragment.swipeLayout.setRefreshing(true);
        assertTrue(EveryRushFragment.swipeLayout.isRefreshing());
        settle();
        assertFalse(EveryRushFragment.swipeLayout.isRefreshing());
    }

    @Test
    public void opensWithBannerAndTwoTabs() {
        openTab();
        // The banner's drawable is a GlideBitmapDrawable once Glide has loaded the image.
        assertTrue(((ImageView) find(R.id.iv_every_rushing_banner)).getDrawable() instanceof GlideBitmapDrawable);
        assertTrue(find(R.id.linear_rushing_base).isShown() && find(R.id.linear_to_rush_base).isShown());
        assertTab(0);
    }

    @Test
    public void rushingListShowsStartedGoodsCountingDown() {
        openTab();
        assertEquals(5, list(0).getChildCount()); // 4件已开抢 + 底部
        assertEquals("厨房纸巾6卷", text(0, 0, R.id.item_tv_every_rush_goods_name));
        assertEquals("9.9", text(0, 0, R.id.item_tv_every_rush_goods_price));
        assertEquals("14449", text(0, 0, R.id.item_tv_every_rush_goods_sold_volume));
        assertEquals("满99减10", text(0, 0, R.id.item_tv_every_rush_goods_tag3));
        assertEquals(View.VISIBLE, list(0).getChildAt(1).findViewById(R.id.item_img_every_rush_goods_tag1).getVisibility());
        // The first idle lets the countdown start. Two more seconds of looper time must then lower
        // the total by exactly 2, for example from 3723 to 3721.
        idle(1000);
        int before = countdown(0);
        idle(2000);
        assertEquals(before - 2, countdown(0));
    }

    @Test
    public void readyListShowsGoodsNotStarted() {
        openTab();
        find(R.id.linear_to_rush_base).performClick();
        idle(1000);
        assertEquals("牙膏三支装", text(1, 0, R.id.item_tv_every_rush_goods_name));
        assertEquals("距开始还有", text(1, 0, R.id.item_tv_count_remind));
        assertTrue(list(1).getChildAt(0).findViewById(R.id.item_tv_count_remind).isShown());
        int before = countdown(1);
        // The first ready row must start within 30 minutes, so its countdown lies between 1 and
        // 1800 seconds.
        assertTrue(before > 0 && before <= 30 * 60);
        idle(2000);
        assertEquals(before - 2, countdown(1));
    }

    @Test
    public void tapAndSwipeSwitchTheList() {
        openTab();
        find(R.id.linear_to_rush_base).performClick();
        idle(1000);
        assertTab(1);
        // The swipe is four events sharing one downTime, 20 ms apart: down at x 20, moves to 120
        // and 220, and up at 320. This 300 px rightward drag must bring page 0 back.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            EveryRushFragment.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, 20 + 100 * i, 100, 0));
        }
        idle(1000);
        assertTab(0);
    }

    @Test
    public void closingTheScreenStopsBothCountdowns() {
        openTab();
        find(R.id.linear_to_rush_base).performClick();
        idle(1000);
        // The row views are held before destroy so that their text can still be read afterwards.
        View rushing = list(0).getChildAt(0);
        View ready = list(1).getChildAt(0);
        int[] before = {countdown(rushing), countdown(ready)};
        controller.pause().stop().destroy();
        idle(2000);
        // After destroy, two seconds of idle must leave both totals unchanged.
        assertEquals(before[0], countdown(rushing));
        assertEquals(before[1], countdown(ready));
    }

    @Test
    public void emptyRushingListSwitchesToReady() throws Exception {
        // 只回答空列表的服务
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same body: status 0 with an empty data array. Binding to port 0 lets
        // the system choose a free port.
        empty.createContext("/", x -> {
            byte[] body = "{\"status\":0,\"msg\":\"\",\"data\":[]}".getBytes("UTF-8");
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        empty.start();
        // The current host is saved so the finally block can restore it even if an assertion
        // fails. The activity is first built and settled against the normal server.
        String host = System.getProperty(ShoppingApiServer.HOST_PROPERTY);
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        settle();
        try {
            // The host is swapped only after the home screen has settled, so only the tab's
            // requests go to the empty server.
            System.setProperty(ShoppingApiServer.HOST_PROPERTY, "http://127.0.0.1:" + empty.getAddress().getPort());
            activity.switchTab(3);
            settle();
            // An empty list of started goods makes the tab select the ready list.
            assertTab(1);
        } finally {
            System.setProperty(ShoppingApiServer.HOST_PROPERTY, host);
            empty.stop(0);
        }
    }

    @Test
    public void pullToRefreshReloadsTheShownList() {
        openTab();
        for (int page = 0; page < 2; page++) {
            pull(page);
            // After refresh there are five rows again, the same count as on first load: four goods
            // plus the footer.
            assertEquals(5, list(page).getChildCount());
        }
    }

    @Test
    public void tappingRushingRowOpensGoodsPage() {
        openTab();
        list(0).getChildAt(0).performClick();
        settle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The goods page URL ends with /page/goods/201.html.
        assertTrue(intent.getStringExtra(WebViewActivity.EXTRA_URL).endsWith("/page/goods/201.html"));
    }

    @Test
    public void tappingReadyRowDoesNothing() {
        openTab();
        find(R.id.linear_to_rush_base).performClick();
        idle(1000);
        list(1).getChildAt(0).performClick();
        settle();
        // The tap starts no activity, and the tab stays on the ready list.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTab(1);
    }

    @Test
    public void standInDownKeepsListsAndStopsSpinner() {
        openTab();
        try {
            // With the server stopped, each refresh must keep the five rows and still stop the
            // spinner. The finally block restarts the server for the tests that follow.
            ShoppingApiServer.stop();
            for (int page = 0; page < 2; page++) {
                pull(page);
                assertEquals(5, list(page).getChildCount());
            }
        } finally {
            ShoppingApiServer.start();
        }
    }
}
