/*
 * Receives device setting results from the P2P library through the ISetting callback interface and
 * turns a handful of them into effects the rest of the app can see. Volume, alarm-ID binding,
 * initial-password and visitor-password results are repackaged as Android broadcast Intents and
 * sent through the Context given to the constructor, so anything that wants them must register for
 * those actions. The two friend-status callbacks store the device name array and a status array in
 * static fields and raise a flag, leaving a process-wide snapshot that each later callback
 * replaces wholesale. A few acknowledgements are only written to the log, and the remaining
 * callbacks ignore their arguments.
 */
package com.belvilix.p2p;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belvilix.activity.DoorbellControlActivity;
import com.belvilix.common.BroadcastActions;
import com.p2p.core.MediaPlayer;
import com.p2p.core.P2PInterface.ISetting;

import java.util.ArrayList;

/**
 * A single instance serves every device, and the methods that broadcast put no device ID in their
 * Intents. Receivers get only the extras each method chooses to send, which in most cases is a
 * bare result code.
 */
public class P2PSettingCallback implements ISetting {

    /**
     * Device names from the most recent friend-status callback, set to the array reference the
     * library passed. Being static, it is shared by every instance and stays null until the first
     * such callback runs.
     */
    public static String[] friendNames;
    /**
     * Filled in the same call as friendNames, so entry i is meant to belong to the device named
     * friendNames[i]. Which library array it holds depends on the callback that filled it, so its
     * values mean different things after each of the two writers.
     */
    public static int[] friendStatuses;
    /**
     * Set to true by both friend-status callbacks and never set back to false in this class. It
     * shows that the two arrays have been filled at least once, not that they are current.
     */
    public static boolean friendsLoaded = false;
    /**
     * Used only to send broadcasts. Every forwarding method below depends on it.
     */
    private Context context;

    /**
     * Stores the Context with no null check. A null here only shows up later, as a
     * NullPointerException on the first callback that calls sendBroadcast.
     */
    public P2PSettingCallback(Context context) {
        this.context = context;
    }

    /**
     * This acknowledgement and the four that follow only write their arguments to the error log.
     * Nothing is broadcast or stored, so their outcome can be seen only in logcat.
     */
    @Override
    public void ACK_vRetGetDeviceTime(int msgId, int result) {
        Log.e("dxsTest", "msgId:" + msgId + "--result:" + result);
    }

    @Override
    public void ACK_vRetSetNpcSettingsVideoVolume(int msgId, int result) {
        Log.e("dxsTest", "ACK_vRetSetNpcSettingsVideoVolume  ====msgId:" + msgId + "--result:" + result);
    }

    /**
     * The callId parameter is logged under the label deviceId, and the result code is not
     * interpreted.
     */
    @Override
    public void ACK_vRetCheckDevicePassword(int msgId, int result, String callId) {
        Log.e("dxsTest", "msgId:" + msgId + "result:" + result +
                "deviceId:" + callId);
    }

    @Override
    public void ACK_vRetCustomCmd(int paramInt1, int paramInt2) {
        Log.e("dxsTest", "ACK_vRetCustomCmd:" + paramInt1 + "result:" + paramInt2);
    }

    /**
     * The result argument is logged under the label state. The SetGPIO acknowledgements further
     * down do nothing at all.
     */
    @Override
    public void ACK_vRetSetGPIO1_0(int msgId, int result) {
        Log.e("dxsTest", "ACK_vRetSetGPIO1_0:" + msgId + "state:" + result);
    }

    /**
     * Forwards the reported level under VOLUME_ACTION in the extra "value", with a "type" extra
     * that is always 2 whatever the level. For example, a volume of 7 arrives as value=7, type=2.
     * The result of setting the volume is not forwarded, only this get result.
     */
    @Override
    public void vRetGetVideoVolumeResult(int volumeValue) {
        Intent intent = new Intent();
        intent.setAction(BroadcastActions.VOLUME_ACTION);
        intent.putExtra("value", volumeValue);
        intent.putExtra("type", 2);
        //发送广播
        context.sendBroadcast(intent);
    }

