/*
 * Holds a footer row laid out at full width, with a height of 0 dp converted by DensityUtil, so it
 * takes no visible space. ButterKnife binds its prompt text and progress views in the constructor.
 */
package com.lanvovan.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.util.display.DensityUtil;

public class FixFooterViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_load_prompt)
    TextView tv_load_prompt;
    @Bind(R.id.progress)
    ProgressBar progress;

    /**
     * Static, so one value is shared by every instance and by any code that reads it; it starts at
     * 1.
     */
    public static int loadState = 1;

    private Activity activity;
    private Context context;

    public FixFooterViewHolder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(context, 0.0));//宽
        itemView.setLayoutParams(layoutParams);
    }

}
