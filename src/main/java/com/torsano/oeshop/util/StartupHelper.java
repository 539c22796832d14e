/*
 * Runs startup steps from static methods that each take the App: statistics reporting, shared
 * contexts for the visitor and share modules, and services started only for a logged-in user. Each
 * step reads the values it needs from the UserSession singleton or from User.
 */
package com.torsano.oeshop.util;

import com.torsano.config.AppConfig;
import com.torsano.oeshop.App;
import com.torsano.oeshop.common.tools.ThirdShareUtil;
import com.torsano.oeshop.data.AccessServiceLauncher;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.session.UserSession;
import com.torsano.statistics.reporting.StatisticReporter;
import com.torsano.visitor.VisitorApp;

/**
 * 同意用户协议后，应用启动时的初始化：统计、各模块的上下文、已登录用户的门禁与推送服务
 */
public class StartupHelper {

    /**
     * 统计上报：上报地址与当前用户、小区
     */
    public static void init(App app) {
        StatisticReporter reporter = StatisticReporter.getInstance();
        reporter.init(app, AppConfig.getBaseUrl() + "/");
        reporter.setUserId(User.getIns(app).getUserId());
        reporter.setUnitId(UserSession.getPreferences(app).getUnitId());
    }

    /**
     * 访客模块与分享使用的上下文
     */
    public static void initConfig(App app) {
        VisitorApp.setApplication(app);
        ThirdShareUtil.initShare(app);
    }

    /**
     * 已登录时启动门禁与推送服务
     */
    public static void initData(App app) {
        // Services start only when the stored login flag is set; otherwise this method does
        // nothing.
        if (UserSession.getPreferences(app).isLogined()) {
            AccessServiceLauncher.initServices(app);
        }
    }
}