    /**
     * The device time string is only logged and is not parsed or broadcast.
     */
    @Override
    public void vRetGetDeviceTimeResult(String time) {
        Log.e("dxsTest", "vRetGetDeviceTimeResult:" + time);
    }

    /**
     * Neither the timeout nor the SMTP server reaches the log or any receiver. Only the fact that
     * the call happened is logged, at debug level.
     */
    @Override
    public void vRetAlarmEmailResult(int nTimeout, String smtpServer) {
        Log.d("zxy", "vRetAlarmEmailResult: ");
    }

    /**
     * 获取或设置报警ID的结果，以广播发出
     * (type: 1 获取成功, 2 设置成功, 0 其他)
     */
    @Override
    public void vRetBindAlarmIdResult(int intType, int type, int intCount, String[] idArr) {
        // Starts at 0, so any type other than 1 or 0 is broadcast as 0.
        int flag = 0;
        Log.i("jun", "vRetBindAlarmIdResult:" + type);
        if (type == 1) {
            flag = 1;
            Log.i("jun", "获取成功:" + type);
        } else if (type == 0) {
            flag = 2;
            Log.i("jun", "设置成功:" + type);
        }
        Intent intent = new Intent();
        intent.setAction(DoorbellControlActivity.BIND_ALARM_ID_ACTION);
        intent.putExtra("type", flag);
        // intType becomes a decimal String by concatenation with an empty string, so receivers
        // must use getStringExtra. For example, 12 arrives as "12".
        intent.putExtra("srcID", intType + "");
        // The ID array is attached as the library passed it. intCount is not sent, so receivers
        // have to take the count from the array length.
        intent.putExtra("data", idArr);
        //发送广播
        context.sendBroadcast(intent);
    }

    /**
     * Rebroadcasts the raw result code under a fixed action string in the extra "result". The code
     * is not checked or mapped here, and the matching ACK_vRetSetInitPassword acknowledgement is
     * ignored.
     */
    @Override
    public void vRetSetInitPasswordResult(int result) {
        Intent intent = new Intent();
        intent.setAction("com.torsano.oeshop.RET_SET_INIT_PASSWORD");
        intent.putExtra("result", result);
        //发送广播
        context.sendBroadcast(intent);
        Log.i("jun", "初始化密码:" + result);
    }

    /**
     * Replaces both shared arrays with the references the library passed. Here ret, not status,
     * becomes friendStatuses. The first int, the status array and getPIRStatus are dropped.
     */
    @Override
    public void vRetGetFriendStatus(int i, String[] friendNames, int[] ret, int[] status, boolean getPIRStatus) {
        P2PSettingCallback.friendNames = friendNames;
        P2PSettingCallback.friendStatuses = ret;
        friendsLoaded = true;
    }


    /**
     * Sends nState unchanged under a fixed action string in the extra "result". The separate
     * ACK_VRetSetVisitorDevicePassword acknowledgement does nothing.
     */
    @Override
    public void vRetSetVisitorDevicePassword(int nState) {
        Intent intent = new Intent();
        intent.setAction("com.torsano.oeshop.RET_SET_VISITOR_DEVICE_PASSWORD");
        intent.putExtra("result", nState);
        //发送广播
        context.sendBroadcast(intent);
    }

    /**
     * The other writer of the shared friend fields; here friendStatuses takes the status array,
     * so what friendStatuses holds depends on which of the two callbacks ran last.
     */
    @Override
    public void vRetGetIndexFriendStatus(int msgId, String[] friendNames, int[] version, int[] battery, int[] status, int[] status1, int[] status2, byte flag, long[] bitwise1, int[][] relatedAlarmDeviceIDs, int[][] productAlarmBitStatus, int[] gpioStatus, short[] supportServices) {
        P2PSettingCallback.friendNames = friendNames;
        P2PSettingCallback.friendStatuses = status;
        friendsLoaded = true;
        // Runs after the shared fields are set, handing the version and supportServices arrays,
        // together with msgId, to MediaPlayer. The battery, GPIO, alarm-relation and bitwise
        // arrays are not kept anywhere.
        MediaPlayer.setP2PLibVersion(version, supportServices, msgId);
    }

