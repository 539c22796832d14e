/*
 * Binds popupwindow_face_entry_protoctol, a RelativeLayout holding an ImageView down_arrow and a
 * TextView tip_text, and exposes them as downArrow and tipText. Inflation hands the new tree to
 * bind, which checks down_arrow before tip_text and throws with the resource name of whichever is
 * missing first.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class PopupwindowFaceEntryProtoctolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final TextView tipText;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private PopupwindowFaceEntryProtoctolBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView downArrow, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.downArrow = downArrow;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowFaceEntryProtoctolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowFaceEntryProtoctolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same ids appear in popuw_content_top_arrow_layout with a FrameLayout root, so a tree
    // from that layout fails the RelativeLayout cast in bind even though both lookups succeed.
    View root = inflater.inflate(R.layout.popupwindow_face_entry_protoctol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowFaceEntryProtoctolBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // If down_arrow is absent, id keeps this value and the exception names down_arrow even when
      // tip_text is also absent.
      id = R.id.down_arrow;
      ImageView downArrow = rootView.findViewById(id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      return new PopupwindowFaceEntryProtoctolBinding((RelativeLayout) rootView, downArrow,
          tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
