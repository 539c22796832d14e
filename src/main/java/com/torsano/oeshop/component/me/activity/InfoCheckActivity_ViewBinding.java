/*
 * Wires InfoCheckActivity's views by id. It assigns the name field and the ID text view, and
 * attaches click listeners on the confirm and retry views that both route to onViewClicked. Those
 * two views are kept so unbind can detach their listeners and null the target's fields.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class InfoCheckActivity_ViewBinding implements Unbinder {
  private InfoCheckActivity target;

  private View viewCheckConfirm;

  private View viewCheckRetry;

  public InfoCheckActivity_ViewBinding(final InfoCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type,
    // and the quoted text names the field in that error.
    target.mEtInfoName = Utils.findRequiredViewAsType(source, R.id.et_info_name, "field 'mEtInfoName'", EditText.class);
    target.mTvInfoId = Utils.findRequiredViewAsType(source, R.id.tv_info_id, "field 'mTvInfoId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_confirm, "method 'onViewClicked'");
    viewCheckConfirm = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap on
    // confirm is not passed on twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_retry, "method 'onViewClicked'");
    viewCheckRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InfoCheckActivity target = this.target;
    // Fails fast on a second unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInfoName = null;
    target.mTvInfoId = null;

    viewCheckConfirm.setOnClickListener(null);
    viewCheckConfirm = null;
    viewCheckRetry.setOnClickListener(null);
    viewCheckRetry = null;
  }
}
