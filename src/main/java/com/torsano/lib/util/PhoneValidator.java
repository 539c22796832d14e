/*
 * Returns whatever CommonUtil.isPhoneNumber says about the given phone string.
 */
package com.torsano.lib.util;

/**
 * 手机号校验.
 */
public class PhoneValidator {
    public static boolean isPhone(String phone) {
        return CommonUtil.isPhoneNumber(phone);
    }
}
