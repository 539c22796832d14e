/*
 * Gives typed access to the layout item_one_cry_setting_page_hint, a FrameLayout root holding one
 * required TextView. Both inflate overloads end in bind, which either returns a holder with every
 * field set or throws a NullPointerException naming the missing id.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemOneCrySettingPageHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOneCrySettingPageHint;

  private ItemOneCrySettingPageHintBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvOneCrySettingPageHint) {
    this.rootView = rootView;
    this.tvOneCrySettingPageHint = tvOneCrySettingPageHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneCrySettingPageHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneCrySettingPageHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater build the root's layout params
    // from parent, while attaching stays a separate step. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_one_cry_setting_page_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneCrySettingPageHintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this labeled block leaves id holding the id that was just looked up, so the
    // message below names the view that was absent.
    missingId: {
      id = R.id.tv_one_cry_setting_page_hint;
      TextView tvOneCrySettingPageHint = rootView.findViewById(id);
      if (tvOneCrySettingPageHint == null) {
        break missingId;
      }

      return new ItemOneCrySettingPageHintBinding((FrameLayout) rootView, tvOneCrySettingPageHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
