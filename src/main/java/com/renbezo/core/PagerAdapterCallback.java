/*
 * Single callback that receives the SmartViewPager2Adapter to bind.
 */
package com.renbezo.core;

import com.ex.videosdk.base.adapter.viewpage2.SmartViewPager2Adapter;

public interface PagerAdapterCallback {
    void bindAdapter(SmartViewPager2Adapter<?> smartViewPager2Adapter);
}
