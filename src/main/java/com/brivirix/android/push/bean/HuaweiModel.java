/*
 * Plain data holder with a single public content string.
 */
package com.brivirix.android.push.bean;

public class HuaweiModel {

    public String content;

}
