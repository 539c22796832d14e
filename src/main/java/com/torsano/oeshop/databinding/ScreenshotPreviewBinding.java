/*
 * Binds the screenshot_preview layout: a RelativeLayout root holding one ImageView. inflate builds
 * the tree and delegates to bind, which fails with a NullPointerException naming
 * iv_screenshot_preview if that view is absent. The binding only holds references, so callers set
 * the image through the exposed field.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ScreenshotPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivScreenshotPreview;

  private ScreenshotPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivScreenshotPreview) {
    this.rootView = rootView;
    this.ivScreenshotPreview = ivScreenshotPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenshotPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenshotPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.screenshot_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenshotPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A single lookup, so the only possible failure id is R.id.iv_screenshot_preview.
    missingId: {
      id = R.id.iv_screenshot_preview;
      ImageView ivScreenshotPreview = rootView.findViewById(id);
      if (ivScreenshotPreview == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout with another root type throws
      // ClassCastException here.
      return new ScreenshotPreviewBinding((RelativeLayout) rootView, ivScreenshotPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
