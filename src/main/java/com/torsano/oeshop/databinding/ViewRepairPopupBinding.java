/*
 * Binds the view_repair_popup layout. inflate builds the tree, and bind looks up llContent,
 * tv_pop_edit and tv_pop_return under the root, stores them with the root cast to RelativeLayout,
 * and throws a NullPointerException naming the first id it cannot find. After construction the
 * binding only hands out these four views and keeps no other state.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * A view binding class for the layout <code>res/layout/view_repair_popup.xml</code>.
 */
public final class ViewRepairPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvPopEdit;

  @NonNull
  public final TextView tvPopReturn;

  private ViewRepairPopupBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TextView tvPopEdit, @NonNull TextView tvPopReturn) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvPopEdit = tvPopEdit;
    this.tvPopReturn = tvPopReturn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRepairPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRepairPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the layout parameters for the inflated root; attach is always false
    // here. With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.view_repair_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRepairPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if tv_pop_edit is missing, the break leaves id as R.id.tv_pop_edit and
    // tv_pop_return is never looked up. The exception message then names tv_pop_edit.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_pop_edit;
      TextView tvPopEdit = rootView.findViewById(id);
      if (tvPopEdit == null) {
        break missingId;
      }

      id = R.id.tv_pop_return;
      TextView tvPopReturn = rootView.findViewById(id);
      if (tvPopReturn == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied only after all three lookups succeed. A root of another
      // type therefore throws a ClassCastException instead of the missing-view exception.
      return new ViewRepairPopupBinding((RelativeLayout) rootView, llContent, tvPopEdit,
          tvPopReturn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
