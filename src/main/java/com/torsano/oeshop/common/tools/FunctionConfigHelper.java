/*
 * Turns function configuration records, keyed by a numeric function id, into clickable Function
 * entries and runs the action behind each entry. Records are stored and read through ConfigDao by
 * group code (1000, 2000 or 4000). Each record passes through getFunctionDefaultConfig, which
 * gives it an icon and either a target activity, a prebuilt Intent or a click callback; lists are
 * then sorted by sortNum. Any edit clears the static cached visible list and marks the
 * configuration as pending upload, which uploadFunctionConfig later sends, and registered
 * listeners are told on the shared handler. handleFunctionAction logs an analytics event, then
 * checks open state, a third-party URL, login and house authorisation before starting the target.
 */
package com.torsano.oeshop.common.tools;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.config.AppConfig;
import com.torsano.config.AppConfig;
import com.torsano.cwidget.dialog.ConfirmDialog;
import com.torsano.greendao.FunctionConfig;
import com.torsano.greendao.LetterBox;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ButlerService;
import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.dao.ConfigDao;
import com.torsano.oeshop.dao.LetterBoxDao;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.session.DaoHelper;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.Const;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.ToastUtil;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.auth.activity.AuthHousesActivity;
import com.torsano.oeshop.component.auth.activity.AuthLetterBoxActivity;
import com.torsano.oeshop.component.car.activity.CarBillActivity;
import com.torsano.oeshop.component.car.activity.CarLockActivity;
import com.torsano.oeshop.component.car.activity.MyPlateActivity;
import com.torsano.oeshop.component.car.activity.ParkRentActivity;
import com.torsano.oeshop.component.car.activity.UploadPlateActivity;
import com.torsano.oeshop.component.family.activity.CommunityHeadLineActivity;
import com.torsano.oeshop.component.family.activity.ComplaintActivity;
import com.torsano.oeshop.component.family.activity.DoorQrcodeActivity;
import com.torsano.oeshop.component.family.activity.ElevatorControlActivity;
import com.torsano.oeshop.component.family.activity.HealthActivity;
import com.torsano.oeshop.component.family.activity.LawPropagandaListActivity;
import com.torsano.oeshop.component.family.activity.LifePhoneBookActivity;
import com.torsano.oeshop.component.family.activity.MonitorActivity;
import com.torsano.oeshop.component.family.activity.OpenDoorActivity;
import com.torsano.oeshop.component.family.activity.PayForClientActivity;
import com.torsano.oeshop.component.family.activity.PropertyFeeMainActivity;
import com.torsano.oeshop.component.family.activity.RepairActivity;
import com.torsano.oeshop.component.family.activity.VisitorPassActivity;
import com.torsano.oeshop.component.family.activity.VisitorRegistrationActivity;
import com.torsano.oeshop.component.lottery.activity.LotteryDetailActivity;
import com.torsano.oeshop.component.main.activity.FunctionActivity;
import com.torsano.oeshop.component.main.activity.HomeGuideActivity;
import com.torsano.oeshop.component.me.activity.IdCheckActivity;
import com.torsano.oeshop.component.parklock.activity.NewCarLockControlActivity;
import com.torsano.oeshop.component.property.activity.PropertyMainActivity;
import com.torsano.oeshop.component.renthuose.activity.RentHuosesActivity;
import com.torsano.oeshop.component.shop.activity.CommWebviewActivity;
import com.torsano.oeshop.component.shop.activity.GCDWebviewActivity;
import com.torsano.oeshop.data.AccessServiceLauncher;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.Function;
import com.torsano.oeshop.models.FunctionGroup;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.WebviewEntity;
import com.torsano.oeshop.reactnative.reactactivity.HomeSecurityActivity;
import com.torsano.oeshop.reactnative.reactactivity.LifePayListActivity;
import com.torsano.oeshop.reactnative.reactactivity.ZenlavexSmartHomeActivity;
import com.torsano.oeshop.reactnative.reactactivity.ReleaseReactActivity;
import com.torsano.oeshop.reactnative.reactactivity.VotingActivity;
import com.torsano.visitor.model.storage.CallPermissions;
import com.torsano.visitor.services.ActivityNavigator;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * 首页功能点相关
 *
 */
public class FunctionConfigHelper {
    /**
     * Upper bound on how many entries loadHomeVisibleConfigs returns; with six visible functions
     * only the first four in sortNum order come back.
     */
    public static final int MAX_SHOW_COUNT = 4;
    /**
     * Static, so it is shared by every helper instance; notifyChange walks it on the handler
     * thread, and a listener stays registered until removeConfigChangeListener is called with the
     * same object.
     */
    private static List<ConfigRefreshListener> sConfigListener = new ArrayList<>();
    /**
     * Static cache of the sorted visible home list; null means stale. saveFunctionConfig and
     * flagUploadConfig reset it, and loadHomeVisibleConfigs rebuilds it on next use.
     */
    private static List<Function> sFunctionList = null;

    /**
     * Called after any save or notifying update, with the helper that posted the change, so the
     * receiver can reload through the same DAO.
     */
    public interface ConfigRefreshListener {
        void onConfigChanged(FunctionConfigHelper helper);
    }

    /**
     * The four injected fields are filled by the constructor through the app component, so every
     * instance method depends on constructing through it.
     */
    @Inject
    ConfigDao mConfigDao;

    @Inject
    AppPreferences mDataManager;

    @Inject
    CarService mCarService;

    @Inject
    ButlerService mBulterService;

    private boolean mHasPlates = false;

