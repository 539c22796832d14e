/*
 * Binds and releases BaseOrderFragment's mPrlvOrderList: the constructor finds the prlvOrderList
 * view in source and assigns it, and unbind sets the field back to null. A second unbind throws
 * IllegalStateException, since the first call drops the target.
 */
package com.torsano.oeshop.component.me.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

/**
 * 为BaseOrderFragment创建一个ViewBinding类
 */

public class BaseOrderFragment_ViewBinding implements Unbinder{
    private BaseOrderFragment target;

    public BaseOrderFragment_ViewBinding(BaseOrderFragment target, View source) {
        this.target = target;

        target.mPrlvOrderList = Utils.findRequiredViewAsType(source, R.id.prlvOrderList, "field 'mPrlvOrderList'", PullRefreshListView.class);
    }

    @Override
    public void unbind() {
        BaseOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPrlvOrderList = null;
    }
}
