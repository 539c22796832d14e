/*
 * Holds direct references to the views of the activity_property_fee_main layout, so callers can
 * reach each one without calling findViewById themselves. Both inflate overloads build the view
 * tree and hand its root to bind. bind looks up each required view by id in a fixed order. It
 * builds the holder only when all nine are found; otherwise it throws with the name of the first
 * missing id. The root must be a FrameLayout, and getRoot returns it.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

/**
 * The only way to get an instance is through bind, because the constructor is private. Every field
 * is final, so each holder stays tied to the single view tree it was bound from.
 */
public final class ActivityPropertyFeeMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btProperryCommit;

  @NonNull
  public final TextView btProperryCommitTv;

  @NonNull
  public final FrameLayout familyWyBankContainer;

  @NonNull
  public final TextView familyWyBankTv;

  @NonNull
  public final FrameLayout familyWyOtherContainer;

  @NonNull
  public final TextView familyWyOtherTv;

  @NonNull
  public final PullRefreshListView lvPropertyMain;

  @NonNull
  public final LinearLayout propertybillBottomContainer;

  @NonNull
  public final RelativeLayout rlMainLayoutPropertyFee;

  private ActivityPropertyFeeMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btProperryCommit, @NonNull TextView btProperryCommitTv,
      @NonNull FrameLayout familyWyBankContainer, @NonNull TextView familyWyBankTv,
      @NonNull FrameLayout familyWyOtherContainer, @NonNull TextView familyWyOtherTv,
      @NonNull PullRefreshListView lvPropertyMain, @NonNull LinearLayout propertybillBottomContainer,
      @NonNull RelativeLayout rlMainLayoutPropertyFee) {
    this.rootView = rootView;
    this.btProperryCommit = btProperryCommit;
    this.btProperryCommitTv = btProperryCommitTv;
    this.familyWyBankContainer = familyWyBankContainer;
    this.familyWyBankTv = familyWyBankTv;
    this.familyWyOtherContainer = familyWyOtherContainer;
    this.familyWyOtherTv = familyWyOtherTv;
    this.lvPropertyMain = lvPropertyMain;
    this.propertybillBottomContainer = propertybillBottomContainer;
    this.rlMainLayoutPropertyFee = rlMainLayoutPropertyFee;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropertyFeeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropertyFeeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false even when attaching. With true, LayoutInflater would return the parent
    // rather than the inflated root, and bind would then search from the wrong view. The parent is
    // still passed so that the root's layout attributes are resolved against it.
    View root = inflater.inflate(R.layout.activity_property_fee_main, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropertyFeeMainBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    // The checks run in this order. If both bt_properry_commit and lv_property_main are absent,
    // the exception names bt_properry_commit, because it is looked up first.
    missingId: {
      id = R.id.bt_properry_commit;
      FrameLayout btProperryCommit = rootView.findViewById(id);
      if (btProperryCommit == null) {
        break missingId;
      }

      id = R.id.bt_properry_commit_tv;
      TextView btProperryCommitTv = rootView.findViewById(id);
      if (btProperryCommitTv == null) {
        break missingId;
      }

      id = R.id.family_wy_bank_container;
      FrameLayout familyWyBankContainer = rootView.findViewById(id);
      if (familyWyBankContainer == null) {
        break missingId;
      }

      id = R.id.family_wy_bank_tv;
      TextView familyWyBankTv = rootView.findViewById(id);
      if (familyWyBankTv == null) {
        break missingId;
      }

      id = R.id.family_wy_other_container;
      FrameLayout familyWyOtherContainer = rootView.findViewById(id);
      if (familyWyOtherContainer == null) {
        break missingId;
      }

      id = R.id.family_wy_other_tv;
      TextView familyWyOtherTv = rootView.findViewById(id);
      if (familyWyOtherTv == null) {
        break missingId;
      }

      id = R.id.lv_property_main;
      PullRefreshListView lvPropertyMain = rootView.findViewById(id);
      if (lvPropertyMain == null) {
        break missingId;
      }

      id = R.id.propertybill_bottom_container;
      LinearLayout propertybillBottomContainer = rootView.findViewById(id);
      if (propertybillBottomContainer == null) {
        break missingId;
      }

      id = R.id.rl_mainLayout_propertyFee;
      RelativeLayout rlMainLayoutPropertyFee = rootView.findViewById(id);
      if (rlMainLayoutPropertyFee == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout. Any other root type fails here
      // with a ClassCastException, not with the missing-view message.
      return new ActivityPropertyFeeMainBinding((FrameLayout) rootView, btProperryCommit,
          btProperryCommitTv, familyWyBankContainer, familyWyBankTv, familyWyOtherContainer,
          familyWyOtherTv, lvPropertyMain, propertybillBottomContainer, rlMainLayoutPropertyFee);
    }
    // This line runs only after a break, so id still holds the lookup that failed. getResourceName
    // turns that int into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
