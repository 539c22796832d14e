/*
 * Binds the order detail layout to typed references so that callers can fill in order data without
 * repeated ID lookups. inflate builds the tree from R.layout.activity_hiplay_order_detail and
 * passes its root to bind. bind checks twenty views in a fixed order under a RelativeLayout root:
 * two ImageViews, two nested RelativeLayouts, two LinearLayouts, eleven TextViews and three
 * MoneyTextViews. Only when all twenty are found does it call the private constructor, which
 * copies each one into a public final field. The first absent view stops the search, and the
 * method throws a NullPointerException that names its resource.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

public final class ActivityHiplayOrderDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot as a RelativeLayout. bind produces it by casting the View it is given,
     * so a different root type is rejected there.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This field and the nineteen view fields after it are assigned exactly once, in the
     * constructor, and are non-null in every instance, because only bind calls the constructor and
     * it does so after all lookups have passed.
     */
    @NonNull
    public final ImageView imgHiplayorderdetailrConverimage;

    @NonNull
    public final ImageView ivHiplayorderdetailOrderstatusPic;

    /**
     * Both RelativeLayout fields hold views nested somewhere under the root, not the root itself.
     */
    @NonNull
    public final RelativeLayout layoutOrderStatus;

    @NonNull
    public final RelativeLayout layoutUnpayStatus;

    @NonNull
    public final LinearLayout llHipayDetailPay;

    @NonNull
    public final LinearLayout llHiplayorderdetail;

    @NonNull
    public final TextView tvHiplayorderdetailActivitycode;

    @NonNull
    public final TextView tvHiplayorderdetailActivityname;

    @NonNull
    public final TextView tvHiplayorderdetailCacelOrder;

    /**
     * tvHiplayorderdetailMoney, tvHiplayorderdetailRealPay and tvHiplayorderdetailTotalPay are
     * MoneyTextView, so bind needs the views with those IDs to be of that class, not just any
     * TextView.
     */
    @NonNull
    public final MoneyTextView tvHiplayorderdetailMoney;

    @NonNull
    public final TextView tvHiplayorderdetailNumber;

    @NonNull
    public final TextView tvHiplayorderdetailOrdercode;

    @NonNull
    public final TextView tvHiplayorderdetailOrderstatus;

    @NonNull
    public final TextView tvHiplayorderdetailPay;

    @NonNull
    public final TextView tvHiplayorderdetailPaytime;

    @NonNull
    public final MoneyTextView tvHiplayorderdetailRealPay;

    @NonNull
    public final TextView tvHiplayorderdetailRemaintime;

    @NonNull
    public final TextView tvHiplayorderdetailSigntime;

    @NonNull
    public final MoneyTextView tvHiplayorderdetailTotalPay;

    @NonNull
    public final TextView tvHiplayorderdetailUnits;

    /**
     * Private, so an instance can only come from bind. The parameter order matches the order of
     * the lookups in bind, so adding a view means changing the fields, this constructor, the
     * lookups and the call at the end together.
     */
    private ActivityHiplayOrderDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgHiplayorderdetailrConverimage,
            @NonNull ImageView ivHiplayorderdetailOrderstatusPic,
            @NonNull RelativeLayout layoutOrderStatus, @NonNull RelativeLayout layoutUnpayStatus,
            @NonNull LinearLayout llHipayDetailPay, @NonNull LinearLayout llHiplayorderdetail,
            @NonNull TextView tvHiplayorderdetailActivitycode,
            @NonNull TextView tvHiplayorderdetailActivityname,
            @NonNull TextView tvHiplayorderdetailCacelOrder,
            @NonNull MoneyTextView tvHiplayorderdetailMoney,
            @NonNull TextView tvHiplayorderdetailNumber,
            @NonNull TextView tvHiplayorderdetailOrdercode,
            @NonNull TextView tvHiplayorderdetailOrderstatus,
            @NonNull TextView tvHiplayorderdetailPay, @NonNull TextView tvHiplayorderdetailPaytime,
            @NonNull MoneyTextView tvHiplayorderdetailRealPay,
            @NonNull TextView tvHiplayorderdetailRemaintime,
            @NonNull TextView tvHiplayorderdetailSigntime,
            @NonNull MoneyTextView tvHiplayorderdetailTotalPay,
            @NonNull TextView tvHiplayorderdetailUnits) {
        // Each assignment copies a parameter into its field unchanged. No check is done here,
        // since bind has already checked every argument for null.
        this.rootView = rootView;
        this.imgHiplayorderdetailrConverimage = imgHiplayorderdetailrConverimage;
        this.ivHiplayorderdetailOrderstatusPic = ivHiplayorderdetailOrderstatusPic;
        this.layoutOrderStatus = layoutOrderStatus;
        this.layoutUnpayStatus = layoutUnpayStatus;
        this.llHipayDetailPay = llHipayDetailPay;
        this.llHiplayorderdetail = llHiplayorderdetail;
        this.tvHiplayorderdetailActivitycode = tvHiplayorderdetailActivitycode;
        this.tvHiplayorderdetailActivityname = tvHiplayorderdetailActivityname;
        this.tvHiplayorderdetailCacelOrder = tvHiplayorderdetailCacelOrder;
        this.tvHiplayorderdetailMoney = tvHiplayorderdetailMoney;
        this.tvHiplayorderdetailNumber = tvHiplayorderdetailNumber;
        this.tvHiplayorderdetailOrdercode = tvHiplayorderdetailOrdercode;
        this.tvHiplayorderdetailOrderstatus = tvHiplayorderdetailOrderstatus;
        this.tvHiplayorderdetailPay = tvHiplayorderdetailPay;
        this.tvHiplayorderdetailPaytime = tvHiplayorderdetailPaytime;
        this.tvHiplayorderdetailRealPay = tvHiplayorderdetailRealPay;
        this.tvHiplayorderdetailRemaintime = tvHiplayorderdetailRemaintime;
        this.tvHiplayorderdetailSigntime = tvHiplayorderdetailSigntime;
        this.tvHiplayorderdetailTotalPay = tvHiplayorderdetailTotalPay;
        this.tvHiplayorderdetailUnits = tvHiplayorderdetailUnits;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHiplayOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent means the root gets no layout params from a container and
        // stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHiplayOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater only uses parent to build layout params; attaching
        // happens in the step below instead.
        View root = inflater.inflate(R.layout.activity_hiplay_order_detail, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The tree goes through the same checks in bind whichever inflate overload was used.
        return bind(root);
    }

    @NonNull
    public static ActivityHiplayOrderDetailBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // Any break jumps past the return to the code after this block. At that point id still
        // holds the ID whose lookup gave null, and the rest of the lookups are skipped.
        missingId: {
            id = R.id.img_hiplayorderdetailr_converimage;
            // findViewById is generic, so the cast to ImageView happens at this assignment. A view
            // with this ID but of another class throws ClassCastException here, before the null
            // check.
            ImageView imgHiplayorderdetailrConverimage = rootView.findViewById(id);
            if (imgHiplayorderdetailrConverimage == null) {
                break missingId;
            }

            id = R.id.iv_hiplayorderdetail_orderstatus_pic;
            ImageView ivHiplayorderdetailOrderstatusPic = rootView.findViewById(id);
            if (ivHiplayorderdetailOrderstatusPic == null) {
                break missingId;
            }

            id = R.id.layout_order_status;
            RelativeLayout layoutOrderStatus = rootView.findViewById(id);
            if (layoutOrderStatus == null) {
                break missingId;
            }

            id = R.id.layout_unpay_status;
            RelativeLayout layoutUnpayStatus = rootView.findViewById(id);
            if (layoutUnpayStatus == null) {
                break missingId;
            }

            // Example: if the root has no view with ID ll_hipay_detail_pay, the first four lookups
            // succeed, this one returns null and breaks, and id keeps R.id.ll_hipay_detail_pay for
            // the error message.
            id = R.id.ll_hipay_detail_pay;
            LinearLayout llHipayDetailPay = rootView.findViewById(id);
            if (llHipayDetailPay == null) {
                break missingId;
            }

            id = R.id.ll_hiplayorderdetail;
            LinearLayout llHiplayorderdetail = rootView.findViewById(id);
            if (llHiplayorderdetail == null) {
                break missingId;
            }

            id = R.id.tv_hiplayorderdetail_activitycode;
            TextView tvHiplayorderdetailActivitycode = rootView.findViewById(id);
            if (tvHiplayorderdetailActivitycode == null) {
                break missingId;
            }

            id = R.id.tv_hiplayorderdetail_activityname;
            TextView tvHiplayorderdetailActivityname = rootView.findViewById(id);
            if (tvHiplayorderdetailActivityname == null) {
                break missingId;
            }

            id = R.id.tv_hiplayorderdetail_cacelOrder;
            TextView tvHiplayorderdetailCacelOrder = rootView.findViewById(id);
            if (tvHiplayorderdetailCacelOrder == null) {
                break missingId;
            }

            id = R.id.tv_hiplayorderdetail_money;
            // This lookup, and the lookups for real_pay and total_pay, need the view to be a
            // MoneyTextView. A plain TextView with one of these IDs makes the assignment throw
            // ClassCastException instead of the missing-view exception.
            MoneyTextView tvHiplayorderdetailMoney = rootView.findViewById(id);
            if (tvHiplayorderdetailMoney == null) {
                break missingId;
            }

            id = R.id.tv_hiplayorderdetail_number;
            TextView tvHiplayorderdetailNumber = rootView.findViewById(id);
            if (tvHiplayorderdetailNumber == null) {
                break missingId;
            }

            id = R.id.tv_hiplayorderdetail_ordercode;
            TextView tvHiplayorderdetailOrdercode = rootView.findViewById(id);
            if (tvHiplayorderdetailOrdercode == null) {
                break missingId;
            }

            id = R.id.tv_hiplayorderdetail_orderstatus;
            TextView tvHiplayorderdetailOrderstatus = rootView.findViewById(id);
            if (tvHiplayorderdetailOrderstatus == null) {
                break missingId;
            }

            id = R.id.tv_hiplayorderdetail_pay;
            TextView tvHiplayorderdetailPay = rootView.findViewById(id);
            if (tvHiplayorderdetailPay == null) {
                break missingId;
            }

            id = R.id.tv_hiplayorderdetail_paytime;
            TextView tvHiplayorderdetailPaytime = rootView.findViewById(id);
            if (tvHiplayorderdetailPaytime == null) {
                break missingId;
            }

            id = R.id.tv_hiplayorderdetail_real_pay;
            MoneyTextView tvHiplayorderdetailRealPay = rootView.findViewById(id);
            if (tvHiplayorderdetailRealPay == null) {
                break missingId;
            }

            id = R.id.tv_hiplayorderdetail_remaintime;
            TextView tvHiplayorderdetailRemaintime = rootView.findViewById(id);
            if (tvHiplayorderdetailRemaintime == null) {
                break missingId;
            }

            id = R.id.tv_hiplayorderdetail_signtime;
            TextView tvHiplayorderdetailSigntime = rootView.findViewById(id);
            if (tvHiplayorderdetailSigntime == null) {
                break missingId;
            }

            id = R.id.tv_hiplayorderdetail_total_pay;
            MoneyTextView tvHiplayorderdetailTotalPay = rootView.findViewById(id);
            if (tvHiplayorderdetailTotalPay == null) {
                break missingId;
            }

            // This is the last of the twenty lookups, so reaching the return means every field
            // argument is non-null.
            id = R.id.tv_hiplayorderdetail_units;
            TextView tvHiplayorderdetailUnits = rootView.findViewById(id);
            if (tvHiplayorderdetailUnits == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after all the lookups, so a missing
            // child is reported before a root of the wrong type can fail with ClassCastException.
            return new ActivityHiplayOrderDetailBinding((RelativeLayout) rootView,
                    imgHiplayorderdetailrConverimage, ivHiplayorderdetailOrderstatusPic,
                    layoutOrderStatus, layoutUnpayStatus, llHipayDetailPay, llHiplayorderdetail,
                    tvHiplayorderdetailActivitycode, tvHiplayorderdetailActivityname,
                    tvHiplayorderdetailCacelOrder, tvHiplayorderdetailMoney,
                    tvHiplayorderdetailNumber, tvHiplayorderdetailOrdercode,
                    tvHiplayorderdetailOrderstatus, tvHiplayorderdetailPay,
                    tvHiplayorderdetailPaytime, tvHiplayorderdetailRealPay,
                    tvHiplayorderdetailRemaintime, tvHiplayorderdetailSigntime,
                    tvHiplayorderdetailTotalPay, tvHiplayorderdetailUnits);
        }
        // getResourceName turns the stored int ID into a full resource name of the form
        // package:id/entry, which names the absent view more clearly than the number would.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
