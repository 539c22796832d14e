package com.zaltaro.base;

/**
 * The base of the device SDK's managers (account, config, SDK start-up) that presenters hold.
 */
public abstract class BaseDeviceManager {
}
