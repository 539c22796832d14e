package com.belvilix.p2p.lan.listener;

public interface DeviceListener {
}
