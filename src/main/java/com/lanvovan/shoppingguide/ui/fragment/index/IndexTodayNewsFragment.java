/*
 * Shows the index page's today area: a tab strip over a pager of category pages, a drop-down
 * category grid, a search entry, an error and reload area, a floating ad and a web effects layer.
 * Most views are also kept in static fields set in inflateView, so the static helpers refreshData,
 * reloadAll, pushToCurrentPage and handleBackKey can act on the live page from other classes.
 * initPresenter has to create the static presenter before initViews asks it to load the category
 * list and data and to set up the pop and extra views. The drop-down opens and closes only through
 * setDeployPopVisible, which keeps popState in step with its animations. onDestroyView resets the
 * stored category id and nulls all statics.
 */
package com.lanvovan.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.model.db.Today_Classify;
import com.lanvovan.shoppingguide.presenter.fpresenter.IndexTodayPresenter;
import com.lanvovan.shoppingguide.storage.prefs.ChannelPrefs;
import com.lanvovan.shoppingguide.ui.activity.IndexActivity;
import com.lanvovan.shoppingguide.ui.fragment.base.BaseFragment;
import com.lanvovan.shoppingguide.ui.fragment.view.HomeFragmentView;
import com.lanvovan.shoppingguide.ui.widget.DragFloatView;
import com.lanvovan.shoppingguide.ui.widget.HackyViewPager;
import com.lanvovan.shoppingguide.ui.widget.XWebView;
import com.lanvovan.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.lanvovan.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.List;

