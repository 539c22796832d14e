/*
 * Holds typed references to the views of the view_repair_header layout, so callers read them as
 * fields instead of looking each one up. The inflate overloads build that layout and pass its root
 * to bind. bind can also be called alone on a tree inflated elsewhere. It finds every required
 * child by id in a fixed order, casts the root to LinearLayout and hands all the references to the
 * private constructor. A binding is built only when every listed view is found; the first lookup
 * that returns null ends the search, and its id is reported by resource name in a
 * NullPointerException.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.CustomGridView;
import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

/**
 * A view binding class for the layout <code>res/layout/view_repair_header.xml</code>.
 */
public final class ViewRepairHeaderBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot. bind casts the view it
   * receives to LinearLayout before it is stored here, so a root of any other type fails with a
   * ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerTheme;

  @NonNull
  public final View dividerComplainLocation;

  @NonNull
  public final View dividerFee;

  @NonNull
  public final View dividerType;

  /**
   * Declared as CustomGridView, so the view with id gv_repairedImg_repairHeader must be of that
   * class. If it is not, the assignment in bind throws a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final CustomGridView gvRepairedImgRepairHeader;

  @NonNull
  public final View linePreWayRepaireHeader;

  @NonNull
  public final LinearLayout llComplainLocationRepairHeader;

  @NonNull
  public final LinearLayout llPreWayRepairHeader;

  @NonNull
  public final LinearLayout llPropertyReplyLayoutRepairHeader;

  @NonNull
  public final LinearLayout llRepairFeeRepairHeader;

  @NonNull
  public final LinearLayout llRepairTypeRepairHeader;

  @NonNull
  public final RelativeLayout rlContentImgLayoutRepairHeader;

  @NonNull
  public final RelativeLayout rlRepairImgLayoutRepairHeader;

  @NonNull
  public final TextView tvCompanyRepairHeader;

  @NonNull
  public final TextView tvContentRepairHeader;

  @NonNull
  public final TextView tvExactLocationRepairHeader;

  /**
   * Declared as MoneyTextView rather than TextView, so the view with id tv_fee_repairHeader must
   * be of that class. If it is not, bind fails with a ClassCastException at the assignment of the
   * lookup result.
   */
  @NonNull
  public final MoneyTextView tvFeeRepairHeader;

  @NonNull
  public final TextView tvPreTimeHintRepairHeader;

  @NonNull
  public final TextView tvPreTimeRepairHeader;

  @NonNull
  public final TextView tvPreWayHintRepairHeader;

  @NonNull
  public final TextView tvPreWayRepairHeader;

  @NonNull
  public final TextView tvRepairContentRepairHeader;

  @NonNull
  public final TextView tvRepairInfoHintRepairHeader;

  @NonNull
  public final TextView tvRepairTimeHintRepairHeader;

  @NonNull
  public final TextView tvRepairTimeRepairHeader;

  @NonNull
  public final TextView tvRepairTypeRepairHeader;

  @NonNull
  public final TextView tvReplyHintRepairHeader;

  @NonNull
  public final TextView tvTimeHintRepairHeader;

  @NonNull
  public final TextView tvTimeRepairHeader;

  @NonNull
  public final TextView tvTitleHintRepairHeader;

  @NonNull
  public final TextView tvTitleRepairHeader;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null before calling. The constructor itself checks nothing and only stores the references, so
   * each field is set exactly once.
   */
  private ViewRepairHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerTheme, @NonNull View dividerComplainLocation,
      @NonNull View dividerFee, @NonNull View dividerType,
      @NonNull CustomGridView gvRepairedImgRepairHeader, @NonNull View linePreWayRepaireHeader,
      @NonNull LinearLayout llComplainLocationRepairHeader,
      @NonNull LinearLayout llPreWayRepairHeader,
      @NonNull LinearLayout llPropertyReplyLayoutRepairHeader,
      @NonNull LinearLayout llRepairFeeRepairHeader,
      @NonNull LinearLayout llRepairTypeRepairHeader,
      @NonNull RelativeLayout rlContentImgLayoutRepairHeader,
      @NonNull RelativeLayout rlRepairImgLayoutRepairHeader,
      @NonNull TextView tvCompanyRepairHeader, @NonNull TextView tvContentRepairHeader,
      @NonNull TextView tvExactLocationRepairHeader, @NonNull MoneyTextView tvFeeRepairHeader,
      @NonNull TextView tvPreTimeHintRepairHeader, @NonNull TextView tvPreTimeRepairHeader,
      @NonNull TextView tvPreWayHintRepairHeader, @NonNull TextView tvPreWayRepairHeader,
      @NonNull TextView tvRepairContentRepairHeader,
      @NonNull TextView tvRepairInfoHintRepairHeader,
      @NonNull TextView tvRepairTimeHintRepairHeader, @NonNull TextView tvRepairTimeRepairHeader,
      @NonNull TextView tvRepairTypeRepairHeader, @NonNull TextView tvReplyHintRepairHeader,
      @NonNull TextView tvTimeHintRepairHeader, @NonNull TextView tvTimeRepairHeader,
      @NonNull TextView tvTitleHintRepairHeader, @NonNull TextView tvTitleRepairHeader) {
    this.rootView = rootView;
    this.containerTheme = containerTheme;
    this.dividerComplainLocation = dividerComplainLocation;
    this.dividerFee = dividerFee;
    this.dividerType = dividerType;
    this.gvRepairedImgRepairHeader = gvRepairedImgRepairHeader;
    this.linePreWayRepaireHeader = linePreWayRepaireHeader;
    this.llComplainLocationRepairHeader = llComplainLocationRepairHeader;
    this.llPreWayRepairHeader = llPreWayRepairHeader;
    this.llPropertyReplyLayoutRepairHeader = llPropertyReplyLayoutRepairHeader;
    this.llRepairFeeRepairHeader = llRepairFeeRepairHeader;
    this.llRepairTypeRepairHeader = llRepairTypeRepairHeader;
    this.rlContentImgLayoutRepairHeader = rlContentImgLayoutRepairHeader;
    this.rlRepairImgLayoutRepairHeader = rlRepairImgLayoutRepairHeader;
    this.tvCompanyRepairHeader = tvCompanyRepairHeader;
    this.tvContentRepairHeader = tvContentRepairHeader;
    this.tvExactLocationRepairHeader = tvExactLocationRepairHeader;
    this.tvFeeRepairHeader = tvFeeRepairHeader;
    this.tvPreTimeHintRepairHeader = tvPreTimeHintRepairHeader;
    this.tvPreTimeRepairHeader = tvPreTimeRepairHeader;
    this.tvPreWayHintRepairHeader = tvPreWayHintRepairHeader;
    this.tvPreWayRepairHeader = tvPreWayRepairHeader;
    this.tvRepairContentRepairHeader = tvRepairContentRepairHeader;
    this.tvRepairInfoHintRepairHeader = tvRepairInfoHintRepairHeader;
    this.tvRepairTimeHintRepairHeader = tvRepairTimeHintRepairHeader;
    this.tvRepairTimeRepairHeader = tvRepairTimeRepairHeader;
    this.tvRepairTypeRepairHeader = tvRepairTypeRepairHeader;
    this.tvReplyHintRepairHeader = tvReplyHintRepairHeader;
    this.tvTimeHintRepairHeader = tvTimeHintRepairHeader;
    this.tvTimeRepairHeader = tvTimeRepairHeader;
    this.tvTitleHintRepairHeader = tvTitleHintRepairHeader;
    this.tvTitleRepairHeader = tvTitleRepairHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received. After the one-argument inflate, this view has no
    // parent until the caller adds it to a view group.
    return rootView;
  }

  @NonNull
  public static ViewRepairHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root's layout parameters are therefore
    // not built for any container, and the caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRepairHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for that container;
    // attach is always false here. When attaching is asked for, it is done afterwards with
    // addView. With attachToParent true the parent must be non-null, since addView is then called
    // on it directly.
    View root = inflater.inflate(R.layout.view_repair_header, parent, false);
    if (attachToParent) {
      // The root is added to parent before bind runs. If a required child is then missing, bind
      // throws while the root is already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRepairHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block with id still holding the lookup that returned null, and
    // the return at the end is skipped. The code after the block therefore runs only on failure,
    // and the lookups after the failing one are never tried.
    missingId: {
      id = R.id.container_theme;
      LinearLayout containerTheme = rootView.findViewById(id);
      if (containerTheme == null) {
        break missingId;
      }

      id = R.id.divider_complainLocation;
      View dividerComplainLocation = rootView.findViewById(id);
      if (dividerComplainLocation == null) {
        break missingId;
      }

      id = R.id.divider_fee;
      View dividerFee = rootView.findViewById(id);
      if (dividerFee == null) {
        break missingId;
      }

      id = R.id.divider_type;
      View dividerType = rootView.findViewById(id);
      if (dividerType == null) {
        break missingId;
      }

      id = R.id.gv_repairedImg_repairHeader;
      CustomGridView gvRepairedImgRepairHeader = rootView.findViewById(id);
      if (gvRepairedImgRepairHeader == null) {
        break missingId;
      }

      id = R.id.line_preWay_repaireHeader;
      View linePreWayRepaireHeader = rootView.findViewById(id);
      if (linePreWayRepaireHeader == null) {
        break missingId;
      }

      id = R.id.ll_complainLocation_repairHeader;
      LinearLayout llComplainLocationRepairHeader = rootView.findViewById(id);
      if (llComplainLocationRepairHeader == null) {
        break missingId;
      }

      id = R.id.ll_preWay_repairHeader;
      LinearLayout llPreWayRepairHeader = rootView.findViewById(id);
      if (llPreWayRepairHeader == null) {
        break missingId;
      }

      id = R.id.ll_propertyReplyLayout_repairHeader;
      LinearLayout llPropertyReplyLayoutRepairHeader = rootView.findViewById(id);
      if (llPropertyReplyLayoutRepairHeader == null) {
        break missingId;
      }

      id = R.id.ll_repairFee_repairHeader;
      LinearLayout llRepairFeeRepairHeader = rootView.findViewById(id);
      if (llRepairFeeRepairHeader == null) {
        break missingId;
      }

      id = R.id.ll_repairType_repairHeader;
      LinearLayout llRepairTypeRepairHeader = rootView.findViewById(id);
      if (llRepairTypeRepairHeader == null) {
        break missingId;
      }

      id = R.id.rl_contentImgLayout_repairHeader;
      RelativeLayout rlContentImgLayoutRepairHeader = rootView.findViewById(id);
      if (rlContentImgLayoutRepairHeader == null) {
        break missingId;
      }

      id = R.id.rl_repairImgLayout_repairHeader;
      RelativeLayout rlRepairImgLayoutRepairHeader = rootView.findViewById(id);
      if (rlRepairImgLayoutRepairHeader == null) {
        break missingId;
      }

      id = R.id.tv_company_repairHeader;
      TextView tvCompanyRepairHeader = rootView.findViewById(id);
      if (tvCompanyRepairHeader == null) {
        break missingId;
      }

      id = R.id.tv_content_repairHeader;
      TextView tvContentRepairHeader = rootView.findViewById(id);
      if (tvContentRepairHeader == null) {
        break missingId;
      }

      id = R.id.tv_exactLocation_repairHeader;
      TextView tvExactLocationRepairHeader = rootView.findViewById(id);
      if (tvExactLocationRepairHeader == null) {
        break missingId;
      }

      // Example: if the layout holds every view checked so far but has no tv_fee_repairHeader,
      // this lookup returns null. The break then leaves id equal to R.id.tv_fee_repairHeader, and
      // the remaining lookups from tv_preTimeHint_repairHeader onward are skipped.
      id = R.id.tv_fee_repairHeader;
      MoneyTextView tvFeeRepairHeader = rootView.findViewById(id);
      if (tvFeeRepairHeader == null) {
        break missingId;
      }

      id = R.id.tv_preTimeHint_repairHeader;
      TextView tvPreTimeHintRepairHeader = rootView.findViewById(id);
      if (tvPreTimeHintRepairHeader == null) {
        break missingId;
      }

      id = R.id.tv_preTime_repairHeader;
      TextView tvPreTimeRepairHeader = rootView.findViewById(id);
      if (tvPreTimeRepairHeader == null) {
        break missingId;
      }

      id = R.id.tv_preWayHint_repairHeader;
      TextView tvPreWayHintRepairHeader = rootView.findViewById(id);
      if (tvPreWayHintRepairHeader == null) {
        break missingId;
      }

      id = R.id.tv_preWay_repairHeader;
      TextView tvPreWayRepairHeader = rootView.findViewById(id);
      if (tvPreWayRepairHeader == null) {
        break missingId;
      }

      id = R.id.tv_repairContent_repairHeader;
      TextView tvRepairContentRepairHeader = rootView.findViewById(id);
      if (tvRepairContentRepairHeader == null) {
        break missingId;
      }

      id = R.id.tv_repairInfoHint_repairHeader;
      TextView tvRepairInfoHintRepairHeader = rootView.findViewById(id);
      if (tvRepairInfoHintRepairHeader == null) {
        break missingId;
      }

      id = R.id.tv_repairTimeHint_repairHeader;
      TextView tvRepairTimeHintRepairHeader = rootView.findViewById(id);
      if (tvRepairTimeHintRepairHeader == null) {
        break missingId;
      }

      id = R.id.tv_repairTime_repairHeader;
      TextView tvRepairTimeRepairHeader = rootView.findViewById(id);
      if (tvRepairTimeRepairHeader == null) {
        break missingId;
      }

      id = R.id.tv_repairType_repairHeader;
      TextView tvRepairTypeRepairHeader = rootView.findViewById(id);
      if (tvRepairTypeRepairHeader == null) {
        break missingId;
      }

      id = R.id.tv_replyHint_repairHeader;
      TextView tvReplyHintRepairHeader = rootView.findViewById(id);
      if (tvReplyHintRepairHeader == null) {
        break missingId;
      }

      id = R.id.tv_timeHint_repairHeader;
      TextView tvTimeHintRepairHeader = rootView.findViewById(id);
      if (tvTimeHintRepairHeader == null) {
        break missingId;
      }

      id = R.id.tv_time_repairHeader;
      TextView tvTimeRepairHeader = rootView.findViewById(id);
      if (tvTimeRepairHeader == null) {
        break missingId;
      }

      id = R.id.tv_titleHint_repairHeader;
      TextView tvTitleHintRepairHeader = rootView.findViewById(id);
      if (tvTitleHintRepairHeader == null) {
        break missingId;
      }

      id = R.id.tv_title_repairHeader;
      TextView tvTitleRepairHeader = rootView.findViewById(id);
      if (tvTitleRepairHeader == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The cast of rootView to LinearLayout happens
      // here, after them, so a root of another type with all children present throws a
      // ClassCastException rather than the missing-view exception.
      return new ViewRepairHeaderBinding((LinearLayout) rootView, containerTheme,
          dividerComplainLocation, dividerFee, dividerType, gvRepairedImgRepairHeader,
          linePreWayRepaireHeader, llComplainLocationRepairHeader, llPreWayRepairHeader,
          llPropertyReplyLayoutRepairHeader, llRepairFeeRepairHeader, llRepairTypeRepairHeader,
          rlContentImgLayoutRepairHeader, rlRepairImgLayoutRepairHeader, tvCompanyRepairHeader,
          tvContentRepairHeader, tvExactLocationRepairHeader, tvFeeRepairHeader,
          tvPreTimeHintRepairHeader, tvPreTimeRepairHeader, tvPreWayHintRepairHeader,
          tvPreWayRepairHeader, tvRepairContentRepairHeader, tvRepairInfoHintRepairHeader,
          tvRepairTimeHintRepairHeader, tvRepairTimeRepairHeader, tvRepairTypeRepairHeader,
          tvReplyHintRepairHeader, tvTimeHintRepairHeader, tvTimeRepairHeader,
          tvTitleHintRepairHeader, tvTitleRepairHeader);
    }
    // Turns the failing id into its full resource name, of the form package:type/entry. In the
    // example above, the name ends in id/tv_fee_repairHeader.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means inflate and bind never hand out a partly
    // filled binding. Only the first missing view in lookup order is named, even when several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
