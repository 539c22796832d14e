package example.com.smarthome.base.presenter;

import android.content.Context;

import example.com.smarthome.callback.Callback2;

/**
 * Base of the smart-home presenters: holds the context they were built with and reports failures
 * to a request's callback through onError.
 */
public class BasePresenter2 {
    /** Code of a failure that carries no code of its own. */
    public static final int CODE_FAILED = 1;

    private final Context mContext;

    public BasePresenter2(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    protected void fail(Callback2 callback) {
        failWithCode(callback, CODE_FAILED, "");
    }

    protected void failWithMessage(Callback2 callback, String msg) {
        failWithCode(callback, CODE_FAILED, msg);
    }

    protected void failWithCode(Callback2 callback, int code, String msg) {
        if (callback != null) {
            callback.onError(code, msg);
        }
    }

    protected void handleError(Callback2 callback, int code, String msg) {
        failWithCode(callback, code, msg);
    }
}
