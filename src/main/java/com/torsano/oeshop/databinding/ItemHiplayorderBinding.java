/*
 * Collects the fourteen child views of the item_hiplayorder layout into final fields under a
 * LinearLayout root: one image, two RelativeLayout containers, ten text views and one plain View.
 * Callers use either inflate overload or pass an existing root to bind. Both paths reach bind,
 * which searches for each child by resource ID in field order and aborts on the first one absent.
 * Every field here is a distinct lookup, and none refers to the root.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemHiplayorderBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout. getRoot returns it with that narrowed type, so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHiplayorderConverimage;

  @NonNull
  public final RelativeLayout layoutHiplayorderCacelpay;

  @NonNull
  public final RelativeLayout rlHiplayRealPay;

  @NonNull
  public final TextView tvHiplayCacelOrder;

  @NonNull
  public final TextView tvHiplayPay;

  @NonNull
  public final TextView tvHiplayRealPay;

  @NonNull
  public final TextView tvHiplayorderActivityname;

  @NonNull
  public final TextView tvHiplayorderMoney;

  @NonNull
  public final TextView tvHiplayorderNumber;

  @NonNull
  public final TextView tvHiplayorderPaystatus;

  @NonNull
  public final TextView tvHiplayorderTime;

  @NonNull
  public final TextView tvHiplayorderTotalPay;

  @NonNull
  public final TextView tvHiplayorderUnits;

  /**
   * Typed as plain View, so whatever widget class carries view_divider is accepted.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found. The
   * argument order mirrors the lookup order in bind.
   */
  private ItemHiplayorderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHiplayorderConverimage,
      @NonNull RelativeLayout layoutHiplayorderCacelpay, @NonNull RelativeLayout rlHiplayRealPay,
      @NonNull TextView tvHiplayCacelOrder, @NonNull TextView tvHiplayPay,
      @NonNull TextView tvHiplayRealPay, @NonNull TextView tvHiplayorderActivityname,
      @NonNull TextView tvHiplayorderMoney, @NonNull TextView tvHiplayorderNumber,
      @NonNull TextView tvHiplayorderPaystatus, @NonNull TextView tvHiplayorderTime,
      @NonNull TextView tvHiplayorderTotalPay, @NonNull TextView tvHiplayorderUnits,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgHiplayorderConverimage = imgHiplayorderConverimage;
    this.layoutHiplayorderCacelpay = layoutHiplayorderCacelpay;
    this.rlHiplayRealPay = rlHiplayRealPay;
    this.tvHiplayCacelOrder = tvHiplayCacelOrder;
    this.tvHiplayPay = tvHiplayPay;
    this.tvHiplayRealPay = tvHiplayRealPay;
    this.tvHiplayorderActivityname = tvHiplayorderActivityname;
    this.tvHiplayorderMoney = tvHiplayorderMoney;
    this.tvHiplayorderNumber = tvHiplayorderNumber;
    this.tvHiplayorderPaystatus = tvHiplayorderPaystatus;
    this.tvHiplayorderTime = tvHiplayorderTime;
    this.tvHiplayorderTotalPay = tvHiplayorderTotalPay;
    this.tvHiplayorderUnits = tvHiplayorderUnits;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHiplayorderBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that add the root themselves. With no parent, the layout parameters declared on
    // the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHiplayorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false and attaches afterwards only on request. The
    // parent is passed so the root gets layout parameters suited to it, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hiplayorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHiplayorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label covers all fourteen lookups. Each failure breaks out with id already set to the ID
    // just searched, so the exception below names that view.
    missingId: {
      // Order matters only for error reporting. For example, if both this image and view_divider
      // were absent, the message would name img_hiplayorder_converimage.
      id = R.id.img_hiplayorder_converimage;
      ImageView imgHiplayorderConverimage = rootView.findViewById(id);
      if (imgHiplayorderConverimage == null) {
        break missingId;
      }

      id = R.id.layout_hiplayorder_cacelpay;
      RelativeLayout layoutHiplayorderCacelpay = rootView.findViewById(id);
      if (layoutHiplayorderCacelpay == null) {
        break missingId;
      }

      id = R.id.rl_hiplay_real_pay;
      RelativeLayout rlHiplayRealPay = rootView.findViewById(id);
      if (rlHiplayRealPay == null) {
        break missingId;
      }

      id = R.id.tv_hiplay_cacel_order;
      TextView tvHiplayCacelOrder = rootView.findViewById(id);
      if (tvHiplayCacelOrder == null) {
        break missingId;
      }

      id = R.id.tv_hiplay_pay;
      TextView tvHiplayPay = rootView.findViewById(id);
      if (tvHiplayPay == null) {
        break missingId;
      }

      id = R.id.tv_hiplay_real_pay;
      TextView tvHiplayRealPay = rootView.findViewById(id);
      if (tvHiplayRealPay == null) {
        break missingId;
      }

      id = R.id.tv_hiplayorder_activityname;
      TextView tvHiplayorderActivityname = rootView.findViewById(id);
      if (tvHiplayorderActivityname == null) {
        break missingId;
      }

      id = R.id.tv_hiplayorder_money;
      TextView tvHiplayorderMoney = rootView.findViewById(id);
      if (tvHiplayorderMoney == null) {
        break missingId;
      }

      id = R.id.tv_hiplayorder_number;
      TextView tvHiplayorderNumber = rootView.findViewById(id);
      if (tvHiplayorderNumber == null) {
        break missingId;
      }

      id = R.id.tv_hiplayorder_paystatus;
      TextView tvHiplayorderPaystatus = rootView.findViewById(id);
      if (tvHiplayorderPaystatus == null) {
        break missingId;
      }

      id = R.id.tv_hiplayorder_time;
      TextView tvHiplayorderTime = rootView.findViewById(id);
      if (tvHiplayorderTime == null) {
        break missingId;
      }

      id = R.id.tv_hiplayorder_total_pay;
      TextView tvHiplayorderTotalPay = rootView.findViewById(id);
      if (tvHiplayorderTotalPay == null) {
        break missingId;
      }

      id = R.id.tv_hiplayorder_units;
      TextView tvHiplayorderUnits = rootView.findViewById(id);
      if (tvHiplayorderUnits == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // The target type is View, so no narrowing cast is applied. Any widget with this ID
      // satisfies the lookup.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reaching this line means every lookup succeeded, so all constructor arguments are
      // non-null, as the annotations require.
      return new ItemHiplayorderBinding((LinearLayout) rootView, imgHiplayorderConverimage,
          layoutHiplayorderCacelpay, rlHiplayRealPay, tvHiplayCacelOrder, tvHiplayPay,
          tvHiplayRealPay, tvHiplayorderActivityname, tvHiplayorderMoney, tvHiplayorderNumber,
          tvHiplayorderPaystatus, tvHiplayorderTime, tvHiplayorderTotalPay, tvHiplayorderUnits,
          viewDivider);
    }
    // getResourceName turns the numeric ID into its package-qualified name. It throws
    // Resources.NotFoundException instead if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
