/*
 * Hosts the store search screen, with hot, category and history tag lists and a suggestion list.
 * It exposes each view to a DtkSearchPresenter through the SearchHistoryView getters. loadData and
 * setupViews run once per instance, after initViews sets isPrepared and while the inherited
 * isVisible flag is true. refresh runs each time the fragment becomes visible. The back button and
 * StatAgent reporting behave as in AllSearchFragment, but this page never reads the clipboard, and
 * its resumed field records a finished load rather than the resume state.
 */
package com.lanvovan.shoppingguide.ui.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.model.db.Goods_Search_Hot_New;
import com.lanvovan.shoppingguide.presenter.fpresenter.DtkSearchPresenterImpl;
import com.lanvovan.shoppingguide.presenter.fpresenter.contract.DtkSearchPresenter;
import com.lanvovan.shoppingguide.ui.fragment.view.SearchHistoryView;
import com.lanvovan.shoppingguide.ui.fragment.base.BaseFragment;
import com.lanvovan.shoppingguide.ui.widget.CleanableEditText;
import com.lanvovan.shoppingguide.util.tools.KeyboardUtil;
import com.xckj.stat.sdk.agent.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment extends BaseFragment implements
        com.aspsine.swipetoloadlayout.OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, SearchHistoryView{

    /**
     * Page name passed to StatAgent.onPageStart in onResume.
     */
    private static String tag = DtkSearchFragment.class.getSimpleName();

    @Override
    public void onItemClick(int position)
    {

    }

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;

    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;

    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;

    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;

    /**
     * Created in initPresenter. loadData and onVisible dereference it directly, so initPresenter
     * must run before either of them.
     */
    private DtkSearchPresenter presenter;

    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;

    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;
    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;

    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;
    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;

    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;
    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;

    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;

    /**
     * Set to true once loadData has reached the presenter, and never cleared. It blocks every
     * later load, and onResume and onPause leave it alone.
     */
    private boolean resumed = false;

    /**
     * Puts categoryTag into the fragment arguments under "category_tag", which the framework keeps
     * when it recreates the fragment.
     */
    public static DtkSearchFragment newInstance(String categoryTag)
    {
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", categoryTag);

        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (statStarted)
        {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData()
    {
        // Loads only once, after the page is both visible and prepared
        if (!isVisible || !isPrepared || resumed)
        {
            return;
        }
        // Both presenter calls happen at most once per instance. Later returns to the page go
        // through onVisible and presenter.refresh instead.
        presenter.loadData();
        presenter.setupViews();

        resumed = true;
    }

    @Override
    protected void initViews()
    {
        linear_left_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Passes the input view to KeyboardUtil.toggleSoftInput before finishing the host
                // activity. The null check covers a field already cleared by unbind.
                if (edtSearchKeyword != null)
                {
                    KeyboardUtil.toggleSoftInput(edtSearchKeyword, 0);

                }
                activity.finish();
            }
        });

        // Marks the views ready, then retries loadData, which does nothing until the page is
        // visible.
        isPrepared = true;
        loadData();

    }

    @Override
    public void initPresenter()
    {
        presenter = new DtkSearchPresenterImpl(this);

    }

    public String getKeyword()
    {
        if (edtSearchKeyword != null)
        {
            // Returns the trimmed input text, or an empty string after unbind.
            return ("" + edtSearchKeyword.getText().toString()).trim();
        }
        return "";
    }

    @Override
    public Activity getHostActivity()
    {
        return activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields through DtkSearchFragment$$ViewBinder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }

    public void searchKeyword(String keyword)
    {
        // Only null and zero-length keywords are rejected; text made only of spaces still
        // searches.
        if (keyword == null || keyword.equals("") || keyword.length() <= 0)
        {
            return;
        }
        // Builds a record with act 1 and the keyword as name and description. It shows the keyword
        // in the edit box and the label with the cursor at the end, then hands the record to the
        // presenter.
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setAct(1);
        word.setName(keyword);
        word.setDescribe(keyword);
        edtSearchKeyword.setText(keyword);
        tvSearchKeyword.setText(keyword);
        edtSearchKeyword.setSelection(keyword.length());

        presenter.search(word);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike AllSearchFragment, resuming here does not look at the clipboard or change
        // resumed.
        if (statStarted)
        {
            StatAgent.onPageStart(tag);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all nineteen bound fields, so presenter getters return null after this point.
        ButterKnife.unbind(this);
    }


    @Override
    public LinearLayout getHotListLayout()
    {
        return linearHotList;
    }

    @Override
    public LinearLayout getSearchButtonLayout()
    {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getClearHistoryLayout()
    {
        return linearClearHistory;
    }

    @Override
    public LinearLayout getCategoryListLayout()
    {
        return linearCategoryList;
    }

    @Override
    public LinearLayout getHistoryListLayout()
    {
        return linearHistoryList;
    }

    @Override
    public LinearLayout getKeywordTextLayout() {
        return linearSearchTvBac;
    }

    @Override
    public RelativeLayout getSuggestLayout() {
        return layout_search_word_relative;
    }

    @Override
    public TextView getKeywordTextView()
    {
        return tvSearchKeyword;
    }

    @Override
    public ListView getListView() {
        return list_relative_search_word;
    }

    @Override
    public CleanableEditText getSearchInput()
    {
        return edtSearchKeyword;
    }

    @Override
    public TagFlowLayout getHotTagLayout()
    {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getCategoryTagLayout()
    {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getHistoryTagLayout()
    {
        return flowlayoutSearchHistory;
    }

    @Override
    public Intent getIntent() {
        // Lets the presenter read the host activity's intent. It needs a non-null activity, which
        // it dereferences directly.
        return activity.getIntent();
    }

    @Override
    public void onVisible()
    {
        super.onVisible();
        // Runs on every change to visible, separately from the once-only loadData path.
        presenter.refresh();
    }

    @Override
    public void onInvisible()
    {
        super.onInvisible();
    }
}
