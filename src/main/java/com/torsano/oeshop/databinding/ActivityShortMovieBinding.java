/*
 * Binds R.layout.activity_short_movie, a ConstraintLayout root with one required FrameLayout child
 * found at short_movie. inflate builds the tree detached, optionally adds the root to a parent,
 * then calls bind. bind either returns a binding holding both views or throws NullPointerException
 * naming the missing id.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityShortMovieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference. bind fails before construction if it is absent, so it is never null
   * here.
   */
  @NonNull
  public final FrameLayout shortMovie;

  private ActivityShortMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout shortMovie) {
    this.rootView = rootView;
    this.shortMovie = shortMovie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. addView below attaches the root, so the returned
    // view stays this layout's root.
    View root = inflater.inflate(R.layout.activity_short_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortMovieBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.short_movie;
      FrameLayout shortMovie = rootView.findViewById(id);
      if (shortMovie == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityShortMovieBinding((ConstraintLayout) rootView, shortMovie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
