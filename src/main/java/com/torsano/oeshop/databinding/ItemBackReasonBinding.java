/*
 * Binds the item_back_reason layout, a LinearLayout holding one CheckedTextView, to typed fields.
 * Both inflate overloads end in bind. bind looks the child up by id once and keeps the reference,
 * so callers reach it without repeated searches. getRoot returns the LinearLayout for insertion
 * into a list or parent.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * A ViewBinding for item_back_reason.xml.
 */
public final class ItemBackReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView textItemBackReason;

  private ItemBackReasonBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView textItemBackReason) {
    this.rootView = rootView;
    this.textItemBackReason = textItemBackReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attach set to false, so it only supplies layout params for the root.
   * Attaching happens through addView when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemBackReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_back_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackReasonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.text_item_back_reason;
      // findViewById also matches the root itself, so an id placed on the LinearLayout would be
      // found here and then fail the CheckedTextView cast.
      CheckedTextView textItemBackReason = rootView.findViewById(id);
      if (textItemBackReason == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new ItemBackReasonBinding((LinearLayout) rootView, textItemBackReason);
    }
    // Turns the numeric id into its resource name, so the message names the view instead of an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
