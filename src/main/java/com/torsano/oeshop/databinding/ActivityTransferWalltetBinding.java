/*
 * Binds the activity_transfer_walltet layout, a LinearLayout root holding a Button, a
 * MoneyTextView and an EditText. Both inflate overloads end in bind, which resolves the three
 * children by ID in order. The holder is built only when all three are present, so callers can use
 * the public fields without null checks.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

public final class ActivityTransferWalltetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final MoneyTextView etLotteryAmount;

  @NonNull
  public final EditText etTransferAmount;

  private ActivityTransferWalltetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTransfer, @NonNull MoneyTextView etLotteryAmount,
      @NonNull EditText etTransferAmount) {
    this.rootView = rootView;
    this.btnTransfer = btnTransfer;
    this.etLotteryAmount = etLotteryAmount;
    this.etTransferAmount = etTransferAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferWalltetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferWalltetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout root, not parent, comes back and can be bound;
    // attaching to parent is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_transfer_walltet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferWalltetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // id is updated before each lookup so that, on a break, it still holds the ID that came back
      // null; if btn_transfer exists but et_lottery_amount does not, the message names
      // et_lottery_amount.
      id = R.id.btn_transfer;
      Button btnTransfer = rootView.findViewById(id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.et_lottery_amount;
      MoneyTextView etLotteryAmount = rootView.findViewById(id);
      if (etLotteryAmount == null) {
        break missingId;
      }

      id = R.id.et_transfer_amount;
      EditText etTransferAmount = rootView.findViewById(id);
      if (etTransferAmount == null) {
        break missingId;
      }

      return new ActivityTransferWalltetBinding((LinearLayout) rootView, btnTransfer,
          etLotteryAmount, etTransferAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
