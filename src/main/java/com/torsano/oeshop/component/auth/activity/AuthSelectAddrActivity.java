/*
 * Runs the screen where a logged-in user binds themselves to a home. The user picks a community
 * unit, then a building and room, then a role, and the unit's server configuration decides which
 * verification forms are offered. Picker results reach onActivityResult, which calls
 * loadUnitConfig; its response feeds initRoles and applyUnitConfig, which rebuild authTypes and
 * let updateAuthType attach one BaseAuthTypeView into the container. Submitting runs buildRequest,
 * an optional phone-state permission prompt, checkRoomThenApply and dispatchAuthView (which fills
 * the request from the active form, uploading images first for some card forms), then submitCard,
 * which saves a House locally and either finishes or opens the parking rental screen. SMS codes go
 * out through sendSms and are throttled by a 120-second countdown; fields such as roleIndex,
 * authTypeIndex, unitElement, authModeInfo, selectedRoom and currentView are shared by all these
 * steps and reset when the unit or room changes.
 */
package com.torsano.oeshop.component.auth.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.WeakHandler;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.api.RoomApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.PushNotifier;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.Const;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.AuthRefreshHelper;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.UploadImageToQnUtils;
import com.torsano.oeshop.common.widgets.wheelview.WheelPicker;
import com.torsano.oeshop.component.auth.authtype.BaseAuthTypeView;
import com.torsano.oeshop.component.auth.authtype.CardAuthTypeView;
import com.torsano.oeshop.component.auth.authtype.PhoneAuthTypeView;
import com.torsano.oeshop.component.auth.authtype.PoliceAuthTypeView;
import com.torsano.oeshop.component.auth.authtype.SMSAuthTypeView;
import com.torsano.oeshop.component.car.adapter.WheelAdapter;
import com.torsano.oeshop.component.car.activity.RentParkActivity;
import com.torsano.oeshop.component.location.activity.AreaChooseActivity;
import com.torsano.oeshop.models.ApplyCardResponse;
import com.torsano.oeshop.models.BuildingBean;
import com.torsano.oeshop.models.MessageEvent;
import com.torsano.oeshop.models.RoomInfo;
import com.torsano.oeshop.models.UnitElement;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.ApplyCardRequest;
import com.torsano.oeshop.models.request.UnitElementRequest;
import com.torsano.router.model.bean.Unit;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.linphone.mediastream.Log;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * 认证用户信息保存
 */
public class AuthSelectAddrActivity extends CommunityActivity {
    /**
     * Counts down by re-posting what-1 messages to itself once per second, with the remaining
     * seconds in arg1. A message with arg1 = 3 shows 3 on the verify button and posts arg1 = 2
     * after 1000 ms; at 0 the button is re-enabled and no further message is posted.
     */
    private static class CountdownHandler extends WeakHandler<AuthSelectAddrActivity> {
        public CountdownHandler(AuthSelectAddrActivity obj) {
            super(obj);
        }

        @Override
        public void handlerMessageAction(Message msg) {
            // Only what 1 is handled, which matches the activity's messageWhat used to start the
            // chain in sendSms.
            if (msg.what == 1) {
                int seconds = msg.arg1;
                getObj().updateCountdown(seconds);
                if (seconds > 0) {
                    // Message.obtain(this, ...) targets this same handler, so each step schedules
                    // the next one until seconds reaches 0.
                    sendMessageDelayed(Message.obtain(this, 1, seconds - 1, 0), 1000);
                }
            }
        }

        /**
         * Dropping the pending what-1 message breaks the chain; resetAuthTypes and onDestroy call
         * this so no tick reaches a detached or destroyed form.
         */
        public void cancelCountdown() {
            removeMessages(1);
        }
    }


    /**
     * TYPE_KEY names the intent extra that initRoles reads into mode; MODE_PARK locks the unit row
     * in setupViews and, after a successful apply, sends the user to RentParkActivity instead of
     * finishing with a result.
     */
    public static String TYPE_KEY = "type";
    public static int DEFAULT_MODE = 0;
    public static int MODE_PARK = 1; //停车场协议


    @BindView(R.id.tv_auth_unit)
    TextView mTvAuthUnit;
    @BindView(R.id.rl_auth_unit)
    RelativeLayout mRlAuthUnit;
    @BindView(R.id.tv_auth_unit_info)
    TextView mTvAuthUnitInfo;
    @BindView(R.id.tv_auth_room)
    TextView mTvAuthRoom;
    @BindView(R.id.rl_auth_room)
    RelativeLayout mRlAuthRoom;
    @BindView(R.id.tv_auth_room_info)
    TextView mTvAuthRoomInfo;
    @BindView(R.id.tv_auth_role)
    TextView mTvAuthRole;
    @BindView(R.id.rl_auth_role)
    RelativeLayout mRlAuthRole;
    @BindView(R.id.tv_auth_role_info)
    TextView mTvAuthRoleInfo;
    @BindView(R.id.tv_valid)
    TextView mTvValid;
    @BindView(R.id.tvAuthTypeLable)
    TextView mTvAuthTypeLable;
    @BindView(R.id.rl_auth_type)
    RelativeLayout mRlAuthType;
    @BindView(R.id.v_type_divider)
    View mVTypeDivider;
    @BindView(R.id.tv_auth_relation)
    TextView mTvAuthRelation;
    @BindView(R.id.v_relation_divider)
    View mVRelationDivider;
    @BindView(R.id.rl_auth_relation)
    RelativeLayout mRlAuthRelation;
    @BindView(R.id.ll_authtype_container)
    LinearLayout mLlAuthtypeContainer;
    @BindView(R.id.save_confirm)
    Button mSave;
    @BindView(R.id.tv_auth_type)
    TextView mTvAuthType;
    @BindView(R.id.tv_auth_type_info)
    TextView mTvAuthTypeInfo;

    /**
     * Form instances are cached across type switches: smsView and phoneView are reused with their
     * type updated, cardView is rebuilt when its card type differs, and policeView is rebuilt on
     * every switch to the police type.
     */
    private SMSAuthTypeView smsView;
    private CardAuthTypeView cardView;
    private PhoneAuthTypeView phoneView;
    private PoliceAuthTypeView policeView;

    @Inject
    ApprovalApi approvalApi;
    @Inject
    DoorService doorService;
    @Inject
    RoomApi roomApi;
    @Inject
    CommunityApi communityApi;
    @Inject
    AppPreferences prefs;
    @Inject
    HouseDao houseDao;

    @Inject
    PushNotifier pushNotifier;

