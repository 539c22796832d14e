/*
 * Another AuthHttpAction subtype with only forwarding constructors, letting callers bind responses
 * to a Context or a fragment.
 */
package com.torsano.oeshop.base;

import android.content.Context;

import com.torsano.cbase.ui.BaseFragment;

/**
 * 接口返回的订阅者，成功、失败的分派与登录失效的处理同 AuthHttpAction
 */
public abstract class ResponseSubscriber<T> extends AuthHttpAction<T> {
    public ResponseSubscriber(Context context) {
        super(context);
    }

    public ResponseSubscriber(BaseFragment fragment) {
        super(fragment);
    }
}
