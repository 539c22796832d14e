/*
 * Binds a TV box, whose address arrives as the data extra, to the first house the HouseDao returns
 * for the stored unit id. onCreate checks its inputs, then asks for confirmation in a dialog that
 * back presses and outside touches can't dismiss. OK calls bindTvBox, which sends a BindRequest on
 * an IO thread and handles the reply on the main thread. Every outcome closes the activity:
 * cancel, bad input, success, failed response and thrown error.
 */
package com.torsano.oeshop.component.main.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.greendao.House;
import com.torsano.oeshop.App;
import com.torsano.oeshop.api.BindApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.request.BindRequest;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 绑定电视盒子：扫到的盒子地址在 "data" 里传入，确认后绑定到当前小区的第一套已认证房屋，然后关闭页面。
 */
public class BindTvBoxActivity extends FragmentActivity {

    @Inject
    AppPreferences appPreferences;

    @Inject
    HouseDao houseDao;

    @Inject
    BindApi bindApi;

    private String boxUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any use of appPreferences, houseDao or bindApi, which are
        // null until then.
        App.getAppComponent().inject(this);
        boxUrl = getIntent().getStringExtra("data");
        List<House> houses = houseDao.queryHousesByUnit(appPreferences.getUnitId(), false);
        // An empty or null address and a null or empty house list both show the same toast and
        // close the page; return keeps the rest of onCreate from running.
        if (TextUtils.isEmpty(boxUrl) || houses == null || houses.isEmpty()) {
            Toast.makeText(this, "没有可绑定的房屋", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        final House house = houses.get(0);
        new AlertDialog.Builder(this)
                .setMessage("确认将电视盒子绑定到 " + house.getName() + " 吗？")
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        bindTvBox(house);
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void bindTvBox(House house) {
        // The request combines the stored xid and unit id with the chosen house's rid and the
        // scanned address.
        BindRequest request = new BindRequest();
        request.setXid(appPreferences.getXid());
        request.setUnitId(appPreferences.getUnitId());
        request.setRid(house.getRid());
        request.setUrl(boxUrl);
        bindApi.bindDevice(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        Toast.makeText(BindTvBoxActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onFailedCall(BaseResponse response) {
                        // The base handling runs first, then the page closes, so a failed bind
                        // does not leave the activity open.
                        super.onFailedCall(response);
                        finish();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        finish();
                    }
                });
    }
}
