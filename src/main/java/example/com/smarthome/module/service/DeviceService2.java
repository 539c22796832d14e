/*
 * Interface for binding, naming, alarming and controlling camera gateways and their terminals,
 * addressed by gateway id and, for terminals, serial. Every method but stopBinding takes a
 * callback and reports through it; the callbacks' type parameters differ, from ActionResult and
 * String to raw Callback2.
 */
package example.com.smarthome.module.service;

import example.com.smarthome.model.ActionResult;
import example.com.smarthome.model.AlarmSetting;
import example.com.smarthome.callback.Callback2;
import java.util.List;

/**
 * Binds and controls camera gateways and their terminals; answers go to the callback.
 */
public interface DeviceService2 {

    void bindGateway(String gatewayId, String code, Callback2<ActionResult> callback);

    void addTerminalByScan(String gatewayId, String barCode, Callback2<ActionResult> callback);

    void deleteGateway(String gatewayId, Callback2 callback);

    void deleteTerminal(String gatewayId, String terminalSn, Callback2<Object> callback);

    /**
     * Takes no callback, so nothing reports when binding stops.
     */
    void stopBinding();

    /**
     * The whole alarm list goes in one call; each AlarmSetting holds start and end hours.
     */
    void setAlarmTime(String gatewayId, List<AlarmSetting> alarmList, Callback2 callback);

    void setGatewayAlarm(String gatewayId, boolean status, Callback2 callback);

    void renameGateway(String name, String gatewayId, Callback2 callback);

    void renameTerminal(String newName, String gatewayId, String terminalSn, Callback2 callback);

    void bindTerminal(String gatewayId, String code, String sn, Callback2<String> callback);

    void controlTerminal(String gatewayId, String sn, String ocode, Callback2<String> callback);

    void getTerminalsOfGateway(String gatewayId, Callback2<Object> callback);

    void bindTerminalRel(String gatewayId, String sn, String rsn, Callback2 callback);

    void deleteTerminalRel(String gatewayId, String sn, String rsn, Callback2 callback);
}