    /**
     * The form attached to mLlAuthtypeContainer and read on submit; resetAuthTypes detaches it but
     * leaves the field set, so instanceof checks still see the last form until updateAuthType
     * replaces it.
     */
    private BaseAuthTypeView currentView;

    private Unit selectedUnit;
    private BuildingBean selectedBuilding;
    private RoomInfo selectedRoom;
    private UnitElement unitElement;
    private UnitElement.AuthModeInfo authModeInfo;
    /**
     * Request codes for the unit and room pickers; the codes 103 and 104 handled in
     * onActivityResult are written as literals.
     */
    private final int requestUnit = 101;
    private final int requestRoom = 102;
    /**
     * Time of the last accepted save tap, used for the 2-second debounce in setupViews.
     */
    private long lastSubmitTime = 0;
    private int mode = DEFAULT_MODE;
    /**
     * Starting value passed as arg1 to the countdown handler after an SMS is sent.
     */
    private final int smsWaitSeconds = 120;

    /**
     * Set inside the zip function of loadUnitConfig from the room check; while true,
     * applyUnitConfig does not offer the SMS verification type.
     */
    private boolean roomAlreadyAuthed = false;

    /**
     * The list position is the role index, so positions 0, 1 and 2 match roleFamily, roleOwner and
     * roleRenter. When initRoles swaps in the two staff/admin names, positions 0 and 1 still map
     * through these same constants in buildRequest.
     */
    final List<String> roleNames = new ArrayList<String>();
    private final int roleFamily = 0;
    private final int roleOwner = 1;
    private final int roleRenter = 2;
    /**
     * -1 means no role is chosen yet; applyUnitConfig returns at once in that state, so no form is
     * shown until a role is picked.
     */
    private int roleIndex = -1;

    /**
     * Rebuilt by applyUnitConfig on each config or role change; authTypeIndex points into it and
     * is clamped to 0 when the list shrinks.
     */
    private List<AuthType> authTypes = new ArrayList<>();
    private int authTypeIndex = 0;

    /**
     * The SMS form whose button the countdown updates; set in bindSmsView and cleared in
     * resetAuthTypes, so ticks after a reset change nothing.
     */
    private SMSAuthTypeView currentSmsView;
    final int messageWhat = 1;
    /**
     * Nulled in onDestroy, which is why the sendSms success callback checks it before starting the
     * countdown.
     */
    AuthSelectAddrActivity.CountdownHandler countdownHandler = new AuthSelectAddrActivity.CountdownHandler(this);
    /**
     * Blocks a second SMS request while one is in flight; cleared on completion or error.
     */
    private boolean smsSending = false;
    private final String uploadDir = Const.AppUserDir + "upload_pic/";

    @Override
    protected int resetFontScale() {
        return R.layout.activity_auth_select_addr;
    }

    /**
     * Injection must run before prefs is read. A logged-out user is sent to login and this
     * activity finishes; EventBus registration happens in both branches, and onDestroy unregisters
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        if (!prefs.isLogined()) {
            startLogonActivity();
            finish();
        } else {
            initRoles();
            setupViews();
            // setupViews has just copied the saved unit from prefs, so the configuration is
            // fetched at once only when one exists; otherwise it loads after the user picks a
            // unit.
            if (null != selectedUnit) {
                loadUnitConfig();
            }
        }
        // The check avoids registering the same subscriber twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Delivered by EventBus on the main thread; only an event with state "1" refreshes the police
     * form's items.
     */
    public void onEventMainThread(MessageEvent.IdentityEvent event) {
        if (policeView!=null && "1".equals(event.getState())){
            policeView.refreshAuthItems();
        }
    }

    /**
     * Relation choices cached after the first load, whether parsed from the police config or
     * fetched from the server; later taps on the relation row reuse the list.
     */
    List<String> relationNames = null;

    /**
     * Builds the role names and also reads mode from the intent; it runs from onCreate and again
     * after every unit config load, so the list follows the latest config.
     */
    private void initRoles() {
        roleNames.clear();

        mode = getIntent().getIntExtra(TYPE_KEY, DEFAULT_MODE);
        roleNames.add(getString(R.string.auth_name_role_family));
        roleNames.add(getString(R.string.auth_name_role_onwer));
        roleNames.add(getString(R.string.auth_name_role_renter));
        if (unitElement != null) {
            UnitElement.UnitConfig unitConfig = unitElement.getConfig();
            if (unitConfig != null) {
                // Apply mode 3 with nature above 1 (for example nature 2) replaces the three
                // resident roles with staff and admin; nature 1 keeps the default list.
                if (3 == unitConfig.getAppApplyMode() && unitConfig.getNature() > 1) {
                    roleNames.clear();
                    roleNames.add(getString(R.string.auth_name_role_staff));
                    roleNames.add(getString(R.string.auth_name_role_admin));
                }
            }
        }
    }

