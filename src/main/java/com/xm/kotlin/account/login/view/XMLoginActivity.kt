/*
 * Login screen: the base class builds the presenter in onCreate, this class wires the layout's
 * fields and login button, and the presenter later calls onLoginResult, which closes the wait
 * dialog and then either shows a toast with the error id or opens the main screen.
 */
package com.xm.kotlin.account.login.view

import android.os.Bundle
import android.widget.Toast
import com.xm.kotlin.account.login.contract.XMLoginContract
import com.xm.kotlin.account.login.presenter.XMLoginPresenter
import com.xm.kotlin.base.XMBaseActivity
import com.xm.kotlin.main.XMMainActivity
import com.xm.ui.widget.BtnColorBK
import com.xm.ui.widget.XMEditText
import com.xm.ui.widget.XMPwdEditText
import demo.xm.com.libxmfunsdk.R

class XMLoginActivity : XMBaseActivity<XMLoginPresenter>(), XMLoginContract.IXMLoginView {

    lateinit var usernameEdit:XMEditText
    lateinit var passwordEdit:XMPwdEditText
    private var loginButton:BtnColorBK? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.funsdk_xm_activity_login)

        initViews()

    }

    private fun initViews(){
        usernameEdit = findViewById(R.id.et_account_username)
        passwordEdit = findViewById(R.id.et_account_pwd)
        loginButton = findViewById(R.id.login_page_btn_login)
        loginButton!!.setOnClickListener(LoginClickListener(this))
    }

    /**
     * Called from the presenter's account callback; a failure with error id 5 shows the
     * login_failed text followed by ":5".
     */
    override fun onLoginResult(isSuccess: Boolean, errorId: Int) {
        hideWaitDialog()
        if(!isSuccess){
            showToast("${getString(R.string.login_failed)}:$errorId",Toast.LENGTH_LONG)
        }else{
            // turnToActivity also forwards the presenter's devId to the main screen.
            turnToActivity(XMMainActivity::class.java)
        }
    }


    override fun createPresenter(): XMLoginPresenter {
        return  XMLoginPresenter(this)
    }
}
