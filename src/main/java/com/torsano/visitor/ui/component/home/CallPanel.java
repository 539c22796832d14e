/*
 * Drives the home screen's call panel, a number pad inflated on first use where a visitor enters a
 * 4-digit room number or an 11-digit phone number and starts a talkback call. startCall checks the
 * input and saves it on the bound device. A chain of asynchronous steps then runs in a fixed
 * order: wait for the Linphone service, look up the unit's buildings (with a chooser when there
 * are several), register the client, fetch server settings, check that the owner can be called,
 * fetch a visitor password and open TalkbackActivity. Most steps send a request and return false,
 * and the chain continues from the response callbacks rather than from the caller. Every step
 * shares the callInProgress and buildSelecting flags to reject new taps until the chain ends or
 * fails, and a two-step guide on first use points at the bind status view and then the input.
 */
package com.torsano.visitor.ui.component.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import com.google.gson.Gson;
import com.talleno.talkback.LinphoneService;
import com.talleno.talkback.util.NetworkUtils;
import com.talleno.talkback.util.TalkbackRegister;
import com.torsano.accesscontrol.entity.DeviceInfo2;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.config.AppConfig;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.Logger;
import com.torsano.visitor.R;
import com.torsano.visitor.model.api.ApiFactory;
import com.torsano.visitor.model.api.action.CallManager2;
import com.torsano.visitor.model.api.action.RegisterUtils;
import com.torsano.visitor.base.BaseDialog;
import com.torsano.visitor.base.ListAdapter2;
import com.torsano.visitor.base.WeakHandler;
import com.torsano.visitor.base.WeakHolder;
import com.torsano.visitor.callback.TextFormatter;
import com.torsano.visitor.model.bean.BaseActionVisitor;
import com.torsano.visitor.model.bean.BuildInfo;
import com.torsano.visitor.model.bean.BuildInfoResponse;
import com.torsano.visitor.model.bean.ClientInfo;
import com.torsano.visitor.model.bean.LinphoneServerInfo;
import com.torsano.visitor.model.bean.OwnerInfo;
import com.torsano.visitor.model.storage.CallPermissions;
import com.torsano.visitor.model.storage2.SpfUtils;
import com.torsano.visitor.ui.component.talk.TalkbackActivity;
import com.torsano.visitor.ui.dialog.ProgressHelper;
import com.torsano.visitor.ui.dialog.RecyclerDialog;
import com.torsano.visitor.ui.view.ClearEditText;
import com.torsano.visitor.ui.view.LargeBgWithImgBtn;
import com.torsano.visitor.ui.view.guideview.GuideBuilder;
import com.torsano.visitor.ui.view.guideview.GuideComponent;
import com.torsano.visitor.ui.view.guideview.GuideConfig;
import com.torsano.visitor.ui.view.guideview.GuideListener;
import com.torsano.visitor.ui.view.keyboard.CustomSoftKeyboard;
import com.torsano.visitor.util.ErrorHandler;
import com.torsano.visitor.util.VisitorUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

/**
 * Keeps the context handed to super, read back through get() when starting the Linphone service
 * and checking callability; homeView supplies the activity, the bound device and the views.
 */
public class CallPanel extends WeakHolder<Context> implements View.OnClickListener {
    View rootView;
    ClearEditText phoneInput;
    LargeBgWithImgBtn callButton;
    CustomSoftKeyboard keyboard;
    GuideBuilder guideStep1, guideStep2;
    HomePresenter homeView;
    ViewStub viewStub;
    private MessageHandler handler;

    /**
     * Set true once a tap passes validation and cleared when the call page opens or any step
     * fails; together with buildSelecting it makes isCallBusy reject further taps.
     */
    AtomicBoolean callInProgress = new AtomicBoolean(false);
    /**
     * True only while the building chooser is open; callInProgress is cleared during that time, so
     * this flag alone keeps taps rejected.
     */
    AtomicBoolean buildSelecting = new AtomicBoolean(false);
    /**
     * Posted with a 200 ms delay by startCallFlow while the service is not yet initialized;
     * MessageHandler reruns startCallFlow when it arrives.
     */
    private final static int MSG_INIT_LINPHONE_SERVICE = 1001;

