/*
 * Binds the layout_item_fast_go layout, a LinearLayout root with one TextView, tvFastGo. inflate
 * builds the tree and bind looks up tvFastGo, throwing a NullPointerException with its resource
 * name if it is absent.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;

public final class LayoutItemFastGoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFastGo;

  private LayoutItemFastGoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFastGo) {
    this.rootView = rootView;
    this.tvFastGo = tvFastGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFastGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFastGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation gives the root layout params from parent; the one-argument overload
    // passes null, so in that case the root has none until it is added somewhere.
    View root = inflater.inflate(R.layout.layout_item_fast_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFastGoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tvFastGo is missing, id still holds R.id.tvFastGo and the message reads Missing required
    // view with ID: <package>:id/tvFastGo.
    missingId: {
      id = R.id.tvFastGo;
      TextView tvFastGo = rootView.findViewById(id);
      if (tvFastGo == null) {
        break missingId;
      }

      return new LayoutItemFastGoBinding((LinearLayout) rootView, tvFastGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
