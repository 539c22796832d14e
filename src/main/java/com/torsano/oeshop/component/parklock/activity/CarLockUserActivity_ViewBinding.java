/*
 * Connects CarLockUserActivity to its layout: the constructor finds lv_carlock_user under the
 * given view as a SlideUserListView and stores it in the activity, and unbind clears it.
 */
package com.torsano.oeshop.component.parklock.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class CarLockUserActivity_ViewBinding implements Unbinder {
    private CarLockUserActivity target;

    public CarLockUserActivity_ViewBinding(CarLockUserActivity target, View source) {
        this.target = target;

        target.mLvCarlockUser = Utils.findRequiredViewAsType(source, R.id.lv_carlock_user, "field 'mLvCarlockUser'", SlideUserListView.class);
    }

    @Override
    public void unbind() {
        CarLockUserActivity target = this.target;
        // Unbind works only once, because target is nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvCarlockUser = null;
    }
}