    /**
     * From here to the end of the class every callback has an empty body, so the library's report
     * is received and discarded. Adding behaviour for any of them means filling in its body, for
     * instance with a broadcast built like the ones above.
     */
    @Override
    public void ACK_OpenDoor(int msgId, int result) {

    }

    @Override
    public void ACK_VRetGetLed(String callId, int result, int position) {

    }

    @Override
    public void ACK_VRetGetNvrInfo(String nIp, int nPort, int result) {

    }

    @Override
    public void ACK_VRetGetNvrIpcList(int i, int i1) {

    }

    @Override
    public void ACK_VRetGetPresetPos(int i, int i1) {

    }

    @Override
    public void ACK_VRetSetKeepClient(String s, int i, int i1) {

    }

    @Override
    public void ACK_VRetSetLed(String contactId, int online, int type) {

    }

    @Override
    public void ACK_VRetSetVisitorDevicePassword(int i, int i1) {

    }

    @Override
    public void ACK_vResult(String s, int i) {

    }

    /**
     * The update-related acknowledgements here and the matching vRetCheckDeviceUpdate,
     * vRetDoDeviceUpdate and vRetCancelDeviceUpdate results further down are all ignored, so no
     * update progress reaches the app through this class.
     */
    @Override
    public void ACK_vRetCancelDeviceUpdate(int msgId, int result) {
    }

    @Override
    public void ACK_vRetCheckDeviceUpdate(int msgId, int result) {
    }

    @Override
    public void ACK_vRetClearDefenceAreaState(int msgId, int result) {
    }

    @Override
    public void ACK_vRetDoDeviceUpdate(int msgId, int result) {
    }

    @Override
    public void ACK_vRetGetAlarmBindId(int msgId, int result) {
    }

    @Override
    public void ACK_vRetGetAlarmCenter(int msgId, int result) {
    }

    @Override
    public void ACK_vRetGetAlarmEmail(int msgId, String callId, int result) {
    }

    @Override
    public void ACK_vRetGetApIsWifiSetting(String msgId, int arg1, int arg2) {
    }

    @Override
    public void ACK_vRetGetDefenceArea(int arg0, int arg1) {
    }

    @Override
    public void ACK_vRetGetDefenceStates(String callId, int msgId, int result) {
    }

    @Override
    public void ACK_vRetGetDefenceWorkGroup(int msgId, int result) {
    }

    @Override
    public void ACK_vRetGetDeviceVersion(int msgId, int result, int size) {
    }

    @Override
    public void ACK_vRetGetFTPInfo(int msgId, int result) {
    }

    @Override
    public void ACK_vRetGetGarageLight(String callId, int result) {
    }

    @Override
    public void ACK_vRetGetLockInfo(String msgId, int arg1, int arg2) {
    }

    @Override
    public void ACK_vRetGetNpcSettings(String msgId, int arg1, int arg2) {
    }

    @Override
    public void ACK_vRetGetPIRLight(int msgId, int result) {
    }

    @Override
    public void ACK_vRetGetRecordFileList(int msgId, int result) {
    }

    @Override
    public void ACK_vRetGetSDCard(int msgId, int result) {
    }

    @Override
    public void ACK_vRetGetSensorSwitchs(int msgId, int result) {
    }

    @Override
    public void ACK_vRetGetVideoQuality(int msgId, int result) {
    }

    @Override
    public void ACK_vRetGetWifiList(int msgId, int result) {
    }

    @Override
    public void ACK_vRetGuardSetting(String contactId, int online) {
    }

    @Override
    public void ACK_vRetMessage(int msgId, int result) {
    }

