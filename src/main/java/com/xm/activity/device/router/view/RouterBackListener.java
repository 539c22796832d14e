package com.xm.activity.device.router.view;

public class RouterBackListener {
}
