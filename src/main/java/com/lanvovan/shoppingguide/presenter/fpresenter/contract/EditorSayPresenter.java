package com.lanvovan.shoppingguide.presenter.fpresenter.contract;

import android.view.KeyEvent;

/**
 * 小编说网页
 */
public interface EditorSayPresenter {

    void init();

    void loadPage();

    void refresh();

    boolean onKeyDown(int keyCode, KeyEvent event);
}