    private int pendingState = 0;

    public CallPanel(HomePresenter homeView, ViewStub viewStub) {
        super(homeView.getContext());
        this.homeView = homeView;
        this.viewStub = viewStub;
        HomeActivity activity = homeView.getActivity();
        // The handler gets this panel so a delayed retry can reach startCallFlow later.
        this.handler = new MessageHandler(this);
    }

    /**
     * The views are looked up and configured only on the first call, because a ViewStub can be
     * inflated just once; later calls only make the layout visible again and rebind the keyboard.
     */
    public void showPanel() {
        if (rootView == null) {
            rootView = viewStub.inflate();
            phoneInput = rootView.findViewById(R.id.home_et_no);
            keyboard = rootView.findViewById(R.id.home_keyboard);
            callButton = rootView.findViewById(R.id.home_acib_call);

            phoneInput.setByCustomKeyboard(true);
            phoneInput.setDelete(true);
            keyboard.setTargetView(phoneInput);
            // 11 matches the longest number startCall accepts; the LengthFilter below applies the
            // same limit to the field itself.
            keyboard.setMaxLength(11);
            // Inserts floor and room labels into room numbers of up to four digits
            TextFormatter textFormatter = new TextFormatter() {
                @Override
                public String format(String source) {
                    // Null or empty text is returned unchanged, so no labels are added to nothing.
                    if (TextUtils.isEmpty(source))
                        return source;

                    // With floor label F and room label R: "1" gives "1F", "12" gives "12F", "123"
                    // gives "12F3R" and "1234" gives "12F34R"; five or more digits, such as a
                    // phone number, pass through unchanged.
                    StringBuilder sb = new StringBuilder();
                    int len = source.length();
                    if (len <= 4) {
                        String floorDesc = homeView.getContext().getString(R.string.floor_name);
                        String roomDesc = homeView.getContext().getString(R.string.room_name);
                        for (int i = 0; i < len; ++i) {
                            sb.append(source.charAt(i));
                            if (len < 2) {
                                sb.append(floorDesc);
                                break;
                            } else if (len < 3) {
                                if (i == 1)
                                    sb.append(floorDesc);
                            } else if (len < 4) {
                                if (i == 1)
                                    sb.append(floorDesc);
                                else if (i == 2)
                                    sb.append(roomDesc);
                            } else {
                                if (i == 1)
                                    sb.append(floorDesc);
                                else if (i == 3)
                                    sb.append(roomDesc);
                            }
                        }
                    } else {
                        sb.append(source);
                    }

                    return sb.toString();
                }
            };
            keyboard.setInputParse(textFormatter);
            phoneInput.setInputParse(textFormatter);
            callButton.setOnClickListener(this);
            phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            // The guide is tried only on first inflation, and showGuideStep1 also returns early
            // once the guide is marked finished.
            showGuideStep1();
        }

        // On an inflated ViewStub this visibility change reaches the inflated layout, undoing the
        // GONE set by hidePanel.
        viewStub.setVisibility(View.VISIBLE);
        bindKeyboard();
    }

    /**
     * Runs on every show, reattaching the keyboard to the field and the call button to this
     * listener.
     */
    private void bindKeyboard() {
        keyboard.setTargetView(phoneInput);
        callButton.setOnClickListener(this);
    }

    /**
     * Does nothing before the first showPanel, when there is no layout yet.
     */
    public void hidePanel() {
        if (rootView != null)
            rootView.setVisibility(View.GONE);
    }

    public void onDeviceChanged(DeviceInfo2 deviceInfo2) {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A call button tap goes to startCall, which does all the checks before any request is
        // sent.
        if (id == R.id.home_acib_call) {
            Logger.info("UnAuthLogic", "onClick() enter, home_acib_call.");
            startCall();
        } else if (id == R.id.home_tv_bind_status) {
            homeView.getActivity().onTitleClick();
        }
    }

