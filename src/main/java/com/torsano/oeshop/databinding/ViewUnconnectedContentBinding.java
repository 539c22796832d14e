/*
 * Adds the unconnected content layout into a caller-supplied parent and binds it. The parent
 * itself becomes rootView, and the holder exposes a reload image view and two text views. The
 * single inflate method requires parent, inflates the layout directly into it, then calls bind on
 * the parent. bind looks up the three IDs in order and throws a NullPointerException naming the
 * first absent one.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * A view binding for the layout {@link R.layout#view_unconnected_content} resource.
 */
public final class ViewUnconnectedContentBinding implements ViewBinding {
  /**
   * Kept as a plain View because it is whatever parent or view the caller supplied, not a fixed
   * layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnReLoad;

  /**
   * Although the field name starts with iv, the lookup and the field are typed as TextView, and a
   * view of another class under this ID fails the assignment with ClassCastException.
   */
  @NonNull
  public final TextView ivCloseLogistic;

  @NonNull
  public final TextView tvShowContent;

  private ViewUnconnectedContentBinding(@NonNull View rootView, @NonNull ImageView btnReLoad,
      @NonNull TextView ivCloseLogistic, @NonNull TextView tvShowContent) {
    this.rootView = rootView;
    this.btnReLoad = btnReLoad;
    this.ivCloseLogistic = ivCloseLogistic;
    this.tvShowContent = tvShowContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnconnectedContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other inflate forms, this one has no detached variant, so parent is mandatory and
    // is checked explicitly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent. Lookups then run over all
    // of parent, not only over the views just added.
    inflater.inflate(R.layout.view_unconnected_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUnconnectedContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of checks is btn_reLoad, iv_close_logistic, tv_show_content; id holds the last
      // one tried, which is the missing one after a break.
      id = R.id.btn_reLoad;
      ImageView btnReLoad = rootView.findViewById(id);
      if (btnReLoad == null) {
        break missingId;
      }

      id = R.id.iv_close_logistic;
      TextView ivCloseLogistic = rootView.findViewById(id);
      if (ivCloseLogistic == null) {
        break missingId;
      }

      id = R.id.tv_show_content;
      TextView tvShowContent = rootView.findViewById(id);
      if (tvShowContent == null) {
        break missingId;
      }

      // There is no cast, so rootView may be any View that contains the three IDs.
      return new ViewUnconnectedContentBinding(rootView, btnReLoad, ivCloseLogistic, tvShowContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
