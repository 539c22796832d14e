/*
 * Rx error callback that ignores errors once its host is gone; otherwise it prints the stack
 * trace, closes the progress dialog and shows a toast. It holds the activity context or the
 * fragment only weakly, so a pending subscription keeps neither of them alive. Because call is
 * final, subclasses change the behaviour by overriding onError or getErrorMsg.
 */
package com.torsano.oeshop.common;

import android.content.Context;

import com.torsano.cbase.ui.BaseActivity;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;

import rx.functions.Action1;

import java.lang.ref.WeakReference;

public class ThrowableAction implements Action1<Throwable> {

    private WeakReference<Context> mWRefCtx;
    private WeakReference<BaseFragment> mWRefFragment;

    public ThrowableAction(Context context) {
        mWRefCtx = new WeakReference<Context>(context);
    }

    public ThrowableAction(BaseFragment fragment) {
        mWRefFragment = new WeakReference<BaseFragment>(fragment);
    }

    @Override
    final public void call(Throwable throwable) {
        // 宿主已销毁时不再处理错误
        if (mWRefCtx != null) {
            Context ctx = mWRefCtx.get();
            if (ctx == null) {
                return;
            }
            if (ctx instanceof BaseActivity) {
                if (((BaseActivity) ctx).isDestroyedFlag()) {
                    return;
                }
            }
        } else if (mWRefFragment != null) {
            // When the host is a fragment, the error is skipped if the fragment has been collected
            // or its view is destroyed.
            if (mWRefFragment.get() == null || (mWRefFragment.get() != null && mWRefFragment.get().isViewDestroyed())) {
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
        ProgressDlgHelper.closeDialog();
        if (getContext() != null) {
            CommonUtil.showToast(getContext(),
                    (CharSequence) getErrorMsg(e));
        }

    }

    public String getErrorMsg(Throwable e) {
        // The default message ignores e and is read through the application context, so it still
        // resolves after the host is gone.
        return App.getAppContext().getString(R.string.msg_service_error);
    }


}