    @Override
    public void ACK_vRetSdFormat(int msgId, int result) {
    }

    @Override
    public void ACK_vRetSetAlarmBindId(int msgId, String diviceId, int result) {
    }

    @Override
    public void ACK_vRetSetAlarmCenter(int msgId, int result) {
    }

    @Override
    public void ACK_vRetSetAlarmEmail(int msgId, int result) {
    }

    @Override
    public void ACK_vRetSetApStaWifiInfo(String arg1, int arg2, int arg3) {
    }

    @Override
    public void ACK_vRetSetApStart(String arg1, int arg2, int arg3) {
    }

    @Override
    public void ACK_vRetSetAutomaticUpgrade(int msgId, int result) {
    }

    @Override
    public void ACK_vRetSetBodyDetection(String callId, int online) {
    }

    @Override
    public void ACK_vRetSetDefenceArea(int i, int i1) {
    }

    @Override
    public void ACK_vRetSetDevicePassword(int msgId, int result) {
    }

    @Override
    public void ACK_vRetSetDeviceTime(int msgId, int result) {
    }

    @Override
    public void ACK_vRetSetDownloadVideoQuality(String callId, int online) {
    }

    @Override
    public void ACK_vRetSetGPIO(int msgId, int result) {
    }

    @Override
    public void ACK_vRetSetGarageLight(String callId, int mode) {
    }

    @Override
    public void ACK_vRetSetGuardPlan(String callId, int online) {
    }

    @Override
    public void ACK_vRetSetImageReverse(int msgId, int result) {
    }

    @Override
    public void ACK_vRetSetInfraredSwitch(int msgId, int result) {
    }

    @Override
    public void ACK_vRetSetInitPassword(int msgId, int result) {
    }

    @Override
    public void ACK_vRetSetLEDStatus(String callId, int online, int type) {
    }

    @Override
    public void ACK_vRetSetLockInfo(String callId, int online, int result) {
    }

    @Override
    public void ACK_vRetSetNightColorSupport(String contactId, int online) {
    }

    @Override
    public void ACK_vRetSetNpcSettingsBuzzer(int msgId, String callId, int size) {
    }

    @Override
    public void ACK_vRetSetNpcSettingsMotion(int msgId, String callId, int size) {
    }

    @Override
    public void ACK_vRetSetNpcSettingsMotionSens(int msgId, String callId, int size) {
    }

    @Override
    public void ACK_vRetSetNpcSettingsNetType(int msgId, int result) {
    }

    @Override
    public void ACK_vRetSetNpcSettingsRecordPlanTime(int msgId, int result) {
    }

    @Override
    public void ACK_vRetSetNpcSettingsRecordTime(int msgId, int result) {
    }

    @Override
    public void ACK_vRetSetNpcSettingsRecordType(int msgId, int result) {
    }

    @Override
    public void ACK_vRetSetNpcSettingsVideoFormat(int msgId, int result) {
    }

    @Override
    public void ACK_vRetSetObjectTracking(String callId, int online) {
    }

    @Override
    public void ACK_vRetSetPIRLight(int msgId, int result) {
    }

    @Override
    public void ACK_vRetSetPreRecord(int msgId, int result) {
    }

    @Override
    public void ACK_vRetSetRedBlueAlarmLight(String callId, int online) {
    }

    @Override
    public void ACK_vRetSetRemoteDefence(String contactId, int result, int defenceType) {
    }

    @Override
    public void ACK_vRetSetRemoteRecord(int result, int timeLong) {
    }

    @Override
    public void ACK_vRetSetSensorSwitchs(int msgId, int result) {
    }

    @Override
    public void ACK_vRetSetSpecialAlarmSound(String callId, int online) {
    }

    @Override
    public void ACK_vRetSetTimeZone(int msgId, int result) {
    }

    @Override
    public void ACK_vRetSetUpdateId(String s, int i, int i1) {

    }

