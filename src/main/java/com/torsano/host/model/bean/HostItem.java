/*
 * Plain holder for one selectable environment: the name shown to the user and its value, both null
 * until set.
 */
package com.torsano.host.model.bean;

/**
 * 可选的服务器环境: 显示名称和取值.
 */
public class HostItem {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