    public void onPanelShown() {

    }

    public void onPanelHidden() {

    }

    public void onPanelReset() {

    }

    /**
     * Lets the visitor pick one of several buildings and continues the chain through
     * requestCallStep2 after a pick.
     */
    private void showBuildChooser(List<BuildInfo> info) {
        // With fewer than two buildings there is nothing to choose, so both flags are cleared and
        // no dialog is shown.
        if (info == null || info.size() < 2) {
            synchronized (HomeActivity.class) {
                buildSelecting.set(false);
                callInProgress.set(false);
            }

            return;
        }

        ProgressHelper.dismiss();
        // callInProgress drops while the dialog is open, but buildSelecting keeps isCallBusy true,
        // so taps are still rejected; the progress dialog is hidden so the chooser can be used.
        synchronized (HomeActivity.class) {
            buildSelecting.set(true);
            callInProgress.set(false);
        }
        RecyclerDialog recyclerDialog = (RecyclerDialog) RecyclerDialog.show(homeView.getContext(), 4, R.string.dialog_title_select_build, new BaseDialog.DialogListener() {
            @Override
            public void onShow(Dialog dialog) {

            }

            @Override
            public void onConfirm(Dialog dialog) {

            }

            // Closing the dialog ends the selection state; callInProgress is set separately by the
            // item click.
            @Override
            public void onDismiss2(Dialog dialog) {
                synchronized (HomeActivity.class) {
                    buildSelecting.set(false);
                }
            }
        });
        recyclerDialog.setAdapter(new ListAdapter2<>(3, info, new ListAdapter2.OnItemClickListener<BuildInfo>() {
            @Override
            public void onItemClick(View view, final BuildInfo item, int index) {
                // Any pick closes the chooser before the chain goes on.
                if (recyclerDialog != null)
                    recyclerDialog.dismiss();

                if (item == null) {
                    synchronized (HomeActivity.class) {
                        callInProgress.set(false);
                        buildSelecting.set(false);
                    }
                } else {
                    HomeActivity activity = homeView.getActivity();
                    synchronized (HomeActivity.class) {
                        // A device must still be bound; otherwise both flags are cleared so the
                        // next tap can start over.
                        if (!SpfUtils.hasBindedDevice()) {
                            activity.showToastRes2(R.string.home_unbind_device_hint);
                            callInProgress.set(false);
                            buildSelecting.set(false);
                            return;
                        }

                        // The chosen building's name and time slot overwrite those on the bound
                        // device and are saved before the chain continues.
                        DeviceInfo2 deviceInfo2 = homeView.getDevice();
                        deviceInfo2.setBuildingName(item.getBuildingName());
                        VisitorUtils.applyTimeSlot(item.getBuildingCode(), deviceInfo2);
                        SpfUtils.saveBindedDevice(deviceInfo2);

                        // callInProgress is raised again because the chain resumes from here.
                        callInProgress.set(true);
                        buildSelecting.set(false);
                    }

                    if (!SpfUtils.hasBindedDevice()) {
                        activity.showToastRes2(R.string.home_unbind_device_hint);
                        callInProgress.set(false);
                        buildSelecting.set(false);
                        return;
                    }

                    // The progress dialog dismissed when the chooser opened is shown again for the
                    // remaining steps.
                    ProgressHelper.show(homeView.getContext(), homeView.getContext().getString(R.string.loading_linphone), false);
                    requestCallStep2();
                }
            }
        }));
        recyclerDialog.show();
    }

