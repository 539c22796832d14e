/*
 * Binds the settlement_detail_slide_panel layout, exposing a RelativeLayout root and seven
 * required views: a close ImageView, two RadioGroups, a nested RelativeLayout, two TextViews and a
 * Button. inflate builds the tree and passes it to bind, which checks every child in a fixed order
 * before building the instance. The first view not found aborts binding with a
 * NullPointerException that carries its resource name. Callers read and wire these views through
 * the public fields.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class SettlementDetailSlidePanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final RadioGroup rgSettlementDetailDeliveryLyt;

  @NonNull
  public final RadioGroup rgSettlementDetailPayLyt;

  /**
   * Found by id like the other children; findViewById also matches the root itself, so this may be
   * the root or a descendant, depending on where the id sits in the layout.
   */
  @NonNull
  public final RelativeLayout rlSettlementSlidePanel;

  @NonNull
  public final TextView tvSettlementDetailDeliveryType;

  @NonNull
  public final TextView tvSettlementDetailPayType;

  @NonNull
  public final Button userJoinBtn;

  private SettlementDetailSlidePanelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull RadioGroup rgSettlementDetailDeliveryLyt,
      @NonNull RadioGroup rgSettlementDetailPayLyt,
      @NonNull RelativeLayout rlSettlementSlidePanel,
      @NonNull TextView tvSettlementDetailDeliveryType,
      @NonNull TextView tvSettlementDetailPayType, @NonNull Button userJoinBtn) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.rgSettlementDetailDeliveryLyt = rgSettlementDetailDeliveryLyt;
    this.rgSettlementDetailPayLyt = rgSettlementDetailPayLyt;
    this.rlSettlementSlidePanel = rlSettlementSlidePanel;
    this.tvSettlementDetailDeliveryType = tvSettlementDetailDeliveryType;
    this.tvSettlementDetailPayType = tvSettlementDetailPayType;
    this.userJoinBtn = userJoinBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettlementDetailSlidePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettlementDetailSlidePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created unattached so parent only supplies layout params; addView attaches it when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.settlement_detail_slide_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettlementDetailSlidePanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Seven lookups run in order, and each assigns id before searching, so at a break id holds
    // exactly the missing view. If both RadioGroups were absent, the delivery group's id is the
    // one reported.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = rootView.findViewById(id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.rg_settlement_detail_delivery_lyt;
      RadioGroup rgSettlementDetailDeliveryLyt = rootView.findViewById(id);
      if (rgSettlementDetailDeliveryLyt == null) {
        break missingId;
      }

      id = R.id.rg_settlement_detail_pay_lyt;
      RadioGroup rgSettlementDetailPayLyt = rootView.findViewById(id);
      if (rgSettlementDetailPayLyt == null) {
        break missingId;
      }

      // Unlike the root-as-container pattern used elsewhere, this RelativeLayout is searched for,
      // so a layout without this id fails even though the root is a RelativeLayout.
      id = R.id.rl_settlement_slide_panel;
      RelativeLayout rlSettlementSlidePanel = rootView.findViewById(id);
      if (rlSettlementSlidePanel == null) {
        break missingId;
      }

      id = R.id.tv_settlement_detail_delivery_type;
      TextView tvSettlementDetailDeliveryType = rootView.findViewById(id);
      if (tvSettlementDetailDeliveryType == null) {
        break missingId;
      }

      id = R.id.tv_settlement_detail_pay_type;
      TextView tvSettlementDetailPayType = rootView.findViewById(id);
      if (tvSettlementDetailPayType == null) {
        break missingId;
      }

      id = R.id.user_join_btn;
      Button userJoinBtn = rootView.findViewById(id);
      if (userJoinBtn == null) {
        break missingId;
      }

      // Reached only when all seven views are non-null; casting the root to RelativeLayout throws
      // ClassCastException for any other root type.
      return new SettlementDetailSlidePanelBinding((RelativeLayout) rootView, ivDialogClose,
          rgSettlementDetailDeliveryLyt, rgSettlementDetailPayLyt, rlSettlementSlidePanel,
          tvSettlementDetailDeliveryType, tvSettlementDetailPayType, userJoinBtn);
    }
    // Turns the numeric id into its full resource name so the thrown message identifies which of
    // the seven views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
