/*
 * Binds the fragment_inter_advertment layout, a FrameLayout root holding a RelativeLayout
 * container and a WebView. inflate creates the tree and bind looks up the container first, then
 * the web view. A binding is returned only when both are found; otherwise bind throws, naming the
 * first missing id.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class FragmentInterAdvertmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout nsvScrollContainer;

  @NonNull
  public final WebView wvContent;

  private FragmentInterAdvertmentBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout nsvScrollContainer, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.nsvScrollContainer = nsvScrollContainer;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterAdvertmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterAdvertmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the FrameLayout root that bind casts; passing attachToRoot true would
    // return the parent instead and break that cast.
    View root = inflater.inflate(R.layout.fragment_inter_advertment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterAdvertmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The result of findViewById is assigned to RelativeLayout without a check, so this id must
      // belong to a RelativeLayout or the assignment throws ClassCastException.
      id = R.id.nsv_scroll_container;
      RelativeLayout nsvScrollContainer = rootView.findViewById(id);
      if (nsvScrollContainer == null) {
        break missingId;
      }

      // Searched only after the container is found, so if both ids are missing the message names
      // nsv_scroll_container.
      id = R.id.wv_content;
      WebView wvContent = rootView.findViewById(id);
      if (wvContent == null) {
        break missingId;
      }

      // Only the views are located here; no WebView settings or content are applied by this
      // binding.
      return new FragmentInterAdvertmentBinding((FrameLayout) rootView, nsvScrollContainer,
          wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
