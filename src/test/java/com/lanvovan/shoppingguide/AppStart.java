package com.lanvovan.shoppingguide;

import com.lanvovan.shoppingguide.ui.activity.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches IndexActivity against the API stand-in, lets the screen
 * settle and writes a screenshot under target/. Optional -Dtab=N opens bottom tab N first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppTestSupport.startServer();
        // setup() runs create, start, resume and visible, so the first page requests go out here.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        AppTestSupport.settle();
        // Integer.getInteger falls back to 0, the first tab, when the tab property is missing or
        // not a number.
        activity.switchTab(Integer.getInteger("tab", 0));
        AppTestSupport.settle();
        System.out.println("Screenshot: " + AppTestSupport.screenshot(activity, "start"));
    }
}
