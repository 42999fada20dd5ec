/*
 * Shows the editor's page in an AdvancedWebView. init wires page callbacks that toggle the
 * progress bar, refresh spinner and error layout, a chrome client that feeds progress, and the
 * reload button. loadPage opens the url from resources through ApiClient.resolveUrl, so the host
 * property redirects this page too. The back key walks the web history before the activity gets
 * it. init must run before loadPage, or the first load's callbacks are missed.
 */
package com.lanvovan.shoppingguide.presenter.fpresenter;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.net.ApiClient;
import com.lanvovan.shoppingguide.presenter.fpresenter.contract.EditorSayPresenter;
import com.lanvovan.shoppingguide.ui.fragment.view.WebPageView;

import im.delight.android.webview.AdvancedWebView;

/**
 * 小编说网页
 */
public class EditorSayPresenterImpl implements EditorSayPresenter {

    private final WebPageView view;
    //本次加载出错（出错后仍会回调onPageFinished）
    private boolean failed;

    public EditorSayPresenterImpl(WebPageView view) {
        this.view = view;
    }

    @Override
    public void init() {
        final AdvancedWebView webView = view.getWebView();
        webView.setListener(view.getHostActivity(), new AdvancedWebView.Listener() {
            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                // Each new load starts clean, so an earlier attempt's error does not keep the
                // error layout up.
                failed = false;
                view.getProgressBar().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(String url) {
                view.getProgressBar().setVisibility(View.GONE);
                view.getSwipeLayout().setRefreshing(false);
                // Hiding the layout only on a clean load keeps an error visible once the page
                // finishes.
                if (!failed) {
                    view.getErrorLayout().setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageError(int errorCode, String description, String failingUrl) {
                failed = true;
                view.getErrorLayout().setVisibility(View.VISIBLE);
            }

            @Override
            public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                            String contentDisposition, String userAgent) {
            }

            @Override
            public void onExternalPageRequest(String url) {
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView v, int newProgress) {
                // Progress from WebChromeClient, 0 to 100, goes straight to the bar.
                view.getProgressBar().setProgress(newProgress);
            }
        });
        //重新加载
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });
    }

    @Override
    public void loadPage() {
        String url = view.getHostActivity().getString(R.string.url_page_editor);
        view.getWebView().loadUrl(ApiClient.resolveUrl(url));
    }

    @Override
    public void refresh() {
        view.getWebView().reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //有上一页时返回上一页，否则交给Activity
        if (keyCode == KeyEvent.KEYCODE_BACK && view.getWebView().canGoBack()) {
            view.getWebView().goBack();
            return true;
        }
        // Returning false leaves the key to the activity.
        return false;
    }
}