    /**
     * Starts the building lookup for the bound device's unit and building. One building is applied
     * and saved before requestCallStep2, several open the chooser, and none ends the attempt.
     */
    private boolean queryBuildingInfo() {
        DeviceInfo2 deviceInfo2 = homeView.getDevice();
        HomeActivity activity = homeView.getActivity();
        // Without a device the attempt ends here: the progress is dismissed and callInProgress
        // cleared.
        if (deviceInfo2 == null) {
            activity.showToastRes2(R.string.error_launcher_linphone);
            ProgressHelper.dismiss();
            callInProgress.set(false);
            return false;
        }

        // The request runs on the io scheduler and its callbacks on the Android main thread, where
        // views and dialogs can be touched.
        ApiFactory.getSwitchApi().listBuildings(deviceInfo2.getUnitId(), deviceInfo2.getBuildId() + "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseActionVisitor<BaseResponse<BuildInfoResponse>>(homeView.getContext()) {
            @Override
            public void onSuccessedCall(BaseResponse<BuildInfoResponse> response) {
                Logger.info("UnAuthLogic", "getBuildingInfo() onSuccessedCall enter, response = " + response);
                // An empty result is turned into a failure with a not-found message, so
                // onFailedCall dismisses the progress and clears the flag.
                if (response.getData() == null || response.getData().getCount() < 1) {
                    response.setDesc(homeView.getContext().getString(R.string.home_device_not_exit));
                    onFailedCall(response);
                    return;
                }

                List<BuildInfo> list = response.getData().getList();
                if (list == null || list.size() < 1) {
                    response.setDesc(homeView.getContext().getString(R.string.home_device_not_exit));
                    onFailedCall(response);
                    return;
                }

                // With exactly one building no chooser is needed, so its name and time slot are
                // applied directly.
                if (list.size() < 2) {
                    BuildInfo info = list.get(0);
                    deviceInfo2.setBuildingName(info.getBuildingName());
                    VisitorUtils.applyTimeSlot(info.getBuildingCode(), deviceInfo2);
                    SpfUtils.saveBindedDevice(deviceInfo2);

                    requestCallStep2();
                    return;
                }

                showBuildChooser(list);
            }

            @Override
            public void onFailedCall(BaseResponse<BuildInfoResponse> response) {
                Logger.error("UnAuthLogic", "getBuildingInfo() onFailedCall enter, response = " + response);
                super.onFailedCall(response);
                // Failures of the lookup end here or in showError, and both release the progress
                // and callInProgress.
                ProgressHelper.dismiss();
                callInProgress.set(false);
            }

            @Override
            public void onCompletedCall(BaseResponse<BuildInfoResponse> response) {
                Logger.error("UnAuthLogic", "getBuildingInfo() onCompletedCall enter, response = " + response);
                super.onCompletedCall(response);
            }
        }, new ErrorHandler(homeView.getContext()) {
            @Override
            public void showError(Throwable error) {
                Logger.error("UnAuthLogic", "getBuildingInfo() onError enter.");
                super.showError(error);
                ProgressHelper.dismiss();
                callInProgress.set(false);
            }
        });

