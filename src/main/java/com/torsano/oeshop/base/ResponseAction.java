/*
 * Adds nothing but two constructors that forward a Context or a fragment host to AuthHttpAction.
 */
package com.torsano.oeshop.base;

import android.content.Context;

import com.torsano.cbase.ui.BaseFragment;

/**
 * 接口返回的处理，成功、失败的分派同 AuthHttpAction
 */
public abstract class ResponseAction<T> extends AuthHttpAction<T> {
    public ResponseAction(Context context) {
        super(context);
    }

    public ResponseAction(BaseFragment fragment) {
        super(fragment);
    }
}
