/*
 * Wraps the activity_light_door_final layout, whose root is a ScrollView, in an object that holds
 * typed references to fourteen of its views, so callers need no lookups of their own. A caller
 * gets an instance either from inflate, which builds the view tree from the layout resource and
 * passes it to bind, or from bind directly with a tree inflated elsewhere. bind resolves each view
 * once and fails fast with a NullPointerException naming the first id it cannot find. As a result,
 * every field of a constructed binding is non-null.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.wheelview.LightScreenTextView;

/**
 * Instances never change after construction: every field is final and set only by the private
 * constructor, which only bind calls, and only once all lookups have succeeded.
 */
public final class ActivityLightDoorFinalBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns. llContent refers to this same
     * object.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView bottomTitle1;

    @NonNull
    public final TextView bottomTitle2;

    @NonNull
    public final RelativeLayout centerButton;

    @NonNull
    public final TextView circleStatus;

    @NonNull
    public final ImageView leftBack;

    /**
     * Not found by id: bind assigns the root itself here, so llContent and getRoot() return the
     * same ScrollView.
     */
    @NonNull
    public final ScrollView llContent;

    @NonNull
    public final TextView lookOut;

    @NonNull
    public final TextView rightClose;

    @NonNull
    public final TextView titleTip;

    @NonNull
    public final RelativeLayout topContainer;

    @NonNull
    public final LightScreenTextView tvAuto;

    @NonNull
    public final TextView tvLightDoor;

    @NonNull
    public final LightScreenTextView tvNotify;

    @NonNull
    public final TextView tvOtherHint;

    /**
     * Only stores references. All null checks happen in bind before this runs.
     */
    private ActivityLightDoorFinalBinding(@NonNull ScrollView rootView, @NonNull TextView bottomTitle1,
            @NonNull TextView bottomTitle2, @NonNull RelativeLayout centerButton,
            @NonNull TextView circleStatus, @NonNull ImageView leftBack, @NonNull ScrollView llContent,
            @NonNull TextView lookOut, @NonNull TextView rightClose, @NonNull TextView titleTip,
            @NonNull RelativeLayout topContainer, @NonNull LightScreenTextView tvAuto,
            @NonNull TextView tvLightDoor, @NonNull LightScreenTextView tvNotify,
            @NonNull TextView tvOtherHint) {
        this.rootView = rootView;
        this.bottomTitle1 = bottomTitle1;
        this.bottomTitle2 = bottomTitle2;
        this.centerButton = centerButton;
        this.circleStatus = circleStatus;
        this.leftBack = leftBack;
        this.llContent = llContent;
        this.lookOut = lookOut;
        this.rightClose = rightClose;
        this.titleTip = titleTip;
        this.topContainer = topContainer;
        this.tvAuto = tvAuto;
        this.tvLightDoor = tvLightDoor;
        this.tvNotify = tvNotify;
        this.tvOtherHint = tvOtherHint;
    }

    /**
     * Narrows the ViewBinding return type to ScrollView, so callers can use scroll methods without
     * a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout's root-level layout parameters are not resolved
     * against any container.
     */
    @NonNull
    public static ActivityLightDoorFinalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLightDoorFinalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the layout's own root rather than the parent, which
        // bind needs because it casts that root. A non-null parent is still used to build the
        // root's layout parameters.
        View root = inflater.inflate(R.layout.activity_light_door_final, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here, so callers
        // that attach must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLightDoorFinalBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        // Any failed lookup breaks out to the error path below. Reaching the return inside means
        // all thirteen lookups succeeded.
        missingId: {
            id = R.id.bottom_title1;
            // findViewById searches rootView and its descendants. If a view with this id exists
            // but has another type, the cast throws ClassCastException instead of the
            // NullPointerException below.
            TextView bottomTitle1 = (TextView) rootView.findViewById(id);
            if (bottomTitle1 == null) {
                break missingId;
            }

            id = R.id.bottom_title2;
            TextView bottomTitle2 = (TextView) rootView.findViewById(id);
            if (bottomTitle2 == null) {
                break missingId;
            }

            id = R.id.center_button;
            RelativeLayout centerButton = (RelativeLayout) rootView.findViewById(id);
            if (centerButton == null) {
                break missingId;
            }

            id = R.id.circle_status;
            TextView circleStatus = (TextView) rootView.findViewById(id);
            if (circleStatus == null) {
                break missingId;
            }

            id = R.id.left_back;
            ImageView leftBack = (ImageView) rootView.findViewById(id);
            if (leftBack == null) {
                break missingId;
            }

            // The root doubles as llContent without a lookup. This cast and the one in the return
            // throw ClassCastException if the root is not a ScrollView.
            ScrollView llContent = (ScrollView) rootView;

            id = R.id.look_out;
            TextView lookOut = (TextView) rootView.findViewById(id);
            if (lookOut == null) {
                break missingId;
            }

            id = R.id.right_close;
            TextView rightClose = (TextView) rootView.findViewById(id);
            if (rightClose == null) {
                break missingId;
            }

            id = R.id.title_tip;
            TextView titleTip = (TextView) rootView.findViewById(id);
            if (titleTip == null) {
                break missingId;
            }

            id = R.id.top_container;
            RelativeLayout topContainer = (RelativeLayout) rootView.findViewById(id);
            if (topContainer == null) {
                break missingId;
            }

            id = R.id.tv_auto;
            LightScreenTextView tvAuto = (LightScreenTextView) rootView.findViewById(id);
            if (tvAuto == null) {
                break missingId;
            }

            id = R.id.tv_light_door;
            TextView tvLightDoor = (TextView) rootView.findViewById(id);
            if (tvLightDoor == null) {
                break missingId;
            }

            // Example: if the layout lacked tv_notify, id would hold R.id.tv_notify when the break
            // fires, and the message would name tv_notify even though tv_other_hint is never
            // checked.
            id = R.id.tv_notify;
            LightScreenTextView tvNotify = (LightScreenTextView) rootView.findViewById(id);
            if (tvNotify == null) {
                break missingId;
            }

            id = R.id.tv_other_hint;
            TextView tvOtherHint = (TextView) rootView.findViewById(id);
            if (tvOtherHint == null) {
                break missingId;
            }

            return new ActivityLightDoorFinalBinding((ScrollView) rootView, bottomTitle1, bottomTitle2,
                    centerButton, circleStatus, leftBack, llContent, lookOut, rightClose, titleTip,
                    topContainer, tvAuto, tvLightDoor, tvNotify, tvOtherHint);
        }
        // Only reached through a break, so id names the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
