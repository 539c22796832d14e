/*
 * Grid cell showing a thumbnail loaded by URL through Glide, with a play icon overlaid for videos,
 * and measured as a square.
 */
package com.wellavo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import example.com.smarthome.R;

public class AlbumImageView extends FrameLayout implements AlbumImageItem {

    private ImageView thumbView;
    private ImageView playVideoIcon;

    public AlbumImageView(Context context) {
        this(context, null);
    }

    public AlbumImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_album_image, this);
        thumbView = findViewById(R.id.iv_thumb);
        playVideoIcon = findViewById(R.id.iv_play_video);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Under a bounded width both specs become EXACTLY the larger of the two sizes, giving a
        // square: width 270 with height 0 yields 270 by 270. An unbounded width keeps the parent's
        // specs.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            int squareSpec;
            if (widthSize > heightSize) {
                squareSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
            } else {
                squareSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
            }
            super.onMeasure(squareSpec, squareSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void loadImage(String url) {
        // Loading into the same ImageView replaces any earlier request for it.
        Glide.with(thumbView.getContext()).load(url)
                .into(thumbView);
    }

    @Override
    public void setFileType(int type) {
        // Type 1 hides the video badge and type 2 shows it; any other value leaves its visibility
        // as it was, which matters for recycled cells.
        switch (type) {
            case 1:
                playVideoIcon.setVisibility(GONE);
                break;
            case 2:
                playVideoIcon.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
