/*
 * Stand-in for the SwipeToLoadLayout library: a FrameLayout around a scrolling target (the child
 * with id swipe_target, else the first child). Pulling the target down while it is at its top
 * starts a refresh when refresh is enabled.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {

    private OnRefreshListener refreshListener;
    private boolean refreshing;
    private boolean refreshEnabled = true;
    private boolean debug;
    private final int touchSlop;
    private float downY;
    private boolean pulling;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /** true starts a refresh (calling onRefresh) when refresh is enabled and none is running; false ends it. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && (!refreshEnabled || this.refreshing)) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshing && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    private View target() {
        int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
        View target = id == 0 ? null : findViewById(id);
        return target != null ? target : getChildAt(0);
    }

    private boolean targetAtTop() {
        View target = target();
        if (target == null) {
            return true;
        }
        return target instanceof WebView ? target.getScrollY() <= 0 : !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        track(e);
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e);
        return refreshEnabled;
    }

    /** A downward drag past the touch slop from the target's top pulls the target; releasing refreshes. */
    private void track(MotionEvent e) {
        float dy = e.getY() - downY;
        View target = target();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && refreshEnabled && !refreshing && dy > touchSlop && targetAtTop()) {
                    pulling = true;
                }
                if (pulling && target != null) {
                    target.setTranslationY(Math.max(0, dy) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (target != null) {
                        target.setTranslationY(0);
                    }
                    if (e.getActionMasked() == MotionEvent.ACTION_UP && dy > touchSlop) {
                        setRefreshing(true);
                    }
                }
                break;
            default:
                break;
        }
    }
}
