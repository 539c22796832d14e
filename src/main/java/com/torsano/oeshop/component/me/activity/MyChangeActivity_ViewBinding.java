/*
 * Binds MyChangeActivity's view fields and click handlers from a source view, and unbind clears
 * them again. Each required lookup throws an exception naming the field when the id is missing or
 * has the wrong type, so the layout must keep all these ids. The five clickable views are kept in
 * fields so unbind can remove their listeners, and every one of them calls the activity's onClick,
 * which switches on the view id.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class MyChangeActivity_ViewBinding implements Unbinder {
    private MyChangeActivity target;
    private View viewCalendar;
    private View viewRecharge;
    private View viewSendRed;
    private View viewWithdraw;
    private View viewOptionLayout;

    /**
     * target is final so the anonymous listeners can call back into it.
     */
    public MyChangeActivity_ViewBinding(final MyChangeActivity target, View source) {
        this.target = target;
        View view;
        target.mLvMyChange = Utils.findRequiredViewAsType(source, R.id.lv_myChange, "field 'mLvMyChange'",
                PullRefreshListView.class);
        target.mOptionMain = Utils.findRequiredViewAsType(source, R.id.rl_optionMain_myChange, "field 'mOptionMain'",
                RelativeLayout.class);

        // The calendar view is both a field and a click source, so it is looked up once and then
        // cast to ImageView.
        view = Utils.findRequiredView(source, R.id.iv_calendar, "field 'mIvCalendar' and method 'onClick'");
        target.mIvCalendar = Utils.castView(view, R.id.iv_calendar, "field 'mIvCalendar'", ImageView.class);
        viewCalendar = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs a posted
        // re-enable, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mTvOptionText = Utils.findRequiredViewAsType(source, R.id.tv_optionText, "field 'mTvOptionText'",
                TextView.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'",
                TextView.class);
        target.containerBalance = Utils.findRequiredViewAsType(source, R.id.container_balance,
                "field 'containerBalance'", RelativeLayout.class);
        target.containerButton = Utils.findRequiredViewAsType(source, R.id.container_button,
                "field 'containerButton'", LinearLayout.class);

        // The remaining click sources are not fields of the activity and are kept here only for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_reCharge, "method 'onClick'");
        viewRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_sendRed, "method 'onClick'");
        viewSendRed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
        viewWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_optionLayout_myChange, "method 'onClick'");
        viewOptionLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * A second call throws because the first clears target. The activity's fields become null,
     * which the null checks in loadPage's callbacks rely on when a reply arrives later.
     */
    @Override
    public void unbind() {
        MyChangeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mLvMyChange = null;
        target.mOptionMain = null;
        target.mIvCalendar = null;
        target.mTvOptionText = null;
        target.mTvBalance = null;
        target.containerBalance = null;
        target.containerButton = null;
        // Removing the listeners drops their reference to the activity from these views.
        viewCalendar.setOnClickListener(null);
        viewCalendar = null;
        viewRecharge.setOnClickListener(null);
        viewRecharge = null;
        viewSendRed.setOnClickListener(null);
        viewSendRed = null;
        viewWithdraw.setOnClickListener(null);
        viewWithdraw = null;
        viewOptionLayout.setOnClickListener(null);
        viewOptionLayout = null;
    }
}
