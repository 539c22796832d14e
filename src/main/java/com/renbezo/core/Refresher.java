/*
 * A refreshable container contract: getLayout exposes its ViewGroup, and the other two methods
 * return the Refresher so calls can be chained.
 */
package com.renbezo.core;

import android.view.ViewGroup;

public interface Refresher {
    ViewGroup getLayout();

    Refresher setEnableNestedScroll(boolean enable);

    Refresher finishRefresh();
}
