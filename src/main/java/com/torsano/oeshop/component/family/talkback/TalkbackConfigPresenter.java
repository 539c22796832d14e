/*
 * Decides and sends a room's talkback call settings for one contact entry. The public handlers
 * read the entry's isFirst and isCall values and may first show a confirmation or limit dialog.
 * They then hand off to updateTalkbackSettings for a priority-call change or to toggleCallSetting
 * for switching the plain call on or off. Both build a TalkbackSetRequest on an io thread, using a
 * user type taken from the shared callMode field, and post it through api.setRoomCall. Back on the
 * main thread they patch the local configs and report to the view through updateConfig or
 * showResult, and a blocking progress dialog brackets each request. Once six entries with isCall 1
 * and a nonzero type are active, turning another one on is refused.
 */
package com.torsano.oeshop.component.family.talkback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.fbee.ir.presenter.BasePresenter;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.TalkbackApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.StatusCodeUtils;
import com.torsano.oeshop.component.family.activity.OneCryConfigActivity;
import com.torsano.oeshop.component.family.contract.TalkbackSettingView;
import com.torsano.oeshop.models.TalkbackConfig;
import com.torsano.oeshop.models.request.TalkbackSetRequest;

import rx.functions.Func1;

import java.util.List;

import javax.inject.Inject;

public class TalkbackConfigPresenter extends BasePresenter<TalkbackSettingView> {

    /**
     * Filled by the app component inside the constructor, and every request in this class goes
     * through it.
     */
    @Inject
    TalkbackApi api;

    /**
     * Read inside each request builder on the io thread to pick the user type; left at its default
     * of 0 it yields user type 1.
     */
    private int callMode;

    /**
     * Ceiling for countActiveCalls, so at six or more active entries the limit dialogs appear
     * instead of a request.
     */
    final int maxCallCount = 6;

    public TalkbackConfigPresenter(Object tag, TalkbackSettingView view) {
        super(tag, view);
        // Injection must finish here, before any method can reach api.
        App.getAppComponent().inject(TalkbackConfigPresenter.this);
    }

    /**
     * Only requests built after this call see the new value, because the builders read the field
     * when they run.
     */
    public void setCallMode(int callMode) {
        this.callMode = callMode;
    }

    /**
     * 改变优先呼叫或呼叫状态
     */
    public void onCallConfigChanged(final Context context, final List<TalkbackConfig> configs, final TalkbackConfig config,
                                    final House house, final String accessToken) {
        // Captured before the branching below and passed on as the refresh flag of
        // updateTalkbackSettings.
        final boolean isFirstCall = config.getIsFirst() == 1;
        boolean isCall = true;
        boolean confirmEnableFirstCall = false;
        boolean isUserSelectedFirstCall = true;
        // An entry that is already first goes straight to the update with isCall false, and so
        // does an entry whose isCall is -1. Otherwise only isCall 1 skips the confirmation, so
        // isFirst 0 with isCall 0 leaves confirmEnableFirstCall false and the user is asked first.
        if (config.getIsFirst() == 1) {
            isUserSelectedFirstCall = false;
            isCall = false;
            confirmEnableFirstCall = true;
        } else {
            if (config.getIsCall() == -1) {
                isCall = false;
                confirmEnableFirstCall = true;
            } else {
                confirmEnableFirstCall = config.getIsCall() == 1;
            }
        }

        if (isFirstCall) {
            updateTalkbackSettings(context, configs, config, house, accessToken, isUserSelectedFirstCall, isCall, isFirstCall);
        } else {
            // A true confirmEnableFirstCall means no dialog is needed. False routes through
            // confirmEnableFirstCall, which also checks the upper limit before updating.
            if (confirmEnableFirstCall) {
                updateTalkbackSettings(context, configs, config, house, accessToken, isUserSelectedFirstCall, isCall, isFirstCall);
            } else {
                confirmEnableFirstCall(context, configs, config, house, accessToken, isUserSelectedFirstCall, isCall, isFirstCall);
            }
        }

    }

