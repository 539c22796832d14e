/*
 * Shows a list of image URLs in a full-screen ViewPager that Glide fills page by page, configured
 * through its Builder. The constructor copies the builder's values, builds the pager and jumps to
 * the start page if that index is in range. Each page is a new ImageView that closes the dialog on
 * tap and is removed when the pager destroys it.
 */
package com.torsano.cwidget.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏图片预览: 左右滑动查看多张图片, 点击图片关闭. 打开时回调 onChecked(false), 关闭时 onChecked(true).
 */
public class ImagePreviewDialog extends Dialog {

    public interface OnCheckedListener {
        /** checked: 预览已收起 (true) 或正在显示 (false). */
        void onChecked(boolean checked);
    }

    private final List<String> images;
    private final int placeholder;
    private final int position;
    /** 预览是从这张缩略图打开的. */
    private final View sourceView;
    private final OnCheckedListener onCheckedListener;

    private ImagePreviewDialog(Builder builder) {
        // A full-screen theme without a title bar, so the pager fills the whole screen.
        super(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.images = builder.images;
        this.placeholder = builder.placeholder;
        this.position = builder.position;
        this.sourceView = builder.sourceView;
        this.onCheckedListener = builder.onCheckedListener;
        // Must come before setContentView, because the platform rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(new PreviewAdapter());
        setContentView(pager);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        // An out-of-range start index is ignored and the pager stays on page 0: with three images,
        // a position of 5 or -1 opens the first image.
        if (position >= 0 && position < images.size()) {
            pager.setCurrentItem(position);
        }
    }

    @Override
    public void show() {
        // The listener runs only after the base dialog is shown.
        super.show();
        if (onCheckedListener != null) {
            onCheckedListener.onChecked(false);
        }
    }

    @Override
    public void dismiss() {
        // Reached from the tap handler and from any other close that goes through dismiss.
        super.dismiss();
        if (onCheckedListener != null) {
            onCheckedListener.onChecked(true);
        }
    }

    private class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A placeholder of 0 means none; otherwise the same drawable shows while the image
            // loads and when loading fails.
            if (placeholder != 0) {
                Glide.with(getContext()).load(images.get(position)).placeholder(placeholder).error(placeholder).into(imageView);
            } else {
                Glide.with(getContext()).load(images.get(position)).into(imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Each page fills the pager, and views are not reused, so destroyItem only detaches
            // them.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults to an empty list; a list passed to setImages is kept by reference, not copied.
         */
        private List<String> images = new ArrayList<>();
        private int placeholder;
        private int position;
        private View sourceView;
        private OnCheckedListener onCheckedListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setImages(List<String> images) {
            // Null is ignored and the previous list is kept, so images is never null.
            if (images != null) {
                this.images = images;
            }
            return this;
        }

        public Builder setPlaceholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        /**
         * 被点击的缩略图; 预览在它之上全屏打开.
         */
        public Builder setSourceView(View view) {
            this.sourceView = view;
            return this;
        }

        /**
         * 预览打开和关闭时回调.
         */
        public Builder setOnCheckedListener(OnCheckedListener listener) {
            this.onCheckedListener = listener;
            return this;
        }

        /**
         * Each call creates a new dialog from the builder's current values.
         */
        public ImagePreviewDialog build() {
            return new ImagePreviewDialog(this);
        }
    }
}
