// Stand-in for the Gwell P2P core callbacks (com.p2p.core.P2PInterface, not served): the settings callback interface the P2P library calls.
package com.p2p.core;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import java.util.ArrayList;

/**
 * Declares, inside P2PInterface, the nested ISetting callback interface, whose methods have no
 * bodies, so any implementer must supply each one, including both overloads of vRetSetGPIO (one
 * taking an int, one taking a String and an int). The ACK_ methods mostly pass an id or call id
 * together with an int result, while the vRet methods pass back values such as strings, byte
 * arrays, int arrays and lists of int arrays.
 */
public interface P2PInterface {
    interface ISetting {
        void ACK_vRetGetDeviceTime(int msgId, int result);

        void ACK_vRetSetNpcSettingsVideoVolume(int msgId, int result);

        void ACK_vRetCheckDevicePassword(int msgId, int result, String callId);

        void ACK_vRetCustomCmd(int paramInt1, int paramInt2);

        void ACK_vRetSetGPIO1_0(int msgId, int result);

        void vRetGetVideoVolumeResult(int volumeValue);

        void vRetGetDeviceTimeResult(String time);

        void vRetAlarmEmailResult(int nTimeout, String smtpServer);

        void vRetBindAlarmIdResult(int intType, int type, int intCount, String[] idArr);

        void vRetSetInitPasswordResult(int result);

        void vRetGetFriendStatus(int i, String[] friendNames, int[] ret, int[] status, boolean getPIRStatus);

        void vRetSetVisitorDevicePassword(int nState);

        void vRetGetIndexFriendStatus(int msgId, String[] friendNames, int[] version, int[] battery, int[] status, int[] status1, int[] status2, byte flag, long[] bitwise1, int[][] relatedAlarmDeviceIDs, int[][] productAlarmBitStatus, int[] gpioStatus, short[] supportServices);

        void ACK_OpenDoor(int msgId, int result);

        void ACK_VRetGetLed(String callId, int result, int position);

        void ACK_VRetGetNvrInfo(String nIp, int nPort, int result);

        void ACK_VRetGetNvrIpcList(int i, int i1);

        void ACK_VRetGetPresetPos(int i, int i1);

        void ACK_VRetSetKeepClient(String s, int i, int i1);

        void ACK_VRetSetLed(String contactId, int online, int type);

        void ACK_VRetSetVisitorDevicePassword(int i, int i1);

        void ACK_vResult(String s, int i);

        void ACK_vRetCancelDeviceUpdate(int msgId, int result);

        void ACK_vRetCheckDeviceUpdate(int msgId, int result);

        void ACK_vRetClearDefenceAreaState(int msgId, int result);

        void ACK_vRetDoDeviceUpdate(int msgId, int result);

        void ACK_vRetGetAlarmBindId(int msgId, int result);

        void ACK_vRetGetAlarmCenter(int msgId, int result);

        void ACK_vRetGetAlarmEmail(int msgId, String callId, int result);

        void ACK_vRetGetApIsWifiSetting(String msgId, int arg1, int arg2);

        void ACK_vRetGetDefenceArea(int arg0, int arg1);

        void ACK_vRetGetDefenceStates(String callId, int msgId, int result);

        void ACK_vRetGetDefenceWorkGroup(int msgId, int result);

        void ACK_vRetGetDeviceVersion(int msgId, int result, int size);

        void ACK_vRetGetFTPInfo(int msgId, int result);

        void ACK_vRetGetGarageLight(String callId, int result);

        void ACK_vRetGetLockInfo(String msgId, int arg1, int arg2);

        void ACK_vRetGetNpcSettings(String msgId, int arg1, int arg2);

        void ACK_vRetGetPIRLight(int msgId, int result);

        void ACK_vRetGetRecordFileList(int msgId, int result);

        void ACK_vRetGetSDCard(int msgId, int result);

        void ACK_vRetGetSensorSwitchs(int msgId, int result);

        void ACK_vRetGetVideoQuality(int msgId, int result);

        void ACK_vRetGetWifiList(int msgId, int result);

        void ACK_vRetGuardSetting(String contactId, int online);

        void ACK_vRetMessage(int msgId, int result);

        void ACK_vRetSdFormat(int msgId, int result);

        void ACK_vRetSetAlarmBindId(int msgId, String diviceId, int result);

        void ACK_vRetSetAlarmCenter(int msgId, int result);

        void ACK_vRetSetAlarmEmail(int msgId, int result);

