/*
 * Binds ProtocolActivity's mWebview to the view with id webview and clears it in unbind, which
 * throws IllegalStateException on a second call.
 */
package com.torsano.oeshop.component.hiplay.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
    private ProtocolActivity target;

    public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
        this.target = target;

        // Fails with the quoted field name when the layout lacks this view or it is not a WebView.
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    }

    @Override
    public void unbind() {
        ProtocolActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebview = null;

    }
}
