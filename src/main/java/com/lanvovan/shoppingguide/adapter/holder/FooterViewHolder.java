/*
 * Drives the load-more footer at the end of a list. updateStatus maps a status code to one of
 * three private helpers, which show at most one of five rows and hide the rest. The five rows are
 * loading, error, normal end, every-rush end and every-rush new-year end. The helpers take their
 * own codes: 100 and 101 for showLoading, and 200 to 202 for showEndState. ButterKnife binds the
 * views in the constructor, and codes 7 and 8 also check the network state through the application
 * context.
 */
package com.lanvovan.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.common.network.NetworkUtils;

/**
 * 说明：Footer辅助类
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.linear_foot_view_loading)
    LinearLayout linear_foot_view_loading;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.tv_load_prompt)
    TextView tv_load_prompt;
    @Bind(R.id.linear_foot_view_error)
    LinearLayout linear_foot_view_error;
    @Bind(R.id.iv_error_net)
    ImageView iv_error_net;
    @Bind(R.id.tv_load_error)
    TextView tv_load_error;
    @Bind(R.id.linear_foot_view_end_normal)
    LinearLayout linear_foot_view_end_normal;
    @Bind(R.id.tv_load_end_normal)
    TextView tv_load_end_normal;
    @Bind(R.id.linear_foot_view_end_every_rush)
    LinearLayout linear_foot_view_end_every_rush;
    @Bind(R.id.linear_foot_view_end_every_rush_new_year)
    LinearLayout linear_foot_view_end_every_rush_new_year;

    private Activity activity;
    private Context context;

    public FooterViewHolder(View footerView, Activity activity) {
        super(footerView);

        ButterKnife.bind(this, footerView);

        this.activity = activity;
        this.context = this.activity.getApplicationContext();

        // Replaces the footer view's layout params with full width and wrap-content height, so the
        // footer is as tall as its visible row.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);//宽
        footerView.setLayoutParams(layoutParams);
    }

    /**
     * 100 shows the loading row and the prompt; 101 makes them INVISIBLE, which keeps their space
     * but draws nothing. Either way the error and end rows are hidden and the prompt text is set,
     * even when it will not be seen.
     */
    private void showLoading(int loadStatus, String updateTitle) {
        if (loadStatus == 101) {
            linear_foot_view_loading.setVisibility(View.INVISIBLE);
            tv_load_prompt.setVisibility(View.INVISIBLE);
        } else {
            linear_foot_view_loading.setVisibility(View.VISIBLE);
            tv_load_prompt.setVisibility(View.VISIBLE);
        }
        linear_foot_view_error.setVisibility(View.GONE);
        linear_foot_view_end_normal.setVisibility(View.GONE);
        linear_foot_view_end_every_rush.setVisibility(View.GONE);
        linear_foot_view_end_every_rush_new_year.setVisibility(View.GONE);
        tv_load_prompt.setText(updateTitle);
    }

    /**
     * 200 shows the normal end row with updateTitle as its text. 201 and 202 show one of the
     * every-rush rows and set no text. Any other code changes nothing, so the earlier visibility
     * stays in place.
     */
    private void showEndState(int endStatus, String updateTitle) {
        if (endStatus == 200) {
            linear_foot_view_end_normal.setVisibility(View.VISIBLE);
            linear_foot_view_loading.setVisibility(View.GONE);
            linear_foot_view_error.setVisibility(View.GONE);
            linear_foot_view_end_every_rush.setVisibility(View.GONE);
            linear_foot_view_end_every_rush_new_year.setVisibility(View.GONE);
            tv_load_end_normal.setText(updateTitle);
        } else if (endStatus == 201) {
            //每天抢
            linear_foot_view_end_normal.setVisibility(View.GONE);
            linear_foot_view_loading.setVisibility(View.GONE);
            linear_foot_view_error.setVisibility(View.GONE);
            linear_foot_view_end_every_rush.setVisibility(View.VISIBLE);
            linear_foot_view_end_every_rush_new_year.setVisibility(View.GONE);
        } else if (endStatus == 202) {
            //每天抢 新年
            linear_foot_view_end_normal.setVisibility(View.GONE);
            linear_foot_view_loading.setVisibility(View.GONE);
            linear_foot_view_error.setVisibility(View.GONE);
            linear_foot_view_end_every_rush.setVisibility(View.GONE);
            linear_foot_view_end_every_rush_new_year.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the error row alone, hiding the loading and every end row.
     */
    private void showNetworkError() {
        linear_foot_view_error.setVisibility(View.VISIBLE);
        linear_foot_view_loading.setVisibility(View.GONE);
        linear_foot_view_end_every_rush.setVisibility(View.GONE);
        linear_foot_view_end_every_rush_new_year.setVisibility(View.GONE);
        linear_foot_view_end_normal.setVisibility(View.GONE);
        // The icon is made visible here, while showLoading and showEndState leave it as it is.
        iv_error_net.setVisibility(View.VISIBLE);
        tv_load_error.setText("网络似乎不太顺畅,请检查网络");
    }

    /**
     * status picks the footer state. Worked example: 3, 5 and 6 all call showLoading(101), so the
     * footer keeps its height but shows nothing. 1 shows the loading row with a pull-up prompt,
     * and -1 and 0 show it with the loading text. 2, 9 and 11 show the normal end row, each with
     * its own message. Codes not listed reach default and leave the footer unchanged.
     */
    public void updateStatus(int status, String text) {
        switch (status) {
            case 10:
                //每天抢的特殊结尾
                showEndState(201, "");
                break;
            case 11://普通结尾
                showEndState(200, "请重新刷新~");
                break;
            case 12://每天抢新年特殊结尾
                showEndState(202, "");
                break;
            case 1:
                showLoading(100, "上拉加载更多..");
                break;
            case 2:
                showEndState(200, "— 已全部加载 —");
                break;
            case 3:
                showLoading(101, "正在加载...");
                break;
            case 4:
                showNetworkError();
                break;
            case 5:
                showLoading(101, "正在加载...");
                break;
            case 6:
                showLoading(101, "正在加载...");
                break;
            case 9:
                showEndState(200, "没有更多推荐了，明天不见不散哦(๑╹◡╹)ﾉ\"\"\"");
                break;
            case -1:
                showLoading(100, "正在加载...");
                break;
            case 0:
                showLoading(100, "正在加载...");
                break;
            case 7:
                // When NetworkUtils reports NETWORK_WIFI or NETWORK_MOBILE, code 7 shows the
                // every-rush new-year end. Otherwise it shows the normal end row with its message.
                // Code 8 follows the same rule with a different message.
                if (NetworkUtils.getNetworkState(context) == NetworkUtils.NETWORK_WIFI || NetworkUtils.getNetworkState(context) == NetworkUtils.NETWORK_MOBILE) {
                    showEndState(202, "");
                } else {
                    showEndState(200, "\r\n\t都是小编精心挑选的必抢好货哦~");
                }
                break;
            case 8:
                if (NetworkUtils.getNetworkState(context) == NetworkUtils.NETWORK_WIFI || NetworkUtils.getNetworkState(context) == NetworkUtils.NETWORK_MOBILE) {
                    showEndState(202, "");
                } else {
                    showEndState(200, "\r\n\t(ง \u2022\u0300_\u2022\u0301)ง 亲！本场好货还在精心挑选中");
                }
                break;
            default:
                break;
        }
    }
}
