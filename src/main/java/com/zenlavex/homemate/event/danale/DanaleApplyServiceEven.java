/*
 * Carries a DanaleApplyServiceResponeBean with cmd, serial and result. The bean is stored as
 * received and returned by getResponseBean; no uid is passed to BaseEvent.
 */
package com.zenlavex.homemate.event.danale;

import com.zenlavex.homemate.model.danale.DanaleApplyServiceResponeBean;

import com.zenlavex.homemate.event.BaseEvent;

public class DanaleApplyServiceEven extends BaseEvent {
    private DanaleApplyServiceResponeBean responseBean;

    public DanaleApplyServiceEven(int cmd, long serial, int result, DanaleApplyServiceResponeBean responseBean) {
        super(cmd, serial, result);
        this.responseBean = responseBean;
    }

    public DanaleApplyServiceResponeBean getResponseBean() {
        return responseBean;
    }
}
