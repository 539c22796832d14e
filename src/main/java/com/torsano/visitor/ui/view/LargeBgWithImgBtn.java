/*
 * An image button whose icon can be tinted with one color, taken from a color resource and applied
 * through ImageViewCompat.
 */
package com.torsano.visitor.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

/**
 * 大背景的图片按钮，可设置图标着色
 */
public class LargeBgWithImgBtn extends AppCompatImageButton {

    public LargeBgWithImgBtn(Context context) {
        super(context);
    }

    public LargeBgWithImgBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LargeBgWithImgBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param colorRes 颜色资源 id
     */
    public void setTintColor(int colorRes) {
        // A ColorStateList holding a single color tints the icon the same in every state, pressed
        // or not.
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes)));
    }
}
