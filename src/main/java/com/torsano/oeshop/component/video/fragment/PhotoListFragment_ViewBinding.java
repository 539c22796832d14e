/*
 * Assigns a PhotoListFragment's RecyclerView from its inflated view and nulls it on unbind,
 * throwing if unbind runs twice.
 */
package com.torsano.oeshop.component.video.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class PhotoListFragment_ViewBinding implements Unbinder {
  private PhotoListFragment target;

  public PhotoListFragment_ViewBinding(PhotoListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no photo_rv view of type RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhotoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
