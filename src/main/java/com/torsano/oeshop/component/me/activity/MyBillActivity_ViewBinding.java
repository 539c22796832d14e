/*
 * Binds MyBillActivity's list, option container, calendar icon and option text views into its
 * fields, and forwards clicks on the calendar icon and on the option layout to the activity's
 * onClick. The option layout is looked up only to attach a listener, so the target has no field
 * for it, only the private reference that unbind uses to detach it. unbind nulls the four fields,
 * removes both listeners, and throws if it is called a second time.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class MyBillActivity_ViewBinding implements Unbinder {
  private MyBillActivity target;

  private View calendarView;

  private View optionLayoutView;

  public MyBillActivity_ViewBinding(final MyBillActivity target, View source) {
    this.target = target;

    View view;
    target.mLvMyChange = Utils.findRequiredViewAsType(source, R.id.lv_myChange, "field 'mLvMyChange'", PullRefreshListView.class);
    target.mOptionMain = Utils.findRequiredViewAsType(source, R.id.rl_optionMain_myChange, "field 'mOptionMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_calendar, "field 'mIvCalendar' and method 'onClick'");
    target.mIvCalendar = Utils.castView(view, R.id.iv_calendar, "field 'mIvCalendar'", ImageView.class);
    calendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvOptionText = Utils.findRequiredViewAsType(source, R.id.tv_optionText, "field 'mTvOptionText'", TextView.class);
    // This lookup is still required: a layout without ll_optionLayout_myChange makes the
    // constructor throw.
    view = Utils.findRequiredView(source, R.id.ll_optionLayout_myChange, "method 'onClick'");
    optionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvMyChange = null;
    target.mOptionMain = null;
    target.mIvCalendar = null;
    target.mTvOptionText = null;

    // Listeners are cleared because the anonymous ones hold the activity and would otherwise keep
    // it reachable from these views.
    calendarView.setOnClickListener(null);
    calendarView = null;
    optionLayoutView.setOnClickListener(null);
    optionLayoutView = null;
  }
}
