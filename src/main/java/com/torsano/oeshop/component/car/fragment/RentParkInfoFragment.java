/*
 * Collects a house, a car plate and a rate type in a header above a list, then submits them as a
 * parking application. onCreateView injects services, builds that header and starts loadHouses,
 * which reads the local database, and loadPlates, which calls the network. Plates from the server
 * are split into selectable ones, which feed the plate picker, and pending ones, which fill the
 * list. Rates are fetched each time the type row is tapped. The apply button validates the three
 * header texts, builds an OpenCard from them and session data, and on success caches the form,
 * resets plate and type and reloads plates.
 */
package com.torsano.oeshop.component.car.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.cbase.ui.BaseFragment;
import com.torsano.greendao.House;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CarService;
import com.torsano.oeshop.base.ApiResponse;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.Const;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.wheelview.WheelPicker;
import com.torsano.oeshop.component.car.adapter.PlateAdapter;
import com.torsano.oeshop.component.car.adapter.WheelAdapter;
import com.torsano.oeshop.component.car.activity.AddPlatesActivity;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.GetPark;
import com.torsano.oeshop.models.MyCarPlateInfo;
import com.torsano.oeshop.models.MyCarPlateInfoList;
import com.torsano.oeshop.models.OCard;
import com.torsano.oeshop.models.ParkInfo;
import com.torsano.oeshop.models.Parks;
import com.torsano.oeshop.models.RateInfo;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.OpenCard;
import com.torsano.oeshop.session.DaoHelper;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.DataCache;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 租用车位申请界面
 */
