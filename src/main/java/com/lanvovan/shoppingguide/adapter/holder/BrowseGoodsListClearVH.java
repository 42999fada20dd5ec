/*
 * Shows a footer row with a clear button under a list of Foot_Goods_Local records. The row is
 * hidden when the list is empty; otherwise the button reports clicks to a listener from the
 * adapter. The constructor looks up the button and its layout by id, and bindClear sets visibility
 * and wires the click on every bind.
 */
package com.lanvovan.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.adapter.RecBrowseGoodsListAdapter;
import com.lanvovan.shoppingguide.database.BrowseRecordHelper;
import com.lanvovan.shoppingguide.database.contract.IBrowseRecordHelper;
import com.lanvovan.shoppingguide.model.db.Foot_Goods_Local;

import java.util.List;

public class BrowseGoodsListClearVH extends RecyclerView.ViewHolder
{
    private Button clearButton;
    private LinearLayout clearLayout;

    private Context context;
    //db
    private IBrowseRecordHelper browseHelper;
    private Activity activity;

    public BrowseGoodsListClearVH(View itemView, Activity activity)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Keeps the application context rather than the activity; a null activity throws a
        // NullPointerException here.
        context = activity.getApplicationContext();
        this.activity = activity;
        //以下为数据层
        browseHelper = new BrowseRecordHelper();
        clearButton = (Button) itemView.findViewById(R.id.item_browse_btn_clear_failure);
        clearLayout = (LinearLayout) itemView.findViewById(R.id.item_browse_linear_clear_failure);
    }

    /**
     * A null list throws on size(). The listener is dereferenced only when the button is clicked.
     */
    public void bindClear(List<Foot_Goods_Local> data, final RecBrowseGoodsListAdapter.OnClearClickListener listener)
    {
        //控制显示/隐藏
        if (data.size() == 0)
        {
            clearLayout.setVisibility(View.GONE);
        } else
        {
            clearLayout.setVisibility(View.VISIBLE);
            //清除无效浏览记录
            clearButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The position is read when the click happens, so it follows later moves in
                    // the adapter. RecyclerView returns NO_POSITION (-1) if the holder is no
                    // longer bound.
                    listener.onClearClick(v, getAdapterPosition());
                }
            });
        }
    }
}