        void ACK_vRetSetApStaWifiInfo(String arg1, int arg2, int arg3);

        void ACK_vRetSetApStart(String arg1, int arg2, int arg3);

        void ACK_vRetSetAutomaticUpgrade(int msgId, int result);

        void ACK_vRetSetBodyDetection(String callId, int online);

        void ACK_vRetSetDefenceArea(int i, int i1);

        void ACK_vRetSetDevicePassword(int msgId, int result);

        void ACK_vRetSetDeviceTime(int msgId, int result);

        void ACK_vRetSetDownloadVideoQuality(String callId, int online);

        void ACK_vRetSetGPIO(int msgId, int result);

        void ACK_vRetSetGarageLight(String callId, int mode);

        void ACK_vRetSetGuardPlan(String callId, int online);

        void ACK_vRetSetImageReverse(int msgId, int result);

        void ACK_vRetSetInfraredSwitch(int msgId, int result);

        void ACK_vRetSetInitPassword(int msgId, int result);

        void ACK_vRetSetLEDStatus(String callId, int online, int type);

        void ACK_vRetSetLockInfo(String callId, int online, int result);

        void ACK_vRetSetNightColorSupport(String contactId, int online);

        void ACK_vRetSetNpcSettingsBuzzer(int msgId, String callId, int size);

        void ACK_vRetSetNpcSettingsMotion(int msgId, String callId, int size);

        void ACK_vRetSetNpcSettingsMotionSens(int msgId, String callId, int size);

        void ACK_vRetSetNpcSettingsNetType(int msgId, int result);

        void ACK_vRetSetNpcSettingsRecordPlanTime(int msgId, int result);

        void ACK_vRetSetNpcSettingsRecordTime(int msgId, int result);

        void ACK_vRetSetNpcSettingsRecordType(int msgId, int result);

        void ACK_vRetSetNpcSettingsVideoFormat(int msgId, int result);

        void ACK_vRetSetObjectTracking(String callId, int online);

        void ACK_vRetSetPIRLight(int msgId, int result);

        void ACK_vRetSetPreRecord(int msgId, int result);

        void ACK_vRetSetRedBlueAlarmLight(String callId, int online);

        void ACK_vRetSetRemoteDefence(String contactId, int result, int defenceType);

        void ACK_vRetSetRemoteRecord(int result, int timeLong);

        void ACK_vRetSetSensorSwitchs(int msgId, int result);

        void ACK_vRetSetSpecialAlarmSound(String callId, int online);

        void ACK_vRetSetTimeZone(int msgId, int result);

        void ACK_vRetSetUpdateId(String s, int i, int i1);

        void ACK_vRetSetVideoQuality(int msgId, int result);

        void ACK_vRetSetVisitorUnlock(String callId, int result);

        void ACK_vRetSetWhiteAlarmLight(String callId, int online);

        void ACK_vRetSetWifi(int msgId, int result);

        void ACK_vRetSetWiredAlarmInput(int msgId, int result);

        void ACK_vRetSetWiredAlarmOut(int msgId, int result);

        void ACK_vRetWarmLightSetting(String callId, int result);

        void VRetGetUsb(int m_nUsbState, int m_nUsbRecordTotalSize, int m_nUsbRecordUsedSize, int m_nUsbRecordResidualSize);

        void vACK_RecvSetLAMPStatus(int a, int b);

        void vRecvGetLAMPStatus(String s, int i);

        void vRecvGetPrepointSurpporte(String s, int i);

        void vRecvSetGPIOStatus(String s, byte[] bytex);

        void vRecvSetLAMPStatus(String s, int i);

        void vRetAPModeSurpport(String arg0, int arg1);

        void vRetAlarmEmailResultWithSMTP(int msgId, String callId, int result, byte i, String[] data, byte j);

        void vRetAlarmPresetMotorPos(byte[] arg0);

        void vRetAuthManageMsgNotify(long arg0, byte arg1, byte[] arg2, int arg3);

        void vRetCancelDeviceUpdate(int arg0);

        void vRetCheckDeviceUpdate(String arg0, int arg1, String arg2, String arg3);

        void vRetClearDefenceAreaState(int arg0);

        void vRetCustomCmd(int paramInt, int dataType, byte[] data);

        void vRetDefenceAreaName(String arg0, byte[] arg1);

        void vRetDefenceAreaResult(int arg0, ArrayList<int[]> arg1, int arg2, int arg3);

        void vRetDefenceFrag(String arg0, int arg1);

