package com.lanvovan.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.adapter.holder.FooterViewHolder;
import com.lanvovan.shoppingguide.adapter.holder.GoodsListGridVH;
import com.lanvovan.shoppingguide.adapter.holder.GoodsListLinearAllSearchVH;
import com.lanvovan.shoppingguide.adapter.holder.GoodsListLinearVH;
import com.lanvovan.shoppingguide.model.GoodsNormalBean;
import com.lanvovan.shoppingguide.model.GoodsSearchAllBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表：网格、线性或搜索结果的商品行，末尾一行Footer
 */
public class RecGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int STYLE_GRID = 1;
    public static final int STYLE_LINEAR = 2;
    public static final int STYLE_SEARCH = 3;
    private static final int TYPE_FOOTER = 0;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Activity activity;
    private final int style;
    private List<? extends GoodsNormalBean> goodsList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int footerStatus = 0;

    public RecGoodsListAdapter(Activity activity, int style) {
        this.activity = activity;
        this.style = style;
    }

    public void setData(List<? extends GoodsNormalBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    public GoodsNormalBean getItem(int position) {
        return goodsList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Footer状态，取值见FooterViewHolder.updateStatus
     */
    public void setFooterStatus(int footerStatus) {
        this.footerStatus = footerStatus;
        notifyItemChanged(goodsList.size());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_FOOTER ? manager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == goodsList.size() ? TYPE_FOOTER : style;
    }

    @Override
    public int getItemCount() {
        return goodsList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case TYPE_FOOTER:
                return new FooterViewHolder(inflater.inflate(R.layout.layout_refresh_load_footer, parent, false), activity);
            case STYLE_GRID:
                return new GoodsListGridVH(inflater.inflate(R.layout.item_goods_list_grid, parent, false), activity);
            case STYLE_LINEAR:
                return new GoodsListLinearVH(inflater.inflate(R.layout.item_goods_list_linear, parent, false), activity);
            default:
                return new GoodsListLinearAllSearchVH(inflater.inflate(R.layout.item_goods_list_linear_all_search, parent, false), activity);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).updateStatus(footerStatus, "");
            return;
        }
        GoodsNormalBean bean = goodsList.get(position);
        if (holder instanceof GoodsListGridVH) {
            ((GoodsListGridVH) holder).bindData(bean);
        } else if (holder instanceof GoodsListLinearVH) {
            ((GoodsListLinearVH) holder).bindData(bean);
        } else {
            ((GoodsListLinearAllSearchVH) holder).bindData((GoodsSearchAllBean) bean);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }
}
