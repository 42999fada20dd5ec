package com.lanvovan.shoppingguide.ui.widget.tablayout;

import java.io.Serializable;

/**
 * One tab of a CustomTabLayout: its title, an optional subtitle shown under it (such as a
 * round's state) and the value the page loads with (such as a round or category id).
 */
public class RushTabItem implements Serializable {

    /**
     * Every field starts null and nothing checks input, so getName, which returns the title, is
     * null until setTitle is called.
     */
    private String title;
    private String subTitle;
    private String tabValue;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The tab's name, which is its title. */
    public String getName() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTabValue() {
        return tabValue;
    }

    public void setTabValue(String tabValue) {
        this.tabValue = tabValue;
    }
}
