/*
 * A Function1 given to GhostFragment. When invoked, it passes the result Intent to the caller's
 * callback and then removes the GhostFragment from its FragmentManager.
 */
package com.renbezo.core;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.ex.videosdk.util.GhostFragment;

public final class ResultCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 callback;
    public final FragmentManager fragmentManager;
    public final GhostFragment fragment;

    @Override
    public Object invoke(Object result) {
        this.onResult((Intent)result);
        return kotlin.Unit.INSTANCE;
    }

    public final void onResult(Intent intent) {
        this.callback.invoke(intent);
        // Removal happens after the callback. commitAllowingStateLoss keeps it from throwing when
        // the activity's state is already saved.
        this.fragmentManager.beginTransaction().remove(this.fragment).commitAllowingStateLoss();
    }

    public ResultCallback(kotlin.jvm.functions.Function1 callback, FragmentManager fragmentManager, GhostFragment fragment) {
        super(1);
        this.callback = callback;
        this.fragmentManager = fragmentManager;
        this.fragment = fragment;
    }
}
