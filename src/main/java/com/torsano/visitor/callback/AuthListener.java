package com.torsano.visitor.callback;

import com.torsano.visitor.model.bean.Auth;

public interface AuthListener {

    /**
     * 权限改变
     * @param auth 新的权限
     */
    void onAuthChanged(Auth auth);

    /**
     * 权限即将过期的通知提示
     * @param auth
     */
    void onAuthTimeout(Auth auth);

    /**
     * This reports a failure for the given auth along with an error message.
     */
    void onAuthError(Auth auth, String errorMsg);
}
