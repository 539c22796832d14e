/*
 * Static accessors for the app-wide AppViewModel and EventViewModel, each behind its own Kotlin
 * lazy. BCApplication.Companion is queried once per model, on the first getter call, and later
 * calls return the cached object.
 */
package com.renbezo.core;

import com.ex.videosdk.ui.viewmodel.AppViewModel;
import com.ex.videosdk.ui.viewmodel.EventViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * ViewModel 工具类
 */
public final class ViewModels {
    public static final Lazy appViewModelLazy = LazyKt.lazy(AppViewModelFactory.INSTANCE);
    public static final Lazy eventViewModelLazy = LazyKt.lazy(EventViewModelFactory.INSTANCE);

    /**
     * 获取 AppViewModel
     */
    public static final AppViewModel getAppViewModel() {
        return (AppViewModel)appViewModelLazy.getValue();
    }

    /**
     * 获取 EventViewModel
     */
    public static final EventViewModel getEventViewModel() {
        return (EventViewModel)eventViewModelLazy.getValue();
    }
}
