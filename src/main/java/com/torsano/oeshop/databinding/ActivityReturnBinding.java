/*
 * Binds the activity_return layout to five required children: a button, a nested RelativeLayout,
 * an EditText, a ListView and a TextView, under a RelativeLayout root. Both inflate overloads lead
 * into bind, which finds each child by id in order. bind returns an instance only when all five
 * exist; otherwise it throws a NullPointerException naming the first id it could not find. Fields
 * are final and public, so callers read views directly after binding.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityReturnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final RelativeLayout containerEditOther;

  @NonNull
  public final EditText editDetailReason;

  @NonNull
  public final ListView listReturnReason;

  @NonNull
  public final TextView tvCount;

  /**
   * Private so that every instance comes through bind with all five views already checked for
   * presence.
   */
  private ActivityReturnBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonBack,
      @NonNull RelativeLayout containerEditOther, @NonNull EditText editDetailReason,
      @NonNull ListView listReturnReason, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.containerEditOther = containerEditOther;
    this.editDetailReason = editDetailReason;
    this.listReturnReason = listReturnReason;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, or addView throws. Attaching after
    // inflating keeps root pointing at the layout's own top view for bind.
    View root = inflater.inflate(R.layout.activity_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If button_back and tv_count were both absent, only button_back would be reported, because
    // the first failed lookup leaves the block.
    missingId: {
      Button buttonBack = rootView.findViewById(R.id.button_back);
      if (buttonBack == null) {
        id = R.id.button_back;
        break missingId;
      }
      RelativeLayout containerEditOther = rootView.findViewById(R.id.container_edit_other);
      if (containerEditOther == null) {
        id = R.id.container_edit_other;
        break missingId;
      }
      EditText editDetailReason = rootView.findViewById(R.id.edit_detail_reason);
      if (editDetailReason == null) {
        id = R.id.edit_detail_reason;
        break missingId;
      }
      ListView listReturnReason = rootView.findViewById(R.id.list_return_reason);
      if (listReturnReason == null) {
        id = R.id.list_return_reason;
        break missingId;
      }
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        id = R.id.tv_count;
        break missingId;
      }
      // Succeeds only when the layout's top element is a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityReturnBinding((RelativeLayout) rootView, buttonBack, containerEditOther,
          editDetailReason, listReturnReason, tvCount);
    }
    // Translates the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
