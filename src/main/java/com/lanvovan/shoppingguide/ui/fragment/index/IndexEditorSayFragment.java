/*
 * Shows a web page in an AdvancedWebView inside a SwipeToLoadLayout, with a title, progress bar
 * and error and reload views that it exposes through WebPageView to an EditorSayPresenter built as
 * EditorSayPresenterImpl. initViews sets the title, registers pull-to-refresh, then calls
 * presenter init before loadPage; each pull calls presenter refresh. The web view is paused and
 * resumed with the fragment's visibility, and key events reach the presenter through the static
 * handleKeyEvent. Web view and presenter are static and nulled in onDestroyView.
 */
package com.lanvovan.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.presenter.fpresenter.EditorSayPresenterImpl;
import com.lanvovan.shoppingguide.presenter.fpresenter.contract.EditorSayPresenter;
import com.lanvovan.shoppingguide.ui.fragment.view.WebPageView;
import com.lanvovan.shoppingguide.ui.fragment.base.BaseFragment;

import im.delight.android.webview.AdvancedWebView;

public class IndexEditorSayFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, WebPageView {

    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Found in inflateView under the id swipe_target; onVisible and onInvisible check it for null.
     */
    static AdvancedWebView webView;

    /**
     * Static so handleKeyEvent can reach it; set by initPresenter and null again after
     * onDestroyView.
     */
    private static EditorSayPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    public static boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // Returns whatever the presenter decides for the key; with no presenter set, before
        // initPresenter or after onDestroyView, this throws NullPointerException.
        return presenter.onKeyDown(keyCode, event);
    }

    public static IndexEditorSayFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexEditorSayFragment fragment = new IndexEditorSayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);
        // Marks the view as prepared before loadData runs, so its "not prepared" branch can never
        // be taken from here.
        isPrepared = true;
        loadData();
    }

    @Override
    protected void initViews() {
        tvWebTitle.setText("小编说");

        mSwipeToLoadLayout.setOnRefreshListener(this);

        // init runs before loadPage, and both need initPresenter to have set the presenter.
        presenter.init();

        presenter.loadPage();
    }

    @Override
    public void initPresenter() {
        presenter = new EditorSayPresenterImpl(this);
    }

    @Override
    protected void loadData() {
        // The branch body is empty, so loadData does nothing whatever the flags hold.
        if (isVisible && !isPrepared) {
        }
    }

    @Override
    public void onClick(View v) {
        // Only the default case exists, so every click does nothing.
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A pull on the swipe layout hands the reload to the presenter.
        presenter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (webView != null) {
            // Resuming follows visibility rather than onResume, which only calls super; the check
            // skips it when no web view is set.
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (webView != null) {
            // Pausing follows visibility rather than onPause, which only calls super.
            webView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
        // Clearing the statics makes the visibility hooks skip the web view and leaves
        // handleKeyEvent without a presenter.
        webView = null;
        presenter = null;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

}
