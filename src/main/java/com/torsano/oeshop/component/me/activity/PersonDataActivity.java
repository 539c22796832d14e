/*
 * Android screen that shows and edits the signed-in user's profile: nickname, avatar,
 * identity-check state, first delivery address, car plate and pay-password state, plus links to
 * related screens. It first renders the locally cached User, then fetches the server copy in
 * onCreate, stores its identity fields and renders again. Address and pay-password state are
 * reloaded on every onStart. Nickname edits from the inline field or the popup go through
 * updateUserProfile and are saved locally only after the server accepts them. Avatar changes run
 * picker, bitmap decode, image upload and then updateUserImage, in that order, and the new bitmap
 * appears only after the last step succeeds.
 */
package com.torsano.oeshop.component.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cwidget.dialog.ConfirmDialog;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ControlService;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.CheckEmoticonUtils;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.UploadImageToQnUtils;
import com.torsano.oeshop.common.widgets.TackPicDialog;
import com.torsano.oeshop.component.auth.activity.AuthHousesActivity;
import com.torsano.oeshop.component.car.activity.MyPlateActivity;
import com.torsano.oeshop.component.me.item.UserMsgItem;
import com.torsano.oeshop.models.MessageEvent;
import com.torsano.oeshop.models.PayPwdExistModel;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.UserAddress;
import com.torsano.oeshop.models.UserImage;
import com.torsano.oeshop.reactnative.reactactivity.SetPayPwdActivity;
import com.torsano.oeshop.session.UserSession;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PersonDataActivity extends CommunityActivity {
    /**
     * Request code that onActivityResult matches; with RESULT_OK it re-renders the profile from
     * the cached User.
     */
    final int requestCodeRefresh = 3;
    //用户信息
    @BindView(R.id.umi_pay_pwd)
    UserMsgItem mPayPwd;
    /**
     * Bound to the umi_sex view, but it shows identity-check state and opens IdCheckActivity;
     * refreshUserInfo sets its right-hand text.
     */
    @BindView(R.id.umi_sex)
    UserMsgItem mUmiIden;
    @BindView(R.id.umi_phonenumber)
    UserMsgItem mUmiPhonenumber;
    @BindView(R.id.umi_nickname)
    UserMsgItem mUmiNickName;
    @BindView(R.id.umi_address)
    UserMsgItem mUmiAddress;
    @BindView(R.id.umi_modfiy_pwd)
    UserMsgItem mUmiModfiyPwd;
    //家和车
    @BindView(R.id.mine_house)
    UserMsgItem mMineHouse;
    @BindView(R.id.mine_cars)
    UserMsgItem mMineCars;
    //阴影背景
    @BindView(R.id.tab_order_backgound)
    FrameLayout mBackGround;
    //昵称编辑-------------
    @BindView(R.id.name_et)
    EditText mEtName;
    @BindView(R.id.tvLeftText)
    TextView mTvLeftText;
    @BindView(R.id.ll_name_container)
    RelativeLayout mNameContainer;
    @BindView(R.id.ll_head_container)
    LinearLayout mLlHeadContainer;
    @BindView(R.id.iv_userheader)
    ImageView ivUserheader;
    @Inject
    AppPreferences sessionManager;

    /**
     * Holds the nickname popup most recently built by showNicknameEditor; dismissPopup closes it,
     * including after any successful profile update.
     */
    private PopupWindow popupWindow;

    // 0 means a nickname update is pending
    private int pendingUpdateType = -1;

    @Inject
    MainApi userService;
    /**
     * Bitmap decoded from the picked file before upload; it is put into the header view only once
     * the server accepts the new image.
     */
    private Bitmap pendingAvatar;
    final String placeholder = null;
    /**
     * Cached profile that refreshUserInfo reloads; showNicknameEditor, saveNickname and
     * uploadAvatar read it without a null check, so they depend on refreshUserInfo having run with
     * views bound.
     */
    private User user = null;

    /**
     * Gate for the pay-password row. It becomes true only after a status check returns data, and
     * goes back to false on a failed call or a network error.
     */
    private boolean payPwdLoaded = false;
    /**
     * Last reported pay-password state; it picks the row's "reset" or "set" label and is passed on
     * as the "hasPayPwd" extra.
     */
    private boolean payPwdExists = false;

    @Inject
    ControlService payPwdService;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_user_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
        // Injection has to come before the sessionManager read and before loadUserInfo below,
        // because both use injected fields.
        App.getAppComponent().inject(this);
        // Renders cached data at once, so the screen is filled before the server fetch in
        // loadUserInfo finishes.
        refreshUserInfo();
        //改编辑不了的文字颜色
        mUmiPhonenumber.setRightTextColor(getResources().getColor(R.color.font_negative));
        mMineCars.setRightText(sessionManager.getCarPlate());
        setLeftIcons();
        mEtName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done and Send fall through to submit. Any other action submits only if its key
                // event is Enter; for example, Next with a null event returns false, so the
                // default handling still runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                    case EditorInfo.IME_ACTION_SEND:
                        break;
                    default:
                        if (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
                            return false;
                        }
                }
                InputMethodManager inputMethodManager = (InputMethodManager) PersonDataActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard before validating, so it closes even when the name is
                // rejected.
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }


                String content = mEtName.getText().toString().trim();
                // A trimmed empty name only shows a toast, but the method still returns true, so
                // the action is treated as handled.
                if (TextUtils.isEmpty(content)) {
                    showToastRes(R.string.account_error_empty_nickname);
                } else {
                    // Marks the update as a nickname change, so the success handler of
                    // updateUserProfile writes the name into the cached user. An empty avatar
                    // string is sent with it.
                    pendingUpdateType = 0;
                    updateUserProfile("", content);
                }
                return true;
            }
        });

        loadUserInfo();
        // Registers once for EventBus events; the guard stops a second registration, and onDestroy
        // undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Called on the main thread for identity events. Only state "1" triggers a redraw, and it
     * redraws from the cached User without asking the server.
     */
    public void onEventMainThread(MessageEvent.IdentityEvent event) {
        if ("1".equals(event.getState())) {
            refreshUserInfo();
        }
    }


    private void loadUserInfo() {
        // Runs the request on the io scheduler and delivers results on the main thread, so the
        // callbacks may touch views. Success stores the identity fields, and the completion
        // callback then re-renders from the updated cache.
        userService.getUser(UserSession.getInstance(this).getToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<User>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<User> l) {
                        User.saveIdentityInfo(PersonDataActivity.this, l.getData());
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<User> l) {
                        super.onCompletedCall(l);
                        refreshUserInfo();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tvLeftText, R.id.ll_head_container,R.id.mine_cars, R.id.mine_house, R.id.umi_address,
            R.id.umi_modfiy_pwd, R.id.umi_nickname, R.id.umi_pay_pwd, R.id.umi_phonenumber,
            R.id.umi_sex})
    public void onClick(View view) {
        // Handles each profile row. Most rows just open a screen; the car, house and pay-password
        // rows check a condition first.
        switch (view.getId()) {
            case R.id.ll_head_container:
                pickAvatar();
                break;
            case R.id.mine_cars:
                String preCar = UserSession.getInstance(this).getValue("pref_park");
                // The car row opens MyPlateActivity only when permission 1031 is allowed and the
                // stored "pref_park" value is neither empty nor "0"; otherwise it shows the
                // no-cars toast.
                if (!FunctionPermission.isNavigationAllowed((short) 1031)
                        || TextUtils.isEmpty(preCar) || preCar.equals("0")) {
                    showToastRes(R.string.me_unit_nocars);
                } else {
                    startActivity(MyPlateActivity.class);
                }
                break;
            case R.id.mine_house:
                if (FunctionPermission.isNavigationAllowed((short) 1001)) {
                    startActivity(AuthHousesActivity.class);
                } else {
                    showToastRes(R.string.msg_perssion_limit);
                }
                break;
            case R.id.umi_address:
                startActivity(DeliveryAddressActivity.class);
                break;
            case R.id.umi_modfiy_pwd:
                startActivity(UpdatePwdActivity.class);
                break;
            case R.id.umi_nickname:
                showNicknameEditor();
                break;
            case R.id.umi_pay_pwd:

                // Taps are ignored until a status check has succeeded, so SetPayPwdActivity never
                // gets the default false before the real state is known.
                if(!payPwdLoaded) {
                    return;
                }
                Intent intent = new Intent(this, SetPayPwdActivity.class);
                intent.putExtra("hasPayPwd", payPwdExists);
                startActivity(intent);
                break;
            case R.id.umi_phonenumber:
                startActivity(UpdateBoundPhoneActivity.class);
                break;
            case R.id.umi_sex:
                startActivity(IdCheckActivity.class);
                break;
        }
    }


    private void loadPayPwdStatus() {
        // Called from every onStart, so coming back from SetPayPwdActivity re-checks the state and
        // relabels the row.
        payPwdService.checkPayPwdExist(User.getIns(this).getUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<PayPwdExistModel>>(this) {

                    @Override
                    public void onSuccessedCall(BaseResponse<PayPwdExistModel> payPwdExistModelBaseResponse) {
                        // A response without data leaves both flags as they were, so an earlier
                        // successful result stays in force.
                        if (payPwdExistModelBaseResponse.getData() != null) {
                            payPwdLoaded = true;
                            payPwdExists = payPwdExistModelBaseResponse.getData().isPayPasswordExist();
                            if (payPwdExists) {
                                mPayPwd.setLeftText(getString(R.string.reset_pay_pwd));
                            } else {
                                mPayPwd.setLeftText(getString(R.string.set_pay_pwd));
                            }
                        }

                    }

                    @Override
                    public void onFailedCall(BaseResponse<PayPwdExistModel> payPwdExistModelBaseResponse) {
                        super.onFailedCall(payPwdExistModelBaseResponse);
                        payPwdLoaded = false;
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        payPwdLoaded = false;
                    }
                });

    }

    /**
     * Builds and shows a bottom popup for editing the nickname, filled with the cached nickname
     * and the cursor at its end.
     */
    private void showNicknameEditor() {
        View view  = getLayoutInflater().inflate(R.layout.layout_update_username_popup, null);
        TextView mTvCancel = (TextView) view.findViewById(R.id.me_popup_cancel);
        TextView mTvConfirm = (TextView) view.findViewById(R.id.me_popup_confirm);
        final EditText nameInput = (EditText) view.findViewById(R.id.me_popup_et);
        nameInput.setText(user.getNickName());
        nameInput.setSelection(nameInput.getText().length());
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the name at 8 characters. Typing a 9th character resets the text to the
                // first 8 and moves the cursor to the end; setText calls this watcher again, but
                // with length 8, so it stops there.
                if(s.length() > 8){
                    showToastRes(R.string.me_tip_name_bak);
                    nameInput.setText(s.subSequence(0,8));
                    nameInput.setSelection(nameInput.getText().length());
                }
            }
        });
        // Emoji checking is added as well, alongside the length watcher on the same field.
        CheckEmoticonUtils.check(nameInput, this);
        View.OnClickListener listener = new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.me_popup_cancel:
                        dismissPopup();
                        break;
                    case R.id.me_popup_confirm:
                        String newName = nameInput.getText().toString().trim();
                        if (TextUtils.isEmpty(newName)) {
                            showToastRes(R.string.account_error_empty_nickname);
                            return;
                        } else {
                            // On confirm, the trimmed text is checked against the 8-character cap
                            // again. Anything longer is cut back and the user must confirm again.
                            if(newName.length() > 8){
                                showToastRes(R.string.me_tip_name_bak);
                                nameInput.setText(nameInput.getText().subSequence(0,8));
                                nameInput.setSelection(8);
                                return;
                            } else {
                                // Same submit path as the inline field: flag the update as a
                                // nickname change, then send it with an empty avatar.
                                pendingUpdateType = 0;
                                updateUserProfile("", newName);
                            }
                        }
                        break;
                }

            }

        };

        mTvCancel.setOnClickListener(listener);
        mTvConfirm.setOnClickListener(listener);

        // The focusable popup lets its EditText take input, and SOFT_INPUT_ADJUST_RESIZE lets the
        // keyboard resize the popup rather than cover it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        // Posted rather than run at once, so it runs only after this method has called
        // showAtLocation and the input is attached to a shown window.
        nameInput.postDelayed(new Runnable() {

            @Override
            public void run() {
                imm.viewClicked(nameInput);
                imm.showSoftInput(nameInput, 0);
            }

        }, 1);

        // With a background drawable set and outside touch on, a tap outside the popup dismisses
        // it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // Every dismissal, whether Cancel, an outside tap or a successful update, hides the
        // dimming overlay here.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(0.0f);
            }
        });
        // Dims the screen before the popup appears; the dismiss listener reverses this.
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onStart() {
        // Runs each time the screen becomes visible, so the plate, address and pay-password row
        // reflect changes made on the screens this one opens.
        super.onStart();
        if (mMineCars != null) {
            mMineCars.setRightText(sessionManager.getCarPlate());
        }
        loadAddress();
        loadPayPwdStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case requestCodeRefresh:
                refreshUserInfo();
                break;
        }
    }


    private void setLeftIcons() {
        // Sets the left-hand icon of each profile row.
        mUmiNickName.setLeftIcon(R.mipmap.umi_nickname);
        mUmiIden.setLeftIcon(R.mipmap.umi_identity);
        mUmiAddress.setLeftIcon(R.mipmap.umi_address);
        mUmiPhonenumber.setLeftIcon(R.mipmap.umi_phonenumber);
        mUmiModfiyPwd.setLeftIcon(R.mipmap.umi_modfiy_pwd);
        mMineHouse.setLeftIcon(R.mipmap.mine_house);
        mMineCars.setLeftIcon(R.mipmap.mine_cars);
        mPayPwd.setLeftIcon(R.mipmap.icon_card);
    }

    private void initActionBar() {
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
    }

    /**
     * Redraws the profile from the locally stored User. It returns early if the views aren't bound
     * yet, which leaves the user field unchanged.
     */
    private void refreshUserInfo() {
        if (mUmiNickName == null) {
            return;
        }
        user = User.getIns(this);
        // A null nickname shows empty text and leaves the inline field as it is; only a real name
        // is copied into both.
        if (user.getNickName() == null) {
            mUmiNickName.setRightText("");
        } else {
            mUmiNickName.setRightText(user.getNickName());
            mEtName.setText(user.getNickName());
        }
        ImageLoader.loadAvatar(this, ivUserheader, user.getImage());


        // Identity counts as done only when face status is "1" and the ID card is non-empty; for
        // example, status "1" with an empty card still shows the "complete" prompt.
        if ("1".equals(user.getFaceStatus()) && !TextUtils.isEmpty(user.getIdentityCard())) {
            mUmiIden.setRightText(getString(R.string.state_completed));
        } else {
            mUmiIden.setRightText(getString(R.string.state_complete));
        }
    }

    /**
     * Starts an avatar change. Without camera and storage permission it asks for both first; with
     * them it opens a single-picture picker.
     */
    private void pickAvatar() {
        if (!CommonUtil.hasPermissions(this,
                OEHelper.getCameraPermission(),
                OEHelper.getStoragePermission())) {
            final ConfirmDialog confirmDialog = new ConfirmDialog(
                    this, "开启摄像头、存储权限", getString(R.string.permission_camera_lottory),
                    "不再提醒", "马上开启",
                    new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onDialogButtonClick(boolean val) {
                            // Only the button that reports false requests the permissions, using
                            // request code 11101; the other button closes the dialog without
                            // asking.
                            if (!val) {
                                CommonUtil.requestPermissions(PersonDataActivity.this, 11101,
                                        OEHelper.getCameraPermission(),
                                        OEHelper.getStoragePermission());
                            }
                        }
                    });
            confirmDialog.setTitleColor(getResources().
                    getColor(R.color.color_333333));
            confirmDialog.setContentColor(getResources().getColor(R.color.color_333333));
            confirmDialog.setPositiveColor(getResources().getColor(R.color.color_20BF7A));
            confirmDialog.setNegativeColor(getResources().getColor(R.color.color_20BF7A));
            // Showing the dialog is deferred to a later pass of the main thread's message queue
            // rather than done inside this click.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    confirmDialog.show();
                }
            });
        } else {
            // The picker allows one picture, so only the first chosen path matters for the preview
            // bitmap.
            TackPicDialog.newInstance(true).
                    setCount(1).setPicCallback(new TackPicDialog.PicCallback() {
                @Override
                public void onFinish(final ArrayList<String> selectedPic) {
                    ArrayList<File> loadData = new ArrayList<>();
                    if (selectedPic != null) {
                        for (int i = 0; i < selectedPic.size(); i++) {
                            loadData.add(new File(selectedPic.get(i)));
                        }
                    }

                    FileInputStream fis = null;
                    try {
                        // Decodes the first chosen file into pendingAvatar for later display, then
                        // closes the stream. A missing file is only logged.
                        fis = new FileInputStream(loadData.get(0));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    pendingAvatar = BitmapFactory.decodeStream(fis);
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    UploadImageToQnUtils uploadImageToQnUtils = new UploadImageToQnUtils(PersonDataActivity.this);
                    // Uploads the chosen files. On success the returned URLs are joined with
                    // commas (["a","b"] becomes "a,b"; one URL stays as it is) and passed to
                    // uploadAvatar.
                    uploadImageToQnUtils.uploadImage("common", loadData, UserSession.getInstance(PersonDataActivity.this).getToken(), "0", "base");
                    uploadImageToQnUtils.setPicCallback(new UploadImageToQnUtils.QiniuTokenListener() {
                        @Override
                        public void onSuccessedcallBack(List<String> uploadUrl, List<String> key, String token) {
                            String photos = "";
                            for (int i = 0; i < uploadUrl.size(); i++) {
                                if (i != uploadUrl.size() - 1) {
                                    photos = photos + uploadUrl.get(i) + ",";
                                } else {
                                    photos = photos + uploadUrl.get(i);
                                }
                            }
                            uploadAvatar(photos);
                        }

                        @Override
                        public void onFailedcallBack() {
                            showToastRes(R.string.account_msg_upload_icon_failed);
                        }
                    });
                }
            }).show(getSupportFragmentManager(), "selectPic");
        }
    }

    private void updateUserProfile(final String avatar, final String nickname) {
        // Opens a progress dialog that the success, failure and error callbacks each close, so no
        // outcome leaves it open.
        ProgressDlgHelper.openDialog(PersonDataActivity.this);
        // Only the avatar and nickname arguments vary; the other two fields are always sent as
        // empty strings.
        userService.updateUserInfo(UserSession.getInstance(this).getToken(), avatar, "", nickname, "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse l) {
                        ProgressDlgHelper.closeDialog();
                        dismissPopup();
                        showToastRes(R.string.me_hint_update_successed);
                        // Writes the nickname locally only for a nickname update, so the cached
                        // user changes only after the server has accepted the name.
                        if (pendingUpdateType == 0) {
                            saveNickname(nickname);
                        }

                    }

                    @Override
                    public void onFailedCall(BaseResponse l) {
                        super.onFailedCall(l);

                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ProgressDlgHelper.closeDialog();
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Copies an accepted nickname into the cached user, the nickname row and storage, and takes
     * focus off the inline field.
     */
    private void saveNickname(String nickname) {
        mEtName.clearFocus();
        user.setNickName(nickname);
        mUmiNickName.setRightText(nickname);
        user.saveUser(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        refreshUserInfo();
    }

    private void uploadAvatar(String imageUrls) {
        // Sends the uploaded URL string as the new avatar. On success it marks the head image as
        // changed in the session, shows pendingAvatar and stores the image value returned by the
        // server.
        userService.updateUserImage(UserSession.getInstance(this).getToken(), imageUrls)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<UserImage>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<UserImage> userImageBaseResponse) {
                        UserSession.getInstance(getBaseContext()).setHeadImageChanged(true);
                        ivUserheader.setImageBitmap(pendingAvatar);
                        user.setImage(userImageBaseResponse.getData().image);
                        user.saveUser(PersonDataActivity.this);
                        showToastRes(R.string.me_hint_update_successed);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<UserImage> userImageBaseResponse) {
                        super.onFailedCall(userImageBaseResponse);
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                    }
                });
    }

    private void loadAddress() {
        // Loads the user's addresses for the session's community id, parsed as an int, and shows
        // the first one.
        userService.getUserAddresses(UserSession.getInstance(this).getToken(), Integer.parseInt(UserSession.getInstance(this).getCommunityId()), 1, 6)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<UserAddress>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<UserAddress>> listBaseResponse) {
                        // Stops if the activity reports it has been destroyed, so a late response
                        // doesn't write to torn-down views.
                        if(isDestroyedFlag()){
                            return;
                        }
                        ArrayList<UserAddress> addresses = (ArrayList<UserAddress>) listBaseResponse.getData();
                        if (addresses != null && addresses.size() > 0) {
                            // Shows unit and room joined with no separator; for example, unit
                            // "3-2" and room "101" give "3-2101". An empty or null list clears the
                            // row.
                            UserAddress userAddress = addresses.get(0);
                            if (userAddress != null) {
                                mUmiAddress.setRightText(userAddress.getAddressUnit() + userAddress.getAddressRoom());
                            }
                        } else {
                            mUmiAddress.setRightText("");
                        }
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<UserAddress>> listBaseResponse) {
                        super.onFailedCall(listBaseResponse);
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                    }
                });
    }

    //阴影
    /**
     * * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        if (bgAlpha == 0f) {
            mBackGround.setVisibility(View.GONE);
        } else {
            mBackGround.setVisibility(View.VISIBLE);
        }
        mBackGround.setAlpha(bgAlpha);
    }


    /**
     * Closes the nickname popup if one is showing and returns true; returns false when none is
     * shown, so callers can safely call it after any update.
     */
    public boolean dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        } else {
            return false;
        }

    }

}
