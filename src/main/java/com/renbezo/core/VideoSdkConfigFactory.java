/*
 * Serves as the Function0 initializer behind VideoSdkConfig's lazy singleton; each invoke runs
 * SdkBootstrap.init and then returns a new VideoSdkConfig.
 */
package com.renbezo.core;

public final class VideoSdkConfigFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final VideoSdkConfigFactory INSTANCE = new VideoSdkConfigFactory();

    public VideoSdkConfigFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createConfig();
    }

    public final VideoSdkConfig createConfig() {
        SdkBootstrap.init();

        return new VideoSdkConfig();
    }
}
