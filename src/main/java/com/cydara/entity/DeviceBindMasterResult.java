/*
 * Master-bind answer; it adds no fields, so only HttpResult's error code and text are read.
 */
package com.cydara.entity;

public class DeviceBindMasterResult extends HttpResult {
}
