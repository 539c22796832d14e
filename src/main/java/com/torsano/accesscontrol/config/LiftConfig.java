package com.torsano.accesscontrol.config;

import java.io.Serializable;

/**
 * 梯控配置
 */
public class LiftConfig {

    /**
     * 一个楼层按键：楼层编码与 Wi-Fi、蓝牙发射功率
     */
    public static class FloorItem implements Serializable {
        private Integer code;
        private String wifiPower;
        private String bluetoothPower;

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public String getWifiPower() {
            return wifiPower;
        }

        public void setWifiPower(String wifiPower) {
            this.wifiPower = wifiPower;
        }

        public String getBluetoothPower() {
            return bluetoothPower;
        }

        public void setBluetoothPower(String bluetoothPower) {
            this.bluetoothPower = bluetoothPower;
        }
    }
}
