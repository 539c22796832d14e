/*
 * Carries one pending item as two public strings, title and content, with no accessors; both are
 * null until assigned.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

/**
 * 注销校验: 一项还没处理完的事项 (如名下房屋), 有它时不能注销.
 */
public class AccountLogoutCheckResponse implements Serializable {
    public String title;
    public String content;
}
