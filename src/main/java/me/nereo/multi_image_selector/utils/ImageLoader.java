/*
 * Decodes local files through Glide into bitmaps, scaled and center-cropped to a box shrunk by
 * sampleSize, and hands each to a SimpleTarget. The target sets the bitmap only if the ImageView's
 * tag still equals the requested path, so a recycled cell that has moved on to another image keeps
 * that image. After release, display returns without loading.
 */
package me.nereo.multi_image_selector.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

/**
 * 缩略图加载: 按给定尺寸解码本地图片.
 */
public class ImageLoader {
    private Context context;
    private final int width;
    private final int height;

    public ImageLoader(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    /**
     * 以原图1/sampleSize的尺寸显示, 不超过构造时给的宽高.
     */
    public void display(int sampleSize, final String path, final ImageView imageView) {
        if (context == null) {
            return;
        }
        // A sampleSize of 0 or less counts as 1, and the size never drops below 1: width 200 with
        // sampleSize 4 gives 50, and with sampleSize 500 gives 1.
        int w = Math.max(1, width / Math.max(1, sampleSize));
        int h = Math.max(1, height / Math.max(1, sampleSize));
        // 不用into(imageView): Glide会占用ImageView的tag, 而列表在tag里放图片路径; 加载完时tag仍是这张图才显示
        Glide.with(context).load(new File(path)).asBitmap().override(w, h).centerCrop().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (path.equals(imageView.getTag())) {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    /**
     * Clearing the context makes every later display call return at its first check.
     */
    public void release() {
        context = null;
    }
}
