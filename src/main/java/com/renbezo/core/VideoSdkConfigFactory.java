package com.renbezo.core;

public final class VideoSdkConfigFactory extends kotlin.g.b.p implements kotlin.g.a.a_2 {
    public static final VideoSdkConfigFactory INSTANCE = new VideoSdkConfigFactory();

    public VideoSdkConfigFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createConfig();
    }

    /**
     * Every call runs SdkBootstrap.init() before building a new VideoSdkConfig.
     */
    public final VideoSdkConfig createConfig() {
        SdkBootstrap.init();

        return new VideoSdkConfig();
    }
}
