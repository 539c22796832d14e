// Stand-in for React Native's SimpleViewManager (RN's runtime needs native libraries): a view manager with RN's common view props.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.uimanager.annotations.ReactProp;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T, Object> {

    @ReactProp(name = ViewProps.BORDER_RADIUS)
    public void setBorderRadius(T view, float borderRadius) {
    }
}
