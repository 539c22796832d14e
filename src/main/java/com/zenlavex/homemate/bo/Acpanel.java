/*
 * Adds one helper to Action that switches the air-conditioner panel on or off by rewriting value1
 * only.
 */
package com.zenlavex.homemate.bo;

import com.zenlavex.homemate.util.ByteUtil;

/**
 * 空调面板的动作,开关状态在value1的bit3
 */
public class Acpanel extends Action {

    private static final long serialVersionUID = 1L;

    /**
     * @param onoff 1开，0关
     */
    public void setOnoff(int onoff) {
        setValue1(ByteUtil.setOnOffStatusToValue1(getValue1(), onoff));
    }
}
