/*
 * Binds the fragment_me_msg_item layout: an input field, left and right text views, each with its
 * icon, a triangle image and a divider, under a LinearLayout root. inflate creates the tree and
 * bind finds the seven child views by their camelCase IDs. bind returns a binding only when every
 * view is present; otherwise it throws naming the first ID that is missing. All public fields are
 * final and non-null once bind returns.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class FragmentMeMsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputMsg;

  @NonNull
  public final ImageView ivLeftTextIcon;

  @NonNull
  public final ImageView ivRightTextIcon;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  /**
   * Declared as a plain View, so the layout may use any view type for this ID.
   */
  @NonNull
  public final View vDivder;

  /**
   * Private, so a binding exists only after bind has located all seven views.
   */
  private FragmentMeMsgItemBinding(@NonNull LinearLayout rootView, @NonNull EditText etInputMsg,
      @NonNull ImageView ivLeftTextIcon, @NonNull ImageView ivRightTextIcon,
      @NonNull ImageView ivTriangle, @NonNull TextView tvLeftText, @NonNull TextView tvRightText,
      @NonNull View vDivder) {
    this.rootView = rootView;
    this.etInputMsg = etInputMsg;
    this.ivLeftTextIcon = ivLeftTextIcon;
    this.ivRightTextIcon = ivRightTextIcon;
    this.ivTriangle = ivTriangle;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
    this.vDivder = vDivder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is returned; parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_me_msg_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeMsgItemBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup; for example, if ivTriangle is absent, id stays
    // R.id.ivTriangle, and tvLeftText, tvRightText and vDivder are never searched.
    missingId: {
      id = R.id.etInputMsg;
      EditText etInputMsg = rootView.findViewById(id);
      if (etInputMsg == null) {
        break missingId;
      }

      id = R.id.ivLeftTextIcon;
      ImageView ivLeftTextIcon = rootView.findViewById(id);
      if (ivLeftTextIcon == null) {
        break missingId;
      }

      id = R.id.ivRightTextIcon;
      ImageView ivRightTextIcon = rootView.findViewById(id);
      if (ivRightTextIcon == null) {
        break missingId;
      }

      id = R.id.ivTriangle;
      ImageView ivTriangle = rootView.findViewById(id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.tvLeftText;
      TextView tvLeftText = rootView.findViewById(id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tvRightText;
      TextView tvRightText = rootView.findViewById(id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.vDivder;
      // findViewById returns View here, so any view with this ID passes the check.
      View vDivder = rootView.findViewById(id);
      if (vDivder == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a LinearLayout for the cast.
      return new FragmentMeMsgItemBinding((LinearLayout) rootView, etInputMsg, ivLeftTextIcon,
          ivRightTextIcon, ivTriangle, tvLeftText, tvRightText, vDivder);
    }
    // Builds the message from the full resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
