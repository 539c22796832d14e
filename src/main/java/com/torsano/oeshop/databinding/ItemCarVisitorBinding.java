/*
 * Holds direct references to the views of the item_car_visitor layout, so a caller can reach each
 * one without repeated lookups. Both inflate methods end in bind, and callers holding an already
 * inflated view can call bind directly. bind looks up seven child views in a fixed order and
 * builds the holder only when every one is found, otherwise it throws. All references are final,
 * so a holder stays tied to the one view tree it was built from.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemCarVisitorBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts the given view to RelativeLayout, so the layout's root
   * must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrowCarVisitor;

  @NonNull
  public final ImageView ivLocationCarVisitor;

  @NonNull
  public final LinearLayout llCarContainer;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPlatesHeader;

  /**
   * Holds an EditText, unlike the other fields with a tv prefix, and bind looks it up with that
   * type.
   */
  @NonNull
  public final EditText tvPlatesNumber;

  @NonNull
  public final TextView tvVisitTime;

  /**
   * Private, so instances come only from bind, which passes only references it has already checked
   * for null.
   */
  private ItemCarVisitorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrowCarVisitor, @NonNull ImageView ivLocationCarVisitor,
      @NonNull LinearLayout llCarContainer, @NonNull TextView tvLocation,
      @NonNull TextView tvPlatesHeader, @NonNull EditText tvPlatesNumber,
      @NonNull TextView tvVisitTime) {
    this.rootView = rootView;
    this.ivArrowCarVisitor = ivArrowCarVisitor;
    this.ivLocationCarVisitor = ivLocationCarVisitor;
    this.llCarContainer = llCarContainer;
    this.tvLocation = tvLocation;
    this.tvPlatesHeader = tvPlatesHeader;
    this.tvPlatesNumber = tvPlatesNumber;
    this.tvVisitTime = tvVisitTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets the inflater use parent for layout
    // params while attachment follows the caller's flag; attachToParent true with a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_car_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarVisitorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found; the only normal exit from this block is the return.
    missingId: {
      id = R.id.iv_arrow_carVisitor;
      ImageView ivArrowCarVisitor = rootView.findViewById(id);
      if (ivArrowCarVisitor == null) {
        break missingId;
      }

      id = R.id.iv_location_carVisitor;
      ImageView ivLocationCarVisitor = rootView.findViewById(id);
      if (ivLocationCarVisitor == null) {
        break missingId;
      }

      id = R.id.ll_car_container;
      LinearLayout llCarContainer = rootView.findViewById(id);
      if (llCarContainer == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_plates_header;
      TextView tvPlatesHeader = rootView.findViewById(id);
      if (tvPlatesHeader == null) {
        break missingId;
      }

      id = R.id.tv_plates_number;
      EditText tvPlatesNumber = rootView.findViewById(id);
      if (tvPlatesNumber == null) {
        break missingId;
      }

      id = R.id.tv_visit_time;
      TextView tvVisitTime = rootView.findViewById(id);
      if (tvVisitTime == null) {
        break missingId;
      }

      return new ItemCarVisitorBinding((RelativeLayout) rootView, ivArrowCarVisitor,
          ivLocationCarVisitor, llCarContainer, tvLocation, tvPlatesHeader, tvPlatesNumber,
          tvVisitTime);
    }
    // Reached only through a break. For example, if both icons are found but ll_car_container is
    // not, id still holds R.id.ll_car_container and the message ends with that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
