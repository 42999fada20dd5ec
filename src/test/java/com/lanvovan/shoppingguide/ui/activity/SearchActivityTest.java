/*
 * Robolectric tests of the search screen, reached the way a user reaches it: a click on the home
 * screen's search entry, whose started intent is used to build SearchActivity. Helpers find views
 * inside the activity's fragments by page index, set text, click, and read the labels of a tag
 * flow layout, calling settle after each action. Keyword history is seeded through KeywordPrefs
 * before the screen opens. The tests then check the hot, category and history tags, suggestions,
 * results, the two tabs and the clipboard case.
 */
package com.lanvovan.shoppingguide.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.AppTestSupport;
import com.lanvovan.shoppingguide.data.prefs.KeywordPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lanvovan.shoppingguide.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private SearchActivity activity;

    @BeforeClass
    public static void server() {
        AppTestSupport.startServer();
    }

    // 从首页Tab的搜索入口打开搜索
    private void open(String... history) {
        // History is written before the search entry is clicked, so the search screen finds it
        // when it opens.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        for (String keyword : history) {
            KeywordPrefs.addHistory(index, keyword);
        }
        settle();
        index.findViewById(R.id.linear_title_search_rec).performClick();
        // getNextStartedActivity returns the intent that the search-entry click started, so
        // SearchActivity is built with whatever extras the home screen put in it.
        activity = Robolectric.buildActivity(SearchActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
        settle();
    }

    private View find(int page, int id) {
        // Pages are taken by their position in the fragment manager's list, so page 0 and page 1
        // depend on the order in which the fragments were added.
        return activity.getFragmentManager().getFragments().get(page).getView().findViewById(id);
    }

    private void type(int page, String text) {
        ((EditText) find(page, R.id.edt_search_keyword)).setText(text);
        settle();
    }

    private void click(int page, int id) {
        find(page, id).performClick();
        settle();
    }

    private List<String> texts(int id) {
        // Every child of the flow layout is cast to TextView. An empty layout gives an empty list.
        ViewGroup tags = (ViewGroup) find(0, id);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            texts.add(((TextView) tags.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void openingShowsHotCategoryAndHistoryTags() {
        open("坚果", "卫衣");
        assertEquals(8, texts(R.id.flowlayout_search_hot).size());
        assertEquals(Arrays.asList("女装", "男装", "美食", "居家", "数码"), texts(R.id.flowlayout_search_category));
        // History is listed newest first: 卫衣 was added after 坚果, so it comes first.
        assertEquals(Arrays.asList("卫衣", "坚果"), texts(R.id.flowlayout_search_history));
    }

    @Test
    public void typingShowsSuggestionsAndClearingHidesThem() {
        open();
        type(0, "耳");
        ListView list = (ListView) find(0, R.id.list_relative_search_word);
        assertTrue(list.isShown());
        // One typed character, 耳, is enough to show the suggestion list, whose first item is 蓝牙耳机.
        // Setting the text back to empty hides the list.
        assertEquals("蓝牙耳机", list.getItemAtPosition(0));
        type(0, "");
        assertFalse(list.isShown());
    }

    @Test
    public void searchingSavesHistoryAndShowsGoods() {
        open();
        RecyclerView results = (RecyclerView) find(0, R.id.recycler_search_dtk_result);
        click(0, R.id.linear_right_icon_search);
        // Searching with an empty box shows no results.
        assertFalse(results.isShown());
        ((ViewGroup) find(0, R.id.flowlayout_search_hot)).getChildAt(6).performClick();
        settle();
        // The hot tag at index 6, the seventh tag, searches for 螺蛳粉 and fills the adapter with two
        // items. The first row is named 美食 螺蛳粉.
        assertEquals(2, results.getAdapter().getItemCount());
        assertEquals("美食 螺蛳粉", ((TextView) results.findViewById(R.id.item_recycler_goods_name)).getText());
        type(0, "耳");
        ((ListView) find(0, R.id.list_relative_search_word)).performItemClick(null, 0, 0);
        settle();
        // Picking suggestion 0 searches for it. History then lists the newest search first: 蓝牙耳机,
        // then 螺蛳粉.
        assertEquals("数码 蓝牙耳机", ((TextView) results.findViewById(R.id.item_recycler_goods_name)).getText());
        assertEquals(Arrays.asList("蓝牙耳机", "螺蛳粉"), texts(R.id.flowlayout_search_history));
        results.getChildAt(0).performClick();
        settle();
        // Tapping the first result row starts WebViewActivity.
        assertEquals(WebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        type(0, "无此商品");
        click(0, R.id.linear_right_icon_search);
        // A keyword with no matching goods still leaves one item in the adapter.
        assertEquals(1, results.getAdapter().getItemCount());
    }

    @Test
    public void clearHistoryEmptiesHistoryTags() {
        open("坚果");
        // Clearing empties both the visible history tags and the list stored in KeywordPrefs.
        click(0, R.id.linear_clear_history);
        assertEquals(0, texts(R.id.flowlayout_search_history).size());
        assertTrue(KeywordPrefs.getHistory(activity).isEmpty());
    }

    @Test
    public void tabsShowEachPageAndBackCloses() {
        open();
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.linear_search_tabs);
        tabs.getChildAt(1).performClick();
        settle();
        // Selecting tab 1 hides page 0's history scroll view.
        assertFalse(find(0, R.id.search_history_scrollview).isShown());
        type(1, "保温杯");
        click(1, R.id.linear_right_icon_search_all);
        assertEquals(2, ((RecyclerView) find(1, R.id.recycler_search_all_result)).getAdapter().getItemCount());
        tabs.getChildAt(0).performClick();
        // Back on page 0, the results of page 1 are no longer shown.
        assertFalse(find(1, R.id.recycler_search_all_result).isShown());
        // 重新可见时刷新历史
        assertEquals(Arrays.asList("保温杯"), texts(R.id.flowlayout_search_history));
        // The left back button finishes the activity.
        click(0, R.id.linear_left_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clipboardOfferFailsOnItsHiddenColour() {
        open();
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "保温杯"));
        // With text on the clipboard, clicking tab 1 is expected to throw
        // StringIndexOutOfBoundsException, which the catch accepts. fail is reached only if the
        // click returns normally.
        try {
            ((ViewGroup) activity.findViewById(R.id.linear_search_tabs)).getChildAt(1).performClick();
            fail();
        } catch (StringIndexOutOfBoundsException e) {
            // Color.parseColor("")
        }
        // The stored last keyword stays empty after the click has thrown.
        assertEquals("", KeywordPrefs.getLastKeyword(activity));
    }
}
