/*
 * Assigns the QR image view and the message text view of QuickCodeActivity's layout to its fields,
 * throwing if either is absent or of another type; unbind, allowed once, nulls both fields.
 */
package com.torsano.commerce.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class QuickCodeActivity_ViewBinding implements Unbinder {
  private QuickCodeActivity target;

  public QuickCodeActivity_ViewBinding(QuickCodeActivity target, View source) {
    this.target = target;

    target.mIvScanCode = Utils.findRequiredViewAsType(source, R.id.iv_scan_code, "field 'mIvScanCode'", ImageView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    QuickCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind throws.
    this.target = null;

    target.mIvScanCode = null;
    target.mTvDate = null;
  }
}
