// Stand-in for React Native's ImageResizeMode (RN's runtime needs native libraries): maps a JS resizeMode to a scale type.
package com.facebook.react.views.image;

import android.widget.ImageView.ScaleType;

public class ImageResizeMode {
    public static ScaleType toScaleType(String resizeModeValue) {
        if (resizeModeValue == null || "cover".equals(resizeModeValue)) {
            return ScaleType.CENTER_CROP;
        }
        switch (resizeModeValue) {
            case "contain":
                return ScaleType.FIT_CENTER;
            case "stretch":
                return ScaleType.FIT_XY;
            case "center":
                return ScaleType.CENTER_INSIDE;
            default:
                throw new IllegalArgumentException("Invalid resize mode: '" + resizeModeValue + "'");
        }
    }
}
