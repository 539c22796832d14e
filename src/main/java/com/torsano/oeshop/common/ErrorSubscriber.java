/*
 * ThrowableAction subtype that only forwards a Context or a fragment host; all error handling is
 * inherited.
 */
package com.torsano.oeshop.common;

import android.content.Context;

import com.torsano.cbase.ui.BaseFragment;

/**
 * 请求出错时关闭进度框并提示服务异常，宿主已销毁时不处理
 */
public class ErrorSubscriber extends ThrowableAction {
    public ErrorSubscriber(Context context) {
        super(context);
    }

    public ErrorSubscriber(BaseFragment fragment) {
        super(fragment);
    }
}
