/*
 * Robolectric tests of home tab 5, the personal screen. Before each test a 3 MB file is written
 * into a pages folder under the cache directory, and then the tab is opened. The tests check the
 * version and cache size, clearing the cache, the share chooser, the update check against the
 * local server, and the rows that open WebViewActivity on resolved page URLs.
 */
package com.lanvovan.shoppingguide.ui.fragment.index;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.AppTestSupport;
import com.lanvovan.shoppingguide.net.ApiClient;
import com.lanvovan.shoppingguide.ui.activity.IndexActivity;
import com.lanvovan.shoppingguide.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalFragmentTest {

    private IndexActivity activity;

    @BeforeClass
    public static void server() {
        AppTestSupport.startServer();
    }

    @Before
    public void start() throws Exception {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        AppTestSupport.settle();
        // 3MB 的缓存文件
        File dir = new File(activity.getCacheDir(), "pages");
        // mkdirs is called whether or not the folder already exists. setLength then extends the
        // file to 3 * 1024 * 1024 = 3145728 bytes, which the tab shows as 3.0MB.
        dir.mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(new File(dir, "page.bin"), "rw")) {
            file.setLength(3 * 1024 * 1024);
        }
        // The tab is opened only after the file exists, so its first cache-size reading includes
        // the file.
        activity.switchTab(5);
    }

    @Test
    public void openingTheTabShowsVersionAndCacheSize() {
        assertEquals("1.0", text(R.id.tv_personal_version_name));
        assertEquals("3.0MB", text(R.id.tv_personal_cache_size));
    }

    @Test
    public void clearCacheEmptiesTheCache() {
        activity.findViewById(R.id.linear_personal_clear_cache).performClick();
        // Clearing empties the cache directory, pages folder included, and the label drops to
        // 0.0KB.
        assertEquals(0, activity.getCacheDir().listFiles().length);
        assertEquals("0.0KB", text(R.id.tv_personal_cache_size));
    }

    @Test
    public void shareOpensTheChooser() {
        activity.findViewById(R.id.linear_personal_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT, and that intent's text must
        // contain the app name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.app_name)));
    }

    @Test
    public void checkUpdateOffersNewerVersionElseSaysNewest() {
        activity.findViewById(R.id.linear_personal_update).performClick();
        AppTestSupport.settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog's title names version 1.1.0, and its message mentions 浏览记录.
        assertTrue(shadowOf(dialog).getTitle().toString().contains("1.1.0"));
        assertTrue(shadowOf(dialog).getMessage().toString().contains("浏览记录"));
        dialog.dismiss();
        // 本机已是版本 2
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
        activity.findViewById(R.id.linear_personal_update).performClick();
        AppTestSupport.settle();
        assertEquals("已是最新版本", text(R.id.tv_personal_version_name_notification));
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void personalAndShoppingRowsOpenTheirPages() {
        int[] rows = {R.id.linear_personal_suggestion, R.id.linear_personal_service, R.id.linear_personal_about_us,
                R.id.linear_to_myorder, R.id.linear_to_mycar, R.id.linear_to_logistics, R.id.linear_to_after_sale};
        // pages[i] names the page that rows[i] opens, so the two arrays must keep the same length
        // and order.
        String[] pages = {"suggestion", "service", "about", "orders", "cart", "logistics", "after_sale"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            // Each expected URL is passed through ApiClient.resolveUrl, so every row must start
            // WebViewActivity with an already resolved address.
            assertEquals(ApiClient.resolveUrl("http://api.shopping.example/page/" + pages[i] + ".html"),
                    intent.getStringExtra(WebViewActivity.EXTRA_URL));
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
