/*
 * Binds eleven child views of the view_header_rent_park layout under its LinearLayout root and
 * exposes them as final fields. inflate creates the tree and hands it to bind. bind resolves the
 * IDs one after another, in the order the fields are declared, and constructs the binding only
 * after all eleven are found. The first absent ID ends the lookups and is reported through a
 * NullPointerException carrying its resource name, so later IDs are never searched. Fields are
 * assigned once in the private constructor, in the same order as its parameters.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewHeaderRentParkBinding implements ViewBinding {
    /**
     * The inflated LinearLayout itself; it is distinct from llTopLayoutRentparkPlate, which is a
     * child LinearLayout found by ID.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrowRentparkHouse;

    @NonNull
    public final Button btRentparkApply;

    @NonNull
    public final ImageView ivRentparkCategory;

    @NonNull
    public final ImageView ivRentparkPlate;

    @NonNull
    public final LinearLayout llTopLayoutRentparkPlate;

    @NonNull
    public final RelativeLayout rlRentparkHouse;

    @NonNull
    public final RelativeLayout rlRentparkPlate;

    @NonNull
    public final RelativeLayout rlRentparkType;

    @NonNull
    public final TextView tvRentparkCategory;

    @NonNull
    public final TextView tvRentparkHouse;

    @NonNull
    public final TextView tvRentparkPlate;

    /**
     * Private, so instances come only from bind, which checks that every argument is non-null
     * before calling it.
     */
    private ViewHeaderRentParkBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView arrowRentparkHouse, @NonNull Button btRentparkApply,
            @NonNull ImageView ivRentparkCategory, @NonNull ImageView ivRentparkPlate,
            @NonNull LinearLayout llTopLayoutRentparkPlate,
            @NonNull RelativeLayout rlRentparkHouse, @NonNull RelativeLayout rlRentparkPlate,
            @NonNull RelativeLayout rlRentparkType, @NonNull TextView tvRentparkCategory,
            @NonNull TextView tvRentparkHouse, @NonNull TextView tvRentparkPlate) {
        this.rootView = rootView;
        this.arrowRentparkHouse = arrowRentparkHouse;
        this.btRentparkApply = btRentparkApply;
        this.ivRentparkCategory = ivRentparkCategory;
        this.ivRentparkPlate = ivRentparkPlate;
        this.llTopLayoutRentparkPlate = llTopLayoutRentparkPlate;
        this.rlRentparkHouse = rlRentparkHouse;
        this.rlRentparkPlate = rlRentparkPlate;
        this.rlRentparkType = rlRentparkType;
        this.tvRentparkCategory = tvRentparkCategory;
        this.tvRentparkHouse = tvRentparkHouse;
        this.tvRentparkPlate = tvRentparkPlate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHeaderRentParkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHeaderRentParkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the header's LinearLayout root, which
        // bind casts; with attach true, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.view_header_rent_park, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflating keeps root pointing at the header rather than the
            // parent; parent must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHeaderRentParkBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every lookup stores its ID in id before searching, so after a break id identifies
        // exactly the view that was null.
        missingId: {
            id = R.id.arrow_rentpark_house;
            ImageView arrowRentparkHouse = rootView.findViewById(id);
            if (arrowRentparkHouse == null) {
                break missingId;
            }

            id = R.id.bt_rentpark_apply;
            Button btRentparkApply = rootView.findViewById(id);
            if (btRentparkApply == null) {
                break missingId;
            }

            id = R.id.iv_rentpark_category;
            ImageView ivRentparkCategory = rootView.findViewById(id);
            if (ivRentparkCategory == null) {
                break missingId;
            }

            id = R.id.iv_rentpark_plate;
            ImageView ivRentparkPlate = rootView.findViewById(id);
            if (ivRentparkPlate == null) {
                break missingId;
            }

            // R.id field names mirror the layout IDs exactly, including the mixed case in
            // ll_topLayout_rentpark_plate, so renaming that ID in the layout breaks this reference
            // at compile time.
            id = R.id.ll_topLayout_rentpark_plate;
            LinearLayout llTopLayoutRentparkPlate = rootView.findViewById(id);
            if (llTopLayoutRentparkPlate == null) {
                break missingId;
            }

            id = R.id.rl_rentpark_house;
            RelativeLayout rlRentparkHouse = rootView.findViewById(id);
            if (rlRentparkHouse == null) {
                break missingId;
            }

            id = R.id.rl_rentpark_plate;
            RelativeLayout rlRentparkPlate = rootView.findViewById(id);
            if (rlRentparkPlate == null) {
                break missingId;
            }

            id = R.id.rl_rentpark_type;
            RelativeLayout rlRentparkType = rootView.findViewById(id);
            if (rlRentparkType == null) {
                break missingId;
            }

            id = R.id.tv_rentpark_category;
            TextView tvRentparkCategory = rootView.findViewById(id);
            if (tvRentparkCategory == null) {
                break missingId;
            }

            id = R.id.tv_rentpark_house;
            TextView tvRentparkHouse = rootView.findViewById(id);
            if (tvRentparkHouse == null) {
                break missingId;
            }

            id = R.id.tv_rentpark_plate;
            TextView tvRentparkPlate = rootView.findViewById(id);
            if (tvRentparkPlate == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null; the cast additionally
            // requires rootView to be a LinearLayout.
            return new ViewHeaderRentParkBinding((LinearLayout) rootView, arrowRentparkHouse,
                    btRentparkApply, ivRentparkCategory, ivRentparkPlate, llTopLayoutRentparkPlate,
                    rlRentparkHouse, rlRentparkPlate, rlRentparkType, tvRentparkCategory,
                    tvRentparkHouse, tvRentparkPlate);
        }
        // Example: if rl_rentpark_plate is the only missing view, the six earlier lookups succeed,
        // the break leaves id equal to R.id.rl_rentpark_plate, and the four later lookups never
        // run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
