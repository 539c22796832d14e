/*
 * Binds view_plate_selector, whose root is a single ScrollGridView with no child lookups. bind
 * only checks the root for null and casts it, so rootView and insidechargeGrid are the same object
 * and no missing-view error can occur.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.ScrollGridView;
import com.torsano.oeshop.R;

import java.util.Objects;

public final class ViewPlateSelectorBinding implements ViewBinding {
    @NonNull
    private final ScrollGridView rootView;

    @NonNull
    public final ScrollGridView insidechargeGrid;

    private ViewPlateSelectorBinding(@NonNull ScrollGridView rootView,
            @NonNull ScrollGridView insidechargeGrid) {
        this.rootView = rootView;
        this.insidechargeGrid = insidechargeGrid;
    }

    @Override
    @NonNull
    public ScrollGridView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPlateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPlateSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; addView attaches on request and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_plate_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPlateSelectorBinding bind(@NonNull View rootView) {
        // The only check bind makes: a null root throws NullPointerException with the message
        // rootView.
        Objects.requireNonNull(rootView, "rootView");

        // A root of any class other than ScrollGridView throws ClassCastException here.
        ScrollGridView insidechargeGrid = (ScrollGridView) rootView;

        return new ViewPlateSelectorBinding((ScrollGridView) rootView, insidechargeGrid);
    }
}
