/*
 * Connects InterAdvertFragment to its layout. The constructor finds the web view, the reload
 * button, the error panel and the scroll container by id and assigns them to the fragment's
 * fields, throwing if any is missing. It also routes clicks on the reload button to the fragment's
 * reloadUrl. unbind clears those fields and removes the click listener.
 */
package com.torsano.oeshop.component.main.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class InterAdvertFragment_ViewBinding implements Unbinder {
    private InterAdvertFragment target;
    private View reloadView;

    public InterAdvertFragment_ViewBinding(final InterAdvertFragment target, View source) {
        this.target = target;

        View view;
        target.mWvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", WebView.class);
        view = Utils.findRequiredView(source, R.id.btn_reLoad, "field 'mBtnReLoad' and method 'reloadUrl'");
        // The same view serves as the mBtnReLoad field, cast to ImageView, and as the click target
        // that calls reloadUrl; a view of another type makes the cast throw.
        target.mBtnReLoad = Utils.castView(view, R.id.btn_reLoad, "field 'mBtnReLoad'", ImageView.class);
        reloadView = view;
        // The debouncing listener ignores a second tap that follows immediately, so reloadUrl runs
        // once per quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.reloadUrl();
            }
        });
        target.mRlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'mRlError'", RelativeLayout.class);
        // Stored as a plain View with no type check, so any view type with this id is accepted.
        target.mNsvScrollContainer = Utils.findRequiredView(source, R.id.nsv_scroll_container, "field 'mNsvScrollContainer'");
    }

    @Override
    public void unbind() {
        InterAdvertFragment target = this.target;
        // target is cleared on the first unbind, so calling unbind again throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWvContent = null;
        target.mBtnReLoad = null;
        target.mRlError = null;
        target.mNsvScrollContainer = null;

        // Removing the listener means the reload button no longer calls into the fragment after
        // unbinding.
        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}
