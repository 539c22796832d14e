package com.zenlavex.homemate.model.device;

public class DeviceDeletedReportEvent {
}