    /**
     * 开启或关闭呼叫状态
     */
    public void onCallToggled(final Context context, final List<TalkbackConfig> configs, final TalkbackConfig config,
                              final House house, final String accessToken) {
        // True only when the entry's isCall is 1 at the moment of the call.
        final boolean newCallState = config.getIsCall() == 1 ? true : false;
        // Turning off the call of an entry that is also first needs confirmation, and the
        // confirmed toggle clears isFirst on success.
        if (newCallState && config.getIsFirst() == 1) {
            confirmDisableFirstCall(context, configs, config, house, accessToken, newCallState);
            return;
        } else if (newCallState == false && isUpperLimitReached(configs, config)) {
            showUpperLimitDialog(context);
            return;
        }
        boolean isSettingFirst2false = false;
        boolean isUserSelectedFirstCall = false;
        // An entry that reaches here with isFirst 1 cannot have isCall 1, because that case
        // returned above, so isSettingFirst2false comes out true. For other entries, isCall -1
        // sets it false and any other value sets it true.
        if (config.getIsFirst() == 1) {
            isUserSelectedFirstCall = false;
            isSettingFirst2false = config.getIsCall() != 1;
        } else {
            if (config.getIsCall() == -1) {
                isUserSelectedFirstCall = true;
                isSettingFirst2false = false;
            } else {
                isUserSelectedFirstCall = true;
                isSettingFirst2false = true;
            }
        }

        toggleCallSetting(context, configs, config, house, accessToken, isUserSelectedFirstCall, isSettingFirst2false, newCallState);
    }

    /**
     * code must not be null, because a switch on a null String throws NullPointerException; "445"
     * gets a dialog the user must dismiss, and any other code gets a toast.
     */
    public void showErrorMessage(Activity activity, String code, String msg) {
        switch (code) {
            case "445":
                showMessageDialog(activity, msg);
                break;
            default:
                CommonUtil.showToast(activity, msg);
                break;
        }
    }

