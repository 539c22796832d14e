package com.xm.activity.device.monitor.view;

public class MonitorWndListener {
}
