/*
 * Drives the home screen IndexActivity in Robolectric against the local ShoppingApiServer and
 * checks its header: the hot-search text, the six-tab strip kept in step with the pager, the
 * category pop-up grid, the search entry, the floating ad, page switches from push extras, and the
 * error layout with its reload button. Each test opens a fresh activity through open, which runs
 * the lifecycle and then AppTestSupport.settle before any view is read. The view helpers find
 * views by id and by child index, so they depend on how the layout is nested. The server is
 * started once for the whole class, so the test that stops it must start it again in its finally
 * block.
 */
package com.lanvovan.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.AppTestSupport;
import com.lanvovan.shoppingguide.ui.activity.IndexActivity;
import com.lanvovan.shoppingguide.ui.activity.SearchActivity;
import com.lanvovan.shoppingguide.ui.activity.WebViewActivity;
import com.lanvovan.shoppingguide.ui.widget.HackyViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stub.server.ShoppingApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexTodayNewsFragmentTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.startServer();
    }

    private static IndexActivity open(Intent intent) {
        // setup() takes the activity through create, start, resume and visible; settle is then
        // called, as after the reload click further down, before any assertion reads a view.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        AppTestSupport.settle();
        return activity;
    }

    private static HackyViewPager pager(IndexActivity activity) {
        return (HackyViewPager) activity.findViewById(R.id.viewpager);
    }

    private static ViewGroup tabStrip(IndexActivity activity) {
        // The first child of the tab view holds one cell per tab, and the tests expect six of
        // them.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
    }

    private static int color(IndexActivity activity, int i) {
        return tab(activity, i).getCurrentTextColor();
    }

    private static TextView tab(IndexActivity activity, int i) {
        // Each tab cell is a ViewGroup whose first child is the TextView, so clicks go to the cell
        // (the TextView's parent), not to the text.
        return (TextView) ((ViewGroup) tabStrip(activity).getChildAt(i)).getChildAt(0);
    }

    private static String hotText(IndexActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title_today_hot_search_desc)).getText().toString();
    }

    private static boolean popShown(IndexActivity activity) {
        // Lets one second of main-looper time pass, so work posted with a delay of up to that
        // long, such as a show or hide, has run before isShown is read; isShown is also false when
        // any ancestor is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.findViewById(R.id.layout_today_pop).isShown();
    }

    @Test
    public void headerTabsPagesAndFloatAd() {
        IndexActivity activity = open(null);
        assertEquals("连衣裙", hotText(activity));
        HackyViewPager pager = pager(activity);
        assertEquals(6, tabStrip(activity).getChildCount());
        assertEquals("上新", tab(activity, 0).getText().toString());
        ((View) tab(activity, 2).getParent()).performClick();
        assertEquals(2, pager.getCurrentItem());
        // The selected tab has its own text color, so tab 0 and tab 2 must differ once tab 2 is
        // clicked.
        assertNotEquals(color(activity, 0), color(activity, 2));
        pager.setCurrentItem(4);
        // Moving the pager directly, not through a click, must still restyle the strip: tab 2 goes
        // back to the unselected color that tab 0 has, and tab 4 takes the selected color.
        assertEquals(color(activity, 2), color(activity, 0));
        assertNotEquals(color(activity, 0), color(activity, 4));
        View ad = activity.findViewById(R.id.drag_float_view_index_ad);
        assertTrue(ad.isShown());
        ad.performClick();
        // getNextStartedActivity hands back the intent the ad click started, and its EXTRA_URL
        // must end with the ad page path.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertTrue(web.getStringExtra(WebViewActivity.EXTRA_URL).endsWith("/page/float_ad.html"));
    }

    @Test
    public void categoryPopSwitchesPageAndCloses() {
        IndexActivity activity = open(null);
        View arrow = activity.findViewById(R.id.linear_today_deploy);
        arrow.performClick();
        assertTrue(popShown(activity));
        GridView grid = (GridView) activity.findViewById(R.id.grid_today_deploy_pop);
        assertEquals("居家", grid.getAdapter().getItem(4));
        // Clicks the fifth grid cell (position 4, id 4). The pop-up must close and the pager must
        // move to page 4, so grid cells map one to one onto pages.
        grid.performItemClick(null, 4, 4);
        assertFalse(popShown(activity));
        assertEquals(4, pager(activity).getCurrentItem());
        arrow.performClick();
        assertTrue(popShown(activity));
        activity.findViewById(R.id.view_pop_close).performClick();
        assertFalse(popShown(activity));
        arrow.performClick();
        assertTrue(popShown(activity));
        // A true result means the back key was used up by closing the pop-up, not passed on to
        // leave the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(popShown(activity));
    }

    @Test
    public void searchEntryOpensSearch() {
        IndexActivity activity = open(null);
        activity.findViewById(R.id.linear_title_search_rec).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushedCategoryOpensItsPage() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class,
                new Intent().putExtra(IndexActivity.EXTRA_PUSH_CID, "4")).setup();
        AppTestSupport.settle();
        assertEquals(4, pager(controller.get()).getCurrentItem());
        // The activity is opened with push category "4", lands on page 4, and the static
        // pendingPushSwitch flag is expected to be cleared once the switch has been made.
        assertFalse(IndexActivity.pendingPushSwitch);
        // a push while the app is open switches at once
        controller.newIntent(new Intent().putExtra(IndexActivity.EXTRA_PUSH_CID, "1"));
        // Read straight after newIntent with no settle, so the switch is expected to happen
        // synchronously.
        assertEquals(1, pager(controller.get()).getCurrentItem());
    }

    @Test
    public void standInDownShowsErrorThenReloads() {
        // The server is stopped before the activity opens, so the first home load fails and the
        // error layout shows.
        ShoppingApiServer.stop();
        try {
            IndexActivity activity = open(null);
            // the home's own error layout, beside the pager (its pages have their own)
            View error = ((ViewGroup) pager(activity).getParent()).getChildAt(2);
            assertTrue(error.isShown());
            // The server must be running again before reload is clicked, or the retry would fail
            // and the error layout would stay.
            ShoppingApiServer.start();
            error.findViewById(R.id.btn_error_reload).performClick();
            AppTestSupport.settle();
            assertFalse(error.isShown());
            // After a successful reload the adapter must hold six pages, one for each tab of the
            // strip.
            assertEquals(6, pager(activity).getAdapter().getCount());
            assertEquals("连衣裙", hotText(activity));
        } finally {
            // The server is restarted even when an assertion throws, because every other test in
            // the class needs it running.
            ShoppingApiServer.start();
        }
    }
}