    @Override
    public void ACK_vRetSetVideoQuality(int msgId, int result) {
    }

    @Override
    public void ACK_vRetSetVisitorUnlock(String callId, int result) {
    }

    @Override
    public void ACK_vRetSetWhiteAlarmLight(String callId, int online) {
    }

    @Override
    public void ACK_vRetSetWifi(int msgId, int result) {
    }

    @Override
    public void ACK_vRetSetWiredAlarmInput(int msgId, int result) {
    }

    @Override
    public void ACK_vRetSetWiredAlarmOut(int msgId, int result) {
    }

    @Override
    public void ACK_vRetWarmLightSetting(String callId, int result) {
    }

    /**
     * USB storage figures (state, total, used and residual size) are neither stored nor forwarded.
     */
    @Override
    public void VRetGetUsb(int m_nUsbState, int m_nUsbRecordTotalSize, int m_nUsbRecordUsedSize, int m_nUsbRecordResidualSize) {

    }

    @Override
    public void vACK_RecvSetLAMPStatus(int a, int b) {

    }

    @Override
    public void vRecvGetLAMPStatus(String s, int i) {

    }

    @Override
    public void vRecvGetPrepointSurpporte(String s, int i) {

    }

    @Override
    public void vRecvSetGPIOStatus(String s, byte[] bytex) {

    }

    @Override
    public void vRecvSetLAMPStatus(String s, int i) {

    }

    @Override
    public void vRetAPModeSurpport(String arg0, int arg1) {
    }

    @Override
    public void vRetAlarmEmailResultWithSMTP(int msgId, String callId, int result, byte i, String[] data, byte j) {
    }

    @Override
    public void vRetAlarmPresetMotorPos(byte[] arg0) {
    }

    @Override
    public void vRetAuthManageMsgNotify(long arg0, byte arg1, byte[] arg2, int arg3) {
    }

    @Override
    public void vRetCancelDeviceUpdate(int arg0) {
    }

    @Override
    public void vRetCheckDeviceUpdate(String arg0, int arg1, String arg2, String arg3) {
    }

    @Override
    public void vRetClearDefenceAreaState(int arg0) {

    }

    /**
     * Custom-command payloads arrive here, but the data bytes and dataType are ignored. Only the
     * acknowledgement in ACK_vRetCustomCmd leaves a trace, in the log.
     */
    @Override
    public void vRetCustomCmd(int paramInt, int dataType, byte[] data) {

    }

    @Override
    public void vRetDefenceAreaName(String arg0, byte[] arg1) {
    }

    @Override
    public void vRetDefenceAreaResult(int arg0, ArrayList<int[]> arg1, int arg2, int arg3) {
    }

    @Override
    public void vRetDefenceFrag(String arg0, int arg1) {
    }

    @Override
    public void vRetDefenceSwitchStatus(int arg0) {

    }

    @Override
    public void vRetDefenceSwitchStatusResult(byte[] arg0) {

    }

    @Override
    public void vRetDeleteDeviceAlarmID(String arg0, int arg1, int arg2) {

    }

    @Override
    public void vRetDeviceLanguege(int arg0, int arg1, int arg2, int[] arg3) {

    }

    @Override
    public void vRetDeviceNotSupport(String deviceId) {

    }

    @Override
    public void vRetDeviceNotSupportAlarmCenter() {

    }

    @Override
    public void vRetDeviceType(String arg0, int arg1, int arg2) {

    }

    @Override
    public void vRetDoDeviceUpdate(String arg0, int arg1, int arg2) {

    }

    @Override
    public void vRetFTPConfigInfo(String arg0, byte[] arg1) {
    }

    @Override
    public void vRetFgP2PNotifyAppUpdate(int arg0, byte[] arg1, int arg2) {
    }

    @Override
    public void vRetFishEyeData(int arg0, byte[] arg1, int arg2) {
    }

    @Override
    public void vRetFishInfo(String arg0, byte[] arg1) {
    }

    @Override
    public void vRetFocusZoom(String arg0, int arg1) {
    }

