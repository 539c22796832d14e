/*
 * Binds the view fields of LightDoorActivity from a source view and routes clicks on seven of them
 * to its onClick. The constructor looks up each required id and casts it to the field's type.
 * Clickable views are also kept in their own fields so unbind can detach their listeners later.
 * unbind clears every target field and listener, and it may be called only once per binding.
 */
package com.torsano.oeshop.component.lockscreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.wheelview.LightScreenTextView;

public class LightDoorActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind. A null value marks the binding as already released.
     */
    private LightDoorActivity target;

    /**
     * Held apart from the target's fields so listeners can still be removed after those fields are
     * nulled.
     */
    private View viewLeftBack;
    private View viewRightClose;
    private View viewCenterButton;
    private View viewBottomTitle1;
    private View viewBottomTitle2;
    private View viewTvNotify;
    private View viewTvAuto;

    public LightDoorActivity_ViewBinding(final LightDoorActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type. The description string names
        // the field in that error.
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.left_back, "field 'mLeftBack' and method 'onClick'");
        target.mLeftBack = Utils.castView(view, R.id.left_back, "field 'mLeftBack'", ImageView.class);
        viewLeftBack = view;
        // The debouncing listener drops a click that arrives before the previous one was handled,
        // so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.right_close, "field 'mRightClose' and method 'onClick'");
        target.mRightClose = Utils.castView(view, R.id.right_close, "field 'mRightClose'", TextView.class);
        viewRightClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // Display-only views get no listener and no separate field.
        target.mTvLightDoor = Utils.findRequiredViewAsType(source, R.id.tv_light_door, "field 'mTvLightDoor'", TextView.class);
        target.mLookOut = Utils.findRequiredViewAsType(source, R.id.look_out, "field 'mLookOut'", TextView.class);
        target.mCircleStatus = Utils.findRequiredViewAsType(source, R.id.circle_status, "field 'mCircleStatus'", TextView.class);

        view = Utils.findRequiredView(source, R.id.center_button, "field 'mCenterButton' and method 'onClick'");
        target.mCenterButton = Utils.castView(view, R.id.center_button, "field 'mCenterButton'", RelativeLayout.class);
        viewCenterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mTopContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'mTopContainer'", RelativeLayout.class);
        target.mTitleTip = Utils.findRequiredViewAsType(source, R.id.title_tip, "field 'mTitleTip'", TextView.class);

        view = Utils.findRequiredView(source, R.id.bottom_title1, "field 'mBottomTitle1' and method 'onClick'");
        target.mBottomTitle1 = Utils.castView(view, R.id.bottom_title1, "field 'mBottomTitle1'", TextView.class);
        viewBottomTitle1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.bottom_title2, "field 'mBottomTitle2' and method 'onClick'");
        target.mBottomTitle2 = Utils.castView(view, R.id.bottom_title2, "field 'mBottomTitle2'", TextView.class);
        viewBottomTitle2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });



        // The notify and auto items must be LightScreenTextView in the layout, or the cast fails.
        view =Utils.findRequiredView(source, R.id.tv_notify, "field 'mTvNotify' and method 'onClick'");
        target.mTvNotify = Utils.castView(view, R.id.tv_notify, "field 'mTvNotify'", LightScreenTextView.class);
        viewTvNotify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_auto, "field 'mTvAuto' and method 'onClick'");
        target.mTvAuto = Utils.castView(view, R.id.tv_auto, "field 'mTvAuto'", LightScreenTextView.class);
        viewTvAuto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mTvOtherHint = Utils.findRequiredViewAsType(source, R.id.tv_other_hint, "field 'mTvOtherHint'", TextView.class);
    }

    @Override
    public void unbind() {
        LightDoorActivity target = this.target;
        // A second call throws IllegalStateException because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later unbind fails fast.
        this.target = null;

        target.mLlContent = null;
        target.mLeftBack = null;
        target.mRightClose = null;

        target.mTvLightDoor = null;
        target.mLookOut = null;
        target.mCircleStatus = null;
        target.mCenterButton = null;
        target.mTopContainer = null;
        target.mTitleTip = null;
        target.mBottomTitle1 = null;
        target.mBottomTitle2 = null;

        target.mTvNotify = null;
        target.mTvAuto = null;
        target.mTvOtherHint = null;

        // Listeners are removed through the held views, because the matching target fields were
        // just set to null.
        viewLeftBack.setOnClickListener(null);
        viewLeftBack = null;
        viewRightClose.setOnClickListener(null);
        viewRightClose = null;
        viewCenterButton.setOnClickListener(null);
        viewCenterButton = null;
        viewBottomTitle1.setOnClickListener(null);
        viewBottomTitle1 = null;
        viewBottomTitle2.setOnClickListener(null);
        viewBottomTitle2 = null;
        viewTvNotify.setOnClickListener(null);
        viewTvNotify = null;
        viewTvAuto.setOnClickListener(null);
        viewTvAuto = null;
    }
}
