/*
 * Holds typed references to the views of the view_modify_shop_dialog layout so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand it to bind, which
 * looks up six child views by id in a fixed order and either builds the holder or throws naming
 * the first id it could not find. The root must be a LinearLayout and is exposed through getRoot.
 * Every field is final and set once in the private constructor, so an instance only exists when
 * every view was found.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewModifyShopDialogBinding implements ViewBinding {
    /**
     * The inflated root returned by getRoot, kept private so it is reached only through the
     * ViewBinding interface method.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSurroundshopdetailCaddress;

    @NonNull
    public final ImageView ivSurroundshopdetailCclose;

    @NonNull
    public final ImageView ivSurroundshopdetailCphone;

    @NonNull
    public final RelativeLayout rlSurroundshopdetailCancel;

    @NonNull
    public final RelativeLayout rlSurroundshopdetailConfirm;

    /**
     * Typed as plain View, so bind applies no cast to this lookup and accepts whatever view class
     * carries the verticle id.
     */
    @NonNull
    public final View verticle;

    private ViewModifyShopDialogBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView ivSurroundshopdetailCaddress,
                                        @NonNull ImageView ivSurroundshopdetailCclose,
                                        @NonNull ImageView ivSurroundshopdetailCphone,
                                        @NonNull RelativeLayout rlSurroundshopdetailCancel,
                                        @NonNull RelativeLayout rlSurroundshopdetailConfirm, @NonNull View verticle) {
        this.rootView = rootView;
        this.ivSurroundshopdetailCaddress = ivSurroundshopdetailCaddress;
        this.ivSurroundshopdetailCclose = ivSurroundshopdetailCclose;
        this.ivSurroundshopdetailCphone = ivSurroundshopdetailCphone;
        this.rlSurroundshopdetailCancel = rlSurroundshopdetailCancel;
        this.rlSurroundshopdetailConfirm = rlSurroundshopdetailConfirm;
        this.verticle = verticle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewModifyShopDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container and the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewModifyShopDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, while
        // false keeps it detached until the explicit addView below; a true attachToParent
        // therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.view_modify_shop_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewModifyShopDialogBinding bind(@NonNull View rootView) {
        // Leaving the block early reports the id of the first missing view.
        int id;
        missingId:
        {
            // Lookups run in this order, so when several views are missing the message names the
            // address icon first, then close, phone, cancel, confirm and verticle.
            id = R.id.iv_surroundshopdetail_caddress;
            ImageView ivSurroundshopdetailCaddress = (ImageView) rootView.findViewById(id);
            if (ivSurroundshopdetailCaddress == null) {
                break missingId;
            }

            id = R.id.iv_surroundshopdetail_cclose;
            ImageView ivSurroundshopdetailCclose = (ImageView) rootView.findViewById(id);
            if (ivSurroundshopdetailCclose == null) {
                break missingId;
            }

            id = R.id.iv_surroundshopdetail_cphone;
            ImageView ivSurroundshopdetailCphone = (ImageView) rootView.findViewById(id);
            if (ivSurroundshopdetailCphone == null) {
                break missingId;
            }

            id = R.id.rl_surroundshopdetail_cancel;
            RelativeLayout rlSurroundshopdetailCancel = (RelativeLayout) rootView.findViewById(id);
            if (rlSurroundshopdetailCancel == null) {
                break missingId;
            }

            id = R.id.rl_surroundshopdetail_confirm;
            RelativeLayout rlSurroundshopdetailConfirm = (RelativeLayout) rootView.findViewById(id);
            if (rlSurroundshopdetailConfirm == null) {
                break missingId;
            }

            id = R.id.verticle;
            View verticle = rootView.findViewById(id);
            if (verticle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even when all
            // six children were found.
            return new ViewModifyShopDialogBinding((LinearLayout) rootView, ivSurroundshopdetailCaddress,
                ivSurroundshopdetailCclose, ivSurroundshopdetailCphone, rlSurroundshopdetailCancel,
                rlSurroundshopdetailConfirm, verticle);
        }
        // Turns the numeric id into a readable name for the message, such as
        // "com.torsano.oeshop:id/verticle".
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so id still holds the value set just before the failed
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
