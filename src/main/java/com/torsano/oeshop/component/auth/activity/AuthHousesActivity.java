/*
 * Shows the signed-in user's houses in a pull-to-refresh list and lets the user add, delete,
 * cancel or manage each one. Cached houses are read from the house DAO on an IO thread first. A
 * pull refresh then refills the list from AuthRefreshHelper. Both paths clear the shared houses
 * list and refill it only when the list view accepts the result. Row actions reach the activity as
 * handler messages whose what code picks accounts, delete or cancel, and delete and cancel each
 * ask for confirmation before calling the approval API. Returning from the address picker or the
 * accounts screen comes back through onActivityResult and triggers a reload.
 */
package com.torsano.oeshop.component.auth.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.WeakHandler;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.ElevatorApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.AuthRefreshHelper;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.SmartUtil;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.common.widgets.CarEmptyViewBuilder;
import com.torsano.oeshop.component.auth.adapter.AuthHousesListAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.ApplyCardResponse;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.CancelCardRequest;
import com.torsano.oeshop.session.UserSession;
import com.torsano.statistics.reporting.StatisticReporter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.linphone.mediastream.Log;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AuthHousesActivity extends CommunityActivity {
    @BindView(R.id.lv_houses)
    PullRefreshListView mLvHouses;

    @Inject
    AppPreferences session;
    @Inject
    ApprovalApi api;
    @Inject
    HouseDao houseDao;
    @Inject
    ElevatorApi accountApi;

    /**
     * Backing list handed to the adapter at construction. The field is never reassigned, so
     * loadHouses, refreshHouses and the delete callbacks all edit the instance the adapter was
     * given, and then call notifyDataSetChanged.
     */
    List<House> houses = new ArrayList<>();
    AuthHousesListAdapter adapter;
    private ListView listView;
    AuthRefreshHelper refreshHelper = new AuthRefreshHelper();

    /**
     * Built during field initialisation, before onCreate runs, and handed to the adapter in
     * initList so row actions arrive as messages in HouseMessageHandler.
     */
    Handler handler = new HouseMessageHandler(this);

    @Override
    protected int resetFontScale() {
        // Returns this screen's layout resource id.
        return R.layout.activity_auth_houses;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the login check, because session is an injected field and
        // would be null otherwise.
        App.getAppComponent().inject(this);
        if (!session.isLoggedIn()) {
            startLogonActivity();
            finish();
            // Returning here skips initList, so a logged-out user gets no list, adapter or refresh
            // wiring while the activity finishes.
            return;
        }
        initList();
    }

    private void initList() {
        initActionBar();
        listView = mLvHouses.getListView();
        adapter = new AuthHousesListAdapter(houses, this, handler);
        listView.setAdapter(adapter);
        mLvHouses.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {

            @Override
            public void onLoadPage(int currentPage, int pageSize) {
                // The page arguments are ignored; every pull or page load reloads the complete
                // house list through refreshHouses.
                refreshHouses();
            }
        });
        // Shows the locally cached houses straight away, before the automatic refresh below is
        // started.
        loadHouses();
        // The view attached for state 2 shows the no-houses hint with a button that opens the
        // address picker under the same add-house request code as the action bar button.
        mLvHouses.attachState(2, new CarEmptyViewBuilder(R.string.auth_hint_no_houses, R.mipmap.flag_empty_house, R.string.auth_btn_to_auth, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(AuthHousesActivity.this, AuthSelectAddrActivity.class), addHouseRequestCode);
            }
        }));
        mLvHouses.autoRefreshData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initActionBar() {
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        addRightText(R.string.auth_btn_add_house, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(AuthHousesActivity.this, AuthSelectAddrActivity.class), addHouseRequestCode);
            }
        });
    }

    /**
     * Only the positive button goes on to applyCard, which sends the deletion request; the
     * negative button just dismisses the dialog.
     */
    void confirmDeleteHouse(final House house) {
        new AlertDialog.Builder(AuthHousesActivity.this).setMessage(R.string.auth_msg_delete_house).setPositiveButton(R.string.name_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                applyCard(house);

            }
        }).setNegativeButton(R.string.name_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    void loadHouses() {
        // The session is only the seed item; the map step ignores it and reads houses from the DAO
        // on the IO thread, and the result is applied on the main thread.
        Observable.just(session)
                .subscribeOn(Schedulers.io())
                .map(new Func1<AppPreferences, List<House>>() {
                    @Override
                    public List<House> call(AppPreferences preferences) {
                        return houseDao.getHouses(true);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<House>>() {
                    @Override
                    public void call(List<House> houses) {
                        if (AuthHousesActivity.this.houses != null) {
                            AuthHousesActivity.this.houses.clear();
                            // onLoadSuccessed decides whether the rows are added. When it returns
                            // false the list stays cleared, but the adapter is still notified so
                            // the emptied list is drawn.
                            if (mLvHouses.onLoadSuccessed(houses)) {
                                AuthHousesActivity.this.houses.addAll(houses);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new ThrowableAction(this));
    }

    @Override
    public StatisticReporter.FlagRankable getPageFlag() {
        return Flag.LABEL_HOUSE;
    }

    void refreshHouses() {
        // Loads house info through AuthRefreshHelper. Success replaces the shared list exactly as
        // loadHouses does.
        refreshHelper.loadHouseInfo(this, new AuthRefreshHelper.RefreshCallback() {
            @Override
            public void onSuccessed(List<House> houses) {
                // The null check skips the update when the bound list view has already been
                // cleared by unbinding.
                if (AuthHousesActivity.this.mLvHouses != null) {
                    AuthHousesActivity.this.houses.clear();
                    if (mLvHouses.onLoadSuccessed(houses)) {
                        AuthHousesActivity.this.houses.addAll(houses);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (AuthHousesActivity.this.mLvHouses != null) {
                    // On failure, rows already shown are kept and a service-error toast is shown
                    // while the refresh is ended. Only an empty list switches to the no-internet
                    // state.
                    if (!houses.isEmpty()) {
                        AuthHousesActivity.this.showToastRes(R.string.msg_service_error);
                        AuthHousesActivity.this.mLvHouses.refreshComplete();
                    } else {
                        AuthHousesActivity.this.mLvHouses.onLoadNoInternet();
                    }
                }
            }
        });
    }

    /**
     * Request codes matched in onActivityResult. HouseMessageHandler starts the accounts screen
     * with the literal 102, which has to stay equal to accountsRequestCode for that return path to
     * run.
     */
    final private int addHouseRequestCode = 101;
    final private int accountsRequestCode = 102;

    /**
     * Builds an apply-card request from the house's unit, building and room ids plus the
     * UserSession xid and the user's telephone, and sends it as a map through the approval API. A
     * progress dialog stays open until the subscriber's completion action closes it.
     */
    void applyCard(final House house) {
        final com.torsano.oeshop.models.request.ApplyCardRequest request = new com.torsano.oeshop.models.request.ApplyCardRequest();
        request.setTown("hello");
        request.setXid(UserSession.getInstance(this).getXid());
        request.setCity("");
        request.setUnit(house.getUid());
        request.setBuilding(house.getBid());
        request.setRoom(house.getRid());
        request.setTelephone(User.getIns(this).getTel());
        request.setName("");
        request.setId_type("0");
        request.setId_code("");
        request.setBusiness(0);
        ProgressDlgHelper.openDialog(this);
        api.getApplyCard(CommonUtil.objectToMap(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onSuccessedCall(Object response) {
                        handleApplyResponse((ApplyCardResponse) response);
                    }

                    public void handleApplyResponse(ApplyCardResponse response) {
                        // Success requires a non-null response whose desc is exactly "ok". The
                        // house is removed from the local list first, so the row disappears at
                        // once. Then a full refresh is started and the lift right is revoked.
                        if (response != null && "ok".equals(response.getDesc())) {
                            // Raises SmartUtil's need-fresh flag before the list changes.
                            SmartUtil.setIsNeedFresh(true);
                            houses.remove(house);
                            adapter.notifyDataSetChanged();
                            AuthHousesActivity.this.showToast(AuthHousesActivity.this.getString(R.string.auth_delete_house_successed));
                            mLvHouses.autoRefreshData();
                            revokeHouse(house);
                        } else {
                            AuthHousesActivity.this.showToast(AuthHousesActivity.this.getString(R.string.auth_delete_house_failed));
                        }
                    }
                }, new ThrowableAction(this), new Action0() {
                    @Override
                    public void call() {
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    /**
     * Called only after a successful delete in applyCard. The unit id and the room id both come
     * from the house.
     */
    private void revokeHouse(House house) {
        // Uses the xid from AppPreferences together with the house's unit and room ids. The list
        // has already been updated, so nothing on screen waits for this call.
        accountApi.removeUserLiftRight(session.getXid(), house.getUid(), house.getRid()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onSuccessedCall(Object response) {
                        handleSuccess((BaseResponse) response);
                    }

                    @Override
                    public void onFailedCall(Object response) {
                        handleFailure((BaseResponse) response);
                    }

                    public void handleSuccess(BaseResponse response) {

                    }

                    public void handleFailure(BaseResponse response) {

                    }
                }, new ThrowableAction(this), new Action0() {
                    @Override
                    public void call() {

                    }
                });
    }

    private void confirmCancelCard(final House house) {
        // Same confirmation flow as confirmDeleteHouse, except that the positive button calls
        // cancelCard.
        new AlertDialog.Builder(this).setMessage(R.string.auth_msg_cancelcard_house).setPositiveButton(R.string.name_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                cancelCard(house);

            }
        }).setNegativeButton(R.string.name_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }


    /**
     * Cancels the pending application for the house's unit id and room code under the UserSession
     * xid. Success handling matches applyCard, including the "ok" desc check, but no lift right is
     * revoked.
     */
    private void cancelCard(final House house) {
        final CancelCardRequest request = new CancelCardRequest();
        request.setXid(UserSession.getInstance(this).getXid());
        request.setUnitId(house.getUid());
        request.setRoomCode(house.getRid());
        ProgressDlgHelper.openDialog(this);
        api.cancelHouseApply(CommonUtil.objectToMap(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onSuccessedCall(Object response) {
                        handleDeleteResponse((BaseResponse) response);
                    }

                    public void handleDeleteResponse(BaseResponse response) {
                        Log.e("数据", "这个位置的数据" + response.getCode() + "===" + response.getDesc() + "====" + response.getData());
                        if (response != null && "ok".equals(response.getDesc())) {
                            SmartUtil.setIsNeedFresh(true);
                            houses.remove(house);
                            adapter.notifyDataSetChanged();
                            AuthHousesActivity.this.showToast(AuthHousesActivity.this.getString(R.string.auth_delete_house_successed));
                            mLvHouses.autoRefreshData();
                        } else {
                            AuthHousesActivity.this.showToast(AuthHousesActivity.this.getString(R.string.auth_delete_house_failed));
                        }
                    }
                }, new ThrowableAction(this), new Action0() {
                    @Override
                    public void call() {
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    /**
     * An added house triggers a refresh only when the picker returned RESULT_OK. Returning from
     * the accounts screen always resets paging and reloads, whatever the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == addHouseRequestCode) {
            if (resultCode == RESULT_OK) {
                mLvHouses.autoRefreshData();
            }
        } else if (requestCode == accountsRequestCode) {
            mLvHouses.resetPageConfig();
            refreshHouses();
        }
    }

    /**
     * Turns row-action messages posted to this handler into dialogs, toasts or screen starts on
     * the activity returned by getObj().
     */
    private static class HouseMessageHandler extends WeakHandler<AuthHousesActivity> {

        public HouseMessageHandler(AuthHousesActivity authHousesActivity) {
            super(authHousesActivity);
        }

        @Override
        public void handlerMessageAction(Message msg) {
            // Each handled code reads the House carried in obj.
            House house = (House) msg.obj;
            switch (msg.what) {
                case 11:
                    {
                        int ownerType = house.getType();
                        // Types below 11 pass only when equal to 2, types above 11 pass only when
                        // equal to 12, and 11 itself always passes. For example, type 3 gets the
                        // owner-only toast, type 13 gets the admin-only toast, and types 2, 11 and
                        // 12 open the accounts screen.
                        if (ownerType < 11 && 2 != ownerType) {
                            CommonUtil.showToastResId(getObj(), R.string.auth_msg_only_owner);
                        }else if (ownerType > 11 && 12 != ownerType) {
                            CommonUtil.showToastResId(getObj(), R.string.auth_msg_only_admin);
                        }else {
                            Intent i = new Intent(getObj(), AuthAccountsActivity.class);
                            Bundle bundle = new Bundle();
                            // The accounts screen receives the house, its owner type and the
                            // current user's id in the extras.
                            bundle.putSerializable("house", house);
                            bundle.putInt("ownerType", ownerType);
                            bundle.putString("userid", User.getIns(getObj()).getUserId());
                            i.putExtras(bundle);
                            // Request code 102 makes onActivityResult reset paging and refresh the
                            // list when this screen returns.
                            getObj().startActivityForResult(i, 102);
                        }
                    }
                    break;
                case 10:
                    // Deletion is offered only when the house status is 5. Any other status shows
                    // the forbid-delete toast instead.
                    if (house.getStatus().intValue() == 5) {
                        getObj().confirmDeleteHouse(house);
                    } else {
                        getObj().showToast(getObj().getString(R.string.auth_msg_forbid_delete));
                    }
                    break;
                case 12:
                    // Cancelling goes straight to its confirmation dialog without a status or type
                    // check.
                    getObj().confirmCancelCard(house);
                    Log.e("数据", "在这路弹出 需要传递一个什么数据过来吧 调用接口刷新UI");
                    break;
            }

        }
    }
}
