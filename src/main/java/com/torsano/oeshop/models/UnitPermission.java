/*
 * Holds two strings, the functions value and the default module, exactly as set. Nothing here
 * parses, splits or checks them.
 */
package com.torsano.oeshop.models;

public class UnitPermission {
    private String functions;
    private String defaultModule;

    public String getFunctions() {
        return functions;
    }

    public String getDefaultModule() {
        return defaultModule;
    }

    public void setFunctions(String functions) {
        this.functions = functions;
    }

    public void setDefaultModule(String defaultModule) {
        this.defaultModule = defaultModule;
    }
}
