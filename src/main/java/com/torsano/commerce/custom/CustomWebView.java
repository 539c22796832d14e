/*
 * Lets a WebView inside a scrolling list grow to its full content height, so the outer list does
 * the scrolling; only the height measurement changes, and width passes through as given.
 */
package com.torsano.commerce.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 列表里的 WebView: 按内容撑开高度, 由外层列表滚动
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The mode takes the top two bits of a MeasureSpec, so the size must fit in 30 bits;
        // Integer.MAX_VALUE >> 2 is 536870911, the largest AT_MOST bound that encodes cleanly.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
