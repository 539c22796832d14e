/*
 * Sets up the pull-to-refresh layout in every constructor the same way: a PullRefreshHeader as
 * both header view and UI handler, plus fixed resistance, a refresh threshold and closing
 * durations. setOnDragLayoutListener forwards a drag listener to that header.
 */
package com.torsano.cbase.ui.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;
import com.torsano.cwidget.ultra_ptr.header.PullRefreshHeader;

public class DefaultPtrlFrameLayout extends PtrFrameLayout {

    /**
     * The drag distance is divided by this; a 170 px finger drag moves the header 100 px.
     */
    public static final float RESISTANCE = 1.7f;
    /**
     * A refresh starts once the pull passes 1.2 times the header height.
     */
    public static final float RATIO_OF_HEADER_TO_REFRESH = 1.2f;
    /**
     * Durations in milliseconds for the content and the header to close again.
     */
    public static final int DURATION_TO_CLOSE = 800;
    public static final int DURATION_TO_CLOSE_HEADER = 800;

    private PullRefreshHeader mPullRefreshHeader;

    public DefaultPtrlFrameLayout(Context context) {
        super(context);
        init();
    }

    public DefaultPtrlFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DefaultPtrlFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init(){
        mPullRefreshHeader = new PullRefreshHeader(getContext());
        setResistance(RESISTANCE);
        setRatioOfHeaderHeightToRefresh(RATIO_OF_HEADER_TO_REFRESH);
        setDurationToClose(DURATION_TO_CLOSE);
        setDurationToCloseHeader(DURATION_TO_CLOSE_HEADER);
        setHeaderView(mPullRefreshHeader);
        // Registering the header as a UI handler lets it follow the pull and refresh state changes
        // it shows.
        addPtrUIHandler(mPullRefreshHeader);
        // Horizontal moves don't start a pull, so horizontally scrolling children keep their
        // gestures.
        disableWhenHorizontalMove(true);
    }

    public void setOnDragLayoutListener(PullRefreshHeader.DragLayoutListener listener){
        mPullRefreshHeader.setOnScrollListener(listener);
    }
}
