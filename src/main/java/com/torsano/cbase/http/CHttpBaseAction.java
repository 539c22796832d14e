/*
 * Rx Action1 callback that classifies a response, passes it to onSuccessedCall or onFailedCall,
 * and then calls onCompletedCall. The owner is held only weakly, and the response is dropped
 * without any callback when the Context is gone, the Activity is finishing or the fragment's view
 * is destroyed. An HttpResponse succeeds on three errcodes, a BaseResponse succeeds on code "200"
 * via ApiUtil, and any other non-null type counts as success. A failure shows a toast, stays
 * silent, or sends a logout broadcast, depending on its code.
 */
package com.torsano.cbase.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.torsano.cbase.R;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.lib.util.CommonUtil;
import com.squareup.okhttp.ResponseBody;

import rx.functions.Action1;

import java.lang.ref.WeakReference;

public abstract class CHttpBaseAction<T> implements Action1<T> {
    private Gson gson = new Gson();
    /**
     * Each constructor sets only one of mContext and mFragment. call and getContext check mContext
     * first.
     */
    private WeakReference<Context> mContext;
    private WeakReference<BaseFragment> mFragment;
    /**
     * Gates only the null-response toast and the toasts shown by showMsg. The logout broadcast is
     * sent regardless.
     */
    private boolean mAutoShowToast = true;//默认打开请求的toast提示

    public CHttpBaseAction(Context context) {
        mContext = new WeakReference<>(context);
    }

    public CHttpBaseAction(Context context, boolean autoShowToast) {
        mContext = new WeakReference<>(context);
        mAutoShowToast = autoShowToast;
    }

    public CHttpBaseAction(BaseFragment fragment) {
        mFragment = new WeakReference<>(fragment);
    }

    @Override
    public void call(T t) {
        // These early returns also skip onCompletedCall, so no hook runs for a dead owner.
        if (null != mContext) {
            Context context = mContext.get();
            if (null == context) {
                return;
            }
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    return;
                }
            }
        } else {
            if (null != mFragment) {
                if (null == mFragment.get()) {
                    return;
                }
                if (mFragment.get() != null && mFragment.get() != null
                        && mFragment.get().isViewDestroyed()) {
                    return;
                }
            }
        }

        //response为空
        if (t == null) {
            onFailedCall(t);
        } else if (t instanceof HttpResponse) {
            HttpResponse<Object> d = (HttpResponse<Object>) t;
            // Errcodes 22000, 24041 and 24127 all count as success. Every other errcode goes to
            // onFailedCall.
            if (d.getErrcode() == 22000 ||
                    d.getErrcode() == 24041 || d.getErrcode() == 24127) {
                onSuccessedCall(t);  //请求成功
            } else {
                onFailedCall(t); //请求失败
            }
        } else if (t instanceof BaseResponse) {
            BaseResponse<Object> d = (BaseResponse<Object>) t;
            // Gson serialisation is only for the log line. Any Throwable it raises is swallowed,
            // so logging never stops the callbacks that follow.
            try {
                Log.i("REQUEST_RESP", "response = " + gson.toJson(d));
            } catch (Throwable e) {

            }
            if (ApiUtil.isSuccessful(d)) {
                onSuccessedCall(t);
            } else {
                onFailedCall(t);
            }
        } else if (t instanceof ResponseBody) {
            if (t == null) {
                onFailedCall(t);
            } else {
                onSuccessedCall(t);
            }
        } else {
            // Any other non-null payload type goes to onSuccessedCall without further checks.
            onSuccessedCall(t);
        }
        onCompletedCall(t);
    }

    public abstract void onSuccessedCall(T data);

    /**
     * A null response shows a fixed resource toast unless toasts are off. A BaseResponse is routed
     * by code and an HttpResponse by errcode. Any other type gets no handling here.
     */
    public void onFailedCall(T data) {
        if (data == null) {
            if (!mAutoShowToast) return;
            CommonUtil.showToastResId(getContext(), R.string.error_http_response_null);
        } else {
            if (data instanceof BaseResponse) {
                handleDataFailed((BaseResponse) data);
            } else if (data instanceof HttpResponse) {
                handleBaseFailed((HttpResponse) data);
            }
        }
    }

    private void handleBaseFailed(HttpResponse httpResponse) {
        // Known errcodes map to fixed messages, and 24011 triggers the logout broadcast. Any other
        // code shows errmsg, or a generic message when errmsg is empty.
        switch (httpResponse.getErrcode()) {
            case 24001:
                showMsg("请求JSON串解析过程1错误，格式非法");
                break;
            case 24002:
                showMsg("请求JSON串解析过程2错误，变量名不全");
                break;
            case 24003:
                showMsg("请求JSON串解析过程3错误，提取变量值异常");
                break;
            case 24004:
                showMsg("获取数据失败");
                break;
            case 24005:
                showMsg("请求数据大小错误或超出限制");
                break;
            case 24006:
                showMsg("该手机已经认证过了哦!");
                break;
            case 24011://认证失败
                onAccountUnvaliable();//未认证
                break;
            case 24041:
                showMsg("没有找到相关记录！");
                break;
            case 24042:
                showMsg("创建新表失败，请稍后再试");
                break;
            case 24043:
                showMsg("命令字接口不存在，请稍后再试");
                break;
            case 24044:
                showMsg("该房屋的房下帐户不为空，不能删除");
                break;
            case 24045:
                showMsg("请选择正确的有效期");
                break;
            default:
                if (!TextUtils.isEmpty(httpResponse.getErrmsg())) {
                    showMsg(httpResponse.getErrmsg());
                } else {
                    showMsg("请求数据失败！");
                }
                break;
        }
    }

    private void handleDataFailed(BaseResponse resp) {
        String code = resp.getCode();

        // A null code is treated like an unknown one. 403 logs out, 468
        // stays silent, and anything else shows desc.
        switch (code == null ? "" : code) {
            case "403":
                onAccountUnvaliable();
                break;
            case "468":
                break;
            default:
                showMsg(resp.getDesc());
                break;
        }
    }

    /**
     * Sends the logout broadcast, limited to this app's package, with isShowDialog set to true. It
     * needs getContext to return a live context, and subclasses may override it.
     */
    protected void onAccountUnvaliable() {
        Intent intent = new Intent("com.torsano.oeshop.user.LOGIN_OUT");
        intent.putExtra("isShowDialog", true);
        intent.setPackage(getContext().getPackageName());
        getContext().sendBroadcast(intent);
    }

    private void showMsg(int msgRes) {
        Context context = getContext();
        if (context != null)
            CommonUtil.showToastResId(context, msgRes);
    }

    private void showMsg(String msg) {
        // A null message is shown as an empty string rather than skipped.
        if (!mAutoShowToast) return;
        Context context = getContext();
        if (context != null) {
            CommonUtil.showToast(context, msg == null ? "" : msg);
        }
    }

    /**
     * With a fragment owner this is the host activity, which is null while the fragment is
     * detached.
     */
    protected Context getContext() {
        if (mContext != null) {
            return mContext.get();
        } else {
            return mFragment.get().getActivity();
        }
    }


    /**
     * Hook that runs after the success or failure callback. It is empty by default.
     */
    public void onCompletedCall(T data) {
    }
}
