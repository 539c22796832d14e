/*
 * Binds the view_device_header layout, a LinearLayout root holding ten TextView children, each
 * stored in its own public final field. inflate creates the tree and optionally attaches it, then
 * bind looks up the ten ids one after another. The first absent id stops the walk and is reported,
 * so a binding exists only when all ten were found. Callers then set text through the fields
 * without further lookups.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewDeviceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvImgNum;

  @NonNull
  public final TextView tvProduceCode;

  @NonNull
  public final TextView tvProduceCompany;

  @NonNull
  public final TextView tvProduceDate;

  @NonNull
  public final TextView tvProduceLocation;

  @NonNull
  public final TextView tvRepairCompany;

  @NonNull
  public final TextView tvRepairDuration;

  @NonNull
  public final TextView tvRepairPhone;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Arguments arrive in the same order as the lookups in bind, which is alphabetical by field
   * name. Swapping two TextView parameters would still compile but would bind the wrong views.
   */
  private ViewDeviceHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEndDate,
      @NonNull TextView tvImgNum, @NonNull TextView tvProduceCode,
      @NonNull TextView tvProduceCompany, @NonNull TextView tvProduceDate,
      @NonNull TextView tvProduceLocation, @NonNull TextView tvRepairCompany,
      @NonNull TextView tvRepairDuration, @NonNull TextView tvRepairPhone,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.tvEndDate = tvEndDate;
    this.tvImgNum = tvImgNum;
    this.tvProduceCode = tvProduceCode;
    this.tvProduceCompany = tvProduceCompany;
    this.tvProduceDate = tvProduceDate;
    this.tvProduceLocation = tvProduceLocation;
    this.tvRepairCompany = tvRepairCompany;
    this.tvRepairDuration = tvRepairDuration;
    this.tvRepairPhone = tvRepairPhone;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it shapes the root's layout parameters even if attachToParent is
    // false. The addView below is the only step that actually attaches the root.
    View root = inflater.inflate(R.layout.view_device_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceHeaderBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Example: if the layout lacks tv_produce_date, the first four lookups succeed and id is set
    // to R.id.tv_produce_date. The fifth lookup returns null, and control jumps past the return to
    // the throw. The message names only that view, even if later ones are also missing.
    missingId: {
      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      TextView tvImgNum = rootView.findViewById(id);
      if (tvImgNum == null) {
        break missingId;
      }

      id = R.id.tv_produce_code;
      TextView tvProduceCode = rootView.findViewById(id);
      if (tvProduceCode == null) {
        break missingId;
      }

      id = R.id.tv_produce_company;
      TextView tvProduceCompany = rootView.findViewById(id);
      if (tvProduceCompany == null) {
        break missingId;
      }

      id = R.id.tv_produce_date;
      TextView tvProduceDate = rootView.findViewById(id);
      if (tvProduceDate == null) {
        break missingId;
      }

      id = R.id.tv_produce_location;
      TextView tvProduceLocation = rootView.findViewById(id);
      if (tvProduceLocation == null) {
        break missingId;
      }

      id = R.id.tv_repair_company;
      TextView tvRepairCompany = rootView.findViewById(id);
      if (tvRepairCompany == null) {
        break missingId;
      }

      id = R.id.tv_repair_duration;
      TextView tvRepairDuration = rootView.findViewById(id);
      if (tvRepairDuration == null) {
        break missingId;
      }

      id = R.id.tv_repair_phone;
      TextView tvRepairPhone = rootView.findViewById(id);
      if (tvRepairPhone == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views. The root cast requires the
      // layout's top element to be a LinearLayout.
      return new ViewDeviceHeaderBinding((LinearLayout) rootView, tvEndDate, tvImgNum,
          tvProduceCode, tvProduceCompany, tvProduceDate, tvProduceLocation, tvRepairCompany,
          tvRepairDuration, tvRepairPhone, tvStartDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws NullPointerException instead of returning null, so callers of bind and inflate
    // need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
