/*
 * Handles the login button for XMLoginActivity. It shows a wait dialog, then reads the user name
 * and the password from the activity's two edit fields. Both values go to the presenter's
 * loginByAccount.
 */
package com.xm.kotlin.account.login.view;

import android.view.View;

import com.xm.kotlin.account.login.presenter.XMLoginPresenter;
import com.xm.ui.widget.XMEditText;
import com.xm.ui.widget.XMPwdEditText;

import kotlin.g.b.n;

final class LoginClickListener implements View.OnClickListener {
    final XMLoginActivity activity;

    @Override
    public final void onClick(View it) {
        // The wait dialog goes up before the fields are read, so it is already showing when
        // loginByAccount starts.
        activity.showWaitDialog();
        XMLoginPresenter presenter = activity.getPresenter();
        if (presenter == null) {
            n.a();
        }

        XMEditText userNameEdit = activity.usernameEdit;
        if (userNameEdit == null) {
            n.a();
        }

        String userName = userNameEdit.getEditText();
        n.a((Object) userName, "etUserName!!.editText");
        XMPwdEditText pwdEdit = activity.passwordEdit;
        if (pwdEdit == null) {
            n.a();
        }

        String password = pwdEdit.getEditText();
        n.a((Object) password, "etPassword!!.editText");
        presenter.loginByAccount(userName, password);
    }

    LoginClickListener(XMLoginActivity activity) {
        this.activity = activity;
    }
}
