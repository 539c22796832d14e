/*
 * Binds the dialog_light_screen layout into one object with a final field for each view: a
 * RelativeLayout root and sixteen required children, namely an ImageView, seven LinearLayouts,
 * seven TextViews and a plain View. The two inflate methods create the tree and pass it to bind,
 * and bind can also be used on a tree inflated elsewhere. bind tries the children one after
 * another against a shared id variable. The first child not found ends the search and becomes a
 * NullPointerException naming that id, so a partly filled binding is never returned.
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

public final class DialogLightScreenBinding implements ViewBinding {
    /**
     * The root is kept private and exposed through getRoot, which returns it typed as
     * RelativeLayout rather than plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDialogClose;

    @NonNull
    public final LinearLayout llAutoStartSetting;

    @NonNull
    public final LinearLayout llBackgroundStartAppPermit;

    @NonNull
    public final LinearLayout llOpenNotification;

    @NonNull
    public final LinearLayout llOpenNotifyPermit;

    @NonNull
    public final LinearLayout llSetAutoStart;

    @NonNull
    public final LinearLayout llSettingEntry;

    @NonNull
    public final LinearLayout llSettingHint;

    @NonNull
    public final TextView tvGotoOpen;

    @NonNull
    public final TextView tvHuaweiShow;

    @NonNull
    public final TextView tvHuaweiShow1;

    @NonNull
    public final TextView tvKnowIt;

    @NonNull
    public final TextView tvNeverHintAgain;

    @NonNull
    public final TextView tvNextTime;

    @NonNull
    public final TextView tvOpenPermission;

    /**
     * This field is typed as View, so a view of any class under v_divider satisfies the lookup;
     * only its presence is checked.
     */
    @NonNull
    public final View vDivider;

    /**
     * The constructor takes seventeen positional views, many of them the same type, so the
     * argument list in bind must stay in exactly this order. The compiler cannot catch a swap
     * between two LinearLayouts or two TextViews.
     */
    private DialogLightScreenBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivDialogClose, @NonNull LinearLayout llAutoStartSetting,
            @NonNull LinearLayout llBackgroundStartAppPermit,
            @NonNull LinearLayout llOpenNotification, @NonNull LinearLayout llOpenNotifyPermit,
            @NonNull LinearLayout llSetAutoStart, @NonNull LinearLayout llSettingEntry,
            @NonNull LinearLayout llSettingHint, @NonNull TextView tvGotoOpen,
            @NonNull TextView tvHuaweiShow, @NonNull TextView tvHuaweiShow1,
            @NonNull TextView tvKnowIt, @NonNull TextView tvNeverHintAgain,
            @NonNull TextView tvNextTime, @NonNull TextView tvOpenPermission,
            @NonNull View vDivider) {
        this.rootView = rootView;
        this.ivDialogClose = ivDialogClose;
        this.llAutoStartSetting = llAutoStartSetting;
        this.llBackgroundStartAppPermit = llBackgroundStartAppPermit;
        this.llOpenNotification = llOpenNotification;
        this.llOpenNotifyPermit = llOpenNotifyPermit;
        this.llSetAutoStart = llSetAutoStart;
        this.llSettingEntry = llSettingEntry;
        this.llSettingHint = llSettingHint;
        this.tvGotoOpen = tvGotoOpen;
        this.tvHuaweiShow = tvHuaweiShow;
        this.tvHuaweiShow1 = tvHuaweiShow1;
        this.tvKnowIt = tvKnowIt;
        this.tvNeverHintAgain = tvNeverHintAgain;
        this.tvNextTime = tvNextTime;
        this.tvOpenPermission = tvOpenPermission;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLightScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left detached and the layout params on its XML root
        // are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLightScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other inflate paths, the parent only supplies layout params here. Attaching is
        // done by addView, which fails if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_light_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLightScreenBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The lookups run in the same order as the fields, and when several views are missing only
        // the earliest is reported. A layout missing both ll_set_auto_start and v_divider gives a
        // message about ll_set_auto_start.
        missingId: {
            id = R.id.iv_dialog_close;
            ImageView ivDialogClose = rootView.findViewById(id);
            if (ivDialogClose == null) {
                break missingId;
            }

            id = R.id.ll_auto_start_setting;
            LinearLayout llAutoStartSetting = rootView.findViewById(id);
            if (llAutoStartSetting == null) {
                break missingId;
            }

            id = R.id.ll_background_start_app_permit;
            LinearLayout llBackgroundStartAppPermit = rootView.findViewById(id);
            if (llBackgroundStartAppPermit == null) {
                break missingId;
            }

            id = R.id.ll_open_notification;
            LinearLayout llOpenNotification = rootView.findViewById(id);
            if (llOpenNotification == null) {
                break missingId;
            }

            id = R.id.ll_open_notify_permit;
            LinearLayout llOpenNotifyPermit = rootView.findViewById(id);
            if (llOpenNotifyPermit == null) {
                break missingId;
            }

            id = R.id.ll_set_auto_start;
            LinearLayout llSetAutoStart = rootView.findViewById(id);
            if (llSetAutoStart == null) {
                break missingId;
            }

            id = R.id.ll_setting_entry;
            LinearLayout llSettingEntry = rootView.findViewById(id);
            if (llSettingEntry == null) {
                break missingId;
            }

            id = R.id.ll_setting_hint;
            LinearLayout llSettingHint = rootView.findViewById(id);
            if (llSettingHint == null) {
                break missingId;
            }

            id = R.id.tv_goto_open;
            TextView tvGotoOpen = rootView.findViewById(id);
            if (tvGotoOpen == null) {
                break missingId;
            }

            id = R.id.tv_huawei_show;
            TextView tvHuaweiShow = rootView.findViewById(id);
            if (tvHuaweiShow == null) {
                break missingId;
            }

            id = R.id.tv_huawei_show_1;
            TextView tvHuaweiShow1 = rootView.findViewById(id);
            if (tvHuaweiShow1 == null) {
                break missingId;
            }

            id = R.id.tv_know_it;
            TextView tvKnowIt = rootView.findViewById(id);
            if (tvKnowIt == null) {
                break missingId;
            }

            id = R.id.tv_never_hint_again;
            TextView tvNeverHintAgain = rootView.findViewById(id);
            if (tvNeverHintAgain == null) {
                break missingId;
            }

            id = R.id.tv_next_time;
            TextView tvNextTime = rootView.findViewById(id);
            if (tvNextTime == null) {
                break missingId;
            }

            id = R.id.tv_open_permission;
            TextView tvOpenPermission = rootView.findViewById(id);
            if (tvOpenPermission == null) {
                break missingId;
            }

            id = R.id.v_divider;
            // The target type here is View itself, so no narrowing cast can fail; only absence can
            // stop this step.
            View vDivider = rootView.findViewById(id);
            if (vDivider == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new DialogLightScreenBinding((RelativeLayout) rootView, ivDialogClose,
                    llAutoStartSetting, llBackgroundStartAppPermit, llOpenNotification,
                    llOpenNotifyPermit, llSetAutoStart, llSettingEntry, llSettingHint,
                    tvGotoOpen, tvHuaweiShow, tvHuaweiShow1, tvKnowIt, tvNeverHintAgain,
                    tvNextTime, tvOpenPermission, vDivider);
        }
        // This line is reached only after a break, when id holds the first missing view. The
        // message joins a fixed prefix with that view's resolved resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
