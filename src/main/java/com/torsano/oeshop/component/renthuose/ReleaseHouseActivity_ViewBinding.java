/*
 * Binds 22 views from an inflated layout to ReleaseHouseActivity fields and routes clicks on 11 of
 * them to the activity's onViewClicked. The constructor looks up each view by id, casts it to the
 * expected type, and keeps its own reference to every clickable view so unbind can detach the
 * listeners. unbind clears the activity fields and listeners and may run only once; a second call
 * throws.
 */
package com.torsano.oeshop.component.renthuose;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ClearEditText;
import com.torsano.oeshop.component.me.item.UserMsgItem;

public class ReleaseHouseActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    private ReleaseHouseActivity target;

    /**
     * Held only so unbind can remove the click listeners after the activity's own fields are
     * cleared.
     */
    private View umiHouseView;
    private View umiTenancyTermView;
    private View umiRentWayView;
    private View umiAndToPayTheWayView;
    private View umiHouseTypeView;
    private View umiFitmentView;
    private View umiOrientationView;
    private View umiFloorView;
    private View umiOtherRestrictionsView;
    private View umiElevatorView;
    private View btnNextStepView;

    /**
     * Each lookup throws an exception naming the field when an id is missing from source or the
     * view has a different type. A layout change that drops or retypes one of these ids therefore
     * breaks the screen at bind time.
     */
    public ReleaseHouseActivity_ViewBinding(ReleaseHouseActivity target, View source) {
        this.target = target;

        // None of the 22 bindings is optional; every lookup here uses the required form.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", ClearEditText.class);
        // Clickable rows use findRequiredView and then castView, so the raw View can be stored for
        // unbind and given a listener. The string names both the field and the method for error
        // messages.
        View view = Utils.findRequiredView(source, R.id.umi_house, "field 'umiHouse' and method 'onViewClicked'");
        target.umiHouse = Utils.castView(view, R.id.umi_house, "field 'umiHouse'", UserMsgItem.class);
        umiHouseView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still being handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same onViewClicked with itself, so the activity
                // must tell the rows apart by the id of v.
                target.onViewClicked(v);
            }
        });
        // Fields without listeners are only found and cast. No extra reference is kept because
        // unbind has nothing to detach from them.
        target.rvUploadHouseSourcePictures = Utils.findRequiredViewAsType(source, R.id.rv_upload_house_source_pictures, "field 'rvUploadHouseSourcePictures'", RecyclerView.class);
        target.rvUploadFirePictures = Utils.findRequiredViewAsType(source, R.id.rv_upload_fire_pictures, "field 'rvUploadFirePictures'", RecyclerView.class);
        target.etMonthlyRent = Utils.findRequiredViewAsType(source, R.id.et_monthly_rent, "field 'etMonthlyRent'", ClearEditText.class);
        // The local view is reused for each clickable lookup; the per-field copy saved just after
        // it is what unbind uses later.
        view = Utils.findRequiredView(source, R.id.umi_tenancy_term, "field 'umiTenancyTerm' and method 'onViewClicked'");
        target.umiTenancyTerm = Utils.castView(view, R.id.umi_tenancy_term, "field 'umiTenancyTerm'", UserMsgItem.class);
        umiTenancyTermView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.umi_rent_way, "field 'umiRentWay' and method 'onViewClicked'");
        target.umiRentWay = Utils.castView(view, R.id.umi_rent_way, "field 'umiRentWay'", UserMsgItem.class);
        umiRentWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.umi_and_to_pay_the_way, "field 'umiAndToPayTheWay' and method 'onViewClicked'");
        target.umiAndToPayTheWay = Utils.castView(view, R.id.umi_and_to_pay_the_way, "field 'umiAndToPayTheWay'", UserMsgItem.class);
        umiAndToPayTheWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.umi_house_type, "field 'umiHouseType' and method 'onViewClicked'");
        target.umiHouseType = Utils.castView(view, R.id.umi_house_type, "field 'umiHouseType'", UserMsgItem.class);
        umiHouseTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etAcreage = Utils.findRequiredViewAsType(source, R.id.et_acreage, "field 'etAcreage'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.umi_fitment, "field 'umiFitment' and method 'onViewClicked'");
        target.umiFitment = Utils.castView(view, R.id.umi_fitment, "field 'umiFitment'", UserMsgItem.class);
        umiFitmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.umi_orientation, "field 'umiOrientation' and method 'onViewClicked'");
        target.umiOrientation = Utils.castView(view, R.id.umi_orientation, "field 'umiOrientation'", UserMsgItem.class);
        umiOrientationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.umi_floor, "field 'umiFloor' and method 'onViewClicked'");
        target.umiFloor = Utils.castView(view, R.id.umi_floor, "field 'umiFloor'", UserMsgItem.class);
        umiFloorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvConfiguration = Utils.findRequiredViewAsType(source, R.id.rv_configuration, "field 'rvConfiguration'", RecyclerView.class);
        target.etDescriptionContent = Utils.findRequiredViewAsType(source, R.id.et_description_content, "field 'etDescriptionContent'", ClearEditText.class);
        target.tvDescriptionLength = Utils.findRequiredViewAsType(source, R.id.tv_description_length, "field 'tvDescriptionLength'", TextView.class);
        target.etContactsName = Utils.findRequiredViewAsType(source, R.id.et_contacts_name, "field 'etContactsName'", ClearEditText.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.umi_other_restrictions, "field 'umiOtherRestrictions' and method 'onViewClicked'");
        target.umiOtherRestrictions = Utils.castView(view, R.id.umi_other_restrictions, "field 'umiOtherRestrictions'", UserMsgItem.class);
        umiOtherRestrictionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.umi_elevator, "field 'umiElevator' and method 'onViewClicked'");
        target.umiElevator = Utils.castView(view, R.id.umi_elevator, "field 'umiElevator'", UserMsgItem.class);
        umiElevatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The next-step button is the only clickable view cast to Button; the other ten are
        // UserMsgItem rows, and all of them share onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        btnNextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases in a set order: the target is nulled first so a repeat call fails, then each
     * activity field is cleared, then listeners are removed from the saved views and those
     * references are dropped.
     */
    @Override
    public void unbind() {
        ReleaseHouseActivity target = this.target;
        // unbind is one-shot. A second call throws here instead of failing later on the
        // already-null view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.etTitle = null;
        target.umiHouse = null;
        target.rvUploadHouseSourcePictures = null;
        target.rvUploadFirePictures = null;
        target.etMonthlyRent = null;
        target.umiTenancyTerm = null;
        target.umiRentWay = null;
        target.umiAndToPayTheWay = null;
        target.umiHouseType = null;
        target.etAcreage = null;
        target.umiFitment = null;
        target.umiOrientation = null;
        target.umiFloor = null;
        target.rvConfiguration = null;
        target.etDescriptionContent = null;
        target.tvDescriptionLength = null;
        target.etContactsName = null;
        target.etPhoneNumber = null;
        target.umiOtherRestrictions = null;
        target.umiElevator = null;
        target.btnNextStep = null;

        // Each listener captured target, so clearing them stops the views from keeping the
        // activity reachable through this binding.
        umiHouseView.setOnClickListener(null);
        umiHouseView = null;
        umiTenancyTermView.setOnClickListener(null);
        umiTenancyTermView = null;
        umiRentWayView.setOnClickListener(null);
        umiRentWayView = null;
        umiAndToPayTheWayView.setOnClickListener(null);
        umiAndToPayTheWayView = null;
        umiHouseTypeView.setOnClickListener(null);
        umiHouseTypeView = null;
        umiFitmentView.setOnClickListener(null);
        umiFitmentView = null;
        umiOrientationView.setOnClickListener(null);
        umiOrientationView = null;
        umiFloorView.setOnClickListener(null);
        umiFloorView = null;
        umiOtherRestrictionsView.setOnClickListener(null);
        umiOtherRestrictionsView = null;
        umiElevatorView.setOnClickListener(null);
        umiElevatorView = null;
        btnNextStepView.setOnClickListener(null);
        btnNextStepView = null;
    }
}
