package com.torsano.oeshop.receivers;

import cn.jpush.android.service.JCommonService;

/**
 * 推送Service
 */

public class PushService extends JCommonService {
}
