/*
 * Push data-message service whose two overrides only call the base
 * CompatibleDataMessageCallbackService, so binding and every incoming data message get the base
 * class's default handling.
 */
package com.brivirix.android.push.oppo;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

/**
 * 继承 com.heytap.msp.push.service.CompatibleDataMessageCallbackService 覆写其方法即可
 */
public class OPPOPushMessageService extends CompatibleDataMessageCallbackService {


    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void processMessage(Context context, DataMessage message) {
        super.processMessage(context, message);
    }


}
