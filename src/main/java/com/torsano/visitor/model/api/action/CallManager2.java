/*
 * Decides whether a visitor's call can go through and records which numbers may answer it.
 * checkCallable first resets the shared answer list. It then sends one of two GET requests built
 * on HostConfig's base URL: a phone-owner check when the device is a phone call, otherwise a call
 * query for the device's room. Outcomes reach Callback2 on the main thread, and successful
 * outcomes also save an OwnerInfo through SpfUtils. The call query fills curCallList, which
 * isCanAcceptCall2 later matches against, so isCanAcceptCall2 can return true only after a
 * checkCallable response has stored a list.
 */
package com.torsano.visitor.model.api.action;

import android.content.Context;
import android.text.TextUtils;

import com.torsano.accesscontrol.entity.DeviceInfo2;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.host.HostConfig;
import com.torsano.lib.util.Logger;
import com.torsano.visitor.R;
import com.torsano.visitor.model.api.ApiFactory;
import com.torsano.visitor.model.bean.BaseActionVisitor;
import com.torsano.visitor.model.bean.OwnerInfo;
import com.torsano.visitor.model.bean.PhoneOwnerInfo;
import com.torsano.visitor.model.storage2.SpfUtils;
import com.torsano.visitor.util.ErrorHandler;
import com.talleno.talkback.util.TalkbackRegister;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 呼叫查询管理类
 */
public class CallManager2 {

    /**
     * Log tag passed to every Logger call in this class.
     */
    private static final String TAG = "a";

    /**
     * Holds six slots for the numbers allowed to answer. initCurCallList2 replaces the array, and
     * the call-query response fills it. volatile makes a newly assigned array reference visible to
     * other threads.
     */
    private static volatile String[] curCallList;
    /**
     * True while no server list is stored, and isCanAcceptCall2 returns false in that state. It
     * starts true, so a check made before any checkCallable never reads the still-null array.
     */
    private static volatile boolean initCallListFlag = true;

    /**
     * Result 1 comes with an OwnerInfo and a null error. Result 0 comes with a message string and
     * a null OwnerInfo.
     */
    public interface Callback2 {
        void onResult(int result, String error, OwnerInfo ownerInfo);
    }

    /**
     * Always returns false. The real answer arrives later through callback.
     */
    public static boolean checkCallable(Context context, String unitId, String room, DeviceInfo2 device,
                                        Callback2 callback) {

        // Resetting first means a list stored by an earlier check cannot be matched while this
        // request is still pending.
        initCurCallList2();

        String deviceId = device.getCallNumber();
        // Joins room and call number; for example, room "0302" and number "15" give "030215". Both
        // paths store this value in OwnerInfo.
        String inputNo = room + deviceId;
        if (device.isPhoneCall()) {
            isEnableCallPhone2(context, unitId, room, deviceId, inputNo, callback);
        } else {
            getCurrentVersion2(context, device, unitId, inputNo, callback);
        }

        return false;
    }

