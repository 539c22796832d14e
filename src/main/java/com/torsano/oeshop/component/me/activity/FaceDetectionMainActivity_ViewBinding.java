/*
 * Binds the six view fields of a FaceDetectionMainActivity to views found under a source view, and
 * clears them again on unbind. The constructor must run before the fields are read. A second
 * unbind finds the target already cleared and throws.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.FaceDetectionSurfaceView;

public class FaceDetectionMainActivity_ViewBinding implements Unbinder {
    private FaceDetectionMainActivity target;

    /**
     * Each lookup is required: ButterKnife reports the quoted field name if the id is absent or
     * the view has another type, so a layout that drops one of these ids fails here at bind time.
     */
    public FaceDetectionMainActivity_ViewBinding(FaceDetectionMainActivity target, View source) {
        this.target = target;

        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
        target.detectionSurfaceView = Utils.findRequiredViewAsType(source, R.id.detection_surface_view, "field 'detectionSurfaceView'", FaceDetectionSurfaceView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.progress_tv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progress_tv'", TextView.class);
        target.eyes_btn = Utils.findRequiredViewAsType(source, R.id.eyes_btn, "field 'eyes_btn'", Button.class);
        target.mIvPicFrame = Utils.findRequiredViewAsType(source, R.id.iv_pic_frame, "field 'mIvPicFrame'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Clearing the target first makes any repeat call hit the IllegalStateException, and
        // nulling the fields lets the views be released.
        FaceDetectionMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv = null;
        target.detectionSurfaceView = null;
        target.progressBar = null;
        target.progress_tv = null;
        target.eyes_btn = null;
        target.mIvPicFrame = null;
    }
}
