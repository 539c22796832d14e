/*
 * Connects LifePhoneBookActivity to its layout. The constructor looks up R.id.eLv_lifePhoneBook in
 * source and stores it in the activity's eLv_parent. unbind clears that field and drops the
 * target.
 */
package com.torsano.oeshop.component.family.activity;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class LifePhoneBookActivity_ViewBinding implements Unbinder {
  private LifePhoneBookActivity target;

  public LifePhoneBookActivity_ViewBinding(LifePhoneBookActivity target, View source) {
    this.target = target;

    target.eLv_parent = Utils.findRequiredViewAsType(source, R.id.eLv_lifePhoneBook, "field 'eLv_parent'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    LifePhoneBookActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eLv_parent = null;
  }
}
