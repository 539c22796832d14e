/*
 * Wraps the activity_select_province layout: a LinearLayout root that holds one required ListView.
 * Callers either inflate the layout through inflate, which then calls bind, or pass a root that is
 * already inflated straight to bind. Either way, bind confirms the child exists before it builds a
 * binding, so every field of a returned binding is non-null.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivitySelectProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvChooseProvidence;

  private ActivitySelectProvinceBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvChooseProvidence) {
    this.rootView = rootView;
    this.lvChooseProvidence = lvChooseProvidence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectProvinceBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block means a lookup failed, and id still holds the ID being looked up,
    // so the exception names the missing view.
    missingId: {
      id = R.id.lvChooseProvidence;
      ListView lvChooseProvidence = (ListView) rootView.findViewById(id);
      if (lvChooseProvidence == null) {
        break missingId;
      }

      return new ActivitySelectProvinceBinding((LinearLayout) rootView, lvChooseProvidence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
