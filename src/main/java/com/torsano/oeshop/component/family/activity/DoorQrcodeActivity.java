/*
 * Shows a QR code for the current unit's door and elevator access, and lets the user share a
 * day-long visitor code. onCreate reads the unit and user, sizes the layout (which sets
 * qrcodeSize) and loads an ad. loadAuthData then settles the unit's Permission, and
 * checkPermission calls loadFloorData only when that permission holds rights. loadFloorData
 * filters the lift rights to active floors and builds liftCode, which displayQrcode turns into a
 * payload and then a bitmap. buildQrPayload needs permission, liftCode and qrcodeSize, and reads
 * calendar for shared codes, so those fields must be set before any QR is generated. The refresh
 * button rebuilds a five-minute code; the invite button picks a date, asks for storage access and
 * shares an off-screen rendering.
 */
package com.torsano.oeshop.component.family.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.ApiUtil;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseActivity;
import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.greendao.Permission;
import com.torsano.lib.util.ByteUtils;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.DoorService;
import com.torsano.oeshop.api.ElevatorApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.CustomShareDialog;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.AuthData;
import com.torsano.oeshop.models.FloorPerResponse;
import com.torsano.oeshop.models.FloorPerResponse.ElevatorFloorInfo;
import com.torsano.oeshop.models.FloorPerResponse.ElevatorFloorRight;
import com.torsano.oeshop.models.FloorPerResponse.LiftInfo;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.session.DaoHelper;
import com.torsano.oeshop.session.UserSession;
import com.torsano.thirdlibs.ads.AdHelper;
import com.torsano.thirdlibs.amps.AmpsAdLoader;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 门禁二维码及邀请访客
 */

public class DoorQrcodeActivity extends BaseActivity {

