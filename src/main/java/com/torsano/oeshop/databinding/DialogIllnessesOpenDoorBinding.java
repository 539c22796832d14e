/*
 * Collects the RelativeLayout root of dialog_illnesses_open_door and seven named children (an
 * ImageView, two LinearLayouts and four TextViews) into one object. Callers get it from inflate,
 * which creates the view tree, adds it to a parent if asked and hands it to bind, or from bind
 * directly on an existing root. bind looks up the children in declaration order and either returns
 * a fully populated binding or throws on the first one missing.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class DialogIllnessesOpenDoorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDialogClose;

    @NonNull
    public final LinearLayout llLayout;

    @NonNull
    public final LinearLayout llSettingEntry;

    @NonNull
    public final TextView tvFinal;

    @NonNull
    public final TextView tvNameTime;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * Being private, the constructor is reached only through bind's checks. The argument order
     * must match the order in which bind passes the views: four of them share the TextView type,
     * so a swap would still compile.
     */
    private DialogIllnessesOpenDoorBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivDialogClose, @NonNull LinearLayout llLayout,
            @NonNull LinearLayout llSettingEntry, @NonNull TextView tvFinal,
            @NonNull TextView tvNameTime, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivDialogClose = ivDialogClose;
        this.llLayout = llLayout;
        this.llSettingEntry = llSettingEntry;
        this.tvFinal = tvFinal;
        this.tvNameTime = tvNameTime;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogIllnessesOpenDoorBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent; the returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogIllnessesOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards gives the same tree
        // whether or not it ends up attached, while the root still gets layout params derived from
        // the parent.
        View root = inflater.inflate(R.layout.dialog_illnesses_open_door, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogIllnessesOpenDoorBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // All seven lookups share one id variable. If the first four succeed and tv_name_time
        // returns null, the message reports tv_name_time, and tv_tip and tv_title are not looked
        // up.
        missingId: {
            id = R.id.iv_dialog_close;
            ImageView ivDialogClose = rootView.findViewById(id);
            if (ivDialogClose == null) {
                break missingId;
            }

            id = R.id.ll_layout;
            LinearLayout llLayout = rootView.findViewById(id);
            if (llLayout == null) {
                break missingId;
            }

            id = R.id.ll_setting_entry;
            LinearLayout llSettingEntry = rootView.findViewById(id);
            if (llSettingEntry == null) {
                break missingId;
            }

            id = R.id.tv_final;
            TextView tvFinal = rootView.findViewById(id);
            if (tvFinal == null) {
                break missingId;
            }

            id = R.id.tv_name_time;
            TextView tvNameTime = rootView.findViewById(id);
            if (tvNameTime == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // This cast requires the root to be a RelativeLayout.
            return new DialogIllnessesOpenDoorBinding((RelativeLayout) rootView, ivDialogClose,
                    llLayout, llSettingEntry, tvFinal, tvNameTime, tvTip, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
