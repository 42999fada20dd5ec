package com.lanvovan.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling tab bar for a ViewPager: one tab per RushTabItem (its title, and its subtitle under
 * it when set). Tapping a tab shows its page; the tab of the current page is highlighted and
 * scrolled into view. It hears page changes through setOnPageChangeListener, which
 * HackyViewPager shares with the other listeners.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private static final int COLOR_SELECTED = Color.parseColor("#FF4E4E");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final LinearLayout tabStrip;
    private final List<LinearLayout> tabViews = new ArrayList<>();
    private ViewPager viewPager;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds the tabs anew for the items; the page listener is registered once per pager.
     */
    public void setViewPager(ViewPager pager, List<RushTabItem> items) {
        tabStrip.removeAllViews();
        tabViews.clear();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            RushTabItem item = items.get(i);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setSingleLine(true);
            tab.addView(title);
            if (!TextUtils.isEmpty(item.getSubTitle())) {
                TextView subTitle = new TextView(getContext());
                subTitle.setText(item.getSubTitle());
                subTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                subTitle.setSingleLine(true);
                tab.addView(subTitle);
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            tabViews.add(tab);
        }
        if (viewPager != pager) {
            viewPager = pager;
            pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    selectTab(position);
                }
            });
        }
        selectTab(pager.getCurrentItem());
    }

    /** Highlights the tab at the position and scrolls it to the middle when it can. */
    private void selectTab(int position) {
        for (int i = 0; i < tabViews.size(); i++) {
            LinearLayout tab = tabViews.get(i);
            int color = i == position ? COLOR_SELECTED : COLOR_NORMAL;
            for (int j = 0; j < tab.getChildCount(); j++) {
                ((TextView) tab.getChildAt(j)).setTextColor(color);
            }
        }
        if (position < 0 || position >= tabViews.size()) {
            return;
        }
        final View tab = tabViews.get(position);
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        });
    }
}
