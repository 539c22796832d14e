package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * The type List item visitor registration binding.
 */
public final class ListItemVisitorRegistrationBinding implements ViewBinding {
  /**
   * Set once by the constructor and never null, because bind throws before construction if any
   * required view is absent.
   */
  @NonNull
  /**
   * The Root view.
   */
  private final CardView rootView;

  @NonNull
  /**
   * The Line.
   */
  public final View line;

  @NonNull
  /**
   * The Line 2.
   */
  public final View line2;

  @NonNull
  /**
   * The Start time tip.
   */
  public final TextView startTimeTip;

  @NonNull
  /**
   * The Stop time tip.
   */
  public final TextView stopTimeTip;

  @NonNull
  /**
   * The Tv delete.
   */
  public final TextView tvDelete;

  @NonNull
  /**
   * The Tv edit.
   */
  public final TextView tvEdit;

  @NonNull
  /**
   * The Tv name.
   */
  public final TextView tvName;

  @NonNull
  /**
   * The Tv registration status.
   */
  public final TextView tvRegistrationStatus;

  @NonNull
  /**
   * The Tv start time.
   */
  public final TextView tvStartTime;

  @NonNull
  /**
   * The Tv stop time.
   */
  public final TextView tvStopTime;

  private ListItemVisitorRegistrationBinding(@NonNull CardView rootView, @NonNull View line,
      @NonNull View line2, @NonNull TextView startTimeTip, @NonNull TextView stopTimeTip,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvName,
      @NonNull TextView tvRegistrationStatus, @NonNull TextView tvStartTime,
      @NonNull TextView tvStopTime) {
    this.rootView = rootView;
    this.line = line;
    this.line2 = line2;
    this.startTimeTip = startTimeTip;
    this.stopTimeTip = stopTimeTip;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvRegistrationStatus = tvRegistrationStatus;
    this.tvStartTime = tvStartTime;
    this.tvStopTime = tvStopTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  /**
   * Inflate list item visitor registration binding.
   *
   * @param inflater the inflater
   * @return the list item visitor registration binding
   */
  public static ListItemVisitorRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML get no parent to size
    // against; use the three-argument form with the list container when those sizes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  /**
   * Inflate list item visitor registration binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the list item visitor registration binding
   */
  public static ListItemVisitorRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here so the inflated item itself, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.list_item_visitor_registration, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  /**
   * Bind list item visitor registration binding.
   *
   * @param rootView the root view
   * @return the list item visitor registration binding
   */
  public static ListItemVisitorRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.line;
      // findViewById searches the root and all its descendants. If an id is used twice, the first
      // match in traversal order is bound.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.start_time_tip;
      // The assignment casts to TextView, so a view with this id of another type throws
      // ClassCastException instead of breaking out.
      TextView startTimeTip = rootView.findViewById(id);
      if (startTimeTip == null) {
        break missingId;
      }

      id = R.id.stop_time_tip;
      TextView stopTimeTip = rootView.findViewById(id);
      if (stopTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_registration_status;
      TextView tvRegistrationStatus = rootView.findViewById(id);
      if (tvRegistrationStatus == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_stop_time;
      TextView tvStopTime = rootView.findViewById(id);
      if (tvStopTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the layout's top element to
      // be a CardView; any other type throws ClassCastException here.
      return new ListItemVisitorRegistrationBinding((CardView) rootView, line, line2, startTimeTip,
          stopTimeTip, tvDelete, tvEdit, tvName, tvRegistrationStatus, tvStartTime, tvStopTime);
    }
    // id still holds the id whose lookup returned null, so the message names one view even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
