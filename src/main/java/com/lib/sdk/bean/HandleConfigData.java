package com.lib.sdk.bean;

public class HandleConfigData<T> {
}
