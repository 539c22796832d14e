/*
 * Shows a looping frame animation by inflating a progress layout into this FrameLayout, putting
 * the header_refresh drawable on its image view and keeping the resulting AnimationDrawable.
 * Nothing animates until startLoading is called.
 */
package com.torsano.cwidget.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torsano.cwidget.R;

public class CustomLoadingView extends FrameLayout{

    private AnimationDrawable animation;

    public CustomLoadingView(Context context) {
        this(context,null);
    }

    public CustomLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_rn_progress_custom, this);

        ImageView imageView = (ImageView)view.findViewById(R.id.progress_view);
        imageView.setImageResource(R.drawable.header_refresh);
        // The cast needs header_refresh to be a frame animation; setOneShot(false) makes it loop
        // once started.
        animation = (AnimationDrawable) imageView.getDrawable();
        animation.setOneShot(false);
    }

    public void startLoading(){
        animation.start();
    }
}
