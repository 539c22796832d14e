/*
 * Binds the activity_modify_pwd layout, rooted at a FrameLayout, to three ClearEditText inputs and
 * a confirm Button. inflate creates the tree and passes it to bind. bind looks up the four views
 * by id in a fixed order and throws a NullPointerException naming the first one absent. A returned
 * binding therefore holds all four views.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ClearEditText;

/**
 * Immutable. Its private constructor is reached only through bind after all four lookups succeed.
 */
public final class ActivityModifyPwdBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ClearEditText etNewPwd;

    @NonNull
    public final ClearEditText etOldpwd;

    @NonNull
    public final ClearEditText etReNewPwd;

    @NonNull
    public final Button updateConfirm;

    /**
     * All three ClearEditText parameters share one type, so the argument order in bind alone
     * decides which field gets which view.
     */
    private ActivityModifyPwdBinding(@NonNull FrameLayout rootView, @NonNull ClearEditText etNewPwd,
            @NonNull ClearEditText etOldpwd, @NonNull ClearEditText etReNewPwd,
            @NonNull Button updateConfirm) {
        this.rootView = rootView;
        this.etNewPwd = etNewPwd;
        this.etOldpwd = etOldpwd;
        this.etReNewPwd = etReNewPwd;
        this.updateConfirm = updateConfirm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view, so bind receives the FrameLayout root.
        // attachToParent is honored on the next step.
        View root = inflater.inflate(R.layout.activity_modify_pwd, parent, false);
        // A true attachToParent needs a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyPwdBinding bind(@NonNull View rootView) {
        // Outlives the labeled block so the error path can report which lookup failed.
        int id;
        missingId: {
            id = R.id.etNewPwd;
            // A view under this id that is not a ClearEditText raises ClassCastException rather
            // than the missing-view error.
            ClearEditText etNewPwd = (ClearEditText) rootView.findViewById(id);
            if (etNewPwd == null) {
                break missingId;
            }

            id = R.id.etOldpwd;
            ClearEditText etOldpwd = (ClearEditText) rootView.findViewById(id);
            if (etOldpwd == null) {
                break missingId;
            }

            // Example: if both etOldpwd and update_confirm were missing, the break fires at
            // etOldpwd, so the message names etOldpwd and the later lookups never run.
            id = R.id.etReNewPwd;
            ClearEditText etReNewPwd = (ClearEditText) rootView.findViewById(id);
            if (etReNewPwd == null) {
                break missingId;
            }

            id = R.id.update_confirm;
            Button updateConfirm = (Button) rootView.findViewById(id);
            if (updateConfirm == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all lookups, so a root of the wrong type
            // surfaces as ClassCastException only once every child has been found.
            return new ActivityModifyPwdBinding((FrameLayout) rootView, etNewPwd, etOldpwd, etReNewPwd,
                    updateConfirm);
        }
        // Reached only through a break, so id holds the first missing id in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
