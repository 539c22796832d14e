/*
 * Wraps the talkback_video_suface_view layout: a RelativeLayout root holding one GL2JNIView found
 * under the id video_suface_GV. inflate builds the tree and passes its root to bind. bind throws a
 * NullPointerException naming that id when it is not found, and otherwise stores the root and the
 * view.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

import org.linphone.mediastream.video.display.GL2JNIView;

public final class TalkbackVideoSufaceViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GL2JNIView videoSufaceGV;

  private TalkbackVideoSufaceViewBinding(@NonNull RelativeLayout rootView,
      @NonNull GL2JNIView videoSufaceGV) {
    this.rootView = rootView;
    this.videoSufaceGV = videoSufaceGV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkbackVideoSufaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkbackVideoSufaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.talkback_video_suface_view, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkbackVideoSufaceViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.video_suface_GV;
      // A view under this id that is not a GL2JNIView throws ClassCastException at this assignment
      // instead of reaching the null check.
      GL2JNIView videoSufaceGV = rootView.findViewById(id);
      if (videoSufaceGV == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; a root other than a RelativeLayout throws
      // ClassCastException here.
      return new TalkbackVideoSufaceViewBinding((RelativeLayout) rootView, videoSufaceGV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
