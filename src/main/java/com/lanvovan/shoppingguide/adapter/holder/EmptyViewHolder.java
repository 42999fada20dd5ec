/*
 * Drives a RecyclerView row that shows an empty-state layout. updateEmptyView sizes the row and
 * toggles relative_empty_base from the list size and the network state. ButterKnife binds the
 * layout in the constructor, and the network check uses the application context taken from the
 * activity.
 */
package com.lanvovan.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.common.network.NetworkUtils;

import java.util.List;

/**
 * 说明：EmptyView控制辅助类
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.relative_empty_base)
    RelativeLayout relative_empty_base;

    private Activity activity;
    private Context context;

    public EmptyViewHolder(View itemView, Activity activity) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }


    /**
     * list must be non-null. If the list is empty while NetworkUtils reports NETWORK_WIFI or
     * NETWORK_MOBILE, the row collapses to height 0 and the layout is hidden. If the list is empty
     * under any other network state, the row fills the parent and the layout is shown. A non-empty
     * list always collapses the row and hides the layout, whatever the network state.
     */
    public void updateEmptyView(List<?> list) {
        if (list.size() == 0) {
            if (NetworkUtils.getNetworkState(context) == NetworkUtils.NETWORK_WIFI || NetworkUtils.getNetworkState(context) == NetworkUtils.NETWORK_MOBILE) {
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);//宽
                itemView.setLayoutParams(layoutParams);
                relative_empty_base.setVisibility(View.GONE);
            } else {
                relative_empty_base.setVisibility(View.VISIBLE);
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);//宽
                itemView.setLayoutParams(layoutParams);
            }
        }else {
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);//宽
            itemView.setLayoutParams(layoutParams);
            relative_empty_base.setVisibility(View.GONE);
        }
    }


}
