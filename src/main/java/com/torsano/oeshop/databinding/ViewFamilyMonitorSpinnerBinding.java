/*
 * Binds the single ListView lv_property_main inside the view_family_monitor_spinner layout, which
 * has a LinearLayout root. Both inflate overloads end in bind, which looks the list up by ID and
 * either returns the binding or throws a NullPointerException with the ID's resource name.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewFamilyMonitorSpinnerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView lvPropertyMain;

    private ViewFamilyMonitorSpinnerBinding(@NonNull LinearLayout rootView,
            @NonNull ListView lvPropertyMain) {
        this.rootView = rootView;
        this.lvPropertyMain = lvPropertyMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFamilyMonitorSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFamilyMonitorSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_family_monitor_spinner, parent, false);
        // attachToParent true with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFamilyMonitorSpinnerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.lv_property_main;
            // findViewById searches rootView and its descendants; a null result means no view in
            // that tree carries the ID.
            ListView lvPropertyMain = rootView.findViewById(id);
            if (lvPropertyMain == null) {
                break missingId;
            }

            return new ViewFamilyMonitorSpinnerBinding((LinearLayout) rootView, lvPropertyMain);
        }
        // Reached only through the break, so id names the lookup that returned null;
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