        void vRetDefenceSwitchStatus(int arg0);

        void vRetDefenceSwitchStatusResult(byte[] arg0);

        void vRetDeleteDeviceAlarmID(String arg0, int arg1, int arg2);

        void vRetDeviceLanguege(int arg0, int arg1, int arg2, int[] arg3);

        void vRetDeviceNotSupport(String deviceId);

        void vRetDeviceNotSupportAlarmCenter();

        void vRetDeviceType(String arg0, int arg1, int arg2);

        void vRetDoDeviceUpdate(String arg0, int arg1, int arg2);

        void vRetFTPConfigInfo(String arg0, byte[] arg1);

        void vRetFgP2PNotifyAppUpdate(int arg0, byte[] arg1, int arg2);

        void vRetFishEyeData(int arg0, byte[] arg1, int arg2);

        void vRetFishInfo(String arg0, byte[] arg1);

        void vRetFocusZoom(String arg0, int arg1);

        void vRetGPIOStatus(String arg0, byte[] arg1);

        void vRetGetAlarmCenter(int arg0, int arg1, String oprator, int arg2, String customerName);

        void vRetGetAlarmInterval(String oprator, int alarmInterval);

        void vRetGetAllarmImage(int alarmType, String photoID, int photoSize);

        void vRetGetApIsWifiSetting(String arg0, byte[] arg1);

        void vRetGetAudioDeviceType(int arg0);

        void vRetGetAutoSnapshotSwitch(int arg0);

        void vRetGetAutomaticUpgrade(int arg0);

        void vRetGetBodyDetection(String arg0, int arg1);

        void vRetGetBuzzerResult(int arg0);

        void vRetGetDefenceSwitch(int arg0);

        void vRetGetDefenceWorkGroup(String arg0, byte[] arg1);

        void vRetGetDeviceIPInfo(String arg0, byte[] arg1);

        void vRetGetDeviceVersion(int arg0, String arg1, int arg2, int arg3, int arg4, int arg5);

        void vRetGetDownloadVideoQuality(String arg0, int arg1);

        void vRetGetFocusZoom(String arg0, int arg1, int arg2);

        void vRetGetGPIO(String arg0, int arg1, int result);

        void vRetGetHaveRecordDays(String arg0, byte[] arg1);

        void vRetGetIRLEDResult(int arg0);

        void vRetGetImageReverseResult(int result);

        void vRetGetInfraredSwitch(int arg0, int nInfaredSwitch);

        void vRetGetLEDResult(String arg0, int result);

        void vRetGetLockState(String contactId, int state);

        void vRetGetMotionResult(int result, int motion);

        void vRetGetMotionSensResult(int result);

        void vRetGetNetTypeResult(int arg0);

        void vRetGetNightColorSupport(String arg0, int arg1);

        void vRetGetNvrIpcList(String arg0, String[] arg1, int arg2);

        void vRetGetObjectTracking(String arg0, int arg1);

        void vRetGetPIRLightControl(int arg0);

        void vRetGetPreRecord(int arg0);

        void vRetGetRTSPResult(String arg0, int arg1);

        void vRetGetRecordFiles(String[] vRecordFiles, byte i, byte byDate);

        void vRetGetRecordPlanTimeResult(String arg0);

        void vRetGetRecordTimeResult(int arg0);

        void vRetGetRecordTypeResult(int arg0);

        void vRetGetRemoteDefenceResult(String contactId, int arg0);

        void vRetGetRemoteRecordResult(int arg0, int arg1);

        void vRetGetScheduleDefence(String arg0, int arg1);

        void vRetGetSdCard(int arg0, int arg1, int arg2, int arg3);

        void vRetGetSensorSwitchs(int arg0, ArrayList<int[]> arg1);

        void vRetGetSupportAddSensor(String arg0, int arg1);

        void vRetGetSupportSetVisitorUnlock(String arg0, int arg1);

        void vRetGetTimeZone(int arg0);

        void vRetGetVideoFormatResult(int arg0);

        void vRetGetWhiteLightState(String arg0, int arg1);

        void vRetGetWhiteLightSupport(String arg0, int arg1);

        void vRetGetWiredAlarmInput(int arg0);

        void vRetGetWiredAlarmOut(int arg0);

        void vRetGroupMessage(String contactId, int reqId, int msgId, byte[] msgBody, int msgLen, int timeStamp);

        void vRetGroupMessageAck(String callId, int reqId, int msgId);

        void vRetGroupMessageOver();

