/*
 * Screen for creating or editing a rental-house listing: text fields, selection dialogs, wheel
 * pickers and two picture grids all write into one shared HouseAddOrUpdateRequest, and
 * updateSubmitButton re-checks that request and the required pictures after edits. onCreate wires
 * the views and input watchers, seeds the request from the session and intent, then fills the form
 * from an existing listing (passed in or fetched by id) while the unit's room list loads
 * alongside. Pressing next step, or choosing to save on back, runs uploadPictures, which handles
 * house and fire pictures as two halves; whichever half finishes second calls submitHouse to send
 * the request. originalRequest and originalPicSignature snapshot the loaded state and are compared
 * on back press to decide whether to offer saving a draft.
 */
package com.torsano.oeshop.component.renthuose;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.RentHouseApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.ToastUtil;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.UploadImageToQnUtils;
import com.torsano.oeshop.common.widgets.ClearEditText;
import com.torsano.oeshop.common.widgets.MultiSelectDialog;
import com.torsano.oeshop.common.widgets.SelectionDialog;
import com.torsano.oeshop.common.widgets.wheelview.WheelPickerFloor;
import com.torsano.oeshop.component.me.adapter.ReleaseHouseConfigAdapter;
import com.torsano.oeshop.component.me.adapter.ReleaseHouseUploadPicAdapter;
import com.torsano.oeshop.component.me.item.UserMsgItem;
import com.torsano.oeshop.component.renthuose.util.PicturePicker;
import com.torsano.oeshop.component.renthuose.activity.MyRentHuoseActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.ImageUploadStatus;
import com.torsano.oeshop.models.PicStatus;
import com.torsano.oeshop.models.ReleaseHouseRoomList;
import com.torsano.oeshop.models.RentHuoseInfoBean;
import com.torsano.oeshop.models.UploadPicEntry;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.HouseAddOrUpdateRequest;
import com.torsano.oeshop.models.request.RentHuoseInfoRequest;
import com.torsano.oeshop.models.request.RoomListRequest;
import com.torsano.oeshop.session.UserSession;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the config adapter's selection listener so deploy selections made in the
 * configuration grid are pushed straight into currentRequest through onSelectionChanged.
 */
public class ReleaseHouseActivity extends CommunityActivity implements ReleaseHouseConfigAdapter.OnSelectionChangeListener {
    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while a live instance of
     * this screen exists.
     */
    public static ReleaseHouseActivity instance;

    /**
     * Filled by the app component injection in onCreate; every network call on this screen (detail
     * fetch, room list, add or update) goes through it.
     */
    @Inject RentHouseApi apiService;
    /**
     * Supplies the unit id, unit name and xid token used to seed both requests and to sign the
     * room-list and detail calls.
     */
    @Inject AppPreferences userSession;

    // ========================================================================
    // View Bindings
    // ========================================================================
    @BindView(R.id.et_title) ClearEditText etTitle;
    @BindView(R.id.et_description_content) ClearEditText etDescriptionContent;
    @BindView(R.id.tv_description_length) TextView tvDescriptionLength;

    /**
     * Shows the chosen room as unit name + building name + room name; picking a room is the
     * prerequisite for every other click on the screen.
     */
    @BindView(R.id.umi_house) UserMsgItem umiHouse;
    @BindView(R.id.umi_rent_way) UserMsgItem umiRentWay;
    @BindView(R.id.umi_fitment) UserMsgItem umiFitment;
    @BindView(R.id.umi_tenancy_term) UserMsgItem umiTenancyTerm;
    @BindView(R.id.umi_orientation) UserMsgItem umiOrientation;
    @BindView(R.id.umi_house_type) UserMsgItem umiHouseType;
    @BindView(R.id.umi_and_to_pay_the_way) UserMsgItem umiAndToPayTheWay;
    @BindView(R.id.umi_elevator) UserMsgItem umiElevator;
    @BindView(R.id.umi_floor) UserMsgItem umiFloor;
    @BindView(R.id.umi_other_restrictions) UserMsgItem umiOtherRestrictions;

    @BindView(R.id.et_acreage) ClearEditText etAcreage;
    @BindView(R.id.et_monthly_rent) ClearEditText etMonthlyRent;
    @BindView(R.id.et_contacts_name) ClearEditText etContactsName;
    @BindView(R.id.et_phone_number) ClearEditText etPhoneNumber;

    /**
     * House picture grid backed by housePics; fire picture grid below is backed by firePics; both
     * are three-column grids built in setupViews.
     */
    @BindView(R.id.rv_upload_house_source_pictures) RecyclerView rvUploadHouseSourcePictures;
    @BindView(R.id.rv_upload_fire_pictures) RecyclerView rvUploadFirePictures;
    @BindView(R.id.rv_configuration) RecyclerView rvConfiguration;

    @BindView(R.id.btn_next_step) Button btnNextStep;
    @BindView(R.id.scrollView) ScrollView scrollView;

    // ========================================================================
    // State
    // ========================================================================
    private HouseAddOrUpdateRequest originalRequest;
    /**
     * The working request: every watcher, dialog and picker writes into it, and submitHouse sends
     * this same object.
     */
    private HouseAddOrUpdateRequest currentRequest = new HouseAddOrUpdateRequest();

    /**
     * Backing list of configAdapter; starts with local defaults and is replaced by the listing's
     * deploys or the server's deploy list.
     */
    private List<ReleaseHouseRoomList.DeployItemModel> deployItems = new ArrayList<>();
    /**
     * Limit options with their codes; showSelectionDialog looks up a dic code by position here.
     */
    private List<ReleaseHouseRoomList.LimitItemModel> limitItems = new ArrayList<>();
    private List<Integer> deployPositions = new ArrayList<>();
    /**
     * Rooms from the room-list response; applyRoom indexes into it by the position picked in the
     * room dialog, which lines up with roomNames.
     */
    private List<ReleaseHouseRoomList.RoomItemModel> roomItems = new ArrayList<>();

    private ReleaseHouseConfigAdapter configAdapter;
    private ReleaseHouseUploadPicAdapter houseAdapter;
    private ReleaseHouseUploadPicAdapter fireAdapter;

    /**
     * New house pictures are inserted before the last entry, which serves as the trailing add
     * slot; once the list grows past 9 entries the last one is dropped.
     */
    private List<UploadPicEntry> housePics = new ArrayList<>();
    /**
     * The first three fire entries are fixed slots whose uri is "blank" while empty; extra fire
     * pictures carry the miscellaneous description and are inserted before the trailing entry.
     */
    private List<UploadPicEntry> firePics = new ArrayList<>();

    /**
     * Shared with both picture adapters; the result handlers read selectHouse (which grid), isAdd
     * (append or replace) and selectIndex (target fire slot, -1 meaning append).
     */
    private PicStatus picStatus = new PicStatus();
    /**
     * Two completion flags, one per picture half of uploadPictures; submitHouse runs when the half
     * that finishes second sees the other flag already true.
     */
    private ImageUploadStatus uploadStatus = new ImageUploadStatus();

