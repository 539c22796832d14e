/*
 * A plain FrameLayout subclass with no added behavior. The AttributeSet constructor lets it be
 * inflated from XML, and the one-argument constructor passes null attributes.
 */
package com.ex.videosdk.veiw.xpop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 弹窗内容的容器
 */
public class PartShadowContainer extends FrameLayout {
    public PartShadowContainer(Context context) {
        this(context, null);
    }

    public PartShadowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
