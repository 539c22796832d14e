package com.torsano.accesscontrol.cnew.model;

import java.io.Serializable;

/**
 * 疫情防控的出入管控设置：controlModel 为 1 时管控开门，每户每 fewDays 天限外出 fewTimes 人次
 */
public class IllnessesDetailModel implements Serializable {
    private int controlModel;
    private int fewDays;
    private int fewTimes;

    public int getControlModel() {
        return controlModel;
    }

    public void setControlModel(int controlModel) {
        this.controlModel = controlModel;
    }

    public int getFewDays() {
        return fewDays;
    }

    public void setFewDays(int fewDays) {
        this.fewDays = fewDays;
    }

    public int getFewTimes() {
        return fewTimes;
    }

    public void setFewTimes(int fewTimes) {
        this.fewTimes = fewTimes;
    }
}
