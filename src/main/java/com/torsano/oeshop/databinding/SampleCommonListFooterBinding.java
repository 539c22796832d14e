/*
 * Binds the sample_common_list_footer layout, exposing its LinearLayout root and three ViewStub
 * placeholders as fields. inflate creates the tree from the layout resource and delegates to bind,
 * which requires all three stubs to be found before constructing the binding. An inflated ViewStub
 * is removed from the hierarchy and replaced, so bind has to run before any stub is inflated;
 * otherwise the lookup returns null and bind throws.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class SampleCommonListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the stub object itself; once it is inflated, this reference no longer points to a view
   * in the tree.
   */
  @NonNull
  public final ViewStub endViewstub;

  @NonNull
  public final ViewStub loadingViewstub;

  @NonNull
  public final ViewStub networkErrorViewstub;

  private SampleCommonListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub endViewstub, @NonNull ViewStub loadingViewstub,
      @NonNull ViewStub networkErrorViewstub) {
    this.rootView = rootView;
    this.endViewstub = endViewstub;
    this.loadingViewstub = loadingViewstub;
    this.networkErrorViewstub = networkErrorViewstub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleCommonListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleCommonListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added explicitly, so a null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.sample_common_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleCommonListFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Stubs are checked in the order end, loading, network error, and the id of the first one not
    // found is kept for the message.
    missingId: {
      id = R.id.end_viewstub;
      ViewStub endViewstub = rootView.findViewById(id);
      if (endViewstub == null) {
        break missingId;
      }

      id = R.id.loading_viewstub;
      ViewStub loadingViewstub = rootView.findViewById(id);
      if (loadingViewstub == null) {
        break missingId;
      }

      id = R.id.network_error_viewstub;
      ViewStub networkErrorViewstub = rootView.findViewById(id);
      if (networkErrorViewstub == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new SampleCommonListFooterBinding((LinearLayout) rootView, endViewstub,
          loadingViewstub, networkErrorViewstub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
