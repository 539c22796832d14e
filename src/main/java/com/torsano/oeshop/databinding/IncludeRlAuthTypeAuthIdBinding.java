/*
 * Binds the include_rl_auth_type_auth_id layout, whose RelativeLayout root holds one looked-up
 * EditText; bind returns a binding only if that EditText is found and otherwise throws a
 * NullPointerException naming its ID.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class IncludeRlAuthTypeAuthIdBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final EditText etAuthId;

  public final RelativeLayout rlAuthVerify;

  private IncludeRlAuthTypeAuthIdBinding(RelativeLayout rootView, EditText etAuthId,
      RelativeLayout rlAuthVerify) {
    this.rootView = rootView;
    this.etAuthId = etAuthId;
    this.rlAuthVerify = rlAuthVerify;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static IncludeRlAuthTypeAuthIdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeRlAuthTypeAuthIdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_rl_auth_type_auth_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeRlAuthTypeAuthIdBinding bind(View rootView) {
    int id;
    // The labeled block is left by break when the lookup fails, leaving id set for the message
    // built after it; on success the return exits first.
    missingId: {
      EditText etAuthId = rootView.findViewById(R.id.et_auth_id);
      if (etAuthId == null) {
        id = R.id.et_auth_id;
        break missingId;
      }
      // Not looked up: the field is the root view itself, so rlAuthVerify and getRoot return the
      // same object and this step can never fail.
      RelativeLayout rlAuthVerify = (RelativeLayout) rootView;

      return new IncludeRlAuthTypeAuthIdBinding((RelativeLayout) rootView, etAuthId, rlAuthVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
