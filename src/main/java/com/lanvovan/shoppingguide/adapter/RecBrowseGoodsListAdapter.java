package com.lanvovan.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.adapter.holder.BrowseGoodsListClearVH;
import com.lanvovan.shoppingguide.adapter.holder.BrowseGoodsListFailureVH;
import com.lanvovan.shoppingguide.adapter.holder.BrowseGoodsListVH;
import com.lanvovan.shoppingguide.model.db.Foot_Goods_Local;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览足迹：有效记录、已失效记录，末尾一行“清除失效记录”
 */
public class RecBrowseGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FAILURE = 2;
    private static final int TYPE_CLEAR = 3;

    public interface OnClearClickListener {
        void onClearClick(View view, int position);
    }

    private final Activity activity;
    private List<Foot_Goods_Local> records = new ArrayList<>();
    private OnClearClickListener onClearClickListener;

    public RecBrowseGoodsListAdapter(Activity activity, OnClearClickListener onClearClickListener) {
        this.activity = activity;
        this.onClearClickListener = onClearClickListener;
    }

    public void setData(List<Foot_Goods_Local> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    private List<Foot_Goods_Local> failureRecords() {
        List<Foot_Goods_Local> failures = new ArrayList<>();
        for (Foot_Goods_Local record : records) {
            if (record.getOverdue() == 0) {
                failures.add(record);
            }
        }
        return failures;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == records.size()) {
            return TYPE_CLEAR;
        }
        return records.get(position).getOverdue() == 0 ? TYPE_FAILURE : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return records.isEmpty() ? 0 : records.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_CLEAR) {
            return new BrowseGoodsListClearVH(inflater.inflate(R.layout.item_browse_goods_list_clear, parent, false), activity);
        } else if (viewType == TYPE_FAILURE) {
            return new BrowseGoodsListFailureVH(inflater.inflate(R.layout.item_browse_goods_list_failure, parent, false), activity);
        }
        return new BrowseGoodsListVH(inflater.inflate(R.layout.item_browse_goods_list, parent, false), activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BrowseGoodsListClearVH) {
            ((BrowseGoodsListClearVH) holder).bindClear(failureRecords(), onClearClickListener);
        } else if (holder instanceof BrowseGoodsListFailureVH) {
            ((BrowseGoodsListFailureVH) holder).bindItem(records.get(position));
        } else {
            ((BrowseGoodsListVH) holder).bindItem(records.get(position));
        }
    }
}
