package com.xm.activity.main.devlist.contract;

public interface XMDeviceListContract {
}
