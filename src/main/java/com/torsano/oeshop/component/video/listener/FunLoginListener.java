/*
 * Stubs out onLogout, so subclasses implement only the remaining OnFunLoginListener callbacks.
 */
package com.torsano.oeshop.component.video.listener;

import com.lib.funsdk.support.OnFunLoginListener;

/**
 * Description :  登录抽象回调
 */
public abstract class FunLoginListener implements OnFunLoginListener {


    @Override
    public void onLogout() {

    }
}
