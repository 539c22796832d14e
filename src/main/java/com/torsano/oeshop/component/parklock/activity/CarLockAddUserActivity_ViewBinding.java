/*
 * Connects the views and click handlers of CarLockAddUserActivity from a root view and clears them
 * again on unbind. The constructor finds each required view by id, stores it in the activity's
 * fields, and routes clicks on the confirm and invite views to the activity's onClick. unbind
 * nulls those fields and detaches both listeners, and may run only once.
 */
package com.torsano.oeshop.component.parklock.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ClearEditText;

public class CarLockAddUserActivity_ViewBinding implements Unbinder {
  private CarLockAddUserActivity target;

  /**
   * Kept so unbind can detach the click listeners after the activity's fields are nulled.
   */
  private View addUserSureView;
  private View inviteUserView;

  public CarLockAddUserActivity_ViewBinding(final CarLockAddUserActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, if the layout lacks the id.
    target.mCeCarLockUsernum = Utils.findRequiredViewAsType(source, R.id.ce_car_lock_usernum, "field 'mCeCarLockUsernum'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_carlock_add_user_sure, "field 'mTvCarlockAddUserSure' and method 'onClick'");
    target.mTvCarlockAddUserSure = Utils.castView(view, R.id.tv_carlock_add_user_sure, "field 'mTvCarlockAddUserSure'", TextView.class);
    addUserSureView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one is
    // handled, on top of the activity's submitting flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carlock_invite_user, "field 'mTvCarlockInviteUser' and method 'onClick'");
    target.mTvCarlockInviteUser = Utils.castView(view, R.id.tv_carlock_invite_user, "field 'mTvCarlockInviteUser'", TextView.class);
    inviteUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlCarlockIsnotOneuser = Utils.findRequiredViewAsType(source, R.id.ll_carlock_isnot_oneuser, "field 'mLlCarlockIsnotOneuser'", LinearLayout.class);
    target.mTvCarlockIsOneuser = Utils.findRequiredViewAsType(source, R.id.tv_carlock_is_oneuser, "field 'mTvCarlockIsOneuser'", TextView.class);
  }

  @Override
  public void unbind() {
    CarLockAddUserActivity target = this.target;
    // Nulling target on the first call makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCeCarLockUsernum = null;
    target.mTvCarlockAddUserSure = null;
    target.mTvCarlockInviteUser = null;
    target.mLlCarlockIsnotOneuser = null;
    target.mTvCarlockIsOneuser = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    addUserSureView.setOnClickListener(null);
    addUserSureView = null;
    inviteUserView.setOnClickListener(null);
    inviteUserView = null;
  }
}
