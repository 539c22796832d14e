/*
 * Binds item_bind_house_btn, a LinearLayout holding two TextViews, btnAdd and btnNext, to typed
 * fields. Callers either inflate a new tree or bind an existing one; both paths go through bind.
 * bind finds btn_add and then btn_next. It throws with the first id it cannot find, so the fields
 * are set only when both views exist.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * A ViewBinding for item_bind_house_btn.xml.
 */
public final class ItemBindHouseBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnNext;

  private ItemBindHouseBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnNext) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes are not resolved against any container.
   */
  @NonNull
  public static ItemBindHouseBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates using parent only for layout params, then adds the root to parent when attachToParent
   * is true. That case requires a non-null parent.
   */
  @NonNull
  public static ItemBindHouseBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bind_house_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindHouseBtnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      // Reached only if btn_add was found. A missing btn_next leaves id as R.id.btn_next for the
      // exception message.
      id = R.id.btn_next;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // Both lookups have passed by here. The root cast requires a LinearLayout.
      return new ItemBindHouseBtnBinding((LinearLayout) rootView, btnAdd, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
