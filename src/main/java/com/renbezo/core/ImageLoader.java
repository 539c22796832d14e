/*
 * Single-method interface that loads an image into the given ImageView.
 */
package com.renbezo.core;

import android.widget.ImageView;

/**
 * 定义一个图片加载器
 */
public interface ImageLoader {
    void loadInto(ImageView view);
}
