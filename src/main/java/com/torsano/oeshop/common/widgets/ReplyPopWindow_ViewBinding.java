/*
 * Connects three views of a ReplyPopWindow to its fields with ButterKnife. The constructor looks
 * each view up by id inside the given root view, and unbind clears the fields again.
 */
package com.torsano.oeshop.common.widgets;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class ReplyPopWindow_ViewBinding implements Unbinder {
  private ReplyPopWindow target;

  public ReplyPopWindow_ViewBinding(ReplyPopWindow target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when the id is missing from source or
    // the view has a different type.
    target.mTvCancelWriteWindow = Utils.findRequiredViewAsType(source, R.id.tv_cancel_writeWindow, "field 'mTvCancelWriteWindow'", TextView.class);
    target.mTvOkWriteWindow = Utils.findRequiredViewAsType(source, R.id.tv_ok_writeWindow, "field 'mTvOkWriteWindow'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.et_writeWindow, "field 'mContent'", EditText.class);
  }

  @Override
  public void unbind() {
    ReplyPopWindow target = this.target;
    // unbind may run only once per binding; a second call throws because target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancelWriteWindow = null;
    target.mTvOkWriteWindow = null;
    target.mContent = null;
  }
}
