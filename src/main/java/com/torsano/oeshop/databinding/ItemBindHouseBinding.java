/*
 * Binds item_bind_house, a RelativeLayout row with two ImageViews and a TextView, to typed fields.
 * inflate builds the view tree and passes it to bind. bind checks each child id in a fixed order
 * and throws on the first absent one, so a returned binding holds non-null views. The root is used
 * twice: as getRoot's value and as the container field.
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

/**
 * A ViewBinding for item_bind_house.xml.
 */
public final class ItemBindHouseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout as rootView. bind assigns both from one cast of the root, so
   * they are a single object.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView icHouse;

  @NonNull
  public final ImageView icTag;

  @NonNull
  public final TextView tvHouseName;

  private ItemBindHouseBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView icHouse, @NonNull ImageView icTag, @NonNull TextView tvHouseName) {
    this.rootView = rootView;
    this.container = container;
    this.icHouse = icHouse;
    this.icTag = icTag;
    this.tvHouseName = tvHouseName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. When attachToParent is true, addView
   * attaches the root, so parent must then be non-null.
   */
  @NonNull
  public static ItemBindHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bind_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindHouseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      // The container is not looked up by id; the root itself is used. This cast fails with
      // ClassCastException before any id check if the root is another view type.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.ic_house;
      ImageView icHouse = rootView.findViewById(id);
      if (icHouse == null) {
        break missingId;
      }

      // Reached only when ic_house was found. If ic_tag is missing, id now holds R.id.ic_tag, the
      // exception names ic_tag, and tv_house_name is never searched.
      id = R.id.ic_tag;
      ImageView icTag = rootView.findViewById(id);
      if (icTag == null) {
        break missingId;
      }

      id = R.id.tv_house_name;
      TextView tvHouseName = rootView.findViewById(id);
      if (tvHouseName == null) {
        break missingId;
      }

      return new ItemBindHouseBinding((RelativeLayout) rootView, container, icHouse, icTag,
          tvHouseName);
    }
    // Resolves whichever id was last assigned before the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
