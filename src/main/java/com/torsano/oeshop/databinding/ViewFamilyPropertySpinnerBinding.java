/*
 * Wraps the view_family_property_spinner layout, whose root view is itself the ListView, so bind
 * performs no ID lookups. The root and lvPropertyMain fields always refer to the same object.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

import java.util.Objects;

public final class ViewFamilyPropertySpinnerBinding implements ViewBinding {
    @NonNull
    private final ListView rootView;

    @NonNull
    public final ListView lvPropertyMain;

    private ViewFamilyPropertySpinnerBinding(@NonNull ListView rootView,
            @NonNull ListView lvPropertyMain) {
        this.rootView = rootView;
        this.lvPropertyMain = lvPropertyMain;
    }

    @Override
    @NonNull
    public ListView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFamilyPropertySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFamilyPropertySpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the ListView itself as the returned root, which the
        // cast in bind depends on.
        View root = inflater.inflate(R.layout.view_family_property_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFamilyPropertySpinnerBinding bind(@NonNull View rootView) {
        // Fails fast with a NullPointerException whose message is rootView when given null, since
        // no lookup exists here that would otherwise report a missing view.
        Objects.requireNonNull(rootView, "rootView");

        // Any view passed to bind that is not a ListView fails here with ClassCastException.
        ListView lvPropertyMain = (ListView) rootView;

        return new ViewFamilyPropertySpinnerBinding((ListView) rootView, lvPropertyMain);
    }
}
