package com.lib.funsdk.support.config;

/**
 * The "ModifyPassword" request: the old and the new device password.
 */
public class ModifyPassword {
    public static final String CONFIG_NAME = "ModifyPassword";
    public String PassWord;
    public String NewPassWord;

    public String getConfigName() {
        return CONFIG_NAME;
    }
}
