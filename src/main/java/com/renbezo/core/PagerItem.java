/*
 * Abstract page item: subclasses supply getFragmentType, and the final accessors store a
 * smartViewPagerId that defaults to 0.
 */
package com.renbezo.core;

/**
 * 定义页面 Fragment
 */
public abstract class PagerItem implements FragmentTyped {
    private long smartViewPagerId;

    public final long getSmartViewPagerId() {
        return smartViewPagerId;
    }

    public final void setSmartViewPagerId(long smartViewPagerId) {
        this.smartViewPagerId = smartViewPagerId;
    }
}
