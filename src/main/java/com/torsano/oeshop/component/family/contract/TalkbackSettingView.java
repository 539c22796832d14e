/*
 * View callbacks for showing one talkback configuration with three flags, and for reporting a
 * result code and message.
 */
package com.torsano.oeshop.component.family.contract;

import com.fbee.ir.presview.IPresView;
import com.torsano.oeshop.models.TalkbackConfig;

public interface TalkbackSettingView extends IPresView {

    void updateConfig(TalkbackConfig config, boolean needConfirm, boolean confirmMode, boolean callForbidden);

    void showResult(String errCode, String msg);
}
