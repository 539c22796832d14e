/*
 * A Function0 that fetches the shared AppViewModel from BCApplication.Companion. ViewModels wraps
 * INSTANCE in a lazy, so create runs on the first getAppViewModel call; invoke only forwards to
 * create.
 */
package com.renbezo.core;

import com.ex.videosdk.base.BCApplication;
import com.ex.videosdk.ui.viewmodel.AppViewModel;

/**
 * AppViewModel 初始化工厂类
 */
public final class AppViewModelFactory  extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public AppViewModelFactory() {
        super(0);
    }
    public static final AppViewModelFactory INSTANCE = new AppViewModelFactory();

    public final AppViewModel create() {
        return BCApplication.Companion.getAppViewModel();
    }

    @Override
    public Object invoke() {
        return this.create();
    }
}
