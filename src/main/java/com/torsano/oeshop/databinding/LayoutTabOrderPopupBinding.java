/*
 * Binds a LinearLayout root that holds one ListView, found by id. Both inflate overloads end in
 * bind, which throws a NullPointerException naming the id if the ListView is absent and otherwise
 * casts the root.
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

/**
 * 订单标签弹框布局
 */
public final class LayoutTabOrderPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView taborderPopLv;

    private LayoutTabOrderPopupBinding(@NonNull LinearLayout rootView, @NonNull ListView taborderPopLv) {
        this.rootView = rootView;
        this.taborderPopLv = taborderPopLv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTabOrderPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTabOrderPopupBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the new LinearLayout; when attachToParent is true,
        // addView needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_tab_order_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTabOrderPopupBinding bind(@NonNull View rootView) {
        // With only one required view there is no labeled block; the check and the error message
        // both use the same id directly.
        ListView taborderPopLv = (ListView) rootView.findViewById(R.id.taborder_pop_lv);
        if (taborderPopLv == null) {
            String missingId = rootView.getResources().getResourceName(R.id.taborder_pop_lv);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast comes after the lookup, so a missing ListView is reported before a wrong
        // root type could throw ClassCastException.
        return new LayoutTabOrderPopupBinding((LinearLayout) rootView, taborderPopLv);
    }
}
