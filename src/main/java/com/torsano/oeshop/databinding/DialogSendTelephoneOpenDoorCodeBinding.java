/*
 * Binds the views of the dialog_send_telephone_open_door_code layout to typed fields. inflate
 * builds the view tree and hands its root to bind, which looks up eight children by id and passes
 * them with the root to the private constructor. Because the constructor is private, a binding
 * comes only from inflate or bind, so each public field is set once to a view found under the
 * root. bind throws NullPointerException naming the first id it cannot find, and throws
 * ClassCastException if the root is not a ConstraintLayout.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class DialogSendTelephoneOpenDoorCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCodeInput;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHorizontalLine;

  @NonNull
  public final View viewVerticalLine;

  private DialogSendTelephoneOpenDoorCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCodeInput, @NonNull TextView tvCode, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvSendCode, @NonNull TextView tvTitle,
      @NonNull View viewHorizontalLine, @NonNull View viewVerticalLine) {
    this.rootView = rootView;
    this.etCodeInput = etCodeInput;
    this.tvCode = tvCode;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvSendCode = tvSendCode;
    this.tvTitle = tvTitle;
    this.viewHorizontalLine = viewHorizontalLine;
    this.viewVerticalLine = viewVerticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendTelephoneOpenDoorCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent to build LayoutParams from the root's layout
    // attributes; the caller supplies them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendTelephoneOpenDoorCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attaching, so the inflated root is returned
    // rather than the parent; a given parent only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.dialog_send_telephone_open_door_code, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendTelephoneOpenDoorCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A break out of this block skips the return and leaves id holding the lookup that failed,
    // which the code after the block turns into a name. Lookups run in field order, so if tv_code
    // and tv_title are both absent, tv_code is the one reported.
    missingId: {
      id = R.id.et_code_input;
      EditText etCodeInput = rootView.findViewById(id);
      if (etCodeInput == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line;
      View viewHorizontalLine = rootView.findViewById(id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      id = R.id.view_vertical_line;
      View viewVerticalLine = rootView.findViewById(id);
      if (viewVerticalLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if every
      // child was found.
      return new DialogSendTelephoneOpenDoorCodeBinding((ConstraintLayout) rootView, etCodeInput,
          tvCode, tvLeft, tvRight, tvSendCode, tvTitle, viewHorizontalLine, viewVerticalLine);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
