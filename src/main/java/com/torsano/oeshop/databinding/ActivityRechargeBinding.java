/*
 * Binds the five required views of the activity_recharge layout, whose root must be a
 * LinearLayout. Inflation feeds bind, which looks up each id in a fixed order. bind either returns
 * a fully populated holder or throws naming the first id that was not found, so no holder ever has
 * a missing view.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final ListView lvRecharges;

  @NonNull
  public final TextView tvAgreement;

  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull Button btnRecharge,
      @NonNull CheckBox cbAgreement, @NonNull EditText etMoney, @NonNull ListView lvRecharges,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.cbAgreement = cbAgreement;
    this.etMoney = etMoney;
    this.lvRecharges = lvRecharges;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach even when asked to. It would return the parent in that case,
    // and bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    // Attaching with a null parent throws here, so a parent is required whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    // The order decides which id is reported. With etMoney and tvAgreement both absent, the
    // message names etMoney.
    missingId: {
      id = R.id.btnRecharge;
      Button btnRecharge = rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      CheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.etMoney;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.lvRecharges;
      ListView lvRecharges = rootView.findViewById(id);
      if (lvRecharges == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type raises ClassCastException instead
      // of the missing-view error.
      return new ActivityRechargeBinding((LinearLayout) rootView, btnRecharge, cbAgreement, etMoney,
          lvRecharges, tvAgreement);
    }
    // This line runs only on a break, with id set to the failed lookup. getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
