/*
 * Wraps a LoadLayout produced by LoadSirManager.register, together with an optional TypedMarker
 * adapter, and switches which BasePopup state the layout shows. The constructor registers every
 * callback from the builder on the layout and then queues a switch to the builder's success page,
 * if one is set.
 */
package com.renbezo.core;

import android.os.Handler;

import com.kingja.loadsir.core.LoadLayout;

import java.util.List;

public class LoadSirHolder<T> {
    public final String tag = LoadSirHolder.class.getSimpleName();
    public LoadLayout layout;

    public TypedMarker<T> adapter;

    public LoadSirHolder(TypedMarker<T> adapter, LoadLayout layout, LoadSirManager.Builder builder) {
        this.adapter = adapter;
        this.layout = layout;
        // Runs last, once layout is assigned, because applyConfig uses layout.
        applyConfig(builder);
    }

    public static LoadLayout layoutOf(LoadSirHolder holder) {
        return holder.layout;
    }

    public void showLoading() {
        layout.showCallback(VisibilityView.class);
    }

    public final void applyConfig(LoadSirManager.Builder config) {
        List<BasePopup> callbacks = config.getCallbacks();
        final Class successPage = config.getSuccessPage();
        if (callbacks != null && callbacks.size() > 0) {
            for (BasePopup callback : callbacks) {
                layout.setupCallback(callback);
            }
        }
        // new Handler() binds to the calling thread's Looper, so the holder must be created on a
        // Looper thread. Posting delays the switch to the success page until the work already
        // running on that thread is done.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // successPage was read before posting, so later changes to the builder do not
                // affect this switch.
                if (successPage != null) {
                    layout.showCallback(successPage);
                }
            }
        });
    }

    public void showCallback(Class<? extends BasePopup> callback) {
        layout.showCallback(callback);
    }

    public LoadLayout getLayout() {
        return layout;
    }

    public LoadSirHolder<T> setCallback(Class<? extends BasePopup> callback, ViewReadyCallback viewReadyCallback){
        layout.setCallBack(callback, viewReadyCallback);
        return this;
    }
}
