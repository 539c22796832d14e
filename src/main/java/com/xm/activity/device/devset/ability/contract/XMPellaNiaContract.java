/*
 * Ability contract: the presenter refreshes the abilities and serves them by index, and the view
 * hears whether the update succeeded.
 */
package com.xm.activity.device.devset.ability.contract;

import android.app.Activity;

import app.account.bean.AbilityItem;

public interface XMPellaNiaContract {
    interface IXMPellaNiaView {
        void onUpdatePellaNiaResult(boolean isSuccess);

        Activity getActivity();
    }

    interface IXMPellaNiaPresenter {
        int getAbilityCount();

        AbilityItem getAbilityEnable(int index);

        void updatePellaNia();
    }
}
