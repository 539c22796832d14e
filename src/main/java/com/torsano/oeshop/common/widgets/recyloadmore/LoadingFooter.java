/*
 * List footer that switches between four states. Normal hides every sub-view, while Loading,
 * TheEnd and NetWorkError each inflate their view from a ViewStub on first use and show only that
 * view. Inflated views are cached, so each stub is inflated at most once.
 */
package com.torsano.oeshop.common.widgets.recyloadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.torsano.oeshop.R;

/**
 * 列表底部的加载状态：正常时不显示，加载中、已到底、网络错误各显示对应的提示
 */
public class LoadingFooter extends RelativeLayout {

    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }

    private State mState = State.Normal;
    private View mLoadingView;
    private View mTheEndView;
    private View mNetworkErrorView;

    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.sample_common_list_footer, this);
        // setOnClickListener(null) still makes the footer clickable, so taps on it are consumed
        // rather than passed through.
        setOnClickListener(null);
        setState(State.Normal);
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        // The state is stored before the views change, so getState returns the state that was last
        // requested.
        mState = state;
        switch (state) {
            case Normal:
                setOnClickListener(null);
                showOnly(null);
                break;
            case Loading:
                setOnClickListener(null);
                // A ViewStub can be inflated only once, so its view is cached here and reused.
                if (mLoadingView == null) {
                    mLoadingView = inflateStub(R.id.loading_viewstub, R.layout.sample_common_list_footer_loading);
                }
                showOnly(mLoadingView);
                break;
            case TheEnd:
                setOnClickListener(null);
                if (mTheEndView == null) {
                    mTheEndView = inflateStub(R.id.end_viewstub, R.layout.sample_common_list_footer_end);
                }
                showOnly(mTheEndView);
                break;
            // Unlike the other states, this one keeps any click listener the caller set on the
            // footer.
            case NetWorkError:
                if (mNetworkErrorView == null) {
                    mNetworkErrorView = inflateStub(R.id.network_error_viewstub, R.layout.sample_common_list_footer_network_error);
                }
                showOnly(mNetworkErrorView);
                break;
        }
    }

    private View inflateStub(int stubId, int layoutId) {
        ViewStub stub = findViewById(stubId);
        // The layout is set on the stub just before inflating; inflating replaces the stub in the
        // hierarchy, so the stub id would no longer be found afterwards.
        stub.setLayoutResource(layoutId);
        return stub.inflate();
    }

    private void showOnly(View view) {
        // Views not yet inflated are null and skipped; Normal passes null, so every inflated view
        // is hidden.
        View[] views = {mLoadingView, mTheEndView, mNetworkErrorView};
        for (View v : views) {
            if (v != null) {
                v.setVisibility(v == view ? VISIBLE : GONE);
            }
        }
    }
}
