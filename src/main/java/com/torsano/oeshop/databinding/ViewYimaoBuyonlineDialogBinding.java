/*
 * Binds the view_yimao_buyonline_dialog layout. Its children are a confirm Button, two ImageViews,
 * a RelativeLayout, a plain View and five TextViews. inflate produces the view tree and forwards
 * its root to bind, which looks up the ten children by ID. bind stops and throws at the first
 * absent child; otherwise it passes all of them with the root to the private constructor. Callers
 * reach each child through its public final field and the whole tree through getRoot.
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

public final class ViewYimaoBuyonlineDialogBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnYimaodetailBuyonlineConfirm;

  /**
   * Typed as plain View, so any widget class carrying the head_dialog_bg ID is accepted here
   * without a cast failure.
   */
  @NonNull
  public final View headDialogBg;

  @NonNull
  public final ImageView ivYimaodetailOnlinbuyPic;

  @NonNull
  public final ImageView ivYimaodetailOnlinebuyClose;

  @NonNull
  public final RelativeLayout layoutYimaodetailBuyonline;

  @NonNull
  public final TextView tvYimaodetailOnlinebuyAdd;

  @NonNull
  public final TextView tvYimaodetailOnlinebuyCurrentjoinCount;

  @NonNull
  public final TextView tvYimaodetailOnlinebuyPrice;

  @NonNull
  public final TextView tvYimaodetailOnlinebuyStock;

  @NonNull
  public final TextView tvYimaodetailOnlinebuySub;

  private ViewYimaoBuyonlineDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnYimaodetailBuyonlineConfirm, @NonNull View headDialogBg,
      @NonNull ImageView ivYimaodetailOnlinbuyPic, @NonNull ImageView ivYimaodetailOnlinebuyClose,
      @NonNull RelativeLayout layoutYimaodetailBuyonline, @NonNull TextView tvYimaodetailOnlinebuyAdd,
      @NonNull TextView tvYimaodetailOnlinebuyCurrentjoinCount,
      @NonNull TextView tvYimaodetailOnlinebuyPrice, @NonNull TextView tvYimaodetailOnlinebuyStock,
      @NonNull TextView tvYimaodetailOnlinebuySub) {
    this.rootView = rootView;
    this.btnYimaodetailBuyonlineConfirm = btnYimaodetailBuyonlineConfirm;
    this.headDialogBg = headDialogBg;
    this.ivYimaodetailOnlinbuyPic = ivYimaodetailOnlinbuyPic;
    this.ivYimaodetailOnlinebuyClose = ivYimaodetailOnlinebuyClose;
    this.layoutYimaodetailBuyonline = layoutYimaodetailBuyonline;
    this.tvYimaodetailOnlinebuyAdd = tvYimaodetailOnlinebuyAdd;
    this.tvYimaodetailOnlinebuyCurrentjoinCount = tvYimaodetailOnlinebuyCurrentjoinCount;
    this.tvYimaodetailOnlinebuyPrice = tvYimaodetailOnlinebuyPrice;
    this.tvYimaodetailOnlinebuyStock = tvYimaodetailOnlinebuyStock;
    this.tvYimaodetailOnlinebuySub = tvYimaodetailOnlinebuySub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYimaoBuyonlineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout parameters for the root from the XML; pass
    // a parent through the other overload when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYimaoBuyonlineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned view as the layout's root, which bind
    // needs. The root is added to parent afterwards, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_yimao_buyonline_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYimaoBuyonlineDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // For example, if tv_yimaodetail_onlinebuy_price is missing, the first seven lookups succeed
    // and the break leaves id at R.id.tv_yimaodetail_onlinebuy_price. The stock and sub lookups
    // are skipped, and the exception names the price view's resource.
    missingId: {
      id = R.id.btn_yimaodetail_buyonline_confirm;
      // The generic findViewById result is cast to the declared type on assignment. A view found
      // under this ID but of another class throws ClassCastException here rather than taking the
      // missing-ID path.
      Button btnYimaodetailBuyonlineConfirm = rootView.findViewById(id);
      if (btnYimaodetailBuyonlineConfirm == null) {
        break missingId;
      }

      id = R.id.head_dialog_bg;
      View headDialogBg = rootView.findViewById(id);
      if (headDialogBg == null) {
        break missingId;
      }

      id = R.id.iv_yimaodetail_onlinbuy_pic;
      ImageView ivYimaodetailOnlinbuyPic = rootView.findViewById(id);
      if (ivYimaodetailOnlinbuyPic == null) {
        break missingId;
      }

      id = R.id.iv_yimaodetail_onlinebuy_close;
      ImageView ivYimaodetailOnlinebuyClose = rootView.findViewById(id);
      if (ivYimaodetailOnlinebuyClose == null) {
        break missingId;
      }

      id = R.id.layout_yimaodetail_buyonline;
      RelativeLayout layoutYimaodetailBuyonline = rootView.findViewById(id);
      if (layoutYimaodetailBuyonline == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_onlinebuy_add;
      TextView tvYimaodetailOnlinebuyAdd = rootView.findViewById(id);
      if (tvYimaodetailOnlinebuyAdd == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_onlinebuy_currentjoin_count;
      TextView tvYimaodetailOnlinebuyCurrentjoinCount = rootView.findViewById(id);
      if (tvYimaodetailOnlinebuyCurrentjoinCount == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_onlinebuy_price;
      TextView tvYimaodetailOnlinebuyPrice = rootView.findViewById(id);
      if (tvYimaodetailOnlinebuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_onlinebuy_stock;
      TextView tvYimaodetailOnlinebuyStock = rootView.findViewById(id);
      if (tvYimaodetailOnlinebuyStock == null) {
        break missingId;
      }

      id = R.id.tv_yimaodetail_onlinebuy_sub;
      TextView tvYimaodetailOnlinebuySub = rootView.findViewById(id);
      if (tvYimaodetailOnlinebuySub == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewYimaoBuyonlineDialogBinding((LinearLayout) rootView,
          btnYimaodetailBuyonlineConfirm, headDialogBg, ivYimaodetailOnlinbuyPic,
          ivYimaodetailOnlinebuyClose, layoutYimaodetailBuyonline, tvYimaodetailOnlinebuyAdd,
          tvYimaodetailOnlinebuyCurrentjoinCount, tvYimaodetailOnlinebuyPrice,
          tvYimaodetailOnlinebuyStock, tvYimaodetailOnlinebuySub);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
