/*
 * Binds the add-account screen's views by id into PolicAddAccountActivity fields and sends taps on
 * three rows to the activity's onViewClicked. The constructor needs a source that already holds
 * the inflated layout, because each findRequired lookup throws if an id is missing or has the
 * wrong view type. unbind reverses the work: it nulls the seven view fields on the target and
 * detaches the three click listeners, and it can succeed only once per binding.
 */
package com.torsano.oeshop.component.auth.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class PolicAddAccountActivity_ViewBinding implements Unbinder {
  private PolicAddAccountActivity target;

  /**
   * Kept so unbind can still reach this view to remove its listener after the target's mRlValidity
   * field is nulled.
   */
  private View viewRlValidity;

  /**
   * ll_role has no field on the target, so this reference is the only handle for detaching its
   * listener later.
   */
  private View viewLlRole;

  private View viewRlReleation;

  public PolicAddAccountActivity_ViewBinding(final PolicAddAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPersonName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'mEtPersonName'", EditText.class);
    target.mEtMobilePhone = Utils.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'mEtMobilePhone'", EditText.class);
    target.mTvAuthRole = Utils.findRequiredViewAsType(source, R.id.tv_auth_role, "field 'mTvAuthRole'", TextView.class);
    target.mTvReleation = Utils.findRequiredViewAsType(source, R.id.tv_releation, "field 'mTvReleation'", TextView.class);
    // One lookup serves two purposes: the view is cast into mRlValidity and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_validity, "field 'mRlValidity' and method 'onViewClicked'");
    target.mRlValidity = Utils.castView(view, R.id.rl_validity, "field 'mRlValidity'", RelativeLayout.class);
    viewRlValidity = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTimeValidity = Utils.findRequiredViewAsType(source, R.id.tv_time_validity, "field 'mTvTimeValidity'", TextView.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.save_confirm, "field 'mSave'", Button.class);
    // All three listeners share onViewClicked, which receives the clicked view and so can branch
    // on its id.
    view = Utils.findRequiredView(source, R.id.ll_role, "method 'onViewClicked'");
    viewLlRole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_releation, "method 'onViewClicked'");
    viewRlReleation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PolicAddAccountActivity target = this.target;
    // A second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPersonName = null;
    target.mEtMobilePhone = null;
    target.mTvAuthRole = null;
    target.mTvReleation = null;
    target.mRlValidity = null;
    target.mTvTimeValidity = null;
    target.mSave = null;

    // The three listener views are released here, after the target's fields are cleared.
    viewRlValidity.setOnClickListener(null);
    viewRlValidity = null;
    viewLlRole.setOnClickListener(null);
    viewLlRole = null;
    viewRlReleation.setOnClickListener(null);
    viewRlReleation = null;
  }
}
