// Stand-in for the PhotoView zoom library's image view (outside library, not served): shows the image fitted, without pinch zoom; a tap reports its position.
package com.king.photo.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private PhotoViewAttacher.OnViewTapListener onViewTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        this.onViewTapListener = listener;
        setClickable(listener != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && onViewTapListener != null) {
            onViewTapListener.onViewTap(this, event.getX(), event.getY());
        }
        return super.onTouchEvent(event) || onViewTapListener != null;
    }
}