    /**
     * The button's listener is empty, so pressing it only dismisses the dialog.
     */
    private void showMessageDialog(Context context, String message) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.known, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        dialog.show();
    }

    /**
     * Sends a priority-call change for config and, on success, rewrites isFirst across configs in
     * place before notifying the view. refresh is handed unchanged to updateConfig, and the
     * progress dialog opened here is closed by handleCompleted or by the error action.
     */
    public void updateTalkbackSettings(final Context context, final List<TalkbackConfig> configs, final TalkbackConfig config,
                                       final House house,
                                       final String accessToken, final boolean isUserSelectedFirstCall, final boolean isSettingFirst2false,
                                       final boolean refresh) {
        ProgressDlgHelper.openDialog(context, null, false);

        // Building the request inside map puts that work on the io scheduler chosen by
        // subscribeOn, and flatMap chains the network call onto the same stream.
        rx.Observable.just(config)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new Func1<TalkbackConfig, TalkbackSetRequest>() {
                    @Override
                    public TalkbackSetRequest call(TalkbackConfig config) {
                        TalkbackSetRequest request = new TalkbackSetRequest();

                        // Inside this builder isUserSelectedFirstCall is a local derived from
                        // isFirst that hides the method parameter of the same name; the parameter
                        // is read only by the success handler.
                        boolean isUserFirstCall = config.getIsFirst() == 1;
                        boolean isUserSelectedFirstCall = isUserFirstCall;
                        // An entry that is already first sends its current call state and an
                        // empty-string isFirst. Any other entry sends call on and its own
                        // telephone as isFirst, so telephone T at isFirst 0 gives the list "T_1"
                        // and isFirst T.
                        if (isUserSelectedFirstCall) {
                            request.setCallSetList(config.getTelephone() + "_" + (config.getIsCall() == 1 ? "1" : "0"));
                        } else {
                            request.setCallSetList(config.getTelephone() + "_" + "1");
                        }
                        request.setIsFirst(isUserSelectedFirstCall ? "" : config.getTelephone());
                        request.setRoomCode(house.getRid());
                        request.setUnitId(house.getUid());
                        request.setXid(accessToken);
                        // user type derived from the call mode
                        int userType = 1;
                        // callMode 2 gives user type 2, and 3, 7, 9 or 15 give 3. Every other
                        // value, including the default 0, gives 1, so callMode 9 yields 3.
                        if (callMode == 2) {
                            userType = 2;
                        } else if (callMode == 3
                                || callMode == 3
                                || callMode == 7
                                || callMode == 9
                                || callMode == 15) {
                            userType = 3;
                        }
                        request.setUserType(userType);
                        return request;
                    }
                })
                .flatMap(new Func1<TalkbackSetRequest, rx.Observable<BaseResponse>>() {
                    @Override
                    public rx.Observable<BaseResponse> call(TalkbackSetRequest request) {
                        // CommonUtil.objectToMap converts the request into the map that
                        // setRoomCall takes.
                        return api.setRoomCall(CommonUtil.objectToMap(request));
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(context, false) {
                    // AuthHttpAction sorts each response into success, failure and completion, and
                    // each override delegates to a named handler below.
                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        handleSuccess(response);
                    }

                    @Override
                    public void onFailedCall(BaseResponse response) {
                        handleFailure(response);
                    }

                    @Override
                    public void onCompletedCall(BaseResponse response) {
                        handleCompleted(response);
                    }

                    public void handleSuccess(BaseResponse response) {
                        // Matching is by reference, so config must be the very object held in
                        // configs. The matched entry flips isFirst (1 to 0, anything else to 1)
                        // and every other entry is set to 0, which leaves at most one first entry;
                        // if config is not in the list, nothing is flipped.
                        for (TalkbackConfig config2 : configs) {
                            if (config2 == config) {
                                config2.setIsFirst(config2.getIsFirst() == 1 ? 0 : 1);
                                // When isSettingFirst2false is set, the matched entry's call is
                                // also forced on.
                                if (isSettingFirst2false) {
                                    config2.setIsCall(1);
                                }
                            } else {
                                config2.setIsFirst(0);
                            }
                        }

                        TalkbackSettingView talkbackSettingView = getPresView();
                        if (talkbackSettingView != null) {
                            talkbackSettingView.updateConfig(config, isUserSelectedFirstCall, isSettingFirst2false, refresh);
                        }
                    }

                    public void handleFailure(BaseResponse response) {
                        // The base failure handling runs first, then the status code and message
                        // go to the view; the progress dialog is not closed in this handler.
                        super.onFailedCall(response);
                        String code = StatusCodeUtils.getStatusCode(response);
                        String msg = StatusCodeUtils.getStatusMsg(getContext(), response);
                        TalkbackSettingView talkbackSettingView = getPresView();
                        if (talkbackSettingView != null) {
                            talkbackSettingView.showResult(code, msg);
                        }
                    }

                    public void handleCompleted(BaseResponse response) {
                        super.onCompletedCall(response);
                        // Closes the dialog opened at the start of this request.
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(context) {
                    @Override
                    public void onError(Throwable throwable) {
                        // Stream errors end here, so this handler reports to the view and closes
                        // the progress dialog itself.
                        String code = StatusCodeUtils.getStatusCode(throwable);
                        String msg = StatusCodeUtils.getStatusMsg(getContext(), throwable);
                        TalkbackSettingView talkbackSettingView = getPresView();
                        if (talkbackSettingView != null) {
                            talkbackSettingView.showResult(code, msg);
                        }
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    /**
     * 打开呼叫，或关闭呼叫操作
     */
    private void toggleCallSetting(final Context context, final List<TalkbackConfig> configs, final TalkbackConfig config,
                                   final House house, final String accessToken, final boolean isUserSelectedFirstCall,
                                   final boolean isSettingFirst2false, final boolean isCall) {
        // Same dialog, builder, user-type mapping and callback layout as updateTalkbackSettings;
        // only the request fields and the success update differ.
        ProgressDlgHelper.openDialog(context, null, false);


        rx.Observable.just(config)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new Func1<TalkbackConfig, TalkbackSetRequest>() {
                    @Override
                    public TalkbackSetRequest call(TalkbackConfig config) {
                        TalkbackSetRequest request = new TalkbackSetRequest();
                        // isFirst is explicitly null here, whereas updateTalkbackSettings always
                        // fills it.
                        request.setIsFirst(null);
                        // A config at isCall 1 asks for "0". Any other value asks for "1".
                        boolean isUserCall = config.getIsCall() != 1;
                        request.setCallSetList(config.getTelephone() + "_" + (isUserCall ? "1" : "0"));
                        request.setRoomCode(house.getRid());
                        request.setUnitId(house.getUid());
                        request.setXid(accessToken);
                        // user type derived from the call mode
                        int userType = 1;
                        if (callMode == 2) {
                            userType = 2;
                        } else if (callMode == 3
                                || callMode == 3
                                || callMode == 7
                                || callMode == 9
                                || callMode == 15) {
                            userType = 3;
                        }
                        request.setUserType(userType);
                        return request;
                    }
                })
                .flatMap(new Func1<TalkbackSetRequest, rx.Observable<BaseResponse>>() {
                    @Override
                    public rx.Observable<BaseResponse> call(TalkbackSetRequest request) {
                        return api.setRoomCall(CommonUtil.objectToMap(request));
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(context, false) {
                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        handleSuccess(response);
                    }

                    @Override
                    public void onFailedCall(BaseResponse response) {
                        handleFailure(response);
                    }

                    @Override
                    public void onCompletedCall(BaseResponse response) {
                        handleCompleted(response);
                    }

                    public void handleSuccess(BaseResponse response) {
                        // Flips the local isCall to match what was sent: 1 becomes 0, and any
                        // other value, such as 0 or -1, becomes 1.
                        config.setIsCall(config.getIsCall() == 1 ? 0 : 1);

                        // When the toggle did not come from a user-selected first call, the entry
                        // also stops being first; this is how a confirmed disable clears priority.
                        if (!isUserSelectedFirstCall) {
                            config.setIsFirst(0);
                        }
                        TalkbackSettingView talkbackSettingView = getPresView();
                        if (talkbackSettingView != null) {
                            // isCall here is the state captured before the request, not the
                            // flipped value.
                            talkbackSettingView.updateConfig(config, isUserSelectedFirstCall, isSettingFirst2false, isCall);
                        }
                    }

                    public void handleFailure(BaseResponse response) {
                        super.onFailedCall(response);
                        String code = StatusCodeUtils.getStatusCode(response);
                        String msg = StatusCodeUtils.getStatusMsg(getContext(), response);
                        TalkbackSettingView talkbackSettingView = getPresView();
                        if (talkbackSettingView != null) {
                            talkbackSettingView.showResult(code, msg);
                        }
                    }

                    public void handleCompleted(BaseResponse response) {
                        super.onCompletedCall(response);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(context) {
                    @Override
                    public void onError(Throwable throwable) {
                        String code = StatusCodeUtils.getStatusCode(throwable);
                        String msg = StatusCodeUtils.getStatusMsg(getContext(), throwable);
                        TalkbackSettingView talkbackSettingView = getPresView();
                        if (talkbackSettingView != null) {
                            talkbackSettingView.showResult(code, msg);
                        }
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    /**
     * 确认关闭优先呼叫
     */
    private void confirmDisableFirstCall(final Context context, final List<TalkbackConfig> configs, final TalkbackConfig config, final House house, final String accessToken, final boolean isCall) {
        // Reached only for an entry at isCall 1 that is also first. Cancel does nothing, while
        // agreeing sends "0" for the entry, and the two false flags clear its isFirst on success.
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(R.string.disable_one_cry_ensure_msg)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton(R.string.apply_agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toggleCallSetting(context, configs, config, house, accessToken, false, false, isCall);
                    }
                }).create();
        dialog.show();
    }

    /**
     * The dialog only informs; its single button just dismisses it.
     */
    private void showUpperLimitDialog(final Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(R.string.one_cry_upper_limit)
                .setPositiveButton(R.string.known, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        dialog.show();
    }

    /**
     * 确认打开优先呼叫
     */
    private void confirmEnableFirstCall(final Context context, final List<TalkbackConfig> configs, final TalkbackConfig config,
                                        final House house,
                                        final String accessToken, final boolean isUserSelectedFirstCall,
                                        final boolean isSettingFirst2false, final boolean isCall) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.enable_phone_first_call_ensure_msg)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(R.string.apply_agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The limit is checked only after the user agrees. A blocked entry gets
                        // the room-limit prompt with its default text instead of a request.
                        if (isUpperLimitReached(configs, config)) {
                            showRoomLimitPrompt(context, house, null);
                        } else {
                            updateTalkbackSettings(context, configs, config, house, accessToken, isUserSelectedFirstCall, isSettingFirst2false, isCall);
                        }
                    }
                }).create();
        dialog.show();
    }

    /**
     * A null or empty msg falls back to the default limit text, and the positive button opens the
     * one-cry configuration screen for this house.
     */
    public void showRoomLimitPrompt(final Context context, final House house, String msg) {
        if (TextUtils.isEmpty(msg)) {
            msg = context.getString(R.string.one_cry_upper_limit2);
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton(R.string.goto_close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openOneCryConfig(context, house);
                    }
                }).create();
        dialog.show();

    }

    private void openOneCryConfig(Context context, House house) {
        // context must be an Activity, because it is cast to start the screen for a result with
        // OneCryConfigActivity.configRequestCode; any other Context throws ClassCastException.
        Intent intent = new Intent(context, OneCryConfigActivity.class);
        intent.putExtra("house", house);
        intent.putExtra("observerChg", true);
        ((Activity) context).startActivityForResult(intent, OneCryConfigActivity.configRequestCode);
    }

    /**
     * Counts entries whose isCall is 1 and whose type is not 0, and a null list counts as 0.
     */
    private int countActiveCalls(List<TalkbackConfig> configs) {
        int count = 0;
        if (configs != null) {
            for (TalkbackConfig config : configs) {
                if (config.getIsCall() == 1) {
                    if (config.getType() != 0) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * True only for a non-null list holding at least maxCallCount active entries while config
     * itself is not at isCall 1. A count of 6 with config at 0 gives true, a count of 6 with
     * config at 1 gives false, and a count of 5 gives false.
     */
    private boolean isUpperLimitReached(final List<TalkbackConfig> configs, final TalkbackConfig config) {
        int count = countActiveCalls(configs);
        if (configs == null || count < maxCallCount) {
            return false;
        } else {
            return config.getIsCall() != 1;
        }
    }
}
