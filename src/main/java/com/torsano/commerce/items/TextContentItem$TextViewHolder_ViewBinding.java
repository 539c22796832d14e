/*
 * Binds mTvLabel of TextContentItem.TextViewHolder to the TextView with id tv_living_home and
 * clears it on unbind.
 */
package com.torsano.commerce.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class TextContentItem$TextViewHolder_ViewBinding implements Unbinder {
  private TextContentItem.TextViewHolder target;

  public TextContentItem$TextViewHolder_ViewBinding(TextContentItem.TextViewHolder target, View source) {
    this.target = target;

    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_living_home, "field 'mTvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    TextContentItem.TextViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target before it clears the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLabel = null;
  }
}
