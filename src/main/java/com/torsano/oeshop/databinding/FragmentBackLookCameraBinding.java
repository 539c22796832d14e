/*
 * Binds the fragment_back_look_camera layout to typed references. It either inflates the layout or
 * takes a tree that is already inflated, then looks up twenty-six views by id and keeps them in
 * final fields next to the root ScrollView. Both inflate overloads end in bind, so every instance
 * has passed the same checks. bind tries the ids in a fixed order and stops at the first one that
 * findViewById cannot resolve, throwing with that id's resource name. When all are found, it hands
 * every view to the private constructor in one call, and each field is set once.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.funsdk.support.widget.FunVideoView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.video.view.BackPlayRulerView;
import com.torsano.oeshop.component.video.view.DoubleTextView;
import com.viewpagerindicator.CustomTabIndicator;

public final class FragmentBackLookCameraBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is kept private and exposed through getRoot, which narrows the
   * ViewBinding return type from View to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backCalender;

  @NonNull
  public final ImageView backCropImg;

  @NonNull
  public final TextView backCurrentTimeTv;

  @NonNull
  public final ImageView backFullBack;

  @NonNull
  public final ImageView backFullScreen;

  /**
   * The view under back_funVideoView must be this imported video class or a subclass, because bind
   * assigns the lookup result to a local of this type.
   */
  @NonNull
  public final FunVideoView backFunVideoView;

  @NonNull
  public final RelativeLayout backLayoutPlayWnd;

  @NonNull
  public final RelativeLayout backLayoutVideoControl;

  @NonNull
  public final ImageView backPause;

  @NonNull
  public final RelativeLayout backRecordHoursRl;

  @NonNull
  public final TextView backRecordTv;

  @NonNull
  public final ImageView backRecordVideo;

  @NonNull
  public final TextView backTextVideoStat;

  @NonNull
  public final ImageView backVolumeCtrl;

  @NonNull
  public final LinearLayout belowContainer;

  @NonNull
  public final FrameLayout bgVideoPause;

  /**
   * Typed as plain View, so bind accepts any widget class under indicator_alarm. Callers need a
   * cast for anything beyond View methods.
   */
  @NonNull
  public final View indicatorAlarm;

  @NonNull
  public final TextView indicatorAlarmText;

  /**
   * Also plain View, while the matching text view below must be a TextView.
   */
  @NonNull
  public final View indicatorGenaral;

  @NonNull
  public final TextView indicatorGenaralText;

  @NonNull
  public final DoubleTextView minuteDoubleTv;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final BackPlayRulerView timeRuler;

  @NonNull
  public final CustomTabIndicator timeTabs;

  @NonNull
  public final TextView timeYear;

  @NonNull
  public final TextView tvCurrentSelect;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null. The
   * parameter order matches both the field order and the call in bind. Many parameters share a
   * type, so a swapped pair would still compile; adding a view means changing all three places.
   */
  private FragmentBackLookCameraBinding(@NonNull ScrollView rootView,
      @NonNull ImageView backCalender, @NonNull ImageView backCropImg,
      @NonNull TextView backCurrentTimeTv, @NonNull ImageView backFullBack,
      @NonNull ImageView backFullScreen, @NonNull FunVideoView backFunVideoView,
      @NonNull RelativeLayout backLayoutPlayWnd, @NonNull RelativeLayout backLayoutVideoControl,
      @NonNull ImageView backPause, @NonNull RelativeLayout backRecordHoursRl,
      @NonNull TextView backRecordTv, @NonNull ImageView backRecordVideo,
      @NonNull TextView backTextVideoStat, @NonNull ImageView backVolumeCtrl,
      @NonNull LinearLayout belowContainer, @NonNull FrameLayout bgVideoPause,
      @NonNull View indicatorAlarm, @NonNull TextView indicatorAlarmText,
      @NonNull View indicatorGenaral, @NonNull TextView indicatorGenaralText,
      @NonNull DoubleTextView minuteDoubleTv, @NonNull LinearLayout timeContainer,
      @NonNull BackPlayRulerView timeRuler, @NonNull CustomTabIndicator timeTabs,
      @NonNull TextView timeYear, @NonNull TextView tvCurrentSelect) {
    this.rootView = rootView;
    this.backCalender = backCalender;
    this.backCropImg = backCropImg;
    this.backCurrentTimeTv = backCurrentTimeTv;
    this.backFullBack = backFullBack;
    this.backFullScreen = backFullScreen;
    this.backFunVideoView = backFunVideoView;
    this.backLayoutPlayWnd = backLayoutPlayWnd;
    this.backLayoutVideoControl = backLayoutVideoControl;
    this.backPause = backPause;
    this.backRecordHoursRl = backRecordHoursRl;
    this.backRecordTv = backRecordTv;
    this.backRecordVideo = backRecordVideo;
    this.backTextVideoStat = backTextVideoStat;
    this.backVolumeCtrl = backVolumeCtrl;
    this.belowContainer = belowContainer;
    this.bgVideoPause = bgVideoPause;
    this.indicatorAlarm = indicatorAlarm;
    this.indicatorAlarmText = indicatorAlarmText;
    this.indicatorGenaral = indicatorGenaral;
    this.indicatorGenaralText = indicatorGenaralText;
    this.minuteDoubleTv = minuteDoubleTv;
    this.timeContainer = timeContainer;
    this.timeRuler = timeRuler;
    this.timeTabs = timeTabs;
    this.timeYear = timeYear;
    this.tvCurrentSelect = tvCurrentSelect;
  }

  /**
   * Returns the same object that was passed to bind, which is the layout's own root and never the
   * parent it may have been added to.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the view is attached nowhere.
   */
  @NonNull
  public static FragmentBackLookCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is then called on
   * it.
   */
  @NonNull
  public static FragmentBackLookCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent, which
    // is what bind needs. The parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_back_look_camera, parent, false);
    // Adding the view here, after inflation, gives the same tree as inflating with attachToRoot
    // true while keeping a reference to the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing id, the view has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * rootView must be the layout's top view and a ScrollView. The final cast throws
   * ClassCastException otherwise, and only after all lookups have passed.
   */
  @NonNull
  public static FragmentBackLookCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets each failed check jump straight to the error path with id still
    // holding the id that just failed, so no flag or nested ifs are needed.
    missingId: {
      // Each step sets id before its lookup. For example, if back_calender resolves but
      // back_crop_img does not, the break leaves id equal to R.id.back_crop_img, the message names
      // that entry, and no later id is checked.
      id = R.id.back_calender;
      ImageView backCalender = rootView.findViewById(id);
      if (backCalender == null) {
        break missingId;
      }

      id = R.id.back_crop_img;
      ImageView backCropImg = rootView.findViewById(id);
      if (backCropImg == null) {
        break missingId;
      }

      id = R.id.back_current_time_tv;
      TextView backCurrentTimeTv = rootView.findViewById(id);
      if (backCurrentTimeTv == null) {
        break missingId;
      }

      id = R.id.back_full_back;
      ImageView backFullBack = rootView.findViewById(id);
      if (backFullBack == null) {
        break missingId;
      }

      id = R.id.back_full_screen;
      ImageView backFullScreen = rootView.findViewById(id);
      if (backFullScreen == null) {
        break missingId;
      }

      id = R.id.back_funVideoView;
      // findViewById searches rootView and its descendants. Assigning the result to a typed local
      // casts it, so a view of another class under this id throws ClassCastException instead of
      // breaking out.
      FunVideoView backFunVideoView = rootView.findViewById(id);
      if (backFunVideoView == null) {
        break missingId;
      }

      id = R.id.back_layoutPlayWnd;
      RelativeLayout backLayoutPlayWnd = rootView.findViewById(id);
      if (backLayoutPlayWnd == null) {
        break missingId;
      }

      id = R.id.back_layoutVideoControl;
      RelativeLayout backLayoutVideoControl = rootView.findViewById(id);
      if (backLayoutVideoControl == null) {
        break missingId;
      }

      id = R.id.back_pause;
      ImageView backPause = rootView.findViewById(id);
      if (backPause == null) {
        break missingId;
      }

      id = R.id.back_record_hours_rl;
      RelativeLayout backRecordHoursRl = rootView.findViewById(id);
      if (backRecordHoursRl == null) {
        break missingId;
      }

      id = R.id.back_record_tv;
      TextView backRecordTv = rootView.findViewById(id);
      if (backRecordTv == null) {
        break missingId;
      }

      id = R.id.back_record_video;
      ImageView backRecordVideo = rootView.findViewById(id);
      if (backRecordVideo == null) {
        break missingId;
      }

      id = R.id.back_textVideoStat;
      TextView backTextVideoStat = rootView.findViewById(id);
      if (backTextVideoStat == null) {
        break missingId;
      }

      id = R.id.back_volume_ctrl;
      ImageView backVolumeCtrl = rootView.findViewById(id);
      if (backVolumeCtrl == null) {
        break missingId;
      }

      id = R.id.below_container;
      LinearLayout belowContainer = rootView.findViewById(id);
      if (belowContainer == null) {
        break missingId;
      }

      id = R.id.bg_video_pause;
      FrameLayout bgVideoPause = rootView.findViewById(id);
      if (bgVideoPause == null) {
        break missingId;
      }

      id = R.id.indicator_alarm;
      View indicatorAlarm = rootView.findViewById(id);
      if (indicatorAlarm == null) {
        break missingId;
      }

      id = R.id.indicator_alarm_text;
      TextView indicatorAlarmText = rootView.findViewById(id);
      if (indicatorAlarmText == null) {
        break missingId;
      }

      id = R.id.indicator_genaral;
      View indicatorGenaral = rootView.findViewById(id);
      if (indicatorGenaral == null) {
        break missingId;
      }

      id = R.id.indicator_genaral_text;
      TextView indicatorGenaralText = rootView.findViewById(id);
      if (indicatorGenaralText == null) {
        break missingId;
      }

      id = R.id.minute_double_tv;
      DoubleTextView minuteDoubleTv = rootView.findViewById(id);
      if (minuteDoubleTv == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = rootView.findViewById(id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.time_ruler;
      BackPlayRulerView timeRuler = rootView.findViewById(id);
      if (timeRuler == null) {
        break missingId;
      }

      id = R.id.time_tabs;
      CustomTabIndicator timeTabs = rootView.findViewById(id);
      if (timeTabs == null) {
        break missingId;
      }

      id = R.id.time_year;
      TextView timeYear = rootView.findViewById(id);
      if (timeYear == null) {
        break missingId;
      }

      id = R.id.tv_current_select;
      TextView tvCurrentSelect = rootView.findViewById(id);
      if (tvCurrentSelect == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups are non-null. The ScrollView cast applies to
      // rootView itself, not to a child.
      return new FragmentBackLookCameraBinding((ScrollView) rootView, backCalender, backCropImg,
          backCurrentTimeTv, backFullBack, backFullScreen, backFunVideoView, backLayoutPlayWnd,
          backLayoutVideoControl, backPause, backRecordHoursRl, backRecordTv, backRecordVideo,
          backTextVideoStat, backVolumeCtrl, belowContainer, bgVideoPause, indicatorAlarm,
          indicatorAlarmText, indicatorGenaral, indicatorGenaralText, minuteDoubleTv,
          timeContainer, timeRuler, timeTabs, timeYear, tvCurrentSelect);
    }
    // Only the first missing view is reported, even if later ids are missing too. getResourceName
    // turns the int id into a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and of both inflate
    // overloads get no checked exception to handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
