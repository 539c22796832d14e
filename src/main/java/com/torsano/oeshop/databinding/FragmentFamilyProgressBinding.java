/*
 * Binds the fragment_family_progress layout: a LinearLayout root with two RelativeLayouts and six
 * TextViews. inflate creates the tree and bind looks up all eight views in a fixed order. A
 * binding is produced only when every lookup succeeds; the first miss ends the search and becomes
 * the subject of the thrown NullPointerException.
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

import com.torsano.oeshop.R;

public final class FragmentFamilyProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is non-null after bind returns,
   * so callers may use these fields without null checks.
   */
  @NonNull
  public final RelativeLayout rlProgressAfter;

  @NonNull
  public final RelativeLayout rlProgressBefore;

  @NonNull
  public final TextView tvFamilyProgeress2;

  @NonNull
  public final TextView tvFamilyProgeress3;

  @NonNull
  public final TextView tvFamilyProgeress4;

  @NonNull
  public final TextView tvProgress2;

  @NonNull
  public final TextView tvProgress3;

  @NonNull
  public final TextView tvProgress4;

  /**
   * Private, so instances come only from bind after all eight views are found. The parameter order
   * matches the field order, and the call in bind must pass its arguments in the same order,
   * because several parameters share a type and a swap would not be caught at compile time.
   */
  private FragmentFamilyProgressBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlProgressAfter, @NonNull RelativeLayout rlProgressBefore,
      @NonNull TextView tvFamilyProgeress2, @NonNull TextView tvFamilyProgeress3,
      @NonNull TextView tvFamilyProgeress4, @NonNull TextView tvProgress2,
      @NonNull TextView tvProgress3, @NonNull TextView tvProgress4) {
    this.rootView = rootView;
    this.rlProgressAfter = rlProgressAfter;
    this.rlProgressBefore = rlProgressBefore;
    this.tvFamilyProgeress2 = tvFamilyProgeress2;
    this.tvFamilyProgeress3 = tvFamilyProgeress3;
    this.tvFamilyProgeress4 = tvFamilyProgeress4;
    this.tvProgress2 = tvProgress2;
    this.tvProgress3 = tvProgress3;
    this.tvProgress4 = tvProgress4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_family_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyProgressBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run top to bottom and the first null ends the block, so a layout missing
    // several of these ids reports only the earliest in this order. For example, if
    // tv_family_progeress3 and tv_progress4 are both absent, id holds R.id.tv_family_progeress3 at
    // the break and tv_progress4 is never looked up.
    missingId: {
      id = R.id.rl_progress_after;
      RelativeLayout rlProgressAfter = rootView.findViewById(id);
      if (rlProgressAfter == null) {
        break missingId;
      }

      id = R.id.rl_progress_before;
      RelativeLayout rlProgressBefore = rootView.findViewById(id);
      if (rlProgressBefore == null) {
        break missingId;
      }

      // The R.id constants are generated from the layout resources, so renaming any of these ids
      // in the layout makes this code fail to compile rather than fail at run time.
      id = R.id.tv_family_progeress2;
      TextView tvFamilyProgeress2 = rootView.findViewById(id);
      if (tvFamilyProgeress2 == null) {
        break missingId;
      }

      id = R.id.tv_family_progeress3;
      TextView tvFamilyProgeress3 = rootView.findViewById(id);
      if (tvFamilyProgeress3 == null) {
        break missingId;
      }

      id = R.id.tv_family_progeress4;
      TextView tvFamilyProgeress4 = rootView.findViewById(id);
      if (tvFamilyProgeress4 == null) {
        break missingId;
      }

      id = R.id.tv_progress2;
      TextView tvProgress2 = rootView.findViewById(id);
      if (tvProgress2 == null) {
        break missingId;
      }

      id = R.id.tv_progress3;
      TextView tvProgress3 = rootView.findViewById(id);
      if (tvProgress3 == null) {
        break missingId;
      }

      id = R.id.tv_progress4;
      TextView tvProgress4 = rootView.findViewById(id);
      if (tvProgress4 == null) {
        break missingId;
      }

      // Reaching the constructor means all eight lookups returned views, which is why every field
      // can carry @NonNull.
      return new FragmentFamilyProgressBinding((LinearLayout) rootView, rlProgressAfter,
          rlProgressBefore, tvFamilyProgeress2, tvFamilyProgeress3, tvFamilyProgeress4, tvProgress2,
          tvProgress3, tvProgress4);
    }
    // getResourceName gives the full package:type/entry name of whichever id failed, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
