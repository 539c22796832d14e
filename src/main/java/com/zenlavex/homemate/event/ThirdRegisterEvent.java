/*
 * Carries both the Account and the ThirdAccount passed in, with cmd, serial and result. The
 * constructor checks neither, so either may be null.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.Account;
import com.zenlavex.homemate.bo.ThirdAccount;

public class ThirdRegisterEvent extends BaseEvent {
    private Account account;
    private ThirdAccount thirdAccount;

    public ThirdRegisterEvent(int cmd, long serial, int result, Account account, ThirdAccount thirdAccount) {
        super(cmd, serial, result);
        this.account = account;
        this.thirdAccount = thirdAccount;
    }

    public Account getAccount() {
        return account;
    }

    public ThirdAccount getThirdAccount() {
        return thirdAccount;
    }
}