/**
 * 首页的今日推荐Fragment
 */
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, HomeFragmentView {

    //pop收缩
    private static final int PRODUCT_POP_DISMISS = 0;
    //pop展开
    private static final int PRODUCT_POP_SHOW = 1;

    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleTodayRec;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    /**
     * Found inside the indicator layout that initViews adds to tab, then handed to the presenter
     * through getTabLayout.
     */
    private CustomTabLayout tabLayout;

    /**
     * Static, so every instance and the static helpers share the last view created; these are
     * reassigned each time inflateView runs and cleared when the view is destroyed.
     */
    public static HackyViewPager viewPager;
    /**
     * The pop views (layout, arrow image, grid, chosen-type text) are rewritten by each
     * inflateView and read by the static setDeployPopVisible, which is why they are static too.
     */
    private static LinearLayout layoutTodayPop;
    private static ImageView imgTodayDeploy;
    private static GridView gridTodayDeployPop;
    /**
     * Reloaded on each toggle; the deploy click handler loads rotateAnim before
     * setDeployPopVisible resets and replaces it.
     */
    private static Animation rotateAnim;
    private static Animation popAnim;
    private static Animation popLayoutDismissAnim;
    private static TextView tvTodayChoseType;
    //pop的关闭区域
    private static View viewPopClose;
    //pop展开或收缩的状态吗：0==收缩
    private static int popState;
    //悬浮球
    private static RelativeLayout relativeFloatBtn;
    /**
     * The float-button views are exposed through the static getters below for other classes to
     * update; here only relativeFloatBtn is touched, hidden when a grid item is picked.
     */
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    //指示器的布局
    private static LinearLayout linearTitleTodayNew;
    //指示器下面的线
    private static View viewCutLine;
    //标识今日新鲜页显示状态
    public static boolean todayNewsShown = false;

    /**
     * Listener for this page becoming visible or hidden; onVisible and onInvisible call it only
     * when visibilityListener is non-null.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    private VisibilityListener visibilityListener;

    @Bind(R.id.web_wg_index_effects)
    XWebView web_wg_index_effects;
    @Bind(R.id.relative_web_effects_bac)
    RelativeLayout relative_web_effects_bac;

    //表现层，和本对象相关联
    private static IndexTodayPresenter presenter;
    // Static copy of the host activity for the static helpers
    private static Activity hostActivity;

    /**
     * Each static getter returns what the latest inflateView stored, or null once onDestroyView
     * has run.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }


    /**
     * Runs after inflateView and the ButterKnife binding, because it uses both the static
     * views and the bound fields.
     */
    @Override
    protected void initViews() {
        // Copied into the static so the static helpers can load animations and read preferences
        // without an instance.
        hostActivity = activity;
        //初始化indicator布局
        tab.addView(LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_indicator_custom_tab_new, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

        // Both requests and the pop and extra-view setup run on every view creation, through the
        // presenter that initPresenter stored.
        presenter.requestClassifyList();
        presenter.requestData();
        //下拉分类 popWindow
        presenter.initDeployPop();
        presenter.initExtraViews();

        //给指示器右侧的搜索布局添加点击事件
        linearTitleTodayRec.setOnClickListener(this);
        //初始为收缩状态
        popState = PRODUCT_POP_DISMISS;
        //设置分类下拉菜单栏的的关闭响应事件
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping outside the grid closes the pop; setDeployPopVisible does nothing there
                // if the pop is not shown.
                setDeployPopVisible(false);
            }
        });
        //设置分类下拉的展开响应事件
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //箭头旋转
                rotateAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_rorate_deploy_0_180);
                // setAnimation only attaches the 0–180 rotation; setDeployPopVisible then starts a
                // fresh copy when opening, or loads the 180–360 rotation when closing.
                imgTodayDeploy.setAnimation(rotateAnim);
                // popState chooses the branch: 0 (dismissed) installs the grid item listener and
                // opens the pop, 1 (shown) closes it and makes the pager non-focusable.
                if (popState == PRODUCT_POP_DISMISS) {
                    //如果pop是隐匿状态，设置pop显示，并为pop中的每个gridView item安装监听器
                    initGridItemClick();
                    setDeployPopVisible(true);
                } else if (popState == PRODUCT_POP_SHOW) {
                    //如果pop是显示状态，设置pop隐匿
                    setDeployPopVisible(false);
                    viewPager.setFocusable(false);
                }
            }
        });
        //背景透明
        web_wg_index_effects.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void initPresenter() {
        // Stored statically, so each new instance replaces the presenter all static helpers use;
        // initViews calls it, so it must be set before then.
        presenter = new IndexTodayPresenter(this);
    }

    /**
     * Loading is started from initViews, so this hook has nothing to do.
     */
    @Override
    protected void loadData() {

    }

    /**
     * 刷新接口数据
     */
    public static void refreshData() {
        // Reloads only the data, not the category list or pages, through whichever presenter the
        // latest instance created.
        presenter.requestData();
    }

    /**
     * 重新加载
     */
    public static void reloadAll() {
        // Unlike refreshData, also reloads the category list and has the presenter rebuild its
        // pages.
        presenter.requestClassifyList();
        presenter.requestData();
        presenter.reloadPages();
    }

    /**
     * 推送切换到今日新鲜新鲜页
     */
    public static void pushToCurrentPage() {
        // Acts only when a pop layout exists, meaning a view is alive, and the activity has
        // flagged a pending push switch; the outcome is kept in todayNewsShown.
        todayNewsShown = layoutTodayPop != null && IndexActivity.pendingPushSwitch;
        if (todayNewsShown) {
            setDeployPopVisible(false);
            List<Today_Classify> todayClassifyList = IndexTodayPresenter.todayClassifyList;
            LogUtil.log("push-todayClassifyList-->" + (todayClassifyList == null ? 0 : todayClassifyList.size()));
            //分类不为空，需要便利查找到对应的分类id
            int currentPage = 0;
            // Page 0 stays selected when the category list is null or empty or no category matches
            // the stored cid.
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                //首先从sp中取出分类id
                String currentCid = ChannelPrefs.getCid(hostActivity.getApplicationContext());
                //取到对应的id标识，在viewPager中需要切换到其对应的位置
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    // Each match sets the page to index plus one, so category pages start at pager
                    // position 1; with cids 3, 7, 9 and a stored cid of 7, i is 1 and the pager
                    // moves to page 2. The loop does not stop early, so among duplicate cids the
                    // last match wins.
                    if (todayClassifyList.get(i).getCid().equals(currentCid)) {
                        currentPage = i + 1;
                    }
                }
            }
            LogUtil.log("push-currentPage-->" + currentPage);
            // The flag is cleared before switching so a later call does not handle the same push
            // again.
            IndexActivity.pendingPushSwitch = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * pop中的item响应监听器
     */
    private void initGridItemClick() {
        // The grid's data is refreshed each time the pop opens, and the item listener set below
        // replaces the one from the previous opening.
        presenter.refreshDeployGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //判断点击后pop中代表的viewPager的index
                //点击viewPager切换
                switchToPage(position);
                //隐藏悬浮按钮
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 切换到选中的viewPager中的item
     *
     * @param viewPagerCurrentItem 位置
     */
    private void switchToPage(int viewPagerCurrentItem) {
        // The grid position goes straight to the pager, so grid item n shows pager page n after
        // the pop starts closing.
        setDeployPopVisible(false);
        viewPager.setCurrentItem(viewPagerCurrentItem, true);
    }

    /**
     * Returns true for a back press that closed the open pop, false for a back press with the pop
     * hidden so the caller can handle it, and true for any other key code.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                setDeployPopVisible(false);
                return true;
            } else {
                return false;
            }
        } else
            return true;
    }

    /**
     * 搜索入口点击
     */
    private void onSearchClick() {
        // Records a statistics event before closing the pop and handing navigation to the
        // presenter.
        StatAgent.onEvent(hostActivity, "linear_click_index_to_search", "index_to_search");
        setDeployPopVisible(false);
        presenter.toSearch();
    }

    /**
     * The tag goes into the arguments Bundle through setArguments().
     */
    public static IndexTodayNewsFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);

        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置下拉菜单是否可见
     *
     * @param visible
     */
    private static void setDeployPopVisible(boolean visible) {
        // Opening always replays the animations and sets popState to shown; closing acts only
        // while the pop layout is shown, so a second close call does nothing.
        if (visible) {
            //箭头旋转
            rotateAnim.reset();
            rotateAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(rotateAnim);
            //pop逐渐出现
            layoutTodayPop.setVisibility(View.VISIBLE);
            // The layout becomes visible at once while only the grid animates in.
            popAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popAnim);
            //popTitle显示分类
            tvTodayChoseType.setVisibility(View.VISIBLE);
            popState = PRODUCT_POP_SHOW;
        } else {
            if (layoutTodayPop.isShown()) {
                //箭头旋转
                rotateAnim.reset();
                rotateAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(rotateAnim);
                //pop逐渐消失
                popAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeployPop.startAnimation(popAnim);
                popLayoutDismissAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_layout_dismiss);
                // The layout is hidden only when the grid's dismiss animation ends, so the grid
                // stays on screen while it animates out.
                popAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        //popTitle分类
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Re-enables clicks on the close area once the layout is gone.
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // Set right away, before the dismiss animation ends, so a toggle during that
                // animation takes the open branch.
                popState = PRODUCT_POP_DISMISS;
            }
        }
    }

    /**
     * The getters below implement HomeFragmentView, giving the presenter the bound and static
     * views it fills; bound fields are null outside the span between binding and unbinding.
     */
    @Override
    public LinearLayout getHeaderLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public TextView getHotSearchTextView() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public ImageView getLogoImageView() {
        return imageTitleTodayLogo;
    }

    @Override
    public BaseFragment getBaseFragment() {
        return this;
    }

    @Override
    public GridView getGridView() {
        return gridTodayDeployPop;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewIndexAd;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public View getIndicatorCutLineView() {
        return viewCutLineIndicator;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public ImageView getFloatAdImageView() {
        return imageFloatIndexAd;
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public void onClick(View v) {
        // Only the search entry registers this fragment as its listener; other ids fall through
        // with no effect.
        switch (v.getId()) {
            case R.id.linear_title_search_rec:
                onSearchClick();
                break;
        }
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each view is also stored statically, replacing the views of any earlier instance; the
        // @Bind fields are filled separately by ButterKnife.bind.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    protected void onVisible() {
        // Logs the start marker, then notifies the listener with true.
        super.onVisible();
        LogUtil.log("STAT_LOG_TAG-START->tab_today");
        //通知跟踪变化回调
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        //通知跟踪变化回调
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // The end event is logged only while isVisible is still true.
        if (isVisible) {
            LogUtil.log("STAT_LOG_TAG-END->tab_today");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view, which is then bound so the @Bind fields refer to views
        // inside it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //绑定ButterKnife
        ButterKnife.bind(this, view);
        LogUtil.logTagged("Frag_status------->", "onCreateView");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logTagged("Frag_status------->", "onResume");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDestroyView() {
        // The category id is reset to -1 and todayNewsShown cleared before the statics are nulled,
        // because resetting the id reads hostActivity.
        super.onDestroyView();
        //解绑ButterKnife
        ButterKnife.unbind(this);
        LogUtil.logTagged("Frag_status------->", "onDestroyView");
        //销毁的时候需要将SharedPrefs中存储的分类id清空
        ChannelPrefs.setCid(hostActivity.getApplicationContext(), "-1");
        todayNewsShown = false;
        //释放静态的视图、表现层和宿主Activity
        viewPager = null;
        layoutTodayPop = null;
        imgTodayDeploy = null;
        gridTodayDeployPop = null;
        tvTodayChoseType = null;
        viewPopClose = null;
        relativeFloatBtn = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        linearTitleTodayNew = null;
        viewCutLine = null;
        presenter = null;
        hostActivity = null;
    }
}
