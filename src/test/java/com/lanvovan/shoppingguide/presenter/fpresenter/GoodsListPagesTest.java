/*
 * Robolectric tests that open IndexActivity on a bottom tab against the test API server and check
 * that each goods list loads its own goods. They cover the two 9块9 sub-tabs by price band, the
 * home first page, a category page after sorting, the current rush round, and a rush round
 * fragment built on its own. The start, page, list and goods lookups come from GoodsListTest, and
 * settle lets background requests return before each assertion.
 */
package com.lanvovan.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.AppTestSupport;
import com.lanvovan.shoppingguide.adapter.RecGoodsListAdapter;
import com.lanvovan.shoppingguide.adapter.holder.GoodsListLinearVH;
import com.lanvovan.shoppingguide.ui.activity.IndexActivity;
import com.lanvovan.shoppingguide.ui.fragment.RushBuyGoodsListFragment;
import com.lanvovan.shoppingguide.ui.widget.tablayout.RushTabItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lanvovan.shoppingguide.AppTestSupport.settle;
import static com.lanvovan.shoppingguide.presenter.fpresenter.GoodsListTest.goods;
import static com.lanvovan.shoppingguide.presenter.fpresenter.GoodsListTest.shown;
import static com.lanvovan.shoppingguide.presenter.fpresenter.GoodsListTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Each of the other goods lists shows its own goods (the shared paging rules are in GoodsListTest). */
@RunWith(RobolectricTestRunner.class)
public class GoodsListPagesTest {

    /**
     * The server is started once for the class, before any activity is built.
     */
    @BeforeClass
    public static void server() {
        AppTestSupport.startServer();
    }

    @Test
    public void twoTabsEachListTheirTagsGoods() {
        IndexActivity a = start(2);
        ViewGroup strip = (ViewGroup) ((ViewGroup) shown(a.getWindow().getDecorView(), R.id.custom_smart_text_tab)).getChildAt(0);
        // Walks the tabs from the second back to the first, so each one is reached by a change of
        // selection: a tap for tab 1, a pager swipe for tab 0.
        for (int i = 1; i >= 0; i--) {
            TextView title = (TextView) ((ViewGroup) strip.getChildAt(i)).getChildAt(0);
            assertEquals(a.getResources().getStringArray(R.array.nine_nine_tab_name)[i], title.getText().toString());
            // tap the second tab, then swipe back to the first
            if (i == 1) strip.getChildAt(1).performClick(); else ((ViewPager) shown(a.getWindow().getDecorView(), 0)).setCurrentItem(0);
            settle();
            // The selected tab's title must be drawn in this red.
            assertEquals(0xFFFF4E4E, title.getCurrentTextColor());
            // Eleven items are ten goods plus the footer row, so the goods checks run over
            // positions 0 to 9.
            assertEquals(11, goods(a).getItemCount());
            for (int j = 0; j < 10; j++) {
                double price = goods(a).getItem(j).getPrice();
                // Tab 0 holds goods priced up to 9.9, tab 1 goods above 9.9 up to 19.9.
                assertTrue(i == 0 ? price <= 9.9 : price > 9.9 && price <= 19.9);
            }
        }
    }

    @Test
    public void homeFirstPageListsNewArrivals() {
        RecGoodsListAdapter goods = goods(start(0));
        assertEquals(11, goods.getItemCount());
        for (int j = 0; j < 10; j++) {
            assertEquals(0, goods.getItem(j).getIs_new());
        }
    }

    @Test
    public void categoryPageListsItsGoodsAndSorts() {
        IndexActivity a = start(0);
        ViewGroup strip = (ViewGroup) ((ViewGroup) shown(a.getWindow().getDecorView(), R.id.custom_smart_text_tab)).getChildAt(0);
        // Tab 1 of the home strip is a category page, and its sort bar is found on that page.
        strip.getChildAt(1).performClick();
        settle();
        ViewGroup order = (ViewGroup) GoodsListTest.page(a).findViewById(R.id.order_view_today_category);
        // One tap on the fourth sort button, the price button, sorts by rising price;
        // GoodsListTest checks that a second tap reverses it.
        order.getChildAt(3).performClick();
        settle();
        RecGoodsListAdapter goods = goods(a);
        // Ten items are nine goods and the footer, so comparing j with j+1 for j below 8 covers
        // positions 0 to 8.
        assertEquals(10, goods.getItemCount());
        for (int j = 0; j < 8; j++) {
            assertTrue(goods.getItem(j).getTitle().startsWith("女装"));
            assertTrue(goods.getItem(j).getPrice() <= goods.getItem(j + 1).getPrice());
        }
    }

    @Test
    public void roundPageListsTheCurrentRound() {
        IndexActivity a = start(1);
        RecyclerView list = GoodsListTest.list(a);
        assertEquals(11, list.getAdapter().getItemCount());
        // Round page rows are bound by the linear holder, not the grid one.
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof GoodsListLinearVH);
        // round 3 (started 30 minutes ago) begins with goods 103, 108
        assertEquals("108", goods(a).getItem(1).getId());
    }

    @Test
    public void rushBuyListFromNewInstance() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RushTabItem tab = new RushTabItem();
        tab.setTitle("01:35");
        tab.setTabValue("1");
        // The tab value "1" selects the round whose goods the assertions below expect.
        RushBuyGoodsListFragment fragment = RushBuyGoodsListFragment.newInstance(tab);
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The visible hint is set as a pager does for its current page.
        fragment.setUserVisibleHint(true);
        settle();
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.swipe_target);
        RecGoodsListAdapter goods = (RecGoodsListAdapter) list.getAdapter();
        // round 1: goods 108, 137, 110 … (7)
        assertEquals(8, goods.getItemCount());
        assertEquals("137", goods.getItem(1).getId());
    }
}
