/*
 * Runs the search page's hot words, history and suggestions. setupViews wires the input, search
 * button, suggestion list and clear-history button; loadData fills the hot and category tags from
 * search/hot; refresh rebuilds the history tags. Typing asks search/suggest for words. Every
 * search, whether from the button, a suggestion or a tag, fills the input, records history, hides
 * suggestions and shows page one of search/list. The static helpers word, initResultList and
 * searchGoods also serve AllSearchPresenterImpl. setupViews must run before search, which needs
 * the result list and adapter.
 */
package com.lanvovan.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.adapter.RecGoodsListAdapter;
import com.lanvovan.shoppingguide.data.prefs.KeywordPrefs;
import com.lanvovan.shoppingguide.model.GoodsSearchAllBean;
import com.lanvovan.shoppingguide.model.db.Goods_Search_Hot_New;
import com.lanvovan.shoppingguide.model.response.ResponseSearchHot;
import com.lanvovan.shoppingguide.model.response.ResponseSearchList;
import com.lanvovan.shoppingguide.model.response.ResponseSearchSuggest;
import com.lanvovan.shoppingguide.net.ApiClient;
import com.lanvovan.shoppingguide.net.ParamSigner;
import com.lanvovan.shoppingguide.presenter.fpresenter.contract.DtkSearchPresenter;
import com.lanvovan.shoppingguide.ui.fragment.view.SearchHistoryView;
import com.lanvovan.shoppingguide.util.display.DensityUtil;
import com.lanvovan.shoppingguide.util.web.WebViewLauncher;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 搜索-热词与历史
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {

    private final SearchHistoryView view;
    private RecyclerView recyclerResult;
    /**
     * Made in setupViews; searchGoods replaces its data on every search.
     */
    private RecGoodsListAdapter goodsAdapter;
    //联想词请求对应的输入，搜索后作废
    private String suggestKeyword;
    //代码设置输入框文字时不触发联想
    private boolean settingText;

    public DtkSearchPresenterImpl(SearchHistoryView view) {
        this.view = view;
    }

    @Override
    public void setupViews() {
        final Activity activity = view.getHostActivity();
        recyclerResult = (RecyclerView) activity.findViewById(R.id.recycler_search_dtk_result);
        goodsAdapter = initResultList(activity, recyclerResult);
        view.getSearchInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips text that search itself writes into the box, so a finished search does not
                // reopen suggestions.
                if (!settingText) {
                    suggest(s.toString().trim());
                }
            }
        });
        // 搜索按钮
        view.getSearchButtonLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raw input is wrapped by word(); search then trims it and drops blanks.
                search(word(view.getSearchInput().getText().toString()));
            }
        });
        view.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Suggestion rows are plain strings from search/suggest, each wrapped as an act 1
                // word.
                search(word((String) parent.getItemAtPosition(position)));
            }
        });
        // 清空历史
        view.getClearHistoryLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeywordPrefs.clearHistory(activity);
                // Refreshes right away so the history tags show the emptied list.
                refresh();
            }
        });
    }

    @Override
    public void loadData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", ParamSigner.encode("search/hot"));
        ApiClient.getService("http://api.shopping.example/")
                .fetchSearchHot(ParamSigner.sign(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseSearchHot>() {
                    @Override
                    public void call(ResponseSearchHot response) {
                        // On a failed status or error nothing changes: the tag groups keep what
                        // they had and the error is only printed.
                        if (response != null && response.getStatus() == 0) {
                            showTags(view.getHotTagLayout(), response.getData().getHot());
                            // Tapping a category word searches its name only; search never reads
                            // act or describe.
                            showTags(view.getCategoryTagLayout(), response.getData().getCategory());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 历史标签，最新的在前
     */
    @Override
    public void refresh() {
        List<Goods_Search_Hot_New> history = new ArrayList<>();
        // KeywordPrefs returns history in its stored order; each string becomes an act 1 word, so
        // tags and clicks share one type.
        for (String keyword : KeywordPrefs.getHistory(view.getHostActivity())) {
            history.add(word(keyword));
        }
        showTags(view.getHistoryTagLayout(), history);
    }

    @Override
    public void search(Goods_Search_Hot_New keyword) {
        String name = keyword.getName().trim();
        if (name.isEmpty()) {
            return;
        }
        // Clearing suggestKeyword makes any suggest answer still in flight fail the match check,
        // so it cannot reopen the list over the results.
        suggestKeyword = null;
        // The flag brackets setText because the TextWatcher runs inside that call; without it, the
        // search would fire a suggest request for its own word.
        settingText = true;
        view.getSearchInput().setText(name);
        // Puts the cursor after the last character; for 'shoes' that is position 5.
        view.getSearchInput().setSelection(name.length());
        settingText = false;
        KeywordPrefs.addHistory(view.getHostActivity(), name);
        // Refreshes after addHistory so the new word shows in the history tags at once.
        refresh();
        view.getSuggestLayout().setVisibility(View.GONE);
        recyclerResult.setVisibility(View.VISIBLE);
        searchGoods(view.getHostActivity(), goodsAdapter, name);
    }

    /**
     * 输入时显示联想词，清空时隐藏联想和结果
     */
    private void suggest(final String keyword) {
        // Remembers the newest input; the callback drops answers that belong to older inputs.
        suggestKeyword = keyword;
        // Empty input (already trimmed by the watcher) hides both suggestions and results without
        // a request.
        if (keyword.isEmpty()) {
            view.getSuggestLayout().setVisibility(View.GONE);
            recyclerResult.setVisibility(View.GONE);
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", ParamSigner.encode("search/suggest"));
        map.put("kw", ParamSigner.encode(keyword));
        ApiClient.getService("http://api.shopping.example/")
                .fetchSearchSuggest(ParamSigner.sign(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseSearchSuggest>() {
                    @Override
                    public void call(ResponseSearchSuggest response) {
                        // Only the answer for the current input is shown. If the user typed 'ab'
                        // then 'abc', a late 'ab' reply fails equals against 'abc' and is dropped.
                        if (response != null && response.getStatus() == 0 && keyword.equals(suggestKeyword)) {
                            view.getListView().setAdapter(new ArrayAdapter<String>(view.getHostActivity(),
                                    android.R.layout.simple_list_item_1, response.getData()));
                            view.getSuggestLayout().setVisibility(View.VISIBLE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void showTags(final TagFlowLayout layout, final List<Goods_Search_Hot_New> words) {
        layout.setAdapter(new TagAdapter<Goods_Search_Hot_New>(words) {
            @Override
            public View getView(FlowLayout parent, int position, Goods_Search_Hot_New word) {
                Activity activity = view.getHostActivity();
                // Every size below is a multiple of what dpToPx returns for 1; if it returns 3,
                // side padding is 36, top and bottom 15, and the gaps 24.
                int dp = DensityUtil.dpToPx(activity, 1);
                TextView tag = new TextView(activity);
                tag.setText(word.getName());
                tag.setBackgroundResource(R.drawable.shape_radius_search_bac);
                tag.setPadding(12 * dp, 5 * dp, 12 * dp, 5 * dp);
                FlowLayout.MarginLayoutParams params = new FlowLayout.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 8 * dp, 8 * dp);
                tag.setLayoutParams(params);
                return tag;
            }
        });
        layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View v, int position, FlowLayout parent) {
                // Clicks index the same list the adapter was built from, so the position maps to
                // the tapped word; returning true marks the click handled.
                search(words.get(position));
                return true;
            }
        });
    }

    /**
     * Builds a keyword (act 1) with the text as given; trimming is left to search.
     */
    static Goods_Search_Hot_New word(String name) {
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setAct(1);
        word.setName(name);
        return word;
    }

    /**
     * 搜索结果列表，点击打开商品
     */
    static RecGoodsListAdapter initResultList(final Activity activity, RecyclerView recyclerView) {
        // Search-style adapter whose item click opens the tapped goods through WebViewLauncher.
        final RecGoodsListAdapter adapter = new RecGoodsListAdapter(activity, RecGoodsListAdapter.STYLE_SEARCH);
        adapter.setOnItemClickListener(new RecGoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                WebViewLauncher.openGoods(activity, adapter.getItem(position));
            }
        });
        // Layout manager and adapter are attached here, so callers keep only the returned adapter
        // to feed data into.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * search/list第一页的商品填入列表
     */
    static void searchGoods(Activity activity, final RecGoodsListAdapter adapter, String keyword) {
        // The list is emptied before the request, so a new search never shows the previous word's
        // goods while it waits.
        adapter.setData(new ArrayList<GoodsSearchAllBean>());
        adapter.setFooterStatus(0);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", ParamSigner.encode("search/list"));
        map.put("kw", ParamSigner.encode(keyword));
        // Only page one is requested; no later page is loaded here.
        map.put("page", ParamSigner.encode("1"));
        ApiClient.getService("http://api.shopping.example/")
                .fetchSearchList(ParamSigner.sign(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseSearchList>() {
                    @Override
                    public void call(ResponseSearchList response) {
                        if (response != null && response.getStatus() == 0) {
                            adapter.setData(response.getData());
                            adapter.setFooterStatus(2);
                        } else {
                            // A non-zero status and a network error end in the same footer state,
                            // with the list left empty.
                            adapter.setFooterStatus(4);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        adapter.setFooterStatus(4);
                    }
                });
    }
}
