/*
 * Receives login success, login failure with its code, and logout.
 */
package com.lib.funsdk.support;

public interface OnFunLoginListener {
    void onLoginSuccess();

    void onLoginFailed(Integer errCode);

    void onLogout();
}
