/*
 * Connects the hang-up and answer image views to XMCallingActivity's click method through
 * debounced listeners. It keeps both views so unbind can detach the listeners.
 */
package com.torsano.oeshop.component.wellavo.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class XMCallingActivity_ViewBinding implements Unbinder {
  private XMCallingActivity target;

  private View shutdownView;

  private View answerView;

  public XMCallingActivity_ViewBinding(final XMCallingActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the layout lacks this id; the quoted text names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_shutdown, "method 'click'");
    shutdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_answer, "method 'click'");
    answerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because a null target marks the binding as cleared.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    shutdownView.setOnClickListener(null);
    shutdownView = null;
    answerView.setOnClickListener(null);
    answerView = null;
  }
}
