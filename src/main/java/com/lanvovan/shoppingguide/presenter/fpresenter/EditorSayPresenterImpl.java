package com.lanvovan.shoppingguide.presenter.fpresenter;

import android.view.KeyEvent;
import com.lanvovan.shoppingguide.presenter.fpresenter.contract.EditorSayPresenter;
import com.lanvovan.shoppingguide.ui.fragment.view.WebPageView;

/**
 * 小编说网页
 */
public class EditorSayPresenterImpl implements EditorSayPresenter {

    private final WebPageView view;

    public EditorSayPresenterImpl(WebPageView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadPage() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
