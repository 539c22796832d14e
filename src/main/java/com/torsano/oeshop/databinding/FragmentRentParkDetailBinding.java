/*
 * Binds the fragment_rent_park_detail layout: a LinearLayout root and 26 descendant views. These
 * are one Button, six ImageViews, two LinearLayouts, six RelativeLayouts and eleven TextViews.
 * Both inflate overloads produce the view tree and hand it to bind. bind looks up every child by
 * ID in field-name order and calls the private constructor only when all 26 are found. If any is
 * absent, bind throws NullPointerException naming the first missing ID, and no binding is created.
 * The object only holds final references, so callers reach the views through its fields after
 * binding.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class FragmentRentParkDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the inflated root to LinearLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPayRentParkDetail;

  /**
   * The five img_arrow* ImageViews, the rl_*_rentParkDetail containers and the tv_*_rentParkDetail
   * texts are each looked up independently; the binding only holds them and sets no listeners,
   * text or visibility.
   */
  @NonNull
  public final ImageView imgArrowAreaRentParkDetail;

  @NonNull
  public final ImageView imgArrowCostRentParkDetail;

  @NonNull
  public final ImageView imgArrowEndRentParkDetail;

  @NonNull
  public final ImageView imgArrowPlateRentParkDetail;

  @NonNull
  public final ImageView imgArrowStartRentParkDetail;

  /**
   * ivArrowRent, lineTransferProperty, llWyInfo, rlTransferProperty, tvBankName, tvBanknumber,
   * tvTransferProperty and tvWyName use the same ID constants and field names as
   * FragmentRentParkBinding, so code touching these views reads the same against either binding.
   */
  @NonNull
  public final ImageView ivArrowRent;

  @NonNull
  public final TextView lineTransferProperty;

  @NonNull
  public final LinearLayout llBankInfoLayoutRentParkDetail;

  @NonNull
  public final LinearLayout llWyInfo;

  @NonNull
  public final RelativeLayout rlAreaRentParkDetail;

  @NonNull
  public final RelativeLayout rlCostRentParkDetail;

  @NonNull
  public final RelativeLayout rlEndRentParkDetail;

  @NonNull
  public final RelativeLayout rlPlateRentParkDetail;

  @NonNull
  public final RelativeLayout rlStartRentParkDetail;

  @NonNull
  public final RelativeLayout rlTransferProperty;

  @NonNull
  public final TextView tvAreaRentParkDetail;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBanknumber;

  @NonNull
  public final TextView tvCostRentParkDetail;

  /**
   * Required like every other field: a layout without tv_costUnit_rentParkDetail makes bind throw
   * even when tv_cost_rentParkDetail exists.
   */
  @NonNull
  public final TextView tvCostUnitRentParkDetail;

  @NonNull
  public final TextView tvEndRentParkDetail;

  @NonNull
  public final TextView tvPlateRentParkDetail;

  @NonNull
  public final TextView tvStartRentParkDetail;

  @NonNull
  public final TextView tvTransferProperty;

  @NonNull
  public final TextView tvWyName;

  /**
   * The constructor is private and takes 27 parameters in the same order as the lookups in bind.
   * Many parameters share a type, so a swapped pair still compiles and silently puts a view in the
   * wrong field; change both sides together.
   */
  private FragmentRentParkDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPayRentParkDetail, @NonNull ImageView imgArrowAreaRentParkDetail,
      @NonNull ImageView imgArrowCostRentParkDetail, @NonNull ImageView imgArrowEndRentParkDetail,
      @NonNull ImageView imgArrowPlateRentParkDetail,
      @NonNull ImageView imgArrowStartRentParkDetail, @NonNull ImageView ivArrowRent,
      @NonNull TextView lineTransferProperty,
      @NonNull LinearLayout llBankInfoLayoutRentParkDetail, @NonNull LinearLayout llWyInfo,
      @NonNull RelativeLayout rlAreaRentParkDetail, @NonNull RelativeLayout rlCostRentParkDetail,
      @NonNull RelativeLayout rlEndRentParkDetail, @NonNull RelativeLayout rlPlateRentParkDetail,
      @NonNull RelativeLayout rlStartRentParkDetail, @NonNull RelativeLayout rlTransferProperty,
      @NonNull TextView tvAreaRentParkDetail, @NonNull TextView tvBankName,
      @NonNull TextView tvBanknumber, @NonNull TextView tvCostRentParkDetail,
      @NonNull TextView tvCostUnitRentParkDetail, @NonNull TextView tvEndRentParkDetail,
      @NonNull TextView tvPlateRentParkDetail, @NonNull TextView tvStartRentParkDetail,
      @NonNull TextView tvTransferProperty, @NonNull TextView tvWyName) {
    this.rootView = rootView;
    this.btnPayRentParkDetail = btnPayRentParkDetail;
    this.imgArrowAreaRentParkDetail = imgArrowAreaRentParkDetail;
    this.imgArrowCostRentParkDetail = imgArrowCostRentParkDetail;
    this.imgArrowEndRentParkDetail = imgArrowEndRentParkDetail;
    this.imgArrowPlateRentParkDetail = imgArrowPlateRentParkDetail;
    this.imgArrowStartRentParkDetail = imgArrowStartRentParkDetail;
    this.ivArrowRent = ivArrowRent;
    this.lineTransferProperty = lineTransferProperty;
    this.llBankInfoLayoutRentParkDetail = llBankInfoLayoutRentParkDetail;
    this.llWyInfo = llWyInfo;
    this.rlAreaRentParkDetail = rlAreaRentParkDetail;
    this.rlCostRentParkDetail = rlCostRentParkDetail;
    this.rlEndRentParkDetail = rlEndRentParkDetail;
    this.rlPlateRentParkDetail = rlPlateRentParkDetail;
    this.rlStartRentParkDetail = rlStartRentParkDetail;
    this.rlTransferProperty = rlTransferProperty;
    this.tvAreaRentParkDetail = tvAreaRentParkDetail;
    this.tvBankName = tvBankName;
    this.tvBanknumber = tvBanknumber;
    this.tvCostRentParkDetail = tvCostRentParkDetail;
    this.tvCostUnitRentParkDetail = tvCostUnitRentParkDetail;
    this.tvEndRentParkDetail = tvEndRentParkDetail;
    this.tvPlateRentParkDetail = tvPlateRentParkDetail;
    this.tvStartRentParkDetail = tvStartRentParkDetail;
    this.tvTransferProperty = tvTransferProperty;
    this.tvWyName = tvWyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentParkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, which leaves the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentParkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent;
    // attaching is done by hand next, which calls addView on parent and so needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rent_park_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentParkDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Example: if btn_pay_rentParkDetail is present but img_arrowArea_rentParkDetail is absent,
      // the break fires on the second lookup with id left at that constant. No later lookup runs,
      // and the message names img_arrowArea_rentParkDetail.
      id = R.id.btn_pay_rentParkDetail;
      // findViewById searches the root and its descendants. A view found under this ID but of a
      // different class fails the cast with ClassCastException; the null check only catches a view
      // that is absent.
      Button btnPayRentParkDetail = (Button) rootView.findViewById(id);
      if (btnPayRentParkDetail == null) {
        break missingId;
      }

      id = R.id.img_arrowArea_rentParkDetail;
      ImageView imgArrowAreaRentParkDetail = (ImageView) rootView.findViewById(id);
      if (imgArrowAreaRentParkDetail == null) {
        break missingId;
      }

      id = R.id.img_arrowCost_rentParkDetail;
      ImageView imgArrowCostRentParkDetail = (ImageView) rootView.findViewById(id);
      if (imgArrowCostRentParkDetail == null) {
        break missingId;
      }

      id = R.id.img_arrowEnd_rentParkDetail;
      ImageView imgArrowEndRentParkDetail = (ImageView) rootView.findViewById(id);
      if (imgArrowEndRentParkDetail == null) {
        break missingId;
      }

      id = R.id.img_arrowPlate_rentParkDetail;
      ImageView imgArrowPlateRentParkDetail = (ImageView) rootView.findViewById(id);
      if (imgArrowPlateRentParkDetail == null) {
        break missingId;
      }

      id = R.id.img_arrowStart_rentParkDetail;
      ImageView imgArrowStartRentParkDetail = (ImageView) rootView.findViewById(id);
      if (imgArrowStartRentParkDetail == null) {
        break missingId;
      }

      id = R.id.iv_arrow_rent;
      ImageView ivArrowRent = (ImageView) rootView.findViewById(id);
      if (ivArrowRent == null) {
        break missingId;
      }

      id = R.id.line_transfer_property;
      TextView lineTransferProperty = (TextView) rootView.findViewById(id);
      if (lineTransferProperty == null) {
        break missingId;
      }

      id = R.id.ll_bankInfoLayout_rentParkDetail;
      LinearLayout llBankInfoLayoutRentParkDetail = (LinearLayout) rootView.findViewById(id);
      if (llBankInfoLayoutRentParkDetail == null) {
        break missingId;
      }

      id = R.id.ll_wy_info;
      LinearLayout llWyInfo = (LinearLayout) rootView.findViewById(id);
      if (llWyInfo == null) {
        break missingId;
      }

      // This starts the six RelativeLayout lookups; each result is cast to RelativeLayout, so
      // changing a row container in the XML to another class means changing its field type and
      // cast here together.
      id = R.id.rl_area_rentParkDetail;
      RelativeLayout rlAreaRentParkDetail = (RelativeLayout) rootView.findViewById(id);
      if (rlAreaRentParkDetail == null) {
        break missingId;
      }

      id = R.id.rl_cost_rentParkDetail;
      RelativeLayout rlCostRentParkDetail = (RelativeLayout) rootView.findViewById(id);
      if (rlCostRentParkDetail == null) {
        break missingId;
      }

      id = R.id.rl_end_rentParkDetail;
      RelativeLayout rlEndRentParkDetail = (RelativeLayout) rootView.findViewById(id);
      if (rlEndRentParkDetail == null) {
        break missingId;
      }

      id = R.id.rl_plate_rentParkDetail;
      RelativeLayout rlPlateRentParkDetail = (RelativeLayout) rootView.findViewById(id);
      if (rlPlateRentParkDetail == null) {
        break missingId;
      }

      id = R.id.rl_start_rentParkDetail;
      RelativeLayout rlStartRentParkDetail = (RelativeLayout) rootView.findViewById(id);
      if (rlStartRentParkDetail == null) {
        break missingId;
      }

      id = R.id.rl_transfer_property;
      RelativeLayout rlTransferProperty = (RelativeLayout) rootView.findViewById(id);
      if (rlTransferProperty == null) {
        break missingId;
      }

      id = R.id.tv_area_rentParkDetail;
      TextView tvAreaRentParkDetail = (TextView) rootView.findViewById(id);
      if (tvAreaRentParkDetail == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = (TextView) rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_banknumber;
      TextView tvBanknumber = (TextView) rootView.findViewById(id);
      if (tvBanknumber == null) {
        break missingId;
      }

      id = R.id.tv_cost_rentParkDetail;
      TextView tvCostRentParkDetail = (TextView) rootView.findViewById(id);
      if (tvCostRentParkDetail == null) {
        break missingId;
      }

      id = R.id.tv_costUnit_rentParkDetail;
      TextView tvCostUnitRentParkDetail = (TextView) rootView.findViewById(id);
      if (tvCostUnitRentParkDetail == null) {
        break missingId;
      }

      id = R.id.tv_end_rentParkDetail;
      TextView tvEndRentParkDetail = (TextView) rootView.findViewById(id);
      if (tvEndRentParkDetail == null) {
        break missingId;
      }

      id = R.id.tv_plate_rentParkDetail;
      TextView tvPlateRentParkDetail = (TextView) rootView.findViewById(id);
      if (tvPlateRentParkDetail == null) {
        break missingId;
      }

      id = R.id.tv_start_rentParkDetail;
      TextView tvStartRentParkDetail = (TextView) rootView.findViewById(id);
      if (tvStartRentParkDetail == null) {
        break missingId;
      }

      id = R.id.tv_transfer_property;
      TextView tvTransferProperty = (TextView) rootView.findViewById(id);
      if (tvTransferProperty == null) {
        break missingId;
      }

      id = R.id.tv_wy_name;
      TextView tvWyName = (TextView) rootView.findViewById(id);
      if (tvWyName == null) {
        break missingId;
      }

      // This point is reached only after all 26 lookups succeed; the LinearLayout cast here means
      // a root of another class throws ClassCastException instead of the missing-view message.
      return new FragmentRentParkDetailBinding((LinearLayout) rootView, btnPayRentParkDetail,
          imgArrowAreaRentParkDetail, imgArrowCostRentParkDetail, imgArrowEndRentParkDetail,
          imgArrowPlateRentParkDetail, imgArrowStartRentParkDetail, ivArrowRent,
          lineTransferProperty, llBankInfoLayoutRentParkDetail, llWyInfo, rlAreaRentParkDetail,
          rlCostRentParkDetail, rlEndRentParkDetail, rlPlateRentParkDetail, rlStartRentParkDetail,
          rlTransferProperty, tvAreaRentParkDetail, tvBankName, tvBanknumber, tvCostRentParkDetail,
          tvCostUnitRentParkDetail, tvEndRentParkDetail, tvPlateRentParkDetail,
          tvStartRentParkDetail, tvTransferProperty, tvWyName);
    }
    // id still holds the constant that failed, and getResourceName expands it to a
    // package:type/entry name that is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
