/*
 * Wraps dialog_face_input_success, whose root view is itself a Button. No children are looked up,
 * so the binding carries only that root.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class DialogFaceInputSuccessBinding implements ViewBinding {
    @NonNull
    private final Button rootView;

    private DialogFaceInputSuccessBinding(@NonNull Button rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFaceInputSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFaceInputSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_face_input_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFaceInputSuccessBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, the only check is on the root itself; a null root
        // produces a NullPointerException whose message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This cast throws ClassCastException if the root is not a Button.
        return new DialogFaceInputSuccessBinding((Button) rootView);
    }
}
