/*
 * A popup that shows a loading spinner from layout_loading. onCreate finds the image view and
 * gives it a grey LoadingDrawable. onShow starts the animation and onDismiss stops it.
 * interceptClick blocks every click. createView must have run first, because progressView is set
 * only in onCreate and the show and dismiss paths dereference it.
 */
package com.renbezo.core;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.ex.videosdk.R;

public final class LoadingPopup extends BasePopup {
    private ImageView progressView;
    private PlaceholderDrawable progressDrawable;

    @Override
    public int getLayoutId() {
        return R.layout.layout_loading;
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        // With a null view progressView stays null, and the next line but two then throws
        // NullPointerException.
        progressView = view != null ? (ImageView) view.findViewById(R.id.ivLoading) : null;
        progressDrawable = new LoadingDrawable();
        // ARGB value: fully opaque alpha with equal 0x66 red, green and blue, a mid grey.
        progressDrawable.setColor(0xff666666);
        progressView.setImageDrawable(progressDrawable);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        stopAnimation();
    }

    @Override
    public void onShow(Context context, View view) {
        super.onShow(context, view);
        startAnimation();
    }

    public final void stopAnimation() {
        View view = progressView;
        Drawable progressDrawable = progressView.getDrawable();
        if (progressDrawable instanceof Animatable) {
            // Stops only a running animation, so dismissing twice is harmless for the drawable.
            if (((Animatable) progressDrawable).isRunning()) {
                ((Animatable) progressDrawable).stop();
            }
        } else {
            // Non-animatable drawable: the view itself was rotated, so reset it
            view.animate().rotation(0.0f).setDuration(0L);
        }
    }

    public final void startAnimation() {
        View view = progressView;
        // Made visible before starting, so a spinner hidden elsewhere shows again.
        view.setVisibility(View.VISIBLE);
        Drawable progressDrawable = progressView.getDrawable();
        // The fallback spins the view 36000 degrees over 100000 ms, that is 100 turns at one turn
        // per second.
        if (progressDrawable instanceof Animatable) {
            ((Animatable) progressDrawable).start();
        } else {
            // Non-animatable drawable: spin the view itself
            view.animate().rotation(360.0f * 100).setDuration(100000L);
        }
    }

    @Override
    public boolean interceptClick(Context context, View view) {
        // Always true, so the BasePopup click handler never forwards clicks to the listener while
        // loading shows.
        return true;
    }
}
