/*
 * A Function0 that fetches the shared EventViewModel from BCApplication.Companion. ViewModels
 * wraps INSTANCE in a lazy, so create runs on the first getEventViewModel call; invoke only
 * forwards to create.
 */
package com.renbezo.core;

import com.ex.videosdk.base.BCApplication;
import com.ex.videosdk.ui.viewmodel.EventViewModel;

/**
 * EventViewModel 初始化工厂类
 */
public final  class EventViewModelFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public EventViewModelFactory() {
        super(0);
    }
    public static final EventViewModelFactory INSTANCE = new EventViewModelFactory();

    public final EventViewModel create() {
        return BCApplication.Companion.getEventViewModel();
    }

    @Override
    public Object invoke() {
        return this.create();
    }
}