    /**
     * Orders functions ascending by the sortNum of their net config; e.g. sortNum 3 and 1 yields
     * the sortNum-1 entry first. Each Function must carry a net config with a non-null sortNum,
     * since the comparator unboxes both values.
     */
    Comparator<Function> mComparator = new Comparator<Function>() {
        @Override
        public int compare(Function lhs, Function rhs) {
            return lhs.getNetConfig().getSortNum().intValue() - rhs.getNetConfig().getSortNum().intValue();
        }
    };

    /**
     * Injection happens here, so a helper is usable only after App's component has been built.
     */
    public FunctionConfigHelper() {
        App.getAppComponent().inject(this);
    }

    /**
     * The cache is cleared before saving so the next loadHomeVisibleConfigs re-reads the new rows.
     * Unlike updateFunction, this does not mark the configuration as pending upload.
     */
    public void saveFunctionConfig(List<FunctionConfig> list) {
        sFunctionList = null;
        mConfigDao.saveAll(list);
        notifyChange();
    }

    /**
     * Converts every group-1000 record returned by the query into a Function, in DAO order and
     * without sorting.
     */
    public List<Function> loadHomeFunction() {
        return convertFunctionList(loadHomeFunctionConfig());
    }

    /**
     * Returns raw group-1000 records; uploadFunctionConfig serialises exactly this list.
     */
    public List<FunctionConfig> loadHomeFunctionConfig() {
        return mConfigDao.queryFunctions(String.valueOf(1000), 1, false);
    }

    /**
     * Same query as the home loader, but for group 4000 and with true as the last argument.
     */
    public List<FunctionConfig> loadMeFunctionConfig() {
        return mConfigDao.queryFunctions(String.valueOf(4000), 1, true);
    }

    /**
     * Group 2000 variant of the same query, also with true as the last argument.
     */
    public List<FunctionConfig> loadLifeFunctionConfig() {
        return mConfigDao.queryFunctions(String.valueOf(2000), 1, true);
    }

    public List<FunctionConfig> loadFunctionConfigByFunctionId(String functionId) {
        return mConfigDao.queryByFunctionId(functionId);
    }

    /**
     * Builds the cache lazily from the DAO's visible group-1000 rows, sorted once. When it holds
     * more than MAX_SHOW_COUNT items, the result is a subList view backed by the static cache
     * rather than a separate list.
     */
    public List<Function> loadHomeVisibleConfigs() {
        if (sFunctionList == null) {
            //显示在首页的点
            sFunctionList = convertFunctionList(mConfigDao.queryVisibleFunctions(String.valueOf(1000), 1));
            sortList(sFunctionList);
        }
        if (sFunctionList.size() > MAX_SHOW_COUNT) {
            return sFunctionList.subList(0, MAX_SHOW_COUNT);
        }
        return sFunctionList;
    }

    /**
     * Keeps input order and sizes the output to the input; the input list must not be null.
     */
    private List<Function> convertFunctionList(List<FunctionConfig> list) {
        List<Function> functions = new ArrayList<>(list.size());
        for (FunctionConfig config : list) {
            functions.add(getFunctionDefaultConfig(config));
        }
        return functions;
    }

    /**
     * Looks only at the first record of a group-1000 query with arguments 0 and true. It returns
     * null when the query yields nothing or that record's isShow is anything other than 1.
     */
    public Function getConfigFunction() {
        List<FunctionConfig> list = mConfigDao.queryFunctions(String.valueOf(1000), 0, true);
        if (list != null && list.size() > 0) {
            FunctionConfig config = list.get(0);
            if (config.getIsShow().intValue() == 1) {
                return getFunctionDefaultConfig(config);
            }
        }
        return null;
    }

    /**
     * Splits home functions by isTertiary: 0 goes to the first group, any other value to the
     * second. Each group is sorted on its own, and an empty group is left out, so the result holds
     * zero, one or two groups, with the first group ahead when both exist.
     */
    public List<FunctionGroup> loadHomeConfigsByGroup(Context context) {
        List<Function> list = loadHomeFunction();
        FunctionGroup gShow = new FunctionGroup(context.getString(R.string.home_label_show_function));
        FunctionGroup gUnShow = new FunctionGroup(context.getString(R.string.home_label_unshow_function));
        for (Function config : list) {
            if (config.getNetConfig().getIsTertiary().intValue() == 0) {
                gShow.getFunctions().add(config);
            } else {
                gUnShow.getFunctions().add(config);
            }
        }
        List<FunctionGroup> functionGroups = new ArrayList<>();
        if (gShow.getFunctions().size() > 0) {
            sortList(gShow.getFunctions());
            functionGroups.add(gShow);
        }
        if (gUnShow.getFunctions().size() > 0) {
            sortList(gUnShow.getFunctions());
            functionGroups.add(gUnShow);
        }
        return functionGroups;
    }

    /**
     * Listeners run later on the handler's thread, after the calling method returns, not inside
     * it. A listener must not add or remove listeners from its callback, because the static list
     * is being iterated at that moment.
     */
    public void notifyChange() {
        CommonUtil.getHandler().post(new Runnable() {
            @Override
            public void run() {
                for (ConfigRefreshListener configRefreshListener : sConfigListener) {
                    configRefreshListener.onConfigChanged(FunctionConfigHelper.this);
                }
            }
        });
    }

    /**
     * Every local edit goes through here: the visible cache is dropped, the static flag records
     * that an edit happened, and the persistent preference marks the configuration as pending
     * upload.
     */
    private void flagUploadConfig() {
        sFunctionList = null;
        sHasUploadFlag = true;
        mDataManager.setFunctionUpload(true);
    }

    /**
     * Marks the configuration as pending before writing, then notifies listeners.
     */
    public void updateFunction(FunctionConfig config) {
        flagUploadConfig();
        mConfigDao.update(config);
        notifyChange();
    }

