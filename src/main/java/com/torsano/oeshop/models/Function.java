/*
 * Describes one clickable feature entry. It joins a server FunctionConfig and a default image id
 * with one of three click actions: a target Class, an Intent, or an OnFunctionClick listener. Each
 * action constructor fills exactly one of the three, but the setters can later set more than one.
 * The needLogin and needHouse flags come through constructors. haveAuthHouse, isShowType, filter
 * and msgCountReceiver are set only through setters.
 */
package com.torsano.oeshop.models;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torsano.greendao.FunctionConfig;
import com.torsano.oeshop.common.tools.MessageObserver;

/**
 * 一个功能入口: 服务端的配置、默认图标, 以及点击时打开的页面 (target 或 intent) 或执行的操作 (listener)
 */
public class Function {

    /**
     * 点击功能入口时执行的操作, 执行前由调用方传入当前的 Context
     */
    public abstract static class OnFunctionClick {
        /**
         * Null until attatchContext is called. An onClick that reads context or getContext() gets
         * null if the caller skipped that step.
         */
        protected Context context;

        public void attatchContext(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public abstract void onClick(View view);
    }

    private FunctionConfig netConfig;
    /**
     * Image resource id; stays 0 when the no-arg or config-only constructor is used.
     */
    private int defaultImg;
    private Class<?> target;
    private Intent intent;
    private OnFunctionClick listener;
    private boolean needLogin;
    private boolean needHouse;
    private boolean haveAuthHouse;
    /**
     * Integer rather than int, so "not set" (null) is distinct from 0.
     */
    private Integer isShowType;
    private int filter;
    private MessageObserver.MsgCountReceiver msgCountReceiver;

    public Function() {
    }

    public Function(FunctionConfig netConfig) {
        this.netConfig = netConfig;
    }

    /**
     * Shortcut for the target constructor with needHouse false.
     */
    public Function(FunctionConfig netConfig, int defaultImg, Class<?> target, boolean needLogin) {
        this(netConfig, defaultImg, target, needLogin, false);
    }

    /**
     * Leaves intent and listener null. A maintainer branching on the action should test target,
     * intent and listener for null.
     */
    public Function(FunctionConfig netConfig, int defaultImg, Class<?> target, boolean needLogin, boolean needHouse) {
        this.netConfig = netConfig;
        this.defaultImg = defaultImg;
        this.target = target;
        this.needLogin = needLogin;
        this.needHouse = needHouse;
    }

    /**
     * Shortcut for the Intent constructor with needHouse false.
     */
    public Function(FunctionConfig netConfig, int defaultImg, Intent intent, boolean needLogin) {
        this(netConfig, defaultImg, intent, needLogin, false);
    }

    /**
     * Leaves target and listener null.
     */
    public Function(FunctionConfig netConfig, int defaultImg, Intent intent, boolean needLogin, boolean needHouse) {
        this.netConfig = netConfig;
        this.defaultImg = defaultImg;
        this.intent = intent;
        this.needLogin = needLogin;
        this.needHouse = needHouse;
    }

    /**
     * Leaves target and intent null, and keeps needLogin and needHouse at false, because this
     * constructor has no parameters for them.
     */
    public Function(FunctionConfig netConfig, int defaultImg, OnFunctionClick listener) {
        this.netConfig = netConfig;
        this.defaultImg = defaultImg;
        this.listener = listener;
    }

    public FunctionConfig getNetConfig() {
        return netConfig;
    }

    public void setNetConfig(FunctionConfig netConfig) {
        this.netConfig = netConfig;
    }

    public int getDefaultImg() {
        return defaultImg;
    }

    public void setDefaultImg(int defaultImg) {
        this.defaultImg = defaultImg;
    }

    public Class<?> getTarget() {
        return target;
    }

    public void setTarget(Class<?> target) {
        this.target = target;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public OnFunctionClick getListener() {
        return listener;
    }

    public void setListener(OnFunctionClick listener) {
        this.listener = listener;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public boolean isNeedHouse() {
        return needHouse;
    }

    public void setNeedHouse(boolean needHouse) {
        this.needHouse = needHouse;
    }

    public boolean isHaveAuthHouse() {
        return haveAuthHouse;
    }

    public void setHaveAuthHouse(boolean haveAuthHouse) {
        this.haveAuthHouse = haveAuthHouse;
    }

    public Integer getIsShowType() {
        return isShowType;
    }

    public void setIsShowType(Integer isShowType) {
        this.isShowType = isShowType;
    }

    public int getFilter() {
        return filter;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public MessageObserver.MsgCountReceiver getMsgCountReceiver() {
        return msgCountReceiver;
    }

    public void setMsgCountReceiver(MessageObserver.MsgCountReceiver msgCountReceiver) {
        this.msgCountReceiver = msgCountReceiver;
    }
}
