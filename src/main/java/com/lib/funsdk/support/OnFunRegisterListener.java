/*
 * Receives the results of sending a code, registering a user and checking a user name, with an
 * error code on each failure.
 */
package com.lib.funsdk.support;

public interface OnFunRegisterListener {
    void onRequestSendCodeSuccess();

    void onRequestSendCodeFailed(Integer errCode);

    void onRegisterNewUserSuccess();

    void onRegisterNewUserFailed(Integer errCode);

    void onUserNameFine();

    void onUserNameUnfine(Integer errCode);
}