    private static void isEnableCallPhone2(final Context context, final String unitId, final String room,
                                           final String deviceId, final String inputNo, final Callback2 callback) {
        // The call number goes out as telephone, the room as roomno, and devType is fixed at 1.
        String baseUrl = HostConfig.getBaseUrl();
        String url =
                baseUrl + "/yihao01-ecommunity-api/outapi/switchapi/dhome/query/mobile/exists?"
                        + "telephone=" + deviceId + "&roomno=" + room + "&devType=1";
        // Work runs on the io scheduler and results are delivered on the Android main thread, so
        // callback runs on the UI thread.
        ApiFactory.getUrlApi().fetchPhoneOwnerByUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseActionVisitor(context) {
                           @Override
                           public void onCompletedCall(Object o) {
                               // The visitor hands the emitted value over as Object, and it is the
                               // BaseResponse type declared by fetchPhoneOwnerByUrl.
                               BaseResponse<PhoneOwnerInfo> response = (BaseResponse<PhoneOwnerInfo>) o;
                               handleCompleted(response);
                           }

                           @Override
                           public void onFailedCall(Object o) {
                               BaseResponse<PhoneOwnerInfo> response = (BaseResponse<PhoneOwnerInfo>) o;
                               handleFailure(response);
                           }

                           @Override
                           public void onSuccessedCall(Object o) {
                               BaseResponse<PhoneOwnerInfo> response = (BaseResponse<PhoneOwnerInfo>) o;
                               handleSuccess(response);
                           }

                           public void handleSuccess(BaseResponse<PhoneOwnerInfo> response) {
                               Logger.d(TAG, "isEnableCallPhone() onSuccessedCall response: " + response.toJson());
                               PhoneOwnerInfo info = response.getData();
                               OwnerInfo ownerInfo = new OwnerInfo();
                               // Version and server room number come from the response data. The
                               // other fields come from this method's arguments.
                               ownerInfo.setVersion(info.getVersion());
                               // The name field receives the call number, and the deviceId field
                               // receives the unit id.
                               ownerInfo.setName(deviceId);
                               ownerInfo.setDeviceId(unitId);
                               ownerInfo.setInputNo(inputNo);
                               ownerInfo.setServerRoomNo(info.getRoomNo());
                               // Saved before callback runs, so the stored owner is already
                               // current when the caller reacts.
                               SpfUtils.saveOwnerInfo(ownerInfo);
                               notifyResult(1, null, ownerInfo, callback);
                           }

                           public void handleFailure(BaseResponse<PhoneOwnerInfo> response) {
                               Logger.e(TAG, "isEnableCallPhone() onFailedCall response: " + response.toJson());
                               // Code "435" maps to home_error_no_auth_hourse, "440" to
                               // status_code_owner_no_open, and any other code to
                               // msg_service_error.
                               if ("435".equals(response.getCode())) {
                                   notifyResult(0,
                                           context.getString(R.string.home_error_no_auth_hourse),
                                           null, callback);
                               } else if ("440".equals(response.getCode())) {
                                   notifyResult(0,
                                           context.getString(R.string.status_code_owner_no_open),
                                           null, callback);
                               } else {
                                   notifyResult(0,
                                           context.getString(R.string.msg_service_error),
                                           null, callback);
                               }
                           }

                           public void handleCompleted(BaseResponse<PhoneOwnerInfo> response) {
                               // Completion only logs and never calls callback.
                               Logger.d(TAG, "isEnableCallPhone() onCompletedCall response: " + response.toJson());
                           }
                       }
                        , new ErrorHandler(context) {
                           @Override
                           public void showError(Throwable throwable) {
                               // Errors delivered to onError are reported as result 0 with
                               // msg_service_error.
                               Logger.e(TAG, "isEnableCallPhone() onError throwable: "
                                       + throwable.getMessage());
                               notifyResult(0,
                                       context.getString(R.string.msg_service_error),
                                       null, callback);
                           }
                       }
                );
    }

    /**
     * A null callback is allowed, and the result is then dropped.
     */
    private static void notifyResult(int result, String error, OwnerInfo ownerInfo, Callback2 callback) {
        if (callback != null) {
            callback.onResult(result, error, ownerInfo);
        }
    }

    private static void getCurrentVersion2(final Context context, final DeviceInfo2 device, final String unitId,
                                           final String inputNo, final Callback2 callback) {
        String baseUrl = HostConfig.getBaseUrl();
        // unitId comes from the device, not from the unitId argument, which only goes into
        // OwnerInfo. roomCode concatenates area, building, unit and room codes; for example, "01",
        // "02", "1" and "0304" give "010210304". sipAccount is the name from
        // SpfUtils.getClientInfo for the device's unit id.
        String url =
                baseUrl + "/yihao01-ecommunity-api/outapi/switchapi/app/visibletalk/call/query"
                        + "?" + "unitId=" + device.getUnitId()
                        + "&roomCode=" + device.getAreaCode() + device.getBuildingCode() + device.getUnitCode()
                        + device.getRoomCode()
                        + "&mac=" + TalkbackRegister.getMacAddress(context)
                        + "&sipAccount=" + SpfUtils.getClientInfo(device.getUnitId()).getName();

        Logger.d(TAG, "getCurrentVersion() url = " + url);
        // The body arrives as raw text and is parsed below with org.json.
        ApiFactory.getUrlApi().fetchStringByUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseActionVisitor(context) {
                           @Override
                           public void onCompletedCall(Object o) {
                               String response = (String) o;
                               handleCompleted(response);
                           }

                           @Override
                           public void onFailedCall(Object o) {
                               String response = (String) o;
                               handleFailure(response);
                           }

                           @Override
                           public void onSuccessedCall(Object o) {
                               String response = (String) o;
                               handleSuccess(response);
                           }

                           public void handleSuccess(String response) {
                               // A null body is reported to callback as a service error.
                               if (response == null) {
                                   notifyResult(0, context.getString(R.string.msg_service_error),
                                           null, callback);
                                   return;
                               }

                               try {
                                   Logger.d(TAG, "getCurrentVersion(), onSuccessedCall response = " + response);
                                   JSONObject object = new JSONObject(response);
                                   // getString throws JSONException when "code" is missing, and
                                   // the catch below turns that into msg_service_error.
                                   String code = object.getString("code");
                                   // "440" and codes containing "200" get their own handling. Any
                                   // other code, or a JSONException, is reported as a service error.
                                   if ("440".equals(code)) {
                                       notifyResult(0,
                                               context.getString(R.string.visalintercom_no_door_number),
                                               null, callback);
                                   } else if (code.contains("200")) {
                                       //根据返回结果保存呼叫信息
                                       JSONObject jsonData = object.getJSONObject("data");
                                       // firstCall, isCall and callId are saved before isCall is
                                       // tested, so they are stored even when isCall is 3. A
                                       // missing key throws JSONException at that point, after any
                                       // earlier saves.
                                       String firstCall = jsonData.getString("firstCall");
                                       SpfUtils.setCurrentPhoneNumber(firstCall);
                                       int isCall = jsonData.getInt("isCall");
                                       TalkbackRegister.saveIsCall(context, String.valueOf(isCall));
                                       String callId = jsonData.getString("callId");
                                       // An empty callId is not passed to saveCallId.
                                       if (!TextUtils.isEmpty(callId)) {
                                           TalkbackRegister.saveCallId(context, callId);
                                       }

                                       Logger.d(TAG, "getCurrentVersion() firstCall = " + firstCall
                                               + ", isCall = " + isCall
                                               + ", callId = " + callId);

                                       //根据返回结果初始化list
                                       JSONArray callList = jsonData
                                               .getJSONArray("callList");
                                       Logger.d(TAG, "getCurrentVersion() callList size:"
                                               + callList.length());
                                       // Only lists of 1 to 6 entries are copied, matching the six
                                       // slots. An empty or longer list leaves six empty strings
                                       // and the flag true, so no number is accepted. With
                                       // ["A","B"], slots 0 and 1 hold "A" and "B" and slots 2 to
                                       // 5 stay empty.
                                       if (callList.length() > 0 && callList.length() <= 6) {
                                           for (int i = 0; i < callList.length(); i++) {
                                               curCallList[i] = (String) callList.get(i);
                                               Logger.d(TAG, "getCurrentVersion() mCurCallList["
                                                       + i + "]:"
                                                       + curCallList[i]);
                                               // Set inside the loop, so any copied entry marks the
                                               // list as ready.
                                               initCallListFlag = false;
                                           }
                                       }

                                       // isCall 3 reports status_code_owner_no_open. Any other
                                       // value saves an OwnerInfo and reports success.
                                       if (3 == isCall) {
                                           notifyResult(0,
                                                   context.getString(R.string.status_code_owner_no_open),
                                                   null, callback);
                                       } else {
                                           // Unlike the phone path, only deviceId, inputNo and
                                           // name are set here. Version and server room number are
                                           // not set.
                                           OwnerInfo ownerInfo = new OwnerInfo();
                                           ownerInfo.setDeviceId(unitId);
                                           ownerInfo.setInputNo(inputNo);
                                           ownerInfo.setName(firstCall);
                                           SpfUtils.saveOwnerInfo(ownerInfo);
                                           notifyResult(1, null, ownerInfo, callback);
                                       }
                                   } else {
                                       notifyResult(0, context.getString(R.string.msg_service_error),
                                               null, callback);
                                   }
                               } catch (JSONException e) {
                                   Logger.e(TAG, "getCurrentVersion() JSONException occured.");
                                   notifyResult(0, context.getString(R.string.msg_service_error),
                                           null, callback);
                               }
                           }

                           // A failure callback is reported as msg_service_error whatever its body
                           // holds.
                           public void handleFailure(String response) {
                               Logger.e(TAG, "getCurrentVersion() onFailedCall.");
                               notifyResult(0, context.getString(R.string.msg_service_error),
                                       null, callback);
                           }

                           public void handleCompleted(String response) {
                               Logger.e(TAG, "getCurrentVersion() onCompletedCall: " + response);
                           }
                       }
                        , new ErrorHandler(context) {
                           @Override
                           public void showError(Throwable throwable) {
                               Logger.e(TAG, "getCurrentVersion() onError: "
                                       + throwable.getMessage());
                               notifyResult(0,
                                       context.getString(R.string.msg_service_error),
                                       null, callback);
                           }
                       }
                );
    }

    /**
     * 判断指定的号码是否可接听当前呼叫
     *
     * @param phoneNum 号码
     * @return 是否可接听
     */
    public static boolean isCanAcceptCall2(String phoneNum) {
        // Returns true only when the list is ready and phoneNum equals one of the six slots. After
        // a list of ["A","B"], "B" gives true and "C" gives false.
        Logger.d(TAG, "isCanAcceptCall() phoneNum = " + phoneNum + ", mInitCallListFlag = " + initCallListFlag);
        boolean resFlag = false;
        if (!initCallListFlag) {
            for (String tempStr : curCallList) {
                Logger.d(TAG, "isCanAcceptCall() tempStr:" + tempStr);
                if (phoneNum.equals(tempStr)) {
                    resFlag = true;
                    break;
                }
            }
        }
        Logger.d(TAG, "isCanAcceptCall() resFlag:" + resFlag);
        return resFlag;
    }

    /**
     * 初始化当前呼叫数组
     */
    private static void initCurCallList2() {
        Logger.d(TAG, "initCurCallList() enter.");
        curCallList = new String[6];
        for (int i = 0; i < 6; i++) {
            curCallList[i] = null;
            curCallList[i] = new String();
        }
        initCallListFlag = true;
    }
}