    /**
     * Bulk form of the single update, with the same flag, write and notify order.
     */
    public void updateFunction(List<FunctionConfig> config) {
        flagUploadConfig();
        mConfigDao.updateAll(config);
        notifyChange();
    }

    /**
     * Same as the bulk update but without notifying; the caller must call notifyChange itself if
     * listeners should reload.
     */
    public void updateFunctionListNoNotify(List<FunctionConfig> config) {
        flagUploadConfig();
        mConfigDao.updateAll(config);
    }

    /**
     * Set true by each edit and reset to false just before an upload starts. The success handler
     * clears the persistent pending flag only while this is still false. Example: upload starts
     * (false), user edits (true), response arrives, so the preference stays set and the next call
     * re-sends.
     */
    private static boolean sHasUploadFlag = false;

    /**
     * Runs only with a non-empty xid and only when the preference says an upload is pending. The
     * request runs on the io scheduler and its result is delivered on the main thread. A failure
     * or error leaves the preference set, so the next call uploads again.
     */
    public void uploadFunctionConfig(Context context){
        String xid = mDataManager.getXid();
        if (TextUtils.isEmpty(xid)) {
            return;
        }
        if (mDataManager.isFunctionUpload()) {
            // Reset before reading the list, so any edit made after this point counts as newer
            // than what is sent.
            sHasUploadFlag = false;
            List<FunctionConfig> list = loadHomeFunctionConfig();
            String settings = encodeFunctions(list);
            // Sends xid, the unit id from preferences and the encoded string built from the
            // current group-1000 records.
            mBulterService.uploadFunctionSettings(xid, mDataManager.getUnitId(), settings)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AuthHttpAction<BaseResponse>(App.getAppContext()) {
                        @Override
                        public void onSuccessedCall(BaseResponse response) {
                            if (!sHasUploadFlag)
                                mDataManager.setFunctionUpload(false);
                        }

                        @Override
                        public void onFailedCall(BaseResponse response) {

                        }
                    }, new ThrowableAction(App.getAppContext()));
        }
    }

    /**
     * Writes "id,isShow,sortNum;" for each record. For example, ids 1001 (shown, sort 1) and 1004
     * (isShow 0, sort 2) become "1001,1,1;1004,0,2;". An empty list gives an empty string, and
     * StringBuffer appends "null" for any missing field.
     */
    private String encodeFunctions(List<FunctionConfig> list) {
        StringBuffer buffer = new StringBuffer();
        for (FunctionConfig config : list) {
            buffer.append(config.getFunctionId())
                    .append(",")
                    .append(config.getIsShow())
                    .append(",")
                    .append(config.getSortNum())
                    .append(";");
        }
        return buffer.toString();
    }

    /**
     * Sorts in place with the sortNum comparator; Collections.sort is stable, so equal sortNums
     * keep their DAO order.
     */
    private void sortList(List<Function> list) {
        Collections.sort(list, mComparator);
    }

    /**
     * Duplicates are allowed; one listener added twice is called twice per change.
     */
    public static void addConfigChangeListener(ConfigRefreshListener l) {
        sConfigListener.add(l);
    }

    /**
     * Removes one occurrence, matched by equals.
     */
    public static void removeConfigChangeListener(ConfigRefreshListener l) {
        sConfigListener.remove(l);
    }

    /**
     * The short id is turned into its decimal string for the DAO lookup; only the first matching
     * record is used, and null is returned when there is none.
     */
    public Function getFunctionById(short functionId) {
        List<FunctionConfig> list = loadFunctionConfigByFunctionId(String.valueOf(functionId));
        if (list != null && !list.isEmpty()) {
            return getFunctionDefaultConfig(list.get(0));
        }
        return null;
    }

    /**
     * Maps a record to a Function by its id. Each case picks an icon and one of three actions: an
     * activity class, a prebuilt Intent or an OnFunctionClick callback. Callbacks use getContext,
     * which is filled by attatchContext in handleFunctionAction before onClick. Ids without a case
     * get a bare Function with no action, which handleFunctionAction reports as not open.
     */
    public static Function getFunctionDefaultConfig(final FunctionConfig functionConfig) {
        Function function = null;
        Intent intent = null;
        // Short.valueOf throws NumberFormatException when the id is not a decimal number within
        // the short range.
        short id = Short.valueOf(functionConfig.getFunctionId());
        switch (id) {
            //我的房屋
            case 1001:
                function = new Function(functionConfig, R.mipmap.ic_h_myhouse,
                        AuthHousesActivity.class, true);
                function.setFilter(R.string.bc_auth_house_count);
                break;
            //我的车位
            case 1002:
                function = new Function(functionConfig, R.mipmap.ic_h_mycar,
                        MyPlateActivity.class, true);
                break;
            //小区头条
            case 1003:
                function = new Function(functionConfig, R.mipmap.ic_h_unit_headline,
                        CommunityHeadLineActivity.class, true);
                break;
            //车位出租
            case 1030:
                function = new Function(functionConfig, R.mipmap.ic_h_rent_car,
                        ParkRentActivity.class, true);
                break;
            //电梯控制
            case 1032:
                function = new Function(functionConfig, R.mipmap.ic_h_lift,
                        ElevatorControlActivity.class, true, true);
                break;
            //报修
            case 1004:
                function = new Function(functionConfig, R.mipmap.ic_h_repair
                        , RepairActivity.class, true);
                break;
            //投诉建议
            case 1005:
                function = new Function(functionConfig, R.mipmap.ic_h_complain
                        , ComplaintActivity.class, true);
                break;
            //临时车辆
            case 1036:
                // Uses the same activity as case 1010, but passes type 1 so the screen can tell
                // the two entries apart.
                intent = new Intent(App.getAppContext(), VisitorPassActivity.class);
                intent.putExtra("type", 1);
                function = new Function(functionConfig, R.mipmap.ic_h_visitor_car,
                        intent, true, true);
                break;
            //车闸解锁
            case 1011:
                function = new Function(functionConfig, R.mipmap.ic_h_car_lock,
                        CarLockActivity.class, true);
                break;
            //物业缴费
            case 1006:
                function = new Function(functionConfig, R.mipmap.ic_h_property_fee,
                        PropertyFeeMainActivity.class, true,true);
                break;
            //添加车位
            case 1012:
                // The click is handed to a new CarServiceHelper with the attached context and this
                // record.
                function = new Function(functionConfig, R.mipmap.ic_h_plus_car,
                        new Function.OnFunctionClick() {
                            @Override
                            public void onClick(View view) {
                                CarServiceHelper helper = new CarServiceHelper();
                                helper.showParkDialog(getContext(), functionConfig);
                            }
                        });
                break;
            //我的车牌
            case 1031:
                function = new Function(functionConfig, R.mipmap.ic_h_mycar,
                        MyPlateActivity.class, true);
                break;
            case 1025:
                function = new Function(functionConfig, R.mipmap.ic_h_car_pass,
                        UploadPlateActivity.class, true);
                break;
            case 1007:
                // Built on the application context with two boolean extras read by the lottery
                // screen.
                intent = new Intent(App.getAppContext(), LotteryDetailActivity.class);
                intent.putExtra("SHOW_RULE", true);
                intent.putExtra("NEED_LOCATION", true);
                function = new Function(functionConfig, R.mipmap.ic_h_open_red, intent, true);
                function.setFilter(R.string.bc_red_door);
                break;
            //手机开门
            case 1014:
                function = new Function(functionConfig, R.mipmap.ic_h_mobile_open,
                        OpenDoorActivity.class, true, false);
                break;
            case 1015:
                // Opens the same screen as 1014 but adds the DESC extra.
                intent = new Intent(App.getAppContext(), OpenDoorActivity.class).putExtra("DESC", true);
                function = new Function(functionConfig, R.mipmap.ic_h_open_door,
                        intent, true, true);
                break;
            //云访客开门
            case 1009:
                // Tracks how many times the permission dialog was refused in the "refuseCount"
                // preference. With the call permissions missing and fewer than three refusals, the
                // dialog is shown; at three or more, only a toast appears. Example: the third
                // cancel stores 3, so the next tap gets the toast. With permissions granted, an
                // enabled Bluetooth adapter is still required before the visitor home screen
                // opens.
                function = new Function(functionConfig, R.mipmap.ic_h_visitor_video,
                        new Function.OnFunctionClick() {
                            @Override
                            public void onClick(View view) {
                                final AppPreferences appPreferences = UserSession.getPreferences(App.getApp());
                                final int permissionReqCountIU = appPreferences.getIntPref("refuseCount");
                                if (!CommonUtil.hasPermissions(App.getApp().getTopActivity(), new String[][]{CallPermissions.getPrimaryPermissions(), CallPermissions.getSecondaryPermissions()}) && permissionReqCountIU < 3) {
                                    ConfirmDialog dialog = new ConfirmDialog(App.getApp().getTopActivity(), "权限申请", "\n为了保证可视对讲功能正常使用，需要开通以下权限：\n\n1）拍摄照片和录制视频：用于可视对讲、物业投诉和报修服务中提供视频、语音通话、存储图片；\n2）设备信息：获取手机型号，适配不同厂商推送服务；\n3）读写文件：用于物业报修、投诉建议、可视对讲中存储图片；\n" +
                                            "4）音频：用于可视对讲功能中通话和联系物业功能；\n" +
                                            "5）WIFI和网络：获取附近门禁WIFI列表，提高开门成功率；\n" +
                                            "6）位置定位：获取附近门禁蓝牙列表，定位当前小区，提高开门成功率；\n"
                                            + "7）通讯录：写入可视对讲电话开门号码，以免忽视访客开门请求；", "取消", "马上开启",
                                            new ConfirmDialog.ConfirmDialogListener() {
                                                @Override
                                                public void onDialogButtonClick(boolean isNegative) {
                                                    // Cancel increments the refusal count using the
                                                    // value read when the entry was tapped. Confirm
                                                    // requests permissions with request code 9999,
                                                    // unless they were granted while the dialog was
                                                    // open.
                                                    if (isNegative) {
                                                        appPreferences.setIntPref("refuseCount", permissionReqCountIU + 1);
                                                    } else {
                                                        if (CommonUtil.hasPermissions(App.getApp().getTopActivity(), new String[][]{CallPermissions.getPrimaryPermissions(), CallPermissions.getSecondaryPermissions()})) {
                                                            return;
                                                        }
                                                        CommonUtil.requestPermissions(App.getApp().getTopActivity(), 9999, new String[][]{CallPermissions.getPrimaryPermissions(), CallPermissions.getSecondaryPermissions()});
                                                    }
                                                }
                                            });
                                    dialog.setTitleColor(App.getApp().getTopActivity().getResources().getColor(R.color.color_333333));
                                    dialog.setContentColor(App.getApp().getTopActivity().getResources().getColor(R.color.color_333333));
                                    dialog.setPositiveColor(App.getApp().getTopActivity().getResources().getColor(R.color.color_20BF7A));
                                    dialog.setNegativeColor(App.getApp().getTopActivity().getResources().getColor(R.color.color_20BF7A));
                                    // The Handler is bound to the calling thread's looper, so show
                                    // runs as a later message on that thread rather than inside
                                    // the current click.
                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.show();
                                        }
                                    });
                                    return;
                                }
                                if (!CommonUtil.hasPermissions(App.getApp().getTopActivity(), new String[][]{CallPermissions.getPrimaryPermissions(), CallPermissions.getSecondaryPermissions()}) && permissionReqCountIU >= 3) {
                                    ToastUtil.showToast(App.getApp().getTopActivity(), "请开启相应权限后使用");
                                    return;
                                }
                                // getAdapter returns null on devices without Bluetooth, and that
                                // is treated the same as Bluetooth being off.
                                BluetoothAdapter bluetoothAdapter = ((BluetoothManager) App.getApp().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
                                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                                    Class<?> cls = ActivityNavigator.getHomeActivityClass(App.getAppContext());
                                    getContext().startActivity(new Intent(getContext(), cls));
                                } else {
                                    ToastUtil.showToast(App.getApp().getTopActivity(), "请开启蓝牙后使用该功能");
                                }
                            }
                        });
                break;
            //全部分类
            case 1999:
                function = new Function(functionConfig, R.mipmap.ic_h_all_service,
                        FunctionActivity.class, true);
                break;
            //生活缴费
            case 1044:
                function = new Function(functionConfig, R.mipmap.ic_h_property_fee
                        , LifePayListActivity.class, true, true);
                break;
            //账单分类
            case 1026:
                function = new Function(functionConfig, R.mipmap.ic_h_bill
                        , CarBillActivity.class, true);
                break;
            //放行条
            case 1041:
                function = new Function(functionConfig, R.mipmap.function_release_strip,
                        ReleaseReactActivity.class, true, true);
                break;
            //访客密码
            case 1010:
                function = new Function(functionConfig, R.mipmap.ic_h_visitor_pass,
                        VisitorPassActivity.class, true);
                function.setHaveAuthHouse(true);
                break;
            case 1068:
                function = new Function(functionConfig, R.drawable.ic_law_propaganda,
                        LawPropagandaListActivity.class, true);
                function.setFilter(R.string.bc_law_propaganda);
                break;
            case 1008:
                function = new Function(functionConfig, R.mipmap.ic_h_health, HealthActivity.class, false);
                break;
            case 3001:
                function = new Function(functionConfig, R.mipmap.ic_h_life_phone,
                        LifePhoneBookActivity.class, true, false);
                break;
            case 1047:
                function = new Function(functionConfig, R.mipmap.ic_h_voting,
                        VotingActivity.class, true, true);
                break;
            case 3006:
                function = new Function(functionConfig, R.mipmap.ic_h_monitor,
                        MonitorActivity.class, true, true);
                break;
            case 1067:
                function = new Function(functionConfig, R.mipmap.ic_home_guide,
                        HomeGuideActivity.class, true, false);
                break;
            case 1042:
                function = new Function(functionConfig, R.mipmap.ic_h_house_safe,
                        HomeSecurityActivity.class, true, true);
                break;
            case 1050:
                function = new Function(functionConfig, R.drawable.ouribo_icon,
                        ZenlavexSmartHomeActivity.class, true, true);
                break;
            case 1063:
                function = new Function(functionConfig, R.drawable.ic_visitor_registration_tip,
                        VisitorRegistrationActivity.class, true, true);
                break;
            case 1051: {

                // The URL is built when the Function is created, not when it is clicked, from the
                // user's phone and the current unit's city code and name. Each value is
                // URL-encoded, and a unit must be present in preferences at that time.
                String xkhUrl = "http://community-portal.example/weixin/Community/sqdj.aspx"
                                + "?openId=" + Uri.encode(User.getIns(App.getAppContext()).getTel())
                                + "&districtId=" + Uri.encode(UserSession.getPreferences(App.getAppContext()).getUnit().getCityCode())
                                + "&community=" + Uri.encode(UserSession.getPreferences(App.getAppContext()).getUnit().getName());
                Intent xkhIntent = getSqIntent(functionConfig, xkhUrl, App.getAppContext(), GCDWebviewActivity.class);
                function = new Function(functionConfig, R.mipmap.ic_smart_gcd, xkhIntent, true, false);
                break;
            }
            case 1052: { // 社区服务

                // Same parameters and build timing as case 1051, for a different page and icon.
                String xkhUrl = "http://community-portal.example/weixin/Community/sqfw.aspx"
                        + "?openId=" + Uri.encode(User.getIns(App.getAppContext()).getTel())
                        + "&districtId=" + Uri.encode(UserSession.getPreferences(App.getAppContext()).getUnit().getCityCode())
                        + "&community=" + Uri.encode(UserSession.getPreferences(App.getAppContext()).getUnit().getName());
                Intent xkhIntent = getSqIntent(functionConfig, xkhUrl, App.getAppContext(), GCDWebviewActivity.class);
                function = new Function(functionConfig, R.mipmap.ic_social_service, xkhIntent, true, false);
                break;
            }
            case 1070: { // 工行信用卡申请

                // A fixed URL; it opens only after the click-time login check, through the same
                // web view activity as the other community pages.
                final String icbcUrl = "https://mims.icbc.com.cn/IMServiceServer/servlet/ICBCBaseReqNSServlet"
                        + "?dse_operationName=ApplyCreditCardOp"
                        + "&coreCode=YOUR_CORE_CODE"
                        + "&paraPromoCode=YOUR_PROMO_CODE"
                        + "&areacode=02308";

                function = new Function(functionConfig, R.mipmap.ic_icbc_service, new Function.OnFunctionClick() {
                    @Override
                    public void onClick(View v) {
                        if(!UserSession.getPreferences(App.getAppContext()).isLogined()){
                            getContext().startActivity(new Intent(getContext(),LogonActivity.class));
                            return;
                        }
                        Intent icbcIntent = getSqIntent(functionConfig, icbcUrl, App.getAppContext(), GCDWebviewActivity.class);
                        getContext().startActivity(icbcIntent);
                    }
                });
                break;
            }
            case 1056: { // 档案服务

                // A fixed URL with no user data, opened without a login check.
                String jdaUrl = "http://archives.example/portal/firstpage.aspx";

                Intent xkhIntent = getSqIntent(functionConfig, jdaUrl, App.getAppContext(), GCDWebviewActivity.class);
                function = new Function(functionConfig, R.mipmap.ic_file_service, xkhIntent, true, false);
                break;
            }
            // The order matters at click time: login first, then a non-empty real name, otherwise
            // the identity check screen opens. Only then is the URL built from the name and phone.
            case 1057: { // 跑腿服务
                function = new Function(functionConfig, R.mipmap.ic_run_for_you, new Function.OnFunctionClick() {
                    @Override
                    public void onClick(View v) {

                        if(!UserSession.getPreferences(App.getAppContext()).isLogined()){
                            getContext().startActivity(new Intent(getContext(),LogonActivity.class));
                            return;
                        }

                        String name = User.getIns(App.getAppContext()).getRealName();
                        if(TextUtils.isEmpty(name)){
                            getContext().startActivity(new Intent(getContext(), IdCheckActivity.class));
                            return;
                        }

                        String urlPhoNumber = User.getIns(App.getAppContext()).getTel();
                        String orverUrl = "http://errands.example/wechat/login"
                                + "?name=" + Uri.encode(name)
                                + "&phone=" + Uri.encode(urlPhoNumber);

                        Intent xkhIntent = getSqIntent(functionConfig, orverUrl, App.getAppContext(), GCDWebviewActivity.class);
                        getContext().startActivity(xkhIntent);
                    }
                });
                break;
            }
            // A logged-out user goes to logon, an SDK below 18 gets a toast, and otherwise the
            // control screen opens.
            case 1039: {
                function = new Function(functionConfig, R.mipmap.function_park_lock,
                        new Function.OnFunctionClick() {
                            @Override
                            public void onClick(View view) {
                                if (!UserSession.getPreferences(getContext()).isLogined()) {
                                    getContext().startActivity(new Intent(getContext(), LogonActivity.class));
                                } else if (Build.VERSION.SDK_INT < 18) {
                                    CommonUtil.showToastResId(getContext(), R.string.carlock_support_version);
                                } else {
                                    getContext().startActivity(new Intent(getContext(), NewCarLockControlActivity.class));
                                }
                            }
                        });
                break;
            }
            case 1040:
                function = new Function(functionConfig, R.mipmap.function_pay_for_client, PayForClientActivity.class, true);
                break;
            case 1058:
                function = new Function(functionConfig, R.mipmap.ic_rent_house_manager,
                        RentHuosesActivity.class, true, true);
                break;
            // 小区通知
            case 1072: {
                intent = new Intent(App.getAppContext(), PropertyMainActivity.class);
                intent.putExtra("keyPage", "kfunction_manager_notice");
                function = new Function(functionConfig, R.mipmap.home_notice, intent, true, true);
                break;
            }
            // 物业缴费
            case 1073: {
                intent = new Intent(App.getAppContext(), PropertyMainActivity.class);
                intent.putExtra("keyPage", "kfunction_manager_property_payment");
                function = new Function(functionConfig, R.mipmap.home_propertypay, intent, true, true);
                break;
            }
            // 报修
            case 1074: {
                intent = new Intent(App.getAppContext(), PropertyMainActivity.class);
                intent.putExtra("keyPage", "kfunction_manager_repair");
                function = new Function(functionConfig, R.mipmap.home_repair, intent, true, true);
                break;
            }
            case 1075: {
                intent = new Intent(App.getAppContext(), PropertyMainActivity.class);
                intent.putExtra("keyPage", "kfunction_manager_report");
                function = new Function(functionConfig, R.mipmap.home_report, intent, true, true);
                break;
            }
            case 1076: {
                intent = new Intent(App.getAppContext(), PropertyMainActivity.class);
                intent.putExtra("keyPage", "kfunction_manager_praise");
                function = new Function(functionConfig, R.mipmap.home_praise, intent, true, true);
                break;
            }
            case 1077: {
                intent = new Intent(App.getAppContext(), PropertyMainActivity.class);
                intent.putExtra("keyPage", "kfunction_manager_complaint");
                function = new Function(functionConfig, R.mipmap.home_complaint, intent, true, true);
                break;
            }
            // 一次放行证
            case 1078: {
                intent = new Intent(App.getAppContext(), PropertyMainActivity.class);
                intent.putExtra("keyPage", "kfunction_manager_releasepass");
                function = new Function(functionConfig, R.mipmap.home_releasestrip, intent, true, true);
                break;
            }
            // 访客登记
            case 1079: {
                intent = new Intent(App.getAppContext(), PropertyMainActivity.class);
                intent.putExtra("keyPage", "kfunction_manager_visitorregistration");
                function = new Function(functionConfig, R.mipmap.home_vistorpass, intent, true, true);
                break;
            }
            case 1059: {
                function = new Function(functionConfig, R.mipmap.ic_h_door_qrcode, DoorQrcodeActivity.class, true, true);
                break;
            }
            // Requires login, then hands the flow to UserInfoHelper with the attached context.
            case 1071: {
                function = new Function(functionConfig, R.drawable.ic_face_entry,new Function.OnFunctionClick() {
                    @Override
                    public void onClick(View v) {
                        if(!UserSession.getPreferences(App.getAppContext()).isLogined()){
                            getContext().startActivity(new Intent(getContext(),LogonActivity.class));
                            return;
                        }
                        new UserInfoHelper().getUserInfoEnterFaceEntry(getContext());
                    }
                });
                break;
            }
            // The click loads the user's plates through a new CarServiceHelper.
            case 1037:
                function = new Function(functionConfig, R.mipmap.ic_h_extend_fee,
                        new Function.OnFunctionClick() {
                            @Override
                            public void onClick(View view) {
                                new CarServiceHelper().loadMyPlate(getContext());
                            }
                        });
                break;
            // The page URL is built from AppConfig's base URL and web path when the Function is
            // created, and opens in CommWebviewActivity rather than the GCD web view.
            case 1038: {
                Context context = App.getAppContext();
                Intent sqIntent = getSqIntent(functionConfig,
                        AppConfig.getBaseUrl() + "/" + AppConfig.getWebPath()
                                + "/externalPage/expressPage/html/deliverService.html",
                        context, CommWebviewActivity.class);
                function = new Function(functionConfig, R.mipmap.ic_h_trasmission_service, sqIntent, true, false);
                break;
            }
            // Passes AuthLetterBoxActivity as the page to open when there are no letter boxes or
            // several of them.
            case 1045:
                function = new Function(functionConfig, R.mipmap.ic_h_letter_box,
                        new Function.OnFunctionClick() {
                            @Override
                            public void onClick(View view) {
                                handleLetterBox(getContext(), functionConfig, AuthLetterBoxActivity.class);
                            }
                        });
                break;
        }
        // Catches ids with no case, including 1055, which point still logs.
        if (function == null) {
            function = new Function(functionConfig);
        }
        return function;
    }

    /**
     * Wraps the function name as title and the URL in a WebviewEntity under "comm_key".
     * FLAG_ACTIVITY_NEW_TASK is required because callers pass the application context, and Android
     * rejects starting an activity from a non-Activity context without it.
     */
    private static Intent getSqIntent(FunctionConfig functionConfig,String url,Context context,Class<?> cls) {
        WebviewEntity webviewEntity=new WebviewEntity();
        webviewEntity.setTitle(functionConfig.getFunctionName());
        webviewEntity.setUrl(url);
        Intent intent =new Intent(context, cls);
        intent.putExtra("comm_key", webviewEntity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Checks run in order: isOpen 0 toasts, a null class toasts, and a logged-out user goes to
     * logon. Then the number of letter boxes from queryLetterBoxes(true) decides the path. With
     * none, a toast appears if the user already applied, otherwise the auth page opens. With one,
     * a machine number and system permission are needed before the notice is sent and the door
     * animation opens. With two or more, the auth page opens.
     */
    private static void handleLetterBox(Context context,FunctionConfig functionConfig,Class cls){
        if (functionConfig.getIsOpen()!= null&&functionConfig.getIsOpen()==0) {
            CommonUtil.showToastResId(context, R.string.home_hint_no_open);
            return;
        }
        if (cls != null) {
            AppPreferences mAppPreferences = UserSession.getPreferences(context);
            if (!mAppPreferences.isLogined()) {
                context.startActivity(new Intent(context, LogonActivity.class));
                return;
            }

            LetterBoxDao mLetterBoxDao = DaoHelper.getLetterBoxDao(context);
            List<LetterBox> letter = mLetterBoxDao.queryLetterBoxes(true);
            // A null query result counts as zero boxes.
            int size = letter == null ? 0 : letter.size();
            if (size < 1) {
                //没有信箱时提示或跳转到信箱认证页面
                if (mAppPreferences.isLetterBoxApplied()) {
                    CommonUtil.showToastResId(context, R.string.no_auth_letter_box);
                } else {
                    context.startActivity(new Intent(context, cls));
                }
            } else if (size == 1) {
                if (TextUtils.isEmpty(letter.get(0).getMachineNo())) {
                    CommonUtil.showToastResId(context, R.string.letter_box_no_device_no);
                    return;
                }
                // If the context is not an Activity, the cast throws ClassCastException, which is
                // caught and printed, and the notice is still sent.
                try {
                    if (!LetterBoxHelper.hasSystemPermission((Activity) context)) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                AccessServiceLauncher.sendLetterBoxNotice(context, letter.get(0));
                Class<?> accessClass = ActivityNavigator.getOpenDoorAnimActivityClass(App.getAppContext());
                context.startActivity(new Intent(context, accessClass));
            } else {
                context.startActivity(new Intent(context, cls));
            }

        } else {
            CommonUtil.showToastResId(context, R.string.home_hint_no_open);
        }

    }

    /**
     * Builds a Function from a bare FunctionConfig holding only the id, so stored fields such as
     * sortNum or thirdUrl are not part of it.
     */
    public static void handleFunctionAction(final Context context, View view, String functionId) {
        Function function = getFunctionDefaultConfig(new FunctionConfig(functionId));
        handleFunctionAction(context,view,function);
    }

    /**
     * Captures the Function when the listener is bound; later config changes reach this view only
     * if it is bound again.
     */
    public static void handleFunctionAction(final Context context, View view, final Function function) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleFunctionAction(context,function);
            }
        });
    }

    /**
     * Analytics fires first, even for closed functions. A non-empty thirdUrl overrides the per-id
     * action entirely and only needs login. Callbacks get the context and a null view, so they
     * must not use the view. Otherwise login, house ownership and authorised-house checks run
     * before the explicit target, which takes precedence over the prebuilt Intent.
     */
    public static void handleFunctionAction(final Context context, final Function function) {
        point(context, function.getNetConfig());
        if (function.getNetConfig().getIsOpen()!=null&&function.getNetConfig().getIsOpen()==0) {
            CommonUtil.showToastResId(context, R.string.home_hint_no_open);
            return;
        }

        if (function.getNetConfig() != null && !TextUtils.isEmpty(function.getNetConfig().getThirdUrl())) {
            if(!UserSession.getPreferences(context).isLogined()){
                context.startActivity(new Intent(context,LogonActivity.class));
                return;
            }
            Intent xkhIntent = getSqIntent(function.getNetConfig(),
                    function.getNetConfig().getThirdUrl(),
                    App.getAppContext(),
                    GCDWebviewActivity.class);
            context.startActivity(xkhIntent);
            return;
        }

        if (function.getListener() != null) {
            Function.OnFunctionClick onClickListener = function.getListener();
            // onClick is handed a null view, so a callback must reach the UI only through the
            // context attached here.
            onClickListener.attatchContext(context);
            onClickListener.onClick(null);
        } else if (function.getTarget() != null || function.getIntent() != null) {
            if (function.isNeedLogin() && !UserSession.getPreferences(context).isLogined()) {
                context.startActivity(new Intent(context, LogonActivity.class));
                return;
            }
            // The owned-house check runs only when the context is an Activity; for other contexts
            // it is skipped.
            if (function.isNeedHouse() && context instanceof Activity &&
                    OEHelper.hasAuthHouse((Activity) context, R.string.family_not_control)
                            != Const.HouseStatus.OWN) {
                return;
            }
            // This check casts the context to Activity directly, so any Function flagged with
            // setHaveAuthHouse, such as 1010, must be triggered from an Activity.
            if (function.isHaveAuthHouse() && OEHelper.haveAuthHouse((Activity) context)
                    != Const.HouseStatus.OWN) {
                return;
            }
            context.startActivity(function.getTarget() != null ? new Intent(context, function.getTarget()) :
                    function.getIntent());
        } else {
            CommonUtil.showToastResId(context, R.string.home_hint_no_open);
        }
    }

    /**
     * Sends one MobclickAgent event per known id and nothing for others, such as 1036 or 1041. A
     * null config sends nothing, and 1002 and 1031 share the same event name.
     */
    private static void point(Context context, FunctionConfig config) {
        if (config == null) {
            return;
        }
        short id = Short.valueOf(config.getFunctionId());
        switch (id) {
            case 1001:
                MobclickAgent.onEvent(context, "My_house");
                break;
            case 1002:
                MobclickAgent.onEvent(context, "Private_vehicles");
                break;
            case 1003:
                MobclickAgent.onEvent(context, "Community_news");
                break;
            case 1004:
                MobclickAgent.onEvent(context, "Maintenance_services");
                break;
            case 1005:
                MobclickAgent.onEvent(context, "complaints");
                break;
            case 1006:
                MobclickAgent.onEvent(context, "Property_pay_cost");
                break;
            case 1007:
                MobclickAgent.onEvent(context, "Click_to_get_off_to_a_good_start");
                break;
            case 1008:
                MobclickAgent.onEvent(context, "Manager_Health");
                break;
            case 1009:
                MobclickAgent.onEvent(context, "Manager_Video");
                break;
            case 1010:
                MobclickAgent.onEvent(context, "Visitor_passage");
                break;
            case 1011:
                MobclickAgent.onEvent(context, "Private_vehicle_unlock");
                break;
            case 1012:
                MobclickAgent.onEvent(context, "Parking_space_statistics");
                break;
            case 1014:
                MobclickAgent.onEvent(context, "A_health_care_to_open_the_door");
                break;
            case 1015:
                MobclickAgent.onEvent(context, "Mobile_phone_to_open_the_door");
                break;
            case 1025:
                MobclickAgent.onEvent(context, "Request_garage_access");
                break;
            case 1026:
                MobclickAgent.onEvent(context, "Bill_classification");
                break;
            case 1030:
                MobclickAgent.onEvent(context, "Private_parking_space");
                break;
            case 1031:
                MobclickAgent.onEvent(context, "Private_vehicles");
                break;
            case 1032:
                MobclickAgent.onEvent(context, "Take_the_elevator");
                break;
            case 1037:
                MobclickAgent.onEvent(context, "Private_parking_space_renewal");
                break;
            case 1038:
                MobclickAgent.onEvent(context, "Courier_service");
                break;
            case 1039:
                MobclickAgent.onEvent(context, "Private_parking_lock");
                break;
            case 1040:
                MobclickAgent.onEvent(context, "Help_others_pay_fees");
                break;
            case 1042:
                MobclickAgent.onEvent(context, "Home_security_protection");
                break;
            case 1044:
                MobclickAgent.onEvent(context, "Pay_living_expenses");
                break;
            case 1045:
                MobclickAgent.onEvent(context, "Mail_box");
                break;
            case 1047:
                MobclickAgent.onEvent(context, "Community_voting_system");
                break;
            case 1051:
                MobclickAgent.onEvent(context, "Manager_Smart_GCD");
                break;
            case 1052:
                MobclickAgent.onEvent(context, "Manager_Community_Service");
                break;
            case 1055:
                MobclickAgent.onEvent(context, "Smart_home_service");
                break;
            case 1056:
                MobclickAgent.onEvent(context, "Community_file_management");
                break;
            case 1057:
                MobclickAgent.onEvent(context, "Running_errands_services");
                break;
            case 1058:
                MobclickAgent.onEvent(context, "Rental_information_management");
                break;
            case 1059:
                MobclickAgent.onEvent(context, "Qr_code");
                break;
            case 1063:
                MobclickAgent.onEvent(context, "Visitor_registration_statistics");
                break;
            case 1067:
                MobclickAgent.onEvent(context, "KFunction_Guidance");
                break;
            case 1068:
                MobclickAgent.onEvent(context, "Manager_LawEducation");
                break;
            case 1999:
                MobclickAgent.onEvent(context, "Query_for_more_options");
                break;
            default:
                break;
        }
    }

}
