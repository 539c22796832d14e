/*
 * Carries a DanaleGetTokenBean with cmd, serial and result; the bean is stored by reference and
 * returned unchanged by getTokenBean.
 */
package com.zenlavex.homemate.event.danale;

import com.zenlavex.homemate.model.danale.DanaleGetTokenBean;

import com.zenlavex.homemate.event.BaseEvent;

public class DanaleGetTokenEvent extends BaseEvent {
    private DanaleGetTokenBean tokenBean;

    public DanaleGetTokenEvent(int cmd, long serial, int result, DanaleGetTokenBean tokenBean) {
        super(cmd, serial, result);
        this.tokenBean = tokenBean;
    }

    public DanaleGetTokenBean getTokenBean() {
        return tokenBean;
    }
}
