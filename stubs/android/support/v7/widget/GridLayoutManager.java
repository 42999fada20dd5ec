/*
 * Stand-in for the RecyclerView support library's GridLayoutManager: rows of spanCount cells, an
 * item taking as many cells as its SpanSizeLookup says.
 */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    private int spanCount;
    private SpanSizeLookup spanSizeLookup = new SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    };

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        requestLayout();
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
        requestLayout();
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return isVertical()
                ? new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                : new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    int spans() {
        return spanCount;
    }

    @Override
    int spanSize(int position) {
        return spanSizeLookup.getSpanSize(position);
    }

    /** How many cells of a row the item at a position takes (spanCount for a full-width footer). */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);

        /** The cell (0 .. spanCount-1) the item starts at: rows fill in order, an item that does not fit starts a new row. */
        public int getSpanIndex(int position, int spanCount) {
            int used = 0;
            for (int i = 0; i <= position; i++) {
                // Sizes are clamped to 1..spanCount here. The library throws
                // IllegalArgumentException for an item wider than spanCount.
                int size = Math.min(spanCount, Math.max(1, getSpanSize(i)));
                if (used + size > spanCount) {
                    used = 0;
                }
                if (i == position) {
                    return used;
                }
                used = used + size == spanCount ? 0 : used + size;
            }
            return 0;
        }
    }
}
