/*
 * Connects a NewCarLockControlActivity to its layout through Butter Knife. The constructor looks
 * up each required view in source, casts it into the activity's fields, and wires four views to
 * the activity's single onClick through debouncing listeners. unbind reverses this by clearing the
 * fields and detaching the listeners; it may run only once, because target is nulled on the first
 * call.
 */
package com.torsano.oeshop.component.parklock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.MarqueeTextView;
import com.torsano.oeshop.R;

public class NewCarLockControlActivity_ViewBinding implements Unbinder {
    /**
     * This stays non-null from construction until unbind, and unbind uses null here to detect a
     * second call.
     */
    private NewCarLockControlActivity target;

    /**
     * Kept only so unbind can remove the click listeners; downBtnView and upBtnView have no
     * matching activity field, so these are the sole references to them.
     */
    private View deviceInfoView;
    private View addDeviceView;
    private View downBtnView;
    private View upBtnView;

    /**
     * source must contain every listed id, because findRequiredView and findRequiredViewAsType
     * throw when an id is missing or the view has the wrong type, and the message names the field.
     */
    public NewCarLockControlActivity_ViewBinding(final NewCarLockControlActivity target, View source) {
        this.target = target;

        View view;
        target.ivDeviceLockControlIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_lock_control_icon, "field 'ivDeviceLockControlIcon'", ImageView.class);
        target.tvCarlockControlName = Utils.findRequiredViewAsType(source, R.id.tv_carlock_control_name, "field 'tvCarlockControlName'", MarqueeTextView.class);
        target.tvCarlockControlState = Utils.findRequiredViewAsType(source, R.id.tv_carlock_control_state, "field 'tvCarlockControlState'", TextView.class);
        target.tvCarChargeControl = Utils.findRequiredViewAsType(source, R.id.tv_car_charge_control, "field 'tvCarChargeControl'", BatteryView.class);
        target.tvCarChargeNumControl = Utils.findRequiredViewAsType(source, R.id.tv_car_charge_num_control, "field 'tvCarChargeNumControl'", TextView.class);
        // Looked up as a plain View first because it serves as both a field and a click target;
        // castView then checks the type for the field, and the same object is saved for unbind.
        view = Utils.findRequiredView(source, R.id.rl_device_info, "field 'rlDeviceInfo' and method 'onClick'");
        target.rlDeviceInfo = Utils.castView(view, R.id.rl_device_info, "field 'rlDeviceInfo'", RelativeLayout.class);
        deviceInfoView = view;
        // The debouncing listener ignores repeated clicks until it re-enables itself on the main
        // thread. All four views call the same onClick, which has to tell them apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivCarlockUncon = Utils.findRequiredViewAsType(source, R.id.iv_carlock_uncon, "field 'ivCarlockUncon'", ImageView.class);
        target.ivControlAnimation = Utils.findRequiredViewAsType(source, R.id.iv_control_animation, "field 'ivControlAnimation'", ImageView.class);
        target.tvCarlockControlDownBtn = Utils.findRequiredViewAsType(source, R.id.tv_carlock_control_down_btn, "field 'tvCarlockControlDownBtn'", TextView.class);
        target.tvCarlockControlUpBtn = Utils.findRequiredViewAsType(source, R.id.tv_carlock_control_up_btn, "field 'tvCarlockControlUpBtn'", TextView.class);
        target.llCarlockContainer = Utils.findRequiredViewAsType(source, R.id.ll_carlock_container, "field 'llCarlockContainer'", RelativeLayout.class);
        target.tvAddDevice = Utils.findRequiredViewAsType(source, R.id.tv_add_device, "field 'tvAddDevice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_adddevice, "field 'rlAdddevice' and method 'onClick'");
        target.rlAdddevice = Utils.castView(view, R.id.rl_adddevice, "field 'rlAdddevice'", RelativeLayout.class);
        addDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlAddDeviceRoot = Utils.findRequiredViewAsType(source, R.id.rl_add_device_root, "field 'rlAddDeviceRoot'", RelativeLayout.class);
        // The down and up containers are bound for clicks only: the message names just the method,
        // and no activity field receives them.
        view = Utils.findRequiredView(source, R.id.ll_carlock_control_down_btn, "method 'onClick'");
        downBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_carlock_control_up_btn, "method 'onClick'");
        upBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewCarLockControlActivity target = this.target;
        // Bindings can be cleared only once, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDeviceLockControlIcon = null;
        target.tvCarlockControlName = null;
        target.tvCarlockControlState = null;
        target.tvCarChargeControl = null;
        target.tvCarChargeNumControl = null;
        target.rlDeviceInfo = null;
        target.ivCarlockUncon = null;
        target.ivControlAnimation = null;
        target.tvCarlockControlDownBtn = null;
        target.tvCarlockControlUpBtn = null;
        target.llCarlockContainer = null;
        target.tvAddDevice = null;
        target.rlAdddevice = null;
        target.rlAddDeviceRoot = null;

        // Each anonymous listener captures target, so detaching the listeners stops the views from
        // keeping the activity reachable.
        deviceInfoView.setOnClickListener(null);
        deviceInfoView = null;
        addDeviceView.setOnClickListener(null);
        addDeviceView = null;
        downBtnView.setOnClickListener(null);
        downBtnView = null;
        upBtnView.setOnClickListener(null);
        upBtnView = null;
    }
}
