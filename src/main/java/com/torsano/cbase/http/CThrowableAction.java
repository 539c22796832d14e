/*
 * Rx error callback that prints the throwable's stack trace and shows a generic service-error
 * toast. Both are skipped when the weak Context has been collected, when a BaseActivity is flagged
 * destroyed, or when the fragment or its view is gone. The application context is held strongly;
 * onError needs it, and getErrorMsg reads its message string from it.
 */
package com.torsano.cbase.http;

import android.content.Context;

import com.torsano.cbase.R;
import com.torsano.cbase.ui.BaseActivity;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.lib.util.CommonUtil;

import rx.functions.Action1;

import java.lang.ref.WeakReference;

public class CThrowableAction implements Action1<Throwable> {
    private WeakReference<Context> mWRefCtx;
    private Context mApplication;
    private WeakReference<BaseFragment> mWRefFragment;

    public CThrowableAction(Context context) {
        mApplication = context.getApplicationContext();
        mWRefCtx = new WeakReference<>(context);
    }

    public CThrowableAction(BaseFragment fragment) {
        // When the fragment is not yet attached, mApplication stays null and onError shows no
        // toast.
        if (null != fragment.getActivity()) {
            mApplication = fragment.getActivity().getApplicationContext();
        }
        mWRefFragment = new WeakReference<>(fragment);
    }

    @Override
    public final void call(Throwable throwable) {
        if (mWRefCtx != null) {
            Context ctx = mWRefCtx.get();
            if (null == ctx) {
                return;
            }
            // Only BaseActivity exposes the destroyed flag, so other Context types go straight on
            // to onError.
            if (ctx instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) ctx;
                if (baseActivity.isDestroyedFlag()) {
                    return;
                }
            }
        } else if (mWRefFragment != null) {
            if (null == mWRefFragment.get()) {
                return;
            }
            if (mWRefFragment.get() != null && mWRefFragment.get().isViewDestroyed()) {
                return;
            }
        }

        if (throwable != null) {
            throwable.printStackTrace();
        }
        onError(throwable);
    }

    public Context getContext() {
        if (mWRefCtx != null) {
            return mWRefCtx.get();
        } else {
            return mWRefFragment.get().getActivity();
        }
    }

    public void onError(Throwable e) {
        getContext();
        if (mApplication != null)
            CommonUtil.showToast(getContext(), getErrorMsg(e));
    }

    /**
     * Overridable. The default ignores e and returns one fixed resource string.
     */
    public String getErrorMsg(Throwable e) {
        return mApplication.getString(R.string.msg_service_error);
    }
}
