/*
 * Maps each state number to a ViewBuilder and shows the current state's view inside this frame,
 * creating each view on first use and keeping it afterward. Switching state hides every other
 * built view, using INVISIBLE for content builders and GONE for the rest, then adds the target
 * view if it has no parent and makes it visible. attachState can replace a builder at any time,
 * and the frame redraws immediately when the replaced state is the current one.
 */
package com.torsano.cwidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 多状态布局: 每个状态关联一个视图构建器, 第一次切到该状态时才创建视图, 同一时间只显示一个状态.
 */
public class MultiStateView extends FrameLayout {

    /**
     * 状态视图构建器: 由布局id创建视图, 创建后交给initView.
     */
    public abstract static class ViewBuilder {
        /**
         * Cached view: once it is set, build returns it unchanged, so initView runs only once per
         * builder.
         */
        private View contentView;

        public abstract int getLayoutId();

        public abstract void initView(View view);

        /**
         * 默认按getLayoutId加载布局; 不用布局的构建器可重写.
         */
        public View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        }

        public View getContentView() {
            return contentView;
        }

        final View build(ViewGroup parent) {
            if (contentView == null) {
                contentView = createView(parent);
                initView(contentView);
            }
            return contentView;
        }
    }

    /**
     * Marker subclasses. StateView decides whether the state-change listener receives the builder,
     * and the two content kinds stay INVISIBLE instead of GONE when hidden.
     */
    public abstract static class StateView extends ViewBuilder {
    }

    public abstract static class ContentViewBuilder extends StateView {
    }

    public abstract static class ContentBuilder extends StateView {
    }

    public interface OnStateChangedListener {
        void onStateChanged(int state, StateView stateView);
    }

    private final SparseArray<ViewBuilder> builders = new SparseArray<>();
    /**
     * Stays -1 until setViewState is first called, so attachState shows nothing before then unless
     * state -1 itself is attached.
     */
    private int viewState = -1;
    private OnStateChangedListener onStateChangedListener;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachState(int state, ViewBuilder builder) {
        // The replaced builder's view is removed from the frame; otherwise it would stay behind as
        // a stray child.
        ViewBuilder old = builders.get(state);
        if (old != null && old.getContentView() != null) {
            removeView(old.getContentView());
        }
        builders.put(state, builder);
        if (state == viewState) {
            showState(state);
        }
    }

    public void attachState(int state, final int layoutId) {
        attachState(state, new StateView() {
            @Override
            public int getLayoutId() {
                return layoutId;
            }

            @Override
            public void initView(View view) {
            }
        });
    }

    public boolean containState(int state) {
        return builders.get(state) != null;
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        showState(state);
        if (onStateChangedListener != null) {
            ViewBuilder builder = builders.get(state);
            // Builders that are not StateView subclasses, and states with no builder, reach the
            // listener as null.
            onStateChangedListener.onStateChanged(state, builder instanceof StateView ? (StateView) builder : null);
        }
    }

    private void showState(int state) {
        for (int i = 0; i < builders.size(); i++) {
            View view = builders.valueAt(i).getContentView();
            if (view != null && builders.keyAt(i) != state) {
                // 内容 (列表) 隐藏时仍占位: 加载中也保持大小, 页面可按它量出的高度排版
                boolean content = builders.valueAt(i) instanceof ContentViewBuilder || builders.valueAt(i) instanceof ContentBuilder;
                view.setVisibility(content ? View.INVISIBLE : View.GONE);
            }
        }
        ViewBuilder builder = builders.get(state);
        // An unknown state leaves every built view hidden and adds nothing.
        if (builder == null) {
            return;
        }
        View view = builder.build(this);
        // Only the first build adds the view; later switches only change its visibility.
        if (view.getParent() == null) {
            addView(view);
        }
        view.setVisibility(View.VISIBLE);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.onStateChangedListener = listener;
    }
}
