/*
 * Request data for an elevator or door operation, extending AccessConfig. It holds the target unit
 * or units, the device address and number, card lists, selected and full floor lists, an operation
 * timeout and a raw request string. It has only state with getters and setters; DoorScanStrategy
 * and DoorRequestReader take it as their config.
 */
package com.torsano.accesscontrol.entity;

import java.util.List;

/**
 * 梯控/门禁请求：单元、卡号与楼层
 */
public class DoorRequest extends AccessConfig {
    /**
     * Kept as an opaque string; nothing in this class builds or parses it.
     */
    private String requestData;
    private String unitId;
    /**
     * The list getters return the stored lists themselves, not copies, so a change made through
     * one is seen by every holder of this request. Any list is null until it is set.
     */
    private List<Integer> unitIds;
    private String host;
    private int port;
    private String deviceNo;
    private List<Integer> cards;
    private List<Integer> fixedCards;
    private List<Integer> selectedFloors;
    private List<Integer> allFloors;
    /**
     * A long with no unit fixed here. DoorScanStrategy does not read it; the scan timeout comes
     * from AccessConfig's default timeout instead.
     */
    private long operateTimeout;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public List<Integer> getUnitIds() {
        return unitIds;
    }

    public void setUnitIds(List<Integer> unitIds) {
        this.unitIds = unitIds;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public List<Integer> getCards() {
        return cards;
    }

    public void setCards(List<Integer> cards) {
        this.cards = cards;
    }

    public List<Integer> getFixedCards() {
        return fixedCards;
    }

    public void setFixedCards(List<Integer> fixedCards) {
        this.fixedCards = fixedCards;
    }

    public List<Integer> getSelectedFloors() {
        return selectedFloors;
    }

    public void setSelectedFloors(List<Integer> selectedFloors) {
        this.selectedFloors = selectedFloors;
    }

    public List<Integer> getAllFloors() {
        return allFloors;
    }

    public void setAllFloors(List<Integer> allFloors) {
        this.allFloors = allFloors;
    }

    public long getOperateTimeout() {
        return operateTimeout;
    }

    public void setOperateTimeout(long operateTimeout) {
        this.operateTimeout = operateTimeout;
    }

    public String getRequestData() {
        return requestData;
    }

    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }
}
