// Stand-in for the PhotoView zoom library's attacher (outside library, not served): only the tap listener type.
package com.king.photo.zoom;

import android.view.View;

public class PhotoViewAttacher {

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
