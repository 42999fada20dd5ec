package com.lanvovan.shoppingguide.adapter;

import android.app.FragmentManager;

import com.lanvovan.shoppingguide.model.RushBuyRoundBean;
import com.lanvovan.shoppingguide.ui.fragment.IndexDdqListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 咚咚抢：每个场次一页IndexDdqListFragment
 */
public class DdqFragmentAdapter extends BaseChildFragmentAdapter {

    public DdqFragmentAdapter(FragmentManager fragmentManager, List<RushBuyRoundBean> roundList) {
        super(fragmentManager, null);
        setRoundList(roundList);
    }

    public void setRoundList(List<RushBuyRoundBean> roundList) {
        List<String> titles = new ArrayList<>();
        List<IndexDdqListFragment> pages = new ArrayList<>();
        for (RushBuyRoundBean round : roundList) {
            titles.add(round.getRound_show());
            pages.add(IndexDdqListFragment.newInstance(round));
        }
        setPages(titles, pages);
    }
}
