/*
 * Loads the user's car plates for the stored park and chooses which plate becomes the current one.
 * loadCarNoData builds an OpenCard request from the session preferences and the user's phone
 * number, and on success passes the plate list to getCurSelectedPlateWithRefresh. That method
 * keeps the stored plate if it is still in the list, otherwise picks the first one, and
 * saveCurPlate writes the choice to both plate keys in preferences.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;
import android.text.TextUtils;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.oeshop.App;
import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.base.ApiResponse;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.MyCarPlateInfo;
import com.torsano.oeshop.models.MyCarPlateInfoList;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.OpenCard;
import com.torsano.oeshop.session.UserSession;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoadCarnoHeapler {
    @Inject
    AppPreferences mDataManager;
    private CarService mCarService;
    private Context mContext;

    /**
     * Package-private, so it is built only from this package, for example by LoginHelper.getPark.
     * mDataManager is injected before the service and context are stored.
     */
    LoadCarnoHeapler(Context context, CarService carService) {
        App.getAppComponent().inject(this);
        mCarService = carService;
        mContext = context;
    }

    public void loadCarNoData() {
        String parkId = UserSession.getPreferences(mContext).getStringPref("pref_park");
        AccessControlHelper.getInstance(mContext);
        OpenCard request = new OpenCard();
        request.setXid(UserSession.getPreferences(mContext).getXid());
        request.setPlate(mDataManager.getCarPlate());
        // The stored park id must be numeric text; a null, empty or non-numeric value makes
        // Integer.parseInt throw before any request is sent.
        request.setPark(Integer.parseInt(parkId));
        String mobile = User.getIns(mContext).getTel();
        // The phone number is added only when the user has one.
        if (!TextUtils.isEmpty(mobile)) {
            request.setTelephone(mobile);
        }
        mCarService.getCarPlates(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<ApiResponse<MyCarPlateInfoList>>(mContext) {
                    @Override
                    public void onSuccessedCall(ApiResponse<MyCarPlateInfoList> response) {
                        if (response.getData() != null) {
                            final MyCarPlateInfoList myCarPlateInfoList = response.getData();
                            getCurSelectedPlateWithRefresh(mContext, myCarPlateInfoList.getPlates());
                            return;
                        }
                        // A success without data clears the current plate by passing null.
                        getCurSelectedPlateWithRefresh(mContext, null);
                    }

                    // Server failures and thrown errors leave the stored plate unchanged.
                    @Override
                    public void onFailedCall(ApiResponse<MyCarPlateInfoList> response) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                }, new Action0() {
                    @Override
                    public void call() {

                    }
                });
    }

    /**
     * Example: stored "A1" with plates [B2, A1] keeps A1; stored "C3" gives B2. An empty or null
     * list saves "" and returns null.
     */
    public static String getCurSelectedPlateWithRefresh(Context context, List<MyCarPlateInfo> list) {
        String curPlateNo = null;
        if (list != null && list.size() > 0) {
            curPlateNo = UserSession.getPreferences(context).getCarPlate();
            boolean hasCurPlate = false;
            for (MyCarPlateInfo plateInfo : list) {
                // An empty stored plate never matches, so the first plate in the list is chosen.
                if (!TextUtils.isEmpty(curPlateNo) && plateInfo.getPlate().equals(curPlateNo)) {
                    hasCurPlate = true;
                    break;
                }
            }
            if (!hasCurPlate) {
                curPlateNo = list.get(0).getPlate();
            }
            saveCurPlate(context, curPlateNo);
        } else {
            saveCurPlate(context, null);
        }
        return curPlateNo;
    }

    public static void saveCurPlate(Context context, String curPlate) {
        // Null is stored as "", so readers of these preferences see an empty string rather than a
        // missing plate.
        if (curPlate == null) {
            curPlate = "";
        }
        UserSession.getPreferences(context).setUserCarPlate(curPlate);
        UserSession.getPreferences(context).setCarPlate(curPlate);
    }
}
