/*
 * Hosts the all-products search screen. It inflates its layout, binds the search bar views, and
 * hands loading and searching to an AllSearchPresenter, which reads the views back through the
 * SearchInputView getters. Loading waits until the inherited isVisible and isPrepared flags are
 * both set; initViews sets the second flag and then retries. On each resume, and on each return to
 * visibility while resumed, it compares the clipboard with the last stored keyword and offers to
 * search new clipboard text. Page timing goes to StatAgent only when the inherited statStarted
 * flag is set.
 */
package com.lanvovan.shoppingguide.ui.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.model.db.Goods_Search_Hot_New;
import com.lanvovan.shoppingguide.presenter.fpresenter.AllSearchPresenterImpl;
import com.lanvovan.shoppingguide.presenter.fpresenter.contract.AllSearchPresenter;
import com.lanvovan.shoppingguide.ui.fragment.view.SearchInputView;
import com.lanvovan.shoppingguide.ui.fragment.base.BaseFragment;
import com.lanvovan.shoppingguide.ui.widget.CleanableEditText;
import com.lanvovan.shoppingguide.ui.widget.dialog.CustomDialog.AlertDialogBuilder;
import com.lanvovan.shoppingguide.util.tools.ClipboardUtil;
import com.lanvovan.shoppingguide.util.tools.KeyboardUtil;
import com.lanvovan.shoppingguide.data.prefs.KeywordPrefs;
import com.xckj.stat.sdk.agent.StatAgent;

public class AllSearchFragment extends BaseFragment
        implements com.aspsine.swipetoloadlayout.OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, SearchInputView
{
    /**
     * Page name passed to StatAgent.onPageStart in onResume.
     */
    private static String tag = AllSearchFragment.class.getSimpleName();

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
    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll;

    /**
     * Created in initPresenter. loadData and searchKeyword call it without a null check, so
     * initPresenter must have run before either of them.
     */
    private AllSearchPresenter presenter;

    /**
     * True between onResume and onPause. onVisible reads it, so a visibility change rechecks the
     * clipboard only while the fragment is resumed.
     */
    private boolean resumed = false;

    @Override
    public void onItemClick(int position)
    {

    }

    /**
     * Puts categoryTag into the fragment arguments under "category_tag", which the framework keeps
     * when it recreates the fragment.
     */
    public static AllSearchFragment newInstance(String categoryTag)
    {
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", categoryTag);

        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (statStarted)
        {
            StatAgent.onPageEnd();
        }
        // Cleared so that a visibility change while paused does not open a clipboard dialog.
        resumed = false;

    }

    @Override
    protected void loadData()
    {
        // Loads only once the page is both visible and prepared
        if (!isVisible || !isPrepared)
        {
            return;
        }
        // No flag stops repeated loads here, so every call that passes the check asks the
        // presenter to load again.
        presenter.loadData();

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

        // Marks the views ready, then retries loadData, which still returns early if the page is
        // not visible yet.
        isPrepared = true;
        loadData();
    }

    @Override
    public void initPresenter()
    {
        presenter = new AllSearchPresenterImpl(this);
    }

    public String getKeyword()
    {
        if (edtSearchKeyword != null)
        {
            // Returns the trimmed input text, or an empty string once unbind has cleared the
            // field.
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
                             Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the view the base class returns, through
        // AllSearchFragment$$ViewBinder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public LinearLayout getKeywordTextLayout()
    {
        return linearSearchTvBac;
    }

    @Override
    public CleanableEditText getInputView()
    {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getSearchButtonLayout()
    {
        return linearRightIconSearchAll;
    }

    public void searchKeyword(String keyword)
    {
        // Only null and zero-length keywords are rejected, so text made only of spaces still
        // starts a search.
        if (keyword == null || keyword.equals("") || keyword.length() <= 0)
        {
            return;
        }
        // Builds a search record with act 1 and the keyword as both name and description. It
        // mirrors the keyword into the edit box and the label, puts the cursor after the last
        // character, and then starts the search.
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
    public TextView getKeywordTextView()
    {
        return tvSearchKeyword;
    }

    // Offers the clipboard text as a search when it differs from the last one stored
    private void checkClipboardKeyword()
    {
        final String keyword = KeywordPrefs.getLastKeyword(activity.getApplicationContext());
        String clipboardString = ClipboardUtil.getClipboardText(activity);
        // For example, with stored keyword "shoes", a clipboard holding "shoes" offers nothing,
        // while "bag" opens the dialog and becomes the stored keyword.
        if (!keyword.equals(clipboardString) && (clipboardString != null) && !clipboardString.equals(""))
        {
            showClipboardKeywordDialog(clipboardString);

            // Saved as soon as the dialog is shown, whatever the user picks, so declining still
            // stops the same text from being offered on the next resume.
            KeywordPrefs.saveLastKeyword(activity.getApplicationContext(), clipboardString);
        }
    }

    private void showClipboardKeywordDialog(final String keyword)
    {
        // No dialog is built when the fragment has no host activity.
        if (activity == null)
        {
            return;
        }

        String sb = "" +
                keyword + "";
        SpannableString ss = new SpannableString(sb);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("")), 6, sb.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setMessage(ss);
        builder.setPositiveButton("",
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Confirming builds the same kind of record as searchKeyword, but routes
                        // it to searchClipboardKeyword. The input views are not updated here.
                        dialog.dismiss();

                        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
                        word.setAct(1);
                        word.setName(keyword);
                        word.setDescribe(keyword);
                        if (presenter != null)
                        {
                            presenter.searchClipboardKeyword(word);
                        }
                    }
                });

        builder.setNegativeButton("",
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                });

        builder.create().show();

    }

    @Override
    public void onRefresh()
    {

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, so text copied in another app is offered on return.
        checkClipboardKeyword();
        resumed = true;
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
    public void onDestroyView()
    {
        super.onDestroyView();
        // Runs AllSearchFragment$$ViewBinder.unbind, which nulls every bound field; later
        // callbacks see null views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onVisible()
    {
        super.onVisible();
        // A paused fragment skips this, because onResume performs the same check when it resumes.
        if (resumed)
        {
            checkClipboardKeyword();
        }
    }

    @Override
    public void onInvisible()
    {
        super.onInvisible();
    }
}
