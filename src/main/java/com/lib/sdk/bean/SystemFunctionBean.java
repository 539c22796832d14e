package com.lib.sdk.bean;

public class SystemFunctionBean {
}
