/*
 * Robolectric tests of home tab 4, a WebView inside a SwipeToLoadLayout. Before each test the tab
 * is opened, and its WebView and the WebViewClient the fragment installed are taken through
 * Robolectric's shadow. Tests then call onPageStarted, onPageFinished and onReceivedError directly
 * instead of loading real pages. They check the loaded URL, the progress bar, pull to refresh,
 * Back through the page history, and the error layout with its reload button.
 */
package com.lanvovan.shoppingguide.ui.fragment.index;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.AppTestSupport;
import com.lanvovan.shoppingguide.net.ApiClient;
import com.lanvovan.shoppingguide.ui.activity.IndexActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexEditorSayFragmentTest {

    private static final String EDITOR = "http://api.shopping.example/page/editor.html";

    private IndexActivity activity;
    private View tab;
    private WebView webView;
    private WebViewClient client;

    @BeforeClass
    public static void server() {
        AppTestSupport.startServer();
    }

    @Before
    public void openTab() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        AppTestSupport.settle();
        activity.switchTab(4);
        // The title's parent serves as the tab's root, and the WebView and the other views are
        // looked up under it.
        tab = (View) activity.findViewById(R.id.index_editor_tv_title).getParent();
        webView = (WebView) tab.findViewById(R.id.swipe_target);
        client = shadowOf(webView).getWebViewClient();
    }

    @Test
    public void openingTheTabLoadsTheEditorPage() {
        String url = ApiClient.resolveUrl(EDITOR);
        assertTrue(url.startsWith("http://127.0.0.1:"));
        // The WebView must have loaded the resolved URL, not the raw address.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        View progress = tab.findViewById(R.id.progress_webview_editor_say);
        // Calling onPageStarted by hand must show the progress bar, and calling onPageFinished
        // must set it to GONE.
        client.onPageStarted(webView, url, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onPageFinished(webView, url);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void pullToRefreshReloadsAndStopsTheSpinner() {
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) tab.findViewById(R.id.swipeToLoadLayout);
        // 在页面顶部下拉
        long t = SystemClock.uptimeMillis();
        // The drag uses three events at x 100, 50 ms apart: down at y 20, a move to 120, and up at
        // 220, a 200 px downward pull.
        float[] ys = {20, 120, 220};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0));
        }
        assertTrue(swipe.isRefreshing());
        // Refresh reloads the WebView once. Only onPageFinished turns the spinner off.
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        client.onPageFinished(webView, webView.getUrl());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void backGoesBackThroughThePageThenToTheActivity() {
        ShadowWebView shadow = shadowOf(webView);
        // 打开页面后点击页内链接
        shadow.pushEntryToHistory(ApiClient.resolveUrl(EDITOR));
        // Two history entries give the WebView one step back. The first Back therefore goes back
        // within the page, and the second reaches the activity.
        shadow.pushEntryToHistory(ApiClient.resolveUrl("http://api.shopping.example/page/editor2.html"));
        pressBack();
        assertEquals(1, shadow.getGoBackInvocations());
        // After goBack, the original URL is the first entry that was pushed.
        assertEquals(ApiClient.resolveUrl(EDITOR), webView.getOriginalUrl());
        assertFalse(activity.isFinishing());
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedPageShowsTheErrorLayoutAndReloads() {
        String url = ApiClient.resolveUrl(EDITOR);
        View error = tab.findViewById(R.id.linear_error_reload);
        client.onPageStarted(webView, url, null);
        // An error reported between started and finished must leave the error layout visible once
        // the page finishes.
        client.onReceivedError(webView, WebViewClient.ERROR_CONNECT, "down", url);
        client.onPageFinished(webView, url);
        assertEquals(View.VISIBLE, error.getVisibility());
        tab.findViewById(R.id.btn_error_reload).performClick();
        // The reload button reloads the WebView once. A later start and finish without an error
        // hides the error layout again.
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        client.onPageStarted(webView, url, null);
        client.onPageFinished(webView, url);
        assertEquals(View.GONE, error.getVisibility());
    }

    private void pressBack() {
        // Back is sent as a down/up pair through dispatchKeyEvent.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
