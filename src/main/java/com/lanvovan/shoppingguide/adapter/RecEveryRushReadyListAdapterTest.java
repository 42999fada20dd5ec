/*
 * Binds a list of upcoming-sale goods beans into a RecyclerView and adds one footer row after
 * them. getItemViewType gives the last position the footer type -2 and gives every other position
 * a type equal to the position. onCreateViewHolder maps those types to a footer, header or
 * ReadyItemViewHolder, and onBindViewHolder fills item rows from goodsList at position minus
 * dataOffset, choosing a started, ongoing or not-started look per bean. Each item holder that gets
 * bound is kept once in the public holders list, together with its data index. Taps on item rows
 * go to the ReadyItemClickListener with the adapter position current at tap time.
 */
package com.lanvovan.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.adapter.holder.EveryRushListHeaderVH;
import com.lanvovan.shoppingguide.adapter.holder.FooterViewHolder;
import com.lanvovan.shoppingguide.model.EveryRushGoodsBean;
import com.lanvovan.shoppingguide.util.format.PriceFormatter;
import com.lanvovan.shoppingguide.util.picload.GoodsImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 即将开抢商品列表
 */

public class RecEveryRushReadyListAdapterTest extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private Activity activity;
    /**
     * Backing data; every row except the final footer maps to one element, so its size drives
     * getItemCount and it must be non-null before the RecyclerView asks for counts.
     */
    private List<EveryRushGoodsBean> goodsList;
    private ReadyItemClickListener clickListener;

    /**
     * Set to 1 in getItemViewType just before the footer test, standing for the single trailing
     * row.
     */
    private int footerCount = 0;
    /**
     * Subtracted from an adapter position to get the goodsList index; it is 0 by default and
     * getItemViewType resets it to 0 for every non-footer position, so row n shows element n.
     */
    private int dataOffset;


    /**
     * The Activity serves both as activity, handed to header and footer holders, and as context
     * for inflation, resources and image loading; the list is held by reference and holders starts
     * empty.
     */
    public RecEveryRushReadyListAdapterTest(Activity activity, List<EveryRushGoodsBean> goodsList) {
        this.activity = activity;
        this.context = activity;
        this.goodsList = goodsList;
        this.holders = new ArrayList<>();
    }

    /**
     * Swaps the backing list and rebinds every row; entries already in holders keep their old data
     * indexes until they are bound again.
     */
    public void setRushList(List<EveryRushGoodsBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    /**
     * Must be set before any item row is tapped, because the row click handler calls clickListener
     * directly.
     */
    public void setOnItemClickListener(ReadyItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still yields 1, the footer alone.
        return goodsList.size() + 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReadyItemViewHolder) {
            final ReadyItemViewHolder itemHolder = ((ReadyItemViewHolder) holder);
            // Stores the data index on the holder before the bean is fetched; with dataOffset 0,
            // adapter position 4 becomes index 4.
            itemHolder.bindPosition(position - dataOffset);
            // A holder object is added only the first time it is bound, so rebinding a recycled
            // holder does not create duplicates.
            if (!holders.contains(holder)) {
                holders.add(itemHolder);
            }
            EveryRushGoodsBean everyRushGoodsBean = goodsList.get(position - dataOffset);

            // A round tag that is null, empty or the literal text "null" hides the progress bar
            // and oval marker; any other value shows them.
            if (everyRushGoodsBean.getRushRoundTag() == null || everyRushGoodsBean.getRushRoundTag().equals("") || everyRushGoodsBean.getRushRoundTag().equals("null")) {
                itemHolder.progressBaseLayout.setVisibility(View.GONE);
                itemHolder.ovalLayout.setVisibility(View.GONE);
            } else {
                itemHolder.progressBaseLayout.setVisibility(View.VISIBLE);
                itemHolder.ovalLayout.setVisibility(View.VISIBLE);
            }

            //初始化倒计时
            if (everyRushGoodsBean.getCountTime() > 1) {
                everyRushGoodsBean.setCountTag(10000003);
            } else {
                everyRushGoodsBean.setCountTag(10000002);
            }

            // Each branch sets the full visibility of the timeline lines, countdown, round labels,
            // sold count and status button, so a reused holder carries no state over from its
            // previous bind.
            if (everyRushGoodsBean.getCountTag() == 10000001) {
                itemHolder.progressBac3.setVisibility(View.GONE);
                itemHolder.viewRight.setVisibility(View.VISIBLE);
                itemHolder.viewMiddle.setVisibility(View.GONE);
                itemHolder.countdownBaseLayout.setVisibility(View.GONE);
                itemHolder.rushingIcon.setVisibility(View.GONE);
                itemHolder.roundTagText.setText(everyRushGoodsBean.getRushRoundTag() + " 场");
                itemHolder.roundIngText.setVisibility(View.GONE);
                itemHolder.roundBaseLayout.setVisibility(View.VISIBLE);
                itemHolder.soldLayout.setVisibility(View.VISIBLE);

                itemHolder.statusLayout.setBackgroundResource(R.drawable.shape_radius_every_started); //设置状态
                itemHolder.statusText.setText("去购买");
                itemHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_big_title));
                itemHolder.statusIngIcon.setVisibility(View.GONE);

            } else if (everyRushGoodsBean.getCountTag() == 10000002) {
                // Ongoing look: progress bar, rushing icon and "in progress" label shown,
                // countdown hidden, status button on the in-progress background with white text.
                itemHolder.progressBac3.setVisibility(View.VISIBLE);
                itemHolder.viewRight.setVisibility(View.GONE);
                itemHolder.viewMiddle.setVisibility(View.GONE);
                itemHolder.rushingIcon.setVisibility(View.VISIBLE);
                itemHolder.roundIngText.setVisibility(View.VISIBLE);
                itemHolder.countdownBaseLayout.setVisibility(View.GONE);
                itemHolder.roundBaseLayout.setVisibility(View.VISIBLE);
                itemHolder.soldLayout.setVisibility(View.VISIBLE);

                itemHolder.roundTagText.setText(everyRushGoodsBean.getRushRoundTag());//设置时间标记
                itemHolder.statusLayout.setBackgroundResource(R.drawable.shape_radius_every_ing); //设置状态
                itemHolder.statusText.setText("现在抢");
                itemHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_white));
                itemHolder.statusIngIcon.setVisibility(View.VISIBLE);
            } else if (everyRushGoodsBean.getCountTag() == 10000003) {
                // Not-started look: middle timeline line and countdown shown, sold count and
                // rushing icon hidden.
                itemHolder.progressBac3.setVisibility(View.GONE);
                itemHolder.viewRight.setVisibility(View.GONE);
                itemHolder.viewMiddle.setVisibility(View.VISIBLE);

                itemHolder.roundTagText.setText(everyRushGoodsBean.getRushRoundTag());//设置时间标记
                itemHolder.rushingIcon.setVisibility(View.GONE);
                itemHolder.roundIngText.setVisibility(View.GONE);
                itemHolder.soldLayout.setVisibility(View.GONE);
                itemHolder.countdownBaseLayout.setVisibility(View.VISIBLE);
                // Splits seconds into two-digit hours, minutes and seconds: 3725 gives 3725/3600 =
                // 01, 125/60 = 02 and 3725%60 = 05. Hours are not capped, so 360000 seconds shows
                // 100.
                long count = everyRushGoodsBean.getCountTime();
                itemHolder.hourText.setText(String.format("%02d", count / 3600));
                itemHolder.minuteText.setText(String.format("%02d", count % 3600 / 60));
                itemHolder.secondText.setText(String.format("%02d", count % 60));

                itemHolder.countRemindText.setText("距开始还有");
                itemHolder.statusLayout.setBackgroundResource(R.drawable.shape_radius_every_not_start); //设置状态
                itemHolder.statusText.setText("即将开始");

                itemHolder.roundBaseLayout.setVisibility(View.VISIBLE);
                itemHolder.roundTagText.setText(everyRushGoodsBean.getRushRoundTag());//设置时间标记

                itemHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_rush_hour_price));
                itemHolder.statusIngIcon.setVisibility(View.GONE);

            }
            // 加载商品图片
            GoodsImageLoader.loadImage(context, everyRushGoodsBean.getPic_url(), itemHolder.goodsPicView);
            // 加载标签图片
            if (everyRushGoodsBean.getActivity_type().equals("3")) {
                // Reached when activity type is "3" (icon_ju); "2" shows icon_qiang, and any other
                // value hides the tag image. getActivity_type is expected to be non-null, as
                // equals is called on it directly.
                itemHolder.goodsTag1View.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_ju).into(itemHolder.goodsTag1View);
            } else if (everyRushGoodsBean.getActivity_type().equals("2")) {
                itemHolder.goodsTag1View.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_qiang).into(itemHolder.goodsTag1View);
            } else {
                itemHolder.goodsTag1View.setVisibility(View.GONE);
            }
            // 设置商品名称
            itemHolder.goodsNameText.setText(everyRushGoodsBean.getName());

            //显示优惠语
            if (everyRushGoodsBean.getYijuhua() == null || everyRushGoodsBean.getYijuhua().equals("") || everyRushGoodsBean.getYijuhua().equals("null")) {
                // The promotion line needs non-empty yijuhua text and an Hd_leixing of "1", "2" or
                // "3", which selects the time, cart or gift icon; any other Hd_leixing hides the
                // line even when the text is present.
                itemHolder.tag2Layout.setVisibility(View.GONE);
            } else {
                if (everyRushGoodsBean.getHd_leixing().equals("1")) {
                    itemHolder.tag2Layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.icon_every_item_time).into(itemHolder.tag2Icon);
                    itemHolder.tag2Text.setText(everyRushGoodsBean.getYijuhua());
                } else if (everyRushGoodsBean.getHd_leixing().equals("2")) {
                    itemHolder.tag2Layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.icon_every_item_cart).into(itemHolder.tag2Icon);
                    itemHolder.tag2Text.setText(everyRushGoodsBean.getYijuhua());
                } else if (everyRushGoodsBean.getHd_leixing().equals("3")) {
                    itemHolder.tag2Layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.icon_every_item_gift).into(itemHolder.tag2Icon);
                    itemHolder.tag2Text.setText(everyRushGoodsBean.getYijuhua());
                } else {
                    itemHolder.tag2Layout.setVisibility(View.GONE);
                }
            }

            //满减优惠
            if (everyRushGoodsBean.getSubstract() == null || everyRushGoodsBean.getSubstract().equals("") || everyRushGoodsBean.getSubstract().equals("null")) {
                // The substract text follows the same null, empty or "null" rule as the round tag.
                itemHolder.tag3Layout.setVisibility(View.GONE);
            } else {
                itemHolder.tag3Layout.setVisibility(View.VISIBLE);
                itemHolder.tag3Text.setText(everyRushGoodsBean.getSubstract());
            }
            // 设置商品价格
            itemHolder.priceText.setText(PriceFormatter.format(everyRushGoodsBean.getSale_price()));
            // 设置已售
            itemHolder.soldText.setText(PriceFormatter.format(everyRushGoodsBean.getItem_sold_num()));

            // getAdapterPosition is read when the row is tapped, not captured at bind time, so the
            // reported index follows later inserts or moves; with dataOffset 0 it equals the
            // goodsList index.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    clickListener.onItemClick(v, pos);
                }
            });

        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).updateStatus(10, "");
            // 设置点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                // Empty handler: a tap on the footer does nothing here.
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Left empty, so attaching to a RecyclerView triggers no extra setup.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    // 最后一项为底部加载视图，其余项以位置本身作为类型
    @Override
    public int getItemViewType(int position) {
        // The footer is the last position. With 3 goods, position 3 gives 1 + 3 == 4 and returns
        // -2, while positions 0 to 2 return themselves. Because every item position has its own
        // view type, RecyclerView hands a recycled item holder back only to the same position.
        footerCount = 1;
        if (footerCount + position == goodsList.size() + 1) {
            position = -2;
        } else {
            dataOffset = 0;
        }
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Type -1 builds the header holder and -2 the footer holder, both inflated with no parent.
        // Any other type is an item position and inflates the item layout against the parent
        // without attaching it.
        RecyclerView.ViewHolder holder = null;
        View view;
        if (type == -1) {
            view = View.inflate(viewGroup.getContext(), R.layout.item_head_every_list, null);
            holder = new EveryRushListHeaderVH(view, activity);
        } else if (type == -2) {
            view = View.inflate(viewGroup.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(view, activity);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_recycler_half_fare, viewGroup, false);
            holder = new ReadyItemViewHolder(view);
        }
        return holder;
    }

    /**
     * Views of one goods row, looked up by id once when the holder is created, plus the goodsList
     * index it was last bound to.
     */
    class ReadyItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * goodsList index from the latest bindPosition call.
         */
        private int boundPosition;

        /**
         * Field initializers run after super(itemView) in the constructor, so itemView is already
         * set when these lookups execute.
         */
        RelativeLayout progressBaseLayout = (RelativeLayout) itemView.findViewById(R.id.item_relative_every_rush_progress_base);
        RelativeLayout ovalLayout = (RelativeLayout) itemView.findViewById(R.id.item_relative_every_rush_oval);
        View progressBac1 = itemView.findViewById(R.id.item_every_rush_progress_bac1);
        View progressBac2 = itemView.findViewById(R.id.item_every_rush_progress_bac2);
        View progressBac3 = itemView.findViewById(R.id.item_every_rush_progress_bac3);

        View viewLeft = itemView.findViewById(R.id.item_view_left);//时间轴左侧线
        View viewMiddle = itemView.findViewById(R.id.item_view_middle);//时间轴中间线
        View viewRight = itemView.findViewById(R.id.item_view_right);//时间轴右侧线

        LinearLayout roundBaseLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_round_base);
        ImageView rushingIcon = (ImageView) itemView.findViewById(R.id.item_iv_rushing_icon);
        TextView roundTagText = (TextView) itemView.findViewById(R.id.item_tv_round_tag);
        TextView roundIngText = (TextView) itemView.findViewById(R.id.item_tv_round_ing);

        LinearLayout countdownBaseLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_base);
        TextView countRemindText = (TextView) itemView.findViewById(R.id.item_tv_count_remind);

        LinearLayout hourLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_hour);
        TextView hourText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_hour);

        LinearLayout minuteLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_minute);
        TextView minuteText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_minute);

        LinearLayout secondLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_second);
        TextView secondText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_second);

        ImageView goodsPicView = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_pic);
        ImageView goodsTag1View = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_tag1);
        TextView goodsNameText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_name);

        LinearLayout tag2Layout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_tag2);
        ImageView tag2Icon = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_tag2);
        TextView tag2Text = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_tag2);

        LinearLayout tag3Layout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_tag3);
        TextView tag3Text = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_tag3);

        TextView priceText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_price);

        LinearLayout soldLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_sold_volume);
        TextView soldText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_sold_volume);

        LinearLayout statusLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_status);
        TextView statusText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_status);
        ImageView statusIngIcon = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_status_ing);


        public ReadyItemViewHolder(View itemView) {
            super(itemView);
        }

        private void bindPosition(int position) {
            boundPosition = position;
        }

    }

    /**
     * Every distinct ReadyItemViewHolder bound so far. Entries are added in onBindViewHolder and
     * never removed in this class, so holders whose rows have scrolled away remain.
     */
    public List<ReadyItemViewHolder> holders;

    /**
     * Callback for taps on item rows; position is the adapter position at tap time.
     */
    public interface ReadyItemClickListener {
        void onItemClick(View view, int position);
    }

}
