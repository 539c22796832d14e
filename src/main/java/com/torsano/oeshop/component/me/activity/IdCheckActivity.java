/*
 * Shows the user's identity-verification status and routes them to ID entry, face capture or
 * profile screens. refreshIdentityView reads the cached User, derives two flags (ID card present,
 * face status "1") and switches the header, status rows and hints between a verified and an
 * unverified layout. When launched with a non-empty "source" extra, it first fetches the user from
 * MainApi on an io thread, saves it to the cache and then refreshes on the main thread; it also
 * refreshes after an error. Unless both flags are set, click handlers require the protocol
 * checkbox and otherwise show a popup tip above it.
 */
package com.torsano.oeshop.component.me.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.funsdk.support.utils.SPUtil;
import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.dialog.ConfirmDialog;
import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.IdCardValidator;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.ToastUtil;
import com.torsano.oeshop.component.me.item.UserMsgItem;
import com.torsano.oeshop.component.shop.activity.GCDWebviewActivity;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.WebviewEntity;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description 身份认证页面
 */
public class IdCheckActivity extends CommunityActivity {
    @BindView(R.id.usi_base_info)
    UserMsgItem mUsiBaseInfo;   // 基本信息
    @BindView(R.id.usi_identity_info)
    UserMsgItem mUsiIdentityInfo;   // 身份信息
    @BindView(R.id.tv_dete_state)
    TextView mTvDeteState;   // 已认证文字
    @BindView(R.id.tv_info)
    TextView mTvInfo;   // 注册提示文字
    @BindView(R.id.mi_info_face)
    MaskedImage mMiInfoFace;   // 来自网络的头像图标
    @BindView(R.id.tv_info_name)
    TextView mTvInfoName;   // 用户名(需要处理*)
    @BindView(R.id.tv_user_identity)
    TextView mTvUserIdentity;   // 用户身份证号(需要处理*)
    @BindView(R.id.ll_identity_uncheck)
    LinearLayout mLlIdentityUncheck;   // 未认证提示区域
    @BindView(R.id.iv_check_bg)
    ImageView mIvCheckBg;   // 头部背景
    @BindView(R.id.rl_check_header)
    RelativeLayout mRlCheckHeader;   // 头部已认证用户信息条
    @BindView(R.id.rl_check_succ)
    RelativeLayout mRlCheckSucc;   // "√"标识
    @BindView(R.id.iv_check_div)
    View mIvCheckDiv;   // "√"分割线
    @BindView(R.id.tv_un_dete)
    TextView mTvUnDete;   // 未认证文字
    @BindView(R.id.cb_user_protocol)
    CheckBox mCbUserProtocol;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    /**
     * Most recent tip popup; each caller dismisses it before replacing it, so only one tip is on
     * screen at a time.
     */
    private PopupWindow tipPopup;

    /**
     * Stays null until refreshIdentityView runs, so the face-photo click does nothing while the
     * initial fetch is still pending.
     */
    private User user = null;

    /**
     * Both flags are recomputed on every refresh; only when both are true is the screen treated as
     * verified.
     */
    private boolean hasIdentityCard = false;   // 是否设置身份证
    private boolean faceChecked = false;   // 是否人脸认证

    @Inject MainApi apiService;

