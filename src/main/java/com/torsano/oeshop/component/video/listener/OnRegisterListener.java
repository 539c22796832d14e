/*
 * Gives empty bodies to the user-name check and send-code callbacks of OnFunRegisterListener, so a
 * subclass implements only its remaining registration callbacks.
 */
package com.torsano.oeshop.component.video.listener;

import com.lib.funsdk.support.OnFunRegisterListener;

/**
 * Description : 注册抽象回调
 */
public abstract class OnRegisterListener implements OnFunRegisterListener {

    @Override
    public void onUserNameFine() {

    }

    @Override
    public void onUserNameUnfine(Integer integer) {

    }

    @Override
    public void onRequestSendCodeSuccess() {

    }

    @Override
    public void onRequestSendCodeFailed(Integer integer) {

    }
}
