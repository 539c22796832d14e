package com.torsano.oeshop.models;

import android.content.Context;
import com.torsano.greendao.FunctionConfig;
import java.io.Serializable;

public class Function implements Serializable {
    private FunctionConfig netConfig;
    private boolean haveAuthHouse;
    private Function.OnFunctionClick listener;
    private String target;
    private String intent;
    private boolean needLogin;
    private boolean needHouse;
    private Integer isShowType;
    private int defaultImg;
    private MsgCountReceiver msgCountReceiver;
    private int filter;
    private FunctionConfig functionConfig;

    public Function() {
    }

    public Function(FunctionConfig functionConfig) {
        this.functionConfig = functionConfig;
    }

    public FunctionConfig getNetConfig() {
        return netConfig;
    }

    public void setNetConfig(FunctionConfig netConfig) {
        this.netConfig = netConfig;
    }

    public boolean isHaveAuthHouse() {
        return haveAuthHouse;
    }

    public void setHaveAuthHouse(boolean haveAuthHouse) {
        this.haveAuthHouse = haveAuthHouse;
    }

    public Function.OnFunctionClick getListener() {
        return listener;
    }

    public void setListener(Function.OnFunctionClick listener) {
        this.listener = listener;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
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

    public Integer getIsShowType() {
        return isShowType;
    }

    public void setIsShowType(Integer isShowType) {
        this.isShowType = isShowType;
    }

    public int getDefaultImg() {
        return defaultImg;
    }

    public void setDefaultImg(int defaultImg) {
        this.defaultImg = defaultImg;
    }

    public MsgCountReceiver getMsgCountReceiver() {
        return msgCountReceiver;
    }

    public void setMsgCountReceiver(MsgCountReceiver msgCountReceiver) {
        this.msgCountReceiver = msgCountReceiver;
    }

    public int getFilter() {
        return filter;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public FunctionConfig getFunctionConfig() {
        return functionConfig;
    }

    public void setFunctionConfig(FunctionConfig functionConfig) {
        this.functionConfig = functionConfig;
    }

    public static class NetConfig implements Serializable {
        private Integer sortNum;
        private Integer isTertiary;
        private int isOpen;
        private String thirdUrl;
        private int isShow;

        public Integer getSortNum() {
            return sortNum;
        }

        public void setSortNum(Integer sortNum) {
            this.sortNum = sortNum;
        }

        public Integer getIsTertiary() {
            return isTertiary;
        }

        public void setIsTertiary(Integer isTertiary) {
            this.isTertiary = isTertiary;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public String getThirdUrl() {
            return thirdUrl;
        }

        public void setThirdUrl(String thirdUrl) {
            this.thirdUrl = thirdUrl;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }
    }

    public static class NetConfigBean implements Serializable {
    }

    public static class OnFunctionClick implements Serializable {

        public void attatchContext(Context arg0) {
        }

        public void onClick(Object arg0) {
        }
    }

    public static class MsgCountReceiver implements Serializable {

        public static int getInitValue(Context arg0, int arg1) {
            return 0;
        }
    }
}
