/*
 * Binds R.layout.view_comment_head, a LinearLayout root holding a RatingBar and a TextView, to
 * typed fields. bind checks the rating bar first, then the text. A missing view aborts with a
 * NullPointerException carrying its resource name. Otherwise the private constructor stores both
 * references with the root.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewCommentHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed RatingBar, so the cast at lookup fails if another widget class sits under
   * rt_surroundcommentlist_star.
   */
  @NonNull
  public final RatingBar rtSurroundcommentlistStar;

  @NonNull
  public final TextView tvSurroundcommentlistNum;

  private ViewCommentHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar rtSurroundcommentlistStar,
      @NonNull TextView tvSurroundcommentlistNum) {
    this.rootView = rootView;
    this.rtSurroundcommentlistStar = rtSurroundcommentlistStar;
    this.tvSurroundcommentlistNum = tvSurroundcommentlistNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // This detached form leaves the caller to add getRoot() to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, the view bind must
    // receive. With attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.view_comment_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rt_surroundcommentlist_star;
      RatingBar rtSurroundcommentlistStar = (RatingBar) rootView.findViewById(id);
      if (rtSurroundcommentlistStar == null) {
        break missingId;
      }

      // This runs only after the rating bar was found, so if both are absent the error names
      // rt_surroundcommentlist_star.
      id = R.id.tv_surroundcommentlist_num;
      TextView tvSurroundcommentlistNum = (TextView) rootView.findViewById(id);
      if (tvSurroundcommentlistNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new ViewCommentHeadBinding((LinearLayout) rootView, rtSurroundcommentlistStar,
          tvSurroundcommentlistNum);
    }
    // The failed id becomes a package:id/name string so the message identifies the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
