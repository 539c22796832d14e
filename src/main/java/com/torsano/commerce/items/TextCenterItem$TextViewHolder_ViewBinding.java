/*
 * Binds mIvLabel of TextCenterItem.TextViewHolder to the ImageView with id iv_center and clears it
 * on unbind.
 */
package com.torsano.commerce.items;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class TextCenterItem$TextViewHolder_ViewBinding implements Unbinder {
  private TextCenterItem.TextViewHolder target;

  public TextCenterItem$TextViewHolder_ViewBinding(TextCenterItem.TextViewHolder target, View source) {
    this.target = target;

    // The field name and the id differ, and the quoted field name is what a missing-view error
    // reports.
    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'mIvLabel'", ImageView.class);
  }

  @Override
  public void unbind() {
    TextCenterItem.TextViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLabel = null;
  }
}