    /**
     * True on the save-on-exit path and false on the next-step path; submitHouse turns it into
     * currentStatus 0 (draft) or 1 (published).
     */
    private boolean isDraft;
    private boolean flagS = false;
    private boolean flagT = false;
    /**
     * Listing id from the intent extra "id"; 0 means a new listing, so no detail is loaded and the
     * first room is auto-applied.
     */
    private int houseId;
    /**
     * Intent extra "from"; the value "rentlist" makes a successful submit open MyRentHuoseActivity
     * instead of returning a result.
     */
    private String fromSource;
    /**
     * Listing passed in the intent; when present, fillForm uses it and the detail request is
     * skipped.
     */
    private RentHuoseInfoBean rentHouseInfo;

    /**
     * Initial request type written into both requests; submitHouse later overrides it with 2 when
     * the request has an id above 0, else 1.
     */
    private int requestType = 1;
    private boolean saveOnExit;
    /**
     * Display names for the room dialog, built as building name + room for each room in roomItems,
     * in the same order.
     */
    private ArrayList<String> roomNames = new ArrayList<>();

    /**
     * Concatenated picture uris at load time; any later difference from picSignature counts as an
     * unsaved change.
     */
    private String originalPicSignature = "";
    /**
     * Indexes of house entries that keep an already hosted URL; collectImageUris reinserts those
     * URLs at the same positions.
     */
    private List<Integer> changedHousePicIndexes = new ArrayList<>();
    /**
     * Indexes of fire entries that keep a hosted URL, plus any of the first three fixed slots that
     * are still "blank", so their positions survive in the joined fire list.
     */
    private List<Integer> changedFirePicIndexes = new ArrayList<>();
    /**
     * Host prefix returned by the uploader; collectImageUris strips it from hosted uris to leave
     * relative keys.
     */
    private String uploadPrefix = "";
    /**
     * Names shown in the multi-select limit dialog; starts with the local other_claim_arr2 array
     * and is replaced by the server's limit list names.
     */
    private List<String> limitNames = new ArrayList<>();
    private List<Integer> selectedLimitIds = new ArrayList<>();
    /**
     * Time of the last accepted next-step press; validateAndSubmit ignores presses less than 1000
     * ms after it.
     */
    private long lastSubmitTime;
    private boolean picturesChanged;

    private PickerDialogs pickerDialogs = new PickerDialogs();
    private HouseSubmitter houseSubmitter = new HouseSubmitter();

    // ========================================================================
    // Lifecycle
    // ========================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps below run in a fixed order: injection must precede any use of apiService or
        // userSession; setupViews fills the default picture lists that updateSubmitButton reads by
        // index from the text watchers; readIntentExtras creates originalRequest, which fillForm
        // later copies into.
        super.onCreate(savedInstanceState);
        instance = this;
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // Hides the action bar's divider line for this screen.
        setActionBarLineVisible(0);

