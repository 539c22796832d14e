/*
 * Wraps the layout view_bottom_btn, whose LinearLayout root must contain a Button with id
 * user_join_btn. inflate builds the tree, and bind checks for that button before creating the
 * holder.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewBottomBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button userJoinBtn;

  /**
   * Private; bind passes it the button only after finding it non-null.
   */
  private ViewBottomBtnBinding(@NonNull LinearLayout rootView, @NonNull Button userJoinBtn) {
    this.rootView = rootView;
    this.userJoinBtn = userJoinBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added with parent.addView
   * after being inflated detached.
   */
  @NonNull
  public static ViewBottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomBtnBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup there are two outcomes: either the button is found and the holder is
    // returned, or id still holds user_join_btn for the error below.
    missingId: {
      id = R.id.user_join_btn;
      Button userJoinBtn = rootView.findViewById(id);
      if (userJoinBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewBottomBtnBinding((LinearLayout) rootView, userJoinBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
