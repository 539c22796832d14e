/*
 * Binds the room TextView and the tappable room frame of an AuthLetterBoxAdapter.RoomListHolder,
 * and clears both in unbind. A second unbind throws IllegalStateException, because target is
 * already null.
 */
package com.torsano.oeshop.component.auth.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class AuthLetterBoxAdapter$RoomListHolder_ViewBinding implements Unbinder {
    private AuthLetterBoxAdapter.RoomListHolder target;

    public AuthLetterBoxAdapter$RoomListHolder_ViewBinding(AuthLetterBoxAdapter.RoomListHolder target, View source) {
        this.target = target;

        target.mTvRoom = Utils.findRequiredViewAsType(source, R.id.tv_letter_box_room, "field 'mTvRoom'", TextView.class);
        // The frame field is a plain View, so it is looked up without a type check; only its
        // presence is required.
        target.mFlLetterBoxRoom = Utils.findRequiredView(source, R.id.fl_letter_box_room, "field 'mFlLetterBoxRoom'");
    }

    @Override
    public void unbind() {
        AuthLetterBoxAdapter.RoomListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRoom = null;
        target.mFlLetterBoxRoom = null;
    }
}
