/*
 * Screen for creating a community activity or editing a saved draft. It collects the cover, type,
 * name, times, place, contact, detail content, sign-up limits, gather data, scope and audit
 * toggle, then posts them through ActivityApi. When opened from the draft list it fetches the
 * editable activity, fills the form, then loads the types to resolve the stored typeId; otherwise
 * it only loads the types. Publish runs submitActivity's full checks and "save draft" runs
 * saveDraft's looser ones; both continue through uploadCoverImage, uploadIllustratedImages and
 * uploadTokenListener into createActivity, skipping any step with nothing to upload. Times are
 * epoch milliseconds with -1 meaning unset, and contentModified, tracked only for drafts, decides
 * whether leaving asks to save.
 */
package com.torsano.oeshop.component.hiplay.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cwidget.widget.ScrollGridView;
import com.torsano.cwidget.widget.ScrollListView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.common.tools.AtzoneHandle;
import com.torsano.oeshop.common.tools.CheckEmoticonUtils;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.SelectionDialog;
import com.torsano.oeshop.common.tools.UploadImageToQnUtils;
import com.torsano.oeshop.common.widgets.TackPicDialog;
import com.torsano.oeshop.common.widgets.wheelview.WheelPickerFloor;
import com.torsano.oeshop.component.car.adapter.WheelAdapter;
import com.torsano.oeshop.component.hiplay.adapter.IllustratedEditionAdapter;
import com.torsano.oeshop.component.hiplay.adapter.StandardEditionAdapter;
import com.torsano.oeshop.models.ActivityDraftModel;
import com.torsano.oeshop.models.ActivityTypeModel;
import com.torsano.oeshop.models.HiplayAreaBean;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.CreateActivityRequest;
import com.torsano.oeshop.models.request.IllustratedResultModel;
import com.torsano.oeshop.session.UserSession;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建活动页面
 */
public class CreateHiplayActivity extends CommunityActivity {

    /**
     * Server API behind the draft load, the type dictionary and the create post. It is not
     * assigned anywhere in this class, and onCreate calls the app component's inject before
     * initViews first uses it.
     */
    ActivityApi activityApi;
    /**
     * Publish button. uploadCoverImage, uploadIllustratedImages and createActivity disable it and
     * give it the inactive background while a request runs. The upload and post failure callbacks
     * enable it again with the active background.
     */
    @BindView(R.id.btn_createactivity_publish)
    Button mButton_commit;
    /**
     * Container for the standard edition, visible when showType is 1. fillDraft and the
     * detail-type dialog swap its visibility with mLayout_illustrated_edition.
     */
    @BindView(R.id.layout_activitydetail_standard)
    LinearLayout mLayout_standard;
    /**
     * Picture grid of the standard edition, backed by standardAdapter, which initViews attaches.
     */
    @BindView(R.id.grid_createactivity_standard_pics)
    ScrollGridView mGridView_standard;
    /**
     * Title of the standard edition. It is sent as textExplain with the joined picture keys, and
     * for drafts a watcher compares it with the first stored journey entry.
     */
    @BindView(R.id.et_createactivity_standard_title)
    EditText mEditText_standard_title;
    /**
     * Root scroller. Most failed checks in submitActivity jump it to the top, and a missing
     * standard picture scrolls it down by the grid's measured height instead.
     */
    @BindView(R.id.scrollview_root)
    ScrollView mScrollView;
    /**
     * Shows the chosen type name. showTypePicker passes its trimmed text to the selection dialog
     * as the preselected item.
     */
    @BindView(R.id.tv_createactivity_type)
    TextView mTextView_type;
    /**
     * Time labels use the form MM-dd weekday HH:mm built in showTimePicker, and a label is blanked
     * when validateTime rejects the pick. The matching epoch values live in beginTime, endTime,
     * joinEndTime and gatherTime.
     */
    @BindView(R.id.tv_createactivity_starttime)
    TextView mTextView_starttime;
    @BindView(R.id.tv_createactivity_endtime)
    TextView mTextView_endtime;
    @BindView(R.id.rg_createactivity_scope)
    RadioGroup mRg_scope;
    @BindView(R.id.tv_createactivity_signup_endtime)
    TextView mTextView_signup_endtime;
    @BindView(R.id.tv_createactivity_gather_time)
    TextView mTextView_gather_time;
    @BindView(R.id.et_createactivity_gather_detailaddress)
    EditText mEditText_gather_detailaddress;
    /**
     * Sign-up bounds, watched by minNumberWatcher and maxNumberWatcher. An empty field counts as 1
     * or 999 when submitting or saving.
     */
    @BindView(R.id.et_createactivity_gather_signup_min)
    EditText mEditText_gather_signup_min;
    @BindView(R.id.et_createactivity_gather_signup_max)
    EditText mEditText_gather_signup_max;
    /**
     * Gather area label. showAreaPicker writes three names joined by two spaces here, while
     * gatherPlaceName keeps the same names joined by commas.
     */
    @BindView(R.id.tv_createactivity_gather_address)
    TextView mTextView_gather_gather_address;
    /**
     * Activity area label, filled by showAreaPicker for target 1 or by fillDraft from the stored
     * addressName.
     */
    @BindView(R.id.tv_createactivity_place)
    TextView mTextView_place;
    @BindView(R.id.et_createactivity_detailaddress)
    EditText mEditText_detailaddress;
    /**
     * Contact field. initViews prefills it from User.getName(), and fillDraft overwrites it with a
     * non-empty stored telephone.
     */
    @BindView(R.id.et_createactivity_phone)
    EditText mEditText_phone;
    @BindView(R.id.tv_createactivity_detail_type)
    TextView mTextView_detail_type;
    /**
     * Arrow label for the advanced settings. toggleAdvancedSettings swaps its right-hand drawable
     * between up and down.
     */
    @BindView(R.id.tv_createactivity_arrow)
    TextView mTextView_arrow;
    @BindView(R.id.layout_createactivity_advanced_settings_content)
    LinearLayout mLayout_advanced_settings_content;
    @BindView(R.id.layout_createactivity_advanced_settings)
    LinearLayout mLayout_advanced_settings;
    /**
     * Cover preview. It loads a URL for drafts and a local file after picking, and tapping it
     * starts the camera-permission check and then the single-picture picker.
     */
    @BindView(R.id.iv_createactiviy_converiamge)
    ImageView mImageView_converimage;
    /**
     * Audit switch. Its background is the only visible state, and toggleJoinAudit keeps it in step
     * with joinAudit and joinIsAuditValue.
     */
    @BindView(R.id.iv_createactivity_audit)
    ImageButton mImageButton_audit;
    @BindView(R.id.layout_createactivity_illustrated_edition)
    LinearLayout mLayout_illustrated_edition;
    @BindView(R.id.listView_createactivity_illustrated_edition)
    ScrollListView mListView_illustrated_edition;
    /**
     * "Add group" link for the illustrated edition. Its text carries the remaining slot count, and
     * it is hidden when no slot is left.
     */
    @BindView(R.id.tv_createactivity_illustrated_edition_add)
    TextView mTextView_add;
    /**
     * Activity name. Its watcher feeds checkContentModified and shows the 30-character warning.
     */
    @BindView(R.id.et_createactivity_name)
    EditText mEditText_name;
    /**
     * Scope radios: the cell radio maps to scopeType 1 and the city radio to 2. The checked one
     * gets the dark text colour and the other the grey.
     */
    @BindView(R.id.rb_createactivity_city)
    RadioButton mRb_city;
    @BindView(R.id.rb_createactivity_cell)
    RadioButton mRb_cell;
    @BindView(R.id.ll_createactivity_root)
    RelativeLayout mRlRootView;
    private GeocodeSearch geocodeSearch;
    /**
     * Codes passed to showDatePicker, showSelectionDialog and the picture pickers. Each callback
     * compares them by value to know which field to fill, so they must stay distinct.
     */
    private static int REQUEST_START_TIME = 1;
    private static int REQUEST_END_TIME = 2;
    private static int REQUEST_GATHER_TIME = 3;
    private static int REQUEST_TYPE = 4;
    private static int REQUEST_DETAIL_TYPE = 5;
    private static int REQUEST_SIGNUP_END_TIME = 6;
    private static int REQUEST_COVER_PIC = 7;
    private static int REQUEST_ILLUSTRATED_PIC = 8;
    private static int REQUEST_STANDARD_PIC = 9;
    /**
     * Passed with the camera permission request and matched again in onRequestPermissionsResult.
     */
    public final int PERMISSION_REQUEST_CODE = 1001;
    /**
     * Whether the advanced settings content is shown. It starts false, and toggleAdvancedSettings
     * flips it together with the arrow drawable.
     */
    private boolean advancedExpanded = false;
    /**
     * UI state of the audit switch. true pairs with the "on" background and joinIsAuditValue 0,
     * and false with the "off" background and 1.
     */
    private boolean joinAudit = false;
    /**
     * Illustrated groups that can still be added out of nine. It starts at 8 because a new form
     * begins with one empty group, and fillDraft recomputes it for drafts.
     */
    private int remainingIllustratedSlots = 8;
    private String coverImageUrl = null;
    /**
     * Value that coverImageUrl returns to when an upload or the post fails. It is set together
     * with coverImageUrl whenever a cover is picked or loaded.
     */
    private String originalCoverUrl = null;
    /**
     * Chosen type id. -1 means none, which blocks both submitActivity and saveDraft, and together
     * with an empty name lets showExitDialog close without asking.
     */
    private int typeId = -1;
    /**
     * Detail layout: 1 is standard and 2 is illustrated. It selects which adapter the checks,
     * uploads and JSON building read. The default 2 matches the single empty illustrated group
     * initViews adds.
     */
    private int showType = 2;
    /**
     * Value sent as request.joinIsAudit. It starts at 1 and is only changed by toggleJoinAudit.
     */
    private int joinIsAuditValue = 1;
    /**
     * Sent as request.scopeType: 1 for the cell radio, 2 for the city radio. Drafts with any other
     * stored value fall back to 2.
     */
    private int scopeType = 2;
    /**
     * Epoch milliseconds with -1 meaning unset. validateTime writes these times and resets them to
     * -1 when it rejects one, and createActivity leaves the request field untouched while it is
     * -1.
     */
    private long beginTime = -1;
    private long endTime = -1;
    private long joinEndTime = -1;
    /**
     * Sign-up bounds as last read. submitActivity and saveDraft re-read them from the fields,
     * using 1 and 999 when a field is empty.
     */
    private int minNumber = 1;
    private int maxNumber = 999;
    /**
     * Gather time in epoch milliseconds, -1 when unset. createActivity sends it with the other
     * gather fields whenever a gather area is chosen.
     */
    private long gatherTime = -1;
    /**
     * Type dictionary from the server. Dialog positions index straight into this list, so it must
     * not be reordered between showing the dialog and the selection.
     */
    private List<ActivityTypeModel> activityTypes;
    /**
     * Holds picture paths or draft URLs for the standard grid.
     */
    private StandardEditionAdapter standardAdapter;
    /**
     * Holds IllustratedResultModel groups, each with text content and a picture path or URL.
     */
    private IllustratedEditionAdapter illustratedAdapter;
    /**
     * Set from the trimmed field texts at the start of submitActivity or saveDraft, and read later
     * by createActivity.
     */
    private String activityName;
    private String phone;
    /**
     * Province, city and area names joined without separators. geocodeAddress passes it as the
     * city argument of the lookup.
     */
    private String placeAreaCode;
    /**
     * Coordinates of the activity place, written asynchronously by the geocodeAddress(1) callback
     * and copied into the request by createActivity.
     */
    private String placeLng;
    private String placeLat;
    /**
     * Province, city and area joined by commas, or the stored addressName for drafts.
     * submitActivity requires it.
     */
    private String placeName;
    private String detailAddress;
    /**
     * Gather coordinates, written by the geocodeAddress(2) callback.
     */
    private String gatherLng;
    private String gatherLat;
    private String gatherDetailAddress;
    private String gatherAreaCode;
    private String gatherPlaceName;
    /**
     * Chooses request.status (0 for a draft, -1 for publish), the success toast and
     * lastCreateResult. Publish clears it and both draft paths set it.
     */
    private boolean saveAsDraft = false;
    private boolean isFromDraft = false;
    /**
     * Whether a loaded draft differs from the stored values. handleBackPress reads it only for
     * drafts, to decide whether to ask before closing.
     */
    private boolean contentModified = false;
    /**
     * Starts as an empty model so the text watchers bound in onCreate can read its fields before
     * the draft arrives; loadDraft then replaces it with the server data.
     */
    private ActivityDraftModel draftModel = new ActivityDraftModel();
    /**
     * Draft id from the intent, sent back as request.activityId so the server updates that draft.
     */
    private int activityId;
    /**
     * Intent extra keys other screens use to open this one in draft or activity-list mode.
     */
    public static String EXTRA_FROM_DRAFT_LIST = "extra_is_from_draft_list";
    public static String EXTRA_FROM_ACTIVITY_LIST = "extra_is_from_activity_list";
    public static String EXTRA_ACTIVITY_ID = "extra_activity_id";
    /**
     * Static copy of the activity-list extra, set again each time initViews runs, so other screens
     * can read it.
     */
    public static boolean isFromActivityList = false;
    /**
     * Outcome left for other screens: 0 after a publish, 1 after a draft save, and -1 again when
     * the draft was saved from the exit dialog, where no success page opens.
     */
    public static int lastCreateResult = -1;
    private boolean unusedFlag = false;

