// Stand-in for Huawei HMS push (not served): no HMS Core here, so turning push on fails and nothing arrives.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

public class HmsMessaging {
    private boolean autoInitEnabled;

    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public void setAutoInitEnabled(boolean enabled) {
        this.autoInitEnabled = enabled;
    }

    public Task<Void> turnOnPush() {
        return new Task<>(new Exception("HMS Core is not available"));
    }
}
