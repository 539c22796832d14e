/*
 * Binds the lv_choose_house ListView into ChooseActivity, where it shows the houses and the
 * confirm footer, and clears it on unbind; the lookup fails if the view is missing or of another
 * class.
 */
package com.torsano.oeshop.component.car.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class ChooseActivity_ViewBinding implements Unbinder {
  private ChooseActivity target;

  public ChooseActivity_ViewBinding(ChooseActivity target, View source) {
    this.target = target;

    target.mLvChooseActivity = Utils.findRequiredViewAsType(source, R.id.lv_choose_house, "field 'mLvChooseActivity'", ListView.class);
  }

  @Override
  public void unbind() {
    ChooseActivity target = this.target;
    // The target is nulled on the first call, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvChooseActivity = null;
  }
}
