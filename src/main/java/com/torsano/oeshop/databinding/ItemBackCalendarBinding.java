/*
 * Holds the views of the item_back_calendar layout, whose root RelativeLayout also serves as the
 * itemBg field. inflate reads the layout and hands the root to bind. bind takes itemBg from the
 * root by cast, then looks up the item_bottom_line, item_date, item_right_line, item_selected and
 * item_week views by ID. The instance is built only when all five are found.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemBackCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both fields.
   */
  @NonNull
  public final RelativeLayout itemBg;

  /**
   * Plain View fields accept any view type, so bind's assignment cannot fail on type for these.
   */
  @NonNull
  public final View itemBottomLine;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final View itemRightLine;

  @NonNull
  public final View itemSelected;

  @NonNull
  public final TextView itemWeek;

  private ItemBackCalendarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemBg,
      @NonNull View itemBottomLine, @NonNull TextView itemDate, @NonNull View itemRightLine,
      @NonNull View itemSelected, @NonNull TextView itemWeek) {
    this.rootView = rootView;
    this.itemBg = itemBg;
    this.itemBottomLine = itemBottomLine;
    this.itemDate = itemDate;
    this.itemRightLine = itemRightLine;
    this.itemSelected = itemSelected;
    this.itemWeek = itemWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RelativeLayout root itself, which bind casts. addView
    // attaches it afterwards and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_back_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemBg comes from the root itself, so it needs no lookup and cannot trigger the missing-ID
      // path. A root that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout itemBg = (RelativeLayout) rootView;

      id = R.id.item_bottom_line;
      View itemBottomLine = rootView.findViewById(id);
      if (itemBottomLine == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = rootView.findViewById(id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_right_line;
      View itemRightLine = rootView.findViewById(id);
      if (itemRightLine == null) {
        break missingId;
      }

      id = R.id.item_selected;
      View itemSelected = rootView.findViewById(id);
      if (itemSelected == null) {
        break missingId;
      }

      id = R.id.item_week;
      TextView itemWeek = rootView.findViewById(id);
      if (itemWeek == null) {
        break missingId;
      }

      return new ItemBackCalendarBinding((RelativeLayout) rootView, itemBg, itemBottomLine,
          itemDate, itemRightLine, itemSelected, itemWeek);
    }
    // id holds the first of the five looked-up IDs that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
