/*
 * Binds CommonProblemActivity's views. The constructor looks up each required view by id, casts it
 * and writes it into the target's fields. Four of those views are routed to target.onViewClicked
 * through a debouncing listener. unbind reverses this: it nulls the target's fields, removes the
 * four listeners and can run only once. The constructor needs a source view that already contains
 * every id.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ClearEditText;

public class CommonProblemActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private CommonProblemActivity target;

  /**
   * Each view* field keeps a clickable view so unbind can remove its listener later.
   */
  private View viewProblemCancel;

  private View viewOnlineHlep;

  private View viewProblemSereach;

  private View viewEmptyHint;

  public CommonProblemActivity_ViewBinding(final CommonProblemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_problem_cancel, "field 'tvProblemCancel' and method 'onViewClicked'");
    target.tvProblemCancel = Utils.castView(view, R.id.tv_problem_cancel, "field 'tvProblemCancel'", TextView.class);
    viewProblemCancel = view;
    // ButterKnife's debouncing listener lets rapid repeated taps through as a single onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share one handler, and p0 tells it which view was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online_hlep, "field 'llOnlineHlep' and method 'onViewClicked'");
    target.llOnlineHlep = Utils.castView(view, R.id.ll_online_hlep, "field 'llOnlineHlep'", RelativeLayout.class);
    viewOnlineHlep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together, for views with no click
    // handler.
    target.expandableList = Utils.findRequiredViewAsType(source, R.id.expandable_list, "field 'expandableList'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.et_feedback_problem_sereach, "field 'etFeedbackProblemSereach' and method 'onViewClicked'");
    target.etFeedbackProblemSereach = Utils.castView(view, R.id.et_feedback_problem_sereach, "field 'etFeedbackProblemSereach'", ClearEditText.class);
    viewProblemSereach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list_search, "field 'lvList'", ListView.class);
    // Bound as a plain View, with no cast.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_common_problem, "field 'mEmptyView'");
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty_icon, "field 'mIvEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_empty_hint, "field 'mtvEmpty' and method 'onViewClicked'");
    target.mtvEmpty = Utils.castView(view, R.id.tv_empty_hint, "field 'mtvEmpty'", TextView.class);
    viewEmptyHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSearchRoot = Utils.findRequiredViewAsType(source, R.id.rl_search_root, "field 'rlSearchRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommonProblemActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the work below, so even a partial unbind counts as done.
    this.target = null;

    target.tvProblemCancel = null;
    target.llOnlineHlep = null;
    target.expandableList = null;
    target.etFeedbackProblemSereach = null;
    target.lvList = null;
    target.mEmptyView = null;
    target.mIvEmpty = null;
    target.mtvEmpty = null;
    target.rlSearchRoot = null;

    // Listeners are removed so the views no longer call into the activity.
    viewProblemCancel.setOnClickListener(null);
    viewProblemCancel = null;
    viewOnlineHlep.setOnClickListener(null);
    viewOnlineHlep = null;
    viewProblemSereach.setOnClickListener(null);
    viewProblemSereach = null;
    viewEmptyHint.setOnClickListener(null);
    viewEmptyHint = null;
  }
}
