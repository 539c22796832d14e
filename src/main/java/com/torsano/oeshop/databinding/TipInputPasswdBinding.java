/*
 * Holds typed references to the views of the tip_input_passwd layout so callers reach them without
 * their own lookups. Either inflate overload builds the view tree and passes its root to bind,
 * which finds each required child by id and throws if one is absent. bind can also be called on a
 * tree inflated elsewhere. The constructor is private and called only from bind, so every instance
 * holds non-null references fixed at creation.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class TipInputPasswdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final EditText editPasswd;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout tipLayout;

  @NonNull
  public final RelativeLayout tipShow;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vLine;

  private TipInputPasswdBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout cancelLayout, @NonNull TextView confirm,
      @NonNull LinearLayout confirmLayout, @NonNull EditText editPasswd,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout tipLayout, @NonNull RelativeLayout tipShow, @NonNull TextView title,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelLayout = cancelLayout;
    this.confirm = confirm;
    this.confirmLayout = confirmLayout;
    this.editPasswd = editPasswd;
    this.layoutBottom = layoutBottom;
    this.llTop = llTop;
    this.tipLayout = tipLayout;
    this.tipShow = tipShow;
    this.title = title;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipInputPasswdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipInputPasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, LayoutInflater returns the inflated root rather than parent, and
    // that root is what bind needs. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.tip_input_passwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipInputPasswdBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if cancel and
      // cancelLayout exist but confirm does not, id still holds R.id.confirm at the break, so the
      // error names confirm and later views go unchecked.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelLayout;
      LinearLayout cancelLayout = rootView.findViewById(id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      LinearLayout confirmLayout = rootView.findViewById(id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.editPasswd;
      EditText editPasswd = rootView.findViewById(id);
      if (editPasswd == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // No lookup and no change to id here: a root that is not a RelativeLayout throws
      // ClassCastException at this cast instead of reaching the missing-view error.
      RelativeLayout tipLayout = (RelativeLayout) rootView;

      id = R.id.tipShow;
      RelativeLayout tipShow = rootView.findViewById(id);
      if (tipShow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new TipInputPasswdBinding((RelativeLayout) rootView, cancel, cancelLayout, confirm,
          confirmLayout, editPasswd, layoutBottom, llTop, tipLayout, tipShow, title, vLine);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
