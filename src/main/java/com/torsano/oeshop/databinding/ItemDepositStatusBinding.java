/*
 * Binds the item_deposit_status layout, whose root is a RelativeLayout, to seventeen required
 * child views: ten TextViews, a MoneyTextView, an ImageView, a LinearLayout and four plain Views.
 * The constructor is private, so instances come only from inflate or bind. inflate always inflates
 * detached, optionally attaches, and passes the root to bind. bind resolves each id in turn and
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * absent id.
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

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

public final class ItemDepositStatusBinding implements ViewBinding {
  /**
   * The root is the only private field; callers reach it through getRoot, which returns it typed
   * as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aliCount;

  @NonNull
  public final TextView aliName;

  @NonNull
  public final ImageView ivStatusBar;

  @NonNull
  public final LinearLayout llMessageContainer;

  @NonNull
  public final TextView tvCheckResult;

  @NonNull
  public final TextView tvCheckTime;

  /**
   * Typed as MoneyTextView rather than TextView, so the view under tv_deposit_money must be that
   * class or a subclass, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final MoneyTextView tvDepositMoney;

  @NonNull
  public final TextView tvFailureMessage;

  @NonNull
  public final TextView tvLabelMoney;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvSubmitTitle;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvTransferTime;

  /**
   * The four View fields carry no widget type, so the layout may use any view for them; bind
   * checks only that they exist.
   */
  @NonNull
  public final View vMessageDivider;

  @NonNull
  public final View vSpace;

  @NonNull
  public final View vStautsDivider;

  @NonNull
  public final View vTopDivider;

  private ItemDepositStatusBinding(@NonNull RelativeLayout rootView, @NonNull TextView aliCount,
      @NonNull TextView aliName, @NonNull ImageView ivStatusBar,
      @NonNull LinearLayout llMessageContainer, @NonNull TextView tvCheckResult,
      @NonNull TextView tvCheckTime, @NonNull MoneyTextView tvDepositMoney,
      @NonNull TextView tvFailureMessage, @NonNull TextView tvLabelMoney,
      @NonNull TextView tvSubmitTime, @NonNull TextView tvSubmitTitle, @NonNull TextView tvTransfer,
      @NonNull TextView tvTransferTime, @NonNull View vMessageDivider, @NonNull View vSpace,
      @NonNull View vStautsDivider, @NonNull View vTopDivider) {
    this.rootView = rootView;
    this.aliCount = aliCount;
    this.aliName = aliName;
    this.ivStatusBar = ivStatusBar;
    this.llMessageContainer = llMessageContainer;
    this.tvCheckResult = tvCheckResult;
    this.tvCheckTime = tvCheckTime;
    this.tvDepositMoney = tvDepositMoney;
    this.tvFailureMessage = tvFailureMessage;
    this.tvLabelMoney = tvLabelMoney;
    this.tvSubmitTime = tvSubmitTime;
    this.tvSubmitTitle = tvSubmitTitle;
    this.tvTransfer = tvTransfer;
    this.tvTransferTime = tvTransferTime;
    this.vMessageDivider = vMessageDivider;
    this.vSpace = vSpace;
    this.vStautsDivider = vStautsDivider;
    this.vTopDivider = vTopDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root keeps no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the returned view as the layout root, which
    // bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_deposit_status, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable but is dereferenced here, so a true attachToParent must come
      // with a real parent or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositStatusBinding bind(@NonNull View rootView) {
    int id;
    // All seventeen lookups share this labeled block. Each failed lookup breaks out with id still
    // set to the id just tried.
    missingId: {
      id = R.id.ali_count;
      TextView aliCount = rootView.findViewById(id);
      if (aliCount == null) {
        break missingId;
      }

      id = R.id.ali_name;
      TextView aliName = rootView.findViewById(id);
      if (aliName == null) {
        break missingId;
      }

      id = R.id.iv_status_bar;
      ImageView ivStatusBar = rootView.findViewById(id);
      if (ivStatusBar == null) {
        break missingId;
      }

      id = R.id.ll_message_container;
      LinearLayout llMessageContainer = rootView.findViewById(id);
      if (llMessageContainer == null) {
        break missingId;
      }

      id = R.id.tv_check_result;
      TextView tvCheckResult = rootView.findViewById(id);
      if (tvCheckResult == null) {
        break missingId;
      }

      id = R.id.tv_check_time;
      TextView tvCheckTime = rootView.findViewById(id);
      if (tvCheckTime == null) {
        break missingId;
      }

      id = R.id.tv_deposit_money;
      // The assignment casts the found view to MoneyTextView. A plain TextView under this id
      // throws ClassCastException here, before the null check runs.
      MoneyTextView tvDepositMoney = rootView.findViewById(id);
      if (tvDepositMoney == null) {
        break missingId;
      }

      id = R.id.tvFailureMessage;
      TextView tvFailureMessage = rootView.findViewById(id);
      if (tvFailureMessage == null) {
        break missingId;
      }

      id = R.id.tv_label_money;
      TextView tvLabelMoney = rootView.findViewById(id);
      if (tvLabelMoney == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = rootView.findViewById(id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_submit_title;
      TextView tvSubmitTitle = rootView.findViewById(id);
      if (tvSubmitTitle == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = rootView.findViewById(id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tv_transfer_time;
      TextView tvTransferTime = rootView.findViewById(id);
      if (tvTransferTime == null) {
        break missingId;
      }

      id = R.id.v_message_divider;
      View vMessageDivider = rootView.findViewById(id);
      if (vMessageDivider == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.v_stauts_divider;
      View vStautsDivider = rootView.findViewById(id);
      if (vStautsDivider == null) {
        break missingId;
      }

      id = R.id.v_top_divider;
      View vTopDivider = rootView.findViewById(id);
      if (vTopDivider == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The cast requires the inflated
      // root to be a RelativeLayout.
      return new ItemDepositStatusBinding((RelativeLayout) rootView, aliCount, aliName, ivStatusBar,
          llMessageContainer, tvCheckResult, tvCheckTime, tvDepositMoney, tvFailureMessage,
          tvLabelMoney, tvSubmitTime, tvSubmitTitle, tvTransfer, tvTransferTime, vMessageDivider,
          vSpace, vStautsDivider, vTopDivider);
    }
    // For example, if tv_transfer is absent, id still holds R.id.tv_transfer, and the message
    // reads "Missing required view with ID: " followed by the resource package, then
    // :id/tv_transfer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