        void vRetGuardPlan(String arg0, byte[] arg1);

        void vRetGuardSetting(String arg0, byte[] arg1);

        void vRetHxstPresetMotorPos(byte[] arg0);

        void vRetIpConfig(byte[] arg0);

        void vRetLockInfo(String arg0, byte[] arg1);

        void vRetLoginAnother(int result);

        void vRetMessage(String msg, String senderDeviceId);

        void vRetNPCSettings(int channel, int encoding, int[] settings, int[] arg3);

        void vRetNPCVistorPwd(int nState);

        void vRetNVRInfo(int arg0, byte[] arg1, int arg2);

        void vRetOfflineGroupMessage(String callId, int size, int topic, byte[] data, int length, int ack);

        void vRetPresetMotorPos(byte[] arg0);

        void vRetRTSPType_M3(String arg0, int arg1);

        void vRetRedBlueAlarmLightSetting(String arg0, int arg1);

        void vRetRetGarageLightStatus(String arg0, byte[] arg1);

        void vRetSdFormat(int arg0);

        void vRetSetAlarmCenter(int arg0);

        void vRetSetAlarmInterval(String oprator, int errorCode);

        void vRetSetApStaWifiInfo(String arg0, byte[] arg1);

        void vRetSetApStart(String arg0, int arg1);

        void vRetSetAutoSnapshotSwitch(int arg0);

        void vRetSetAutomaticUpgrade(int arg0);

        void vRetSetBuzzerResult(int arg0);

        void vRetSetDefenceSwitch(int arg0);

        void vRetSetDefenceWorkGroup(String arg0, byte[] arg1);

        void vRetSetDevicePasswordResult(int arg0);

        void vRetSetDeviceTimeResult(int arg0);

        void vRetSetFocusZoom(String arg0, int arg1, int arg2);

        void vRetSetGPIO(int arg0);

        void vRetSetGPIO(String s, int i);

        void vRetSetIRLEDResult(String arg0, int arg1);

        void vRetSetImageReverse(int arg0);

        void vRetSetInfraredSwitch(int arg0);

        void vRetSetLEDResult(String arg0, int arg1);

        void vRetSetMotionResult(int result, int nMessageID);

        void vRetSetMotionSensResult(int result);

        void vRetSetNetTypeResult(int arg0);

        void vRetSetObjectTracking(String oprator, int errorCode);

        void vRetSetPreRecord(int arg0);

        void vRetSetRTSPPWD(String arg0, int arg1);

        void vRetSetRTSPResult(String arg0, int arg1);

        void vRetSetRecordPlanTimeResult(int arg0);

        void vRetSetRecordTimeResult(int arg0);

        void vRetSetRecordTypeResult(int arg0);

        void vRetSetRedBlueAlarmLight(String arg0, int arg1);

        void vRetSetRemoteDefenceResult(String arg0, int arg1);

        void vRetSetRemoteRecordResult(int arg0);

        void vRetSetScheduleDefence(String arg0, int arg1);

        void vRetSetSensorSwitchs(int arg0);

        void vRetSetSpecialAlarmSound(String arg0, int arg1);

        void vRetSetTimeZone(int arg0);

        void vRetSetVideoFormatResult(int arg0);

        void vRetSetVisitorUnlock(String arg0, int nErrorCode);

        void vRetSetVolumeResult(int arg0);

        void vRetSetWhiteAlarmLight(String arg0, int arg1);

        void vRetSetWhiteLight(String arg0, int arg1);

        void vRetSetWhiteLightSchedule(String arg0, int arg1);

        void vRetSetWifiMode(String callId, int errCode);

        void vRetSetWiredAlarmInput(int arg0);

        void vRetSetWiredAlarmOut(int arg0);

        void vRetSpecialAlarmSoundSetting(String arg0, int arg1);

        void vRetSupport443DoorBell(String arg0, int arg1);

        void vRetSysMessage(String arg0);

        void vRetSystemMsgNotify(long arg0, int arg1, byte[] arg2, int arg3);

        void vRetVideoQuality(String arg0, byte[] arg1);

        void vRetWarmLightSetting(String arg0, int arg1);

        void vRetWhiteAlarmLightSetting(String arg0, int arg1);

        void vRetWhiteLightSchedule(String arg0, int arg1);

        void vRetWhiteLightScheduleTimeSetting(String arg0, byte[] arg1);

        void vRetWifiResult(int arg0, int arg1, int arg2, int[] arg3, int[] arg4, String[] arg5);
    }
}
