/*
 * Binds the position popup layout, whose root is a PositionPopupContainer with no child views
 * looked up. Inflating reads the layout, optionally adds the root to the given parent, and passes
 * it to bind, which casts the root and stores it as both the root and the container field.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;
import com.ex.videosdk.veiw.xpop.widget.PositionPopupContainer;

public final class XpopupPositionPopupViewBinding implements ViewBinding {
  @NonNull
  private final PositionPopupContainer rootView;

  /**
   * Same object as rootView, since the container is the layout root.
   */
  @NonNull
  public final PositionPopupContainer positionPopupContainer;

  private XpopupPositionPopupViewBinding(@NonNull PositionPopupContainer rootView,
      @NonNull PositionPopupContainer positionPopupContainer) {
    this.rootView = rootView;
    this.positionPopupContainer = positionPopupContainer;
  }

  @Override
  @NonNull
  public PositionPopupContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupPositionPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupPositionPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout._xpopup_position_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupPositionPopupViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a PositionPopupContainer.
    PositionPopupContainer positionPopupContainer = (PositionPopupContainer) rootView;

    return new XpopupPositionPopupViewBinding((PositionPopupContainer) rootView,
        positionPopupContainer);
  }
}