        setupViews();
        setupEditTexts();
        readIntentExtras();
        loadHouseInfo();
    }

    /**
     * Returns the layout resource this screen is built from.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_release_house;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the static reference so the finished screen is no longer reachable through
        // instance.
        instance = null;
    }

    // ========================================================================
    // Setup
    // ========================================================================

    private void loadHouseInfo() {
        // A new listing (id 0) has nothing to prefill; only the room list is loaded.
        if (houseId != 0) {
            if (rentHouseInfo == null) {
                // Fetches the listing detail on an IO thread and delivers on the main thread so
                // fillForm can touch views directly; this runs concurrently with the room-list
                // load below, so either may finish first.
                apiService.getRentOrderDetail(new RentHuoseInfoRequest(houseId, userSession.getXid()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AuthHttpAction(this) {
                            @Override
                            public void onFailedCall(Object o) {
                                handleFailure((BaseResponse) o);
                            }

                            @Override
                            public void onSuccessedCall(Object o) {
                                handleSuccess((BaseResponse) o);
                            }

                            // The detail bean carried in the response data is copied into the form
                            // exactly as an intent-supplied bean would be.
                            public void handleSuccess(BaseResponse<RentHuoseInfoBean> response) {
                                fillForm(response.getData());
                            }

                            public void handleFailure(BaseResponse<RentHuoseInfoBean> response) {
                                super.onFailedCall(response);
                            }
                        }, new ThrowableAction(this) {
                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                            }
                        });
            } else {
                fillForm(rentHouseInfo);
            }
        }

        // Runs for both new and existing listings; the room list also supplies deploy and limit
        // options.
        houseSubmitter.loadRoomList(this);
    }

    /**
     * Copies an existing listing into the views, currentRequest and both picture lists, then
     * snapshots the request and picture signature so the loaded values do not count as user
     * changes.
     */
    private void fillForm(RentHuoseInfoBean info) {
        RentHuoseInfoBean.RentOrder order = info.getRentOrder();

        // Zero and empty values are treated as unset, leaving the field showing its hint.
        if (order.getArea() != 0) {
            etAcreage.setText(order.getArea() + "");
        }
        if (!TextUtils.isEmpty(order.getContactName())) {
            etContactsName.setText(PicturePicker.safeText(order.getContactName()));
        }
        if (!TextUtils.isEmpty(order.getContactPhone())) {
            etPhoneNumber.setText(PicturePicker.safeText(order.getContactPhone()));
        }
        if (!TextUtils.isEmpty(order.getDescription())) {
            etDescriptionContent.setText(PicturePicker.safeText(order.getDescription()));
        }
        if (order.getRent() != 0) {
            etMonthlyRent.setText(order.getRent() + "");
        }
        if (!TextUtils.isEmpty(order.getTitle())) {
            etTitle.setText(PicturePicker.safeText(order.getTitle()));
        }
        if (!TextUtils.isEmpty(order.getRoomName())) {
            // Display text is unit name + building name + room name, the same layout applyRoom
            // produces.
            umiHouse.setRightText(PicturePicker.safeText(order.getUnitName()) + PicturePicker.safeText(order.getBuildingName()) + PicturePicker.safeText(order.getRoomName()));
        }
        if (order.getPayType() != 0) {
            // Pay type is a 1-based code and the array is 0-based, so code 2 shows array entry 1;
            // safeIndex wraps the computed index before lookup.
            umiAndToPayTheWay.setRightText(getResources().getStringArray(R.array.rent_pay_way_arr2)[PicturePicker.safeIndex(order.getPayType() - 1)]);
            umiAndToPayTheWay.setRightTextColor(getResources().getColor(R.color.black));
        }
        if (order.getElevator() != 0) {
            // Elevator code 1 shows array entry 1 and any other nonzero code shows entry 0; this
            // mirrors showSelectionDialog, which stores 2 for position 0 and 1 for position 1.
            umiElevator.setRightText(getResources().getStringArray(R.array.has_elevator2)[PicturePicker.safeIndex(order.getElevator() == 1 ? 1 : 0)]);
            umiElevator.setRightTextColor(getResources().getColor(R.color.black));
        }
        if (order.getDecorGrade() != 0) {
            umiFitment.setRightText(getResources().getStringArray(R.array.rent_decoration_arr2)[PicturePicker.safeIndex(order.getDecorGrade() - 1)]);
            umiFitment.setRightTextColor(getResources().getColor(R.color.black));
        }
        if (order.getTotalFloor() != 0) {
            // Floor text is the current-floor string built from roomFloor followed by the
            // total-floor string built from totalFloor.
            umiFloor.setRightText(getResources().getString(R.string.current_floors, order.getRoomFloor())
                    + getResources().getString(R.string.total_floors, order.getTotalFloor()));
            umiFloor.setRightTextColor(getResources().getColor(R.color.black));
        }
        if (order.getHouseType1() != 0) {
            // House type text formats the three counts (bedrooms, halls, kitchens) into one
            // string.
            umiHouseType.setRightText(getResources().getString(R.string.house_type_,
                    order.getHouseType1(), order.getHouseType2(), order.getHouseType3()));
            umiHouseType.setRightTextColor(getResources().getColor(R.color.black));
        }
        if (order.getOrientation() != 0) {
            umiOrientation.setRightText(getResources().getStringArray(R.array.huose_towards_arr2)[PicturePicker.safeIndex(order.getOrientation() - 1)]);
            umiOrientation.setRightTextColor(getResources().getColor(R.color.black));
        }
        if (order.getRentalType() != 0) {
            umiRentWay.setRightText(getResources().getStringArray(R.array.rent_way2)[PicturePicker.safeIndex(order.getRentalType() - 1)]);
            umiRentWay.setRightTextColor(getResources().getColor(R.color.black));
        }
        if (order.getRentTermType() != 0) {
            umiTenancyTerm.setRightText(getResources().getStringArray(R.array.rent_tenancy_term2)[PicturePicker.safeIndex(order.getRentTermType() - 1)]);
            umiTenancyTerm.setRightTextColor(getResources().getColor(R.color.black));
        }

        // The listing's values are converted into currentRequest, its status is reset to 0, and
        // originalRequest copies the result so back press sees no change yet.
        info.convertTo(currentRequest);
        currentRequest.setCurrentStatus(0);
        originalRequest.copy(currentRequest);

        // 限制条件
        if (info.getLimit() != null && info.getLimit().length() > 0) {
            limitItems.clear();
            List<String> localLimits = Arrays.asList(getResources().getStringArray(R.array.other_claim_arr2));
            List<String> apiLimits = info.getHasLimitNames();
            List<Integer> selectedIds = new ArrayList<>();
            for (int i = 0; i < localLimits.size(); i++) {
                for (int j = 0; j < apiLimits.size(); j++) {
                    if (localLimits.get(i).equals(apiLimits.get(j))) {
                        limitItems.add(new ReleaseHouseRoomList.LimitItemModel(i + 1, apiLimits.get(j)));
                        selectedIds.add(i + 1);
                    }
                }
            }
            currentRequest.setLimitIds(selectedIds);
            umiOtherRestrictions.setRightText(PicturePicker.buildLimitText(this, info).toString());
            umiOtherRestrictions.setRightTextColor(getResources().getColor(R.color.black));
        }

        // 配置设备
        List<RentHuoseInfoBean.Deploy> deploys = info.getAllDepolys();
        if (deploys != null && deploys.size() > 0) {
            deployItems.clear();
            for (int i = 0; i < deploys.size(); i++) {
                deployItems.add(new ReleaseHouseRoomList.DeployItemModel(
                        deploys.get(i).getDicCode(),
                        deploys.get(i).getDicName()));
            }
        }
        // Each selected deploy code n marks adapter position n - 1 as selected, so code 1 selects
        // the first cell.
        List<Integer> hasDepolyCodes = info.getHasDepolyCodes();
        if (hasDepolyCodes != null && hasDepolyCodes.size() > 0) {
            for (int i = 0; i < hasDepolyCodes.size(); i++) {
                configAdapter.getSelectedPositions()
                        .add(PicturePicker.safeIndex(hasDepolyCodes.get(i) - 1));
            }
        }
        configAdapter.notifyDataSetChanged();

        // 房间图片
        if (!TextUtils.isEmpty(order.getRoomImages())) {
            String[] imageUrls = order.getRoomImages().split(",");
            for (int i = 0; i < imageUrls.length; i++) {
                UploadPicEntry entry = new UploadPicEntry("house", imageUrls[i]);
                picturesChanged = true;
                housePics.add(housePics.size() - 1, entry);
            }
            if (housePics.size() > 9) {
                housePics.remove(housePics.size() - 1);
            }
            houseAdapter.notifyDataSetChanged();
        }

        // 消防图片
        if (!TextUtils.isEmpty(order.getFireImages())) {
            // The first three URLs fill the fixed fire slots in order, with an empty URL stored as
            // "blank"; any further URL becomes a miscellaneous entry before the trailing slot.
            String[] fireUrls = order.getFireImages().split(",");
            for (int i = 0; i < fireUrls.length; i++) {
                picturesChanged = true;
                if (i < 3) {
                    firePics.get(i).uri = TextUtils.isEmpty(fireUrls[i]) ? "blank" : fireUrls[i];
                } else {
                    firePics.add(firePics.size() - 1, new UploadPicEntry("fire", fireUrls[i], getString(R.string.miscellaneous)));
                }
            }
            if (firePics.size() > 9) {
                firePics.remove(firePics.size() - 1);
            }
            fireAdapter.notifyDataSetChanged();
        }

        // Taken after the pictures are loaded so the loaded set is the baseline, then the button
        // state is recomputed for the filled form.
        originalPicSignature = picSignature();
        updateSubmitButton();
    }

    private void setupEditTexts() {
        // 描述
        etDescriptionContent.setLengthHintVisible(false);
        // Counter starts at 0 and is updated by the watcher below after each edit.
        tvDescriptionLength.setText(getString(R.string.release_house_description_length, "0"));
        // Filters run SpecialCharInputFilter then cap the description at 200 characters.
        etDescriptionContent.setFilters(new InputFilter[]{
                new SpecialCharInputFilter(),
                new InputFilter.LengthFilter(200)});
        // Each edit updates the visible character count, copies the text into currentRequest and
        // re-checks the button.
        etDescriptionContent.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    tvDescriptionLength.setText(getString(R.string.release_house_description_length, editable.toString().length() + ""));
                    currentRequest.setDescription(editable.toString());
                    updateSubmitButton();
                }
            }
        });
        etDescriptionContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // When the description itself can scroll in either direction, the parent
                // ScrollView is told not to intercept, so dragging inside the field scrolls the
                // text rather than the page.
                if (etDescriptionContent.canScrollVertically(-1) || etDescriptionContent.canScrollVertically(1)) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return etDescriptionContent.onTouchEvent(motionEvent);
            }
        });

        // 标题
        etTitle.setLengthHintVisible(false);
        // Title is capped at 30 characters after the SpecialCharInputFilter.
        etTitle.setFilters(new InputFilter[]{
                new SpecialCharInputFilter(),
                new InputFilter.LengthFilter(30)});
        etTitle.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                currentRequest.setTitle(editable.toString());
                updateSubmitButton();
            }
        });

        // 面积
        etAcreage.setLengthHintVisible(false);
        etAcreage.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // Empty input or a lone "." becomes "0" so parseDouble gets a number; the result
                // is truncated to a whole value, so "12.7" stores area 12.
                if (text.length() <= 0 || ".".equals(text)) text = "0";
                currentRequest.setArea((long) Double.parseDouble(text));
                updateSubmitButton();
            }
        });

        // 租金
        etMonthlyRent.setLengthHintVisible(false);
        etMonthlyRent.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // A lone leading "0" is cleared so the rent cannot start with zero; the stored
                // rent is then 0 while the field is empty.
                if (editable.toString().length() == 1 && "0".equals(editable.toString())) {
                    editable.clear();
                }
                if (editable.toString().length() <= 0) text = "0";
                currentRequest.setRent(Integer.parseInt(text));
                updateSubmitButton();
            }
        });

        // 联系人
        etContactsName.setLengthHintVisible(false);
        // Contact name passes LetterOnlyInputFilter and is capped at 8 characters.
        etContactsName.setFilters(new InputFilter[]{
                new LetterOnlyInputFilter(),
                new InputFilter.LengthFilter(8)});
        etContactsName.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                currentRequest.setContactName(editable.toString());
                updateSubmitButton();
            }
        });

        // 电话
        etPhoneNumber.setLengthHintVisible(false);
        // The phone field has no input filter; its format is checked only in validateAndSubmit (11
        // characters starting with "1").
        etPhoneNumber.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                currentRequest.setContactPhone(editable.toString());
                updateSubmitButton();
            }
        });
    }

    private void readIntentExtras() {
        // Missing "id" extra yields 0, the new-listing case.
        houseId = getIntent().getIntExtra("id", 0);
        fromSource = getIntent().getStringExtra("from");

        Serializable serial = getIntent().getSerializableExtra("RentHuoseInfoBean");
        // The bean is used only if the extra really is a RentHuoseInfoBean; otherwise
        // loadHouseInfo fetches by id.
        if (serial != null && serial instanceof RentHuoseInfoBean) {
            rentHouseInfo = (RentHuoseInfoBean) serial;
        }

        // The unit id is stored in preferences as a string and parsed here; both requests get the
        // same unit, token, type and unit name so they start equal.
        currentRequest.setUnitId(Integer.parseInt(userSession.getUnitId()))
                .setToken(userSession.getXid())
                .setType(requestType)
                .setUnitName(userSession.getUnitName());

        originalRequest = new HouseAddOrUpdateRequest();
        originalRequest.setUnitId(Integer.parseInt(userSession.getUnitId()))
                .setToken(userSession.getXid())
                .setType(requestType)
                .setUnitName(userSession.getUnitName());

        // Baseline signature of the default picture lists built in setupViews.
        originalPicSignature = picSignature();

        // Prefills the contact from the logged-in user; the text watchers copy these values into
        // currentRequest.
        etContactsName.setText(User.getIns(this).getRealName());
        etPhoneNumber.setText(User.getIns(this).getTel());

        // Local limit names serve until the room-list response replaces them.
        limitNames.addAll(Arrays.asList(getResources().getStringArray(R.array.other_claim_arr2)));
    }

    private void setupViews() {
        // These items show hint-coloured text until a value is chosen; selection handlers switch
        // them to black.
        setItemColors(new UserMsgItem[]{
                umiRentWay, umiTenancyTerm, umiAndToPayTheWay,
                umiHouseType, umiFitment, umiOtherRestrictions,
                umiOrientation, umiFloor, umiElevator
        });

        // 房源图片
        houseAdapter = new ReleaseHouseUploadPicAdapter(this, housePics, picStatus);
        housePics.addAll(PicturePicker.defaultHousePics());
        rvUploadHouseSourcePictures.setAdapter(houseAdapter);
        // Item spacing is given in dp and converted to pixels for this device.
        rvUploadHouseSourcePictures.addItemDecoration(new ReleaseHouseUploadPicAdapter.SpacingItemDecoration(
                CommonUtil.dpToPx(this, 6), CommonUtil.dpToPx(this, 4)));
        rvUploadHouseSourcePictures.setLayoutManager(new GridLayoutManager(this, 3));

        // 消防图片
        fireAdapter = new ReleaseHouseUploadPicAdapter(this, firePics, picStatus);
        // Fire defaults come from PicturePicker and are expected to include the three fixed slots
        // that updateSubmitButton reads by index.
        firePics.addAll(PicturePicker.defaultFirePics(this));
        rvUploadFirePictures.setAdapter(fireAdapter);
        rvUploadFirePictures.addItemDecoration(new ReleaseHouseUploadPicAdapter.SpacingItemDecoration(
                CommonUtil.dpToPx(this, 6), CommonUtil.dpToPx(this, 4)));
        rvUploadFirePictures.setLayoutManager(new GridLayoutManager(this, 3));

        // 配置
        configAdapter = new ReleaseHouseConfigAdapter(deployItems);
        configAdapter.setListener(this);
        deployItems.addAll(PicturePicker.defaultDeployItems(this));
        rvConfiguration.setAdapter(configAdapter);
        rvConfiguration.addItemDecoration(new ReleaseHouseConfigAdapter.SpacingItemDecoration(
                CommonUtil.dpToPx(this, 4), CommonUtil.dpToPx(this, 6)));
        rvConfiguration.setLayoutManager(new GridLayoutManager(this, 4));
    }

    /**
     * Resets the right-hand text of each given item to the hint colour.
     */
    private void setItemColors(UserMsgItem[] items) {
        for (int i = 0; i < items.length; i++) {
            items[i].setRightTextColor(getResources().getColor(R.color.hint_text_color));
        }
    }

    // ========================================================================
    // Activity Result Handling
    // ========================================================================

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without data are ignored, leaving both grids untouched.
        if (resultCode != Activity.RESULT_OK || data == null) return;

        switch (requestCode) {
            // Request codes 1001 and 1102 go through handlePickResult, which itself may append or
            // replace; 1101 always appends through handleImagesResult.
            case 1001:
                handlePickResult(data);
                break;
            case 1101:
                handleImagesResult(data);
                break;
            case 1102:
                handlePickResult(data);
                break;
        }

        // Picture changes can satisfy or break the picture checks, so the button is re-evaluated
        // after any handled result.
        updateSubmitButton();
    }

    /**
     * Marks pictures as changed, then either appends (isAdd) or treats the returned paths as the
     * full new contents of the selected grid.
     */
    private void handlePickResult(Intent data) {
        picturesChanged = true;
        if (picStatus.isAdd) {
            handleImagesResult(data);
        } else {
            ArrayList<String> paths = data != null ? data.getStringArrayListExtra("paths") : null;

            // House replacement rebuilds the list from the returned paths and appends a fresh
            // "blank" trailing slot.
            if (picStatus.selectHouse) {
                // 房源图片替换
                housePics.clear();
                for (int i = 0; i < paths.size(); i++) {
                    housePics.add(new UploadPicEntry("house", paths.get(i)));
                }
                housePics.add(new UploadPicEntry("house", "blank"));
                houseAdapter.notifyDataSetChanged();
            } else {
                // 消防图片替换
                if (firePics.size() - 1 == paths.size()) {
                    for (int i = 0; i < paths.size(); i++) {
                        firePics.get(i).uri = paths.get(i);
                    }
                } else {
                    // Otherwise entries beyond the returned paths are trimmed: miscellaneous
                    // entries are removed (i-- revisits the index that shifted down) and fixed
                    // slots are reset to "blank"; a new miscellaneous blank slot is then appended
                    // at the end.
                    for (int i = 0; i < firePics.size(); i++) {
                        if (i < paths.size()) {
                            firePics.get(i).uri = paths.get(i);
                        } else if (getString(R.string.miscellaneous).equals(firePics.get(i).description)) {
                            firePics.remove(i);
                            i--;
                        } else {
                            firePics.get(i).uri = "blank";
                        }
                    }
                    firePics.add(new UploadPicEntry("fire", "blank", getString(R.string.miscellaneous)));
                }
                fireAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Appends picked paths to the selected grid; a result without a "paths" list changes nothing.
     */
    private void handleImagesResult(Intent data) {
        ArrayList<String> paths = data != null ? data.getStringArrayListExtra("paths") : null;
        if (paths == null) return;

        if (picStatus.selectHouse) {
            // 追加房源图片
            for (int i = 0; i < paths.size(); i++) {
                UploadPicEntry entry = new UploadPicEntry("house", paths.get(i));
                picturesChanged = true;
                housePics.add(housePics.size() - 1, entry);
            }
            if (housePics.size() > 9) {
                housePics.remove(housePics.size() - 1);
            }
            houseAdapter.notifyDataSetChanged();
        } else {
            // 追加消防图片
            for (int i = 0; i < paths.size(); i++) {
                picturesChanged = true;
                // With selectIndex -1 each path becomes a new miscellaneous entry; otherwise every
                // path overwrites the same slot, so picking two paths for slot 1 leaves slot 1
                // holding the second.
                if (picStatus.selectIndex == -1) {
                    firePics.add(firePics.size() - 1, new UploadPicEntry("fire", paths.get(i), getString(R.string.miscellaneous)));
                } else {
                    firePics.get(picStatus.selectIndex).uri = paths.get(i);
                }
            }
            if (firePics.size() > 9) {
                firePics.remove(firePics.size() - 1);
            }
            fireAdapter.notifyDataSetChanged();
        }
    }

    // ========================================================================
    // Click Handling
    // ========================================================================

    @OnClick({R.id.btn_next_step, R.id.umi_house, R.id.umi_rent_way, R.id.umi_fitment,
            R.id.umi_tenancy_term, R.id.umi_orientation, R.id.umi_house_type,
            R.id.umi_and_to_pay_the_way, R.id.umi_elevator, R.id.umi_floor,
            R.id.umi_other_restrictions})
    public void onViewClicked(View view) {
        // Every button except the room selector, including next step, is blocked with a toast
        // until a room code has been chosen.
        if (view.getId() != R.id.umi_house && TextUtils.isEmpty(currentRequest.getRoomCode())) {
            ToastUtil.showToast(this, getString(R.string.please_select_the_house_first));
            return;
        }

        switch (view.getId()) {
            case R.id.btn_next_step:
                // Validation, debounce and the upload-then-submit chain all start here.
                pickerDialogs.validateAndSubmit(this);
                break;
            case R.id.umi_house:
                // Room names come from the room-list response, in the same order as roomItems, so
                // the picked position maps straight into applyRoom.
                pickerDialogs.showSelectionDialog(R.id.umi_house,
                        PicturePicker.toArray(roomNames), this);
                break;
            case R.id.umi_rent_way:
                pickerDialogs.showSelectionDialog(R.id.umi_rent_way,
                        getResources().getStringArray(R.array.rent_way2), this);
                break;
            case R.id.umi_fitment:
                pickerDialogs.showSelectionDialog(R.id.umi_fitment,
                        getResources().getStringArray(R.array.rent_decoration_arr2), this);
                break;
            case R.id.umi_tenancy_term:
                pickerDialogs.showSelectionDialog(R.id.umi_tenancy_term,
                        getResources().getStringArray(R.array.rent_tenancy_term2), this);
                break;
            case R.id.umi_orientation:
                pickerDialogs.showSelectionDialog(R.id.umi_orientation,
                        getResources().getStringArray(R.array.huose_towards_arr2), this);
                break;
            case R.id.umi_house_type:
                // House type and floor use wheel pickers instead of a list dialog because each
                // combines several values.
                pickerDialogs.showHouseTypePicker(this);
                break;
            case R.id.umi_and_to_pay_the_way:
                pickerDialogs.showSelectionDialog(R.id.umi_and_to_pay_the_way,
                        getResources().getStringArray(R.array.rent_pay_way_arr2), this);
                break;
            case R.id.umi_elevator:
                pickerDialogs.showSelectionDialog(R.id.umi_elevator,
                        getResources().getStringArray(R.array.has_elevator2), this);
                break;
            case R.id.umi_floor:
                pickerDialogs.showFloorPicker(this);
                break;
            case R.id.umi_other_restrictions:
                // The multi-select dialog opens with the currently selected limit ids preselected
                // and the current limit names as options.
                pickerDialogs.showMultiSelectDialog(currentRequest.getLimitIds(),
                        PicturePicker.toArray(limitNames), this,
                        getString(R.string.select_other_restrictions));
                break;
        }
    }

    // ========================================================================
    // Picture Upload & Submission
    // ========================================================================

    public void uploadPictures() {
        // 房屋图片上传
        uploadStatus.roomPicturesOK = false;
        uploadStatus.firePicturesOK = false;
        List<File> housePicsList = new ArrayList<>();
        changedHousePicIndexes.clear();
        // Entries with an http or https uri are already hosted, so only their index is kept; other
        // non-empty, non-"blank" uris are local files to upload; blank slots are skipped.
        for (int i = 0; i < housePics.size(); i++) {
            UploadPicEntry entry = housePics.get(i);
            if (!TextUtils.isEmpty(entry.uri) &&
                    (entry.uri.startsWith("http://") || entry.uri.startsWith("https://"))) {
                changedHousePicIndexes.add(i);
            } else if (!TextUtils.isEmpty(entry.uri) && !"blank".equals(entry.uri)) {
                housePicsList.add(new File(entry.uri));
            }
        }

        // Uploading is asynchronous; the progress dialog opened here is closed on failure or when
        // submitHouse's request completes.
        if (housePicsList.size() > 0) {
            ProgressDlgHelper.openDialog(this);
            UploadImageToQnUtils uploader = new UploadImageToQnUtils(this);
            Log.i("RESP", "houseFileList:" + housePicsList.toString());
            uploader.uploadImage("common", housePicsList,
                    UserSession.getInstance(this).getToken(), "0", "property");
            uploader.setPicCallback(new UploadImageToQnUtils.QiniuTokenListener() {
                @Override
                public void onSuccessedcallBack(List<String> urlList,
                                                List<String> previewUrls, String prefix) {
                    // A returned prefix replaces the stored one before collectImageUris strips it
                    // from hosted uris.
                    if (!TextUtils.isEmpty(prefix)) uploadPrefix = prefix;
                    // Hosted URLs are inserted into the uploaded URL list at their grid positions,
                    // so for entries [hosted, local, blank] the list becomes [hosted key, new
                    // upload].
                    collectImageUris(changedHousePicIndexes, housePics, urlList);
                    currentRequest.setRoomImages(PicturePicker.joinUrls(urlList, 0).toString());
                    uploadStatus.roomPicturesOK = true;
                    // Submits only if the fire half already finished; otherwise the fire half's
                    // completion will submit.
                    if (uploadStatus.firePicturesOK) {
                        houseSubmitter.submitHouse(ReleaseHouseActivity.this);
                    }
                }

                @Override
                public void onFailedcallBack() {
                    // On failure the flag stays false, so no submission happens; the user sees a
                    // toast and can press again.
                    dismissProgress();
                    showToast(getString(R.string.failed_to_upload_pictures));
                }
            });
        } else {
            // No local house files: the image list is built only from the hosted URLs,
            // synchronously, and this half counts as done at once.
            List<String> existingUrls = new ArrayList<>();
            collectImageUris(changedHousePicIndexes, housePics, existingUrls);
            currentRequest.setRoomImages(PicturePicker.joinUrls(existingUrls, 0).toString());
            uploadStatus.roomPicturesOK = true;
            if (uploadStatus.firePicturesOK) {
                houseSubmitter.submitHouse(this);
            }
        }

        // 消防图片上传
        uploadStatus.firePicturesOK = false;
        List<File> fireFileList = new ArrayList<>();
        changedFirePicIndexes.clear();
        for (int i = 0; i < firePics.size(); i++) {
            UploadPicEntry entry = firePics.get(i);
            if (!TextUtils.isEmpty(entry.uri) &&
                    (entry.uri.startsWith("http://") || entry.uri.startsWith("https://"))) {
                changedFirePicIndexes.add(i);
            } else if (i < 3 && "blank".equals(entry.uri)) {
                changedFirePicIndexes.add(i);
            } else if (!TextUtils.isEmpty(entry.uri) && !"blank".equals(entry.uri)) {
                fireFileList.add(new File(entry.uri));
            }
        }

        if (fireFileList.size() > 0) {
            ProgressDlgHelper.openDialog(this);
            UploadImageToQnUtils uploader = new UploadImageToQnUtils(this);
            Log.i("RESP", "fireFileList:" + fireFileList.toString());
            uploader.uploadImage("common", fireFileList,
                    UserSession.getInstance(this).getToken(), "0", "property");
            uploader.setPicCallback(new UploadImageToQnUtils.QiniuTokenListener() {
                @Override
                public void onSuccessedcallBack(List<String> urlList,
                                                List<String> previewUrls, String prefix) {
                    if (!TextUtils.isEmpty(prefix)) uploadPrefix = prefix;
                    collectImageUris(changedFirePicIndexes, firePics, urlList);
                    // The uploaded fire list is padded with empty strings up to three entries; for
                    // example one URL gains two "" entries.
                    if (urlList.size() < 3) {
                        for (int i = 0; i < 3 - urlList.size(); i++) {
                            urlList.add("");
                        }
                    }
                    currentRequest.setFireImages(PicturePicker.joinUrls(urlList, 3).toString());
                    uploadStatus.firePicturesOK = true;
                    // Submits only if the house half already finished; whichever half completes
                    // second sends the request.
                    if (uploadStatus.roomPicturesOK) {
                        houseSubmitter.submitHouse(ReleaseHouseActivity.this);
                    }
                }

                @Override
                public void onFailedcallBack() {
                    dismissProgress();
                    showToast(getString(R.string.failed_to_upload_pictures));
                }
            });
        } else {
            // No local fire files: the list is built from kept indexes only; a "blank" fixed slot
            // has neither prefix nor ".com/", so the literal uri is kept.
            List<String> existingUrls = new ArrayList<>();
            collectImageUris(changedFirePicIndexes, firePics, existingUrls);
            currentRequest.setFireImages(PicturePicker.joinUrls(existingUrls, 3).toString());
            uploadStatus.firePicturesOK = true;
            if (uploadStatus.roomPicturesOK) {
                houseSubmitter.submitHouse(this);
            }
        }
    }

    /**
     * Turns each kept entry's uri into a relative key and inserts it into outUrls at the same
     * index it has in the grid; inserting at an index requires outUrls to hold at least that many
     * entries at that moment.
     */
    private void collectImageUris(List<Integer> changedIndexes,
                                  List<UploadPicEntry> pics,
                                  List<String> outUrls) {
        for (int i = 0; i < changedIndexes.size(); i++) {
            int idx = changedIndexes.get(i);
            if (!TextUtils.isEmpty(uploadPrefix) && pics.get(idx).uri.contains(uploadPrefix)) {
                outUrls.add(idx, pics.get(idx).uri.replaceFirst(uploadPrefix, ""));
            } else if (pics.get(idx).uri.indexOf(".com/") >= 0) {
                outUrls.add(idx, pics.get(idx).uri.substring(
                        pics.get(idx).uri.indexOf(".com/") + 5));
            } else {
                outUrls.add(idx, pics.get(idx).uri);
            }
        }
    }

    // ========================================================================
    // Back / Exit
    // ========================================================================

    @Override
    public void onBackPressed() {
        // Only asks before leaving when something differs from the loaded state; otherwise back
        // behaves normally.
        if (hasUnsavedChanges()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    private boolean hasUnsavedChanges() {
        // Form edits count only once a building and a room are both set, so an untouched new form
        // with no room does not prompt; picture changes count regardless.
        boolean formChanged = !TextUtils.isEmpty(currentRequest.getBuildingCode())
                && !TextUtils.isEmpty(currentRequest.getRoomCode())
                && !originalRequest.equals(currentRequest);
        return formChanged || pictureSignatureChanged();
    }

    private boolean pictureSignatureChanged() {
        return !originalPicSignature.equals(picSignature());
    }

    /**
     * Concatenates every house uri then every fire uri in list order, so replacing, adding or
     * removing a picture changes the result.
     */
    private String picSignature() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < housePics.size(); i++) {
            sb.append(housePics.get(i).uri);
        }
        for (int i = 0; i < firePics.size(); i++) {
            sb.append(firePics.get(i).uri);
        }
        return sb.toString();
    }

    public void updateSubmitButton() {
        // Enabled only when the request passes isOK, the first house entry is not "blank", and all
        // three fixed fire slots hold pictures; firePics must therefore have at least three
        // entries whenever this runs.
        boolean allValid = currentRequest.isOK()
                && !"blank".equals(housePics.get(0).uri)
                && !"blank".equals(firePics.get(0).uri)
                && !"blank".equals(firePics.get(1).uri)
                && !"blank".equals(firePics.get(2).uri);
        btnNextStep.setEnabled(allValid);
    }

    private void showExitDialog() {
        PicturePicker.showExitConfirmDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Positive saves a draft by running the normal upload chain with isDraft set; the
                // screen closes only after submitHouse succeeds.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        dialog.dismiss();
                        saveOnExit = true;
                        isDraft = true;
                        uploadPictures();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        // Negative leaves without saving, reporting update false to the caller.
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("update", false);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        });
    }

    private void dismissProgress() {
        ProgressDlgHelper.closeDialog();
    }

    // ========================================================================
    // Configuration Callback
    // ========================================================================

    @Override
    public void onSelectionChanged(List<Integer> deployIds, List<Integer> limitIds) {
        // Deploy ids go straight into the request; limit ids from the adapter are stored
        // separately from the request's own limit ids.
        currentRequest.setDeployIds(deployIds);
        selectedLimitIds = limitIds;
    }

    // ========================================================================
    // Inner Classes
    // ========================================================================

    private class HouseSubmitter {

        /**
         * Loads rooms plus deploy and limit options for the user's unit; the progress dialog is
         * closed on success, failure and error alike.
         */
        private void loadRoomList(ReleaseHouseActivity activity) {
            ProgressDlgHelper.openDialog(activity);
            activity.apiService.listRooms(new RoomListRequest()
                            .setUnitId(activity.userSession.getUnitId())
                            .setXid(activity.userSession.getXid()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AuthHttpAction(activity) {
                        @Override
                        public void onFailedCall(Object o) {
                            handleFailure((BaseResponse) o);
                        }

                        @Override
                        public void onSuccessedCall(Object o) {
                            handleSuccess((BaseResponse) o);
                        }

                        public void handleSuccess(BaseResponse<ReleaseHouseRoomList> response) {
                            activity.dismissProgress();
                            if (response != null) {
                                ReleaseHouseRoomList data = response.getData();
                                // A missing room list leaves the previous rooms in place; an empty
                                // list skips auto-apply and the snapshot.
                                if (data.getRoomList() != null) {
                                    activity.roomItems.clear();
                                    activity.roomItems.addAll(data.getRoomList());
                                    if (activity.roomItems.size() > 0) {
                                        // A new listing auto-selects the first room so the form
                                        // has a room code at once; an edited listing keeps its own
                                        // room.
                                        if (houseId == 0) {
                                            applyRoom(0, ReleaseHouseActivity.this);
                                        }
                                        // Snapshot taken after the auto-applied room so that room
                                        // and its prefilled area and contact do not count as user
                                        // changes.
                                        originalRequest.copy(currentRequest);
                                    }
                                }
                                for (ReleaseHouseRoomList.RoomItemModel item : activity.roomItems) {
                                    String roomName = item.getBuildingName() + item.getRoom();
                                    activity.roomNames.add(roomName);
                                }

                                // A non-empty server deploy list replaces the local or listing
                                // deploy options.
                                List<ReleaseHouseRoomList.DeployItemModel> depoyModel = data.getDeployList();
                                if (depoyModel != null && depoyModel.size() > 0) {
                                    activity.deployItems.clear();
                                    activity.deployItems.addAll(depoyModel);
                                    activity.configAdapter.notifyDataSetChanged();
                                }

                                // A non-empty server limit list replaces both the limit models and
                                // the names shown in the multi-select dialog.
                                List<ReleaseHouseRoomList.LimitItemModel> limitModel = data.getLimitList();
                                if (limitModel != null && limitModel.size() > 0) {
                                    activity.limitItems.clear();
                                    activity.limitItems.addAll(limitModel);
                                    activity.limitNames.clear();
                                    for (ReleaseHouseRoomList.LimitItemModel limitItem : activity.limitItems) {
                                        activity.limitNames.add(limitItem.getDicName());
                                    }
                                }
                            }
                        }

                        public void handleFailure(BaseResponse<ReleaseHouseRoomList> response) {
                            activity.dismissProgress();
                            super.onFailedCall(response);
                        }
                    }, new ThrowableAction(activity) {
                        @Override
                        public void onError(Throwable throwable) {
                            activity.dismissProgress();
                            super.onError(throwable);
                        }
                    });
        }

        /**
         * Finalises and sends currentRequest; called only from uploadPictures once both image
         * strings are set.
         */
        private void submitHouse(ReleaseHouseActivity activity) {
            Log.i("RESP", "roomImages:" + currentRequest.getRoomImages()
                    + "|fireImages:" + currentRequest.getFireImages());
            // Status 0 saves a draft, 1 publishes; type 2 updates an existing listing (id above 0)
            // and 1 adds a new one.
            activity.currentRequest.setCurrentStatus(activity.isDraft ? 0 : 1);
            activity.currentRequest.setType(currentRequest.getId() > 0 ? 2 : 1);
            // The id lists are turned into their string fields just before sending.
            activity.currentRequest.setLimitIdsStr().setDeployIdsStr();
            ProgressDlgHelper.openDialog(activity);
            activity.apiService.addOrUpdateOrder(activity.currentRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AuthHttpAction(activity) {
                        @Override
                        public void onFailedCall(Object o) {
                            handleFailure((BaseResponse) o);
                        }

                        @Override
                        public void onSuccessedCall(Object o) {
                            handleSuccess((BaseResponse) o);
                        }

                        public void handleSuccess(BaseResponse<Object> response) {
                            activity.dismissProgress();
                            boolean isPublish;
                            // The toast tells the user whether the listing was published or saved
                            // as a draft.
                            if (!activity.isDraft) {
                                isPublish = true;
                                CommonUtil.showToast(getContext(), getContext().getString(R.string.family_apply_success));
                            } else {
                                isPublish = false;
                                CommonUtil.showToast(getContext(), getContext().getString(R.string.activitydraft_save_successed));
                            }

                            // If another activity sits on top of this one it is finished; that top
                            // activity is also used to start the rent list below.
                            Activity lastActivity = ((App) App.getAppContext()).getTopActivity();
                            if (!(lastActivity instanceof ReleaseHouseActivity)) {
                                lastActivity.finish();
                            }

                            // From the rent list, the list screen is reopened with needUpdate;
                            // otherwise the caller gets RESULT_OK with update true and whether the
                            // listing was published.
                            if (fromSource != null && fromSource.equals("rentlist")) {
                                Intent intent = new Intent(ReleaseHouseActivity.this, MyRentHuoseActivity.class);
                                intent.putExtra("needUpdate", true);
                                lastActivity.startActivity(intent);
                                ReleaseHouseActivity.this.finish();
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("update", true);
                                intent.putExtra("publish", isPublish);
                                ReleaseHouseActivity.this.setResult(Activity.RESULT_OK, intent);
                                ReleaseHouseActivity.this.finish();
                            }
                        }

                        public void handleFailure(BaseResponse<Object> response) {
                            activity.dismissProgress();
                            super.onFailedCall(response);
                        }
                    }, new ThrowableAction(activity) {
                        @Override
                        public void onError(Throwable throwable) {
                            activity.dismissProgress();
                            super.onError(throwable);
                        }
                    });
        }
    }

    /**
     * Groups the next-step validation and all selection dialogs and wheel pickers, each writing
     * its choice into currentRequest and the matching item view.
     */
    public class PickerDialogs {

        /**
         * Checks run in order and the first failure only shows a toast; floors and phone must pass
         * before the debounce and upload.
         */
        private void validateAndSubmit(ReleaseHouseActivity ctx) {
            if (currentRequest.getRoomFloor() > currentRequest.getTotalFloor()) {
                Toast.makeText(ctx, R.string.incorrect_floor_settings, Toast.LENGTH_SHORT).show();
            } else if (currentRequest.getContactPhone() == null
                    || currentRequest.getContactPhone().length() != 11
                    || !currentRequest.getContactPhone().startsWith("1")) {
                Toast.makeText(ctx, R.string.phone_numbers_tips, Toast.LENGTH_SHORT).show();
            } else {
                long now = System.currentTimeMillis();
                // Presses within 1000 ms of the last accepted one are ignored, so taps at 0 ms and
                // 600 ms start only one upload.
                if (now - lastSubmitTime >= 1000) {
                    lastSubmitTime = now;
                    isDraft = false;
                    uploadPictures();
                }
            }
        }

        /**
         * The dialog is created with the item's view id and hands that id back on selection, so
         * one listener serves every single-choice item.
         */
        private void showSelectionDialog(int itemId, String[] options, ReleaseHouseActivity activity) {
            SelectionDialog dialog = SelectionDialog.createDialog(activity, itemId, options);
            dialog.setListener(new SelectionDialog.OnItemSelectListener() {
                @Override
                public void OnItemSelected(int id, int position, String value) {
                    View view = activity.findViewById(id);
                    if (view instanceof UserMsgItem) {
                        UserMsgItem item = (UserMsgItem) view;
                        item.setRightText(value);
                        item.setRightTextColor(getResources().getColor(R.color.black));
                        switch (id) {
                            case R.id.umi_rent_way:
                                // Stored codes are 1-based positions, so the first option
                                // (position 0) stores 1; fillForm maps them back with code - 1.
                                activity.currentRequest.setRentalType(position + 1);
                                break;
                            case R.id.umi_tenancy_term:
                                activity.currentRequest.setRentTermType(position + 1);
                                break;
                            case R.id.umi_fitment:
                                activity.currentRequest.setDecorGrade(position + 1);
                                break;
                            case R.id.umi_orientation:
                                activity.currentRequest.setOrientation(position + 1);
                                break;
                            case R.id.umi_elevator:
                                // Elevator: position 0 stores 2 and position 1 stores 1, the
                                // inverse of fillForm's mapping.
                                activity.currentRequest.setElevator(position == 0 ? position + 2 : position);
                                break;
                            case R.id.umi_and_to_pay_the_way:
                                activity.currentRequest.setPayType(position + 1);
                                break;
                            case R.id.umi_other_restrictions:
                                // The single-choice path stores one limit id, the dic code at the
                                // picked position.
                                activity.currentRequest.setLimitIds(Arrays.asList(
                                        new Integer[]{activity.limitItems.get(position).getDicCode()}));
                                break;
                            case R.id.umi_house:
                                // The position indexes roomItems, which lines up with roomNames
                                // used to build the dialog.
                                applyRoom(position, activity);
                                break;
                        }
                        activity.updateSubmitButton();
                    }
                    // The dialog closes after any selection, even if the view id did not resolve
                    // to an item.
                    dialog.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }

        private void showMultiSelectDialog(List<Integer> selectedIds, String[] allOptions,
                                           ReleaseHouseActivity activity, String title) {
            MultiSelectDialog dialog = MultiSelectDialog.createDialog(activity, selectedIds, allOptions, title);
            dialog.setOnConfirmListener(new MultiSelectDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ArrayList<Integer> ids, List<Integer> positions, String displayText) {
                    // Confirmed ids replace the request's limit ids; an empty display text shows
                    // the "please choose" hint in hint colour, anything else in black.
                    activity.currentRequest.setLimitIds(ids);
                    umiOtherRestrictions.setRightText(
                            TextUtils.isEmpty(displayText) ? getString(R.string.please_choose) : displayText);
                    if (!umiOtherRestrictions.getRightText().equals(getString(R.string.please_choose))) {
                        umiOtherRestrictions.setRightTextColor(getResources().getColor(R.color.black));
                    } else {
                        umiOtherRestrictions.setRightTextColor(getResources().getColor(R.color.hint_text_color));
                    }
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }

        /**
         * The name lists start empty and are handed to the picker builder; the change listener
         * reads labels from them by wheel index.
         */
        private void showHouseTypePicker(ReleaseHouseActivity ctx) {
            List<String> bedroomNames = new ArrayList<>();
            List<String> hallNames = new ArrayList<>();
            List<String> kitchenNames = new ArrayList<>();

            // Bedroom count is stored 1-based, so count 2 opens at wheel index 1; halls and
            // kitchens are stored as their wheel indexes.
            WheelPickerFloor picker = PicturePicker.createHouseTypePicker(ctx, bedroomNames, hallNames, kitchenNames,
                    ctx.currentRequest.getHouseType1() - 1,
                    ctx.currentRequest.getHouseType2(),
                    ctx.currentRequest.getHouseType3());

            picker.setOnWheelChangeListener(new WheelPickerFloor.OnWheelChangeListenerAdapter() {
                @Override
                public void OnWheelChange(int index1, int index2, int index3, boolean isScrolling) {
                    // Only settled wheel positions are applied, not intermediate positions during
                    // a scroll.
                    if (isScrolling) return;
                    String display = bedroomNames.get(index1) + hallNames.get(index2) + kitchenNames.get(index3);
                    ctx.umiHouseType.setRightText(display);
                    ctx.umiHouseType.setRightTextColor(getResources().getColor(R.color.black));
                    // Reverses the opening mapping: bedroom index + 1, hall and kitchen indexes as
                    // they are.
                    ctx.currentRequest.setHouseType1(index1 + 1);
                    ctx.currentRequest.setHouseType2(index2);
                    ctx.currentRequest.setHouseType3(index3);
                    ctx.updateSubmitButton();
                }
            });
        }

        private void showFloorPicker(ReleaseHouseActivity ctx) {
            List<String> currentFloors = new ArrayList<>();
            List<String> totalFloors = new ArrayList<>();

            int current = ctx.currentRequest.getRoomFloor();
            int total = ctx.currentRequest.getTotalFloor();
            // Converts the stored floor to a wheel index: negative floors add 3 and others add 2,
            // so floor -1 opens at index 2 and floor 5 at index 7.
            current = current < 0 ? current + 3 : current + 2;

            // Total floors are stored 1-based, so total 6 opens the second wheel at index 5.
            WheelPickerFloor picker = PicturePicker.createFloorPicker(ctx, currentFloors, totalFloors, current, total - 1);
            picker.setOnWheelChangeListener(new WheelPickerFloor.OnWheelChangeListenerAdapter() {
                @Override
                public void OnWheelChange(int index1, int index2, int index3, boolean isScrolling) {
                    if (isScrolling) return;
                    String floorText = currentFloors.get(index1) + totalFloors.get(index2);
                    ctx.umiFloor.setRightText(floorText);
                    ctx.umiFloor.setRightTextColor(getResources().getColor(R.color.black));
                    // Indexes 0 to 2 map to floors -3 to -1 and higher indexes subtract 2, so
                    // index 7 gives floor 5; total floor is index + 1.
                    ctx.currentRequest.setRoomFloor(index1 < 3 ? index1 - 3 : index1 - 2);
                    ctx.currentRequest.setTotalFloor(index2 + 1);
                    ctx.updateSubmitButton();
                }
            });
        }
    }

    /**
     * Copies the chosen room's building and room names and codes into the request and shows unit +
     * building + room, then prefills area and contact from the room when it has them.
     */
    private void applyRoom(int position, ReleaseHouseActivity activity) {
        activity.currentRequest.setBuildingName(activity.roomItems.get(position).getBuildingName());
        activity.currentRequest.setBuildingCode(activity.roomItems.get(position).getBuilding());
        activity.currentRequest.setRoomName(activity.roomItems.get(position).getRoom());
        activity.currentRequest.setRoomCode(activity.roomItems.get(position).getRoomCode());
        activity.umiHouse.setRightText(activity.currentRequest.getUnitName()
                + activity.currentRequest.getBuildingName()
                + activity.currentRequest.getRoomName());

        // Only nonzero areas and non-empty contacts overwrite the form, so missing room data keeps
        // what the user or listing already entered; area is truncated to a whole value.
        if (roomItems.get(position).getArea() != 0) {
            activity.etAcreage.setText(String.valueOf(roomItems.get(position).getArea()));
            activity.currentRequest.setArea((long) roomItems.get(position).getArea());
        }
        if (!TextUtils.isEmpty(roomItems.get(position).getName())) {
            activity.currentRequest.setContactName(roomItems.get(position).getName());
            etContactsName.setText(roomItems.get(position).getName());
        }
        if (!TextUtils.isEmpty(roomItems.get(position).getTelephone())) {
            activity.currentRequest.setContactPhone(roomItems.get(position).getTelephone());
            etPhoneNumber.setText(roomItems.get(position).getTelephone());
        }
    }
}
