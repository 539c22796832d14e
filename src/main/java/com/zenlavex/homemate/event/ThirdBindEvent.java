/*
 * Carries one ThirdAccount with cmd, serial and result; no uid is passed to BaseEvent.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.ThirdAccount;

public class ThirdBindEvent extends BaseEvent {
    private ThirdAccount thirdAccount;

    public ThirdBindEvent(int cmd, long serial, int result, ThirdAccount thirdAccount) {
        super(cmd, serial, result);
        this.thirdAccount = thirdAccount;
    }

    public ThirdAccount getThirdAccount() {
        return thirdAccount;
    }
}
