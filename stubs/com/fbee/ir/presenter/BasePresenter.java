// Stand-in for the Feibee infrared SDK (not served; its code library lives in the vendor's cloud): a presenter that reports to a view while it is still held.
package com.fbee.ir.presenter;

import com.fbee.ir.presview.IPresView;

import java.lang.ref.WeakReference;

public class BasePresenter<V extends IPresView> {
    private final Object mTag;
    private final WeakReference<V> mPresView;

    public BasePresenter(Object tag, V presView) {
        mTag = tag;
        mPresView = new WeakReference<>(presView);
    }

    public V getPresView() {
        return mPresView.get();
    }
}
