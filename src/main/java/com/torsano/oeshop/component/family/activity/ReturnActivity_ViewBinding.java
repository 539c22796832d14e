/*
 * Connects a ReturnActivity to its layout. The constructor finds the reason list, detail editor,
 * back button, count text and detail container by id and stores each in the activity. It also
 * routes back-button clicks through a debouncing listener to onViewClicked. unbind clears those
 * fields and the listener, and may be called only once.
 */
package com.torsano.oeshop.component.family.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class ReturnActivity_ViewBinding implements Unbinder {
  private ReturnActivity target;

  private View backButtonView;

  public ReturnActivity_ViewBinding(final ReturnActivity target, View source) {
    this.target = target;

    View view;
    target.listReturnReason = Utils.findRequiredViewAsType(source, R.id.list_return_reason, "field 'listReturnReason'", ListView.class);
    target.editDetailReason = Utils.findRequiredViewAsType(source, R.id.edit_detail_reason, "field 'editDetailReason'", EditText.class);
    // The back button is looked up once and serves both as the buttonBack field and as the click
    // source, so the description names both uses.
    view = Utils.findRequiredView(source, R.id.button_back, "field 'buttonBack' and method 'onViewClicked'");
    target.buttonBack = Utils.castView(view, R.id.button_back, "field 'buttonBack'", Button.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on because onViewClicked picks its action by view id.
        target.onViewClicked(clicked);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.containerEditOther = Utils.findRequiredViewAsType(source, R.id.container_edit_other, "field 'containerEditOther'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listReturnReason = null;
    target.editDetailReason = null;
    target.buttonBack = null;
    target.tvCount = null;
    target.containerEditOther = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
