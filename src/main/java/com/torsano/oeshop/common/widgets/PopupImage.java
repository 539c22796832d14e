/*
 * Builds a full-screen, focusable popup with a black background that holds one image loaded from
 * path. show places it centred over the anchor's window, and tapping the image dismisses it.
 */
package com.torsano.oeshop.common.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.torsano.cbase.common.imageloader.ImageLoader;

/**
 * 全屏查看一张图片，点击图片关闭
 */
public class PopupImage {
    private final View anchor;
    private final PopupWindow popupWindow;

    public PopupImage(View anchor, Activity activity, String path) {
        this.anchor = anchor;
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        // The image starts loading at construction, before show is called.
        ImageLoader.loadImage(activity, imageView, path);
        // Passing focusable as true lets the back key close the popup.
        popupWindow = new PopupWindow(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The background drawable together with outside touchable allows touches outside the
        // content to dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        popupWindow.setOutsideTouchable(true);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    public void show() {
        // The anchor only supplies the window; Gravity.CENTER with zero offsets centres the popup
        // in it.
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