        // Always false, so startCallFlow stops and the chain continues only from the callbacks
        // above.
        return false;
    }

    /**
     * Fetches the unit's talkback server configuration for the visitor app and saves it when the
     * response code is "200". Returns false, so requestServerInfo stops here. requestOwnerInfo
     * runs from onCompletedCall and from showError, not from the success callback, so a failed or
     * unparsable fetch does not end the call; only the save is skipped.
     */
    private boolean fetchLinphoneServerInfo(String unitId) {
        SpfUtils.getLinphoneServerInfo(unitId);
        homeView.getContext();

        String baseUrl = AppConfig.getBaseUrl();
        baseUrl += "/yihao01-ecommunity-api/outapi/switchapi/visibletalk/app/unit/config/newversion";
        baseUrl += "?unitId=" + unitId;
        baseUrl += "&deviceType=visitorApp";
        Logger.info("UnAuthLogic", "getLinphoneServerInfo() url = " + baseUrl);
        ApiFactory.getUrlApi().fetchStringByUrl(baseUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseActionVisitor<String>(homeView.getContext()) {
                    @Override
                    public void onSuccessedCall(String response) {
                        Logger.info("UnAuthLogic", "getLinphoneServerInfo() onSuccessedCall enter, response = " + response);
                        // If the held context is gone, the response is ignored.
                        if (CallPanel.this.get() == null)
                            return;

                        if (!TextUtils.isEmpty(response)) {
                            try {
                                // A parse error is caught below and only printed.
                                LinphoneServerInfo info = new Gson().fromJson(response, LinphoneServerInfo.class);
                                info.setUnitId(unitId);
                                Context context = homeView.getContext();
                                // Only a response whose code is "200" is saved.
                                if (info != null && info.getCode().equals("200"))
                                    SpfUtils.saveLinphoneServerInfo(info);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailedCall(String response) {
                        Logger.error("UnAuthLogic", "getLinphoneServerInfo() onFailedCall() enter, response = " + response);
                    }

                    @Override
                    public void onCompletedCall(String response) {
                        Logger.info("UnAuthLogic", "getLinphoneServerInfo() onCompletedCall() enter, response = " + response);
                        if (CallPanel.this.get() == null)
                            return;

                        requestOwnerInfo();
                    }
                }, new ErrorHandler(homeView.getContext()) {
                    @Override
                    public void showError(Throwable error) {
                        Logger.error("UnAuthLogic", "getLinphoneServerInfo() onError() enter.");
                        if (CallPanel.this.get() == null)
                            return;

                        requestOwnerInfo();
                    }
                });

        return false;
    }

    /**
     * Asks CallManager2 whether the current device's owner can be called, keyed by the record key
     * from VisitorUtils. A true return lets requestOwnerInfo go straight to requestAuthCode; on
     * false the callback decides what follows.
     */
    private boolean fetchOwnerInfo() {
        HomeActivity activity = homeView.getActivity();
        final DeviceInfo2 deviceInfo2 = activity.getCurrentDevice();
        if (deviceInfo2 == null) {
            activity.showToastRes2(R.string.error_launcher_linphone);
            ProgressHelper.dismiss();
            callInProgress.set(false);
            return false;
        }

        String uuid = VisitorUtils.formatRecordKey(deviceInfo2);
        String unitId = deviceInfo2.getUnitId();

        CallManager2.Callback2 callback2 = new CallManager2.Callback2() {
            @Override
            public void onResult(int resultCode, String desc, OwnerInfo ownerInfo) {
                // resultCode 1 lets the chain go on; any other code ends the attempt with the
                // given description or a default message.
                if (resultCode == 1) {
                    // A device call number equal to the app's own default account is refused as
                    // busy, as startCall does for 11-digit input.
                    if (SpfUtils.isSameAsDefaultAccount(deviceInfo2.getCallNo())) {
                        callInProgress.set(false);
                        activity.showToastRes2(R.string.home_et_no_target_busy);
                        ProgressHelper.dismiss();
                        return;
                    }
                    requestAuthCode();
                } else {
                    callInProgress.set(false);
                    if (TextUtils.isEmpty(desc))
                        desc = homeView.getContext().getString(R.string.error_launcher_linphone);
                    homeView.getActivity().showToast2(desc);
                    ProgressHelper.dismiss();
                }
            }
        };

        return CallManager2.checkCallable(get(), unitId, uuid, deviceInfo2, callback2);
    }

    /**
     * Fetches the visitor password for the device's unit, building and formatted time slot, stores
     * it on the device and opens the call page; an empty password counts as a failure.
     */
    private void fetchAuthCode() {
        HomeActivity context = homeView.getActivity();
        final DeviceInfo2 deviceInfo2 = context.getCurrentDevice();
        if (deviceInfo2 == null) {
            context.showToastRes2(R.string.error_launcher_linphone);
            ProgressHelper.dismiss();
            callInProgress.set(false);
            return;
        }
        String unitId = deviceInfo2.getUnitId();
        String buildId = deviceInfo2.getBuildId() + "";
        String timeslot = VisitorUtils.formatTimeSlot(deviceInfo2);
        ApiFactory.getSwitchApi().getVisitorPassword(unitId, buildId, timeslot)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseActionVisitor<BaseResponse<String>>(context) {
            @Override
            public void onSuccessedCall(BaseResponse<String> response) {
                String authCode = response.getData();
                if (TextUtils.isEmpty(authCode)) {
                    onFailedCall(response);
                    return;
                }

                // The password is saved with the device before gotoCallPage2, which passes the
                // device to TalkbackActivity.
                deviceInfo2.setAuthCode(authCode);
                SpfUtils.saveBindedDevice(deviceInfo2);
                gotoCallPage2();
            }

            @Override
            public void onFailedCall(BaseResponse<String> response) {
                super.onFailedCall(response);
                ProgressHelper.dismiss();
                callInProgress.set(false);
            }

            // Runs the same cleanup, so the progress and callInProgress are released when the
            // request completes as well.
            @Override
            public void onCompletedCall(BaseResponse<String> stringBaseResponse) {
                ProgressHelper.dismiss();
                callInProgress.set(false);
            }
        }, new ErrorHandler(context) {
            @Override
            public void showError(Throwable error) {
                super.showError(error);
                ProgressHelper.dismiss();
                callInProgress.set(false);
            }
        });
    }

    /**
     * Checks a tap while holding the HomeActivity class lock, which the chooser also takes, so the
     * busy check and raising callInProgress happen together. Each rejected case shows a toast and
     * returns with callInProgress still false, so the next tap starts over.
     */
    private void startCall() {
        synchronized (HomeActivity.class) {
            if (isCallBusy()) {
                return;
            }

            HomeActivity context = homeView.getActivity();
            if (!NetworkUtils.isNetworkAvailable(context)) {
                context.showToastRes2(R.string.status_code_netwoark_not_available);
                return;
            }

            DeviceInfo2 deviceInfo2 = homeView.getDevice();
            if (deviceInfo2 == null) {
                context.showToastRes2(R.string.home_unbind_device_hint);
                return;
            }

            String no = phoneInput.getSourceInputSb().toString();
            if (TextUtils.isEmpty(no)) {
                context.showToastRes2(R.string.home_et_no_empty_hint);
                return;
            }

            // Only a 4-digit room number or an 11-digit phone number is accepted
            Pattern pattern = Pattern.compile("^\\d{0,11}$");
            // "1234" passes as a room number; eleven digits must also start with 1 and differ from
            // the app's own account; "12345" or "12a4" are rejected as illegal.
            if ((no.length() == 4 || no.length() == 11) && pattern.matcher(no).matches()) {
                if (no.length() == 11) {
                    pattern = Pattern.compile("^[1]\\d{10}$");
                    if (!pattern.matcher(no).matches()) {
                        context.showToastRes2(R.string.home_et_no_illegal_phone_no);
                        return;
                    }

                    if (SpfUtils.isSameAsDefaultAccount(no)) {
                        context.showToastRes2(R.string.home_et_no_target_busy);
                        return;
                    }
                } else {
                    // A 4-digit room number is applied to the device as a short code.
                    VisitorUtils.applyShortCode(no, deviceInfo2);
                }
            } else {
                context.showToastRes2(R.string.home_et_no_illegal);
                return;
            }

            // Without the call permissions they are requested with code 9999 and this tap ends
            // without starting the call.
            if (!CommonUtil.hasPermissions(context, CallPermissions.getPermissions())) {
                String[] permissions = CallPermissions.getPermissions();
                CommonUtil.requestPermissions(context, 9999, permissions);
                return;
            }

            if (!NetworkUtils.isNetworkAvailable(context)) {
                context.showToastRes2(R.string.status_code_netwoark_not_available);
                return;
            }

            // From here the attempt counts as busy until a later step clears callInProgress.
            ProgressHelper.show(context, context.getString(R.string.loading_linphone), false);
            callInProgress.set(true);

            // The number is saved on the bound device before the asynchronous steps start.
            deviceInfo2.setCallNo(no);
            SpfUtils.saveBindedDevice(deviceInfo2);

            startCallFlow();
        }
    }

    /**
     * First step of the chain. While the service is not initialized it starts the service and
     * reposts itself every 200 ms through the handler, with no retry limit, while callInProgress
     * keeps new taps out.
     */
    private void startCallFlow() {
        // Retry shortly while the Linphone service is still starting
        if (!ensureLinphoneService()) {
            handler.sendEmptyMessageDelayed(MSG_INIT_LINPHONE_SERVICE, 200);
            return;
        }

        // queryBuildingInfo returns false, so this returns once the lookup is sent and
        // requestCallStep2 runs from its callbacks instead.
        if (!queryBuildingInfo()) {
            Logger.info("UnAuthLogic", "startGetBuildingInfo() buildFlag is false.");
            return;
        }

        requestCallStep2();
    }

    /**
     * Registers the talkback client for the device's unit. If startRegister2 returns true, the
     * chain saves the device id and goes on at once. If it returns false, the listener continues
     * later: success saves the client name and moves on, and failure ends the attempt with a
     * message.
     */
    private void requestCallStep2() {
        Logger.info("UnAuthLogic", "requestCallStep() enter.");

        final DeviceInfo2 deviceInfo = homeView.getDevice();
        // The bound door's unit (the visitor account and server are per unit); null when no device
        // is bound. It is still passed on to registration.
        final String deviceId = null == deviceInfo ? null : deviceInfo.getUnitId();
        final RegisterUtils.RegisterListener registerListener = new RegisterUtils.RegisterListener() {
            @Override
            public void onResult(int resultCode, String desc, ClientInfo clientInfo) {
                if (resultCode == 1) {
                    Logger.info("UnAuthLogic", "requestCallStep() onRegisterFinish SUCCESS.");
                    TalkbackRegister.saveClientName(homeView.getContext(), clientInfo.getName());
                    requestServerInfo(deviceId);
                } else {
                    Logger.info("UnAuthLogic", "requestCallStep() onRegisterFinish FAILED.");
                    callInProgress.set(false);
                    if (TextUtils.isEmpty(desc))
                        desc = homeView.getContext().getString(R.string.init_linphone_failure);
                    homeView.getActivity().showToast2(desc);
                    ProgressHelper.dismiss();
                }
            }
        };

        if (!RegisterUtils.startRegister2(deviceId, CallPanel.class.getName(), registerListener))
            return;

        TalkbackRegister.saveDeviceId(homeView.getContext(), deviceId);
        requestServerInfo(deviceId);
    }

    /**
     * fetchLinphoneServerInfo returns false, so requestOwnerInfo is reached from its callbacks,
     * not from here.
     */
    private void requestServerInfo(String unitId) {
        if (!fetchLinphoneServerInfo(unitId))
            return;

        requestOwnerInfo();
    }

    /**
     * Continues straight to requestAuthCode only when fetchOwnerInfo returns true; otherwise its
     * callback decides.
     */
    private void requestOwnerInfo() {
        Logger.info("UnAuthLogic", "requestGetOwnerInfo() enter.");
        if (!fetchOwnerInfo())
            return;

        requestAuthCode();
    }

    private void requestAuthCode() {
        Logger.info("UnAuthLogic", "requestGetAuthCode() enter.");

        fetchAuthCode();
    }

    /**
     * Last step: releases the progress and callInProgress, reads the number from the input again,
     * saves it on the device with the short code applied and starts TalkbackActivity with the
     * device and number as extras.
     */
    private void gotoCallPage2() {
        Logger.info("UnAuthLogic", "gotoCallPage() enter.");

        ProgressHelper.dismiss();
        callInProgress.set(false);
        DeviceInfo2 deviceInfo2 = homeView.getDevice();
        String no = phoneInput.getSourceInputSb().toString();
        deviceInfo2.setCallNo(no);
        SpfUtils.saveBindedDevice(deviceInfo2);

        VisitorUtils.applyShortCode(no, deviceInfo2);

        Intent intent = new Intent(homeView.getActivity(), TalkbackActivity.class);
        intent.putExtra("extra_call_device", deviceInfo2);
        intent.putExtra("extra_call_no", no);
        homeView.getActivity().startActivity(intent);
    }

    public boolean isPanelVisible() {
        return rootView != null && rootView.getVisibility() == View.VISIBLE;
    }

    /**
     * Either flag counts as busy: callInProgress during the chain, buildSelecting while the
     * chooser is open.
     */
    public boolean isCallBusy() {
        return callInProgress != null && callInProgress.get()
                || buildSelecting != null && buildSelecting.get();
    }

    /**
     * Shows step one until step two marks the guide finished in SpfUtils, highlighting the bind
     * status view behind a translucent mask; tapping its layout moves on to step two.
     */
    public void showGuideStep1() {
        if (SpfUtils.isMainGuideFinished())
            return;

        View target = homeView.getBindStatusView();
        GuideConfig config = new GuideConfig(false, Color.parseColor("#A0000000"), GuideConfig.GuideShape.ROUNDED_RECTANGLE);
        config.setCorner(homeView.getContext().getResources().getDimensionPixelSize(R.dimen.space45));
        config.setPadding(80, 20, 80, 20);
        guideStep1 = GuideBuilder.from(homeView.getActivity()).setTrigger(GuideBuilder.GuideTrigger.CLICK).setListener((GuideListener) null)
                .addComponent(new GuideComponent().setLayout(R.layout.layout_main_guide_step1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showGuideStep2();
                    }
                })).setConfig(config).show(target);
    }

    /**
     * Must run after showGuideStep1 has built guideStep1, which it dismisses; tapping this step's
     * layout marks the guide finished and calls restartScan on the activity.
     */
    public void showGuideStep2() {
        guideStep1.dismiss();

        GuideConfig config2 = new GuideConfig(false, Color.parseColor("#A0000000"), GuideConfig.GuideShape.ROUNDED_RECTANGLE);
        config2.setCorner(homeView.getContext().getResources().getDimensionPixelSize(R.dimen.space45));
        config2.setPadding(14, 25, 14, 14);
        guideStep2 = GuideBuilder.from(homeView.getActivity()).setTrigger(GuideBuilder.GuideTrigger.CLICK).setListener((GuideListener) null)
                .addComponent(new GuideComponent().setLayout(R.layout.layout_main_guide_step2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        guideStep2.dismiss();
                        SpfUtils.setMainGuideFinished(true);
                        homeView.getActivity().restartScan();
                    }
                })).setConfig(config2).show(phoneInput);
    }

    /**
     * Returns true only when the service is already initialized; otherwise it starts the service
     * and returns false so the caller retries. On Android 8.0 and later a service started from the
     * background must go through startForegroundService.
     */
    private boolean ensureLinphoneService() {
        if (LinphoneService.isInitialized()) {
            Logger.info("UnAuthLogic", "isLinphoneServiceInited() true.");
            return true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            get().startForegroundService(new Intent(Intent.ACTION_MAIN).setClass(get(), LinphoneService.class));
        else
            get().startService(new Intent(Intent.ACTION_MAIN).setClass(get(), LinphoneService.class));

        Logger.info("UnAuthLogic", "isLinphoneServiceInited() false.");
        return false;
    }

    /**
     * Static, so the handler holds no implicit reference to the panel and reaches it only through
     * its WeakHandler base.
     */
    private static class MessageHandler extends WeakHandler<CallPanel> {
        public MessageHandler(CallPanel callPanel) {
            super(callPanel);
        }

        @Override
        public void onMessage(Message msg) {
            if (msg == null) {
                Logger.error("UnAuthLogic", "doHandleMessage() msg is null.");
                return;
            }

            switch (msg.what) {
                case MSG_INIT_LINPHONE_SERVICE:
                    Logger.info("UnAuthLogic", "doHandleMessage() MSG_INIT_LINPHONE_SERVICE.");
                    // Reruns the whole startCallFlow, which checks the service again and reposts
                    // this message if it is still not ready.
                    get2().startCallFlow();
                    break;
                default:
                    Logger.error("UnAuthLogic", "doHandleMessage() invalid msg.");
                    break;
            }
        }
    }
}
