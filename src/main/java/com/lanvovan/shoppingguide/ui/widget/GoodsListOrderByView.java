package com.lanvovan.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The sort bar of a goods list: 综合 (0), 最新 (1), 销量 (2) and 价格, which sorts by price
 * ascending (3) and, tapped again, descending (4). The current item is highlighted.
 */
public class GoodsListOrderByView extends LinearLayout {

    public static final int SORT_DEFAULT = 0;
    public static final int SORT_NEWEST = 1;
    public static final int SORT_SALES = 2;
    public static final int SORT_PRICE_ASC = 3;
    public static final int SORT_PRICE_DESC = 4;

    private static final int COLOR_SELECTED = Color.parseColor("#FF4E4E");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    /** Listens for a change of the sort order. */
    public interface OnOrderChangeListener {
        void onOrderChange(int sort);
    }

    private final TextView[] items = new TextView[4];
    private int sort = SORT_DEFAULT;
    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String[] names = {"综合", "最新", "销量", "价格"};
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, padding, 0, padding);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(index);
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            items[i] = item;
        }
        updateItems();
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    /** The current sort: 0 default, 1 newest, 2 sales, 3 price ascending, 4 price descending. */
    public int getSort() {
        return sort;
    }

    private void onItemClick(int index) {
        int newSort = index < 3 ? index : (sort == SORT_PRICE_ASC ? SORT_PRICE_DESC : SORT_PRICE_ASC);
        if (newSort == sort) {
            return;
        }
        sort = newSort;
        updateItems();
        if (listener != null) {
            listener.onOrderChange(sort);
        }
    }

    private void updateItems() {
        int selected = Math.min(sort, 3);
        for (int i = 0; i < items.length; i++) {
            items[i].setTextColor(i == selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
        items[3].setText(sort == SORT_PRICE_ASC ? "价格↑" : sort == SORT_PRICE_DESC ? "价格↓" : "价格");
    }
}
