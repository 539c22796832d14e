/*
 * Inflates the video title bar layout into a caller-supplied parent and binds the parent as
 * rootView. The holder exposes a ViewPager, an ImageView and a RecyclerView. The one inflate
 * method requires parent, adds the layout's views to it, then calls bind on that parent. bind
 * looks up the three IDs in turn and throws a NullPointerException naming the first one not found.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torsano.oeshop.R;

/**
 * A view binding for the layout {@link R.layout#view_video_titlebar} resource.
 */
public final class ViewVideoTitlebarBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind, which is the parent when the inflate path is used, so
   * it has no fixed layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager contentview;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView titlebar;

  private ViewVideoTitlebarBinding(@NonNull View rootView, @NonNull ViewPager contentview,
      @NonNull ImageView image, @NonNull RecyclerView titlebar) {
    this.rootView = rootView;
    this.contentview = contentview;
    this.image = image;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no detached inflate overload here, so a null parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent; bind then searches the whole
    // parent, including any children it already had.
    inflater.inflate(R.layout.view_video_titlebar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVideoTitlebarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order contentview, image, titlebar; after a break, id is the first ID that
      // did not resolve.
      id = R.id.contentview;
      // A view found under this ID but not a ViewPager throws ClassCastException on assignment,
      // not the missing-view exception.
      ViewPager contentview = rootView.findViewById(id);
      if (contentview == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RecyclerView titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // The root is stored uncast, so any View containing these IDs is accepted.
      return new ViewVideoTitlebarBinding(rootView, contentview, image, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
