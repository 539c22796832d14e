/*
 * Jzvd subclass whose only addition is the static AUTOPLAY flag, one value shared by every
 * instance; its constructors pass straight to Jzvd.
 */
package com.torsano.oeshop.common.widgets.videoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 商品视频播放器；AUTOPLAY 为各播放器共用的自动播放开关
 */
public class MyJzvdStd extends Jzvd {
    public static boolean AUTOPLAY = true;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
