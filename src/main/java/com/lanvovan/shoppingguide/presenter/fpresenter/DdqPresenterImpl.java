/*
 * Loads the rush rounds from ddq/rounds and turns them into tabs. Loading and error layouts switch
 * around the request. On success the rounds and tabs go to IndexDdqFragment and the pager jumps to
 * the round that is on now. On failure the error layout's reload button repeats the request. Tab
 * selections are only logged and sent as a stat event.
 */
package com.lanvovan.shoppingguide.presenter.fpresenter;

import android.view.View;

import com.lanvovan.shoppingguide.model.RushBuyRoundBean;
import com.lanvovan.shoppingguide.model.response.ResponseRushRounds;
import com.lanvovan.shoppingguide.net.ApiClient;
import com.lanvovan.shoppingguide.net.ParamSigner;
import com.lanvovan.shoppingguide.presenter.fpresenter.contract.DdqPresenter;
import com.lanvovan.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.lanvovan.shoppingguide.ui.fragment.view.StateLayoutView;
import com.lanvovan.shoppingguide.ui.widget.tablayout.RushTabItem;
import com.lanvovan.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 咚咚抢场次
 */
public class DdqPresenterImpl implements DdqPresenter {

    //场次状态：0已开抢，1抢购中，2即将开始
    private static final String[] STATUS_TEXT = {"已开抢", "抢购中", "即将开始"};

    private final StateLayoutView view;

    public DdqPresenterImpl(StateLayoutView view) {
        this.view = view;
    }

    @Override
    public void loadRounds() {
        // Hides the error layout left by a previous failure, so a retry shows only the loading
        // state.
        view.getErrorLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<String, Object>();
        // The route is sent encoded like every value; sign adds the time stamp and signature.
        map.put("r", ParamSigner.encode("ddq/rounds"));
        ApiClient.getService("http://api.shopping.example/")
                .fetchRushRounds(ParamSigner.sign(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseRushRounds>() {
                    @Override
                    public void call(ResponseRushRounds response) {
                        // A non-zero status lands in the same error layout as a network failure.
                        if (response.getStatus() == 0) {
                            view.getLoadingLayout().setVisibility(View.GONE);
                            showRounds(response.getData());
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("ddq/rounds-->" + throwable);
                        showError();
                    }
                });
    }

    private void showRounds(List<RushBuyRoundBean> rounds) {
        List<RushTabItem> tabs = new ArrayList<>();
        // Starts on the first tab unless some round has status 1; if several do, the last one
        // wins. Example: statuses 0, 1, 2 select index 1.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            RushBuyRoundBean round = rounds.get(i);
            RushTabItem tab = new RushTabItem();
            tab.setTitle(round.getRound_show());
            // The status indexes STATUS_TEXT directly, so it is expected to be 0, 1 or 2.
            tab.setSubTitle(STATUS_TEXT[round.getStatus()]);
            tab.setTabValue(round.getRound());
            tabs.add(tab);
            if (round.getStatus() == 1) {
                current = i;
            }
        }
        IndexDdqFragment.updateRushRounds(rounds, tabs);
        // Selected after updateRushRounds, so the pager already holds the new rounds.
        IndexDdqFragment.getViewPager().setCurrentItem(current);
    }

    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorLayout().setVisibility(View.VISIBLE);
        // Set again on every error, but it replaces the earlier listener, so one click runs one
        // reload.
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRounds();
            }
        });
    }

    @Override
    public void onTabSelected(int position, String tabValue) {
        LogUtil.log("ddq-tab-->" + position + " " + tabValue);
        StatAgent.onEvent(view.getHostActivity(), "ddq_tab_select", tabValue);
    }
}
