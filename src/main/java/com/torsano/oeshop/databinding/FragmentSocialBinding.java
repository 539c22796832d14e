/*
 * Binds the fragment_social layout: a RelativeLayout root holding one WebView that bind finds by
 * id. The inflate overloads build the tree and pass its root to bind, which returns a binding with
 * both views or throws a NullPointerException naming the absent id.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * Every instance comes from bind, so wbSocialFrg and the root are set and non-null.
 */
public final class FragmentSocialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView wbSocialFrg;

  private FragmentSocialBinding(@NonNull RelativeLayout rootView, @NonNull WebView wbSocialFrg) {
    this.rootView = rootView;
    this.wbSocialFrg = wbSocialFrg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the RelativeLayout root rather than the parent that
    // bind would otherwise receive.
    View root = inflater.inflate(R.layout.fragment_social, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialBinding bind(@NonNull View rootView) {
    // Resolves each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.wb_social_frg;
      WebView wbSocialFrg = rootView.findViewById(id);
      if (wbSocialFrg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after the WebView is found; another root type throws
      // ClassCastException.
      return new FragmentSocialBinding((RelativeLayout) rootView, wbSocialFrg);
    }
    // With a single lookup, the reported name is always that of wb_social_frg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
