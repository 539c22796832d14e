/*
 * Binds the activity_lottery layout, rooted at a RelativeLayout, to four typed views: an
 * ImageView, a MaskedImage and two TextViews. inflate creates the tree and hands it to bind, which
 * looks up each view by id in a fixed order. A missing view makes bind throw a
 * NullPointerException naming the first absent id, so a returned binding never holds null fields.
 * Some of these ids are camel case, so their R names match the field names.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;

/**
 * Immutable once built. Only bind calls the private constructor, after all four lookups succeed.
 */
public final class ActivityLotteryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLottery;

    /**
     * MaskedImage comes from a separate widget package, so the layout must use that class for the
     * cast in bind to succeed.
     */
    @NonNull
    public final MaskedImage miIcon;

    @NonNull
    public final TextView tvLottery;

    @NonNull
    public final TextView tvLotteryTitle;

    private ActivityLotteryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLottery,
            @NonNull MaskedImage miIcon, @NonNull TextView tvLottery,
            @NonNull TextView tvLotteryTitle) {
        this.rootView = rootView;
        this.ivLottery = ivLottery;
        this.miIcon = miIcon;
        this.tvLottery = tvLottery;
        this.tvLotteryTitle = tvLotteryTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes the parent to the inflater for layout parameters but never lets the inflater attach.
     * Attaching is done explicitly below so that bind always gets the layout root.
     */
    @NonNull
    public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_lottery, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLotteryBinding bind(@NonNull View rootView) {
        // Declared before the block so the error path can read the id of the failed lookup.
        int id;
        missingId: {
            id = R.id.ivLottery;
            ImageView ivLottery = (ImageView) rootView.findViewById(id);
            if (ivLottery == null) {
                break missingId;
            }

            id = R.id.miIcon;
            // A view with this id that is not a MaskedImage raises ClassCastException here, not
            // the missing-view error.
            MaskedImage miIcon = (MaskedImage) rootView.findViewById(id);
            if (miIcon == null) {
                break missingId;
            }

            id = R.id.tvLottery;
            TextView tvLottery = (TextView) rootView.findViewById(id);
            if (tvLottery == null) {
                break missingId;
            }

            // Example: if both tvLottery and tvLotteryTitle were missing, the break fires at
            // tvLottery, so the message names tvLottery and this lookup never runs.
            id = R.id.tvLotteryTitle;
            TextView tvLotteryTitle = (TextView) rootView.findViewById(id);
            if (tvLotteryTitle == null) {
                break missingId;
            }

            return new ActivityLotteryBinding((RelativeLayout) rootView, ivLottery, miIcon, tvLottery,
                    tvLotteryTitle);
        }
        // Reached only by a break, so id names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
