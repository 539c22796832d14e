/*
 * Declares what a door-opening controller must provide: find an AccessRecord from any number of
 * credentials, check permission for an action and a code, submit open data with scan details and a
 * timestamp, and register the outcome. It also handles scan callbacks and keeps a readable,
 * settable attempt count.
 */
package com.torsano.accesscontrol.reader.base;

import android.content.Context;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.task.ScanManager;

import java.util.List;

/**
 * 开门的控制管理
 */
public interface AccessGateway {
    /**
     * 根据请求者的配置 查找出对应的记录
     */
    AccessRecord findRecord(Object... credentials);

    /**
     * 提交开门数据
     *
     * @param code          当前的开门码
     * @param scanManager   扫描管理
     * @param timestamp     当前的时间戳
     */
    void submit(Context context, int code, ScanManager scanManager, List<Long> nfcSimulateId, long timestamp);

    /**
     * 注册开门结果
     */
    void register(Context context, AccessControlHelper.NotificationType loginLog);

    /**
     * 判断是否有开门的权限
     */
    boolean hasPermission(String action, int code);

    void onScan(com.torsano.accesscontrol.task.BaseTask callback, int type);

    int calcThreshold(int warningLevel);

    int getAttempts();

    void setAttempts(int t);
}
