/*
 * Contract for rounds: loading them and reacting to tab selection.
 */
package com.lanvovan.shoppingguide.presenter.fpresenter.contract;

/**
 * 咚咚抢场次
 */
public interface DdqPresenter {

    void loadRounds();

    void onTabSelected(int position, String tabValue);
}
