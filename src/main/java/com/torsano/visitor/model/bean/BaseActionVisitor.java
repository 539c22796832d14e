/*
 * Base class for the visitor module's HTTP actions. Each constructor passes its context, fragment
 * or online flag straight to CHttpBaseAction, and the account-invalid hook is left empty.
 */
package com.torsano.visitor.model.bean;

import android.content.Context;

import com.torsano.cbase.http.CHttpBaseAction;
import com.torsano.cbase.ui.BaseFragment;

public abstract class BaseActionVisitor<T> extends CHttpBaseAction<T> {
    public BaseActionVisitor(Context context) {
        super(context);
    }

    public BaseActionVisitor(BaseFragment fragment) {
        super(fragment);
    }

    public BaseActionVisitor(Context mContext, boolean onLine) {
        super(mContext, onLine);
    }

    /**
     * Empty body: when the base class calls this hook, a subclass does nothing unless it overrides
     * the hook again.
     */
    @Override
    protected void onAccountUnvaliable() {
    }
}
