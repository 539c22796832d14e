/*
 * Binds the activity_my_change layout: a LinearLayout root, also exposed as activityMyChange, plus
 * twelve child views found by ID. These include a PullRefreshListView, an ImageView, six TextViews
 * and four layout containers. inflate builds the tree and passes the root to bind. bind looks up
 * each child in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first ID that returned null.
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

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public final class ActivityMyChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout activityMyChange;

  @NonNull
  public final RelativeLayout containerBalance;

  @NonNull
  public final LinearLayout containerButton;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final LinearLayout llOptionLayoutMyChange;

  @NonNull
  public final PullRefreshListView lvMyChange;

  @NonNull
  public final RelativeLayout rlOptionMainMyChange;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvHintBalance;

  @NonNull
  public final TextView tvOptionText;

  @NonNull
  public final TextView tvReCharge;

  @NonNull
  public final TextView tvSendRed;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Private and takes fourteen parameters, including six TextViews, so swapped arguments of one
   * type would still compile. bind passes them in field order.
   */
  private ActivityMyChangeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMyChange, @NonNull RelativeLayout containerBalance,
      @NonNull LinearLayout containerButton, @NonNull ImageView ivCalendar,
      @NonNull LinearLayout llOptionLayoutMyChange, @NonNull PullRefreshListView lvMyChange,
      @NonNull RelativeLayout rlOptionMainMyChange, @NonNull TextView tvBalance,
      @NonNull TextView tvHintBalance, @NonNull TextView tvOptionText, @NonNull TextView tvReCharge,
      @NonNull TextView tvSendRed, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.activityMyChange = activityMyChange;
    this.containerBalance = containerBalance;
    this.containerButton = containerButton;
    this.ivCalendar = ivCalendar;
    this.llOptionLayoutMyChange = llOptionLayoutMyChange;
    this.lvMyChange = lvMyChange;
    this.rlOptionMainMyChange = rlOptionMainMyChange;
    this.tvBalance = tvBalance;
    this.tvHintBalance = tvHintBalance;
    this.tvOptionText = tvOptionText;
    this.tvReCharge = tvReCharge;
    this.tvSendRed = tvSendRed;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is added at most once, by the addView below.
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_my_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyChangeBinding bind(@NonNull View rootView) {
    // The cast comes before the lookups, so a root that is not a LinearLayout throws
    // ClassCastException even if every child ID exists.
    LinearLayout activityMyChange = (LinearLayout) rootView;

    int id;
    missingId: {
      // The twelve lookups run in this order, and the first null breaks out with id still naming
      // it.
      id = R.id.container_balance;
      RelativeLayout containerBalance = rootView.findViewById(id);
      if (containerBalance == null) {
        break missingId;
      }

      id = R.id.container_button;
      LinearLayout containerButton = rootView.findViewById(id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = rootView.findViewById(id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ll_optionLayout_myChange;
      LinearLayout llOptionLayoutMyChange = rootView.findViewById(id);
      if (llOptionLayoutMyChange == null) {
        break missingId;
      }

      id = R.id.lv_myChange;
      PullRefreshListView lvMyChange = rootView.findViewById(id);
      if (lvMyChange == null) {
        break missingId;
      }

      id = R.id.rl_optionMain_myChange;
      RelativeLayout rlOptionMainMyChange = rootView.findViewById(id);
      if (rlOptionMainMyChange == null) {
        break missingId;
      }

      // If tv_balance and tv_withdraw are both absent, the break happens here with id equal to
      // R.id.tv_balance. Only tv_balance appears in the message.
      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_hint_balance;
      TextView tvHintBalance = rootView.findViewById(id);
      if (tvHintBalance == null) {
        break missingId;
      }

      id = R.id.tv_optionText;
      TextView tvOptionText = rootView.findViewById(id);
      if (tvOptionText == null) {
        break missingId;
      }

      id = R.id.tv_reCharge;
      TextView tvReCharge = rootView.findViewById(id);
      if (tvReCharge == null) {
        break missingId;
      }

      id = R.id.tv_sendRed;
      TextView tvSendRed = rootView.findViewById(id);
      if (tvSendRed == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views, which is what lets every
      // field carry @NonNull.
      return new ActivityMyChangeBinding((LinearLayout) rootView, activityMyChange,
          containerBalance, containerButton, ivCalendar, llOptionLayoutMyChange, lvMyChange,
          rlOptionMainMyChange, tvBalance, tvHintBalance, tvOptionText, tvReCharge, tvSendRed,
          tvWithdraw);
    }
    // getResourceName converts the numeric id into a package:type/entry name. In the case above,
    // the message reads "Missing required view with ID: " plus a name ending in ":id/tv_balance".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
