/*
 * Stand-in for the RecyclerView support library: a small list engine that creates and binds one
 * holder per adapter item, stacks the item views (one column, or the spans of a grid), and scrolls
 * them by an offset, by scrollBy / scrollToPosition or by a finger drag.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter adapter;
    private LayoutManager layout;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    /** The holders of the current items, in adapter order. */
    final List<ViewHolder> holders = new ArrayList<>();
    private final State state = new State();
    private final int touchSlop;

    /** Scroll offset of the content along the layout orientation, and the content length. */
    int offset;
    private int contentLength;
    private boolean laidOut;
    private boolean rebuilding;
    private int pendingPosition = NO_POSITION;
    private int pendingOffset;
    private int scrollState = SCROLL_STATE_IDLE;
    private float downTouch;
    private float lastTouch;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter adapter) {
        // Only the observer is removed from the old adapter; the support library also calls that
        // adapter's onDetachedFromRecyclerView, which this Adapter does not declare.
        if (this.adapter != null) {
            this.adapter.observers.remove(this);
        }
        for (ViewHolder h : holders) {
            h.position = NO_POSITION;
        }
        holders.clear();
        removeAllViews();
        offset = 0;
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observers.add(this);
            adapter.onAttachedToRecyclerView(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (this.layout != null) {
            this.layout.recyclerView = null;
        }
        this.layout = layout;
        if (layout != null) {
            layout.recyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    /**
     * The flag is ignored in this stub; in the support library it lets adapter item changes skip
     * measuring the RecyclerView again.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    public int getScrollState() {
        return scrollState;
    }

    /** Adapter position of the item shown by the given child, or NO_POSITION. */
    public int getChildAdapterPosition(View child) {
        for (ViewHolder h : holders) {
            if (h.itemView == child) {
                return h.position;
            }
        }
        return NO_POSITION;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Gives a holder for any index in range, because every item has one here; the support
        // library returns null for items that are not laid out, such as those scrolled far out of
        // view.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    /** Jumps so the item's start is at the top (or left) of the list, as far as the content allows. */
    public void scrollToPosition(int position) {
        jumpTo(position, 0);
    }

    /** Jumps straight to the item (no animation), reporting it as a settling scroll. */
    public void smoothScrollToPosition(int position) {
        setScrollState(SCROLL_STATE_SETTLING);
        jumpTo(position, 0);
        setScrollState(SCROLL_STATE_IDLE);
    }

    /** Moves the content along the layout orientation (dy when vertical, dx when horizontal), clamped to it. */
    @Override
    public void scrollBy(int dx, int dy) {
        boolean settle = scrollState != SCROLL_STATE_DRAGGING;
        if (settle) {
            setScrollState(SCROLL_STATE_SETTLING);
        }
        moveBy(dx, dy);
        if (settle) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    @Override
    public int computeVerticalScrollOffset() {
        return isVertical() ? offset : 0;
    }

    @Override
    public int computeVerticalScrollRange() {
        return isVertical() ? contentLength : getHeight();
    }

    @Override
    public int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return isVertical() ? 0 : offset;
    }

    @Override
    public int computeHorizontalScrollRange() {
        return isVertical() ? getWidth() : contentLength;
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return getWidth();
    }

    private boolean isVertical() {
        return layout == null || layout.isVertical();
    }

    /** Re-creates the item list from the adapter: holders are reused by view type, all are re-bound. */
    void rebuild() {
        // A notify call made while rebuilding, for example from onBindViewHolder, is silently
        // dropped here; the support library throws IllegalStateException when the adapter is
        // notified while it is computing a layout.
        if (rebuilding) {
            return;
        }
        rebuilding = true;
        try {
            List<ViewHolder> old = new ArrayList<>(holders);
            holders.clear();
            detachAllViewsFromParent();
            int count = adapter == null ? 0 : adapter.getItemCount();
            // Creates and binds a holder for every adapter item, visible or not, and keeps them
            // all attached; the support library creates views only for items in or near the
            // viewport and recycles them as they scroll away.
            for (int i = 0; i < count; i++) {
                int type = adapter.getItemViewType(i);
                ViewHolder holder = null;
                for (Iterator<ViewHolder> it = old.iterator(); it.hasNext(); ) {
                    ViewHolder o = it.next();
                    if (o.itemViewType == type) {
                        holder = o;
                        it.remove();
                        break;
                    }
                }
                boolean reused = holder != null;
                if (!reused) {
                    holder = adapter.onCreateViewHolder(this, type);
                    holder.itemViewType = type;
                }
                holder.position = i;
                holders.add(holder);
                adapter.onBindViewHolder(holder, i);
                View view = holder.itemView;
                if (reused) {
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    attachViewToParent(view, -1, lp != null ? lp : generateDefaultLayoutParams());
                } else {
                    addView(view);
                }
            }
            for (ViewHolder o : old) {
                o.position = NO_POSITION;
                removeDetachedView(o.itemView, false);
            }
        } finally {
            rebuilding = false;
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        boolean v = layout.isVertical();
        int crossSpec = v ? widthSpec : heightSpec;
        int mainSpec = v ? heightSpec : widthSpec;
        int mainSize = MeasureSpec.getSize(mainSpec);
        int mainMode = MeasureSpec.getMode(mainSpec);
        int crossUsed = arrange(crossSpec, mainMode == MeasureSpec.UNSPECIFIED ? 0 : mainSize);
        int crossSize = MeasureSpec.getSize(crossSpec);
        int crossMode = MeasureSpec.getMode(crossSpec);
        int cross = crossMode == MeasureSpec.EXACTLY ? crossSize
                : crossMode == MeasureSpec.AT_MOST ? Math.min(crossUsed, crossSize) : crossUsed;
        int main = mainMode == MeasureSpec.EXACTLY ? mainSize
                : mainMode == MeasureSpec.AT_MOST ? Math.min(contentLength, mainSize) : contentLength;
        setMeasuredDimension(v ? cross : main, v ? main : cross);
    }

    /**
     * Measures every item and places it in content coordinates (rows of spans along the
     * orientation, item decorations' offsets around each). Sets contentLength; returns the cross
     * extent used, padding included.
     */
    private int arrange(int crossSpec, int viewport) {
        boolean v = layout.isVertical();
        int spans = Math.max(1, layout.spans());
        int crossMode = MeasureSpec.getMode(crossSpec);
        int crossStart = v ? getPaddingLeft() : getPaddingTop();
        int crossPad = crossStart + (v ? getPaddingRight() : getPaddingBottom());
        int mainStart = v ? getPaddingTop() : getPaddingLeft();
        int mainPad = mainStart + (v ? getPaddingBottom() : getPaddingRight());
        int avail = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPad);
        state.itemCount = adapter == null ? 0 : adapter.getItemCount();

        int line = mainStart;
        int lineSize = 0;
        int used = 0;
        int crossUsed = 0;
        Rect insets = new Rect();
        Rect one = new Rect();
        for (int i = 0; i < holders.size(); i++) {
            ViewHolder h = holders.get(i);
            View child = h.itemView;
            int span = Math.min(spans, Math.max(1, layout.spanSize(i)));
            if (used + span > spans) {
                line += lineSize;
                lineSize = 0;
                used = 0;
            }
            insets.set(0, 0, 0, 0);
            for (ItemDecoration d : decorations) {
                one.set(0, 0, 0, 0);
                d.getItemOffsets(one, child, this, state);
                insets.left += one.left;
                insets.top += one.top;
                insets.right += one.right;
                insets.bottom += one.bottom;
            }
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                lp = generateDefaultLayoutParams();
            }
            MarginLayoutParams mlp = lp instanceof MarginLayoutParams ? (MarginLayoutParams) lp : null;
            int left = insets.left + (mlp == null ? 0 : mlp.leftMargin);
            int top = insets.top + (mlp == null ? 0 : mlp.topMargin);
            int right = insets.right + (mlp == null ? 0 : mlp.rightMargin);
            int bottom = insets.bottom + (mlp == null ? 0 : mlp.bottomMargin);
            int cellFrom = avail * used / spans;
            int cellTo = avail * (used + span) / spans;
            int crossChildSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(
                    crossMode == MeasureSpec.UNSPECIFIED ? 0 : cellTo - cellFrom, crossMode),
                    v ? left + right : top + bottom, v ? lp.width : lp.height);
            int mainDim = v ? lp.height : lp.width;
            int mainInset = v ? top + bottom : left + right;
            int mainChildSpec = mainDim >= 0 ? MeasureSpec.makeMeasureSpec(mainDim, MeasureSpec.EXACTLY)
                    : mainDim == LayoutParams.MATCH_PARENT && viewport > 0
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, viewport - mainPad - mainInset), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(v ? crossChildSpec : mainChildSpec, v ? mainChildSpec : crossChildSpec);
            int w = child.getMeasuredWidth();
            int hgt = child.getMeasuredHeight();
            int c = crossStart + cellFrom + (v ? left : top);
            int m = line + (v ? top : left);
            if (v) {
                h.frame.set(c, m, c + w, m + hgt);
            } else {
                h.frame.set(m, c, m + w, c + hgt);
            }
            h.start = line;
            h.end = line + (v ? hgt : w) + mainInset;
            lineSize = Math.max(lineSize, h.end - line);
            crossUsed = Math.max(crossUsed, cellFrom + (v ? w + left + right : hgt + top + bottom));
            used += span;
        }
        contentLength = line + lineSize + mainPad;
        return crossUsed + crossPad;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout == null) {
            return;
        }
        laidOut = true;
        if (pendingPosition != NO_POSITION) {
            if (pendingPosition < holders.size()) {
                offset = holders.get(pendingPosition).start - mainPaddingStart() - pendingOffset;
            }
            pendingPosition = NO_POSITION;
        }
        offset = clamp(offset);
        placeChildren();
    }

    private void placeChildren() {
        boolean v = isVertical();
        for (ViewHolder h : holders) {
            Rect f = h.frame;
            if (v) {
                h.itemView.layout(f.left, f.top - offset, f.right, f.bottom - offset);
            } else {
                h.itemView.layout(f.left - offset, f.top, f.right - offset, f.bottom);
            }
        }
    }

    private int mainPaddingStart() {
        return isVertical() ? getPaddingTop() : getPaddingLeft();
    }

    private int clamp(int value) {
        int viewport = isVertical() ? getHeight() : getWidth();
        return Math.max(0, Math.min(value, contentLength - viewport));
    }

    /** Moves the content; tells the scroll listeners when it moved. */
    private void moveBy(int dx, int dy) {
        if (layout == null) {
            return;
        }
        boolean v = layout.isVertical();
        int moved = clamp(offset + (v ? dy : dx)) - offset;
        if (moved == 0) {
            return;
        }
        offset += moved;
        placeChildren();
        invalidate();
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) {
            l.onScrolled(this, v ? 0 : moved, v ? moved : 0);
        }
    }

    /** Puts the item's start at offsetPx from the padded start; deferred to the next layout when needed. */
    void jumpTo(int position, int offsetPx) {
        if (!laidOut || isLayoutRequested() || position < 0 || position >= holders.size()) {
            pendingPosition = position;
            pendingOffset = offsetPx;
            requestLayout();
            return;
        }
        int delta = holders.get(position).start - mainPaddingStart() - offsetPx - offset;
        moveBy(isVertical() ? 0 : delta, isVertical() ? delta : 0);
    }

    /** Adapter position of the first or last item (completely) inside the padded viewport, or NO_POSITION. */
    int findVisible(boolean first, boolean completely) {
        if (!laidOut || layout == null) {
            return NO_POSITION;
        }
        boolean v = layout.isVertical();
        int from = v ? getPaddingTop() : getPaddingLeft();
        int to = v ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
        int found = NO_POSITION;
        for (ViewHolder h : holders) {
            int s = h.start - offset;
            int e = h.end - offset;
            if (completely ? s >= from && e <= to : e > from && s < to) {
                if (first) {
                    return h.position;
                }
                found = h.position;
            }
        }
        return found;
    }

    private void setScrollState(int newState) {
        if (newState == scrollState) {
            return;
        }
        scrollState = newState;
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) {
            l.onScrollStateChanged(this, newState);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e);
        return true;
    }

    /** Finger dragging: starts after the touch slop when the content can move that way. */
    private boolean track(MotionEvent e) {
        boolean v = isVertical();
        float pos = v ? e.getY() : e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downTouch = pos;
                lastTouch = pos;
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollState != SCROLL_STATE_DRAGGING && Math.abs(pos - downTouch) > touchSlop) {
                    int direction = pos > downTouch ? -1 : 1;
                    if (v ? canScrollVertically(direction) : canScrollHorizontally(direction)) {
                        setScrollState(SCROLL_STATE_DRAGGING);
                        lastTouch = pos;
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    int delta = Math.round(lastTouch - pos);
                    lastTouch = pos;
                    moveBy(v ? 0 : delta, v ? delta : 0);
                }
                break;
            // Lifting the finger stops the scroll at once in this stub; the support library tracks
            // the finger's velocity and may fling, passing through SCROLL_STATE_SETTLING before it
            // goes idle.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                break;
            default:
                break;
        }
        return scrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration d : decorations) {
            d.onDraw(c, this, state);
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration d : decorations) {
            d.onDrawOver(c, this, state);
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return layout != null ? layout.generateDefaultLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** Supplies and binds the item views. Every notify call re-binds all items. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(observers)) {
                rv.rebuild();
            }
        }

        /**
         * The position is ignored and the whole list is rebuilt; the support library updates only
         * the named item and animates the change. The same holds for the range, insert and remove
         * calls below.
         */
        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;
        /** The item view's frame and its decorated start/end along the orientation, in content coordinates. */
        final Rect frame = new Rect();
        int start;
        int end;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The item's current index in the adapter, or NO_POSITION once it is no longer shown. */
        public final int getAdapterPosition() {
            return position;
        }

        /**
         * Always equal to the adapter position here; in the support library the two can differ
         * while adapter changes wait for the next layout.
         */
        public final int getLayoutPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    /** Base of the layout managers; the orientation and spans it reports drive the list engine. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public abstract LayoutParams generateDefaultLayoutParams();

        public int getItemCount() {
            Adapter a = recyclerView == null ? null : recyclerView.getAdapter();
            return a == null ? 0 : a.getItemCount();
        }

        public int getChildCount() {
            return recyclerView == null ? 0 : recyclerView.getChildCount();
        }

        public View findViewByPosition(int position) {
            ViewHolder h = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(position);
            return h == null ? null : h.itemView;
        }

        public void scrollToPosition(int position) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(position);
            }
        }

        public void requestLayout() {
            if (recyclerView != null) {
                recyclerView.requestLayout();
            }
        }

        boolean isVertical() {
            return true;
        }

        int spans() {
            return 1;
        }

        int spanSize(int position) {
            return 1;
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        /** Space to leave around the item view (left, top, right, bottom). */
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public static class State {
        int itemCount;

        public int getItemCount() {
            return itemCount;
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }
}
