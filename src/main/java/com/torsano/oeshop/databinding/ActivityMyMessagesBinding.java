/*
 * Binds the activity_my_messages layout, a RelativeLayout with a tab indicator, a bottom menu, a
 * divider and a ViewPager. inflate builds the tree and calls bind. bind looks up each view in turn
 * and stops at the first missing one. The bottom menu is not stored as a plain view: it is passed
 * to ViewMsgBottomMenuBinding.bind, and that nested binding becomes the lytBottomMenu field. As a
 * result, the menu's own child views are bound during the same call.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torsano.oeshop.R;
import com.viewpagerindicator.CustomTabIndicator;

public final class ActivityMyMessagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTabIndicator ctMsgType;

  /**
   * Holds the nested binding for the bottom menu, not the menu's view; the view is reached through
   * that binding.
   */
  @NonNull
  public final ViewMsgBottomMenuBinding lytBottomMenu;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ViewPager vpPagers;

  private ActivityMyMessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTabIndicator ctMsgType, @NonNull ViewMsgBottomMenuBinding lytBottomMenu,
      @NonNull View vDivider, @NonNull ViewPager vpPagers) {
    this.rootView = rootView;
    this.ctMsgType = ctMsgType;
    this.lytBottomMenu = lytBottomMenu;
    this.vDivider = vDivider;
    this.vpPagers = vpPagers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_my_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMessagesBinding bind(@NonNull View rootView) {
    // Leaves missingId with id set to the first required view that is absent.
    int id;
    missingId: {
      id = R.id.ctMsgType;
      CustomTabIndicator ctMsgType = rootView.findViewById(id);
      if (ctMsgType == null) {
        break missingId;
      }

      id = R.id.lyt_bottom_menu;
      // Only the menu container is found here; its children are resolved by the nested bind below.
      View lytBottomMenu = rootView.findViewById(id);
      if (lytBottomMenu == null) {
        break missingId;
      }
      // The nested bind runs before v_divider and vpPagers are checked. Any exception it throws
      // passes straight out of this method, skipping the missing-ID message built below.
      ViewMsgBottomMenuBinding binding_lytBottomMenu = ViewMsgBottomMenuBinding.bind(lytBottomMenu);

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vpPagers;
      ViewPager vpPagers = rootView.findViewById(id);
      if (vpPagers == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityMyMessagesBinding((RelativeLayout) rootView, ctMsgType,
          binding_lytBottomMenu, vDivider, vpPagers);
    }
    // The failed lookup's resource name goes into the message. For example, if vpPagers is absent,
    // the message names R.id.vpPagers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
