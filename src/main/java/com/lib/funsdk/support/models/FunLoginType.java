/*
 * Three login kinds as constants, in their declared order.
 */
package com.lib.funsdk.support.models;

public enum FunLoginType {
    LOGIN_BY_LOCAL, LOGIN_BY_INTENTT, LOGIN_BY_AP
}
