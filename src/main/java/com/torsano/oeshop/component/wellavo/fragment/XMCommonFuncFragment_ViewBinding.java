/*
 * Binds XMCommonFuncFragment's five views from a layout and sends clicks on the crop, record and
 * back frames to its onViewClicked. Each clickable view gets a DebouncingOnClickListener and is
 * kept in a field so that unbind can remove the listener later; the image view and the talk layout
 * are only assigned. unbind clears the fragment's fields and these references, and it can run only
 * once.
 */
package com.torsano.oeshop.component.wellavo.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.video.view.InterceptLayout;

public class XMCommonFuncFragment_ViewBinding implements Unbinder {
  private XMCommonFuncFragment target;

  private View videoCropView;
  private View videoRecordView;
  private View videoBackView;

  public XMCommonFuncFragment_ViewBinding(final XMCommonFuncFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched without a type check first, so the same reference can be cast for the
    // field and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.video_crop, "field 'videoCrop' and method 'onViewClicked'");
    target.videoCrop = Utils.castView(view, R.id.video_crop, "field 'videoCrop'", FrameLayout.class);
    videoCropView = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // current one, so a fast double tap sends only one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.videoRecordIv = Utils.findRequiredViewAsType(source, R.id.video_record_iv, "field 'videoRecordIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_record, "field 'videoRecord' and method 'onViewClicked'");
    target.videoRecord = Utils.castView(view, R.id.video_record, "field 'videoRecord'", FrameLayout.class);
    videoRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_back, "field 'videoBack' and method 'onViewClicked'");
    target.videoBack = Utils.castView(view, R.id.video_back, "field 'videoBack'", FrameLayout.class);
    videoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.videoTalk = Utils.findRequiredViewAsType(source, R.id.il_video_talk, "field 'videoTalk'", InterceptLayout.class);
  }

  @Override
  public void unbind() {
    XMCommonFuncFragment target = this.target;
    // A second call throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoCrop = null;
    target.videoRecordIv = null;
    target.videoRecord = null;
    target.videoBack = null;
    target.videoTalk = null;

    // The anonymous listeners capture the fragment, so they are removed; otherwise the views would
    // keep the fragment reachable.
    videoCropView.setOnClickListener(null);
    videoCropView = null;
    videoRecordView.setOnClickListener(null);
    videoRecordView = null;
    videoBackView.setOnClickListener(null);
    videoBackView = null;
  }
}
