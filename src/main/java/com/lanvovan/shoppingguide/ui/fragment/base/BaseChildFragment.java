package com.lanvovan.shoppingguide.ui.fragment.base;

/**
 * Tab内ViewPager的子页面基类
 */
public abstract class BaseChildFragment extends BaseFragment {

    //数据已加载
    protected boolean isLoaded;

    /**
     * 重新加载，由父Tab调用
     */
    public void reload() {
    }
}
