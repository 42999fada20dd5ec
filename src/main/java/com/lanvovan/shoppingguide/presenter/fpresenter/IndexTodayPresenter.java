/*
 * Drives the home screen: fetches the category list and header data, fills the drop-down category
 * grid and builds the view pager with a leading new-arrivals page followed by one page per
 * category. Results are applied on the main thread, and the category list and rush banner are also
 * kept in static fields for other screens. initDeployPop must run before the first category
 * response arrives, because refreshDeployGrid uses gridAdapter.
 */
package com.lanvovan.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.lanvovan.shoppingguide.model.DdqBannerBean;
import com.lanvovan.shoppingguide.model.db.Today_Classify;
import com.lanvovan.shoppingguide.model.response.ResponseClassify;
import com.lanvovan.shoppingguide.model.response.ResponseIndexHome;
import com.lanvovan.shoppingguide.net.ApiClient;
import com.lanvovan.shoppingguide.net.ParamSigner;
import com.lanvovan.shoppingguide.ui.activity.SearchActivity;
import com.lanvovan.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.lanvovan.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.lanvovan.shoppingguide.ui.fragment.base.BaseFragment;
import com.lanvovan.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.lanvovan.shoppingguide.ui.fragment.view.HomeFragmentView;
import com.lanvovan.shoppingguide.ui.widget.tablayout.RushTabItem;
import com.lanvovan.shoppingguide.util.log.LogUtil;
import com.lanvovan.shoppingguide.util.picload.GoodsImageLoader;
import com.lanvovan.shoppingguide.util.web.WebViewLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页表现层：分类、头部数据、分类下拉和页面
 */
public class IndexTodayPresenter {

    //首页分类
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    //抢购Tab的banner图
    public static String everyRushBanner;

    private final HomeFragmentView view;
    private ArrayAdapter<String> gridAdapter;

    public IndexTodayPresenter(HomeFragmentView view) {
        this.view = view;
    }

    /**
     * Each request sends only the route under key r before signing.
     */
    private Map<String, Object> params(String route) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", ParamSigner.encode(route));
        return map;
    }

    /**
     * On status 0 it hides the error view, replaces the shared category list and refreshes the
     * grid titles; a nonzero status or a failure shows the error view instead.
     */
    public void requestClassifyList() {
        final Activity activity = view.getHostActivity();
        ApiClient.getService("http://api.shopping.example/")
                .fetchClassify(ParamSigner.sign(params("index/classify"), activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseClassify>() {
                    @Override
                    public void call(ResponseClassify classify) {
                        if (classify.getStatus() != 0) {
                            view.getErrorLayout().setVisibility(View.VISIBLE);
                            return;
                        }
                        view.getErrorLayout().setVisibility(View.GONE);
                        todayClassifyList = classify.getData();
                        refreshDeployGrid();
                        //首次（或加载失败后）才建页面，推送的分类此时切换
                        if (view.getViewPager().getAdapter() == null) {
                            // reloadPages leaves the pager without an adapter when the list is
                            // empty, so a later successful response tries again.
                            reloadPages();
                            IndexTodayNewsFragment.pushToCurrentPage();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("index/classify-->" + throwable);
                        view.getErrorLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Fills the header: hot search text, logo, an optional floating ad and the first rush banner;
     * a nonzero status is ignored and a failure only logged, leaving the header as it was.
     */
    public void requestData() {
        final Activity activity = view.getHostActivity();
        ApiClient.getService("http://api.shopping.example/")
                .fetchIndexHome(ParamSigner.sign(params("index/home"), activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseIndexHome>() {
                    @Override
                    public void call(ResponseIndexHome home) {
                        if (home.getStatus() != 0) {
                            return;
                        }
                        ResponseIndexHome.HomeData data = home.getData();
                        view.getHotSearchTextView().setText(data.getSearch_hot_text());
                        GoodsImageLoader.loadImage(activity, data.getLogo(), view.getLogoImageView());
                        final DdqBannerBean ad = data.getFloat_ad();
                        // The floating view is made visible only when an ad is present; its click
                        // opens the ad URL captured here.
                        if (ad != null) {
                            view.getDragFloatView().setVisibility(View.VISIBLE);
                            GoodsImageLoader.loadImage(activity, ad.getPic(), view.getFloatAdImageView());
                            view.getDragFloatView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    WebViewLauncher.open(activity, ad.getUrl(), 0);
                                }
                            });
                        }
                        List<DdqBannerBean> banners = data.getEvery_rush_banners();
                        // Only the first banner's picture is kept; with no banners the previous
                        // value stays.
                        if (banners != null && banners.size() > 0) {
                            everyRushBanner = banners.get(0).getPic();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("index/home-->" + throwable);
                    }
                });
    }

    /**
     * Fills the grid from whatever category list is already held, which may give only the 上新
     * entry.
     */
    public void initDeployPop() {
        gridAdapter = new ArrayAdapter<String>(view.getHostActivity(), android.R.layout.simple_list_item_1);
        view.getGridView().setAdapter(gridAdapter);
        refreshDeployGrid();
    }

    public void initExtraViews() {
        //加载失败时的重新加载
        view.getErrorLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IndexTodayNewsFragment.reloadAll();
            }
        });
    }

    /**
     * 下拉分类：第i项对应第i页，第0项为上新
     */
    public void refreshDeployGrid() {
        // Clearing first keeps titles from piling up across refreshes.
        gridAdapter.clear();
        gridAdapter.addAll(titles());
    }

    /**
     * Builds a fresh list on each call. Example: categories A and B give [上新, A, B], so grid index
     * 2 matches pager page 2.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        titles.add("上新");
        for (Today_Classify classify : todayClassifyList) {
            titles.add(classify.getName());
        }
        return titles;
    }

    /**
     * 按分类重建页面：上新在前，每个分类一页
     */
    public void reloadPages() {
        // Nothing is built until categories are known.
        if (todayClassifyList.isEmpty()) {
            return;
        }
        BaseFragment fragment = view.getBaseFragment();
        List<BaseFragment> pages = new ArrayList<>();
        List<RushTabItem> tabs = new ArrayList<>();
        // Page 0 is always new arrivals, matching the first title.
        pages.add(IndexTodayNewsArrivalFragment.newInstance("new", fragment));
        for (Today_Classify classify : todayClassifyList) {
            pages.add(IndexTodayCategoryFragment.newInstance(classify.getName(), classify.getCid()));
        }
        // Tabs come from the same titles, so n categories give n + 1 pages, titles and tabs.
        for (String title : titles()) {
            RushTabItem tab = new RushTabItem();
            tab.setTitle(title);
            tabs.add(tab);
        }
        // A new adapter replaces any previous one and its page set.
        PagerAdapter adapter = new PagerAdapter(fragment.getChildFragmentManager(), view.getHostActivity());
        adapter.setPages(titles(), pages);
        view.getViewPager().setAdapter(adapter);
        view.getTabLayout().setViewPager(view.getViewPager(), tabs);
    }

    public void toSearch() {
        Activity activity = view.getHostActivity();
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    /**
     * Redeclares setPages so the outer class can call it: a protected member declared in this
     * package is reachable within the package, while the superclass's lives in another package.
     */
    private static class PagerAdapter extends BaseChildFragmentAdapter {

        PagerAdapter(FragmentManager fragmentManager, Context context) {
            super(fragmentManager, context);
        }

        @Override
        protected void setPages(List<String> titles, List<? extends Fragment> fragments) {
            super.setPages(titles, fragments);
        }
    }
}