    /**
     * Supplies this screen's layout resource to the base class.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_id_check;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before fetchIdentityInfo uses apiService.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);

        // A non-empty source means the cache may be stale, so the server copy is loaded first;
        // otherwise the cached user is shown straight away.
        String source = getIntent().getStringExtra("source");
        if (!TextUtils.isEmpty(source)) // 其他页面跳转至此进行实名及人脸采集，需先获取用户信息
            fetchIdentityInfo();
        else
            refreshIdentityView();
    }

    // 获取用户身份信息并刷新界面
    private void fetchIdentityInfo() {
        // The request runs on an io thread and results are observed on the main thread, because
        // every callback below touches views.
        apiService.getUser(UserSession.getInstance(this).getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<User>>(this) {

                    // Writes the server's user into the local cache that User.getIns reads in
                    // refreshIdentityView.
                    public void saveIdentity(BaseResponse<User> finalResult) {
                        User.saveIdentityInfo(IdCheckActivity.this, finalResult.getData());
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<User> tBaseResp) {
                        saveIdentity(tBaseResp);
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<User> userResponse) {
                        // The refresh rereads the cache, so it shows whatever saveIdentity has
                        // stored.
                        super.onCompletedCall(userResponse);

                        refreshAfterCompleted(userResponse);
                    }

                    public void refreshAfterCompleted(BaseResponse<User> finalResult) {
                        refreshIdentityView();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        // The screen still refreshes from the existing cached user, so a failed
                        // request leaves the previous state on display instead of empty views.
                        super.onError(throwable);

                        throwable.printStackTrace();
                        refreshIdentityView();
                    }
                });
    }

    private void refreshIdentityView() {
        // With firstLink false, the protocol hint's first link starts at its second "《".
        setAgreementLinks(R.string.account_private_protocol_hint, mTvProtocol, false);
        user = User.getIns(IdCheckActivity.this);
        hasIdentityCard = !TextUtils.isEmpty(user.getIdentityCard());
        // The face status is compared as the string "1"; any other value, null included, counts as
        // not captured.
        faceChecked = "1".equals(user.getFaceStatus());

        // Verified layout: the action bar is hidden. On Lollipop and above, the header is padded
        // down by the status bar height and a different background image is used.
        if (hasIdentityCard && faceChecked) {   // 已认证
            setActionBarVisibility(View.GONE);
            if (CommonUtil.isAboveLollipop()) {
                mRlCheckHeader.setPadding(0, CommonUtil.getStatusBarHeight(getResources()), 0, 0);
                mIvCheckBg.setImageResource(R.mipmap.iv_check_suc4);
            } else {
                mIvCheckBg.setImageResource(R.mipmap.iv_check_suc);
            }

            mRlCheckSucc.setVisibility(View.VISIBLE);
            mIvCheckDiv.setVisibility(View.GONE);
            mLlIdentityUncheck.setVisibility(View.GONE);

            // The name and ID number are masked before display.
            mTvInfoName.setText(CommonUtil.maskName(user.getRealName()));
            mTvUserIdentity.setText(IdCardValidator.maskIdCard(user.getIdentityCard()));
            // 网络头像
            ImageLoader.loadAvatar(IdCheckActivity.this, mMiInfoFace, user.getImage());
        } else {   // 未认证
            setActionBarVisibility(View.VISIBLE);
            mRlCheckSucc.setVisibility(View.GONE);
            mIvCheckDiv.setVisibility(View.GONE);
            mLlIdentityUncheck.setVisibility(View.VISIBLE);
            // Unverified layout: the register hint gets links starting at its first "《".
            setAgreementLinks(R.string.account_hint_register, mTvInfo, true);
        }

        // When an ID card is stored, the row loses its arrow and shows the completed text;
        // onViewClicked also ignores taps on this row in that case.
        if (hasIdentityCard) {  // 已填写
            mUsiIdentityInfo.setTriangleVisible(View.GONE);
            mUsiIdentityInfo.setRightText(getString(R.string.state_completed));
            mUsiIdentityInfo.setRightTextColor(getResources().getColor(R.color.font_primary));
        } else {   // 未填写
            mUsiIdentityInfo.setTriangleVisible(View.VISIBLE);
            mUsiIdentityInfo.setRightText(getString(R.string.state_complete));
            mUsiIdentityInfo.setRightTextColor(getResources().getColor(R.color.font_negative));
        }

        if (faceChecked) {   // 已录入
            mTvUnDete.setVisibility(View.GONE);
            mTvDeteState.setVisibility(View.VISIBLE);
        } else {    // 未录入
            mTvUnDete.setVisibility(View.VISIBLE);
            mTvDeteState.setVisibility(View.GONE);
        }
    }

    /**
     * Makes two 8-character ranges of the hint string clickable, each opening the web view with a
     * title and page. For example, with "《" at indexes 5 and 20 and firstLink true, the spans
     * cover [5,13) and [20,28). The string needs a "《" with at least 8 characters after it; if
     * indexOf returns -1 or the range passes the end, setSpan throws.
     */
    private void setAgreementLinks(int hint, TextView text, boolean firstLink) {
        String string = getString(hint);
        int first = string.indexOf("《");
        if (!firstLink) {
            // Pre-incrementing moves past the first "《", so the search finds the next one.
            first = string.indexOf("《", ++first);
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(string);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebviewEntity webviewEntity = new WebviewEntity();
                webviewEntity.setTitle(IdCheckActivity.this.getResources().getString(R.string.account_hint_agreement));
                webviewEntity.setUrl("https://static.portal.example/terms/agreement.html");
                Intent intent = new Intent(IdCheckActivity.this, GCDWebviewActivity.class);
                intent.putExtra("comm_key", webviewEntity);
                // The NEW_TASK flag is added to the web view intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both links are drawn in main_primary with no underline.
                ds.setColor(getResources().getColor(R.color.main_primary));
                ds.setUnderlineText(false);
            }
        }, first, first + 8, 0);

        // The second span always starts at the last "《", whatever firstLink is.
        int second = string.lastIndexOf("《");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebviewEntity webviewEntity = new WebviewEntity();
                webviewEntity.setTitle(IdCheckActivity.this.getResources().getString(R.string.account_hint_privacy));
                webviewEntity.setUrl("https://static.portal.example/terms/privacy.html");
                Intent intent = new Intent(IdCheckActivity.this, GCDWebviewActivity.class);
                intent.putExtra("comm_key", webviewEntity);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_primary));
                ds.setUnderlineText(false);
            }
        }, second, second + 8, 0);

        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    @OnClick(R.id.btn_validate)
    public void onValidate() {
        // A verified user passes without the checkbox. startIdentityFlow then finds both flags set
        // and opens nothing.
        if (hasIdentityCard && faceChecked) { // 已认证的情况不勾选协议也通过
            startIdentityFlow();
        } else if (!mCbUserProtocol.isChecked()) {
            // The old tip is dismissed first so that popups do not pile up.
            if (tipPopup != null)
                tipPopup.dismiss();
            tipPopup = showPopupTip(mCbUserProtocol, getString(R.string.account_hint_agree_protocol_check));
        } else {
            startIdentityFlow();
        }
    }

    /**
     * Routes the four row and button clicks. Face capture, base info and identity entry each need
     * either the verified state or a ticked checkbox; otherwise the tip is shown.
     */
    @OnClick({R.id.usi_base_info, R.id.usi_identity_info, R.id.rl_face_photo, R.id.iv_check_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.usi_base_info:    // 基本资料
                if (hasIdentityCard && faceChecked) {
                    startActivity(BaseInfoActivity.class);
                } else if (!mCbUserProtocol.isChecked()) {
                    if (tipPopup != null)
                        tipPopup.dismiss();
                    tipPopup = showPopupTip(mCbUserProtocol, getString(R.string.account_hint_agree_protocol_check));
                } else {
                    startActivity(BaseInfoActivity.class);
                }
                break;
            case R.id.usi_identity_info:    // 身份信息
                // The identity row only acts while no ID card is stored.
                if (!hasIdentityCard) {
                    if (!mCbUserProtocol.isChecked()) {
                        if (tipPopup != null)
                            tipPopup.dismiss();
                        tipPopup = showPopupTip(mCbUserProtocol, getString(R.string.account_hint_agree_protocol_check));
                    } else {
                        startActivity(IdentityCheckActivity.class);
                    }
                }
                break;
            case R.id.rl_face_photo:    // 人脸采集
                if (user == null)
                    break;
                // 已认证或已勾选协议时才可进行人脸采集
                if ((hasIdentityCard && faceChecked)
                        || mCbUserProtocol.isChecked()) {
                    // A record-face-auth value of 0 shows an information dialog instead of
                    // starting capture.
                    if (user.getRecordFaceAuth() == 0) {
                        showReinputFaceDialog();
                    } else {
                        // The next allowed capture time is stored as a string setting. The default
                        // "0" is always in the past, and a non-numeric value makes parseLong
                        // throw.
                        long delayCollectTimeMillis = Long.parseLong(SPUtil.getInstance(this).getSettingParam(
                                "repick_delay_time_millis", "0"));
                        // The waiting period applies only to verified users; an unverified user
                        // can capture at once.
                        if (hasIdentityCard && faceChecked
                                && System.currentTimeMillis() < delayCollectTimeMillis) { // 已认证时需等待重新采集的间隔
                            // Example: with 125500 ms remaining, this gives 125 s, shown as 2
                            // minutes and 5 seconds.
                            long diffTimeInSeconds = (delayCollectTimeMillis - System.currentTimeMillis()) / 1000;
                            ToastUtil.showToast(this, "请 " + (int) (diffTimeInSeconds / 60) + "分"
                                    + (int) (diffTimeInSeconds % 60) + "秒后再采集");
                        } else {
                            startActivity(FaceDetectionHintPageActivity.class);
                        }
                    }
                } else {
                    if (tipPopup != null)
                        tipPopup.dismiss();
                    tipPopup = showPopupTip(mCbUserProtocol, getString(R.string.account_hint_agree_protocol_check));
                }
                break;
            case R.id.iv_check_return:  // 返回
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * The dialog has one acknowledge button and an empty second label, and its listener does
     * nothing, so it only informs the user.
     */
    private void showReinputFaceDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this,
                getString(R.string.pls_go_to_community_center_reinput_face),
                getString(R.string.reinput_face_not_granted_tips),
                getString(R.string.known), "", new ConfirmDialog.DialogButtonListener() {
            @Override
            public void onDialogButtonClick(boolean isPositive) {
            }
        });
        confirmDialog.setNegativeColor(getResources().getColor(R.color.color_20BF7A));
        confirmDialog.show();
    }

    /**
     * Measures the tip with UNSPECIFIED specs to get its size before it is attached, then places
     * it directly above the anchor. x = anchor left - 20dp + half the anchor width - 8px; for
     * example, an anchor at x=100, 60 wide, with 20dp=60px gives 62. y = anchor top - popup
     * height.
     */
    public PopupWindow showPopupTip(View view, String tipMessage) {
        // Using a LayoutInflater to get a custom view
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        View popupWindowView = inflater.inflate(R.layout.popuw_content_top_arrow_layout, null);
        ((TextView)popupWindowView.findViewById(R.id.tip_text)).setText(tipMessage);
        popupWindowView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = popupWindowView.getMeasuredHeight();
        int anchorWidth = view.getMeasuredWidth();
        // Create the PopupWindow
        PopupWindow popupWindow = new PopupWindow(
                popupWindowView,
                popupWindowView.getMeasuredWidth(),
                popupWindowView.getMeasuredHeight(),
                false
        );
        // Some work to handle dismiss the PopupWindow when clicking outside of it
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // The background drawable set just before this, together with outside-touchable, lets taps
        // outside the tip dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Not focusable, so the activity keeps receiving key and touch input while the tip is
        // showing.
        popupWindow.setFocusable(false);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the popup's default handling.
                return false;
            }
        });
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Displaying the popup at the specified location, + offsets.
        int offSetX = CommonUtil.dpToPx(this, 20.0F);
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - offSetX + anchorWidth / 2 - 8
                , location[1] - popupHeight);
        return popupWindow;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus when it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 开始认证流程
     */
    private void startIdentityFlow() {
        // Checks the steps in order: ID entry first, then face capture. When both are done, it
        // does nothing.
        if (!hasIdentityCard) {
            startActivity(IdentityCheckActivity.class);
        } else if (!faceChecked) {
            startActivity(FaceDetectionHintPageActivity.class);
        }
    }
}
