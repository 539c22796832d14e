/*
 * Picks the strategy object for each stage of an access task from the config's kind and type.
 * createConnectAction and createAction build connect-stage steps, createScanAction builds the scan
 * step and createOperateAction the operate step. Each result is a Task2 that the calling task
 * attaches and installs as its main task. createConnectAction and createScanAction test for kind
 * 1, while createAction tests for kind 2 and treats every other kind alike. Several branches cast
 * the config to a narrower class, so a config whose class does not match its type throws
 * ClassCastException.
 */
package com.torsano.accesscontrol.task;

import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.entity.AccessSession;
import com.torsano.accesscontrol.entity.AccessSession2;
import com.torsano.accesscontrol.entity.BleReaderConfig;
import com.torsano.accesscontrol.entity.BleScanConfig;
import com.torsano.accesscontrol.entity.DoorRequest;
import com.torsano.accesscontrol.strategy.connect.BleKeyScanStrategy;
import com.torsano.accesscontrol.strategy.scan.BluetoothRssiScanStrategy;
import com.torsano.accesscontrol.strategy.connect.DoorScanStrategy;
import com.torsano.accesscontrol.strategy.connect.UdpScanStrategy;
import com.torsano.accesscontrol.strategy.connect.WifiOnlyScanStrategy;
import com.torsano.accesscontrol.strategy.scan.WifiScanStrategy2;
import com.torsano.accesscontrol.strategy.operate.BleHandshakeOperateStrategy;
import com.torsano.accesscontrol.strategy.operate.BleOperateStrategy;
import com.torsano.accesscontrol.strategy.operate.BleReadStrategy;
import com.torsano.accesscontrol.strategy.operate.BleSimpleStrategy;
import com.torsano.accesscontrol.strategy.operate.BleWriteStrategy;
import com.torsano.accesscontrol.strategy.operate.BluetoothUnlockStrategy;
import com.torsano.accesscontrol.strategy.operate.ParkLockBleOperate;
import com.torsano.accesscontrol.strategy.operate.UdpDoorStrategy;
import com.torsano.accesscontrol.strategy.operate.UdpOperateStrategy2;
import com.torsano.accesscontrol.strategy.operate.UdpReceiveStrategy;
import com.torsano.accesscontrol.strategy.operate.UdpSimpleStrategy;
import com.torsano.accesscontrol.strategy.connect.BluetoothConnectStrategy;
import com.torsano.accesscontrol.strategy.connect.BluetoothReconnectStrategy;
import com.torsano.accesscontrol.strategy.connect.WifiConnectStrategy;

public class TaskFactory {

    public static ConnectAction createConnectAction(AccessConfig config, Object msgObj, TaskHost host){
        // Kind 1 gets the Wi-Fi strategy; every other kind, including 2, gets the UDP one.
        if (config.getKind() == 1) {
            return new WifiScanStrategy2(config);
        }
        return new UdpScanStrategy(config);
    }

    /**
     * Kind is tested before type, so kind 1 always gets WifiConnectStrategy. singleShot only reaches
     * that strategy.
     */
    public static ScanAction createScanAction(AccessConfig config, Object msgObj, TaskHost host, boolean singleShot) {
        if (config.getKind() == 1)
            return new WifiConnectStrategy(config,singleShot);

        // Among configs not of kind 1, only type 4 gets the reconnect strategy.
        if (config.getType() == 4)
            return new BluetoothReconnectStrategy(config);

        return new BluetoothConnectStrategy(config);
    }

    public static OperateAction createOperateAction(AccessConfig config, Object msgObj, TaskHost host) {
        // Chooses by type first, then by kind; unlisted types and type 4 without kind 2 return
        // null to the caller.
        switch (config.getType()) {
            case 1:
                if (config.getKind() == 1) {
                    return new UdpSimpleStrategy((AccessSession) config);
                } else {
                    // For type 1 with a kind other than 1, the write strategy needs the record's
                    // status non-null and hasStatus true; otherwise the read strategy is used.
                    if (host.getScanManager().getCallback().getStatus() != null && host.getScanManager().getCallback().hasStatus()) {
                        return new BleWriteStrategy((AccessSession) config);
                    } else {
                        return new BleReadStrategy((AccessSession) config);
                    }
                }
            case 2:
                if (config.getKind() == 1) {

                    return new UdpReceiveStrategy((AccessSession2) config);
                } else {
                    // Type 2 needs only a non-null status, not hasStatus.
                    if (host.getScanManager().getCallback().getStatus() != null) {
                        return new BluetoothUnlockStrategy((AccessSession2) config);
                    } else {
                        return new BleSimpleStrategy((AccessSession2) config);
                    }
                }
            case 3:
                // Tests for kind 2, so every other kind, not just 1, gets the UDP strategy.
                if (config.getKind() == 2) {

                    return new BleHandshakeOperateStrategy((DoorRequest) config);
                } else {

                    return new UdpOperateStrategy2((DoorRequest) config);
                }
            case 4:
                if (config.getKind() == 2) {
                    return new ParkLockBleOperate((BleScanConfig) config);
                }
                return null;
            case 6:
                // As with type 3, every kind except 2 gets the UDP strategy.
                if (config.getKind() == 2) {
                    return new BleOperateStrategy((BleReaderConfig) config);
                } else {
                    return new UdpDoorStrategy((BleReaderConfig) config);

                }
        }

        return null;
    }

    /**
     * Called by OperateTask for action 0, where single is true on retries. Kind 2 splits by type
     * into the door, key or RSSI scan strategy and passes single only to the RSSI one; every other
     * kind gets the Wi-Fi-only strategy with single.
     */
    public static ConnectAction createAction(AccessConfig config, Object msgObj, boolean single, TaskHost host) {
        if (config.getKind() == 2) {
            if (config.getType() == 3) {
                return new DoorScanStrategy((DoorRequest) config);
            } else if (config.getType() == 8) {
                return new BleKeyScanStrategy((BleScanConfig) config);

            } else {
                return new BluetoothRssiScanStrategy(config,single);
            }
        } else {
            return new WifiOnlyScanStrategy(config, single);

        }

    }
}
