package com.lanvovan.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvovan.shoppingguide.util.display.DensityUtil;

/**
 * Spacing of the goods lists. The grid types (10001 new arrivals, 10003 category, 10006 nine-nine)
 * space the columns evenly, with the space also on the outer edges and below each row; rows that
 * span the whole width (headers, footer) get none. The linear type (10010) puts the space below
 * each item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public static final int TYPE_GRID_NEW_ARRIVALS = 10001;
    public static final int TYPE_GRID_CATEGORY = 10003;
    public static final int TYPE_GRID_NINE_NINE = 10006;
    public static final int TYPE_LINEAR = 10010;

    private final int type;
    private final int spaceDp;

    public SpaceItemDecoration(int type, int spaceDp) {
        this.type = type;
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = DensityUtil.dpToPx(parent.getContext(), spaceDp);
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Non-grid managers and views with no adapter position, such as ones being removed, get
        // the linear spacing.
        if (type == TYPE_LINEAR || !(manager instanceof GridLayoutManager) || position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, space);
            return;
        }
        GridLayoutManager grid = (GridLayoutManager) manager;
        int spanCount = grid.getSpanCount();
        // A row with a span size of at least spanCount is full width and gets no space.
        if (grid.getSpanSizeLookup().getSpanSize(position) >= spanCount) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = grid.getSpanSizeLookup().getSpanIndex(position, spanCount);
        // The left and right halves add up so every gap is one space wide. With 2 columns and a 10
        // px space, column 0 gets 10 left and 5 right, and column 1 gets 5 left and 10 right.
        outRect.set(space - column * space / spanCount, 0, (column + 1) * space / spanCount, space);
    }
}
