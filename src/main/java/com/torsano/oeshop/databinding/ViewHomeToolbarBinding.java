/*
 * Binds the view_home_toolbar layout's children directly inside a caller-supplied parent, so the
 * binding's root is that parent rather than a view of its own. inflate requires a parent, inflates
 * the layout into it and then calls bind on the parent. bind looks up six IDs in order and throws
 * a NullPointerException naming the first one missing.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MarqueeTextView;
import com.torsano.oeshop.R;

import java.util.Objects;

/**
 * 包裹Toolbar的布局
 */

public final class ViewHomeToolbarBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever parent the caller passed, or any view given to
     * bind; bind performs no cast on it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivHomeHelp;

    @NonNull
    public final ImageView ivHomeScan;

    @NonNull
    public final LinearLayout llToolbarContainer;

    @NonNull
    public final MarqueeTextView mineLocation;

    @NonNull
    public final RelativeLayout rlHomeLocation;

    /**
     * Held as a plain View, so the layout view with the ID v_divider may be of any View type.
     */
    @NonNull
    public final View vDivider;

    private ViewHomeToolbarBinding(@NonNull View rootView, @NonNull ImageView ivHomeHelp,
            @NonNull ImageView ivHomeScan, @NonNull LinearLayout llToolbarContainer,
            @NonNull MarqueeTextView mineLocation, @NonNull RelativeLayout rlHomeLocation,
            @NonNull View vDivider) {
        this.rootView = rootView;
        this.ivHomeHelp = ivHomeHelp;
        this.ivHomeScan = ivHomeScan;
        this.llToolbarContainer = llToolbarContainer;
        this.mineLocation = mineLocation;
        this.rlHomeLocation = rlHomeLocation;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked up front so a null parent fails with a NullPointerException whose message is
        // parent, before any inflation happens.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent because parent is
        // non-null; the returned view is not needed.
        inflater.inflate(R.layout.view_home_toolbar, parent);
        // bind runs on parent, so the lookups search the whole parent tree, including any children
        // it held before this call.
        return bind(parent);
    }

    @NonNull
    public static ViewHomeToolbarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.iv_home_help;
            ImageView ivHomeHelp = rootView.findViewById(id);
            if (ivHomeHelp == null) {
                break missingId;
            }

            id = R.id.iv_home_scan;
            ImageView ivHomeScan = rootView.findViewById(id);
            if (ivHomeScan == null) {
                break missingId;
            }

            id = R.id.ll_toolbar_container;
            LinearLayout llToolbarContainer = rootView.findViewById(id);
            if (llToolbarContainer == null) {
                break missingId;
            }

            id = R.id.mine_location;
            MarqueeTextView mineLocation = rootView.findViewById(id);
            if (mineLocation == null) {
                break missingId;
            }

            id = R.id.rl_home_location;
            RelativeLayout rlHomeLocation = rootView.findViewById(id);
            if (rlHomeLocation == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = rootView.findViewById(id);
            if (vDivider == null) {
                break missingId;
            }

            // rootView is passed through uncast, so getRoot returns the same parent that was given
            // to inflate.
            return new ViewHomeToolbarBinding(rootView, ivHomeHelp, ivHomeScan, llToolbarContainer,
                    mineLocation, rlHomeLocation, vDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
