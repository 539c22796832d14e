/*
 * Binds the activity's mLvChooseProvidence ListView from the source view and releases it on
 * unbind. A second unbind throws IllegalStateException because the target is already null.
 */
package com.torsano.oeshop.component.car.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class SelectProvinceActivity_ViewBinding implements Unbinder {
    private SelectProvinceActivity target;

    public SelectProvinceActivity_ViewBinding(SelectProvinceActivity target, View source) {
        this.target = target;

        target.mLvChooseProvidence = Utils.findRequiredViewAsType(source, R.id.lvChooseProvidence, "field 'mLvChooseProvidence'", ListView.class);
    }

    @Override
    public void unbind() {
        SelectProvinceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the field and then the target means the binding no longer holds the activity or
        // its list view.
        target.mLvChooseProvidence = null;

        this.target = null;
    }
}
