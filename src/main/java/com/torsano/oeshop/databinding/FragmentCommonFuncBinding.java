/*
 * Binds the fragment_common_func layout, a ScrollView root holding an InterceptLayout, three
 * FrameLayouts and two ImageViews, all found by id. inflate creates the tree, adds it to a parent
 * if asked, and always defers to bind. bind checks the six ids in order, jumps out at the first
 * null and throws with that id's resource name. When all six are present, it builds the binding
 * through the private constructor.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.video.view.InterceptLayout;

public final class FragmentCommonFuncBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the app's InterceptLayout, so the view under il_video_talk must be that class or a
   * subclass.
   */
  @NonNull
  public final InterceptLayout ilVideoTalk;

  @NonNull
  public final FrameLayout videoBack;

  @NonNull
  public final FrameLayout videoCrop;

  @NonNull
  public final FrameLayout videoRecord;

  @NonNull
  public final ImageView videoRecordIv;

  @NonNull
  public final ImageView videoTalk;

  /**
   * The three FrameLayout parameters and the two ImageView parameters share types, so their order
   * must match bind's call exactly; a swap compiles and wires the wrong views.
   */
  private FragmentCommonFuncBinding(@NonNull ScrollView rootView,
      @NonNull InterceptLayout ilVideoTalk, @NonNull FrameLayout videoBack,
      @NonNull FrameLayout videoCrop, @NonNull FrameLayout videoRecord,
      @NonNull ImageView videoRecordIv, @NonNull ImageView videoTalk) {
    this.rootView = rootView;
    this.ilVideoTalk = ilVideoTalk;
    this.videoBack = videoBack;
    this.videoCrop = videoCrop;
    this.videoRecord = videoRecord;
    this.videoRecordIv = videoRecordIv;
    this.videoTalk = videoTalk;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonFuncBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; the view is added to parent
    // below instead, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_common_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonFuncBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout missing both il_video_talk and video_talk reports
      // il_video_talk.
      id = R.id.il_video_talk;
      InterceptLayout ilVideoTalk = rootView.findViewById(id);
      if (ilVideoTalk == null) {
        break missingId;
      }

      id = R.id.video_back;
      FrameLayout videoBack = rootView.findViewById(id);
      if (videoBack == null) {
        break missingId;
      }

      id = R.id.video_crop;
      FrameLayout videoCrop = rootView.findViewById(id);
      if (videoCrop == null) {
        break missingId;
      }

      id = R.id.video_record;
      FrameLayout videoRecord = rootView.findViewById(id);
      if (videoRecord == null) {
        break missingId;
      }

      id = R.id.video_record_iv;
      ImageView videoRecordIv = rootView.findViewById(id);
      if (videoRecordIv == null) {
        break missingId;
      }

      id = R.id.video_talk;
      ImageView videoTalk = rootView.findViewById(id);
      if (videoTalk == null) {
        break missingId;
      }

      // The root must be a ScrollView, or the cast throws ClassCastException after all six lookups
      // have succeeded.
      return new FragmentCommonFuncBinding((ScrollView) rootView, ilVideoTalk, videoBack, videoCrop,
          videoRecord, videoRecordIv, videoTalk);
    }
    // getResourceName gives the package:id/entry form of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
