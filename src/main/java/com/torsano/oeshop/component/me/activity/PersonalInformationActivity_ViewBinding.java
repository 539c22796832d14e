/*
 * Attaches click listeners to the three rows of PersonalInformationActivity, each forwarding to
 * its onClick, and removes them again on unbind. No activity fields are set, because the rows are
 * bound only for the method. The three view references exist so unbind can detach the listeners.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  private View accountInfoView;

  private View baseInfoView;

  private View deviceInfoView;

  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // The shared local is reused for each lookup. findRequiredView throws with "method 'onClick'"
    // in its message if the id is missing.
    view = Utils.findRequiredView(source, R.id.umi_account_info, "method 'onClick'");
    accountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.umi_base_info, "method 'onClick'");
    baseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.umi_device_info, "method 'onClick'");
    deviceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Nothing on the activity needs clearing, so target is nulled directly without a local copy. A
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    accountInfoView.setOnClickListener(null);
    accountInfoView = null;
    baseInfoView.setOnClickListener(null);
    baseInfoView = null;
    deviceInfoView.setOnClickListener(null);
    deviceInfoView = null;
  }
}
