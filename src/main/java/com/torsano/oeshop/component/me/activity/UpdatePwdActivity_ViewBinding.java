/*
 * Binds the password screen's views. The constructor looks up the three EditTexts and the confirm
 * button in source, stores them in the activity's fields, and routes button clicks to
 * activity.onClick through a debouncing listener. unbind clears those fields, removes the listener
 * and allows only one call.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity activity;

  private View updateConfirmView;

  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.mEtOldpwd = Utils.findRequiredViewAsType(source, R.id.etOldpwd, "field 'mEtOldpwd'", 
        EditText.class);
    activity.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'mEtNewPwd'", 
        EditText.class);
    activity.mEtReNewPwd = Utils.findRequiredViewAsType(source, R.id.etReNewPwd, "field 'mEtReNewPwd'", 
        EditText.class);
    // A single lookup serves both the button field and the click listener; it is kept so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.update_confirm, "field 'mButton' and method 'onClick'");
    activity.mButton = Utils.castView(view, R.id.update_confirm, "field 'mButton'", Button.class);
    updateConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePwdActivity target = activity;
    // The activity reference is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mEtOldpwd = null;
    target.mEtNewPwd = null;
    target.mEtReNewPwd = null;
    target.mButton = null;

    // Removing the listener stops further clicks from reaching onClick after unbind.
    updateConfirmView.setOnClickListener(null);
    updateConfirmView = null;
  }
}
