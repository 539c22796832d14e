/*
 * Binds StrategyActivity's WebView and error layout fields, and turns taps on the close view into
 * calls to target.onClick, which takes no view. The close view is held here so that unbind can
 * remove its listener. unbind clears everything and throws on a second call.
 */
package com.torsano.oeshop.component.hiplay.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class StrategyActivity_ViewBinding implements Unbinder {
    private StrategyActivity target;

    private View closeView;

    public StrategyActivity_ViewBinding(final StrategyActivity target, View source) {
        this.target = target;

        View view;
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
        target.mRlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'mRlError'", RelativeLayout.class);
        // The close view is looked up only for its click, so no field on the target receives it.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        StrategyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebview = null;
        target.mRlError = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