    @BindView(R.id.rl_door_qrcode)
    RelativeLayout mRlDoorQrcode;
    @BindView(R.id.iv_user_head)
    MaskedImage mIvUserHead;
    @BindView(R.id.tv_unit_name)
    TextView mTvUnitName;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.ll_qrcode)
    LinearLayout mLlQrcode;
    @BindView(R.id.tv_qrcode_validity)
    TextView mTvQrcodeValidity;
    @Inject
    DoorService authApi;
    /**
     * Unit name and unit id come from AppPreferences in onCreate; userUid is matched against each
     * server Permission's uid.
     */
    private String unitName = "";
    private String userUid;

    @BindView(R.id.ll_ad)
    LinearLayout mLlAd;
    @BindView(R.id.rl_floor)
    RelativeLayout mRlFloor;
    @BindView(R.id.tv_floor_name)
    TextView mTvBuildUnit;

    private String headImageUrl = "";
    /**
     * Invite date chosen in the date picker, set to 00:00 of that day; type-2 timestamps and the
     * share text read it.
     */
    private Calendar calendar;
    private DatePickerDialog datePickerDialog;
    /**
     * Side of the square QR image in pixels, set in initLayout and used for both the on-screen and
     * the shared code.
     */
    private int qrcodeSize;
    private String deviceId = "";
    /**
     * Lift code followed by comma-separated floor numbers, such as "12,3,5"; it stays null until
     * floor data or an error arrives, and createQrcodeBitmap returns null while it is null.
     */
    private String liftCode;
    /**
     * Filled only by showBuildingFloors in the same order as floorResponse.getLiftRight(), so a
     * picker index selects the matching building.
     */
    private List<String> buildingNames = new ArrayList<>();
    /**
     * Filtered copy of the lift rights, assigned on the io thread inside loadFloorData's flatMap
     * and read on the main thread afterwards.
     */
    private FloorPerResponse floorResponse;
    @Inject
    HouseDao dataStore;
    @Inject
    ElevatorApi floorApi;
    @Inject
    AppPreferences userSession;
    /**
     * Sum of active floors over all buildings, added up in loadFloorData; more than 25 switches to
     * per-building codes.
     */
    private int totalFloorCount;
    /**
     * Holds both network subscriptions so onDestroy can cancel them in one call.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Starts as the locally stored permission for the unit and is replaced by the server's entry
     * when the uids match.
     */
    private Permission permission;
    /**
     * Last rendered share image, kept so onDestroy can recycle it.
     */
    private Bitmap shareBitmap;

    /**
     * Injection must run before userSession is read, and ButterKnife.bind before initLayout
     * touches the bound views; initLayout also starts the network loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setContentView(R.layout.activity_door_qrcode);
        ButterKnife.bind(this);
        calendar = Calendar.getInstance();
        unitName = userSession.getUnitName();
        userUid = userSession.getUnitId();
        User user = User.getIns(this);
        headImageUrl = user.getImage();
        deviceId = user.getDid();
        initLayout();
        resetFontScale();
    }

    private void resetFontScale() {
        // Raises this window's brightness to 229/255, about 0.9, for as long as the screen is
        // shown.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = (float) 229 / (float) 255;
        getWindow().setAttributes(lp);
    }

    private void initLayout() {

        // On Lollipop and later the root gets a top padding equal to the status bar height, which
        // pushes the content below the status bar.
        int statusBarHeight = CommonUtil.getStatusBarHeight(getResources());
        if (CommonUtil.isAboveLollipop()) {
            mRlDoorQrcode.setPadding(0, statusBarHeight, 0, 0);
        }

        // Scales a 195-pixel offset on a 667-pixel-tall design to the real screen. For example, a
        // 1334-pixel display with a 50-pixel status bar gives 1334*195/667 - 50 = 340. Multiplying
        // before dividing keeps integer precision.
        int mlTop = CommonUtil.getDisplayHeight(this) * 195 / 667 - statusBarHeight;
        RelativeLayout.LayoutParams qrLl = (RelativeLayout.LayoutParams) mLlQrcode.getLayoutParams();
        qrLl.topMargin = mlTop;
        mLlQrcode.setLayoutParams(qrLl);

        // The QR side takes 250/375 of the screen width minus 20 pixels; a 1080-pixel-wide screen
        // gives 720 - 20 = 700.
        qrcodeSize = CommonUtil.getDisplayWidth(this) * 250 / 375 - 20;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvQrcode.getLayoutParams();
        params.width = qrcodeSize;
        params.height = qrcodeSize;
        mIvQrcode.setLayoutParams(params);
        mTvUnitName.setText(unitName);
        ImageLoader.loadResourceWithDefault(this, mIvUserHead, headImageUrl, R.mipmap.ic_me_default_user);

        // The first validity text covers now to five minutes from now, which matches the type-1
        // code that displayQrcode later draws.
        mTvQrcodeValidity.setText(getString(R.string.family_code_validay, buildValidityText()));


        // Ad type 3 uses the express loader, which adds the view once it renders. Any other type
        // requests one native express ad and adds and renders only the first view returned.
        if (3 == UserSession.getInstance(this).getAdType()) {
            AmpsAdLoader.ExpressAdListener adListener = new AmpsAdLoader.ExpressAdListener() {
                @Override
                public void onRenderSuccess(View v, float width, float height) {
                    super.onRenderSuccess(v, width, height);
                    mLlAd.addView(v);
                }
            };
            AmpsAdLoader adLoader = AmpsAdLoader.createExpressAd(this, adListener);
            adLoader.loadAd();
        } else {
            AdHelper.NativeAdListener adListener = new AdHelper.NativeAdListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    super.onADLoaded(list);
                    if (null != list && list.size() > 0) {
                        NativeExpressADView mAdView = list.get(0);
                        mLlAd.addView(mAdView);
                        mAdView.render();
                    }
                }
            };
            NativeExpressAD helper = AdHelper.createSecondaryNativeAd(this, adListener);
            helper.loadAD(1);
        }


        // Runs last, so qrcodeSize is already set when the QR code is first drawn.
        loadAuthData();
    }

    /**
     * Called from both the success and the error path of loadAuthData. Without rights it closes
     * the progress dialog and shows a toast; otherwise floor loading continues.
     */
    private void checkPermission() {
        if (isPermissionEmpty()) {
            ProgressDlgHelper.closeDialog();
            showNoPermission();
        } else {
            loadFloorData();
        }
    }

    /**
     * 根据permissionData判断permission是否是空权限
     */
    private boolean isPermissionEmpty() {
        // The right string counts as empty when permission is null, when it is empty, or when it
        // equals the literal made only of zero digits; the literal-first equals cannot throw on a
        // null right.
        return null == permission ||
                "0000000000000000000000000000000000000000000000000000000000000000".equals(permission.getRight()) || TextUtils.isEmpty(permission.getRight());
    }

    private void showNoPermission() {
        showToastRes(R.string.family_empty_perssion);
    }

    private void loadAuthData() {
        // Reading the stored permission first means a failed request still leaves a usable
        // permission for checkPermission.
        permission = DaoHelper.getInstance(this).getPermission(userUid);
        ProgressDlgHelper.openDialog(this);
        Observable<BaseResponse<AuthData>> observable = authApi.getAuthData(userSession.getXid(), userSession.getUnitId(), CommonUtil.getWifiMacAddress(this), CommonUtil.generateUuid(this));

        Subscription subscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseResponse<AuthData>>() {
            @Override
            public void call(BaseResponse<AuthData> authDataBaseResponse) {
                AuthData authData = authDataBaseResponse.getData();
                if (null != authData) {
                    List<Permission> permissionList = authData.getRights();
                    // Picks the first returned right whose uid equals the current unit id; without
                    // a match, the stored permission stays in place.
                    int size = permissionList.size();
                    for (int i = 0; i < size; i++) {
                        Permission p = permissionList.get(i);
                        //如果返回来的关联单元字符串等于初始化的字符串，则代表存在这个权限。
                        if (p.getUid().equals(userUid)) {
                            permission = p;
                            break;
                        }
                    }
                }
                checkPermission();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failed request continues with whatever permission is already held instead of
                // stopping the screen.
                checkPermission();
            }
        });
        subscriptions.add(subscription);
    }

    private String buildValidityText() {
        // Builds "year.MM.dd  HH:mm-HH:mm" from now to five minutes later. Only the hour and
        // minute of the end are shown, so 23:58 gives "23:58-00:03".
        Calendar calendar = Calendar.getInstance();
        String startTime = calendar.get(Calendar.YEAR) + "." + fillZero(calendar.get(Calendar.MONTH) + 1) + "." + fillZero(calendar.get(Calendar.DAY_OF_MONTH)) + "  "
                + fillZero(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + fillZero(calendar.get(Calendar.MINUTE)) + "-";
        calendar.add(Calendar.MINUTE, 5);
        String endTime = fillZero(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + fillZero(calendar.get(Calendar.MINUTE));
        return startTime + endTime;
    }

    private String fillZero(int time) {
        // Pads single digits to two characters: 7 becomes "07" and 12 stays "12".
        return time < 10 ? "0" + time : "" + time;
    }

    /**
     * Inviting and refreshing are refused while the permission is empty; the floor row opens the
     * picker only after showBuildingFloors has filled buildingNames.
     */
    @OnClick({R.id.iv_return, R.id.tv_invite_visitor, R.id.iv_qrcode_refresh, R.id.rl_floor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                onBackPressed();
                break;
            case R.id.tv_invite_visitor:
                if (isPermissionEmpty()) {
                    showNoPermission();
                    return;
                }
                showDatePicker();
                break;
            case R.id.iv_qrcode_refresh:
                if (isPermissionEmpty()) {
                    showNoPermission();
                    return;
                }
                mTvQrcodeValidity.setText(getString(R.string.family_code_validay, buildValidityText()));
                // A type-1 code is stamped with the current time. While liftCode is null the
                // bitmap is null, and setQrcodeImage keeps the previous image.
                setQrcodeImage(createQrcodeBitmap(1), mIvQrcode);
                break;
            case R.id.rl_floor:
                if (buildingNames.size() > 0) {
                    showFloorPicker();
                }
                break;
        }
    }

    private void showFloorPicker() {
        // options1 indexes floorResponse.getLiftRight() directly, because buildingNames was filled
        // from that list in the same order.
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Log.d("DoorQrcodeActivity", "onOptionsSelect: " + options1);
                if (floorResponse == null) return;

                List<ElevatorFloorRight> floorRightList = floorResponse.getLiftRight();
                ElevatorFloorRight floorRight = floorRightList.get(options1);
                liftCode = buildLiftCode(floorRight);
                displayQrcode(liftCode);
                mTvBuildUnit.setText(floorRight.getBuildingName());
            }
        }).setSelectOptions(0).setTitleText(getString(R.string.please_select_the_building_unit)).setTitleColor(getResources().getColor(R.color.qr_code_color_333333))
                .setCancelColor(getResources().getColor(R.color.color_20BF7A))
                .setSubmitColor(getResources().getColor(R.color.color_20BF7A)).build();
        optionsPickerView.setPicker(buildingNames);
        optionsPickerView.show();
    }

    /**
     * Type 1 gives a five-minute code stamped now; any other type gives a code for the date held
     * in calendar.
     */
    private Bitmap createQrcodeBitmap(int type) {
        if (liftCode == null) {
            return null;
        }
        String packageData = buildQrPayload(liftCode, type);
        //生成二维码
        Bitmap mBitmap = encodeQrBitmap(packageData, qrcodeSize);
        return mBitmap;
    }

    /**
     * Copies len bytes of src starting at targetId; it throws ArrayIndexOutOfBoundsException if
     * src has fewer bytes than targetId + len.
     */
    private byte[] getByte(byte[] src, int targetId, int len) {
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = src[targetId + i];
        }
        return result;
    }

    private long getTimestamp(int type) {
        // Returns Unix seconds: the current time for type 1, otherwise the picked calendar date at
        // 00:00.
        return type == 1 ? (new Date().getTime() / 1000) : (calendar.getTime().getTime() / 1000);
    }

    private long getExpiredTimestamp(String timeContrast) {
        // An empty argument returns the current Unix seconds; this is the only way buildQrPayload
        // calls it. A parse failure returns 1.
        if (TextUtils.isEmpty(timeContrast)) {
            return new Date().getTime() / 1000;
        }
        long timeTemp = 1;
        try {
            // The text is parsed in the device's default time zone, and the Timestamp step keeps
            // the same millisecond value.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = format.parse(timeContrast);
            Timestamp s = new Timestamp(d.getTime());
            timeTemp = s.getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeTemp;
    }

    private void showDatePicker() {
        // The date-set listener is left empty because the positive button below is replaced and
        // reads the picker directly.
        datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    }
                },
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getText(R.string.account_name_next), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                DatePicker mStartPicker = datePickerDialog.getDatePicker();
                // Only the year, month, day, hour and minute are set; seconds and milliseconds
                // keep the values from when calendar was created in onCreate.
                calendar.set(mStartPicker.getYear(), mStartPicker.getMonth(), mStartPicker.getDayOfMonth(), 0, 0);
                // The share image is rendered only after storage access is granted.
                requestStoragePermission();
            }
        });

        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getText(R.string.name_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling only dismisses the dialog; calendar keeps any earlier choice.
                datePickerDialog.dismiss();
            }
        });

        datePickerDialog.setTitle(R.string.family_invite_time);

        DatePicker datePicker = datePickerDialog.getDatePicker();
        // This local calendar shadows the field, so setting the date bounds leaves the chosen
        // invite date untouched.
        Calendar calendar = Calendar.getInstance();
        // One second is subtracted so that today itself stays selectable.
        long minTime = calendar.getTimeInMillis() - 1000;
        datePicker.setMinDate(minTime);

        // The latest selectable date is one month minus one day ahead; starting on the 15th, the
        // limit is the 14th of the next month.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DATE, -1);
        datePicker.setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * 请求存储权限
     */
    private void requestStoragePermission() {
        // RxPermissions emits a single value that is true only when both storage permissions are
        // granted.
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    showShareDialog();
                } else {
                    Toast.makeText(DoorQrcodeActivity.this, "您没有授权STORAGE权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showShareDialog() {
        // The share image must be rendered before the dialog is built, because the dialog receives
        // it together with a message containing the date as year-MM-dd.
        shareBitmap = renderShareBitmap(calendar);
        String calendarString = calendar.get(Calendar.YEAR) + "-" + fillZero(calendar.get(Calendar.MONTH) + 1) + "-" + fillZero(calendar.get(Calendar.DAY_OF_MONTH));
        CustomShareDialog dialog = CustomShareDialog.createDialog(this, getString(R.string.family_share_msg, unitName, calendarString), shareBitmap, new CustomShareDialog.BackCallback() {
            @Override
            public void doBack() {
                // Going back from the share dialog reopens the date picker, so the user can pick
                // another date.
                showDatePicker();
            }
        });
        dialog.show();
    }

    /**
     * Inflates a separate layout off screen, fills it with the same avatar and unit name plus a
     * type-2 QR code, then draws it to a full-screen white bitmap.
     */
    public Bitmap renderShareBitmap(Calendar calendar) {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels; // 屏幕宽度（像素）
        int height = metric.heightPixels; // 屏幕高度（像素）

        String dateString = calendar.get(Calendar.YEAR) + "." + fillZero(calendar.get(Calendar.MONTH) + 1) + "." + fillZero(calendar.get(Calendar.DAY_OF_MONTH));
        View view = LayoutInflater.from(this).inflate(R.layout.view_door_qrcode, null, false);

        MaskedImage ivUserHead = view.findViewById(R.id.iv_user_head_view);
        ImageLoader.loadResourceWithDefault(this, ivUserHead, headImageUrl, R.mipmap.ic_me_default_user);

        TextView tvUnitName = view.findViewById(R.id.tv_unit_name_view);
        tvUnitName.setText(unitName);

        ImageView ivQrcode = view.findViewById(R.id.iv_qrcode_view);
        // Takes the LayoutParams object of the on-screen QR view, resizes it to qrcodeSize, and
        // assigns it to the off-screen QR view.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvQrcode.getLayoutParams();
        params.width = qrcodeSize;
        params.height = qrcodeSize;
        ivQrcode.setLayoutParams(params);
        setQrcodeImage(createQrcodeBitmap(2), ivQrcode);

        TextView tvQrcodeValidity = view.findViewById(R.id.tv_qrcode_validity_view);
        // Unlike the on-screen text, this validity shows only the chosen date, matching the
        // day-long code.
        tvQrcodeValidity.setText(getString(R.string.family_code_validay, dateString));

        view.layout(0, 0, width, height);
        // The detached view has no parent to size it, so it is measured to exactly the screen size
        // and then laid out; without this step getWidth and getHeight would be zero.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        int w = view.getWidth();
        int h = view.getHeight();
        // ARGB_8888 uses four bytes per pixel, so a 1080x2340 screen gives roughly 10 MB.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        view.layout(0, 0, w, h);
        view.draw(c);
        return bmp;
    }


    /**
     * 这里生成二维码
     *
     * @param str          需要生成二维码的文字
     * @param width_height 二维码宽高（像素）
     */

    // 获得BitMatrix对象 -> 遍历 -> 对应改变每一个像素点的颜色 -> 设置Bitmap对象
    private Bitmap encodeQrBitmap(String str, int width_height) {
        // Returns null for an empty or null payload and when ZXing throws WriterException;
        // setQrcodeImage then keeps the old image.
        Bitmap qrCode = null;
        try {
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            //配置参数
            Hashtable<EncodeHintType, Object> hashtable = new Hashtable<EncodeHintType, Object>();
            hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // A margin of 0 drops the quiet zone, so the modules fill the whole square.
            hashtable.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, width_height, width_height, hashtable);
            //生成二维码
            int[] pixels = new int[width_height * width_height];
            for (int y = 0; y < width_height; y++) {
                for (int x = 0; x < width_height; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width_height + x] = 0xff000000;
                    } else {
                        pixels[y * width_height + x] = 0xffffffff;
                    }
                }
            }
            qrCode = Bitmap.createBitmap(width_height, width_height, Bitmap.Config.ARGB_8888);
            qrCode.setPixels(pixels, 0, width_height, 0, 0, width_height, width_height);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return qrCode;
    }

    /**
     * 生成二维码数据
     *
     * @param lifeFloor 电梯楼层数据
     * @param type      1 为临时二维码，其他为按日期分享的二维码
     */
    private String buildQrPayload(String lifeFloor, int type) {
        //楼层数据长度
        int floorLen = lifeFloor.length();
        //授权楼栋单元使用、转bytes
        byte[] bytesBuildUnit = ByteUtils.intToBytes(Integer.parseInt(userSession.getUnitId()));
        //授权开始时间
        long authStrTime = getTimestamp(type);
        //当前时间
        long authEffectTime = getExpiredTimestamp("");
        //授权有效时间
        long authLastTime = authStrTime - authEffectTime;
        //授权开始时间、转bytes
        byte[] bytesAuthStrTimeHex = ByteUtils.intToBytes((int) authStrTime);
        //授权有效时间、转bytes
        byte[] bytesAuthLastTimeHex = ByteUtils.intToBytes((int) authLastTime + (type == 1 ? 300 : 86400));

        //预留、4bytes
        byte[] bytesReserved = ByteUtils.concat(new byte[4], new byte[][]{});
        //授权权限、转bytes
        byte[] bytesAuthRight = ByteUtils.hexToBytes(permission.getRight());
        //楼层数据crc16、转bytes
        byte[] bytesCrc16Int = ByteUtils.shortToBytes((short) Integer.parseInt(crc16Hex(lifeFloor.getBytes(Charset.forName("utf-8"))), 16));
        //空数据
        byte[] bytesResultKey = {};
        //授权单元、转bytes
        byte[] bytesUnitId = ByteUtils.intToByteArray(Integer.parseInt(userSession.getUnitId()));

        // Despite its name, this holds the length of the floor text, and it is the first field of
        // the header.
        byte[] bytesCrc16 = ByteUtils.shortToBytes((short) floorLen);

        //密钥、转bytes
        byte[] bytesEncryptKey = new byte[0];
        try {
            bytesEncryptKey = ByteUtils.concat("".getBytes("utf-8"), new byte[][]{});
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        //未加密数据、bytes
        byte[] bytesCopyData = ByteUtils.concat(bytesCrc16,
                bytesBuildUnit,
                bytesAuthStrTimeHex,
                bytesAuthLastTimeHex,
                bytesReserved,
                bytesAuthRight,
                bytesCrc16Int,
                bytesResultKey);
        // The header is cut into 16-byte chunks at offsets 0, 16 and 32, and the rest from 48
        // onwards, each encrypted separately. It must therefore be at least 48 bytes long, or the
        // last copy gets a negative length.
        try {
            byte[] enCopyData1 = ByteUtils.encrypt(bytesEncryptKey, getByte(bytesCopyData, 0, 16));
            byte[] enCopyData2 = ByteUtils.encrypt(bytesEncryptKey, getByte(bytesCopyData, 16, 16));
            byte[] enCopyData3 = ByteUtils.encrypt(bytesEncryptKey, getByte(bytesCopyData, 32, 16));
            byte[] enCopyData4 = ByteUtils.encrypt(bytesEncryptKey, getByte(bytesCopyData, 48, bytesCopyData.length - 48));
            //加密后的数据，转hex
            byte[] standardCopyData = ByteUtils.concat(enCopyData1, enCopyData2, enCopyData3, enCopyData4);

            // The payload is the hex of the encrypted header followed by the plain floor text. Any
            // crypto exception falls through to return null, and then no bitmap is drawn.
            String packageData = "" + ByteUtils.bytesToHex(standardCopyData) + lifeFloor + "";
            Log.e("DoorQrcodeActivity", "packageData built");
            return packageData;
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * crc16，返回低字节在前的hex字符串
     */
    private String crc16Hex(byte[] bytes) {
        // Uses the Modbus CRC-16 parameters: the initial value 0xFFFF and the reflected polynomial
        // 0xA001, processed least significant bit first.
        int crc = 0xFFFF;          // initial value
        int polynomial = 0xA001;   // poly value

        byte[] copied = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            copied[i] = bytes[i];
        }
        bytes = copied;
        for (int index = 0; index < bytes.length; index++) {
            int byt = bytes[index];
            // Turns the signed Java byte into the range 0 to 255; for example, -1 becomes 255.
            if (byt < 0) {
                byt += 256;
            }
            crc ^= byt;
            for (int i = 8; i != 0; i--) {
                if ((crc & 0x0001) != 0) {
                    crc >>= 1;
                    crc ^= polynomial;
                } else
                    crc >>= 1;
            }
        }
        String strCrc = Integer.toHexString(crc);
        if (strCrc.length() == 4) {
            // For a four-digit result the two bytes are swapped, so 0x1a2b gives "2b1a". An empty
            // input keeps 0xFFFF and gives "ffff".
            strCrc = strCrc.substring(2, 4) + strCrc.substring(0, 2);
        } else if (strCrc.length() == 3) {
            // A three-digit value is padded before the swap, so 0xa2b becomes "0a2b" and then
            // "2b0a".
            strCrc = "0" + strCrc;
            strCrc = strCrc.substring(2, 4) + strCrc.substring(0, 2);
        } else if (strCrc.length() == 2) {
            strCrc = "0" + strCrc.substring(1, 2) + "0" + strCrc.substring(0, 1);
        }
        return strCrc;
    }

    private void loadFloorData() {
        // The dialog is closed in onCompletedCall and in onError.
        ProgressDlgHelper.openDialog(this);
        Observable<BaseResponse<FloorPerResponse>> dataObservable = floorApi.getUserLiftRights(userSession.getXid(), userSession.getUnitId());
        Subscription subscription = dataObservable
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<BaseResponse<FloorPerResponse>, Observable<String>>() {
                    @Override
                    public Observable<String> call(BaseResponse<FloorPerResponse> floorPerResponse) {
                        if (ApiUtil.isSuccessful(floorPerResponse)) {
                            // Runs on the io thread. It stores the filtered response, adds up the
                            // active floors, and merges the floors of each lift code into
                            // floorMap.
                            floorResponse = filterActiveFloors(floorPerResponse.getData());
                            List<ElevatorFloorRight> floorRightList = floorResponse.getLiftRight();

                            StringBuilder result = new StringBuilder();
                            HashMap<String, String> floorMap = new HashMap<>();
                            for (ElevatorFloorRight right : floorRightList) {
                                totalFloorCount += right.getLiftFloor().size();
                                collectLiftCodes(right, floorMap);
                            }
                            for (Map.Entry<String, String> entry : floorMap.entrySet()) {
                                // Each entry is appended as "code,floors" with no separator
                                // between entries, in HashMap order. A single lift 12 with floors
                                // 3 and 5 yields "12,3,5".
                                result.append(entry.getKey() + "," + entry.getValue());
                            }
                            return Observable.just(result.toString());
                        }
                        return null;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction<String>(this) {
            @Override
            public void onCompletedCall(String s) {
                super.onCompletedCall(s);
                ProgressDlgHelper.closeDialog();
            }

            @Override
            public void onSuccessedCall(String mapToStr) {
                Log.d("DoorQrcodeActivity", "onSuccessedCall: " + mapToStr);
                if (!TextUtils.isEmpty(mapToStr)) {
                    // With more than 25 active floors in total and several buildings, a
                    // per-building code is shown, and the picker lets the user choose another
                    // building.
                    if (totalFloorCount > 25) {
                        if (floorResponse.getLiftRight().size() > 1) {
                            showBuildingFloors();
                        } else {
                            liftCode = mapToStr;
                            displayQrcode(liftCode);
                        }
                    } else {
                        liftCode = mapToStr;
                        displayQrcode(liftCode);
                    }
                } else {
                    // An empty result or a request error falls back to the code "0000", so a QR
                    // code is still drawn.
                    liftCode = "0000";
                    displayQrcode(liftCode);
                }
            }
        }, new ThrowableAction(App.getAppContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ProgressDlgHelper.closeDialog();
                liftCode = "0000";
                displayQrcode(liftCode);
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Keeps only the floors with status 1 and drops the buildings left with none. Each building's
     * floor list is cleared and refilled in place, so the objects inside the original response
     * change too.
     */
    private FloorPerResponse filterActiveFloors(FloorPerResponse response) {
        FloorPerResponse ret = new FloorPerResponse();
        List<ElevatorFloorRight> floorRightList = response.getLiftRight();
        List<ElevatorFloorRight> filterFloorRightList = new ArrayList<>();
        for (ElevatorFloorRight right : floorRightList) {
            List<ElevatorFloorInfo> floorInfos = right.getLiftFloor();
            List<ElevatorFloorInfo> newFloorInfos = new ArrayList<>();
            for (ElevatorFloorInfo info : floorInfos) {
                if (info.getStatus() == 1) {
                    newFloorInfos.add(info);
                }
            }
            floorInfos.clear();
            floorInfos.addAll(newFloorInfos);
            //如果当前楼栋下面电梯可用楼层大于0，则认为这个楼栋可用
            if (newFloorInfos.size() > 0) {
                filterFloorRightList.add(right);
            }
        }
        ret.setConfig(response.getConfig());
        ret.setLiftRight(filterFloorRightList);
        return ret;
    }

    private void displayQrcode(String floor) {
        //生成二维码
        String packageData = buildQrPayload(floor, 1);
        Bitmap mBitmap = encodeQrBitmap(packageData, qrcodeSize);
        setQrcodeImage(mBitmap, mIvQrcode);
    }

    /**
     * For every lift in the building: more than 40 floors maps the lift's code to "999" unless the
     * code is already present. Otherwise the building's active floors are merged into the existing
     * entry, or a new comma-separated entry is created, such as "3,5" with its trailing comma
     * removed.
     */
    private void collectLiftCodes(ElevatorFloorRight right, HashMap<String, String> floorMap) {
        for (LiftInfo liftInfo : right.getLiftInfo()) {
            List<ElevatorFloorInfo> elevatorFloorInfoList = right.getLiftFloor();
            Log.d("DoorQrcodeActivity", "call: " + elevatorFloorInfoList.size());
            String code = liftInfo.getCode() + "";
            int len = elevatorFloorInfoList.size();
            if (len > 40) {
                //当前lift下面全部被选中
                if (!floorMap.containsKey(code)) {
                    floorMap.put(code, "999");
                }
            } else {
                if (floorMap.containsKey(code)) {
                    String exists = floorMap.get(code);
                    for (ElevatorFloorInfo elevatorFloorInfo : elevatorFloorInfoList) {
                        if (elevatorFloorInfo.getStatus() == 1 && !exists.contains(String.valueOf(elevatorFloorInfo.getFloorNo()))) {
                            exists = exists + "," + elevatorFloorInfo.getFloorNo();
                        }
                    }
                    floorMap.put(code, exists);
                } else {
                    String floor = "";
                    for (ElevatorFloorInfo elevatorFloorInfo : elevatorFloorInfoList) {
                        Log.d("DoorQrcodeActivity", "call: elevatorFloorInfo.getCurState()==" + elevatorFloorInfo.getStatus());
                        if (elevatorFloorInfo.getStatus() == 1) {
                            floor = floor + elevatorFloorInfo.getFloorNo() + ",";
                        }
                    }
                    // A building with no active floors leaves the string empty, and no entry is
                    // added for that lift.
                    if (floor.length() > 1) {
                        floorMap.put(code, floor.substring(0, floor.length() - 1));
                    }
                }
            }
        }
    }

    /**
     * Uses only the first lift of the building because of the break; a building without lifts
     * returns "0000". For example, lift 7 with floors 2 and 4 gives "7,2,4", and more than 40
     * floors gives "7,999".
     */
    private String buildLiftCode(ElevatorFloorRight elevatorFloorRight) {
        String code = "0000";
        for (LiftInfo liftInfo : elevatorFloorRight.getLiftInfo()) {
            List<ElevatorFloorInfo> elevatorFloorInfoList = elevatorFloorRight.getLiftFloor();
            Log.d("DoorQrcodeActivity", "call: " + elevatorFloorInfoList.size());
            code = liftInfo.getCode() + "";
            int len = elevatorFloorInfoList.size();
            if (len > 40) {
                //当前lift下面全部被选中
                code = code + ",999";
            } else {
                for (ElevatorFloorInfo elevatorFloorInfo : elevatorFloorInfoList) {
                    Log.d("DoorQrcodeActivity", "call: elevatorFloorInfo.getCurState()==" + elevatorFloorInfo.getStatus());
                    if (elevatorFloorInfo.getStatus() == 1) {
                        code = code + "," + elevatorFloorInfo.getFloorNo();
                    }
                }
            }
            break;
        }
        return code;
    }

    /**
     * 多楼层显示
     */
    private void showBuildingFloors() {
        if (totalFloorCount > 25) {
            mRlFloor.setVisibility(View.VISIBLE);
            if (floorResponse != null) {
                List<ElevatorFloorRight> floorRightList = floorResponse.getLiftRight();
                int rightSize = floorRightList.size();
                //此处只默认获取第一条floorRight数据, 并显示.
                if (rightSize > 0) {
                    // The first building is shown and encoded by default until the user picks
                    // another one in the floor picker.
                    ElevatorFloorRight floorRight = floorRightList.get(0);
                    String name = floorRight.getBuildingName();
                    mTvBuildUnit.setText(name);
                    liftCode = buildLiftCode(floorRight);
                    if (!TextUtils.isEmpty(liftCode)) {
                        displayQrcode(liftCode);
                    }
                }

                // The names are added in list order, so a picker index maps back to the same
                // ElevatorFloorRight.
                for (ElevatorFloorRight floorRight : floorRightList) {
                    buildingNames.add(floorRight.getBuildingName());
                }
            }
        }
    }

    private void setQrcodeImage(Bitmap mBitmap, ImageView qrCodeImage) {
        // A null bitmap leaves the current image in place.
        if (mBitmap != null) {
            qrCodeImage.setImageBitmap(mBitmap);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ProgressDlgHelper.closeDialog();
        // Cancelling the subscriptions stops network callbacks from touching views after the
        // activity is destroyed.
        subscriptions.unsubscribe();
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
        }
    }
}
