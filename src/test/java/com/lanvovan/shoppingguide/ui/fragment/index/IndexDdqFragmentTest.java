/*
 * Robolectric tests of home tab 1, whose rounds load from the local server into a pager and a
 * matching tab strip. A loading layout shows while the rounds load, and an error layout with a
 * reload button shows when the server is down. openTab returns before the rounds answer, so each
 * test can check the loading state and then settle. Tab selections are checked through the last
 * log message tagged StatAgent.
 */
package com.lanvovan.shoppingguide.ui.fragment.index;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.AppTestSupport;
import com.lanvovan.shoppingguide.ui.activity.IndexActivity;
import com.lanvovan.shoppingguide.ui.widget.HackyViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import stub.server.ShoppingApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqFragmentTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.startServer();
    }

    /** Opens the app and its rush-round tab, before the rounds answer. */
    private static IndexActivity openTab() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        AppTestSupport.settle();
        activity.switchTab(1);
        return activity;
    }

    /** The tab's own loading (1) or error (2) layout, beside its pager. */
    private static View state(int child) {
        // The loading and error layouts are taken by child index from the pager's parent.
        // Reordering that layout changes what state(1) and state(2) return.
        return ((ViewGroup) IndexDdqFragment.getViewPager().getParent()).getChildAt(child);
    }

    private static ViewGroup tabStrip(IndexActivity activity) {
        // The tabs are the children of the first child of custom_smart_text_tab_rush_hour.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab_rush_hour)).getChildAt(0);
    }

    private static String lastTabEvent() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("StatAgent");
        // Reads the newest StatAgent message. With nothing logged, get(-1) throws
        // IndexOutOfBoundsException.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void roundsBecomeTabsAndPages() {
        IndexActivity activity = openTab();
        assertEquals("整点限时抢-咚咚抢", ((TextView) activity.findViewById(R.id.tv_title_rush_buy)).getText().toString());
        // The loading layout is visible right after switchTab, before any settle.
        assertTrue(state(1).isShown());
        AppTestSupport.settle();
        assertFalse(state(1).isShown());
        HackyViewPager pager = IndexDdqFragment.getViewPager();
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, tabStrip(activity).getChildCount());
        // the third round has started last: it is the current one
        assertEquals(2, pager.getCurrentItem());
        ViewGroup current = (ViewGroup) tabStrip(activity).getChildAt(2);
        // Each tab's second child is its status label. The current round reads 抢购中, earlier rounds
        // read 已开抢, and later rounds read 即将开始.
        assertEquals("抢购中", ((TextView) current.getChildAt(1)).getText().toString());
        assertEquals("已开抢", ((TextView) ((ViewGroup) tabStrip(activity).getChildAt(0)).getChildAt(1)).getText().toString());
        assertEquals("即将开始", ((TextView) ((ViewGroup) tabStrip(activity).getChildAt(4)).getChildAt(1)).getText().toString());
        tabStrip(activity).getChildAt(4).performClick();
        assertEquals(4, pager.getCurrentItem());
        // The logged number is one-based: index 4 logs 5 and index 0 logs 1. Selecting through
        // setCurrentItem logs as well as clicking does.
        assertEquals("event: ddq_tab_select / 5", lastTabEvent());
        pager.setCurrentItem(0);
        assertEquals("event: ddq_tab_select / 1", lastTabEvent());
    }

    @Test
    public void standInDownShowsErrorThenReloads() {
        // The server is stopped before the tab opens, so the rounds request fails. The finally
        // block restarts the server even if an assertion fails.
        ShoppingApiServer.stop();
        try {
            IndexActivity activity = openTab();
            AppTestSupport.settle();
            assertFalse(state(1).isShown());
            assertTrue(state(2).isShown());
            ShoppingApiServer.start();
            state(2).findViewById(R.id.btn_error_reload).performClick();
            // Reload shows the loading layout again at once, before any answer arrives.
            assertTrue(state(1).isShown());
            AppTestSupport.settle();
            assertFalse(state(2).isShown());
            // After reloading, the strip holds all five rounds again.
            assertEquals(5, tabStrip(activity).getChildCount());
        } finally {
            ShoppingApiServer.start();
        }
    }
}
