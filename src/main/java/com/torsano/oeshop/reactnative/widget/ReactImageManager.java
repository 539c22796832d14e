/*
 * React view manager that exposes React Native's Fresco-backed ReactImageView under the name
 * "RCTImageView". Each prop setter passes its value straight to the view: an array of sources, a
 * corner radius, and a resize mode mapped to an Android ScaleType.
 */
package com.torsano.oeshop.reactnative.widget;

import android.widget.ImageView.ScaleType;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewProps;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.image.ImageResizeMode;
import com.facebook.react.views.image.ReactImageView;

public class ReactImageManager extends SimpleViewManager<ReactImageView> {

    public static final String REACT_CLASS = "RCTImageView";

    @Override
    public ReactImageView createViewInstance(ThemedReactContext reactContext) {
        // The last two arguments are null, so no global image-load listener or caller context is
        // passed to the view.
        return new ReactImageView(reactContext, Fresco.newDraweeControllerBuilder(), null, null);
    }


    @ReactProp(name = "src")
    public void setSrc(ReactImageView view, ReadableArray sources) {
        // The sources array goes to the view as-is; the view picks which source to load.
        view.setSource(sources);
    }

    @Override
    @ReactProp(defaultFloat = 0.0F, name = ViewProps.BORDER_RADIUS)
    public void setBorderRadius(ReactImageView view, float borderRadius) {
        view.setBorderRadius(borderRadius);
    }

    @ReactProp(name = "resizeMode")
    public void setResizeMode(ReactImageView view, String resizeMode) {
        // ImageResizeMode converts the JS resize-mode string, such as "cover" or "contain", into
        // an Android ScaleType.
        ScaleType scaleType = ImageResizeMode.toScaleType(resizeMode);
        view.setScaleType(scaleType);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
