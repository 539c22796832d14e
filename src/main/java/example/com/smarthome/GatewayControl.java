/*
 * Exposes gateway and terminal operations under its own method names and forwards each call
 * unchanged to the DeviceService2 it was built with. No method returns a value or keeps any state
 * of its own, and results reach the caller only through the callback passed in. Several methods
 * rename the operation, and the two rename calls also reorder their arguments, so check the
 * service signature before changing a forwarder.
 */
package example.com.smarthome;

import example.com.smarthome.callback.Callback2;
import example.com.smarthome.model.ActionResult;
import example.com.smarthome.model.AlarmSetting;
import example.com.smarthome.module.service.DeviceService2;

import java.util.List;

/**
 * The camera gateway controls under the names the React module uses, each passed to the module's
 * DeviceService2.
 */
public class GatewayControl {
    private final DeviceService2 service;

    public GatewayControl(DeviceService2 service) {
        // Stored as given; a null service fails only when a method is first called.
        this.service = service;
    }

    public void bindGateway(String gatewayId, String code, Callback2<ActionResult> callback) {
        service.bindGateway(gatewayId, code, callback);
    }

    public void stopBindGateway() {
        // Forwards to stopBinding with no gateway id and no callback.
        service.stopBinding();
    }

    public void unbindGateway(String gatewayId, Callback2<Object> callback) {
        // Unbinding maps to the service's deleteGateway.
        service.deleteGateway(gatewayId, callback);
    }

    public void renameGateway(String gatewayId, String name, Callback2<ActionResult> callback) {
        // The service takes the name before the gateway id, so the order is swapped here.
        service.renameGateway(name, gatewayId, callback);
    }

    public void setAlarmTimes(String gatewayId, List<AlarmSetting> alarmList, Callback2<ActionResult> callback) {
        // Maps to setAlarmTime and passes the list as given.
        service.setAlarmTime(gatewayId, alarmList, callback);
    }

    public void setAlarmEnabled(String gatewayId, boolean enabled, Callback2<ActionResult> callback) {
        // Maps to setGatewayAlarm with the flag unchanged.
        service.setGatewayAlarm(gatewayId, enabled, callback);
    }

    public void addTerminal(String gatewayId, String scanResult, Callback2<ActionResult> callback) {
        // The scanned text goes to addTerminalByScan without parsing.
        service.addTerminalByScan(gatewayId, scanResult, callback);
    }

    public void pairTerminal(String gatewayId, String code, String sn, Callback2<String> callback) {
        // Maps to bindTerminal; the callback receives a String result.
        service.bindTerminal(gatewayId, code, sn, callback);
    }

    public void deleteTerminal(String gatewayId, String terminalSn, Callback2<Object> callback) {
        service.deleteTerminal(gatewayId, terminalSn, callback);
    }

    public void renameTerminal(String gatewayId, String terminalSn, String name, Callback2<ActionResult> callback) {
        // Again the name comes first in the service call, followed by the gateway id and the
        // terminal sn.
        service.renameTerminal(name, gatewayId, terminalSn, callback);
    }

    public void controlTerminal(String gatewayId, String sn, String ocode, Callback2<String> callback) {
        service.controlTerminal(gatewayId, sn, ocode, callback);
    }

    public void loadLinkageTerminals(String gatewayId, Callback2<Object> callback) {
        // Maps to getTerminalsOfGateway.
        service.getTerminalsOfGateway(gatewayId, callback);
    }

    public void addLinkage(String gatewayId, String mainSn, String subSn, Callback2<Object> callback) {
        // mainSn and subSn keep their order in bindTerminalRel; deleteLinkage mirrors this with
        // deleteTerminalRel.
        service.bindTerminalRel(gatewayId, mainSn, subSn, callback);
    }

    public void deleteLinkage(String gatewayId, String mainSn, String subSn, Callback2<Object> callback) {
        service.deleteTerminalRel(gatewayId, mainSn, subSn, callback);
    }
}
