/*
 * Root holder of a decrypted answer: an error message, server data, a user token part, bind info,
 * a gateway list, a terminal list and an alarm list. Parts never set stay null, so callers check
 * each before reading it.
 */
package com.solrinor.bean;

import java.util.List;

/**
 * The decrypted body of a gateway-cloud answer.
 */
public class SolrinorJsonBean {
    private String errorMsg;
    private ServerInfoBean serverBean;
    private UserJsonBean userBean;
    private InitInfoBean info;
    /**
     * Gateways sit under the field named result; each gateway carries its own terminal list, apart
     * from the top-level terminal list below.
     */
    private List<DeviceInfoBean> result;
    private List<TerminalInfoBean> terminal;
    private List<AlarmBean> alarmList;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public ServerInfoBean getServerBean() {
        return serverBean;
    }

    public void setServerBean(ServerInfoBean serverBean) {
        this.serverBean = serverBean;
    }

    public UserJsonBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserJsonBean userBean) {
        this.userBean = userBean;
    }

    public InitInfoBean getInfo() {
        return info;
    }

    public void setInfo(InitInfoBean info) {
        this.info = info;
    }

    public List<DeviceInfoBean> getResult() {
        // Getters return the stored lists themselves, not copies.
        return result;
    }

    public void setResult(List<DeviceInfoBean> result) {
        this.result = result;
    }

    public List<TerminalInfoBean> getTerminal() {
        return terminal;
    }

    public void setTerminal(List<TerminalInfoBean> terminal) {
        this.terminal = terminal;
    }

    public List<AlarmBean> getAlarmList() {
        return alarmList;
    }

    public void setAlarmList(List<AlarmBean> alarmList) {
        this.alarmList = alarmList;
    }
}
