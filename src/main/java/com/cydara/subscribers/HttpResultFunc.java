/*
 * Runs on each parsed HttpResult before the subscriber sees it. An error code accepted by
 * HttpUtils.whetherReSend marks the current path on the service hub and is thrown as an
 * ApiException; any other result passes through unchanged. With TYPE_LOGIN and code "0", the
 * result is treated as a LoginResult, and its user ID, session ID and derived VAS token are saved
 * in HttpRegistrant.
 */
package com.cydara.subscribers;

import android.text.TextUtils;

import com.cydara.entity.HttpResult;
import com.cydara.entity.LoginResult;
import com.cydara.http.HttpMethods;
import com.cydara.http.HttpRegistrant;
import com.cydara.utils.ApiException;
import com.cydara.utils.HttpUtils;

import io.reactivex.functions.Function;

/**
 * KEY 和 SID 处理
 * 抽取了返回对象统一处理
 */
public class HttpResultFunc<T extends HttpResult> implements Function<T, T> {

    public static final int TYPE_ORDINARY = 0;
    public static final int TYPE_LOGIN = 1;
    public static final int TYPE_LOGOUT = 2;

    /**
     * Holds one of the TYPE_ constants. Only TYPE_LOGIN changes what apply does; TYPE_ORDINARY and
     * TYPE_LOGOUT just pass the result through.
     */
    private int webType;

    public HttpResultFunc(int webType) {
        this.webType = webType;
    }

    @Override
    public T apply(T result) throws Exception {

        if (HttpUtils.whetherReSend(result.getError_code())) {
            HttpMethods.getInstance().getServiceHub().addRunedPath();
            throw new ApiException(Integer.valueOf(result.getError_code()));
        } else {
            //如果是登录
            if (webType == TYPE_LOGIN && result.getError_code().equals("0")) {
                LoginResult loginResult = (LoginResult) result;

                HttpRegistrant.getInstance().saveUserIdAndSessionId(loginResult.getUserID(), loginResult.getSessionID());
                HttpRegistrant.getInstance().saveIsToLogin(true);

                //生成密钥
                String vasToken = "";
                // The token is built only when all four fields are non-empty; otherwise an empty
                // token is saved. Each field goes through Integer.parseInt, so a non-numeric field
                // throws out of apply after the user and session IDs are already stored.
                if (!TextUtils.isEmpty(loginResult.getSessionID()) && !TextUtils.isEmpty(loginResult.getP2PVerifyCode1()) && !TextUtils.isEmpty(loginResult.getP2PVerifyCode2()) && !TextUtils.isEmpty(loginResult.getUserID())) {

                    int uid = Integer.parseInt(loginResult.getUserID());
                    int sid = Integer.parseInt(loginResult.getSessionID());

                    int cjkp2p = Integer.parseInt(loginResult.getP2PVerifyCode1());
                    int cjkp2m = Integer.parseInt(loginResult.getP2PVerifyCode2());

                    vasToken = HttpUtils.numToHex32(uid) + HttpUtils.numToHex32(sid) + HttpUtils.numToHex32(cjkp2p) + HttpUtils.numToHex32(cjkp2m);

                }
                HttpRegistrant.getInstance().saveVasToken(vasToken);
            }

            return result;
        }
    }

}
