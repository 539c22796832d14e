/*
 * Copies the views of the back-camera playback layout into fields of BackCameraVideoActivity and
 * wires its clickable controls, using ButterKnife. The constructor looks up each view by id in the
 * source view, casts it to the field's type and stores it on the target. Seven controls also get a
 * click listener that forwards to the activity's single onViewClicked, and the binding keeps its
 * own reference to each of them. unbind must follow construction exactly once: it clears every
 * field it set, then detaches the seven listeners through those kept references.
 */
package com.torsano.oeshop.component.video.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.funsdk.support.widget.FunVideoView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.video.view.BackPlayRulerView;
import com.torsano.oeshop.component.video.view.DoubleTextView;
import com.viewpagerindicator.CustomTabIndicator;

public class BackCameraVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private BackCameraVideoActivity target;

  /**
   * The binding's own copy of a clickable view, kept apart from the target's field because unbind
   * nulls that field before it removes the listener. The same holds for the six fields below.
   */
  private View volumeCtrlView;

  private View recordVideoView;

  private View backPauseView;

  private View cropImgView;

  private View fullScreenView;

  private View fullBackView;

  private View backCalenderView;

  public BackCameraVideoActivity_ViewBinding(BackCameraVideoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the exception ButterKnife throws when the id is absent
    // from the layout or the view has the wrong type, so a layout change fails here, at bind time.
    target.mFunVideoView = Utils.findRequiredViewAsType(source, R.id.back_funVideoView, "field 'mFunVideoView'", FunVideoView.class);
    target.mTextVideoStat = Utils.findRequiredViewAsType(source, R.id.back_textVideoStat, "field 'mTextVideoStat'", TextView.class);
    target.mVideoControlLayout = Utils.findRequiredViewAsType(source, R.id.back_layoutVideoControl, "field 'mVideoControlLayout'", RelativeLayout.class);
    target.currentTimeTv = Utils.findRequiredViewAsType(source, R.id.back_current_time_tv, "field 'currentTimeTv'", TextView.class);
    // A clickable view is fetched untyped, then cast, because the same View object must also be
    // kept for the listener. Its description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.back_volume_ctrl, "field 'volumeCtrl' and method 'onViewClicked'");
    target.volumeCtrl = Utils.castView(view, R.id.back_volume_ctrl, "field 'volumeCtrl'", ImageView.class);
    volumeCtrlView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before it resets, so a
    // fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every handler forwards the clicked view to the same method, so onViewClicked has to tell
        // the controls apart by view id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_record_video, "field 'recordVideo' and method 'onViewClicked'");
    target.recordVideo = Utils.castView(view, R.id.back_record_video, "field 'recordVideo'", ImageView.class);
    recordVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_pause, "field 'backPause' and method 'onViewClicked'");
    target.backPause = Utils.castView(view, R.id.back_pause, "field 'backPause'", ImageView.class);
    backPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_crop_img, "field 'cropImg' and method 'onViewClicked'");
    target.cropImg = Utils.castView(view, R.id.back_crop_img, "field 'cropImg'", ImageView.class);
    cropImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_full_screen, "field 'fullScreen' and method 'onViewClicked'");
    target.fullScreen = Utils.castView(view, R.id.back_full_screen, "field 'fullScreen'", ImageView.class);
    fullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_full_back, "field 'fullBack' and method 'onViewClicked'");
    target.fullBack = Utils.castView(view, R.id.back_full_back, "field 'fullBack'", ImageView.class);
    fullBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain bindings with no listener follow. Only the back_calender view further down is
    // clickable.
    target.layoutPlayWnd = Utils.findRequiredViewAsType(source, R.id.back_layoutPlayWnd, "field 'layoutPlayWnd'", RelativeLayout.class);
    target.belowContainer = Utils.findRequiredViewAsType(source, R.id.below_container, "field 'belowContainer'", LinearLayout.class);
    target.recordTv = Utils.findRequiredViewAsType(source, R.id.back_record_tv, "field 'recordTv'", TextView.class);
    target.recordHoursRl = Utils.findRequiredViewAsType(source, R.id.back_record_hours_rl, "field 'recordHoursRl'", RelativeLayout.class);
    target.bgVideoPause = Utils.findRequiredViewAsType(source, R.id.bg_video_pause, "field 'bgVideoPause'", FrameLayout.class);
    target.tvCurrentSelect = Utils.findRequiredViewAsType(source, R.id.tv_current_select, "field 'tvCurrentSelect'", TextView.class);
    target.timeRuler = Utils.findRequiredViewAsType(source, R.id.time_ruler, "field 'timeRuler'", BackPlayRulerView.class);
    target.timeContainer = Utils.findRequiredViewAsType(source, R.id.time_container, "field 'timeContainer'", LinearLayout.class);
    target.mTimeTabs = Utils.findRequiredViewAsType(source, R.id.time_tabs, "field 'mTimeTabs'", CustomTabIndicator.class);
    target.doubleTv = Utils.findRequiredViewAsType(source, R.id.minute_double_tv, "field 'doubleTv'", DoubleTextView.class);
    view = Utils.findRequiredView(source, R.id.back_calender, "field 'backCalender' and method 'onViewClicked'");
    target.backCalender = Utils.castView(view, R.id.back_calender, "field 'backCalender'", ImageView.class);
    backCalenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound without a type, so the field receives a plain View.
    target.indicatorGenaral = Utils.findRequiredView(source, R.id.indicator_genaral, "field 'indicatorGenaral'");
    target.indicatorGenaralText = Utils.findRequiredViewAsType(source, R.id.indicator_genaral_text, "field 'indicatorGenaralText'", TextView.class);
    target.indicatorAlarm = Utils.findRequiredView(source, R.id.indicator_alarm, "field 'indicatorAlarm'");
    target.indicatorAlarmText = Utils.findRequiredViewAsType(source, R.id.indicator_alarm_text, "field 'indicatorAlarmText'", TextView.class);
    target.timeYear = Utils.findRequiredViewAsType(source, R.id.time_year, "field 'timeYear'", TextView.class);
  }

  @Override
  public void unbind() {
    BackCameraVideoActivity target = this.target;
    // A repeated unbind fails fast here instead of writing nulls into an activity that may already
    // be gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its link to the activity first, so the binding object no longer holds the
    // activity.
    this.target = null;

    // After this point the activity's view fields are null, so any code that still runs in the
    // activity, such as a late callback, must not use them.
    target.mFunVideoView = null;
    target.mTextVideoStat = null;
    target.mVideoControlLayout = null;
    target.currentTimeTv = null;
    target.volumeCtrl = null;
    target.recordVideo = null;
    target.backPause = null;
    target.cropImg = null;
    target.fullScreen = null;
    target.fullBack = null;
    target.layoutPlayWnd = null;
    target.belowContainer = null;
    target.recordTv = null;
    target.recordHoursRl = null;
    target.bgVideoPause = null;
    target.tvCurrentSelect = null;
    target.timeRuler = null;
    target.timeContainer = null;
    target.mTimeTabs = null;
    target.doubleTv = null;
    target.backCalender = null;
    target.indicatorGenaral = null;
    target.indicatorGenaralText = null;
    target.indicatorAlarm = null;
    target.indicatorAlarmText = null;
    target.timeYear = null;

    // The kept view references are used here because the target fields were just set to null.
    // Clearing the listener also drops its captured reference to the activity.
    volumeCtrlView.setOnClickListener(null);
    volumeCtrlView = null;
    recordVideoView.setOnClickListener(null);
    recordVideoView = null;
    backPauseView.setOnClickListener(null);
    backPauseView = null;
    cropImgView.setOnClickListener(null);
    cropImgView = null;
    fullScreenView.setOnClickListener(null);
    fullScreenView = null;
    fullBackView.setOnClickListener(null);
    fullBackView = null;
    backCalenderView.setOnClickListener(null);
    backCalenderView = null;
  }
}
