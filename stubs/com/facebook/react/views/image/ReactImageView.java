// Stand-in for React Native's ReactImageView (RN's runtime and Fresco's image pipeline need native libraries): keeps the
// sources and corner radius it is given; it loads no image.
package com.facebook.react.views.image;

import android.content.Context;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.react.bridge.ReadableArray;

public class ReactImageView extends ImageView {
    private ReadableArray mSources;
    private float mBorderRadius;

    public ReactImageView(Context context, PipelineDraweeControllerBuilder draweeControllerBuilder,
                          Object globalImageLoadListener, Object callerContext) {
        super(context);
    }

    public void setSource(ReadableArray sources) {
        mSources = sources;
    }

    public void setBorderRadius(float borderRadius) {
        mBorderRadius = borderRadius;
    }
}