    /**
     * ButterKnife routes clicks on the listed views here. The switch picks the picker or action by
     * view id, and listed ids without a case are ignored.
     */
    @OnClick({R.id.layout_createactivity_scope, R.id.tv_createactivity_type, R.id.iv_createactivity_place,
            R.id.tv_createactivity_starttime, R.id.tv_createactivity_endtime, R.id.tv_createactivity_place,
            R.id.iv_createactivity_audit, R.id.iv_createactivity_signup_endtime,
            R.id.tv_createactivity_signup_endtime, R.id.tv_createactivity_detail_type,
            R.id.iv_createactiviy_converiamge, R.id.tv_createactivity_illustrated_edition_add,
            R.id.ll_createactivity_gather, R.id.ll_createactivity_gather_time,
            R.id.tv_createactivity_gather_time, R.id.tv_createactivity_gather_address,
            R.id.iv_createactivity_detail_type, R.id.iv_createactivity_gather_address,
            R.id.iv_createactivity_endtime, R.id.layout_createactivity_advanced_settings,
            R.id.btn_createactivity_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_createactivity_publish:
                //创建活动
                saveAsDraft = false;
                submitActivity();
                break;
            case R.id.layout_createactivity_advanced_settings:
                //切换高级设置
                toggleAdvancedSettings();
                break;
            case R.id.iv_createactivity_audit:
                // For drafts, any audit tap counts as a change, even a second tap that brings the
                // switch back.
                if (isFromDraft) {
                    contentModified = true;
                }
                toggleJoinAudit();
                break;
            case R.id.iv_createactiviy_converiamge:
                // The cover goes through the camera permission check first. The position is -1
                // because the cover belongs to no list row.
                requestCameraAndPick(REQUEST_COVER_PIC, -1);
                break;
            case R.id.tv_createactivity_type:   //活动类型
                showTypePicker();
                break;
            case R.id.tv_createactivity_starttime: //活动开始时间
                showDatePicker(REQUEST_START_TIME);
                break;
            case R.id.tv_createactivity_endtime:  //活动结束时间
                showDatePicker(REQUEST_END_TIME);
                break;
            case R.id.tv_createactivity_signup_endtime: //活动报名截止时间
                showDatePicker(REQUEST_SIGNUP_END_TIME);
                break;
            case R.id.tv_createactivity_detail_type:   //活动详情类型：标准版、图文版
                showDetailTypePicker();
                break;
            case R.id.tv_createactivity_illustrated_edition_add:  //添加图文版活动内容
                addIllustratedItem();
                break;
            case R.id.tv_createactivity_place:   //活动地点
                // Target 1 fills the activity place fields and target 2 the gather fields;
                // showAreaPicker keeps separate remembered wheel positions for each.
                showAreaPicker(1);
                break;
            case R.id.tv_createactivity_gather_address:  //集合地点
                showAreaPicker(2);
                break;
            case R.id.tv_createactivity_gather_time:  //集合时间
                showDatePicker(REQUEST_GATHER_TIME);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        initToolbar();
        initViews();
        bindListeners();
        // The toolbar back icon goes through the same handleBackPress as the hardware back key, so
        // both get the save-draft prompt.
        getBackIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPress();
            }
        });
        // Attaches the emoticon check helper to the four free-text fields that are sent to the
        // server.
        CheckEmoticonUtils.check(mEditText_name, this);
        CheckEmoticonUtils.check(mEditText_detailaddress, this);
        CheckEmoticonUtils.check(mEditText_standard_title, this);
        CheckEmoticonUtils.check(mEditText_gather_detailaddress, this);

    }

    /**
     * Adds the "save draft" text on the right of the toolbar, wired to saveDraftClickListener.
     */
    private void initToolbar() {
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        addRightSpecialText(R.string.label_create_activity_save_draft, saveDraftClickListener);
    }

    private void initViews() {
        // The GeocodeSearch constructor may throw AMapException, so the exception is caught and
        // printed. geocodeAddress builds its own search for each lookup.
        try {
            geocodeSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Draft mode opens the progress dialog here; loadDraft's failure or empty result, or
        // loadActivityTypes after a successful load, closes it.
        isFromDraft = getIntent().getBooleanExtra(EXTRA_FROM_DRAFT_LIST, false);
        isFromActivityList = getIntent().getBooleanExtra(EXTRA_FROM_ACTIVITY_LIST, false);
        if (isFromDraft) {
            ProgressDlgHelper.openDialog(this);
            loadDraft();
        } else {
            // A new form passes -1, and the type match in loadActivityTypes only runs for drafts.
            loadActivityTypes(-1);
        }
        standardAdapter = new StandardEditionAdapter(this);
        standardAdapter.setActivity(this);
        illustratedAdapter = new IllustratedEditionAdapter(this);
        illustratedAdapter.setActivity(this);
        illustratedAdapter.setOnItemDeleteListener(illustratedDeleteListener);
        illustratedAdapter.setOnPicClickListener(illustratedPicClickListener);
        illustratedAdapter.setOnPicDeleteListener(illustratedPicDeleteListener);
        mListView_illustrated_edition.setAdapter(illustratedAdapter);
        // Drafts get their groups from fillDraft, so only a new form starts with one empty group
        // at position 0, which pairs with remainingIllustratedSlots starting at 8.
        if (!isFromDraft) {
            IllustratedResultModel newResult = new IllustratedResultModel();
            illustratedAdapter.addItem(0, newResult);
        }
        standardAdapter.setOnAddPicListener(standardAddListener);
        standardAdapter.setOnItemDeleteListener(standardDeleteListener);
        mGridView_standard.setAdapter(standardAdapter);
        // Prefills the contact field with the user's name value when one exists; the field still
        // has to be non-empty on submit.
        if (User.getIns(this).getName() != null) {
            mEditText_phone.setText(User.getIns(this).getName());
        }
    }

    /**
     * Fetches the editable activity by the intent's id and the session xid. On success draftModel
     * is assigned before fillDraft, so the watchers fired by fillDraft's setText calls compare
     * against the loaded values and leave contentModified false.
     */
    private void loadDraft() {
        activityId = getIntent().getIntExtra(EXTRA_ACTIVITY_ID, -1);
        String xid = UserSession.getInstance(this).getXid();
        // The request runs on the IO scheduler and the callbacks on the main thread, because they
        // touch views.
        activityApi.getEditableActivity(activityId, xid).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    public void handleSuccess(BaseResponse<ActivityDraftModel> response) {
                        draftModel = response.getData();
                        if (draftModel != null) {
                            // Types load only after the form is filled, so the stored typeId can
                            // be turned into a name and a field value once the dictionary arrives;
                            // that call closes the dialog.
                            fillDraft(draftModel);
                            loadActivityTypes(draftModel.typeId);
                        } else {
                            // A response without data leaves the form empty and just closes the
                            // dialog.
                            ProgressDlgHelper.closeDialog();
                        }
                    }

                    public void handleFailure(BaseResponse<ActivityDraftModel> response) {
                        super.onFailedCall(response);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(CreateHiplayActivity.this));
    }

    /**
     * Copies a server draft into the fields and state. Missing values are skipped so the defaults
     * stay: -1 times, showType 2, bounds 1 and 999, and city scope.
     */
    private void fillDraft(ActivityDraftModel model) {
        if (!TextUtils.isEmpty(model.coverImage)) {
            coverImageUrl = model.coverImage;
            originalCoverUrl = model.coverImage;
            ImageLoader.loadImage(this, mImageView_converimage, model.coverImage);
        }
        mEditText_name.setText(model.activityName);
        // Times must be greater than 1 to count, so a stored 0 stays unset (-1) and its label
        // stays empty.
        if (model.beginTime > 1) {
            mTextView_starttime.setText(TimeUtils.getFinalDate(model.beginTime));
            beginTime = model.beginTime;
        }
        if (model.endTime > 1) {
            mTextView_endtime.setText(TimeUtils.getFinalDate(model.endTime));
            endTime = model.endTime;
        }
        if (!TextUtils.isEmpty(model.addressName)) {
            mTextView_place.setText(model.addressName);
            placeName = model.addressName;
        }
        if (!TextUtils.isEmpty(model.address)) {
            mEditText_detailaddress.setText(model.address);
            detailAddress = model.address;
        }
        if (!TextUtils.isEmpty(model.telephone)) {
            mEditText_phone.setText(model.telephone);
            phone = model.telephone;
        }
        if (model.joinEndTime > 1) {
            mTextView_signup_endtime.setText(TimeUtils.getFinalDate(model.joinEndTime));
            joinEndTime = model.joinEndTime;
        }
        if (model.showType == 1) {
            mTextView_detail_type.setText(getString(R.string.label_createactivity_standard_edition));
            showType = 1;
            mLayout_illustrated_edition.setVisibility(View.GONE);
            mLayout_standard.setVisibility(View.VISIBLE);
            // The standard edition reads only the first journey entry, which holds the title and a
            // comma-separated picture list.
            List<ActivityDraftModel.ActivityDraftInfoBean> list = model.journeyModelList;
            if (list != null && list.size() > 0) {
                ActivityDraftModel.ActivityDraftInfoBean resultModel = list.get(0);
                mEditText_standard_title.setText(resultModel.textExplain);
                List<String> standardValues = new ArrayList<>();
                String[] images = resultModel.images.split(",");
                for (int i = 0; i < images.length; i++) {
                    standardValues.add(images[i]);
                }
                standardAdapter.setPics(standardValues);
            }
        } else if (model.showType == 2) {
            mTextView_detail_type.setText(getString(R.string.label_createactivity_illustrated_edition));
            showType = 2;
            mLayout_illustrated_edition.setVisibility(View.VISIBLE);
            mLayout_standard.setVisibility(View.GONE);
            List<ActivityDraftModel.ActivityDraftInfoBean> list = model.journeyModelList;
            if (list != null && list.size() > 0) {
                List<IllustratedResultModel> illustratedValues = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ActivityDraftModel.ActivityDraftInfoBean resultModel = list.get(i);
                    // Groups lacking either text or image are dropped, so the slot count below is
                    // based on complete groups only.
                    if (!TextUtils.isEmpty(resultModel.textExplain) && !TextUtils.isEmpty(resultModel.images)) {
                        illustratedValues.add(new IllustratedResultModel(resultModel.textExplain, resultModel.images, true));
                    }
                }
                int slotsRemaining = 0;
                if (illustratedValues.size() > 0) {
                    illustratedAdapter.setItems(illustratedValues);
                    // Nine groups in total, counted against the groups shown: a draft showing 3
                    // groups leaves 9 - 3 = 6.
                    slotsRemaining = 9 - illustratedValues.size();
                } else {
                    IllustratedResultModel newResult = new IllustratedResultModel();
                    illustratedAdapter.addItem(0, newResult);
                    slotsRemaining = 8;
                }
                // With nine stored groups the count is 0 and the add link is hidden; otherwise its
                // text shows the count.
                if (slotsRemaining > 0) {
                    mTextView_add.setText("点击添加，剩余" + slotsRemaining + "组");
                    mTextView_add.setVisibility(View.VISIBLE);
                } else {
                    mTextView_add.setVisibility(View.GONE);
                }
                remainingIllustratedSlots = slotsRemaining;
            } else {
                // A draft with no stored journey entries starts like a new form: one empty group
                // and 8 slots.
                IllustratedResultModel newResult = new IllustratedResultModel();
                illustratedAdapter.addItem(0, newResult);
                mTextView_add.setText("点击添加，剩余8组");
                mTextView_add.setVisibility(View.VISIBLE);
                remainingIllustratedSlots = 8;
            }
        }
        if (model.gatherTime > 1) {
            mTextView_gather_time.setText(TimeUtils.getFinalDate(model.gatherTime));
            gatherTime = model.gatherTime;
        }
        if (!TextUtils.isEmpty(model.gatherAddressName)) {
            mTextView_gather_gather_address.setText(model.gatherAddressName);
            gatherPlaceName = model.gatherAddressName;
        }
        if (!TextUtils.isEmpty(model.gatherAddress)) {
            mEditText_gather_detailaddress.setText(model.gatherAddress);
            gatherDetailAddress = model.gatherAddress;
        }
        // Bounds are filled only when positive, so a stored 0 leaves the field empty and the
        // defaults 1 or 999 in place.
        if (model.minNumber > 0) {
            mEditText_gather_signup_min.setText("" + model.minNumber);
            minNumber = model.minNumber;
        }
        if (model.maxNumber > 0) {
            mEditText_gather_signup_max.setText("" + model.maxNumber);
            maxNumber = model.maxNumber;
        }
        // bindListeners has already run when the load returns, so setChecked also fires
        // scopeChangeListener. That listener repeats the colours and compares with
        // draftModel.scopeType.
        if (model.scopeType == 1) {
            mRb_cell.setChecked(true);
            scopeType = 1;
            mRb_cell.setTextColor(Color.parseColor("#333333"));
            mRb_city.setTextColor(Color.parseColor("#999999"));
        } else {
            mRb_city.setChecked(true);
            scopeType = 2;
            mRb_cell.setTextColor(Color.parseColor("#999999"));
            mRb_city.setTextColor(Color.parseColor("#333333"));
        }
        // toggleJoinAudit flips the flag, so it is first set to the opposite of the wanted end
        // state. For example, stored 1 sets true, the toggle makes it false, and joinIsAuditValue
        // ends at 1 with the "off" image; stored 0 ends at 0 with "on".
        if (model.joinIsAudit == 1) {
            joinAudit = true;
            toggleJoinAudit();
        } else {
            joinAudit = false;
            toggleJoinAudit();
        }
    }

    /**
     * Wires the watchers that keep the bounds in range, flag draft edits, warn about the name
     * length, check the phone on focus loss, and let the title scroll.
     */
    private void bindListeners() {
        mRg_scope.setOnCheckedChangeListener(scopeChangeListener);
        mEditText_gather_signup_min.addTextChangedListener(minNumberWatcher);
        mEditText_gather_signup_max.addTextChangedListener(maxNumberWatcher);
        mEditText_name.addTextChangedListener(new TextWatcher() {

            // The name text as passed before the edit, read in afterTextChanged for the length
            // warning.
            private CharSequence temp;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                mEditText_name.requestFocus();
                checkContentModified(s, draftModel.activityName);
                // Only a length of exactly 30 triggers the warning.
                if (temp.length() == 30) {
                    showToast2("活动名称限30个字");
                }
            }
        });
        // When the contact field loses focus it is checked with isValidPhone, which rejects only
        // empty text, so the toast appears when the field is left empty.
        mEditText_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String input = mEditText_phone.getText().toString();
                    if (!isValidPhone(input)) {
                        showToast2("请输入正确的联系方式");
                    }
                }
            }
        });
        mEditText_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkContentModified(editable, draftModel.telephone);
            }
        });
        mEditText_detailaddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkContentModified(editable, draftModel.address);
            }
        });
        // The title field can scroll inside the ScrollView: the parent may not intercept touches
        // until ACTION_UP. Returning false lets the EditText still handle the event itself.
        mEditText_standard_title.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (view.getId()) {
                    case R.id.et_createactivity_standard_title:
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                }
                return false;
            }
        });
        mEditText_gather_detailaddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkContentModified(editable, draftModel.gatherAddress);
            }
        });

        // Only drafts have a stored title to compare with; when the draft has no journey list, any
        // edit marks the draft modified.
        if (isFromDraft) {
            mEditText_standard_title.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (draftModel.journeyModelList != null && draftModel.journeyModelList.size() > 0) {
                        checkContentModified(editable, draftModel.journeyModelList.get(0).textExplain);
                    } else {
                        contentModified = true;
                    }
                }
            });
        }
    }

    /**
     * Only acts for drafts. Compares the text with the draft value: different text sets
     * contentModified, equal text clears it. With no draft value, any non-empty text sets it.
     */
    private void checkContentModified(Editable s, String draftContent) {
        if (isFromDraft) {
            if (TextUtils.isEmpty(draftContent)) {
                if (s != null && s.toString().length() > 0) {
                    contentModified = true;
                }
                return;
            }
            // A null editable leaves the flag as it is.
            if (s != null) {
                String content = s.toString();
                // All fields share one flag, so the latest compared field decides it. For example,
                // change the name (true), then type into the phone and undo back to its stored
                // text (false), and back closes without asking.
                if (!draftContent.equals(content)) {
                    contentModified = true;
                } else {
                    contentModified = false;
                }
            }
        }
    }

    /**
     * Loads the type dictionary under the key "hiplayActivity_type" and closes the progress
     * dialog. For drafts it also finds the entry whose dictValue, read as an int, equals the given
     * id, and shows its name.
     */
    private void loadActivityTypes(final int typeId) {
        activityApi.getActivityTypes("hiplayActivity_type").subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    public void handleSuccess(BaseResponse<List<ActivityTypeModel>> response) {
                        ProgressDlgHelper.closeDialog();
                        activityTypes = response.getData();
                        if (isFromDraft) {
                            if (activityTypes != null) {
                                for (int i = 0; i < activityTypes.size(); i++) {
                                    // The typeId here is the final parameter, which hides the
                                    // field, so the field is written through
                                    // CreateHiplayActivity.this.
                                    if (typeId == Integer.parseInt(activityTypes.get(i).dictValue)) {
                                        mTextView_type.setText(activityTypes.get(i).dictName);
                                        CreateHiplayActivity.this.typeId = Integer.parseInt(activityTypes.get(i).dictValue);
                                        break;

                                    }
                                }
                            }
                        }
                    }

                    public void handleFailure(BaseResponse<List<ActivityTypeModel>> response) {
                        super.onFailedCall(response);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(CreateHiplayActivity.this));
    }

    /**
     * Reads the fields, then checks them roughly in screen order; the first failure shows a toast,
     * mostly jumps to the top, and returns. After the checks it starts the coordinate lookups and
     * hands off to the upload chain.
     */
    private void submitActivity() {
        activityName = mEditText_name.getText().toString().trim();
        phone = mEditText_phone.getText().toString().trim();
        String strSignedMin = mEditText_gather_signup_min.getText().toString().trim();
        String strSignedMax = mEditText_gather_signup_max.getText().toString().trim();
        detailAddress = mEditText_detailaddress.getText().toString().trim();
        gatherDetailAddress = mEditText_gather_detailaddress.getText().toString().trim();
        // A picked or loaded cover is required; saveDraft does not require one.
        if (coverImageUrl == null) {
            showToast2(getString(R.string.toast_create_activity_coverImage));
            mScrollView.fullScroll(ScrollView.FOCUS_UP);
            return;
        }
        if (typeId == -1) {
            showToast2(getString(R.string.toast_create_activity_type));
            mScrollView.fullScroll(ScrollView.FOCUS_UP);
            return;
        }

        if (TextUtils.isEmpty(activityName)) {
            showToast2(getString(R.string.toast_create_activity_name));
            mScrollView.fullScroll(ScrollView.FOCUS_UP);
            mEditText_name.requestFocus();
            return;
        }
        if (beginTime == -1) {
            showToast2(getString(R.string.toast_create_activity_begin_time));
            mScrollView.fullScroll(ScrollView.FOCUS_UP);
            return;
        }
        if (endTime == -1) {
            showToast2(getString(R.string.toast_create_activity_end_time));
            mScrollView.fullScroll(ScrollView.FOCUS_UP);
            return;
        }

        if (TextUtils.isEmpty(placeName)) {
            showToast2("活动地点不能为空");
            mScrollView.fullScroll(ScrollView.FOCUS_UP);
            return;
        }

        if (TextUtils.isEmpty(detailAddress)) {
            showToast2("活动详细地址不能为空");
            mScrollView.fullScroll(ScrollView.FOCUS_UP);
            mEditText_detailaddress.requestFocus();
            return;
        }
        // Starts the asynchronous place lookup. Its callback later writes placeLng and placeLat,
        // and the lookup has begun even if a later check below returns.
        geocodeAddress(1);

        if (TextUtils.isEmpty(phone)) {
            showToast2(getString(R.string.toast_create_activity_phone));
            mScrollView.fullScroll(ScrollView.FOCUS_UP);
            mEditText_phone.requestFocus();
            return;
        } else {
            if (!isValidPhone(phone)) {
                showToast2("请输入正确的联系方式");
            }
        }
        if (joinEndTime == -1) {
            showToast2(getString(R.string.toast_create_activity_sign_end_time));
            mScrollView.fullScroll(ScrollView.FOCUS_UP);
            return;
        }
        // The standard edition needs a non-empty title and at least one picture in the grid.
        if (showType == 1) {
            String title = mEditText_standard_title.getText().toString().trim();
            int count = standardAdapter.getPicCount();
            if (TextUtils.isEmpty(title)) {
                showToast2("标准版活动详情标题不能为空");
                mEditText_standard_title.requestFocus();
                mEditText_standard_title.setError("标准版活动详情标题不能为空");
                return;
            } else if (count == 0) {
                showToast2("标准版图片不能为空");
                // Scrolls down by the grid's measured height, toward the grid, rather than jumping
                // to the top.
                mScrollView.scrollBy(0, mGridView_standard.getMeasuredHeight());
                return;
            }
        } else if (showType == 2) {
            // The illustrated edition needs at least one group, and every group needs both text
            // and a picture.
            int count = illustratedAdapter.getCount();
            List<IllustratedResultModel> list = illustratedAdapter.getItems();
            if (count == 0) {
                showToast2("请添加活动详情描述");
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
                return;
            }

            for (int i = 0; i < count; i++) {
                IllustratedResultModel model = list.get(i);
                if (model.content == null || model.picLocalUrl == null) {
                    showToast2("请完善活动详情描述");
                    mScrollView.fullScroll(ScrollView.FOCUS_UP);
                    return;
                }
            }
        }
        // Empty fields fall back to 1 and 999. An out-of-range minimum only flags the field with
        // an error and the method goes on, while an out-of-range maximum stops it.
        if (!TextUtils.isEmpty(strSignedMin)) {
            minNumber = Integer.parseInt(strSignedMin);
            if (minNumber < 1 || minNumber > 999) {
                showToast2(getString(R.string.toast_create_activity_signedcount_scope));
                mEditText_gather_signup_min.setError(getString(R.string.toast_create_activity_signedcount_scope));
            }
        } else {
            minNumber = 1;
        }
        if (!TextUtils.isEmpty(strSignedMax)) {
            maxNumber = Integer.parseInt(strSignedMax);
            if (maxNumber < 1 || maxNumber > 999) {
                showToast2(getString(R.string.toast_create_activity_signedcount_scope));
                return;
            }
        } else {
            maxNumber = 999;
        }
        // For example, minimum 20 and maximum 10 stop here; minimum 1000 with an empty maximum
        // (999) also stops here.
        if (minNumber > maxNumber) {
            showToast2(getString(R.string.toast_create_activity_signedcount_error));
            return;
        }
        // Gather rules: a detail address needs a time, and a time needs both an area and a detail
        // address; everything empty passes.
        if (!TextUtils.isEmpty(gatherDetailAddress) && gatherTime == -1) {
            showToast2("集合时间不能为空");
            return;
        }
        if (gatherTime != -1) {
            if (TextUtils.isEmpty(gatherPlaceName)) {
                showToast2("集合地点不能为空");
                return;
            }
            if (TextUtils.isEmpty(gatherDetailAddress)) {
                showToast2("集合详细地址不能为空");
                return;
            }
        }
        // The gather lookup runs only when a gather area was picked, since the area names form its
        // city argument.
        if (!TextUtils.isEmpty(gatherPlaceName)) {
            geocodeAddress(2);
        }
        if (isFromDraft) {
            if (coverImageUrl.startsWith("http://")) {
                coverImageUrl = getFileName(coverImageUrl);
                uploadIllustratedImages();
            } else {
                uploadCoverImage();
            }
        } else {
            uploadCoverImage();
        }
    }


    /**
     * Returns the text after the last slash, for example "a/b/c.jpg" gives "c.jpg". A string with
     * no slash comes back whole, and "a/b/" gives "b" because split drops trailing empty strings.
     */
    private String getFileName(String url) {
        String[] split = url.split("/");
        return split[split.length - 1];
    }


    /**
     * Uploads the single cover file at coverImageUrl, locking the button and opening the progress
     * dialog. On success the returned key replaces coverImageUrl and the detail images follow.
     */
    private void uploadCoverImage() {
        mButton_commit.setEnabled(false);
        mButton_commit.setBackgroundResource(R.drawable.shape_applyactivity_next_inactivation);
        ProgressDlgHelper.openDialog(this);
        ArrayList<File> files = new ArrayList<>();
        files.add(new File(coverImageUrl));
        UploadImageToQnUtils uploadImageToQnUtils = new UploadImageToQnUtils(this);
        // The listener passes the stored keys in url and full addresses in fullUrl; only the first
        // key is kept, since one file was queued.
        uploadImageToQnUtils.setPicCallback(new UploadImageToQnUtils.QiniuTokenListener() {
            @Override
            public void onSuccessedcallBack(List<String> url, List<String> fullUrl, String originalPath) {
                coverImageUrl = url.get(0);
                uploadIllustratedImages();
            }

            @Override
            public void onFailedcallBack() {
                mButton_commit.setEnabled(true);
                mButton_commit.setBackgroundResource(R.drawable.shape_applyactivity_next_activation);
                showToast("出问题了，稍后再试");
                // Puts back the picked or loaded cover so a retry uploads the same file again.
                coverImageUrl = originalCoverUrl;
                ProgressDlgHelper.closeDialog();
            }
        });
        uploadImageToQnUtils.uploadImage("common", files, UserSession.getInstance(this).getXid(), "0", "life");
    }

    private void uploadIllustratedImages() {
        mButton_commit.setEnabled(false);
        mButton_commit.setBackgroundResource(R.drawable.shape_applyactivity_next_inactivation);
        ArrayList<File> files = new ArrayList<>();
        // Standard pictures come from the grid. Outside draft mode every one is a local path, so
        // each is queued.
        if (showType == 1) {
            for (int i = 0; i < standardAdapter.getPicCount(); i++) {
                String value = standardAdapter.getPic(i);
                if (isFromDraft) {
                    if (!value.startsWith("http://")) {
                        files.add(new File(value));

                    }
                } else {
                    files.add(new File(value));
                }
            }

        } else if (showType == 2) {
            // Illustrated pictures come from each group's picLocalUrl, in group order, which
            // buildIllustratedJson relies on when pairing keys with groups.
            for (int i = 0; i < illustratedAdapter.getCount(); i++) {
                String value = ((IllustratedResultModel) illustratedAdapter.getModel(i)).picLocalUrl;
                if (isFromDraft) {
                    if (value != null && !value.startsWith("http://")) {
                        files.add(new File(value));
                    }
                } else {
                    if (value != null) {
                        files.add(new File(value));
                    }
                }
            }
        }
        // The upload reports back to uploadTokenListener, which turns the returned keys into the
        // detail JSON and posts.
        if (files.size() > 0) {
            UploadImageToQnUtils uploadIllustratedImageUtils = new UploadImageToQnUtils(CreateHiplayActivity.this);
            uploadIllustratedImageUtils.setPicCallback(uploadTokenListener);
            uploadIllustratedImageUtils.uploadImage("common", files, UserSession.getInstance(this).getXid(),
                    "0", "life");
        } else {

            // In draft mode nothing to upload means every picture already lives on the server, so
            // the JSON is built from their file names.
            if (isFromDraft) {
                if (showType == 1) {
                    StringBuilder builder = new StringBuilder();
                    if (standardAdapter.getPicCount() > 0) {
                        for (int i = 0; i < standardAdapter.getPicCount(); i++) {
                            // Commas go between entries only. For example, pictures ending in
                            // a.jpg and b.jpg give "a.jpg,b.jpg".
                            if (i != standardAdapter.getPicCount() - 1) {
                                builder.append(getFileName(standardAdapter.getPic(i))).append(",");
                            } else {
                                builder.append(getFileName(standardAdapter.getPic(i)));
                            }
                        }

                        JSONArray array = new JSONArray();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("textExplain", mEditText_standard_title.getText().toString());
                            jsonObject.put("images", builder.toString());
                            array.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        createActivity(array.toString());
                    } else {
                        // With no standard pictures an empty string goes on, and createActivity
                        // then leaves textImageJson unset.
                        createActivity("");
                    }
                } else if (showType == 2) {
                    // Any group lacking a picture or text sends no detail JSON at all.
                    boolean hasIncomplete = false;
                    for (int i = 0; i < illustratedAdapter.getCount(); i++) {
                        if (((IllustratedResultModel) illustratedAdapter.getModel(i)).picLocalUrl == null ||
                                ((IllustratedResultModel) illustratedAdapter.getModel(i)).content == null) {
                            hasIncomplete = true;
                            break;
                        }
                    }
                    if (hasIncomplete) {
                        createActivity("");
                    } else {
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < illustratedAdapter.getCount(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            // Each group maps to one JSON object whose images value is the file
                            // name of its server picture.
                            String url = getFileName(((IllustratedResultModel) illustratedAdapter.getModel(i)).picLocalUrl);
                            try {
                                jsonObject.put("textExplain", ((IllustratedResultModel) illustratedAdapter.getModel(i)).content);
                                jsonObject.put("images", url);
                                array.put(jsonObject);
                            } catch (JSONException e) {
                                array = null;
                                e.printStackTrace();
                            }
                        }

                        createActivity(array.toString());
                    }

                }
            } else {
                // A new form reaches here only with no picture to upload, and it posts without
                // detail JSON.
                createActivity("");
            }
        }
    }


    /**
     * Turns the uploaded keys back into the detail JSON and posts it. The keys are assumed to come
     * back in the same order the files were queued, because both builders match them by position.
     */
    UploadImageToQnUtils.QiniuTokenListener uploadTokenListener = new UploadImageToQnUtils.QiniuTokenListener() {
        @Override
        public void onSuccessedcallBack(List<String> urls, List<String> fullUrl, String bucket) {
            String textImageJson = null;
            if (showType == 2) {
                // The illustrated edition is built by buildIllustratedJson, which pairs keys with
                // groups.
                textImageJson = buildIllustratedJson(urls).toString();
            } else if (showType == 1) {
                // For a new standard activity every picture was uploaded, so the keys are joined
                // with commas in grid order.
                if (!isFromDraft) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < urls.size(); i++) {
                        if (i != urls.size() - 1) {
                            builder.append(urls.get(i)).append(",");
                        } else {
                            builder.append(urls.get(i));
                        }
                    }
                    JSONArray array = new JSONArray();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("textExplain", mEditText_standard_title.getText().toString());
                        jsonObject.put("images", builder.toString());
                        array.put(jsonObject);
                        textImageJson = array.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Draft standard pictures are walked in grid order: server ones add their file
                    // name and local ones take the next key. For example, [server a.jpg, local,
                    // server c.jpg, local] with keys [k1, k2] gives "a.jpg,k1,c.jpg,k2,".
                    StringBuilder builder = new StringBuilder();
                    int index = 0;
                    for (int i = 0; i < standardAdapter.getPicCount(); i++) {
                        if (standardAdapter.getPic(i).startsWith("http://")) {
                            builder.append(getFileName(standardAdapter.getPic(i))).append(",");
                        } else {
                            builder.append(urls.get(index)).append(",");
                            index++;
                        }
                    }
                    JSONArray array = new JSONArray();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("textExplain", mEditText_standard_title.getText().toString());
                        // An upload ran, so the builder holds at least one entry, and the
                        // substring only drops the trailing comma.
                        jsonObject.put("images", builder.toString().substring(0, builder.length() - 1));
                        array.put(jsonObject);
                        textImageJson = array.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // If JSON building failed textImageJson stays null, which createActivity treats like
            // empty.
            createActivity(textImageJson);
        }

        // Upload failure re-enables the button and closes the dialog, leaving the form as it is
        // for another try.
        @Override
        public void onFailedcallBack() {
            mButton_commit.setEnabled(true);
            mButton_commit.setBackgroundResource(R.drawable.shape_applyactivity_next_activation);
            showToast("出问题了，稍后再试");
            ProgressDlgHelper.closeDialog();
        }
    };

    /**
     * Builds one object per group with its text and picture key, in group order.
     */
    private JSONArray buildIllustratedJson(List<String> urls) {
        JSONArray jsonArray = new JSONArray();
        if (!isFromDraft) {
            // Outside draft mode every group's picture was queued in group order, so group i takes
            // key i; for example, three groups take keys 0, 1 and 2.
            for (int i = 0; i < illustratedAdapter.getCount(); i++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("textExplain", ((IllustratedResultModel) illustratedAdapter.getModel(i)).content);
                    jsonObject.put("images", urls.get(i));
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    jsonArray = null;
                    e.printStackTrace();
                }
            }
        } else {
            // position counts only the uploaded pictures. For example, groups [server x.jpg,
            // local, local] with keys [k1, k2] give images x.jpg, k1 and k2.
            int position = 0;
            for (int i = 0; i < illustratedAdapter.getCount(); i++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("textExplain", ((IllustratedResultModel) illustratedAdapter.getModel(i)).content);
                    if (((IllustratedResultModel) illustratedAdapter.getModel(i)).picLocalUrl.startsWith("http://")) {
                        jsonObject.put("images", getFileName(((IllustratedResultModel) illustratedAdapter.getModel(i)).picLocalUrl));
                    } else {
                        jsonObject.put("images", urls.get(position));
                        position++;
                    }
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    jsonArray = null;
                    e.printStackTrace();
                }
            }
        }
        return jsonArray;
    }

    /**
     * Appends an empty group when slots remain, but only if the list is empty or its last group
     * already has both text and a picture. For example, 8 slots become 7 and the link text shows
     * 7, while the last slot used hides the link.
     */
    private void addIllustratedItem() {
        if (remainingIllustratedSlots > 0) {
            mTextView_add.setVisibility(View.VISIBLE);
            int pos = illustratedAdapter.getCount();
            IllustratedResultModel lastItem = null;
            if (pos > 0) {
                // The last group's content is checked, so a half-filled group must be completed
                // before another is added.
                lastItem = (IllustratedResultModel) illustratedAdapter.getItem(pos - 1);
            }
            if (pos == 0 || (lastItem.content != null && lastItem.picLocalUrl != null)) {
                IllustratedResultModel result = new IllustratedResultModel();
                illustratedAdapter.addItem(pos, result);
                remainingIllustratedSlots--;
                if (remainingIllustratedSlots > 0) {
                    mTextView_add.setText("点击添加，剩余" + remainingIllustratedSlots + "组");
                } else {
                    mTextView_add.setVisibility(View.GONE);
                }
            } else {
                showToast2("请完善活动详情内容");
            }
        } else {
            mTextView_add.setVisibility(View.GONE);
        }
    }

    /**
     * Flips the audit switch and keeps the image, flag and value in step: turning on gives value
     * 0, turning off gives 1.
     */
    private void toggleJoinAudit() {
        if (joinAudit) {
            mImageButton_audit.setBackgroundResource(R.mipmap.toggle_button_off);
            joinAudit = false;
            joinIsAuditValue = 1;
        } else {
            mImageButton_audit.setBackgroundResource(R.mipmap.toggle_button_on);
            joinAudit = true;
            joinIsAuditValue = 0;
        }
    }

    /**
     * Shows or hides the advanced block and swaps the arrow. setBounds is needed because
     * setCompoundDrawables draws nothing for a drawable without bounds.
     */
    private void toggleAdvancedSettings() {
        if (advancedExpanded) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTextView_arrow.setCompoundDrawables(null, null, drawable, null);
            mLayout_advanced_settings_content.setVisibility(View.GONE);
            advancedExpanded = false;
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_arrow_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTextView_arrow.setCompoundDrawables(null, null, drawable, null);
            mLayout_advanced_settings_content.setVisibility(View.VISIBLE);
            advancedExpanded = true;
        }
    }

    private void showDatePicker(final int requestType) {
        // Opens a date picker starting today, then a time picker, and only then does validateTime
        // check the combined value against the rules for requestType.
        Calendar calendar = Calendar.getInstance();

        DatePickerDialog dpd = new DatePickerDialog(CreateHiplayActivity.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // the date is read from the picker when the positive button is pressed
        dpd.setButton(AlertDialog.BUTTON_POSITIVE, getText(R.string.auth_btn_sure), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                DatePicker datePicker = ((DatePickerDialog) dialog).getDatePicker();
                // The picker counts months from 0, so 1 is added to match the MM field parsed
                // later; for example picker month 0 becomes "01".
                showTimePicker(requestType, datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
            }
        });


        final Calendar c = Calendar.getInstance();
        // Days before today cannot be picked; whether the time of day is acceptable is left to
        // validateTime.
        dpd.getDatePicker().setMinDate(c.getTime().getTime() - 1000);
        dpd.setTitle("请选择日期");
        dpd.show();
    }

    /**
     * Opens a 24-hour time picker starting at the current time. It builds a yyyy-MM-dd HH:mm
     * string for validateTime and a shorter display text, and the label is blanked when validation
     * fails.
     */
    private void showTimePicker(final int requestType, final int year, final int month, final int day) {
        final Calendar now = Calendar.getInstance();

        TimePickerDialog tpd = new TimePickerDialog(CreateHiplayActivity.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Each part is padded to two digits, so month 3 gives "03" and minute 5 gives
                // "05", which the fixed parse pattern needs.
                String strMonth = month < 10 ? "0" + month : "" + month;
                String strDay = day < 10 ? "0" + day : "" + day;
                String strHour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                String strMinute = minute < 10 ? "0" + minute : "" + minute;
                String startDate = year + "-" + strMonth + "-" + strDay;
                String weekday = formatDateWithWeekday(startDate);
                String finalDate = startDate + " " + strHour + ":" + strMinute;
                String finalText = strMonth + "-" + strDay + " " + weekday + " " + strHour + ":" + strMinute;
                if (requestType == REQUEST_START_TIME) {
                    boolean startValid = validateTime(finalDate, REQUEST_START_TIME);
                    if (startValid) {
                        mTextView_starttime.setText(finalText);
                    } else {
                        mTextView_starttime.setText("");
                    }
                } else if (requestType == REQUEST_END_TIME) {
                    boolean endValid = validateTime(finalDate, REQUEST_END_TIME);
                    if (endValid) {
                        mTextView_endtime.setText(finalText);
                    } else {
                        mTextView_endtime.setText("");
                    }
                } else if (requestType == REQUEST_GATHER_TIME) {
                    boolean endValid = validateTime(finalDate, REQUEST_GATHER_TIME);
                    if (endValid) {
                        mTextView_gather_time.setText(finalText);
                    } else {
                        mTextView_gather_time.setText("");
                    }
                } else if (requestType == REQUEST_SIGNUP_END_TIME) {
                    boolean endValid = validateTime(finalDate, REQUEST_SIGNUP_END_TIME);
                    if (endValid) {
                        mTextView_signup_endtime.setText(finalText);
                    } else {
                        mTextView_signup_endtime.setText("");
                    }
                }
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);


        tpd.setTitle("请选择时间");
        tpd.show();
    }

    /**
     * Returns the weekday label for a yyyy-MM-dd date. Calendar numbers days 1 (Sunday) to 7
     * (Saturday), and each value adds its weekday character. If parsing fails the calendar keeps
     * the current time, so today's weekday is returned.
     */
    private String formatDateWithWeekday(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(simpleDateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String temp = "星期";
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            temp = temp + "天";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 2) {
            temp = temp + "一";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 3) {
            temp = temp + "二";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 4) {
            temp = temp + "三";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 5) {
            temp = temp + "四";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 6) {
            temp = temp + "五";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 7) {
            temp = temp + "六";
        }
        return temp;
    }

    /**
     * Parses the value, stores it in the field named by requestType, then applies that field's
     * rules in order. The first broken rule shows a toast, resets the field to -1 and returns
     * false. A parse failure leaves the field as it was and returns true.
     */
    private boolean validateTime(String finalDate, int requestType) {
        boolean flag = true;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = sdf.parse(finalDate);
            if (requestType == REQUEST_START_TIME) {
                // For drafts every pick counts as a change, even a rejected one.
                if (isFromDraft) {
                    contentModified = true;
                }
                beginTime = date.getTime();
                if (beginTime < System.currentTimeMillis()) {
                    showToast2("活动开始时间不能早于当前时间");
                    flag = false;
                    beginTime = -1;
                } else if (beginTime < System.currentTimeMillis() + 36 * 60 * 60 * 1000) {
                    showToast2("活动开始时间至少晚于当前时间36个小时");
                    flag = false;
                    beginTime = -1;
                }
            } else if (requestType == REQUEST_END_TIME) {
                if (isFromDraft) {
                    contentModified = true;
                }
                endTime = date.getTime();
                if (endTime < System.currentTimeMillis()) {
                    showToast2("活动结束时间不能早于当前时间");
                    flag = false;
                    endTime = -1;
                } else if (endTime < beginTime) {
                    showToast2("活动结束时间不能早于活动开始时间");
                    flag = false;
                    endTime = -1;
                }
            } else if (requestType == REQUEST_SIGNUP_END_TIME) {
                if (isFromDraft) {
                    contentModified = true;
                }
                joinEndTime = date.getTime();
                if (joinEndTime < System.currentTimeMillis()) {
                    showToast2("报名截止时间不能早于当前时间");
                    flag = false;
                    joinEndTime = -1;
                } else if (joinEndTime > beginTime) {
                    showToast2("报名截止时间不能晚于活动开始时间");
                    flag = false;
                    joinEndTime = -1;
                } else if (joinEndTime > beginTime - 36 * 60 * 60 * 1000) {
                    showToast2("报名截止时间至少早于活动开始时间36个小时");
                    flag = false;
                    joinEndTime = -1;
                } else if (joinEndTime > endTime) {
                    showToast2("报名截止时间不能晚于活动开始时间");
                    flag = false;
                    joinEndTime = -1;
                }
            } else if (requestType == REQUEST_GATHER_TIME) {
                if (isFromDraft) {
                    contentModified = true;
                }
                gatherTime = date.getTime();
                if (gatherTime < System.currentTimeMillis()) {
                    showToast2("活动集合时间不能早于当前时间");
                    flag = false;
                    gatherTime = -1;
                } else if (joinEndTime > gatherTime) {
                    showToast2("集合时间不能早于报名截至时间");
                    flag = false;
                    gatherTime = -1;
                } else if (gatherTime > beginTime) {
                    showToast2("集合时间不能晚于活动开始时间");
                    flag = false;
                    gatherTime = -1;
                } else if (gatherTime > endTime) {
                    showToast2("集合时间不能晚于活动结束时间");
                    flag = false;
                    gatherTime = -1;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Lists the type names in server order, so the dialog position indexes activityTypes directly;
     * with no types loaded it shows a toast instead.
     */
    private void showTypePicker() {
        if (activityTypes != null && activityTypes.size() > 0) {
            String[] items = new String[activityTypes.size()];
            for (int i = 0; i < activityTypes.size(); i++) {
                items[i] = activityTypes.get(i).dictName;
            }
            showSelectionDialog(items, REQUEST_TYPE, mTextView_type.getText().toString().trim());
        } else {
            showToast2("活动类型为空");
        }
    }

    private void showDetailTypePicker() {
        String[] items = new String[]{getString(R.string.label_createactivity_standard_edition),
                getString(R.string.label_createactivity_illustrated_edition)};
        // No item is preselected for the detail type.
        showSelectionDialog(items, REQUEST_DETAIL_TYPE, null);
    }

    /**
     * One dialog serves both the type and detail-type choices. Any selection marks a draft as
     * modified, and the dialog closes itself after handling it.
     */
    private void showSelectionDialog(String[] items, final int requestType, String selected) {
        final SelectionDialog dialog = SelectionDialog.createDialog(this, 1, items, selected);
        dialog.setListener(new SelectionDialog.OnItemSelectListener() {
            @Override
            public void OnItemSelected(int count, int position, String itemName) {
                if (isFromDraft) {
                    contentModified = true;
                }
                if (requestType == REQUEST_TYPE) {
                    mTextView_type.setText(activityTypes.get(position).dictName);
                    // A null dictValue updates the label but leaves typeId as it was, -1 if
                    // nothing was picked before.
                    if (activityTypes.get(position).dictValue != null) {
                        typeId = Integer.parseInt(activityTypes.get(position).dictValue);
                    }
                } else if (requestType == REQUEST_DETAIL_TYPE) {
                    mTextView_detail_type.setText(itemName);
                    // The choice is matched by its label text against the same string resources
                    // the items came from. Switching keeps the other edition's content; later
                    // steps read only the one that showType names.
                    if (itemName.equals(getString(R.string.label_createactivity_standard_edition))) {
                        mLayout_illustrated_edition.setVisibility(View.GONE);
                        mLayout_standard.setVisibility(View.VISIBLE);
                        showType = 1;
                    } else if (itemName.equals(getString(R.string.label_createactivity_illustrated_edition))) {
                        mLayout_illustrated_edition.setVisibility(View.VISIBLE);
                        mLayout_standard.setVisibility(View.GONE);
                        showType = 2;
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Picks a single picture. For the cover both coverImageUrl and originalCoverUrl take the path,
     * so a later failure restores this choice. For a group only that group's picLocalUrl changes
     * and the list is redrawn.
     */
    private void pickPhoto(final int requestType, final int position) {
        TackPicDialog tackPicDialog = TackPicDialog.newInstance(true);
        tackPicDialog.setCount(1);
        tackPicDialog.setPicCallback(new TackPicDialog.PicCallback() {
            @Override
            public void onFinish(ArrayList<String> photoResultPathList) {
                if (isFromDraft) {
                    contentModified = true;
                }
                if (requestType == REQUEST_COVER_PIC) {
                    ImageLoader.loadFile(CreateHiplayActivity.this, mImageView_converimage, photoResultPathList.get(0));
                    coverImageUrl = photoResultPathList.get(0);
                    originalCoverUrl = photoResultPathList.get(0);
                } else if (requestType == REQUEST_ILLUSTRATED_PIC) {
                    ((IllustratedResultModel) illustratedAdapter.getModel(position)).picLocalUrl = photoResultPathList.get(0);
                    illustratedAdapter.notifyDataSetChanged();
                }
            }
        });
        tackPicDialog.show(getSupportFragmentManager(), "selectPic");
    }

    /**
     * Without camera permission it only asks for it. onRequestPermissionsResult does not start the
     * pick, so the picker opens on a later tap once the permission is granted.
     */
    private void requestCameraAndPick(final int requestType, final int position) {
        if (!CommonUtil.hasPermission(this, Manifest.permission.CAMERA)) {
            CommonUtil.requestPermission(this, PERMISSION_REQUEST_CODE, Manifest.permission.CAMERA);
            return;
        } else {
            pickPhoto(requestType, position);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                CommonUtil.hasPermissions(this, permissions);
                break;
        }
    }


    /**
     * Picks up to nine pictures at once for the standard grid. Only as many are appended as fit in
     * the nine total; for example, 6 pictures with 5 picked adds the first 3.
     */
    private void pickStandardPhotos(final int requestType, final int position) {
        TackPicDialog tackPicDialog = TackPicDialog.newInstance(false);
        tackPicDialog.setCount(9);
        tackPicDialog.setPicCallback(new TackPicDialog.PicCallback() {
            @Override
            public void onFinish(ArrayList<String> photoResultPathList) {
                if (isFromDraft) {
                    contentModified = true;
                }
                if (requestType == REQUEST_STANDARD_PIC) {
                    int picCount = standardAdapter.getPicCount();

                    // at most 9 pictures in total
                    int count = 9 - picCount;
                    if (count >= photoResultPathList.size()) {
                        for (int i = 0; i < photoResultPathList.size(); i++) {
                            // Each picture is inserted at the current end, and picCount moves with
                            // it so the order of the picked list is kept.
                            standardAdapter.addPic(picCount, photoResultPathList.get(i));
                            picCount += 1;
                        }
                        standardAdapter.notifyDataSetChanged();

                    } else {
                        for (int i = 0; i < count; i++) {
                            standardAdapter.addPic(picCount, photoResultPathList.get(i));
                            picCount += 1;
                        }
                        standardAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
        tackPicDialog.show(getSupportFragmentManager(), "selectPic");
    }

    /**
     * Toolbar draft save. Clearing saveDraftOnExit makes a success open the success page rather
     * than just refreshing and closing.
     */
    View.OnClickListener saveDraftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            saveAsDraft = true;
            saveDraftOnExit = false;
            saveDraft();
        }
    };

    /**
     * Maps the checked radio to scopeType and recolours both radios. For drafts the flag follows
     * whether the scope differs from the stored one.
     */
    RadioGroup.OnCheckedChangeListener scopeChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            if (i == mRb_cell.getId()) {
                scopeType = 1;
                mRb_cell.setTextColor(Color.parseColor("#333333"));
                mRb_city.setTextColor(Color.parseColor("#999999"));
            } else if (i == mRb_city.getId()) {
                scopeType = 2;
                mRb_cell.setTextColor(Color.parseColor("#999999"));
                mRb_city.setTextColor(Color.parseColor("#333333"));
            }
            if (isFromDraft) {
                if (draftModel.scopeType != scopeType) {
                    contentModified = true;
                } else {
                    contentModified = false;
                }
            }
        }
    };

    /**
     * Deleting a group frees a slot and shows the link again with the new count, for example 0
     * slots become 1.
     */
    IllustratedEditionAdapter.OnItemDeleteListener illustratedDeleteListener = new IllustratedEditionAdapter.OnItemDeleteListener() {
        @Override
        public void onItemDelete(int position) {
            illustratedAdapter.removeItem(position);
            remainingIllustratedSlots++;

            if (remainingIllustratedSlots > 0) {
                mTextView_add.setVisibility(View.VISIBLE);
                mTextView_add.setText("点击添加，剩余" + remainingIllustratedSlots + "组");
            }
        }
    };

    /**
     * A group's picture is picked directly through pickPhoto with the illustrated request code and
     * that group's position.
     */
    IllustratedEditionAdapter.OnPicClickListener illustratedPicClickListener = new IllustratedEditionAdapter.OnPicClickListener() {
        @Override
        public void onPicClick(int position) {
            pickPhoto(REQUEST_ILLUSTRATED_PIC, position);
        }
    };

    StandardEditionAdapter.OnAddPicListener standardAddListener = new StandardEditionAdapter.OnAddPicListener() {
        @Override
        public void onAddPic(int position) {
            // The multi-picker opens only while the adapter count is below 10; pickStandardPhotos
            // then caps the pictures at nine.
            if (standardAdapter.getCount() < 10) {
                pickStandardPhotos(REQUEST_STANDARD_PIC, position);
            }
        }
    };


    /**
     * Removes one grid picture and, for drafts, marks the form as changed.
     */
    StandardEditionAdapter.OnStandardItemDeleteListener standardDeleteListener = new StandardEditionAdapter.OnStandardItemDeleteListener() {
        @Override
        public void onItemDelete(int position) {
            if (isFromDraft) {
                contentModified = true;
            }
            standardAdapter.removePic(position);
        }
    };

    /**
     * Clears a group's picture but keeps its text, so submitActivity will ask for the group to be
     * completed.
     */
    IllustratedEditionAdapter.OnPicDeleteListener illustratedPicDeleteListener = new IllustratedEditionAdapter.OnPicDeleteListener() {
        @Override
        public void onPicDelete(int position) {
            if (isFromDraft) {
                contentModified = true;
            }
            ((IllustratedResultModel) illustratedAdapter.getModel(position)).picLocalUrl = null;
            illustratedAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Keeps the cursor at the end of the minimum field and forces values below 1 back to "1". For
     * drafts it compares the number with the stored minimum, and an emptied field counts as
     * changed.
     */
    TextWatcher minNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            mEditText_gather_signup_min.requestFocus();
            mEditText_gather_signup_min.setSelection(s.length());
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isFromDraft) {
                if (s != null) {
                    String strMin = s.toString();
                    if (!TextUtils.isEmpty(strMin)) {
                        if (draftModel.minNumber != Integer.parseInt(strMin)) {
                            contentModified = true;
                        } else {
                            contentModified = false;
                        }
                    } else {
                        contentModified = true;
                    }
                }
            }
            if (s != null) {
                String value = s.toString();
                if (value != null && value.length() > 0) {
                    int minNumber = Integer.parseInt(value);
                    if (minNumber < 1) {
                        showToast2("最小报名数不能小于1");
                        // setText runs this watcher once more with "1", which passes, so the reset
                        // does not loop.
                        mEditText_gather_signup_min.setText("1");
                        return;
                    }
                } else {
                    // In this branch minNumber is the field, since the local one belongs to the
                    // other branch, so the hint shows the last stored minimum, 1 by default.
                    mEditText_gather_signup_min.setHint("" + minNumber);
                }
            }
        }
    };

    /**
     * Same as the minimum watcher, but values above 999 are forced back to "999".
     */
    TextWatcher maxNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            mEditText_gather_signup_max.setSelection(s.length());
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isFromDraft) {
                if (s != null) {
                    String strMax = s.toString();
                    if (!TextUtils.isEmpty(strMax)) {
                        if (draftModel.maxNumber != Integer.parseInt(strMax)) {
                            contentModified = true;
                        } else {
                            contentModified = false;
                        }
                    } else {
                        contentModified = true;
                    }
                }
            }
            if (s != null) {
                String value = s.toString();
                if (value != null && value.length() > 0) {
                    int maxNumber = Integer.parseInt(value);
                    if (maxNumber > 999) {
                        showToast2("最大报名数不能超过999");
                        // The setText re-enters the watcher with "999", which passes, so the reset
                        // does not loop.
                        mEditText_gather_signup_max.setText("999");
                        return;
                    }
                } else {
                    // maxNumber here is the field, so the hint shows the last stored maximum, 999
                    // by default.
                    mEditText_gather_signup_max.setHint("" + maxNumber);
                }
            }
        }
    };

    private void saveDraft() {
        activityName = mEditText_name.getText().toString().trim();
        if (typeId == -1) {
            showToast2(getString(R.string.toast_create_activity_type));
            return;
        }
        if (activityName == null || TextUtils.isEmpty(activityName)) {
            showToast2(getString(R.string.toast_create_activity_name));
            return;
        }
        detailAddress = mEditText_detailaddress.getText().toString().trim();
        phone = mEditText_phone.getText().toString().trim();
        gatherDetailAddress = mEditText_gather_detailaddress.getText().toString().trim();
        String strSignedMin = mEditText_gather_signup_min.getText().toString().trim();
        String strSignedMax = mEditText_gather_signup_max.getText().toString().trim();
        // Same defaults as submitActivity: an empty minimum means 1 and an empty maximum means
        // 999.
        minNumber = TextUtils.isEmpty(strSignedMin) ? 1 : Integer.parseInt(strSignedMin);
        maxNumber = TextUtils.isEmpty(strSignedMax) ? 999 : Integer.parseInt(strSignedMax);

        if (showType == 1) {
            String detailContent = mEditText_standard_title.getText().toString().trim();
            // One is subtracted from the adapter count to get the number of pictures in the grid.
            int picCount = standardAdapter.getCount();
            picCount -= 1;
            // A missing title or no pictures means no detail JSON. Only the cover may still need
            // uploading first.
            if (TextUtils.isEmpty(detailContent) || picCount <= 0) {
                if (isFromDraft) {
                    if (coverImageUrl != null) {
                        if (coverImageUrl.startsWith("http://")) {
                            ProgressDlgHelper.openDialog(CreateHiplayActivity.this);
                            coverImageUrl = getFileName(coverImageUrl);
                            createActivity("");
                        } else {
                            uploadCoverImage();
                        }
                    } else {
                        ProgressDlgHelper.openDialog(CreateHiplayActivity.this);
                        createActivity("");
                    }
                } else {
                    if (!TextUtils.isEmpty(coverImageUrl)) {
                        uploadCoverImage();
                    } else {
                        ProgressDlgHelper.openDialog(CreateHiplayActivity.this);
                        createActivity("");
                    }
                }
                return;
            }
            // The loop looks for a local picture, but both outcomes take the same route: a local
            // cover is uploaded first, otherwise the cover is cut to its file name and the detail
            // pictures go to uploadIllustratedImages.
            if (isFromDraft) {
                boolean fromDraft = false;
                for (int i = 0; i < picCount; i++) {
                    if (!((String) standardAdapter.getItem(i)).startsWith("http://")) {
                        fromDraft = true;
                        break;
                    }
                }
                if (fromDraft) {
                    if (!TextUtils.isEmpty(coverImageUrl) && !coverImageUrl.startsWith("http://")) {
                        uploadCoverImage();
                    } else {
                        ProgressDlgHelper.openDialog(CreateHiplayActivity.this);
                        if (coverImageUrl != null) {
                            coverImageUrl = getFileName(coverImageUrl);
                        }
                        uploadIllustratedImages();
                    }
                } else {
                    if (!TextUtils.isEmpty(coverImageUrl) && !coverImageUrl.startsWith("http://")) {
                        uploadCoverImage();
                    } else {
                        ProgressDlgHelper.openDialog(CreateHiplayActivity.this);
                        if (coverImageUrl != null) {
                            coverImageUrl = getFileName(coverImageUrl);
                        }
                        uploadIllustratedImages();
                    }
                }
            } else {
                // For a new form a picked cover is uploaded before the pictures; without one the
                // dialog opens here, because uploadIllustratedImages does not open it.
                if (!TextUtils.isEmpty(coverImageUrl)) {
                    uploadCoverImage();
                } else {
                    ProgressDlgHelper.openDialog(CreateHiplayActivity.this);
                    uploadIllustratedImages();
                }
            }
        } else if (showType == 2) {
            int count = illustratedAdapter.getCount();
            // An empty group list has nothing to send, so only the cover is handled.
            if (count == 0) {
                if (isFromDraft) {
                    if (coverImageUrl != null) {
                        if (coverImageUrl.startsWith("http://")) {
                            ProgressDlgHelper.openDialog(CreateHiplayActivity.this);
                            coverImageUrl = getFileName(coverImageUrl);
                            createActivity("");
                        } else {
                            uploadCoverImage();
                        }
                    } else {
                        ProgressDlgHelper.openDialog(CreateHiplayActivity.this);
                        createActivity("");
                    }
                } else {
                    if (!TextUtils.isEmpty(coverImageUrl)) {
                        uploadCoverImage();
                    } else {
                        ProgressDlgHelper.openDialog(CreateHiplayActivity.this);
                        createActivity("");
                    }
                }
                return;
            }
            List<IllustratedResultModel> list = illustratedAdapter.getItems();
            boolean b = false;
            for (int i = 0; i < count; i++) {
                IllustratedResultModel model = list.get(i);
                if (model.content == null || model.picLocalUrl == null) {
                    b = true;
                    break;
                }
            }
            // One incomplete group is enough to post without detail JSON.
            if (b) {
                if (isFromDraft) {
                    if (coverImageUrl != null) {
                        if (coverImageUrl.startsWith("http://")) {
                            ProgressDlgHelper.openDialog(CreateHiplayActivity.this);
                            createActivity("");
                        } else {
                            uploadCoverImage();
                        }
                    } else {
                        ProgressDlgHelper.openDialog(CreateHiplayActivity.this);
                        createActivity("");
                    }
                } else {
                    if (!TextUtils.isEmpty(coverImageUrl)) {
                        uploadCoverImage();
                    } else {
                        ProgressDlgHelper.openDialog(CreateHiplayActivity.this);
                        createActivity("");
                    }
                }
                return;
            }
            if (isFromDraft) {
                boolean fromDraft = false;
                for (int i = 0; i < count; i++) {
                    // picLocalUrl is non-null here because incomplete groups returned above.
                    if (!list.get(i).picLocalUrl.startsWith("http://")) {
                        fromDraft = true;
                        break;
                    }
                }
                if (fromDraft) {
                    if (coverImageUrl != null) {
                        if (coverImageUrl.startsWith("http://")) {
                            ProgressDlgHelper.openDialog(CreateHiplayActivity.this);
                            coverImageUrl = getFileName(coverImageUrl);
                            uploadIllustratedImages();
                        } else {
                            uploadCoverImage();
                        }
                    } else {
                        ProgressDlgHelper.openDialog(CreateHiplayActivity.this);
                        uploadIllustratedImages();
                    }
                } else {
                    if (coverImageUrl != null) {
                        if (coverImageUrl.startsWith("http://")) {
                            ProgressDlgHelper.openDialog(CreateHiplayActivity.this);
                            coverImageUrl = getFileName(coverImageUrl);
                            uploadIllustratedImages();
                        } else {
                            uploadCoverImage();
                        }
                    } else {
                        ProgressDlgHelper.openDialog(CreateHiplayActivity.this);
                        uploadIllustratedImages();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(coverImageUrl)) {
                    uploadCoverImage();
                } else {
                    ProgressDlgHelper.openDialog(CreateHiplayActivity.this);
                    uploadIllustratedImages();
                }
            }
        }
    }

    /**
     * Builds the create request from the current state and posts it. Optional parts are left out
     * when unset: times at -1, empty phone or detail address, bounds of 0, or no gather area. A
     * "200" code closes the screen after showing the success page or broadcasting a refresh.
     */
    private void createActivity(String textImageJson) {
        mButton_commit.setEnabled(false);
        mButton_commit.setBackgroundResource(R.drawable.shape_applyactivity_next_inactivation);
        CreateActivityRequest request = new CreateActivityRequest();
        // Only drafts carry an id, so the server can tell an update from a new activity.
        if (isFromDraft) {
            request.activityId = activityId;
        }
        if (saveAsDraft) {
            request.status = 0;
        } else {
            request.status = -1;
        }
        request.activityName = activityName;
        if (!TextUtils.isEmpty(coverImageUrl) && !coverImageUrl.startsWith("http://")) {
            request.coverImage = coverImageUrl;
        }
        request.typeId = typeId;
        // The place name and coordinates are attached only together with a detail address; the
        // coordinates come from the place lookup's callback.
        if (!TextUtils.isEmpty(detailAddress)) {
            request.address = detailAddress;
            request.lng = placeLng;
            request.lat = placeLat;
            request.addressCode = "4000006,3000006,2000006";
            request.addressName = placeName;
        }
        if (beginTime != -1) {
            request.beginTime = beginTime;
        }
        if (endTime != -1) {
            request.endTime = endTime;
        }
        if (joinEndTime != -1) {
            request.joinEndTime = joinEndTime;
        }
        if (!TextUtils.isEmpty(phone)) {
            request.telephone = phone;
        }
        // holdInfo is set to the user's tel value, and only when the user's name value is
        // non-empty.
        if (!TextUtils.isEmpty(User.getIns(this).getName())) {
            request.holdInfo = User.getIns(this).getTel();
        }
        request.showType = showType;

        if (!TextUtils.isEmpty(textImageJson)) {
            request.textImageJson = textImageJson;
        }
        if (minNumber != 0) {
            request.minNumber = minNumber;
        }
        if (maxNumber != 0) {
            request.maxNumber = maxNumber;
        }
        request.scopeType = scopeType;
        request.joinIsAudit = joinIsAuditValue;
        String unitId = UserSession.getInstance(this).getUnitId();
        String xid = UserSession.getInstance(this).getXid();
        // The session unit id is sent as an int.
        request.unitId = Integer.parseInt(unitId);
        request.setXid(xid);
        // All gather fields go together once a gather area exists; gatherTime may still be -1 in a
        // draft.
        if (!TextUtils.isEmpty(gatherPlaceName)) {
            request.gatherAddress = gatherDetailAddress;
            request.gatherLng = gatherLng;
            request.gatherLat = gatherLat;
            request.gatherTime = gatherTime;
            request.gatherAddressCode = "4000006,3000006,2000006";
            request.gatherAddressName = gatherPlaceName;
        }
        activityApi.createActivityPost(request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    public void handleSuccess(BaseResponse response) {
                        // Only code "200" counts as success; other codes just show the server's
                        // description.
                        if (response.getCode().equals("200")) {
                            Intent intent = new Intent(CreateHiplayActivity.this, CreateActivitySucceedActviity.class);
                            if (saveAsDraft) {
                                showToast2("保存草稿成功");
                                lastCreateResult = 1;
                            } else {
                                showToast2("创建活动成功");
                                lastCreateResult = 0;
                            }
                            // Toolbar saves and publishes open the success page. A save from the
                            // exit dialog instead broadcasts a refresh and closes.
                            if (!saveDraftOnExit) {
                                startActivity(CreateActivitySucceedActviity.class);
                            } else {
                                lastCreateResult = -1; // no success page takes it, so a later one does not read a draft
                                Intent action = new Intent(MyHiplayActivity.ACTION_REFRESH);
                                // Limiting the broadcast to this app's package keeps other apps
                                // from receiving the refresh.
                                action.setPackage(getPackageName());
                                sendBroadcast(action);
                            }
                            finish();
                            ProgressDlgHelper.closeDialog();
                        } else {
                            showToast2(response.getDesc());
                        }
                    }

                    public void handleFailure(BaseResponse response) {
                        super.onFailedCall(response);
                        mButton_commit.setEnabled(true);
                        mButton_commit.setBackgroundResource(R.drawable.shape_applyactivity_next_activation);
                        // Puts back the picked or loaded cover, since coverImageUrl may by now hold an
                        // upload key or a bare file name from this attempt.
                        coverImageUrl = originalCoverUrl;
                        showToast2(response.getDesc());
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(CreateHiplayActivity.this));
    }

    /**
     * The back key is consumed here so the save-draft prompt can run instead of the default close.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Drafts ask only when contentModified is set; a new form always goes to showExitDialog, which
     * may still close at once.
     */
    private void handleBackPress() {
        if (isFromDraft) {
            if (contentModified) {
                showExitDialog();
            } else {
                finish();
            }
        } else {
            showExitDialog();
        }

    }

    /**
     * Set when saving from the exit dialog, so that on success the screen broadcasts a refresh
     * instead of opening the success page.
     */
    private boolean saveDraftOnExit = false;

    /**
     * Closes at once when no type is picked and the name is empty. Otherwise it offers to save:
     * "no" closes, "yes" runs saveDraft, which still needs a type and a name, so with a type but
     * no name it shows a toast and stays.
     */
    private void showExitDialog() {
        if (typeId == -1 && TextUtils.isEmpty(mEditText_name.getText().toString().toString())) {
            finish();
        } else {
            new AlertDialog.Builder(CreateHiplayActivity.this)
                    .setTitle(R.string.activitydetail_cacelactivity_toast)
                    .setMessage(R.string.activitydetail_hint_save_draft)
                    .setNegativeButton(R.string.activitydetail_hint_not_save, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            finish();
                        }
                    })
                    .setPositiveButton(R.string.activitydetail_hint_save, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            saveDraftOnExit = true;
                            saveAsDraft = true;
                            saveDraft();
                        }
                    })
                    .show();
        }
    }

    /**
     * Returns false only for null or empty text; any other text counts as a valid contact.
     */
    public boolean isValidPhone(String phone) {
        boolean flag = true;
        if (TextUtils.isEmpty(phone)) {
            flag = false;
        }
        return flag;
    }

    /**
     * Wheel lists for the area picker, cleared and refilled by showAreaPicker and its callbacks,
     * which then notify the wheel adapters.
     */
    List<String> provinceNames = new ArrayList<>();
    List<String> cityNames = new ArrayList<>();
    List<String> areaNames = new ArrayList<>();
    /**
     * Working indices of the open picker, used for both targets. The gather* fields and the
     * placeSaved* fields below keep each target's last choice between openings.
     */
    int placeProvinceIndex = 0;
    int placeCityIndex = 0;
    int placeAreaIndex = 0;
    int gatherProvinceIndex = 0;
    int gatherCityIndex = 0;
    int gatherAreaIndex = 0;

    /**
     * Opens the province, city and area wheels for target 1 (activity place) or 2 (gather place).
     * The wheels start at that target's remembered indices, and each wheel change writes the
     * label, the comma-joined name and the joined area code.
     */
    private void showAreaPicker(final int targetType) {
        provinceNames.clear();
        cityNames.clear();
        areaNames.clear();
        // The area data has provinces holding cities holding area names; the city and area lists
        // below come from the restored indices.
        final List<HiplayAreaBean> data = AtzoneHandle.getHiplayAreaData(this);
        for (int i = 0; i < data.size(); i++) {
            provinceNames.add(data.get(i).getName());
        }
        if (targetType == 1) {
            placeProvinceIndex = placeProvinceSavedIndex;
            placeCityIndex = placeCitySavedIndex;
            placeAreaIndex = placeAreaSavedIndex;

        } else if (targetType == 2) {
            placeProvinceIndex = gatherProvinceIndex;
            placeCityIndex = gatherCityIndex;
            placeAreaIndex = gatherAreaIndex;
        }
        for (int j = 0; j < data.get(placeProvinceIndex).getCity().size(); j++) {
            cityNames.add(data.get(placeProvinceIndex).getCity().get(j).getName());
        }

        for (int n = 0; n < data.get(placeProvinceIndex).getCity().get(placeCityIndex).getArea().size(); n++) {
            areaNames.add(data.get(placeProvinceIndex).getCity().get(placeCityIndex).getArea().get(n));
        }
        final WheelAdapter provinceWheelAdapter = new WheelAdapter(this, provinceNames, getResources().getDimensionPixelOffset(R.dimen.space60));
        final WheelAdapter cityWheelAdapter = new WheelAdapter(this, cityNames, getResources().getDimensionPixelOffset(R.dimen.space60));
        final WheelAdapter areaWheelAdapter = new WheelAdapter(this, areaNames, getResources().getDimensionPixelOffset(R.dimen.space60));
        String[] selectItems = new String[]{"省", "市", "区"};
        final WheelPickerFloor dialog = WheelPickerFloor.createDialog(provinceWheelAdapter, cityWheelAdapter,
                areaWheelAdapter, placeProvinceIndex, placeCityIndex, placeAreaIndex, selectItems, 3, getString(R.string.hiplayCreate_choose_area));
        dialog.show(getSupportFragmentManager(), CreateHiplayActivity.class.getName());
        dialog.setOnWheelChangeListener(new WheelPickerFloor.OnWheelChangeListener() {
            @Override
            public void OnWheelChange(int whichwheel, int first, int second, boolean scrolling) {
                // Drafts are marked changed by any wheel movement. For new forms the flag is
                // cleared, though it is only read for drafts.
                if (isFromDraft) {
                    contentModified = true;
                } else {
                    contentModified = false;
                }
                if (targetType == 1) {
                    // For example province P, city C and area A give the label "P  C  A", the name
                    // "P,C,A" and the area code "PCA".
                    mTextView_place.setText(provinceNames.get(whichwheel) + "  " + cityNames.get(first) + "  " + areaNames.get(second));

                    placeName = provinceNames.get(whichwheel) + "," + cityNames.get(first) + "," + areaNames.get(second);
                    placeAreaCode = provinceNames.get(whichwheel) + cityNames.get(first) + areaNames.get(second);

                } else if (targetType == 2) {
                    mTextView_gather_gather_address.setText(provinceNames.get(whichwheel) + "  " + cityNames.get(first) + "  " + areaNames.get(second));
                    gatherPlaceName = provinceNames.get(whichwheel) + "," + cityNames.get(first) + "," + areaNames.get(second);
                    gatherAreaCode = provinceNames.get(whichwheel) + cityNames.get(first) + areaNames.get(second);
                }
            }

            // A new province refills the cities, resets the city and area wheels to index 0, and
            // refills the areas from that province's first city.
            @Override
            public void OnChangeFirst(int position) {
                cityNames.clear();
                areaNames.clear();
                if (targetType == 1) {
                    placeProvinceSavedIndex = position;
                } else {
                    gatherProvinceIndex = position;
                }
                placeProvinceIndex = position;
                for (int m = 0; m < data.get(position).getCity().size(); m++) {
                    cityNames.add(data.get(position).getCity().get(m).getName());
                }
                cityWheelAdapter.setCurItem(0);
                dialog.getmWheelViewItem2().setCurrentItem(0);
                cityWheelAdapter.notifyDataChangedEvent();
                for (int n = 0; n < data.get(position).getCity().get(0).getArea().size(); n++) {
                    areaNames.add(data.get(position).getCity().get(0).getArea().get(n));
                }
                areaWheelAdapter.setCurItem(0);
                dialog.getmWheelViewItem3().setCurrentItem(0);
                areaWheelAdapter.notifyDataChangedEvent();
            }

            // A new city refills the areas for the current province and resets the area wheel to
            // 0. placeProvinceIndex must already point at the shown province, which the restore or
            // OnChangeFirst ensures.
            @Override
            public void OnChangeSecond(int position) {
                areaNames.clear();
                if (targetType == 1) {
                    placeCitySavedIndex = position;
                } else if (targetType == 2) {
                    gatherCityIndex = position;
                }
                placeCityIndex = position;
                for (int n = 0; n < data.get(placeProvinceIndex).getCity().get(position).getArea().size(); n++) {
                    areaNames.add(data.get(placeProvinceIndex).getCity().get(position).getArea().get(n));
                }
                areaWheelAdapter.setCurItem(0);
                dialog.getmWheelViewItem3().setCurrentItem(0);
                areaWheelAdapter.notifyDataChangedEvent();
            }

            // Only the area index changes here; the label itself is written in OnWheelChange.
            @Override
            public void OnChangeThird(int position) {
                placeAreaIndex = position;
                if (targetType == 1) {
                    placeAreaSavedIndex = position;
                } else if (targetType == 2) {
                    gatherAreaIndex = position;
                }
            }
        });
    }

    /**
     * Last wheel indices chosen for the activity place, restored when its picker opens again.
     */
    int placeProvinceSavedIndex = 0;
    int placeCitySavedIndex = 0;
    int placeAreaSavedIndex = 0;

    /**
     * Looks up coordinates for the activity place (type 1) or the gather place (type 2) from the
     * detail address and the joined area names. The search is asynchronous, and each call uses its
     * own search so one result cannot reach the other call's listener.
     */
    private void geocodeAddress(final int type) {
        final GeocodeSearch search;
        try {
            search = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                // 1000 is the AMap search success code; any other code, or a result with no
                // addresses, leaves the coordinates as they were.
                if (i == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                            geocodeResult.getGeocodeAddressList().size() > 0) {
                        // Only the first match is used.
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        String point = address.getLatLonPoint().toString();
                        String[] splitStr = point.split(",");
                        if (type == 1) {
                            placeLng = splitStr[0];
                            placeLat = splitStr[1];
                            // The toast shows the coordinates that were stored.
                            showToast2("经度值为:" + placeLng + "  纬度值为: " + placeLat);
                        } else {
                            gatherLng = splitStr[0];
                            gatherLat = splitStr[1];
                            showToast2("集合地点经度值为:" + gatherLng + "  集合地点纬度值为: " + gatherLat);
                        }
                    }
                }
            }
        });
        GeocodeQuery query;
        // The query pairs the detail address with the joined area names, which serve as its city
        // argument.
        if (type == 1) {
            query = new GeocodeQuery(detailAddress, placeAreaCode);
        } else {
            query = new GeocodeQuery(gatherDetailAddress, gatherAreaCode);
        }
        search.getFromLocationNameAsyn(query);
    }

    /**
     * Returns this screen's layout resource to the base class.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_create;
    }
}
