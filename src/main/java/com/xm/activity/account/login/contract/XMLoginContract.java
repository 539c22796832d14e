/*
 * Login contract: the presenter logs in by account name and password, and the view gets success
 * and an error id.
 */
package com.xm.activity.account.login.contract;

public interface XMLoginContract {
    interface ILoginView {
        void onLoginResult(boolean isSuccess, int errorId);
    }

    interface ILoginPresenter {
        void loginByAccount(String userName, String password);
    }
}
