/*
 * Fills a CommonFuncFragment's five view fields from an inflated layout and routes clicks on the
 * crop, record and back frames to its onViewClicked. Each clickable view is also kept here, so
 * unbind can detach its listener. unbind then nulls both the fragment fields and these references.
 * The listeners are DebouncingOnClickListener instances, which ignore rapid repeat clicks.
 */
package com.torsano.oeshop.component.video.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.video.view.InterceptLayout;

public class CommonFuncFragment_ViewBinding implements Unbinder {
  private CommonFuncFragment target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View cropView;
  private View recordView;
  private View backView;

  public CommonFuncFragment_ViewBinding(final CommonFuncFragment target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, since this one view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.video_crop, "field 'videoCrop' and method 'onViewClicked'");
    target.videoCrop = Utils.castView(view, R.id.video_crop, "field 'videoCrop'", FrameLayout.class);
    cropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share one handler, which tells them apart by id.
        target.onViewClicked(p0);
      }
    });

    target.videoRecordIv = Utils.findRequiredViewAsType(source, R.id.video_record_iv, "field 'videoRecordIv'", ImageView.class);

    view = Utils.findRequiredView(source, R.id.video_record, "field 'videoRecord' and method 'onViewClicked'");
    target.videoRecord = Utils.castView(view, R.id.video_record, "field 'videoRecord'", FrameLayout.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.video_back, "field 'videoBack' and method 'onViewClicked'");
    target.videoBack = Utils.castView(view, R.id.video_back, "field 'videoBack'", FrameLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.videoTalk = Utils.findRequiredViewAsType(source, R.id.il_video_talk, "field 'videoTalk'", InterceptLayout.class);
  }

  @Override
  public void unbind() {
    CommonFuncFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoCrop = null;
    target.videoRecordIv = null;
    target.videoRecord = null;
    target.videoBack = null;
    target.videoTalk = null;

    // Detaching the listeners stops them from calling into a fragment whose view fields are now
    // null.
    cropView.setOnClickListener(null);
    cropView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
