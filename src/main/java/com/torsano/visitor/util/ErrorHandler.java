/*
 * Sends every request error through showError, whose default is the parent's handling. Because
 * onError is final, subclasses change the response by overriding showError.
 */
package com.torsano.visitor.util;

import android.content.Context;

import com.torsano.cbase.http.CThrowableAction;

/**
 * 访客模块的请求错误回调，默认提示错误信息，可重写 showError
 */
public class ErrorHandler extends CThrowableAction {

    public ErrorHandler(Context context) {
        super(context);
    }

    @Override
    public final void onError(Throwable e) {
        showError(e);
    }

    public void showError(Throwable throwable) {
        super.onError(throwable);
    }
}
