/*
 * Binds the view_grideview_base layout, a RelativeLayout root containing one
 * GridViewWithHeaderAndFooter found by the ID lv_list. Both inflate overloads funnel into bind.
 * bind either returns a binding holding the root and the grid or throws a NullPointerException
 * with the missing ID's resource name.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

/**
 * 内嵌GridView布局 普通的
 */

public final class ViewGrideviewBaseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The grid found under lv_list; it is set once in the constructor and is never null after bind
     * succeeds.
     */
    @NonNull
    public final GridViewWithHeaderAndFooter lvList;

    private ViewGrideviewBaseBinding(@NonNull RelativeLayout rootView,
            @NonNull GridViewWithHeaderAndFooter lvList) {
        this.rootView = rootView;
        this.lvList = lvList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGrideviewBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: with no parent, the root gets no parent-derived layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGrideviewBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_grideview_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGrideviewBaseBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.lv_list;
            GridViewWithHeaderAndFooter lvList = rootView.findViewById(id);
            if (lvList == null) {
                break missingId;
            }

            // Casting rootView to RelativeLayout requires the bound view to be that type; any
            // other root throws ClassCastException.
            return new ViewGrideviewBaseBinding((RelativeLayout) rootView, lvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
