/*
 * Binds the activity_rui_huose_info layout to twenty-one typed child references plus its
 * RelativeLayout root. Both inflate overloads lead into bind, which resolves every child by id.
 * bind stops at the first missing child and reports it by resource name through a
 * NullPointerException, so only a fully resolved tree produces an instance. Every field is final
 * and set once in the private constructor, so a binding never changes which views it points at,
 * though the views themselves stay mutable. Readers of these fields can rely on them being
 * non-null, because bind rejects any layout lacking one of them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;

public final class ActivityRentHuoseInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivFlag;

  /**
   * Declared with the MaskedImage type rather than ImageView. The element with id iv_rent_contact
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaskedImage ivRentContact;

  @NonNull
  public final ImageView ivRentHuoseMenu;

  @NonNull
  public final ImageView ivRentHuoseRenturn;

  /**
   * Typed as plain View, so any widget class under this id satisfies the lookup, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View lineRentHouseInfo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRentHouseMenu;

  @NonNull
  public final LinearLayout llRentHouseReturn;

  @NonNull
  public final LinearLayout llToolbarContainer;

  /**
   * Held as RecyclerView, so any RecyclerView subclass under prrv_detail binds here, but only the
   * base RecyclerView methods are reachable without a cast.
   */
  @NonNull
  public final RecyclerView prrvDetail;

  @NonNull
  public final RelativeLayout rlContact;

  @NonNull
  public final RelativeLayout rlNetError;

  @NonNull
  public final RelativeLayout rlReject;

  @NonNull
  public final RelativeLayout rlToolbarContentContainer;

  @NonNull
  public final RelativeLayout rvContainer;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvDialing;

  @NonNull
  public final TextView tvRentHuoseTitle;

  @NonNull
  public final TextView tvShowContent;

  /**
   * Also typed as plain View; whatever element carries view_empty is accepted as long as it
   * exists.
   */
  @NonNull
  public final View viewEmpty;

  /**
   * Private so that instances come only from bind, which ensures every argument is a non-null view
   * found in the same tree.
   */
  private ActivityRentHuoseInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivFlag,
      @NonNull MaskedImage ivRentContact, @NonNull ImageView ivRentHuoseMenu,
      @NonNull ImageView ivRentHuoseRenturn, @NonNull View lineRentHouseInfo,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llRentHouseMenu,
      @NonNull LinearLayout llRentHouseReturn, @NonNull LinearLayout llToolbarContainer,
      @NonNull RecyclerView prrvDetail, @NonNull RelativeLayout rlContact,
      @NonNull RelativeLayout rlNetError, @NonNull RelativeLayout rlReject,
      @NonNull RelativeLayout rlToolbarContentContainer, @NonNull RelativeLayout rvContainer,
      @NonNull TextView tvContactName, @NonNull TextView tvDialing,
      @NonNull TextView tvRentHuoseTitle, @NonNull TextView tvShowContent,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivFlag = ivFlag;
    this.ivRentContact = ivRentContact;
    this.ivRentHuoseMenu = ivRentHuoseMenu;
    this.ivRentHuoseRenturn = ivRentHuoseRenturn;
    this.lineRentHouseInfo = lineRentHouseInfo;
    this.llBottom = llBottom;
    this.llRentHouseMenu = llRentHouseMenu;
    this.llRentHouseReturn = llRentHouseReturn;
    this.llToolbarContainer = llToolbarContainer;
    this.prrvDetail = prrvDetail;
    this.rlContact = rlContact;
    this.rlNetError = rlNetError;
    this.rlReject = rlReject;
    this.rlToolbarContentContainer = rlToolbarContentContainer;
    this.rvContainer = rvContainer;
    this.tvContactName = tvContactName;
    this.tvDialing = tvDialing;
    this.tvRentHuoseTitle = tvRentHuoseTitle;
    this.tvShowContent = tvShowContent;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind, which is the layout's top element and the view to
    // hand to setContentView or add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityRentHuoseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is left detached and gets no layout parameters derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRentHuoseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards keeps the return value as the layout root.
    // With attach true the inflater would return the parent instead, and bind would search the
    // wrong view. A true attachToParent with a null parent ends in NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_rent_huose_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRentHuoseInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path below with
    // id already set; reaching the return inside the block means all twenty-one lookups succeeded.
    // Ids are checked in the order listed, so if ll_bottom and tv_dialing were both absent, only
    // ll_bottom would be named.
    missingId: {
      ImageView ivArrowRight = rootView.findViewById(R.id.iv_arrow_right);
      if (ivArrowRight == null) {
        id = R.id.iv_arrow_right;
        break missingId;
      }
      ImageView ivFlag = rootView.findViewById(R.id.iv_flag);
      if (ivFlag == null) {
        id = R.id.iv_flag;
        break missingId;
      }
      MaskedImage ivRentContact = rootView.findViewById(R.id.iv_rent_contact);
      if (ivRentContact == null) {
        id = R.id.iv_rent_contact;
        break missingId;
      }
      ImageView ivRentHuoseMenu = rootView.findViewById(R.id.iv_rent_huose_menu);
      if (ivRentHuoseMenu == null) {
        id = R.id.iv_rent_huose_menu;
        break missingId;
      }
      ImageView ivRentHuoseRenturn = rootView.findViewById(R.id.iv_rent_huose_renturn);
      if (ivRentHuoseRenturn == null) {
        id = R.id.iv_rent_huose_renturn;
        break missingId;
      }
      View lineRentHouseInfo = rootView.findViewById(R.id.line_rent_house_info);
      if (lineRentHouseInfo == null) {
        id = R.id.line_rent_house_info;
        break missingId;
      }
      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        id = R.id.ll_bottom;
        break missingId;
      }
      LinearLayout llRentHouseMenu = rootView.findViewById(R.id.ll_rent_house_menu);
      if (llRentHouseMenu == null) {
        id = R.id.ll_rent_house_menu;
        break missingId;
      }
      LinearLayout llRentHouseReturn = rootView.findViewById(R.id.ll_rent_house_return);
      if (llRentHouseReturn == null) {
        id = R.id.ll_rent_house_return;
        break missingId;
      }
      LinearLayout llToolbarContainer = rootView.findViewById(R.id.ll_toolbar_container);
      if (llToolbarContainer == null) {
        id = R.id.ll_toolbar_container;
        break missingId;
      }
      RecyclerView prrvDetail = rootView.findViewById(R.id.prrv_detail);
      if (prrvDetail == null) {
        id = R.id.prrv_detail;
        break missingId;
      }
      RelativeLayout rlContact = rootView.findViewById(R.id.rl_contact);
      if (rlContact == null) {
        id = R.id.rl_contact;
        break missingId;
      }
      RelativeLayout rlNetError = rootView.findViewById(R.id.rl_net_error);
      if (rlNetError == null) {
        id = R.id.rl_net_error;
        break missingId;
      }
      RelativeLayout rlReject = rootView.findViewById(R.id.rl_reject);
      if (rlReject == null) {
        id = R.id.rl_reject;
        break missingId;
      }
      // findViewById searches the whole subtree of rootView, so nested views like this one are
      // found however deep they sit. When an id repeats, the first match in traversal order wins.
      RelativeLayout rlToolbarContentContainer = rootView.findViewById(R.id.rl_toolbar_content_container);
      if (rlToolbarContentContainer == null) {
        id = R.id.rl_toolbar_content_container;
        break missingId;
      }
      RelativeLayout rvContainer = rootView.findViewById(R.id.rv_container);
      if (rvContainer == null) {
        id = R.id.rv_container;
        break missingId;
      }
      TextView tvContactName = rootView.findViewById(R.id.tv_contact_name);
      if (tvContactName == null) {
        id = R.id.tv_contact_name;
        break missingId;
      }
      TextView tvDialing = rootView.findViewById(R.id.tv_dialing);
      if (tvDialing == null) {
        id = R.id.tv_dialing;
        break missingId;
      }
      TextView tvRentHuoseTitle = rootView.findViewById(R.id.tv_rent_huose_title);
      if (tvRentHuoseTitle == null) {
        id = R.id.tv_rent_huose_title;
        break missingId;
      }
      TextView tvShowContent = rootView.findViewById(R.id.tv_show_content);
      if (tvShowContent == null) {
        id = R.id.tv_show_content;
        break missingId;
      }
      View viewEmpty = rootView.findViewById(R.id.view_empty);
      if (viewEmpty == null) {
        id = R.id.view_empty;
        break missingId;
      }
      // The cast requires the layout's top element to be a RelativeLayout; any other root class
      // throws ClassCastException here even though every child was found.
      return new ActivityRentHuoseInfoBinding((RelativeLayout) rootView, ivArrowRight, ivFlag,
          ivRentContact, ivRentHuoseMenu, ivRentHuoseRenturn, lineRentHouseInfo, llBottom,
          llRentHouseMenu, llRentHouseReturn, llToolbarContainer, prrvDetail, rlContact,
          rlNetError, rlReject, rlToolbarContentContainer, rvContainer, tvContactName, tvDialing,
          tvRentHuoseTitle, tvShowContent, viewEmpty);
    }
    // getResourceName converts the missing id to its full package, type and entry name so the
    // message identifies the absent element. It throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
