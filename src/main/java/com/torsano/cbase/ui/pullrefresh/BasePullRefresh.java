/*
 * Turns the pull-to-refresh layout into a container holding one MultiStateView that fills it, with
 * state 0 as the normal content. A handler joins the library's pull gesture to this class: while
 * state 0 is shown, the subclass's onCheckContentCanDoRefresh decides whether a pull may start; in
 * any other state the library's default pull-down check decides. A refresh that starts is passed
 * to the subclass's onRefreshBegin. Subclasses attach views for other states and switch between
 * them with setViewState.
 */
package com.torsano.cbase.ui.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import com.torsano.cwidget.widget.MultiStateView;

public abstract class BasePullRefresh extends DefaultPtrlFrameLayout {

    protected MultiStateView mMultiStateView;
    /**
     * Lets autoRefreshData show state 3 only on its first successful use.
     */
    private boolean isFirstEnter = true;


    public BasePullRefresh(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPullRefreshView(context, attrs);
    }

    public BasePullRefresh(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * 初始化下拉刷新控件
     * 创建内容布局，并关联下拉刷新控制器，以及下拉刷新待机事件处理
     */
    private void initPullRefreshView(Context context, AttributeSet attrs) {
        // Runs in the constructor, after DefaultPtrlFrameLayout.init has set the header.
        mMultiStateView = new MultiStateView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mMultiStateView.setLayoutParams(layoutParams);
        addView(mMultiStateView);
        setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Other states are checked with the library's default test of whether the content
                // can be pulled down.
                return mMultiStateView.getViewState() == 0
                        ? onCheckContentCanDoRefresh(frame, content, header) : PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                BasePullRefresh.this.onRefreshBegin(frame);
            }
        });
    }

    /**
     * 下拉刷新自动刷新内容
     */
    public void autoRefreshData() {
        // State 3 is shown only on the first call and only if it has been attached; if it is
        // missing, the flag stays true and later calls check again.
        if(isFirstEnter && mMultiStateView.containState(3)) {
            isFirstEnter = false;
            setViewState(3);
        }
        // Runs every time, starting the library's automatic refresh, which then reaches
        // onRefreshBegin through the handler set above.
        autoRefresh();
    }


    /**
     * 关联view状态与对应样式
     */
    public void attachState(int viewState, MultiStateView.ViewBuilder builder) {
        mMultiStateView.attachState(viewState, builder);
    }

    /**
     * 适配确认状态展示
     */
    public void attachState(int matchViewState, int layoutId) {
        mMultiStateView.attachState(matchViewState, layoutId);
    }

    /**
     * 显示的状态
     * 不同的状态展示相应适配的布局
     */
    public void setViewState(int viewState){
        mMultiStateView.setViewState(viewState);
    }




    public abstract boolean onCheckContentCanDoRefresh(PtrFrameLayout frame, View content, View header);

    public abstract void onRefreshBegin(PtrFrameLayout layout);
}
