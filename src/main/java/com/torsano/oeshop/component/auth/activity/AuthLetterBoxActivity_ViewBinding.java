/*
 * Looks up the required pull-refresh recycler view with id prrv_letter_boxes in the source view
 * and stores it in the activity's mPtrView field. unbind nulls that field and forgets the target,
 * and it throws IllegalStateException when called a second time.
 */
package com.torsano.oeshop.component.auth.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.oeshop.R;

public class AuthLetterBoxActivity_ViewBinding implements Unbinder {
  private AuthLetterBoxActivity target;

  public AuthLetterBoxActivity_ViewBinding(AuthLetterBoxActivity target, View source) {
    this.target = target;

    target.mPtrView = Utils.findRequiredViewAsType(source, R.id.prrv_letter_boxes, "field 'mPtrView'", PullRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    AuthLetterBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrView = null;
  }
}
