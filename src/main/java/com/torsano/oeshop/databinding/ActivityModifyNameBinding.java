/*
 * Binds the activity_modify_name layout, a LinearLayout root holding one EditText, to a typed
 * object. inflate builds the tree and hands it to bind, which finds the EditText by id or throws a
 * NullPointerException naming that id.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * Exposes just the root and one EditText, so bind has a single point of failure.
 */
public final class ActivityModifyNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A plain EditText, unlike the ClearEditText fields of the other input screens, so the layout
     * may declare any EditText subclass under this id.
     */
    @NonNull
    public final EditText etName;

    private ActivityModifyNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName) {
        this.rootView = rootView;
        this.etName = etName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the layout root, so the LinearLayout cast in bind applies to the right
        // view.
        View root = inflater.inflate(R.layout.activity_modify_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyNameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only one id is checked, so a failure message always names etName.
            id = R.id.etName;
            EditText etName = (EditText) rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityModifyNameBinding((LinearLayout) rootView, etName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
