/*
 * Binds view_yimao_dialog, a layout rooted in a LinearLayout with a confirm Button and seven
 * TextViews. inflate builds the tree, and bind resolves the eight children in a fixed order. bind
 * throws a NullPointerException naming the first missing ID, or else hands the children with the
 * root to the private constructor. A binding therefore never holds a null child.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewYimaoDialogBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnYimaodetailConfirmjoin;

  @NonNull
  public final TextView tvYimaodetailAdd;

  @NonNull
  public final TextView tvYimaodetailCurrentjoinCount;

  @NonNull
  public final TextView tvYimaodetailHint;

  @NonNull
  public final TextView tvYimaodetailMaxcountForPerson;

  @NonNull
  public final TextView tvYimaodetailRealMoney;

  @NonNull
  public final TextView tvYimaodetailSub;

  @NonNull
  public final TextView tvYimaodetailUnit;

  private ViewYimaoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnYimaodetailConfirmjoin, @NonNull TextView tvYimaodetailAdd,
      @NonNull TextView tvYimaodetailCurrentjoinCount, @NonNull TextView tvYimaodetailHint,
      @NonNull TextView tvYimaodetailMaxcountForPerson, @NonNull TextView tvYimaodetailRealMoney,
      @NonNull TextView tvYimaodetailSub, @NonNull TextView tvYimaodetailUnit) {
    this.rootView = rootView;
    this.btnYimaodetailConfirmjoin = btnYimaodetailConfirmjoin;
    this.tvYimaodetailAdd = tvYimaodetailAdd;
    this.tvYimaodetailCurrentjoinCount = tvYimaodetailCurrentjoinCount;
    this.tvYimaodetailHint = tvYimaodetailHint;
    this.tvYimaodetailMaxcountForPerson = tvYimaodetailMaxcountForPerson;
    this.tvYimaodetailRealMoney = tvYimaodetailRealMoney;
    this.tvYimaodetailSub = tvYimaodetailSub;
    this.tvYimaodetailUnit = tvYimaodetailUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYimaoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout parameters for the root from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYimaoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout's own root for bind instead of parent. A
    // true attachToParent requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_yimao_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYimaoDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // For example, if tv_yimaodetail_hint is missing, the confirm button, add and
    // currentjoin_count lookups succeed, and id is set to R.id.tv_yimaodetail_hint. The break then
    // skips the remaining four lookups, and the message is the fixed prefix followed by that ID's
    // resource name.
    missingId: {
      id = R.id.btn_yimaodetail_confirmjoin;
      // The generic findViewById result is cast on assignment. A view of another class under this
      // ID throws ClassCastException instead of being reported as missing.
      Button btnYimaodetailConfirmjoin = rootView.findViewById(id);
      if (btnYimaodetailConfirmjoin == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_add;
      TextView tvYimaodetailAdd = rootView.findViewById(id);
      if (tvYimaodetailAdd == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_currentjoin_count;
      TextView tvYimaodetailCurrentjoinCount = rootView.findViewById(id);
      if (tvYimaodetailCurrentjoinCount == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_hint;
      TextView tvYimaodetailHint = rootView.findViewById(id);
      if (tvYimaodetailHint == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_maxcount_for_person;
      TextView tvYimaodetailMaxcountForPerson = rootView.findViewById(id);
      if (tvYimaodetailMaxcountForPerson == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_real_money;
      TextView tvYimaodetailRealMoney = rootView.findViewById(id);
      if (tvYimaodetailRealMoney == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_sub;
      TextView tvYimaodetailSub = rootView.findViewById(id);
      if (tvYimaodetailSub == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_unit;
      TextView tvYimaodetailUnit = rootView.findViewById(id);
      if (tvYimaodetailUnit == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewYimaoDialogBinding((LinearLayout) rootView, btnYimaodetailConfirmjoin,
          tvYimaodetailAdd, tvYimaodetailCurrentjoinCount, tvYimaodetailHint,
          tvYimaodetailMaxcountForPerson, tvYimaodetailRealMoney, tvYimaodetailSub,
          tvYimaodetailUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