    /**
     * Copies the saved unit into selectedUnit, then wires the text watchers and the save button.
     */
    void setupViews() {
        Unit savedUnit = prefs.getUnit();
        selectedUnit = savedUnit;

        if (null != selectedUnit) {
            // The unit name is set before the watchers below are added, so this first setText does
            // not trigger the reset in the unit watcher.
            mTvAuthUnitInfo.setText(selectedUnit.getName());
        }

        if (mode == MODE_PARK) {
            mRlAuthUnit.setEnabled(false);
        }

        // Clearing the room text, for example in showUnitLoadError or after a unit change, also
        // clears the offered auth types and detaches the current form.
        mTvAuthRoomInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString()) && null != currentView) {
                    resetAuthTypes();
                }
            }
        });

        // Any change to the unit text, including the one made in onActivityResult, wipes role,
        // type index, config, mode info, building and room, and hides the type row. This happens
        // before loadUnitConfig is called for the new unit.
        mTvAuthUnitInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                roleIndex = -1;
                authTypeIndex = 0;
                unitElement = null;
                authModeInfo = null;
                selectedRoom = null;
                selectedBuilding = null;
                mRlAuthType.setVisibility(View.GONE);
                mVTypeDivider.setVisibility(View.GONE);
                mTvAuthRoomInfo.setText("");
                mTvAuthRoleInfo.setText("");
            }
        });

        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps less than 2000 ms after the last accepted one are ignored: a tap at t=0 is
                // accepted, one at t=1500 is dropped, and one at t=2100 is accepted.
                if (System.currentTimeMillis() - lastSubmitTime > 2000) {
                    lastSubmitTime = System.currentTimeMillis();
                    onSubmit();
                }
            }
        });
    }

    /**
     * Shows the label of authTypes[authTypeIndex], detaches the old form and attaches the matching
     * one; an empty list or a negative index leaves the container as it is.
     */
    private void updateAuthType() {
        if (authTypes.isEmpty() || authTypeIndex < 0)
            return;
        mTvAuthTypeInfo.setText(authTypes.get(authTypeIndex).labelRes);
        detachCurrentView();
        switch (authTypes.get(authTypeIndex)) {
            case MESSAGE:
                if (null == smsView) {
                    // isSmsApplyMode is true only for apply mode 7, which selects the SMS_TYPE
                    // variant of the form; other modes use the default or NO_TYPE variant.
                    if (isSmsApplyMode()) {
                        smsView = new SMSAuthTypeView(this, SMSAuthTypeView.SMS_TYPE);
                    } else {
                        smsView = new SMSAuthTypeView(this);
                    }

                } else {
                    if (isSmsApplyMode()) {
                        smsView.setViewType(SMSAuthTypeView.SMS_TYPE);
                    } else {
                        smsView.setViewType(SMSAuthTypeView.NO_TYPE);
                    }
                }
                currentView = smsView;
                attachAuthView(smsView);
                // Only the SMS form gets the owner phone and the send-code button wiring; this
                // needs selectedRoom to be set.
                bindSmsView(smsView);
                break;
            case PROPERTY_PHONE:
                if (null == phoneView) {
                    if (isSmsApplyMode()) {
                        phoneView = new PhoneAuthTypeView(this, SMSAuthTypeView.SMS_TYPE);
                    } else {
                        phoneView = new PhoneAuthTypeView(this);
                    }

                } else {
                    if (isSmsApplyMode()) {
                        phoneView.setAuthType(SMSAuthTypeView.SMS_TYPE);
                    } else {
                        phoneView.setAuthType(SMSAuthTypeView.NO_TYPE);
                    }
                }
                currentView = phoneView;
                attachAuthView(phoneView);
                break;
            case PROPERTY_CARD:
                // A single cardView serves both the card type (1) and the user-photo type (2), so
                // it is rebuilt whenever the cached one has the other type.
                if (null == cardView || cardView.getAuthType() != 1) {
                    cardView = new CardAuthTypeView(this, 1);
                }
                currentView = cardView;
                attachAuthView(cardView);
                break;
            case PROPERTY_USER_PHOTO:
                if (null == cardView || cardView.getAuthType() != 2) {
                    cardView = new CardAuthTypeView(this, 2);
                }
                currentView = cardView;
                attachAuthView(cardView);
                break;
            case PROPERTY_POLICE:
                // A police form is attached only when authModeInfo asks for ID info or a face
                // image with "1". Otherwise nothing is attached, and currentView still refers to
                // the form just detached.
                if (null != authModeInfo) {
                    String idInfo = authModeInfo.getIdInfo();
                    String idFramInfo = authModeInfo.getFaceImg();
                    if ("1".equals(idInfo) || "1".equals(idFramInfo)) {
                        policeView = new PoliceAuthTypeView(this, authModeInfo);
                        attachAuthView(policeView);
                        currentView = policeView;
                    }
                }
                break;
        }
    }

    @OnClick({R.id.rl_auth_unit, R.id.rl_auth_room, R.id.rl_auth_role, R.id.rl_auth_type, R.id.rl_auth_relation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_auth_unit:
                Intent intent = new Intent(this, AreaChooseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("getLevel", 3);
                intent.putExtras(bundle);
                // The chosen unit comes back in onActivityResult under requestUnit as the
                // "areaData" extra.
                startActivityForResult(intent, requestUnit);
                break;
            case R.id.rl_auth_room:
                // A room can only be picked after a unit; the check uses the displayed unit text,
                // and the building picker is given the unit id from selectedUnit.
                if (TextUtils.isEmpty(mTvAuthUnitInfo.getText())) {
                    CommonUtil.showToastResId(this, R.string.auth_msg_no_unit);
                    return;
                }
                Intent intentBuilding = new Intent(this, SelectBuildingActivity.class);
                intentBuilding.putExtra("unitId", selectedUnit.getUnitId());
                startActivityForResult(intentBuilding, requestRoom);
                break;
            case R.id.rl_auth_role:
                if (TextUtils.isEmpty(mTvAuthRoomInfo.getText().toString())) {
                    showToastRes(R.string.auth_hint_choose_house);
                    break;
                }
                // Shows the current role, or blank when none is chosen, before the wheel opens.
                if (roleIndex >= 0) {
                    mTvAuthRoleInfo.setText(roleNames.get(roleIndex));
                } else {
                    mTvAuthRoleInfo.setText("");
                }
                WheelAdapter adapter = new WheelAdapter(this, roleNames,
                        getResources().getDimensionPixelOffset(R.dimen.space44));
                // The wheel opens at the current role, or 0 when none is chosen. Each wheel change
                // sets roleIndex right away and re-runs applyUnitConfig, so the offered forms
                // follow the role as the user scrolls.
                WheelPicker.createDialog(adapter, roleIndex >= 0 ? roleIndex : 0, getString(R.string.auth_hint_choose_role), 3)
                        .setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
                            @Override
                            public void OnWheelChange(int position) {
                                roleIndex = position;
                                mTvAuthRoleInfo.setText(roleNames.get(roleIndex));
                                applyUnitConfig(unitElement);
                            }
                        }).show(getSupportFragmentManager(), AuthAddAccountActivity.class.getName());
                break;
            case R.id.rl_auth_type:
                // Names are added in authTypes order, so a wheel position equals an index into
                // authTypes; the three property types share one label.
                final List<String> typeNames = new ArrayList<>();
                for (int i = 0; i < authTypes.size(); i++) {
                    typeNames.add(getString(authTypes.get(i).labelRes));
                }
                WheelAdapter typeAdapter = new WheelAdapter(this, typeNames,
                        getResources().getDimensionPixelOffset(R.dimen.space44));
                WheelPicker.createDialog(typeAdapter, authTypeIndex, getString(R.string.auth_hint_choose_auth), 3)
                        .setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
                            @Override
                            public void OnWheelChange(int position) {
                                // Choosing the type already shown skips detaching and reattaching
                                // its form.
                                if (authTypeIndex == position)
                                    return;
                                authTypeIndex = position;
                                updateAuthType();
                            }
                        }).show(getSupportFragmentManager(), AuthAddAccountActivity.class.getName());
                break;
            case R.id.rl_auth_relation:
                // Relation names come from the cache, from the police config's relationTypes
                // string, or from the server, in that order of preference.
                if (null != relationNames && relationNames.size() > 0) {
                    showRelationPicker();
                } else if(currentView instanceof PoliceAuthTypeView) {
                    relationNames = new ArrayList<>();
                    String relationTypes = authModeInfo.getRelationTypes();
                    if (!TextUtils.isEmpty(relationTypes)) {
                        // A comma-separated string such as "father,mother" becomes two entries in
                        // the order given.
                        String[] relationArray = relationTypes.split(",");
                        if (relationArray != null && relationArray.length > 0) {
                            for (String relation : relationArray) {
                                relationNames.add(relation);
                            }
                        }
                    }
                    // With nothing parsed, relationNames stays an empty list, so the next tap
                    // takes this branch again instead of using the cache.
                    if (relationNames.isEmpty()) {
                        CommonUtil.showToastResId(this, R.string.lottery_toast_load_message_failed);
                        return;
                    }
                    showRelationPicker();
                }else {
                    requestRelations();
                }
                break;
        }
    }

    /**
     * Fetches relation names for the user's xid; the progress dialog is closed when the call
     * completes or fails.
     */
    private void requestRelations() {
        ProgressDlgHelper.openDialog(this);
        approvalApi.listRelationships(prefs.getXid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<String>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<String>> baseResponse) {
                        // The server list is cached, so later taps open the picker without another
                        // request.
                        relationNames = baseResponse.getData();
                        if (null != relationNames && !relationNames.isEmpty()) {
                            showRelationPicker();
                        } else {
                            CommonUtil.showToastResId(AuthSelectAddrActivity.this, R.string.lottery_toast_load_message_failed);
                        }
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<List<String>> baseResponse) {
                        super.onCompletedCall(baseResponse);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    /**
     * The wheel starts at the first entry, and the relation text is only set once the wheel
     * actually changes.
     */
    private void showRelationPicker() {
        WheelAdapter adapter = new WheelAdapter(this, relationNames,
                getResources().getDimensionPixelOffset(R.dimen.space44));
        WheelPicker.createDialog(adapter, 0, getString(R.string.auth_hint_what_relation), 5)
                .setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
                    @Override
                    public void OnWheelChange(int position) {
                        mTvAuthRelation.setText(relationNames.get(position));
                    }
                }).show(getSupportFragmentManager(), AuthAddAccountActivity.class.getName());

    }

    /**
     * Ignored when no SMS form is bound. With 120 the button is disabled and shows the wait text
     * with 120; at 0 it is re-enabled with the normal send label.
     */
    private void updateCountdown(int secondsRemaining) {
        if (null == currentSmsView)
            return;
        Button sendBtn = currentSmsView.getVerifyCodeButton();
        if (secondsRemaining > 0) {
            sendBtn.setEnabled(false);
            sendBtn.setText(getString(R.string.auth_hint_wait_verifycode, secondsRemaining));
        } else {
            sendBtn.setEnabled(true);
            sendBtn.setText(getString(R.string.auth_btn_verify_code));
        }
    }

    /**
     * A null Intent ends handling, and resultCode is not checked, so any returned data is
     * processed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }
        switch (requestCode) {
            case requestUnit:
                Unit unit = (Unit) data.getSerializableExtra("areaData");
                // Picking the same unit again keeps the current room and role; a different unit
                // clears the room and reloads the configuration. This comparison needs
                // selectedUnit to be set.
                if (!selectedUnit.getUnitId().equals(unit.getUnitId())) { //选择社区后代表之前的房号无效,需要重新选择
                    selectedUnit = unit;
                    selectedRoom = null;
                    //选择社区后更新房产信息
                    mTvAuthRoomInfo.setText("");
                    // Setting the unit text fires the unit watcher, which clears role, config and
                    // building before loadUnitConfig starts for the new unit.
                    mTvAuthUnitInfo.setText(unit.getName());
                    mTvAuthUnitInfo.setError(null);
                    loadUnitConfig();
                }
                break;
            case requestRoom:
                BuildingBean building = (BuildingBean) data.getSerializableExtra(SelectHouseActivity.BUILD_RESULT_KEY);
                RoomInfo room = (RoomInfo) data.getSerializableExtra(SelectHouseActivity.HOUSE_RESULT_KEY);
                // The first pick always applies because selectedBuilding and selectedRoom start
                // null; later picks apply only when the building or room code differs.
                if (selectedBuilding == null || !selectedBuilding.getBuilding().equals(building.getBuilding()) || selectedRoom == null || !selectedRoom.getRoomCode().equals(room.getRoomCode())) { //【获取当前社区下的房产】之前的房号无效,需要重新选择
                    selectedBuilding = building;
                    selectedRoom = room;
                    mTvAuthRoomInfo.setText(selectedBuilding.getBuildName() + selectedRoom.getRoomName());
                    mTvAuthRoomInfo.setError(null);
                    // With selectedRoom now set, loadUnitConfig also runs the room count check and
                    // updates roomAlreadyAuthed.
                    loadUnitConfig();
                    // The role is reset right after the load starts, so when the response arrives
                    // applyUnitConfig returns early until the user picks a role again.
                    roleIndex = -1;
                    mTvAuthRoleInfo.setText("");
                    mTvAuthRelation.setText("");
                    mRlAuthRelation.setVisibility(View.GONE);
                    resetAuthTypes();
                }
                break;
            // Requests 103 and 104 both reload the police form's items when that form exists.
            case 103:
                if (null!=policeView){
                    policeView.refreshAuthItems();
                }
                break;
            case 104:
                //家庭成员添加有变动，需要刷新认证列表
                if (null!=policeView){
                    policeView.refreshAuthItems();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Queries the unit configuration. When a room is chosen, the room count check runs in parallel
     * through zip, and only the unit response is passed on, after the room check has set
     * roomAlreadyAuthed. Every callback stops when the activity is already destroyed.
     */
    private void loadUnitConfig() {
        UnitElementRequest request = new UnitElementRequest();
        request.setUnitId(selectedUnit.getUnitId());
        request.setCity(selectedUnit.getCityCode());
        request.setXid(prefs.getXid());
        ProgressDlgHelper.openDialog(this);
        Observable<BaseResponse<UnitElement>> unitApi = approvalApi.queryUnit(CommonUtil.objectToMap(request));
        Observable<BaseResponse<UnitElement>> apiQuery;
        if (null != selectedRoom) {
            Observable<BaseResponse<Object>> roomQuery = this.roomApi.checkMaxRoomCount(selectedUnit.getUnitId(), selectedRoom.getRoomCode(), prefs.getXid());
            apiQuery = Observable.zip(unitApi, roomQuery, new Func2<BaseResponse<UnitElement>, BaseResponse<Object>, BaseResponse<UnitElement>>() {
                @Override
                public BaseResponse<UnitElement> call(BaseResponse<UnitElement> unitApiRes, BaseResponse<Object> roomApiRes) {
                    // Code "464" from the room check sets roomAlreadyAuthed to true; any other
                    // code sets it to false, so each load replaces the old value.
                    if (roomApiRes.getCode().equals("464")) {
                        roomAlreadyAuthed = true;
                    } else {
                        roomAlreadyAuthed = false;
                    }
                    return unitApiRes;
                }
            });
        } else {
            apiQuery = unitApi;
        }
        apiQuery
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<UnitElement>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<UnitElement> baseResponse) {
                        // The response may arrive after the activity is gone, so UI work is
                        // skipped then.
                        if (isDestroyedFlag()) {
                            return;
                        }
                        unitElement = baseResponse.getData();
                        if (null != unitElement) {
                            // The mode info is a JSON string parsed into AuthModeInfo. When it is
                            // empty, authModeInfo keeps its value, which the unit watcher nulls on
                            // unit changes.
                            String modeInfo = unitElement.getConfig().getAppApplyModeInfo();
                            if (!TextUtils.isEmpty(modeInfo)) {
                                authModeInfo = new Gson().fromJson(modeInfo, UnitElement.AuthModeInfo.class);
                            }
                            // initRoles runs after unitElement is set so the staff/admin swap can
                            // see the new config.
                            initRoles();
                        }
                        // Returns at once while no role is chosen, which is the state right after
                        // a unit or room change; a later role pick calls it again.
                        applyUnitConfig(unitElement);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<UnitElement> baseResponse) {
                        if (isDestroyedFlag()) {
                            return;
                        }
                        showUnitLoadError();
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<UnitElement> baseResponse) {
                        super.onCompletedCall(baseResponse);
                        if (isDestroyedFlag()) {
                            return;
                        }
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (isDestroyedFlag()) {
                            return;
                        }
                        showUnitLoadError();
                    }
                });

    }


    /**
     * Clears the room so the user must pick again, shows the load error on the room field, and
     * clears the auth forms; clearing the text also fires the room watcher.
     */
    private void showUnitLoadError() {
        selectedRoom = null;
        mTvAuthRoomInfo.setError(getString(R.string.auth_hint_load_unit_failed));
        mTvAuthRoomInfo.setText("");
        resetAuthTypes();
    }

    /**
     * Builds the offered forms from apply mode: 1 card, 2 phone, 3 and 7 phone plus possibly SMS,
     * 4 user photo, 5 police. Any other mode leaves the list empty, so updateAuthType attaches
     * nothing.
     */
    private void applyUnitConfig(UnitElement element) {
        if (roleIndex < 0)
            return;
        resetAuthTypes();
        mTvAuthTypeLable.setVisibility(View.VISIBLE);
        mRlAuthRelation.setVisibility(View.GONE);
        mVRelationDivider.setVisibility(View.GONE);
        // Valid-days text depends on the role, so it is refreshed on each role change.
        updateValidDays();
        switch (element.getConfig().getAppApplyMode()) {
            case 1:
                authTypes.add(AuthType.PROPERTY_CARD);
                break;
            case 2:
                authTypes.add(AuthType.PROPERTY_PHONE);
                break;
            case 7:
            case 3:
                authTypes.add(AuthType.PROPERTY_PHONE);
                if (selectedRoom != null) {
                    // SMS is offered only when the room has a telephone, the room check did not
                    // flag it, and the role is not owner. A renter on mode 3 whose room has a
                    // phone gets [PROPERTY_PHONE, MESSAGE], and the type row is shown.
                    if (!TextUtils.isEmpty(selectedRoom.getTelephone()) && !roomAlreadyAuthed) {
                        if (roleIndex != roleOwner) {
                            authTypes.add(AuthType.MESSAGE);
                        }
                    }
                }
                break;
            case 4:
                authTypes.add(AuthType.PROPERTY_USER_PHOTO);
                // The relation row appears for the family role, and only once the role text is
                // filled in.
                if (roleIndex == roleFamily && !TextUtils.isEmpty(mTvAuthRoleInfo.getText().toString())) {
                    mRlAuthRelation.setVisibility(View.VISIBLE);
                    mVRelationDivider.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                mTvAuthTypeLable.setVisibility(View.GONE);
                authTypes.add(AuthType.PROPERTY_POLICE);

                // For mode 5 the relation row is shown for the family role only when
                // authModeInfo.getRelation() is 1; this needs authModeInfo to have been parsed.
                if (roleIndex == roleFamily){ //家属且关系为用户自己填写的需要打开该输入框
                    if (authModeInfo.getRelation()==1){
                        mRlAuthRelation.setVisibility(View.VISIBLE);
                        mVRelationDivider.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        // Keeps the index inside the new list: an index of 1 after the list shrinks to one entry
        // becomes 0.
        if (authTypeIndex >= authTypes.size()) {
            authTypeIndex = 0;
        }
        // With zero or one option there is nothing to choose, so the type row and its divider are
        // hidden.
        if (authTypes.size() <= 1) {
            mRlAuthType.setVisibility(View.GONE);
            mVTypeDivider.setVisibility(View.GONE);
        } else {
            mRlAuthType.setVisibility(View.VISIBLE);
            mVTypeDivider.setVisibility(View.VISIBLE);
        }
        updateAuthType();
    }

    /**
     * The parameter uses the fully qualified authtype package type so it is not confused with the
     * private AuthType enum below.
     */
    private void attachAuthView(com.torsano.oeshop.component.auth.authtype.AuthType authType) {
        authType.attach(mLlAuthtypeContainer);
    }


    /**
     * Shows the room's telephone as the owner phone and wires the send-code button. The number is
     * captured when the form is bound, and a send happens only after the renter name passes the
     * form's check.
     */
    private void bindSmsView(SMSAuthTypeView smsView) {
        final String phone = selectedRoom.getTelephone();
        smsView.getOwnerPhoneView().setText(phone);
        currentSmsView = smsView;
        smsView.getVerifyCodeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean validated = smsView.isRenterNameValid();
                if (validated) {
                    sendSms(currentSmsView.getUsername(), phone);
                }
            }
        });
    }

    /**
     * Clears the offered types, hides the type label, detaches the form, drops the SMS form
     * reference and stops any running countdown, so a stale countdown cannot update a detached
     * button.
     */
    private void resetAuthTypes() {
        authTypes.clear();
        mTvAuthTypeLable.setVisibility(View.GONE);
        if (null != currentView) {
            currentView.detach(mLlAuthtypeContainer);
        }
        currentSmsView = null;
        countdownHandler.cancelCountdown();
    }

    private void detachCurrentView() {
        if (null != currentView) {
            currentView.detach(mLlAuthtypeContainer);
        }
    }

    /**
     * Each validateNotEmpty call runs before the && with the previous result, so every empty field
     * gets its own error rather than stopping at the first. It returns null, after a toast, when a
     * field is empty or no unit config has loaded.
     */
    private ApplyCardRequest buildRequest(RequestType requestType) {
        boolean valid = CommonUtil.validateNotEmpty(mTvAuthUnitInfo, getString(R.string.auth_msg_no_unit));
        valid = CommonUtil.validateNotEmpty(mTvAuthRoomInfo, getString(R.string.auth_msg_no_house)) && valid;
        valid = CommonUtil.validateNotEmpty(mTvAuthRoleInfo, getString(R.string.auth_msg_no_role)) && valid;
        if (mRlAuthRelation.getVisibility() == View.VISIBLE) {
            valid = CommonUtil.validateNotEmpty(mTvAuthRelation, getString(R.string.auth_hint_choose_relation)) && valid;
        }
        if (!valid || null == unitElement) {
            CommonUtil.showToastResId(this, R.string.auth_msg_complete_info);
            return null;
        }
        User.getIns(this);
        ApplyCardRequest request = new ApplyCardRequest();
        request.setXid(prefs.getXid());
        request.setCity(selectedUnit.getCityCode());
        request.setUnit(selectedUnit.getUnitId());
        request.setBuilding(selectedBuilding.getBuilding());
        request.setRoom(selectedRoom.getRoomCode());
        request.setTelephone(User.getIns(AuthSelectAddrActivity.this).getTel());
        request.setRoomName(selectedRoom.getRoomName());
        request.setBuildingName(selectedBuilding.getBuildName());
        request.setUnitName(selectedUnit.getName());
        // Placeholder values that dispatchAuthView and fillCardRequest overwrite for the form in
        // use.
        request.setBusiness(0);
        request.setTown("");
        request.setId_type("0");
        request.setId_code("");
        request.setId_pic1("");
        request.setId_pic2("");
        request.setTelephone("");
        request.setRelationship(mTvAuthRelation.getText().toString());

        // Apply types by role: family 3, owner 2, renter 1. With the SMS form, family becomes 9
        // and renter becomes 8; a renter verifying by SMS therefore sends type 8, which submitCard
        // treats as passed.
        if (requestType == RequestType.AUTH_APPLY) { //认证时的角色选择
            switch (roleIndex) {
                case roleFamily:
                    request.setType(3);
                    break;
                case roleOwner:
                    request.setType(2);
                    break;
                case roleRenter:
                    request.setType(1);
                    break;
            }
            if (currentView instanceof SMSAuthTypeView) {
                if (request.getType() == 3) {
                    request.setType(9);
                } else if (request.getType() == 1) {
                    request.setType(8);
                }
            }
        } else if (requestType == RequestType.SEND_SMS) { //发送短信时的角色选择
            switch (roleIndex) {
                case roleFamily:
                    request.setType(7);
                    break;
                case roleRenter:
                    request.setType(6);
                    break;
            }
        }
        return request;
    }

    private enum RequestType {
        AUTH_APPLY, SEND_SMS
    }

    /**
     * Holds the built request while the runtime permission prompt is open, so
     * onRequestPermissionsResult can continue with it.
     */
    ApplyCardRequest pendingRequest;

    /**
     * Role index 0 with the user-photo card form needs READ_PHONE_STATE first. Without it the
     * request is parked and permission is requested with code 1; otherwise the flow continues
     * straight to the repeat-user check.
     */
    private void onSubmit() {
        ApplyCardRequest request = buildRequest(RequestType.AUTH_APPLY);
        if (null == request) {
            return;
        }
        if (roleIndex == 0) {
            if (currentView instanceof CardAuthTypeView
                    && ((CardAuthTypeView) currentView).getAuthType() == 2) {
                String permission = Manifest.permission.READ_PHONE_STATE;
                boolean hasPermission = CommonUtil.hasPermission(this, permission);
                if (!hasPermission) {
                    pendingRequest = request;
                    CommonUtil.requestPermission(this, 1, permission);
                    CommonUtil.showToastResId(this, R.string.msg_no_phone_permission);
                    return;
                }
            }
        }
        checkRoomThenApply(request);
    }

    /**
     * Code 1 matches the request made in onSubmit; only a full grant resumes with the parked
     * request, and a denial leaves it unsent.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && CommonUtil.allGranted(grantResults)) {
            checkRoomThenApply(pendingRequest);
        }
    }

    /**
     * Asks the server whether this user and role may apply for the room. On success the progress
     * dialog stays open and dispatchAuthView continues; submitCard or the form check closes it,
     * and failure or error closes it here.
     */
    private void checkRoomThenApply(final ApplyCardRequest request) {
        ProgressDlgHelper.openDialog(this);
        roomApi.checkRepeatUser(request.getUnit(), request.getRoom(), prefs.getXid(), request.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse baseResponse) {
                        dispatchAuthView(request);
                    }


                    @Override
                    public void onFailedCall(BaseResponse baseResponse) {
                        super.onFailedCall(baseResponse);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }


    /**
     * The current form validates itself first; an invalid or missing form closes the dialog and
     * stops. Otherwise the request is filled from that form and sent.
     */
    private void dispatchAuthView(final ApplyCardRequest request) {

        if (null == currentView || !currentView.validate(this)) {
            ProgressDlgHelper.closeDialog();
            return;
        }
        if (currentView instanceof CardAuthTypeView) {
            // Card forms may upload images before submitting, so the submit happens inside
            // fillCardRequest.
            fillCardRequest((CardAuthTypeView) currentView, request);
        } else if (currentView instanceof SMSAuthTypeView) {
            final SMSAuthTypeView smsAuthTypeView = (SMSAuthTypeView) currentView;
            request.setTelephone(smsAuthTypeView.getOwnerPhoneView().getText().toString());
            request.setName(smsAuthTypeView.getUsername());
            // In apply mode 7 the form's ID number is sent with ID type "1".
            if (isSmsApplyMode()) {
                request.setId_type("1");
                request.setId_code(smsAuthTypeView.getAuthId());
            }
            submitCard(request);
        } else if (currentView instanceof PhoneAuthTypeView) {
            final PhoneAuthTypeView phoneAuthTypeView = (PhoneAuthTypeView) currentView;
            request.setName(phoneAuthTypeView.getPersonName());
            request.setTelephone(phoneAuthTypeView.getPhone());
            if (isSmsApplyMode()) {
                request.setId_type("1");
                request.setId_code(phoneAuthTypeView.getAuthId());
            }
            submitCard(request);
        }else if (currentView instanceof PoliceAuthTypeView){
            // Each "1" flag in authModeInfo adds data. Later flags override earlier ones: idCard
            // replaces the stored identity number with the one typed in the form, and userName
            // replaces the real name with the typed name.
            final PoliceAuthTypeView policeAuthTypeView = (PoliceAuthTypeView) currentView;
            User user = User.getIns(this);
            request.setTelephone(user.getTel());
            request.setName("");
            if ("1".equals(authModeInfo.getIdInfo())){
                request.setName(user.getRealName());
                request.setId_type("1");
                request.setId_code(user.getIdentityCard());
                request.setId_pic1(user.getIdCardFrontUrl());
                request.setId_pic2(user.getIdCardBackUrl());
            }
            if ("1".equals(authModeInfo.getIdCard())){
                request.setId_type("1");
                request.setId_code(policeAuthTypeView.getAuthId());
            }
            if ("1".equals(authModeInfo.getUserName())){
                request.setName(policeAuthTypeView.getAuthName());
            }
            if ("1".equals(authModeInfo.getFaceImg())) {
                request.setIcon(user.getFaceUrl());
            }
            submitCard(request);
        }
    }

    /**
     * True only for apply mode 7; this needs getConfig() to be non-null whenever unitElement is
     * set.
     */
    private boolean isSmsApplyMode() {
        if (unitElement != null && unitElement.getConfig().getAppApplyMode() == 7) {
            return true;
        } else
            return false;

    }

    /**
     * Builds a SEND_SMS request with the typed name. It returns without sending when validation
     * fails or a send is still in flight, and smsSending is cleared on completion or error.
     */
    private void sendSms(final String name, final String phone) {
        final ApplyCardRequest request = buildRequest(RequestType.SEND_SMS);
        if (null == request) {
            return;
        }
        request.setName(name);
        if (smsSending) {
            return;
        }
        smsSending = true;
        ProgressDlgHelper.openDialog(this);
        approvalApi.getApplyCard(CommonUtil.objectToMap(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse baseResponse) {
                        // The handler is null after onDestroy, so a late success shows no dialog
                        // and starts no countdown.
                        if (countdownHandler != null) {
                            showResultDialog(getString(R.string.auth_msg_sms_send_successful, phone), false);
                            // Starts the countdown at 120 seconds, which disables the send button
                            // until it reaches 0.
                            countdownHandler.sendMessage(Message.obtain(countdownHandler, AuthSelectAddrActivity.this.messageWhat, smsWaitSeconds, 0));
                        }
                    }

                    @Override
                    public void onFailedCall(BaseResponse baseResponse) {
                        // Code "444" shows an alert without the resend button; other failure codes
                        // go to the default handling of AuthHttpAction.
                        if (baseResponse.getCode().equals("444")) {
                            showAuthAlert(getString(R.string.auth_msg_sms_too_much), false);
                        } else {
                            super.onFailedCall(baseResponse);
                        }
                    }

                    @Override
                    public void onCompletedCall(BaseResponse baseResponse) {
                        super.onCompletedCall(baseResponse);
                        ProgressDlgHelper.closeDialog();
                        smsSending = false;
                    }
                }, new ThrowableAction(this){
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        smsSending = false;
                    }
                });
    }

    /**
     * Sends the apply request and uses only its first emission. On success it records a House from
     * the request fields, with status 3 and the address built by joining unit, building and room
     * names.
     */
    private void submitCard(final ApplyCardRequest request) {
        ProgressDlgHelper.openDialog(this);
        approvalApi.applyCard(request)
                .first()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<ApplyCardResponse>(this) {
                    @Override
                    public void onSuccessedCall(ApplyCardResponse applyCardResponse) {
                        ApplyCardResponse.Data applyCardData = applyCardResponse.getData();
                        House h = new House();
                        h.setRid(request.getRoom());
                        h.setBid(request.getBuilding());
                        h.setUid(request.getUnit());
                        h.setStatus(3);
                        h.setAddress(request.getUnitName() + request.getBuildingName() + request.getRoomName());
                        h.setType(request.getType());
                        h.setName(request.getName());

                        h.setUnit_name(request.getUnitName());
                        h.setRoom_name(request.getRoomName());
                        h.setBuilding_name(request.getBuildingName());
                        // Park mode opens the rental screen and skips the status branch, so the
                        // saved house keeps status 3.
                        if (mode == MODE_PARK) {
                            openRentPark(request);
                        } else {
                            refreshHouses();
                            // The house is marked status 5 and reported as passed when the receipt
                            // is empty or the type is 8 or 9, as in an SMS-verified renter.
                            // Otherwise it keeps status 3 and the waiting message is shown.
                            if ((TextUtils.isEmpty(applyCardData.getReceipt()))
                                    || (request.getType() == 8 || request.getType() == 9)) {
                                pushNotifier.handleAuthStatus(null, null, 699, null);
                                h.setStatus(5);
                                showToast2(getString(R.string.auth_msg_passed));
                            } else {
                                showToast2(getString(R.string.auth_msg_waitting_check));
                            }
                            setResult(RESULT_OK);
                            finish();
                        }
                        // finish() only schedules the close, so the house is still saved after
                        // either branch.
                        houseDao.saveHouse(h);
                    }

                    @Override
                    public void onFailedCall(ApplyCardResponse applyCardResponse) {
                        // Code "438" shows an SMS error toast, "452" shows the alert with a resend
                        // button, and "431" shows the already-authenticated toast; other codes use
                        // the default handling.
                        if (applyCardResponse.getCode().equals("438")) {
                            CommonUtil.showToastResId(AuthSelectAddrActivity.this, R.string.auth_msg_sms_error);
                        } else if (applyCardResponse.getCode().equals("452")) {
                            showAuthAlert(getString(R.string.auth_msg_sms_invalid), true);
                        } else if (applyCardResponse.getCode().equals("431")) {
                            CommonUtil.showToastResId(AuthSelectAddrActivity.this, R.string.auth_hint_has_auth);
                        } else {
                            super.onFailedCall(applyCardResponse);
                        }
                    }

                    @Override
                    public void onCompletedCall(ApplyCardResponse applyCardResponse) {
                        super.onCompletedCall(applyCardResponse);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this){
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                    }
                });

    }

    /**
     * The negative button returns to the first auth type and reattaches its form. With retryShown
     * the positive button resends the code; otherwise it only dismisses.
     */
    public void showAuthAlert(String msg, final boolean retryShown) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(msg)
                .setNegativeButton(R.string.auth_btn_sumbit_perorite, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        authTypeIndex = 0;
                        updateAuthType();
                    }
                });
        if (retryShown) {
            builder.setPositiveButton(R.string.auth_btn_resend_sms, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // An enabled send button means no countdown is running, so a resend is
                    // allowed; while it counts down, the too-quick toast is shown instead.
                    if (null != currentSmsView && null != currentSmsView.getVerifyCodeButton() &&
                            currentSmsView.getVerifyCodeButton().isEnabled()) {
                        boolean validated = currentSmsView.isRenterNameValid();
                        if (validated) {
                            sendSms(currentSmsView.getUsername(), selectedRoom.getTelephone());
                        }
                    } else {
                        CommonUtil.showToastResId(AuthSelectAddrActivity.this, R.string.auth_msg_sms_too_quick);
                    }
                }
            });
        } else {
            builder.setPositiveButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        builder.create()
                .show();

    }

    /**
     * The dialog cannot be cancelled, so only OK closes it; with needFinished it also ends the
     * activity with RESULT_OK, while sendSms passes false to stay on the screen.
     */
    void showResultDialog(String text, final boolean needFinished) {
        new AlertDialog.Builder(this)
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (needFinished) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Asks AuthRefreshHelper to reload the user's house info after a successful apply.
     */
    private void refreshHouses() {
        AuthRefreshHelper authRefreshHelper = new AuthRefreshHelper();
        authRefreshHelper.loadHouseInfo(this, null);
    }

    /**
     * Reloads houses, then opens RentParkActivity with the "authhouse" flag, NEW_TASK and
     * CLEAR_TOP, and closes this screen.
     */
    private void openRentPark(ApplyCardRequest request) {
        refreshHouses();
        Intent intent = new Intent(this, RentParkActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("authhouse", true);
        startActivity(intent);
        finish();
    }

    /**
     * Copies name and mobile from the card form. The photo type (2) also adds the Wi-Fi MAC and a
     * generated id in the imei field.
     */
    private void fillCardRequest(final CardAuthTypeView view, final ApplyCardRequest request) {
        request.setName(view.getRenterName());
        request.setTelephone(view.getMobile());
        if (view.getAuthType() == 2) {
            request.setMac(CommonUtil.getWifiMacAddress(this));
            request.setImei(CommonUtil.generateUuid(this));
        }
        // A non-adult submits right away with ID type "0". An adult sends the card type index plus
        // one as the ID type, so index 0 becomes "1", and then uploads the picked files.
        if (!view.isAdult()) { // 不需要上传实名资料
            request.setId_type("0");
            submitCard(request);
        } else {
            request.setId_type("" + (view.getCardTypeIndex() + 1));
            request.setId_code(view.getCardNo());
            uploadImages(request, view.getPickedFiles());
        }
    }

    /**
     * Uploads the picked files and submits once URLs come back. The apply mode read from the
     * config decides where they go: mode 4 puts the first URL in icon, other modes put the first
     * two in the ID picture fields, which needs at least two files.
     */
    private void uploadImages(final ApplyCardRequest request, final List<File> files) {
        ProgressDlgHelper.openDialog(this);
        final UnitElement.UnitConfig unitConfig = unitElement.getConfig();
        int nature = unitConfig.getAppApplyMode();

        final UploadImageToQnUtils uploadImageToQn = new UploadImageToQnUtils(this);
        uploadImageToQn.uploadImage("commonImgyj", files, UserSession.getInstance(this).getUserId(), "0", "base");
        uploadImageToQn.setPicCallback(new UploadImageToQnUtils.QiniuTokenListener() {
            @Override
            public void onSuccessedcallBack(List<String> urlResult, List<String> md5Result, String imgName) {
                Log.i("dev", "imageUrlList" + urlResult);
                // A URL count that differs from the file count, for example one URL for two files,
                // aborts the submit and closes the dialog.
                if (urlResult.size() != files.size()) {
                    ProgressDlgHelper.closeDialog();
                    CommonUtil.showToastResId(App.getAppContext(), R.string.auth_msg_upload_file_failed);
                    return;
                }
                if (nature == 4) {
                    request.setIcon(urlResult.get(0));
                } else {
                    request.setId_pic1(urlResult.get(0));
                    request.setId_pic2(urlResult.get(1));
                }
                submitCard(request);
            }

            @Override
            public void onFailedcallBack() {
                showToastRes(R.string.auth_msg_upload_file_failed);
                ProgressDlgHelper.closeDialog();
            }
        });
    }


    /**
     * Stops the countdown and nulls the handler so late SMS callbacks cannot restart it, then
     * removes this activity from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countdownHandler.cancelCountdown();
        countdownHandler = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shown only for the renter role when the config has non-zero dcTenantValidDays; a value of 30
     * fills the house-valid message with 30, and any other case hides the text.
     */
    private void updateValidDays() {
        if (null != unitElement && unitElement.getConfig().getDcTenantValidDays() != 0 && roleIndex == roleRenter) {
            mTvValid.setVisibility(View.VISIBLE);
            mTvValid.setText(getString(R.string.auth_msg_house_valid, unitElement.getConfig().getDcTenantValidDays()));
        } else {
            mTvValid.setVisibility(View.GONE);
        }
    }

    /**
     * Auth forms offered by applyUnitConfig, each with the string resource shown in the type row
     * and picker; the three property kinds share one label, so they look the same to the user.
     */
    private enum AuthType {
        MESSAGE(R.string.auth_name_type_sms),
        PROPERTY_PHONE(R.string.auth_name_type_property),
        PROPERTY_CARD(R.string.auth_name_type_property),
        PROPERTY_USER_PHOTO(R.string.auth_name_type_property),
        PROPERTY_POLICE(R.string.auth_name_type_police);

        private int labelRes;

        AuthType(int labelRes) {
            this.labelRes = labelRes;
        }
    }
}