    @Override
    public void vRetGPIOStatus(String arg0, byte[] arg1) {
    }

    @Override
    public void vRetGetAlarmCenter(int arg0, int arg1, String oprator, int arg2, String customerName) {

    }

    @Override
    public void vRetGetAlarmInterval(String oprator, int alarmInterval) {

    }

    @Override
    public void vRetGetAllarmImage(int alarmType, String photoID, int photoSize) {

    }

    @Override
    public void vRetGetApIsWifiSetting(String arg0, byte[] arg1) {
    }

    @Override
    public void vRetGetAudioDeviceType(int arg0) {
    }

    @Override
    public void vRetGetAutoSnapshotSwitch(int arg0) {
    }

    @Override
    public void vRetGetAutomaticUpgrade(int arg0) {
    }

    @Override
    public void vRetGetBodyDetection(String arg0, int arg1) {
    }

    @Override
    public void vRetGetBuzzerResult(int arg0) {

    }

    @Override
    public void vRetGetDefenceSwitch(int arg0) {
    }

    @Override
    public void vRetGetDefenceWorkGroup(String arg0, byte[] arg1) {
    }

    @Override
    public void vRetGetDeviceIPInfo(String arg0, byte[] arg1) {
    }

    /**
     * Device version details reported here are dropped. The only version data passed on anywhere
     * in this class is the per-device version array in vRetGetIndexFriendStatus.
     */
    @Override
    public void vRetGetDeviceVersion(int arg0, String arg1, int arg2, int arg3, int arg4, int arg5) {
    }

    @Override
    public void vRetGetDownloadVideoQuality(String arg0, int arg1) {
    }

    @Override
    public void vRetGetFocusZoom(String arg0, int arg1, int arg2) {
    }

    @Override
    public void vRetGetGPIO(String arg0, int arg1, int result) {

    }

    @Override
    public void vRetGetHaveRecordDays(String arg0, byte[] arg1) {

    }

    @Override
    public void vRetGetIRLEDResult(int arg0) {
    }

    @Override
    public void vRetGetImageReverseResult(int result) {

    }

    @Override
    public void vRetGetInfraredSwitch(int arg0, int nInfaredSwitch) {

    }

    @Override
    public void vRetGetLEDResult(String arg0, int result) {

    }

    @Override
    public void vRetGetLockState(String contactId, int state) {
    }

    @Override
    public void vRetGetMotionResult(int result, int motion) {
    }

    @Override
    public void vRetGetMotionSensResult(int result) {
    }

    @Override
    public void vRetGetNetTypeResult(int arg0) {

    }

    @Override
    public void vRetGetNightColorSupport(String arg0, int arg1) {
    }

    @Override
    public void vRetGetNvrIpcList(String arg0, String[] arg1, int arg2) {
    }

    @Override
    public void vRetGetObjectTracking(String arg0, int arg1) {
    }

    @Override
    public void vRetGetPIRLightControl(int arg0) {
    }

    @Override
    public void vRetGetPreRecord(int arg0) {
    }

    @Override
    public void vRetGetRTSPResult(String arg0, int arg1) {
    }

    @Override
    public void vRetGetRecordFiles(String[] vRecordFiles, byte i, byte byDate) {
    }

    @Override
    public void vRetGetRecordPlanTimeResult(String arg0) {
    }

    @Override
    public void vRetGetRecordTimeResult(int arg0) {
    }

    @Override
    public void vRetGetRecordTypeResult(int arg0) {
    }

    @Override
    public void vRetGetRemoteDefenceResult(String contactId, int arg0) {
    }

    @Override
    public void vRetGetRemoteRecordResult(int arg0, int arg1) {
    }

    @Override
    public void vRetGetScheduleDefence(String arg0, int arg1) {
    }

