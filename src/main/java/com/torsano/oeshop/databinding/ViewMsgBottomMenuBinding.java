/*
 * Gives typed access to the view_msg_bottom_menu layout: a check box, an all-select row and two
 * TextViews for deleting and marking read. inflate builds the tree and delegates to bind, which
 * finds four children by id, stops at the first one missing and throws with its resource name.
 * lytBottomMenu is not looked up but is the root itself, so it and getRoot return the same
 * LinearLayout.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewMsgBottomMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbMsgCenterCheck;

    /**
     * Same object as rootView; bind fills it from the root rather than from an id lookup.
     */
    @NonNull
    public final LinearLayout lytBottomMenu;

    @NonNull
    public final LinearLayout lytMsgCenterAllSelect;

    @NonNull
    public final TextView tvMsgCenterDel;

    @NonNull
    public final TextView tvMsgCenterMarkRead;

    private ViewMsgBottomMenuBinding(@NonNull LinearLayout rootView,
                                     @NonNull CheckBox cbMsgCenterCheck, @NonNull LinearLayout lytBottomMenu,
                                     @NonNull LinearLayout lytMsgCenterAllSelect,
                                     @NonNull TextView tvMsgCenterDel,
                                     @NonNull TextView tvMsgCenterMarkRead) {
        this.rootView = rootView;
        this.cbMsgCenterCheck = cbMsgCenterCheck;
        this.lytBottomMenu = lytBottomMenu;
        this.lytMsgCenterAllSelect = lytMsgCenterAllSelect;
        this.tvMsgCenterDel = tvMsgCenterDel;
        this.tvMsgCenterMarkRead = tvMsgCenterMarkRead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMsgBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, leaving the root detached and without layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMsgBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets it supply layout params; the
        // separate addView attaches only on request, so passing true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_msg_bottom_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMsgBottomMenuBinding bind(@NonNull View rootView) {
        // Leaving the block early reports the id of the first missing view.
        int id;
        missingId:
        {
            // The order of lookups decides which id the error names when more than one view is
            // absent: check box, then all-select row, delete, mark read.
            id = R.id.cb_msg_center_check;
            CheckBox cbMsgCenterCheck = (CheckBox) rootView.findViewById(id);
            if (cbMsgCenterCheck == null) {
                break missingId;
            }

            // No lookup and no null check here: the root is cast directly, so a root that is not a
            // LinearLayout fails with ClassCastException rather than the missing-view message.
            LinearLayout lytBottomMenu = (LinearLayout) rootView;

            id = R.id.lyt_msg_center_all_select;
            LinearLayout lytMsgCenterAllSelect = (LinearLayout) rootView.findViewById(id);
            if (lytMsgCenterAllSelect == null) {
                break missingId;
            }

            id = R.id.tv_msg_center_del;
            TextView tvMsgCenterDel = (TextView) rootView.findViewById(id);
            if (tvMsgCenterDel == null) {
                break missingId;
            }

            id = R.id.tv_msg_center_mark_read;
            TextView tvMsgCenterMarkRead = (TextView) rootView.findViewById(id);
            if (tvMsgCenterMarkRead == null) {
                break missingId;
            }

            // Casting rootView again yields the same object already stored in lytBottomMenu.
            return new ViewMsgBottomMenuBinding((LinearLayout) rootView, cbMsgCenterCheck, lytBottomMenu,
                lytMsgCenterAllSelect, tvMsgCenterDel, tvMsgCenterMarkRead);
        }
        // Builds a readable message, for example "com.torsano.oeshop:id/tv_msg_center_del".
        String missingId = rootView.getResources().getResourceName(id);
        // The root cast sets no id, so id still holds the value from whichever lookup returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
