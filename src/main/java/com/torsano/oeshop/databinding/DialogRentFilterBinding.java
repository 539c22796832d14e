/*
 * Binds the dialog_rent_filter layout to typed fields: a grid and a list, two linear layouts, a
 * relative layout and three text views under a LinearLayout root. Either inflate overload creates
 * the view tree and passes it to bind. bind looks up all eight ids in order, and the first absent
 * id ends binding with a NullPointerException naming it. Only when all lookups succeed does the
 * private constructor store the root and children in final fields.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class DialogRentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvFilter;

  /**
   * Named after its id listview, matching the lookup in bind.
   */
  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout llSingleFilter;

  @NonNull
  public final RelativeLayout rlMultiFilter;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvYuan;

  private DialogRentFilterBinding(@NonNull LinearLayout rootView, @NonNull GridView gvFilter,
      @NonNull ListView listview, @NonNull LinearLayout llOperate,
      @NonNull LinearLayout llSingleFilter, @NonNull RelativeLayout rlMultiFilter,
      @NonNull TextView tvReset, @NonNull TextView tvSure, @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.gvFilter = gvFilter;
    this.listview = listview;
    this.llOperate = llOperate;
    this.llSingleFilter = llSingleFilter;
    this.rlMultiFilter = rlMultiFilter;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the tree out of the parent during inflation; the parent is still used to build
    // LayoutParams for the root element.
    View root = inflater.inflate(R.layout.dialog_rent_filter, parent, false);
    // A null parent here with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRentFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // Checks run gv_filter, listview, ll_operate, ll_single_filter, rl_multi_filter, tv_reset,
    // tv_sure, tv_yuan; with both listview and tv_yuan absent, the message reports listview.
    missingId: {
      id = R.id.gv_filter;
      GridView gvFilter = rootView.findViewById(id);
      if (gvFilter == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayout llOperate = rootView.findViewById(id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.ll_single_filter;
      LinearLayout llSingleFilter = rootView.findViewById(id);
      if (llSingleFilter == null) {
        break missingId;
      }

      id = R.id.rl_multi_filter;
      RelativeLayout rlMultiFilter = rootView.findViewById(id);
      if (rlMultiFilter == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = rootView.findViewById(id);
      if (tvYuan == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException for any other root class.
      return new DialogRentFilterBinding((LinearLayout) rootView, gvFilter, listview, llOperate,
          llSingleFilter, rlMultiFilter, tvReset, tvSure, tvYuan);
    }
    // Resolves the name of the id left set by the break, so the message points at the exact view
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
