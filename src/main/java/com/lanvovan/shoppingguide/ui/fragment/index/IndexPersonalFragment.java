/*
 * Shows the personal-center screen and forwards taps on its registered rows to a
 * PersonalPresenter, which it creates with itself as the view. The fragment implements
 * EmptyStateView by returning its bound views, so the presenter fills the cache size, version text
 * and logo through those getters. Views come from ButterKnife in onCreateView. initViews then
 * registers this fragment as click listener on eleven rows, marks it prepared and asks for data.
 * That request reaches the presenter only while the fragment is both visible and prepared.
 * onDestroyView unbinds, after which the getters return null.
 */
package com.lanvovan.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.presenter.fpresenter.PersonalPresenterImpl;
import com.lanvovan.shoppingguide.presenter.fpresenter.contract.PersonalPresenter;
import com.lanvovan.shoppingguide.ui.fragment.base.BaseFragment;
import com.lanvovan.shoppingguide.ui.fragment.view.EmptyStateView;

/**
 * 描述：个人中心Fragment
 */
public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, EmptyStateView {

    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name_remind)
    TextView tvPersonalVersionNameRemind;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;

    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;

    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.tv_personal_version_name_notification)
    TextView tvPersonalVersionNameNotification;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;

    /**
     * Created in initPresenter; loadData and onClick call it without a null check.
     */
    private PersonalPresenter presenter;

    //除返回键外都放行
    public static boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Stores the tag under the key "tag" in the arguments bundle; nothing in this class reads it
     * back.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        // Both flags must be true. A prepared fragment that is hidden waits, and a visible one
        // whose views are not set up yet does not reach the presenter.
        if (isVisible && isPrepared) {
            //加载数据
            presenter.loadData();
        }
    }

    @Override
    protected void initViews() {
        // Only these eleven rows get a listener; linearVersionName and the image and text views
        // get none, so onClick never sees their ids.
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);
        // Set before the direct loadData call so a fragment that is already visible loads at
        // once.
        isPrepared = true;
        loadData();
    }

    @Override
    public void initPresenter() {
        presenter = new PersonalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        // getActivity() returns null while the fragment is not attached, so the presenter can
        // receive null here.
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields stay null until this call fills them from the view returned by
        // super.onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateView(LayoutInflater inflater,
                               ViewGroup container,
                               Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public void onClick(View v) {
        // Each row maps to one presenter call. Footprints, feedback, customer service and about-us
        // open personal pages with codes 20005 to 20008. The four shopping rows open shopping
        // pages with codes 30001 to 30004. Three rows call clearCache, share and checkUpdate. An
        // unmatched id falls through and does nothing.
        switch (v.getId()) {
            //查看足迹
            case R.id.linear_personal_foot:
                presenter.openPersonalPage(20005);
                break;
            //意见反馈
            case R.id.linear_personal_suggestion:
                presenter.openPersonalPage(20006);
                break;
            //在线客服
            case R.id.linear_personal_service:
                presenter.openPersonalPage(20007);
                break;
            //清除缓存
            case R.id.linear_personal_clear_cache:
                presenter.clearCache();
                break;
            //分享
            case R.id.linear_personal_share:
                presenter.share();
                break;
            //更新
            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;
            //关于我们
            case R.id.linear_personal_about_us:
                presenter.openPersonalPage(20008);
                break;
            //我的订单
            case R.id.linear_to_myorder:
                presenter.openShoppingPage(30002);
                break;
            //我的购物车
            case R.id.linear_to_mycar:
                presenter.openShoppingPage(30001);
                break;
            //物流查询
            case R.id.linear_to_logistics:
                presenter.openShoppingPage(30003);
                break;
            //售后记录
            case R.id.linear_to_after_sale:
                presenter.openShoppingPage(30004);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all seventeen bound fields, so the EmptyStateView getters return null from here
        // on.
        ButterKnife.unbind(this);
    }

    /**
     * Each getter returns the bound field as it is: null before binding or after unbinding.
     */
    @Override
    public LinearLayout getVersionNameLayout() {
        return linearVersionName;
    }

    @Override
    public ImageView getTopLogoImageView() {
        return imagePersonalTopLogo;
    }

    @Override
    public TextView getCacheSizeTextView() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getVersionNameRemindTextView() {
        return tvPersonalVersionNameRemind;
    }

    @Override
    public TextView getVersionNameTextView() {
        return tvPersonalVersionName;
    }

    @Override
    public TextView getUpdateStatusTextView() {
        return tvPersonalVersionNameNotification;
    }
}
