/*
 * Runs the user's car and parking actions against the car service: opening a gate, locking or
 * unlocking a parking space, showing free places in a dialog, and checking plates before opening
 * the renewal page. The constructor pulls the service and preferences from the app component, and
 * each action reads the park, plate and id from preferences to build its request. Requests run on
 * the IO scheduler and report on the main thread through AuthHttpAction success callbacks and
 * ThrowableAction error handlers. Two fields are shared across calls: mRestDialog keeps a second
 * free-place dialog from opening, and mHasPlates keeps the outcome of the last plate check.
 */
package com.torsano.oeshop.common.tools;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torsano.cbase.http.HttpResponse;
import com.torsano.greendao.FunctionConfig;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.base.ApiResponse;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.statistic.ActivityActionHandle;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.common.tools.statistic.IMsgProvider;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.car.activity.ParkingRenewalRNActivity;
import com.torsano.oeshop.models.FreePlaceInfo;
import com.torsano.oeshop.models.MyCarPlateInfo;
import com.torsano.oeshop.models.MyCarPlateInfoList;
import com.torsano.oeshop.models.Parks;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.CarRequest;
import com.torsano.oeshop.models.request.LockSpace;
import com.torsano.oeshop.models.request.ManualopenGate;
import com.torsano.oeshop.models.request.OpenCard;
import com.torsano.statistics.reporting.StatisticReporter;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CarServiceHelper {

    /**
     * Preference key under which LockCar reads the stored next lock state.
     */
    public static String NextLockState_pref = "NextLockState";

    private Dialog mRestDialog;
    /**
     * Package-visible so the injector can assign it; filled during construction.
     */
    CarService mCarService;

    AppPreferences mDataManager;
    /**
     * Holds 0 until a plate with status 1 is found, 1 after one is found, and 2 once a call was
     * made while logged out. It is set back to 0 before each plate response is checked.
     */
    private int mHasPlates = 0;

    public CarServiceHelper() {
        // Fills mCarService and mDataManager; every public method depends on them, so this must
        // run before any of them.
        App.getAppComponent().inject(this);
    }

    public void ManualOpenGate(Context mContext, View v) {
        ManualopenGate gate = new ManualopenGate();
        gate.setXid(mDataManager.getXid());
        gate.setPlate(mDataManager.getStringPref("curcarplate"));
        String park = mDataManager.getStringPref("pref_park");
        gate.setGate(0);
        // Park defaults to 7 and is replaced only when pref_park holds a non-empty value other
        // than "0": for "12" the request goes to park 12, for "" or "0" it goes to 7. A
        // non-numeric value makes parseInt throw NumberFormatException.
        gate.setPark(7);
        if (!TextUtils.isEmpty(park) && !park.equals("0")) {
            gate.setPark(Integer.parseInt(park));
        }
        // The error path and the completion action close this progress dialog.
        ProgressDlgHelper.openDialog(mContext);
        mCarService.manualOpenGate(gate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<HttpResponse>(mContext) {
                               @Override
                               public void onSuccessedCall(HttpResponse apiParkingLot) {
                                   CommonUtil.showToastResId(mContext, R.string.car_send_success);
                               }
                           },
                        new ThrowableAction(mContext) {
                            @Override
                            public void onError(Throwable error) {
                                // Base error handling runs first, then the dialog closes; in
                                // RxJava an error ends the stream without calling the completion
                                // action, so the dialog would stay open otherwise.
                                super.onError(error);
                                ProgressDlgHelper.closeDialog();
                            }
                        }
                        , () -> ProgressDlgHelper.closeDialog()
                );
    }


    /**
     * Sends a lock request when carLockOpen is positive, otherwise a request carrying -carLockOpen as lock state.
     */
    public void LockCar(Context context, int carLockOpen) {
        // A logged-out user is sent to the login screen and no request is made.
        boolean logined = mDataManager.isLogined();
        if (!logined) {
            context.startActivity(new Intent(context, LogonActivity.class));
            return;
        }
        AppPreferences appPreferences = UserSession.getPreferences(context);
        final Parks parks = appPreferences.getParks();
        String park = appPreferences.getStringPref("pref_park");
        // The request goes out only when stored parks exist, the list is non-empty and pref_park
        // is not "0"; otherwise the else branch shows a message instead.
        if (parks != null && parks.getParks() != null && !parks.getParks().isEmpty() && !park.equals("0")) {
            IMsgProvider iMsgProvider = new IMsgProvider() {
                @Override
                public String getPageTitle() {
                    return getPageFlag().getFlag();
                }

                @Override
                public StatisticReporter.FlagRankable getPageFlag() {
                    return Flag.LABEL_CAR_LOCK;
                }
            };
            // Starts the lock-page statistic; it is ended at the bottom of this branch right after
            // subscribing, since the request runs on the IO scheduler and does not block.
            ActivityActionHandle.getInstance().onActivityCreate(iMsgProvider);

            LockSpace space = new LockSpace();
            space.setXid(mDataManager.getXid());
            space.setPlate(mDataManager.getCarPlate());
            String NextLockState = mDataManager.getStringPref(NextLockState_pref);
            if (!TextUtils.isEmpty(NextLockState)) {
                Integer.parseInt(NextLockState);
            }
            // Lock state 2 is kept for the lock request; the unlock branch overwrites it.
            space.setLock(2);
            space.setPark(7);
            if (!TextUtils.isEmpty(park) && !park.equals("0")) {
                space.setPark(Integer.parseInt(park));
            }
            ProgressDlgHelper.openDialog(context);
            if (carLockOpen > 0) {
                // Only the completion action closes the progress dialog here; the error handler is
                // a plain ThrowableAction with no closing of its own.
                mCarService.lockSpace(space)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AuthHttpAction<HttpResponse>(context) {
                                       @Override
                                       public void onSuccessedCall(HttpResponse apiParkingLot) {
                                           CommonUtil.showToastResId(context, R.string.car_send_success);
                                       }
                                   },
                                new ThrowableAction(context)
                                , () -> ProgressDlgHelper.closeDialog()
                        );
            } else {
                // For carLockOpen = -3 the unlock request carries lock 3; for 0 it carries 0.
                space.setLock(-carLockOpen);
                mCarService.unlockSpace(space)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AuthHttpAction<HttpResponse>(context) {
                                       @Override
                                       public void onSuccessedCall(HttpResponse apiParkingLot) {
                                       }
                                   },
                                new ThrowableAction(context)
                                , () -> ProgressDlgHelper.closeDialog());
            }
            ActivityActionHandle.getInstance().onActivityDestroyed(iMsgProvider);
        } else {
            // With no usable park the user is told so, and LoginHelper.getPark is called with the
            // car service to load parks.
            CommonUtil.showToastResId(context, R.string.car_msg_no_park);
            LoginHelper.getPark(mCarService, context, false);
        }
    }

    /**
     * NextLockState is the local constant "2", which is never empty, so this returns the
     * car_open_lock string on every call.
     */
    public String getLockTitle(Context context) {
        String  NextLockState = "2";
        if (!TextUtils.isEmpty(NextLockState)) {
            return context.getResources().getString(R.string.car_open_lock);
        } else {
            return context.getResources().getString(R.string.car_add_lock);
        }
    }

    /**
     * Queries the free places of the selected park and shows them in a dialog.
     */
    public void showParkDialog(final Context context, final FunctionConfig functionConfig) {
        boolean logined = mDataManager.isLogined();
        if (!logined) {
            context.startActivity(new Intent(context, LogonActivity.class));
            return;
        }
        String info = mDataManager.getStringPref("pref_park");
        // The free-place query needs a stored park other than "0"; otherwise only a toast is
        // shown. Unlike the gate and lock actions, no progress dialog is opened.
        if (!TextUtils.isEmpty(info) && !info.equals("0")) {
            CarRequest carRequest = new CarRequest();
            carRequest.setPark(Integer.parseInt(info));
            carRequest.setXid(mDataManager.getXid());

            mCarService.getFreePlace(carRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AuthHttpAction<ApiResponse<FreePlaceInfo>>(context) {
                                   @Override
                                   public void onSuccessedCall(ApiResponse<FreePlaceInfo> apiResponse) {
                                       FreePlaceInfo data = apiResponse.getData();
                                       // A response without data shows no dialog and no message.
                                       if (data != null) {
                                           showDialog(context, data.getFree(), functionConfig);
                                       }
                                   }
                               },
                            new ThrowableAction(context));
        } else {

            CommonUtil.showToastResId(context, R.string.car_msg_no_park);
        }
    }

    /**
     * Builds the free-place dialog. mRestDialog is non-null while a dialog is shown, so repeated
     * calls return early instead of stacking dialogs.
     */
    private void showDialog(Context context, int freeNum, FunctionConfig functionConfig) {
        if (mRestDialog != null) {
            return;
        }
        IMsgProvider iMsgProvider = new IMsgProvider() {
            @Override
            public String getPageTitle() {
                return getPageFlag().getFlag();
            }

            @Override
            public StatisticReporter.FlagRankable getPageFlag() {
                return Flag.LABEL_SURPLUS_PARK;
            }
        };
        // Starts the free-place page statistic; the dismiss listener ends it, so start and end
        // bracket the dialog's lifetime.
        ActivityActionHandle.getInstance().onActivityCreate(iMsgProvider);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = View.inflate(context, R.layout.view_restpark_dialog, null);
        ((TextView)dialogView.findViewById(R.id.tv_car_rest)).setText(freeNum + "");
        builder.setView(dialogView);
        ((TextView)dialogView.findViewById(R.id.tv_rest_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing fires the listener set below, which clears mRestDialog.
                mRestDialog.dismiss();
            }
        });
        // show() builds and displays the dialog; the listener is attached to the returned
        // instance.
        mRestDialog = builder.show();
        mRestDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the field lets the next showParkDialog call open a new dialog.
                mRestDialog = null;
                ActivityActionHandle.getInstance().onActivityDestroyed(iMsgProvider);
            }
        });
    }

    /**
     * Opens the parking renewal page when the user has a plate with status 1; returns 2 when not logged in.
     */
    public int loadMyPlate(Context mContext) {
        boolean isLogin = mDataManager.isLogined();
        if (!isLogin) {
            mContext.startActivity(new Intent(mContext, LogonActivity.class));
            // Value 2 stays in the field until a later successful response resets it.
            mHasPlates = 2;
            return mHasPlates;
        }
        OpenCard openCard = new OpenCard();
        openCard.setXid(mDataManager.getXid());
        String info = mDataManager.getStringPref("pref_park");

        // Telephone and park are added only when present, so the request may carry just the xid.
        String tel = User.getIns(mContext).getTel();
        if (!TextUtils.isEmpty(tel)) {
            openCard.setTelephone(tel);
        }

        if (!TextUtils.isEmpty(info) && !info.equals("0")) {
            openCard.setPark(Integer.parseInt(info));
        }
        mCarService.getMyPlates(openCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<ApiResponse<MyCarPlateInfoList>>(mContext) {
                    @Override
                    public void onSuccessedCall(ApiResponse<MyCarPlateInfoList> apiResponse) {
                        // Missing data or plates leave mHasPlates unchanged and show nothing.
                        if (apiResponse.getData() == null || apiResponse.getData().getPlates() == null) {
                            return;
                        } else {
                            List<MyCarPlateInfo> mCarPlateInfoList = new ArrayList<>();
                            mCarPlateInfoList.addAll(apiResponse.getData().getPlates());
                            // After this reset the field can only be 0 or 1, so exactly one of the
                            // two branches below runs. For plate statuses [0, 1, 0] the loop stops
                            // at index 1, the flag becomes 1 and the renewal page opens; for [0,
                            // 0] it stays 0 and the no-plates toast is shown.
                            mHasPlates = 0;
                            for (int i = 0; i < mCarPlateInfoList.size(); i++) {
                                // The first plate with status 1 sets the flag. The flag is reset
                                // above, so earlier calls do not affect the branches below.
                                if (mCarPlateInfoList.get(i).getStatus() == 1) {
                                    mHasPlates = 1;
                                    break;
                                }
                            }
                            if (mHasPlates == 1) {
                                mContext.startActivity(new Intent(mContext, ParkingRenewalRNActivity.class));
                            } else if (mHasPlates == 0) {
                                Toast.makeText(mContext, mContext.getString(R.string.car_no_plates_renewal), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailedCall(ApiResponse<MyCarPlateInfoList> mApiResponseApiResponse) {
                        super.onFailedCall(mApiResponseApiResponse);
                    }

                    @Override
                    public void onCompletedCall(ApiResponse<MyCarPlateInfoList> apiResponse) {
                        super.onCompletedCall(apiResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors go to a new ThrowableAction bound to the same context.
                        new ThrowableAction(mContext).call(throwable);
                    }
                });
        // The request completes asynchronously, so this returns the value left by an earlier
        // response or login check (0 on a new helper), not the result of this request.
        return mHasPlates;
    }
}
