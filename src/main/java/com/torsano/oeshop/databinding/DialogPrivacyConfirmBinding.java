/*
 * Binds the dialog_privacy_confirm layout, with agree, content and disagree text views and two
 * plain views, under a RelativeLayout root. The inflate methods build the tree and pass it to
 * bind. bind resolves each id or throws a NullPointerException with the resource name of the first
 * one absent, then wraps the root and children in an instance whose fields never change.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class DialogPrivacyConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDisagree;

  /**
   * Held as a plain View, so the lookup accepts any widget type carrying this id.
   */
  @NonNull
  public final View viewDeliver;

  @NonNull
  public final View viewSeparatedLine;

  private DialogPrivacyConfirmBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvContent, @NonNull TextView tvDisagree, @NonNull View viewDeliver,
      @NonNull View viewSeparatedLine) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
    this.viewDeliver = viewDeliver;
    this.viewSeparatedLine = viewSeparatedLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams for the root element and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build the root's LayoutParams but the tree stays detached until addView,
    // which runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyConfirmBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // When tv_agree and view_separated_line are both absent, the first check breaks out and the
    // message names tv_agree.
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = rootView.findViewById(id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.view_deliver;
      // Unlike the text views, this and the next lookup ask for View, so no type constraint
      // applies beyond the id being present.
      View viewDeliver = rootView.findViewById(id);
      if (viewDeliver == null) {
        break missingId;
      }

      id = R.id.view_separated_line;
      View viewSeparatedLine = rootView.findViewById(id);
      if (viewSeparatedLine == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another class throws ClassCastException at
      // this point.
      return new DialogPrivacyConfirmBinding((RelativeLayout) rootView, tvAgree, tvContent,
          tvDisagree, viewDeliver, viewSeparatedLine);
    }
    // Builds the message from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
