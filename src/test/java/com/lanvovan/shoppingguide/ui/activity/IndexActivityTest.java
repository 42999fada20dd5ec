/*
 * Robolectric tests of the home activity's six bottom tabs, run against a local HTTP server that
 * is started once per class through AppTestSupport. Each test builds a fresh IndexActivity and
 * calls AppTestSupport.settle. It then drives the activity through clicks, switchTab or key
 * events. Finally it checks which views are shown, whether the activity is finishing, or the
 * static fields that the tab fragments hold.
 */
package com.lanvovan.shoppingguide.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.AppTestSupport;
import com.lanvovan.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.lanvovan.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    // A view that only each tab's own layout holds
    private static final int[] TAB_VIEWS = {R.id.linear_title_search_rec, R.id.tv_title_rush_buy,
            R.id.order_view_nine_nine_list, R.id.vp_every_rushing, R.id.index_editor_tv_title,
            R.id.linear_personal_clear_cache};

    @BeforeClass
    public static void server() {
        AppTestSupport.startServer();
    }

    @Test
    public void bottomTabsShowEachTopScreen() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        AppTestSupport.settle();
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.linear_index_tabs);
        // The child count and both loop bounds are all six, matching the length of TAB_VIEWS.
        // Adding a tab means changing all of them.
        assertEquals(6, tabs.getChildCount());
        for (int i = 0; i < 6; i++) {
            tabs.getChildAt(i).performClick();
            AppTestSupport.settle();
            assertTrue(tabs.getChildAt(i).isSelected());
            for (int j = 0; j < 6; j++) {
                View view = activity.findViewById(TAB_VIEWS[j]);
                // A view counts as shown only if it is found and isShown is true, so a missing
                // view and a hidden view both count as not shown. For example, after clicking tab
                // 2 only order_view_nine_nine_list may be shown.
                assertEquals("tab " + i + " view " + j, i == j, view != null && view.isShown());
            }
        }
    }

    @Test
    public void backGoesToTheShownTabFirst() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        AppTestSupport.settle();
        // The rush-round tab takes every key but Back; Back is left to the activity.
        activity.switchTab(1);
        // A true result from onKeyDown for Menu shows the tab consumed that key. Back is then sent
        // as a down/up pair through dispatchKeyEvent, and that pair must finish the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        // pendingPushSwitch is static, so its value outlives any single activity. After Back it
        // must be false.
        assertFalse(IndexActivity.pendingPushSwitch);
    }

    @Test
    public void closingReleasesTheTabsStaticViews() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        AppTestSupport.settle();
        controller.get().switchTab(1);
        AppTestSupport.settle();
        controller.pause().stop().destroy();
        // These fields are static and would outlive the activity, so each must be null once
        // destroy has run.
        assertNull(IndexTodayNewsFragment.viewPager);
        assertNull(IndexTodayNewsFragment.getViewCutLine());
        assertNull(IndexDdqFragment.getViewPager());
    }
}
