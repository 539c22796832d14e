/*
 * Binds the visitor password search screen's views into the activity's fields. Taps on the back
 * icon and the cancel label go to onViewClicked through debounced listeners. The constructor fails
 * if a required id is missing or has the wrong type. unbind clears the target first, then the
 * fields, then the two listeners, and throws if it is called twice.
 */
package com.torsano.oeshop.component.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ClearEditText;

public class DoorVisitorPassSearcheActivity_ViewBinding implements Unbinder {
  private DoorVisitorPassSearcheActivity target;

  /**
   * Clickable views are held here so that unbind can detach their listeners later.
   */
  private View ivVisitorBackView;

  private View tvVisitorPassCancelView;

  public DoorVisitorPassSearcheActivity_ViewBinding(final DoorVisitorPassSearcheActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast into its field and then given the listener, so the
    // field and the listener use the same instance.
    view = Utils.findRequiredView(source, R.id.iv_visitor_back, "field 'ivVisitorBack' and method 'onViewClicked'");
    target.ivVisitorBack = Utils.castView(view, R.id.iv_visitor_back, "field 'ivVisitorBack'", ImageView.class);
    ivVisitorBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visitor_pass_cancel, "field 'tvVisitorPassCancel' and method 'onViewClicked'");
    target.tvVisitorPassCancel = Utils.castView(view, R.id.tv_visitor_pass_cancel, "field 'tvVisitorPassCancel'", TextView.class);
    tvVisitorPassCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are only assigned to fields; no handlers are attached to them here.
    target.lvVisitorPassSearch = Utils.findRequiredViewAsType(source, R.id.lv_visitor_pass_search, "field 'lvVisitorPassSearch'", ListView.class);
    target.tvSercherEmpty = Utils.findRequiredViewAsType(source, R.id.tv_sercher_empty, "field 'tvSercherEmpty'", TextView.class);
    target.cetVisitorInput = Utils.findRequiredViewAsType(source, R.id.cet_visitor_input, "field 'cetVisitorInput'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    DoorVisitorPassSearcheActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVisitorBack = null;
    target.tvVisitorPassCancel = null;
    target.lvVisitorPassSearch = null;
    target.tvSercherEmpty = null;
    target.cetVisitorInput = null;

    // Removing the listeners drops their captured reference to the activity.
    ivVisitorBackView.setOnClickListener(null);
    ivVisitorBackView = null;
    tvVisitorPassCancelView.setOnClickListener(null);
    tvVisitorPassCancelView = null;
  }
}
