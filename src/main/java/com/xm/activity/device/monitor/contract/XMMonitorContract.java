package com.xm.activity.device.monitor.contract;

public interface XMMonitorContract {
}
