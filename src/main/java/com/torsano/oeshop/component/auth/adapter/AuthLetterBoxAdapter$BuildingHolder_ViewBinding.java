/*
 * Binds the building-name TextView of an AuthLetterBoxAdapter.BuildingHolder from its row view and
 * clears it in unbind. A missing or wrongly typed view makes the lookup throw. Calling unbind a
 * second time throws IllegalStateException, because target is already null.
 */
package com.torsano.oeshop.component.auth.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class AuthLetterBoxAdapter$BuildingHolder_ViewBinding implements Unbinder {
    private AuthLetterBoxAdapter.BuildingHolder target;

    public AuthLetterBoxAdapter$BuildingHolder_ViewBinding(AuthLetterBoxAdapter.BuildingHolder target, View source) {
        this.target = target;

        target.mTvBuilding = Utils.findRequiredViewAsType(source, R.id.tv_letter_box_building, "field 'mTvBuilding'", TextView.class);
    }

    @Override
    public void unbind() {
        AuthLetterBoxAdapter.BuildingHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBuilding = null;
    }
}
