/*
 * Binds a list of goods currently on sale into a RecyclerView and adds one footer row after them,
 * using the same view-type and index scheme as the upcoming list. The last position is footer type
 * -2, and every other position is its own type, mapped to goodsList at position minus dataOffset.
 * Item rows always get one fixed ongoing-sale look and a progress bar stretched to the screen
 * width. Each bound RushingItemViewHolder is kept once in holders with its data index, so
 * refreshCountDown can rewrite the countdown digits from the beans' countTime without rebinding.
 * onCountDownFinished rebinds everything.
 */
package com.lanvovan.shoppingguide.adapter;

import android.app.Activity;
import android.app.Fragment;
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
import com.lanvovan.shoppingguide.util.display.DensityUtil;
import com.lanvovan.shoppingguide.util.format.PriceFormatter;
import com.lanvovan.shoppingguide.util.picload.GoodsImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 正在抢购商品列表
 */
public class RecEveryRushingListAdapterTest extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private Activity activity;
    /**
     * Backing data; its size plus one footer row gives getItemCount, so it must be non-null before
     * the RecyclerView asks for counts.
     */
    private List<EveryRushGoodsBean> goodsList;
    private RushingItemClickListener clickListener;

    private int footerCount = 0;
    /**
     * Always 0 here (default, and reset in getItemViewType for non-footer positions), so adapter
     * position n maps to goodsList index n.
     */
    private int dataOffset;

    /**
     * activity serves as both the activity handed to header and footer holders and the context
     * used for resources and images; holders starts empty.
     */
    public RecEveryRushingListAdapterTest(Fragment fragment, Activity activity, List<EveryRushGoodsBean> goodsList) {
        this.activity = activity;
        this.context = activity;
        this.goodsList = goodsList;
        this.holders = new ArrayList<>();
    }

    /**
     * Swaps the list and rebinds all rows; until that happens, holders keep their old indexes,
     * which refreshCountDown checks against the new size.
     */
    public void setData(List<EveryRushGoodsBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    public EveryRushGoodsBean getItem(int position) {
        // Indexes goodsList directly, so position must be a data index; the footer position, equal
        // to goodsList.size(), is out of range.
        return goodsList.get(position);
    }

    public void setOnItemClickListener(RushingItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 每秒刷新各商品行的倒计时
     */
    public void refreshCountDown() {
        // Walks every holder bound so far, including rows scrolled off screen. The size check
        // skips holders whose index is past the end of a shorter list, for example index 5 after
        // the list shrinks to 5 items.
        for (RushingItemViewHolder holder : holders) {
            if (holder.boundPosition < goodsList.size()) {
                // This only reads countTime, so the digits change only when the beans' countTime
                // is updated elsewhere. With 3725 the row shows 01, 02 and 05, and hours are not
                // capped at two digits.
                long count = goodsList.get(holder.boundPosition).getCountTime();
                holder.hourText.setText(String.format("%02d", count / 3600));
                holder.minuteText.setText(String.format("%02d", count % 3600 / 60));
                holder.secondText.setText(String.format("%02d", count % 60));
            }
        }
    }

    public void onCountDownFinished() {
        // A full rebind, so every row redraws from the current beans after a countdown ends.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still yields 1.
        return goodsList.size() + 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RushingItemViewHolder) {
            final RushingItemViewHolder itemHolder = ((RushingItemViewHolder) holder);
            // Stores the data index that refreshCountDown later uses to pick this row's bean.
            itemHolder.bindPosition(position - dataOffset);
            // A holder object is added only the first time it is bound, so each holder is updated
            // once per refreshCountDown pass.
            if (!holders.contains(holder)) {
                holders.add(itemHolder);
            }
            EveryRushGoodsBean everyRushGoodsBean = goodsList.get(position - dataOffset);
            // A round tag that is null, empty or the literal text "null" hides the progress bar
            // and oval marker.
            if (everyRushGoodsBean.getRushRoundTag() == null || everyRushGoodsBean.getRushRoundTag().equals("") || everyRushGoodsBean.getRushRoundTag().equals("null")) {
                itemHolder.progressBaseLayout.setVisibility(View.GONE);
                itemHolder.ovalLayout.setVisibility(View.GONE);
            } else {
                itemHolder.progressBaseLayout.setVisibility(View.VISIBLE);
                itemHolder.ovalLayout.setVisibility(View.VISIBLE);
            }
            // Every item gets the same ongoing-sale look, so these visibilities are fixed rather
            // than chosen per bean. The countdown block is shown, but this bind leaves its digits
            // alone; refreshCountDown writes them.
            itemHolder.viewRight.setVisibility(View.VISIBLE);
            itemHolder.viewMiddle.setVisibility(View.GONE);
            itemHolder.rushingIcon.setVisibility(View.VISIBLE);
            itemHolder.roundIngText.setVisibility(View.VISIBLE);
            itemHolder.progressBac1.setVisibility(View.VISIBLE);
            itemHolder.progressBac2.setVisibility(View.GONE);
            itemHolder.progressBac3.setVisibility(View.VISIBLE);
            itemHolder.countdownBaseLayout.setVisibility(View.VISIBLE);

            itemHolder.roundBaseLayout.setVisibility(View.GONE);

            //限制progress宽度
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemHolder.progressBac3.getLayoutParams();
            // The cast above requires progressBac3's parent in the item layout to be a
            // RelativeLayout. Height is fixed at 30dp and width at screen width minus 20dp, and
            // the factor of 1 leaves it unchanged: on a 1080 px screen where 20dp is 60 px, the
            // width is 1020 px.
            params.height = DensityUtil.dpToPx(context, 30.0);
            params.width = PriceFormatter.floatToInt((float) ((DensityUtil.getScreenWidth(context) - DensityUtil.dpToPx(context, 20.0)) * 1));
            itemHolder.progressBac3.setLayoutParams(params);

            itemHolder.countRemindText.setText("距福利结束还剩");
            itemHolder.roundTagText.setText(everyRushGoodsBean.getRushRoundTag());//设置时间标记
            itemHolder.statusLayout.setBackgroundResource(R.drawable.shape_radius_every_ing); //设置状态
            itemHolder.statusText.setText("现在抢");
            itemHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_white));
            itemHolder.statusIngIcon.setVisibility(View.VISIBLE);

            // 加载商品图片
            GoodsImageLoader.loadImage(context, everyRushGoodsBean.getPic_url(), itemHolder.goodsPicView);
            // 加载标签图片
            if (everyRushGoodsBean.getActivity_type().equals("3")) {
                // Activity type "3" shows icon_ju and "2" shows icon_qiang; any other value hides
                // the tag image. getActivity_type is expected to be non-null.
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
                // Hidden when yijuhua is null, empty or "null". Otherwise an Hd_leixing of "1",
                // "2" or "3" picks the time, cart or gift icon, and any other value also hides the
                // line.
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
            //满减活动
            if (everyRushGoodsBean.getSubstract() == null || everyRushGoodsBean.getSubstract().equals("") || everyRushGoodsBean.getSubstract().equals("null")) {
                // The substract text shows only when it is neither null, empty nor the literal
                // "null".
                itemHolder.tag3Layout.setVisibility(View.GONE);
            } else {
                itemHolder.tag3Layout.setVisibility(View.VISIBLE);
                itemHolder.tag3Text.setText(everyRushGoodsBean.getSubstract());
            }

            // 设置商品价格
            itemHolder.priceText.setText(PriceFormatter.format(everyRushGoodsBean.getSale_price()));
            // 设置已售
            itemHolder.soldText.setText(PriceFormatter.format(everyRushGoodsBean.getItem_sold_num()));

            // The adapter position is read when the row is tapped, so it stays correct after
            // moves; clickListener must already be set by setOnItemClickListener.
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
        // With 3 goods, position 3 gives 1 + 3 == 4 and becomes the footer type -2, while
        // positions 0 to 2 return themselves. Unique per-position types mean a recycled item
        // holder comes back only to its own position.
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
        // Type -1 gives the header and -2 the footer, both inflated without a parent. Any item
        // position inflates the ongoing-sale item layout against the parent without attaching it.
        RecyclerView.ViewHolder holder = null;
        View view;
        if (type == -1) {
            view = View.inflate(viewGroup.getContext(), R.layout.item_head_every_list, null);
            holder = new EveryRushListHeaderVH(view, activity);
        } else if (type == -2) {
            view = View.inflate(viewGroup.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(view, activity);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_recycler_half_fare_ing, viewGroup, false);
            holder = new RushingItemViewHolder(view);
        }
        return holder;
    }

    /**
     * Views of one ongoing-sale row, resolved by id once when the holder is built; boundPosition
     * links the holder to its bean for refreshCountDown.
     */
    class RushingItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * goodsList index from the latest bind; refreshCountDown compares it with goodsList.size()
         * before reading a bean.
         */
        private int boundPosition;

        /**
         * Field initializers run after super(itemView) in the constructor, so itemView is
         * available to these lookups.
         */
        RelativeLayout baseLayout = (RelativeLayout) itemView.findViewById(R.id.item_relative_every_rush_base);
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

        public RushingItemViewHolder(View itemView) {
            super(itemView);
        }

        private void bindPosition(int position) {
            boundPosition = position;
        }

    }

    /**
     * Every distinct RushingItemViewHolder bound so far, and the list that refreshCountDown
     * iterates. Entries are never removed in this class.
     */
    public List<RushingItemViewHolder> holders;

    /**
     * Callback for taps on item rows; position is the adapter position at tap time.
     */
    public interface RushingItemClickListener {
        void onItemClick(View view, int position);
    }

}