    @Override
    public void vRetGetSdCard(int arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void vRetGetSensorSwitchs(int arg0, ArrayList<int[]> arg1) {

    }

    @Override
    public void vRetGetSupportAddSensor(String arg0, int arg1) {
    }

    @Override
    public void vRetGetSupportSetVisitorUnlock(String arg0, int arg1) {
    }

    @Override
    public void vRetGetTimeZone(int arg0) {
    }

    @Override
    public void vRetGetVideoFormatResult(int arg0) {

    }

    @Override
    public void vRetGetWhiteLightState(String arg0, int arg1) {
    }

    @Override
    public void vRetGetWhiteLightSupport(String arg0, int arg1) {
    }

    @Override
    public void vRetGetWiredAlarmInput(int arg0) {
    }

    @Override
    public void vRetGetWiredAlarmOut(int arg0) {
    }

    /**
     * Group and offline group messages, their acknowledgements and the end-of-messages signal are
     * discarded along with their byte payloads.
     */
    @Override
    public void vRetGroupMessage(String contactId, int reqId, int msgId, byte[] msgBody, int msgLen, int timeStamp) {
    }

    @Override
    public void vRetGroupMessageAck(String callId, int reqId, int msgId) {
    }

    @Override
    public void vRetGroupMessageOver() {
    }

    @Override
    public void vRetGuardPlan(String arg0, byte[] arg1) {
    }

    @Override
    public void vRetGuardSetting(String arg0, byte[] arg1) {
    }

    @Override
    public void vRetHxstPresetMotorPos(byte[] arg0) {
    }

    @Override
    public void vRetIpConfig(byte[] arg0) {
    }

    @Override
    public void vRetLockInfo(String arg0, byte[] arg1) {
    }

    /**
     * The notice that the account logged in elsewhere produces no broadcast or log here.
     */
    @Override
    public void vRetLoginAnother(int result) {
    }

    @Override
    public void vRetMessage(String msg, String senderDeviceId) {
    }

    @Override
    public void vRetNPCSettings(int channel, int encoding, int[] settings, int[] arg3) {
    }

    @Override
    public void vRetNPCVistorPwd(int nState) {
    }

    @Override
    public void vRetNVRInfo(int arg0, byte[] arg1, int arg2) {
    }

    @Override
    public void vRetOfflineGroupMessage(String callId, int size, int topic, byte[] data, int length, int ack) {
    }

    @Override
    public void vRetPresetMotorPos(byte[] arg0) {
    }

    @Override
    public void vRetRTSPType_M3(String arg0, int arg1) {
    }

    @Override
    public void vRetRedBlueAlarmLightSetting(String arg0, int arg1) {
    }

    @Override
    public void vRetRetGarageLightStatus(String arg0, byte[] arg1) {
    }

    @Override
    public void vRetSdFormat(int arg0) {

    }

    @Override
    public void vRetSetAlarmCenter(int arg0) {

    }

    @Override
    public void vRetSetAlarmInterval(String oprator, int errorCode) {

    }

    @Override
    public void vRetSetApStaWifiInfo(String arg0, byte[] arg1) {
    }

    @Override
    public void vRetSetApStart(String arg0, int arg1) {
    }

    @Override
    public void vRetSetAutoSnapshotSwitch(int arg0) {
    }

    @Override
    public void vRetSetAutomaticUpgrade(int arg0) {
    }

    @Override
    public void vRetSetBuzzerResult(int arg0) {

    }

    @Override
    public void vRetSetDefenceSwitch(int arg0) {
    }

    @Override
    public void vRetSetDefenceWorkGroup(String arg0, byte[] arg1) {
    }

    @Override
    public void vRetSetDevicePasswordResult(int arg0) {

    }

    @Override
    public void vRetSetDeviceTimeResult(int arg0) {

    }

    @Override
    public void vRetSetFocusZoom(String arg0, int arg1, int arg2) {
    }

    /**
     * This overload and the one with a String and an int both have empty bodies, so neither form
     * of the GPIO set result is acted on.
     */
    @Override
    public void vRetSetGPIO(int arg0) {

    }

    @Override
    public void vRetSetGPIO(String s, int i) {

    }

    @Override
    public void vRetSetIRLEDResult(String arg0, int arg1) {
    }

    @Override
    public void vRetSetImageReverse(int arg0) {

    }

    @Override
    public void vRetSetInfraredSwitch(int arg0) {

    }

    @Override
    public void vRetSetLEDResult(String arg0, int arg1) {
    }

    @Override
    public void vRetSetMotionResult(int result, int nMessageID) {
    }

    @Override
    public void vRetSetMotionSensResult(int result) {
    }

    @Override
    public void vRetSetNetTypeResult(int arg0) {

    }

    @Override
    public void vRetSetObjectTracking(String oprator, int errorCode) {

    }

    @Override
    public void vRetSetPreRecord(int arg0) {
    }

    @Override
    public void vRetSetRTSPPWD(String arg0, int arg1) {
    }

    @Override
    public void vRetSetRTSPResult(String arg0, int arg1) {
    }

    @Override
    public void vRetSetRecordPlanTimeResult(int arg0) {

    }

    @Override
    public void vRetSetRecordTimeResult(int arg0) {

    }

    @Override
    public void vRetSetRecordTypeResult(int arg0) {

    }

    @Override
    public void vRetSetRedBlueAlarmLight(String arg0, int arg1) {
    }

    @Override
    public void vRetSetRemoteDefenceResult(String arg0, int arg1) {
    }

    @Override
    public void vRetSetRemoteRecordResult(int arg0) {
    }

    @Override
    public void vRetSetScheduleDefence(String arg0, int arg1) {
    }

    @Override
    public void vRetSetSensorSwitchs(int arg0) {
    }

    @Override
    public void vRetSetSpecialAlarmSound(String arg0, int arg1) {
    }

    @Override
    public void vRetSetTimeZone(int arg0) {
    }

    @Override
    public void vRetSetVideoFormatResult(int arg0) {

    }

    @Override
    public void vRetSetVisitorUnlock(String arg0, int nErrorCode) {
    }

    /**
     * The outcome of a volume change is dropped here, unlike the read result, which
     * vRetGetVideoVolumeResult broadcasts.
     */
    @Override
    public void vRetSetVolumeResult(int arg0) {

    }

    @Override
    public void vRetSetWhiteAlarmLight(String arg0, int arg1) {
    }

    @Override
    public void vRetSetWhiteLight(String arg0, int arg1) {
    }

    @Override
    public void vRetSetWhiteLightSchedule(String arg0, int arg1) {
    }

    @Override
    public void vRetSetWifiMode(String callId, int errCode) {
    }

    @Override
    public void vRetSetWiredAlarmInput(int arg0) {
    }

    @Override
    public void vRetSetWiredAlarmOut(int arg0) {
    }

    @Override
    public void vRetSpecialAlarmSoundSetting(String arg0, int arg1) {
    }

    @Override
    public void vRetSupport443DoorBell(String arg0, int arg1) {
    }

    @Override
    public void vRetSysMessage(String arg0) {
    }

    @Override
    public void vRetSystemMsgNotify(long arg0, int arg1, byte[] arg2, int arg3) {

    }

    @Override
    public void vRetVideoQuality(String arg0, byte[] arg1) {
    }

    @Override
    public void vRetWarmLightSetting(String arg0, int arg1) {
    }

    @Override
    public void vRetWhiteAlarmLightSetting(String arg0, int arg1) {
    }

    @Override
    public void vRetWhiteLightSchedule(String arg0, int arg1) {
    }

    @Override
    public void vRetWhiteLightScheduleTimeSetting(String arg0, byte[] arg1) {
    }

    /**
     * The Wi-Fi scan result and its parallel arrays are discarded, so no network list reaches the
     * app through this class.
     */
    @Override
    public void vRetWifiResult(int arg0, int arg1, int arg2, int[] arg3, int[] arg4, String[] arg5) {
    }
}