public class RentParkInfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Header views live in view_header_rent_park, which initViews inflates by hand, so they are
     * found there with findViewById rather than bound by annotation.
     */
    RelativeLayout houseLayout;
    RelativeLayout plateLayout;
    RelativeLayout typeLayout;
    TextView plateText;
    TextView houseText;
    Button applyButton;
    LinearLayout plateTopLayout;
    TextView categoryText;

    /**
     * applySuccess caches the submitted form under the user id followed by this suffix, with the
     * fields joined by separator.
     */
    public static String cacheKeySuffix = "opencard";
    public static String separator = ":";

    /**
     * This is the only field bound by RentParkInfoFragment_ViewBinding. initViews adds the header
     * to it and shows pendingPlates in it.
     */
    @BindView(R.id.lv_auditing_rentpark)
    ListView mLv_auditing_rentpark;

    /**
     * parkService and sessionStore are filled by the injection at the start of onCreateView and
     * are used by the loads and the apply request.
     */
    CarService parkService;

    AppPreferences sessionStore;

    /**
     * Holds the rates of the first park from the last successful loadParkRates. The type picker
     * shows their toString texts, and the apply step maps the chosen text back to a rate index. It
     * stays null until a response carries parks.
     */
    private List<RateInfo> rates;
    /**
     * Built over pendingPlates, which loadPlates and applySuccess change in place before calling
     * notifyDataSetChanged.
     */
    private PlateAdapter plateAdapter;
    private String placeholder = null;
    /**
     * Name sent with the last application and written first in the cached form: the user's name,
     * or a default text when that name is empty.
     */
    private String userName;
    private View headerView;//添加一个头部


    /**
     * House used for the application. loadHouses sets it to the first house; after that the house
     * picker or a request-code-1 result replaces it.
     */
    private House selectedHouse = null;

    /**
     * Plate texts in the same order as availablePlates. It is null until the first successful
     * plate load. While it is null or empty, tapping the plate row opens AddPlatesActivity instead
     * of the picker.
     */
    List<String> plateNumbers = null;

    /**
     * allPlates keeps the full server list. availablePlates gets status 0 plates whose type is not
     * 4, and pendingPlates gets status 2 plates whose type is not 2. A plate matching neither rule
     * goes to neither list.
     */
    private List<MyCarPlateInfo> allPlates = null;
    private List<MyCarPlateInfo> availablePlates = new ArrayList<>();
    private List<MyCarPlateInfo> pendingPlates = new ArrayList<>();

    /**
     * One label per house: unit, building and room names joined with no separator. Labels are in
     * the same order as houses, so one picker position indexes both lists.
     */
    List<String> houseLabels = null;

    private List<House> houses = null;

    /**
     * Injection comes first because initViews starts loads that use parkService and sessionStore.
     * initViews also needs mLv_auditing_rentpark, so it runs after super.onCreateView has produced
     * the view. Listeners are attached only after initViews, because the header views exist only
     * once it has run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //inject the dependencies to the specified object
        App.getAppComponent().inject(this);
        View v = super.onCreateView(inflater, container, savedInstanceState);

        initViews();
        houseLayout.setOnClickListener(this);
        plateLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        applyButton.setOnClickListener(this);

        return v;
    }

    public void initViews() {
        // Both lists are allocated before loadHouses runs, because it calls houses.clear() before
        // replacing the list.
        this.allPlates = new ArrayList<>();
        this.houses = new ArrayList<>();
        // Inflated without a parent and then added as a list header, so the selectors scroll
        // together with the pending plates.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_rent_park, null);
        houseLayout = (RelativeLayout) headerView.findViewById(R.id.rl_rentpark_house);
        plateLayout = (RelativeLayout) headerView.findViewById(R.id.rl_rentpark_plate);
        typeLayout = (RelativeLayout) headerView.findViewById(R.id.rl_rentpark_type);
        plateText = (TextView) headerView.findViewById(R.id.tv_rentpark_plate);
        houseText = (TextView) headerView.findViewById(R.id.tv_rentpark_house);
        applyButton = (Button) headerView.findViewById(R.id.bt_rentpark_apply);
        categoryText = (TextView) headerView.findViewById(R.id.tv_rentpark_category);
        plateTopLayout = (LinearLayout) headerView.findViewById(R.id.ll_topLayout_rentpark_plate);
        mLv_auditing_rentpark.addHeaderView(headerView);
        plateAdapter = new PlateAdapter(getActivity(), pendingPlates);
        mLv_auditing_rentpark.setAdapter(plateAdapter);

        // Plates arrive asynchronously, while houses are read from the local database on this
        // thread before onCreateView returns.
        loadPlates();
        loadHouses();
    }

    @Override
    public void onClick(View v) {
        Bundle args = new Bundle();
        switch (v.getId()) {
            case R.id.rl_rentpark_house:
                // The house picker opens only when hasAuthHouse reports Const.HouseStatus.OWN; any
                // other result ends the click without a picker.
                if (OEHelper.hasAuthHouse(getActivity(), R.string.family_not_control) == Const.HouseStatus.OWN) {
                    WheelPicker.createDialog(new WheelAdapter(getActivity(), this.houseLabels, getResources().getDimensionPixelOffset(R.dimen.space40)), 0,
                            getString(R.string.family_select_house), 3)
                            .setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
                                @Override
                                public void OnWheelChange(int position) {
                                    // Guards against an empty house list, because loadHouses
                                    // leaves houseLabels empty when its query finds no house.
                                    if (houseLabels == null || houseLabels.size() == 0 || houses == null || houses.size() == 0) {
                                        return;
                                    }
                                    // Label and house share a position: for example, position 1
                                    // shows the second label and selects houses.get(1).
                                    houseText.setText(houseLabels.get(position));
                                    selectedHouse = houses.get(position);
                                }
                            })
                            .show(getFragmentManager(), RentParkInfoFragment.class.getName());
                }
                break;
            case R.id.rl_rentpark_plate:
                // A null list means plates have not loaded yet or the response had none. Request
                // code 330 brings the added plate back through onActivityResult.
                if (plateNumbers == null || plateNumbers.size() == 0) {
                    startActivityForResult(AddPlatesActivity.class, 330);
                } else {
                    WheelPicker.createDialog(new WheelAdapter(getActivity(), plateNumbers, getResources().getDimensionPixelOffset(R.dimen.space40)), 0,
                            getString(R.string.car_title_select_plate), 3)
                            .setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
                                @Override
                                public void OnWheelChange(int position) {
                                    // Only the text changes; the apply step sends plateText, not
                                    // an object from availablePlates.
                                    plateText.setText(plateNumbers.get(position));
                                }
                            })
                            .show(getFragmentManager(), RentParkInfoFragment.class.getName());
                }

                break;
            case R.id.rl_rentpark_type:
                loadParkRates();
                break;
            case R.id.bt_rentpark_apply:
                // validateInputs already shows its own toast, so the click just ends here.
                if (!validateInputs()) {
                    return;
                }
                OpenCard openCard = new OpenCard();
                openCard.setXid(sessionStore.getXid());
                openCard.setPlate(plateText.getText().toString());
                // A stored park of "0" is still sent here, while loadPlates leaves it out.
                String park = sessionStore.getString("pref_park");
                if (!TextUtils.isEmpty(park)) {
                    openCard.setPark(Integer.parseInt(park));
                }
                // userName is kept in a field because applySuccess writes it to the cache after
                // the request returns.
                User user = User.getIns(activity);
                this.userName = user.getName();
                if (TextUtils.isEmpty(this.userName)) {
                    this.userName = getString(R.string.car_default_username);
                }
                openCard.setName(userName);
                // The type defaults to 2 when no rate text starts with the shown category. The
                // loop has no break, so the last match wins. With category "A1" and rates "A1"
                // (index 3) and "A10" (index 5), both match and the type becomes 5.
                int i = 2;
                if (this.rates != null) {
                    for (RateInfo rate : this.rates) {
                        if (rate.toString().startsWith(categoryText.getText().toString())) {
                            i = rate.getIndex();
                        }
                    }
                }
                openCard.setType(i);
                // A selected house adds its room, building and room id. Its name replaces the user
                // name just set on the card, while userName itself stays for the cache.
                if (this.selectedHouse != null) {
                    openCard.setRoom(this.selectedHouse.getRoom_name());
                    openCard.setBuild(this.selectedHouse.getBuilding_name());
                    openCard.setRoom_id(this.selectedHouse.getRid());
                    openCard.setName(this.selectedHouse.getName());
                }
                openCard.setTelephone(user.getTel());
                // The dialog opened here is closed by the completion action passed at the end of
                // the subscription.
                ProgressDlgHelper.openDialog(activity);
                // The request runs on the io scheduler and its callbacks run on the main thread,
                // so the callbacks may touch the views.
                this.parkService.applyCard(openCard)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AuthHttpAction<ApiResponse<OCard>>(getActivity()) {
                            @Override
                            public void onSuccessedCall(ApiResponse<OCard> ret) {
                                applySuccess();
                            }

                            @Override
                            public void onFailedCall(ApiResponse<OCard> ret) {
                                // 24120 is handled the same as a successful application
                                if (ret.getErrcode() == 24120) {
                                    applySuccess();
                                } else {
                                    super.onFailedCall(ret);
                                }
                            }

                            // Caches name, house text, an empty field and category, for example
                            // "N:U1B2R3::T1". It then clears all plate lists and resets plate and
                            // type to the select text. After that, validateInputs blocks a
                            // resubmit until both are picked again. The house stays selected.
                            private void applySuccess() {
                                CommonUtil.showToast(activity, getString(R.string.car_msg_rent_apply));
                                // 缓存用户信息
                                StringBuilder cacheData = new StringBuilder();
                                cacheData.append(userName)
                                        .append(separator)
                                        .append(houseText.getText().toString())
                                        .append(separator)
                                        .append(separator)
                                        .append(categoryText.getText().toString());
                                DataCache.get(activity).put(User.getIns(activity).getUserId() + cacheKeySuffix,
                                        cacheData.toString());
                                allPlates.clear();
                                availablePlates.clear();
                                pendingPlates.clear();
                                plateText.setText(getActivity().getResources().getText(R.string.car_name_select));
                                categoryText.setText(getActivity().getResources().getText(R.string.car_name_select));
                                loadPlates();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                CommonUtil.showToast(activity, throwable.getMessage());
                            }
                        }, new Action0() {
                            @Override
                            public void call() {
                                ProgressDlgHelper.closeDialog();
                            }
                        });
                break;
            default:
                break;
        }
    }


    /**
     * Replaces houses with the rooms stored for the session's unit id and rebuilds houseLabels
     * from them. When no house is found it only shows a toast, leaving houseLabels empty and
     * houseText and selectedHouse unchanged.
     */
    private void loadHouses() {
        houses.clear();
        HouseDao houseDao = DaoHelper.getHouseDao(getActivity());
        String unitId = sessionStore.getUnitId();
        this.houses = houseDao.queryHouses(unitId, false);
        houseLabels = new ArrayList<>();
        if (this.houses == null || this.houses.size() == 0) {
            showToast(R.string.family_tip_no_house);
        } else {
            //默认选择第一个房屋
            selectedHouse = this.houses.get(0);
            House house = this.houses.get(0);
            houseText.setText(house.getUnit_name() + house.getBuilding_name() + house.getRoom_name());

            for (int j = 0; j < this.houses.size(); j++) {
                House temp = this.houses.get(j);
                String label = temp.getUnit_name() + temp.getBuilding_name() + temp.getRoom_name();
                houseLabels.add(label);
            }
        }
    }

    /**
     * Asks the server for the user's plates. The phone and park are added only when set, and a
     * park of "0" is left out. A response with plates rebuilds all three lists and plateNumbers,
     * preselects the first available plate and refreshes the pending list. A response without data
     * leaves every list as it was.
     */
    private void loadPlates() {
        OpenCard v = new OpenCard();
        v.setXid(sessionStore.getXid());
        String park = sessionStore.getString("pref_park");
        String mPhone = User.getIns(getActivity()).getTel();
        if (!TextUtils.isEmpty(mPhone)) {
            v.setTelephone(mPhone);
        }
        if (!TextUtils.isEmpty(park) && !park.equals("0")) {
            v.setPark(Integer.parseInt(park));
        }
        this.parkService.getPlates(v)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<ApiResponse<MyCarPlateInfoList>>(getActivity()) {
                    @Override
                    public void onCompletedCall(ApiResponse<MyCarPlateInfoList> ret) {
                        super.onCompletedCall(ret);
                    }

                    @Override
                    public void onSuccessedCall(ApiResponse<MyCarPlateInfoList> ret) {
                        if (ret.getData() != null && ret.getData().getPlates() != null) {
                            allPlates.clear();
                            allPlates.addAll(ret.getData().getPlates());
                            // plateNumbers gets a new list on each load, while the other lists are
                            // cleared in place because the adapter reads pendingPlates.
                            plateNumbers = new ArrayList<>();
                            availablePlates.clear();
                            pendingPlates.clear();
                            // split plates into selectable ones and ones shown in the list
                            for (int i = 0; i < allPlates.size(); i++) {
                                if (allPlates.get(i).getStatus() == 0 && allPlates.get(i).getType() != 4) {
                                    availablePlates.add(allPlates.get(i));
                                } else if (allPlates.get(i).getStatus() == 2 && allPlates.get(i).getType() != 2) {
                                    pendingPlates.add(allPlates.get(i));
                                }
                            }
                            for (int i = 0; i < availablePlates.size(); i++) {
                                plateNumbers.add(availablePlates.get(i).getPlate().toString());
                            }
                            // With no available plate, plateText keeps its previous text, such as
                            // the select text restored by applySuccess.
                            if (availablePlates.size() != 0) {
                                plateText.setText(availablePlates.get(0).getPlate());
                            }
                            plateAdapter.notifyDataSetChanged();
                        }
                        CommonUtil.showToast(getActivity(), String.valueOf(availablePlates.size()));
                    }

                    @Override
                    public void onFailedCall(ApiResponse<MyCarPlateInfoList> ret) {
                        super.onFailedCall(ret);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        CommonUtil.showToast(activity, throwable.getMessage());
                    }
                });
    }

    /**
     * Fetches the parks of the session's unit and opens a picker over the first park's rates. The
     * progress dialog opened here is closed on every path: missing data, missing rates, after the
     * picker is shown, a failed response and a thrown error.
     */
    public void loadParkRates() {
        GetPark getPark = new GetPark();
        getPark.setXid(sessionStore.getXid());
        getPark.setUnit(Integer.parseInt(sessionStore.getUnitId()));
        ProgressDlgHelper.openDialog(activity);
        this.parkService.getParks(getPark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<ApiResponse<Parks>>(getActivity()) {
                    @Override
                    public void onSuccessedCall(ApiResponse<Parks> ret) {
                        if (ret.getData() != null) {
                            Parks parks = ret.getData();
                            if (parks.getParks() != null && parks.getParks().size() > 0) {
                                ParkInfo parkInfo = parks.getParks().get(0);
                                // When the response has no parks, rates keeps any list from an
                                // earlier load, so the picker can still open with those rates.
                                rates = parkInfo.getRates();
                            }
                            if (rates == null) {
                                ProgressDlgHelper.closeDialog();
                                CommonUtil.showToast(getActivity(), getString(R.string.car_load_park_fail));
                                return;
                            }
                            categoryText.setError(null);
                            List<String> labels = new ArrayList<>();
                            int defaultIdx = -1;
                            for (int i = 0; i < rates.size(); i++) {
                                RateInfo rate = rates.get(i);
                                labels.add(rate.toString());
                                if (!TextUtils.isEmpty(categoryText.getText().toString()) && rate.toString().startsWith(categoryText.getText().toString())) {
                                    defaultIdx = i;
                                }
                            }
                            if (defaultIdx == -1) {
                                rates.size();
                            }
                            // Labels are built in rate order, so a wheel position selects
                            // rates.get(position).
                            WheelPicker.createDialog(new WheelAdapter(getActivity(), labels, getResources().getDimensionPixelOffset(R.dimen.space40)), 0,
                                    getString(R.string.car_title_select_park), 3)
                                    .setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
                                        @Override
                                        public void OnWheelChange(int position) {
                                            String name = rates.get(position).toString();
                                            categoryText.setText(name);
                                        }
                                    })
                                    .show(getFragmentManager(), RentParkInfoFragment.class.getName());
                            ProgressDlgHelper.closeDialog();
                        } else {
                            ProgressDlgHelper.closeDialog();
                        }
                    }

                    @Override
                    public void onFailedCall(ApiResponse<Parks> ret) {
                        ProgressDlgHelper.closeDialog();
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ProgressDlgHelper.closeDialog();
                        CommonUtil.showToast(activity, throwable.getMessage());
                    }
                });
    }

    /**
     * Checks house, plate and type, in that order, against the select text. It stops at the first
     * one still showing that text and shows a toast naming that field.
     */
    boolean validateInputs() {
        String defVal = getString(R.string.car_name_select);
        if (defVal.equals(this.houseText.getText())) {
            showToast(getString(R.string.car_msg_select_house));
            return false;
        }
        if (defVal.equals(this.plateText.getText())) {
            showToast(getString(R.string.car_msg_select_plate));
            return false;
        }
        if (defVal.equals(this.categoryText.getText())) {
            showToast(getString(R.string.car_msg_select_park));
            return false;
        }
        return true;
    }

    /**
     * Layout that holds lv_auditing_rentpark; the header with the selectors is inflated separately
     * in initViews.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rent_park_info;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A cancelled or failed result returns before super.onActivityResult is called.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Codes 1 and 2 take a House or a plate string from the "value" extra and clear any error
        // mark on the matching text.
        if (requestCode == 1) {
            selectedHouse = (House) data.getSerializableExtra("value");
            houseText.setText(selectedHouse.getUnit_name() + selectedHouse.getBuilding_name() + selectedHouse.getRoom_name());
            houseText.setError(null);
        } else if (requestCode == 2) {
            String plate = data.getStringExtra("value");
            plateText.setText(plate);
            plateText.setError(null);
        } else if (requestCode == 330) {
            String plate = data.getStringExtra("plate");
            plateText.setText(plate);
            loadPlates();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
