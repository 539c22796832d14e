package com.xm.activity.account.login.contract;

public interface XMLoginContract {
}
