/*
 * Bridges the login screen and the account manager: loginByAccount hands the credentials to
 * XMAccountManager.login, and the callback reports back to the view as one onLoginResult call,
 * with the SDK error id on failure and 0 on success.
 */
package com.xm.kotlin.account.login.presenter

import android.os.Message
import com.zaltaro.account.AccountCallbacks
import com.zaltaro.account.XMAccountManager
import com.lib.MsgContent
import com.xm.kotlin.account.login.contract.XMLoginContract
import com.xm.kotlin.base.XMBasePresenter

class XMLoginPresenter(iLoginView: XMLoginContract.IXMLoginView) : XMBasePresenter<XMAccountManager>(), XMLoginContract.IXMLoginPresenter {
    /**
     * Set from the constructor in init, so the callbacks below reach the view that created this
     * presenter.
     */
    var iLoginView: XMLoginContract.IXMLoginView? = null

    init {
        this.iLoginView = iLoginView
    }

    override fun loginByAccount(username: String, password: String) {
        manager!!.login(username, password, 6, object : AccountCallbacks.MessageCallback {
            override fun onFailed(msgId: Int, errorId: Int) {
                iLoginView!!.onLoginResult(false, errorId)
            }

            override fun onFunSDKResult(msg: Message, ex: MsgContent) {
                // do nothing
            }

            override fun onSuccess(msgId: Int) {
                iLoginView!!.onLoginResult(true, 0)
            }
        })
    }

    override fun createManager(): XMAccountManager {
        return XMAccountManager.getInstance()
    }
}
