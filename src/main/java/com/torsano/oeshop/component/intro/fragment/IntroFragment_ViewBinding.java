/*
 * ButterKnife binding for IntroFragment: the constructor looks up four views by id in the inflated
 * layout and assigns them to the fragment's fields, and unbind sets them back to null. The binding
 * is one-shot, since target is cleared on the first unbind.
 */
package com.torsano.oeshop.component.intro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class IntroFragment_ViewBinding implements Unbinder {
  private IntroFragment target;

  public IntroFragment_ViewBinding(IntroFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.mIvFlash = Utils.findRequiredViewAsType(source, R.id.iv_flash, "field 'mIvFlash'", ImageView.class);
    target.mIvSkip = Utils.findRequiredViewAsType(source, R.id.iv_skip, "field 'mIvSkip'", ImageView.class);
    target.mTvPowerNotice = Utils.findRequiredViewAsType(source, R.id.tv_power_notice, "field 'mTvPowerNotice'", TextView.class);
    target.mTvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'mTvCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFlash = null;
    target.mIvSkip = null;
    target.mTvPowerNotice = null;
    target.mTvCheck = null;
  }
}
