/*
 * Decides which rent screen to show for the current unit and park. It loads the houses, keeps
 * those of the current unit, and reads the park id. Unless authhouse was passed, it fetches the
 * user's plates and then queries each plate's valid date one request at a time. Once every plate
 * has answered, a RentParkFragment is shown if any plate came back with status "1" or "2".
 * Otherwise a RentParkInfoFragment is shown, given the first house and the first plate. The
 * counters, lists and destroyed flag tie the asynchronous callbacks together, and the reload
 * button restarts the chain from the house load.
 */
package com.torsano.oeshop.component.car.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.greendao.House;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.base.ApiResponse;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.tools.AuthRefreshHelper;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.component.car.fragment.RentParkFragment;
import com.torsano.oeshop.component.car.fragment.RentParkInfoFragment;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.MyCarPlate;
import com.torsano.oeshop.models.MyCarPlates;
import com.torsano.oeshop.models.PlateVailiDateP;
import com.torsano.oeshop.models.PlateValidDate;
import com.torsano.oeshop.models.request.OpenCard;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RentParkActivity extends CommunityActivity {

    RentParkInfoFragment parkInfoFragment;
    RentParkFragment parkFragment;
    /**
     * Stays empty until initPage reads pref_park. loadParkPlates parses it as an integer.
     */
    String parkId = "";

    @BindView(R.id.ll_net_error)
    LinearLayout mEmptyll;
    @Inject
    CarService parkApi;
    @Inject
    AppPreferences userSession;
    @BindView(R.id.bt_nonet_reload)
    Button mBtReLoad;
    private String xid;

    //车牌列表
    int responseCount = 0;
    /**
     * plateIndex is the plate being queried, plateCount is the size of the plate list, and
     * responseCount counts finished queries. The page is chosen when responseCount reaches
     * plateCount.
     */
    int plateCount = 0;
    int plateIndex = 0;
    private List<MyCarPlate> plates = new ArrayList<>();

    /**
     * Holds only plates whose status came back "1" or "2".
     */
    private List<PlateVailiDateP> plateValidDates = new ArrayList<>();

    //房子列表
    private ArrayList<House> houses = new ArrayList<>();
    /**
     * Set in onDestroy. loadParkPlates and the plate status callbacks return at once when it is true.
     */
    private boolean destroyed = false;
    /**
     * Read by onBackPressed to pick the back behaviour.
     */
    private BaseFragment currentFragment;
    /**
     * The first house of the current unit, or null when the unit has none.
     */
    private House selectedHouse = null;
    /**
     * When true, initPage shows the info fragment directly and never loads plates.
     */
    private boolean authHouse = false;
    /**
     * Set once the plate check finds at least one valid plate. onBackPressed uses it.
     */
    private boolean hasValidPlates = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitle2("");
        // The error view starts hidden and is shown only by the failure paths below.
        mEmptyll.setVisibility(View.GONE);
        xid = userSession.getXid();
        // Without an xid nothing is loaded, and the page stays blank.
        if (TextUtils.isEmpty(xid)) {
            return;
        }
        authHouse = getIntent().getBooleanExtra("authhouse", false);
        loadHouseInfo2();
    }

    public void loadHouseInfo2() {
        new AuthRefreshHelper().loadHouseInfo(this, new AuthRefreshHelper.RefreshCallback() {
            @Override
            public void onSuccessed(List<House> loadedHouses) {
                houses.clear();
                String unitId = userSession.getUnitId();
                for (House house : loadedHouses) {
                    // unitId must be non-null here. For example, with loaded houses in units A and
                    // B and the current unit A, only A's houses are kept.
                    if (unitId.equals(house.getUid())) {
                        houses.add(house);
                    }
                }
                initPage();
            }

            @Override
            public void onFailed(String err) {
                if (mEmptyll != null) {
                    mEmptyll.setVisibility(View.VISIBLE);
                }
                // After a failed house load, the reload button retries only the house load, which
                // then runs initPage again.
                mBtReLoad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEmptyll.setVisibility(View.GONE);
                        loadHouseInfo2();
                    }
                });
            }
        });
    }

    public void loadParkPlates() {
        if (destroyed) {
            return;
        }
        // Lists and counters are reset so that a reload starts counting from zero.
        plates.clear();
        plateValidDates.clear();
        plateCount = 0;
        responseCount = 0;
        plateIndex = 0;
        OpenCard request = new OpenCard();
        request.setXid(xid);
        // parkId must be a decimal integer string, or parseInt throws NumberFormatException.
        request.setPark(Integer.parseInt(parkId));
        parkApi.queryPlates(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<ApiResponse<MyCarPlates>>(this) {
                    @Override
                    public void onCompletedCall(ApiResponse<MyCarPlates> o) {
                        handleCompleted(o);
                    }

                    @Override
                    public void onFailedCall(ApiResponse<MyCarPlates> o) {
                        handleFailure(o);
                    }

                    @Override
                    public void onSuccessedCall(ApiResponse<MyCarPlates> o) {
                        handleSuccess(o);
                    }

                    protected void handleSuccess(ApiResponse<MyCarPlates> response) {
                        if (mEmptyll != null) {
                            mEmptyll.setVisibility(View.GONE);
                        }
                        MyCarPlates carPlates = response.getData();
                        // The server list replaces plates, the loop leaves plateCount equal to its
                        // size, and only the first plate is queried here. The rest follow through
                        // onPlateStatusDone.
                        if (carPlates.getPlates() != null && carPlates.getPlates().size() > 0) {
                            plates = carPlates.getPlates();
                            for (MyCarPlate plate : plates) {
                                plateCount += 1;
                            }
                            if (plateIndex < plates.size()) {
                                checkPlateStatus(plates.get(plateIndex).getPlate());
                            }
                        } else {
                            // With no plates, the info fragment is shown with an empty plate
                            // string. Both branches end up storing the selectedHouse field, since
                            // showFragment does not read its house argument.
                            if (selectedHouse != null) {
                                showFragment(RentParkInfoFragment.class.toString(), selectedHouse, "");
                            } else {
                                showFragment(RentParkInfoFragment.class.toString(), null, "");
                            }
                        }
                    }

                    /**
                     * 网络请求发生异常(即failure)时主线程回调
                     */
                    protected void handleFailure(ApiResponse<MyCarPlates> response) {
                        if (mEmptyll != null) {
                            mEmptyll.setVisibility(View.VISIBLE);
                        }
                        // The error view is shown first, then the base failure handling runs.
                        super.onFailedCall(response);
                    }

                    /**
                     * 网络请求结束(即success or failure)主线程回调
                     */
                    protected void handleCompleted(ApiResponse<MyCarPlates> response) {
                        super.onCompletedCall(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mEmptyll != null) {
                            mEmptyll.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Queries one plate's valid date. The next plate is queried only after this query completes or
     * fails, so the requests run one after another.
     */
    private void checkPlateStatus(final String plate) {

        OpenCard request = new OpenCard();
        request.setXid(xid);
        request.setPlate(plate);
        request.setPark(Integer.parseInt(parkId));

        parkApi.queryPlateValidDate(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<ApiResponse<PlateValidDate>>(this) {
                    @Override
                    public void onSuccessedCall(ApiResponse<PlateValidDate> o) {
                        handleResponse(o);
                    }

                    private void handleResponse(ApiResponse<PlateValidDate> response) {
                        // Statuses "1" and "2" are recorded as valid. Any other status records
                        // nothing, but it still counts as a response.
                        if (response.getData() != null) {
                            PlateValidDate model = response.getData();
                            if (model != null) {
                                if (model.getStatus().equals("1")) {
                                    plateValidDates.add(new PlateVailiDateP(model, plate));
                                } else if (model.getStatus().equals("2")) {
                                    plateValidDates.add(new PlateVailiDateP(model, plate));
                                } else if (model.getStatus().equals("3")) {

                                } else if (model.getStatus().equals("4")) {

                                }

                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    // Rx ends each request with exactly one of onError or onCompleted, and both
                    // call onPlateStatusDone. So each plate advances the chain once, whether its
                    // query succeeded or failed.
                    @Override
                    public void call(Throwable throwable) {
                        onPlateStatusDone();
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        onPlateStatusDone();
                    }
                });

    }

    private void onPlateStatusDone() {
        if (destroyed) {
            return;
        }
        // Check the plates one after another; decide the page once all have answered
        plateIndex += 1;
        if (plateIndex < plates.size()) {
            checkPlateStatus(plates.get(plateIndex).getPlate());
        }
        responseCount += 1;
        // For example, with three plates answering "1", "3" and "4", responseCount reaches 3 on
        // the last answer. plateValidDates then holds one entry, so RentParkFragment is shown. If
        // all three answered "3", the info fragment would get plates.get(0).
        if (responseCount == plateCount) {
            if (plateValidDates != null && plateValidDates.size() > 0) {
                hasValidPlates = true;
                showFragment(RentParkFragment.class.toString(), null, "");
            } else {
                if (selectedHouse != null) {
                    showFragment(RentParkInfoFragment.class.toString(), selectedHouse, plates.get(0).getPlate());
                } else {
                    showFragment(RentParkInfoFragment.class.toString(), null, plates.get(0).getPlate());
                }
            }
        }
    }

    /**
     * The tag is compared with Class.toString() output, so callers must pass
     * RentParkFragment.class.toString(). Any other string selects the info branch.
     */
    public void showFragment(String tag, House house, String plate) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        // Every call creates a new RentParkFragment. replace removes every fragment currently in
        // ll_rent_park before adding it.
        if (tag.equals(RentParkFragment.class.toString())) {
            if (parkFragment == null) {
                parkFragment = new RentParkFragment();
            } else {
                parkFragment = null;
                parkFragment = new RentParkFragment();
            }
            transaction.replace(R.id.ll_rent_park, parkFragment);
            currentFragment = parkFragment;
        } else {
            // The info fragment is built once, with the selectedHouse field and the given plate as
            // arguments. Later calls only show it again, so a different plate passed later is not
            // applied.
            if (parkInfoFragment == null) {
                parkInfoFragment = new RentParkInfoFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("houseinfo", selectedHouse);
                bundle.putString("plateinfo", plate);
                parkInfoFragment.setArguments(bundle);
                transaction.add(R.id.ll_rent_park, parkInfoFragment);
            } else {
                transaction.show(parkInfoFragment);
            }
            currentFragment = parkInfoFragment;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides whichever fragments exist, so only the one shown next in the same transaction stays
     * visible.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (parkInfoFragment != null) {
            transaction.hide(parkInfoFragment);
        }
        if (parkFragment != null) {
            transaction.hide(parkFragment);
        }
    }

    /**
     * Returns the field itself, so callers see later additions and the clear done by
     * loadParkPlates.
     */
    public List<PlateVailiDateP> getPlateValidDates() {
        return plateValidDates;
    }

    /**
     * Needs at least one plate in the list; with an empty list, plates.get(0) throws
     * IndexOutOfBoundsException.
     */
    public void showParkInfo() {
        showFragment(RentParkInfoFragment.class.toString(), selectedHouse, plates.get(0).getPlate());

    }

    public void initPage() {
        if (houses != null && houses.size() > 0) {
            selectedHouse = houses.get(0);
        }
        parkId = userSession
                .getStringPref("pref_park");
        // Without a park id the user gets a toast and the activity closes before any plate request
        // is made.
        if (TextUtils.isEmpty(parkId)) {
            showToastRes(R.string.car_msg_no_park);
            finish();
            return;
        }
        //shortcut
        if (userSession.isUploadPlateShortcutAdded()) {
            OEHelper.createUploadPlateShortCut(this, false);
            userSession.saveUploadPlateShortcutVersion();
        }
        //加载数据
        if (authHouse) {
            showFragment(RentParkInfoFragment.class.toString(), selectedHouse, "");
        } else {
            loadParkPlates();
            // The reload button is wired here and on a failed house load. It reruns the whole
            // chain, starting from the house list.
            mBtReLoad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadHouseInfo2();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // loadParkPlates and the plate status callbacks read this flag.
        destroyed = true;
    }


    /**
     * The right layout is cleared first, so only the new image is left there.
     */
    public void setRightImage(int resId, View.OnClickListener onClickListener) {
        clearRightLayout();
        addRightImage(resId, onClickListener);
    }

    public void setTitleRes2(int resId) {
        setTitleRes(resId);
    }

    public void clearRightLayout() {
        if (actionBar != null) {
            actionBar.getRightLayout().removeAllViews();
        }
        actionBar.getRightLayout().removeAllViews();
    }

    @Override
    public void onBackPressed() {
        // From the info fragment, back finishes the activity. If valid plates were found, a new
        // RentParkActivity is started first, and it runs its own load chain again. From any other
        // state the default back handling applies.
        if (currentFragment instanceof RentParkInfoFragment) {
            if(hasValidPlates){
                currentFragment = null;
                startActivity(RentParkActivity.class);
            }
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_rent_park;
    }
}
