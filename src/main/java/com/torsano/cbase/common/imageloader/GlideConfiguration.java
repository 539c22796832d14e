/*
 * Configures Glide: it decodes to RGB_565 and caps the memory cache at one eighth of the app's
 * maximum heap. Glide's own computed cache and pool sizes are only logged, in megabytes, for
 * comparison. registerComponents adds nothing.
 */
package com.torsano.cbase.common.imageloader;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.GlideModule;

public class GlideConfiguration implements GlideModule {

    public GlideConfiguration() {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha channel, which halves
        // bitmap memory.
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);

        int maxMemory = (int) Runtime.getRuntime().maxMemory();   //获取系统分配给应用的总内存
        // For example, a 256 MB heap (268435456 bytes) gives a 32 MB cache of 33554432 bytes.
        int memoryCacheSize = maxMemory / 8;                        //设置图片内存缓存占用八分之一

        // These defaults are computed only for the log line and are never applied to the builder.
        MemorySizeCalculator screenCalculator = new MemorySizeCalculator(context);
        int defaultMemoryCacheSize = screenCalculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = screenCalculator.getBitmapPoolSize();

        // Integer division truncates to whole megabytes, so 25 MB plus a few bytes logs as 25.
        defaultMemoryCacheSize = defaultMemoryCacheSize / 1024 / 1024;
        defaultBitmapPoolSize = defaultBitmapPoolSize / 1024 / 1024;

        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));

        Log.i("", "maxMemory:" + maxMemory + ", cacheSize" + memoryCacheSize +
                ", defaultMemoryCacheSize " + defaultMemoryCacheSize +
                ", defaultBitmapPoolSize" + defaultBitmapPoolSize);
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        //不处理
    }
}
