package com.cydara.request;

public class MasterDeviceSync {
}
