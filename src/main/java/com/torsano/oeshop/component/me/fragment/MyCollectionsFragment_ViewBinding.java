/*
 * Binds the fragment's views by id, wires its three clickable views to the fragment's onClick, and
 * clears all of it on unbind. The constructor stores each view in the fragment's fields and keeps
 * the clickable views so unbind can remove their listeners. After unbind the fragment's bound
 * fields are null, which the fragment's network callbacks check before touching views.
 */
package com.torsano.oeshop.component.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class MyCollectionsFragment_ViewBinding implements Unbinder {
  private MyCollectionsFragment target;

  private View viewCancelCollect;

  private View viewGroupContainer;

  private View viewAllSelectorContainer;

  /**
   * Each required lookup throws during binding if the id is missing or has the wrong type, naming
   * the quoted field in the message.
   */
  public MyCollectionsFragment_ViewBinding(final MyCollectionsFragment target, View source) {
    this.target = target;

    View view;
    target.mPrlvCollect = Utils.findRequiredViewAsType(source, R.id.prlvCollect, "field 'mPrlvCollect'", PullRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.cancelCollect, "field 'mCancelCollect' and method 'onClick'");
    target.mCancelCollect = Utils.castView(view, R.id.cancelCollect, "field 'mCancelCollect'", TextView.class);
    viewCancelCollect = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnContainer = Utils.findRequiredViewAsType(source, R.id.btnContainer, "field 'mBtnContainer'", LinearLayout.class);
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.groupName, "field 'mGroupName'", TextView.class);
    target.mGroupArrow = Utils.findRequiredViewAsType(source, R.id.groupArrow, "field 'mGroupArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.groupContainer, "field 'mGroupContainer' and method 'onClick'");
    target.mGroupContainer = Utils.castView(view, R.id.groupContainer, "field 'mGroupContainer'", LinearLayout.class);
    viewGroupContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTypeDivider = Utils.findRequiredView(source, R.id.typeDivider, "field 'mTypeDivider'");
    target.mIvAllSelector = Utils.findRequiredViewAsType(source, R.id.ivAllSelector, "field 'mIvAllSelector'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llAllSelectorContainer, "field 'mLlAllSelectorContainer' and method 'onClick'");
    target.mLlAllSelectorContainer = Utils.castView(view, R.id.llAllSelectorContainer, "field 'mLlAllSelectorContainer'", LinearLayout.class);
    viewAllSelectorContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectionsFragment target = this.target;
    // unbind may run only once. A second call throws, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrlvCollect = null;
    target.mCancelCollect = null;
    target.mBtnContainer = null;
    target.mGroupName = null;
    target.mGroupArrow = null;
    target.mGroupContainer = null;
    target.mTypeDivider = null;
    target.mIvAllSelector = null;
    target.mLlAllSelectorContainer = null;

    // Removing the listeners stops the views from holding the fragment through their click
    // callbacks.
    viewCancelCollect.setOnClickListener(null);
    viewCancelCollect = null;
    viewGroupContainer.setOnClickListener(null);
    viewGroupContainer = null;
    viewAllSelectorContainer.setOnClickListener(null);
    viewAllSelectorContainer = null;
  }
}
