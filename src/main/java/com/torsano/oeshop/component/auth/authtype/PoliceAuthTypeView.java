/*
 * Builds an auth form whose rows are driven by authModeInfo: an identity-info item, a face-photo
 * row, a real-name field and an ID-number field, each enabled when its flag equals "1".
 * onViewInflated wires the identity and face rows to start other activities with request codes 103
 * and 104, then calls refreshAuthItems, which reads the stored user to show completion states and
 * prefill empty fields. refreshAuthItems is public, so it can be run again later. validate checks
 * the enabled items in a fixed order and shows a toast for the first failure. The constructor
 * casts its context to Activity, so it must be given one.
 */
package com.torsano.oeshop.component.auth.authtype;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.ui.dialog.ConfirmDialog;
import com.torsano.lib.util.IdCardValidator;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.me.activity.BaseInfoActivity;
import com.torsano.oeshop.component.me.activity.FaceDetectionHintPageActivity;
import com.torsano.oeshop.component.me.activity.IdentityCheckActivity;
import com.torsano.oeshop.component.me.item.UserMsgItem;
import com.torsano.oeshop.models.UnitElement;
import com.torsano.oeshop.models.User;
import com.zenlavex.homemate.util.BaseUtil;

/**
 * 公安系统联网验证
 */

public class PoliceAuthTypeView extends BaseAuthTypeView {

    @BindView(R.id.usi_auth_info)
    UserMsgItem mUsiAuthInfo;
    @BindView(R.id.rl_face_photo)
    RelativeLayout mRlFacePhoto;
    @BindView(R.id.et_auth_name)
    EditText mEtAuthName;
    @BindView(R.id.et_auth_id)
    EditText mEtAuthId;
    @BindView(R.id.div_auth_name)
    View mDivAuthName;
    @BindView(R.id.div_auth_id)
    View mDivAuthId;
    @BindView(R.id.ll_auth_name)
    LinearLayout mLlAuthName;
    @BindView(R.id.ll_auth_id)
    LinearLayout mLlAuthId;
    @BindView(R.id.tv_un_dete)
    TextView mTvUnDete;
    @BindView(R.id.tv_dete_state)
    TextView mTvDeteState;


    /**
     * Holds the "1" flags for idInfo, faceImg, userName and idCard, and is fixed at construction.
     */
    private UnitElement.AuthModeInfo authModeInfo;
    private Activity activity;
    /**
     * Fetched once in the constructor, then read for identity card, face status and real name
     * whenever refreshAuthItems or validate runs.
     */
    private User user;

    public PoliceAuthTypeView(Context context, UnitElement.AuthModeInfo authModeInfo) {
        super(context);
        this.activity = (Activity) context;
        this.authModeInfo = authModeInfo;
        user = User.getIns(context);
    }
    @Override
    protected void onViewInflated(View view) {
        ButterKnife.bind(this, view);
        mUsiAuthInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(user.getIdentityCard())) {//本地身份证信息为空，调起简单采集入口
                    // Started for a result with request code 103, so the host activity can tell it
                    // apart from the face result, which uses 104.
                    Intent intent = new Intent(activity, IdentityCheckActivity.class);
                    activity.startActivityForResult(intent, 103);
                } else {//完整采集入口
                    activity.startActivity(new Intent(activity, BaseInfoActivity.class));
                }
            }
        });
        mRlFacePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user.getRecordFaceAuth() == 0) {//没有授权
                    showFaceNotGrantedDialog();
                } else {
                    activity.startActivityForResult(new Intent(activity, FaceDetectionHintPageActivity.class), 104);
                }
            }
        });
        mEtAuthName.setFilters(new InputFilter[]{spaceFilter});
        refreshAuthItems();
    }

    /**
     * Shows a notice whose button listener does nothing, so closing it leaves the face screen
     * unopened.
     */
    private void showFaceNotGrantedDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this.getContext(), BaseUtil.getString(R.string.delete_confirm),
                BaseUtil.getString(R.string.reinput_face_not_granted_tips), BaseUtil.getString(R.string.i_known), "",
                new ConfirmDialog.DialogButtonListener() {
                    @Override
                    public void onDialogButtonClick(boolean confirmed) {

                    }
                });
        dialog.setNegativeColor(this.getContext().getResources().getColor(R.color.color_20BF7A));
        dialog.show();
    }

    /**
     * Can be run repeatedly: the text fields keep what the user already typed and are prefilled
     * from user only while empty.
     */
    public void refreshAuthItems(){
        //基本信息
        if ("1".equals(authModeInfo.getIdInfo())){
            // 身份信息
            if (!TextUtils.isEmpty(user.getIdentityCard())) {//已填写
                mUsiAuthInfo.setRightText(BaseUtil.getString(R.string.state_completed));
                mUsiAuthInfo.setRightTextColor(activity.getResources().getColor(R.color.font_primary));
            } else {//未填写
                mUsiAuthInfo.setRightText(BaseUtil.getString(R.string.state_complete));
                mUsiAuthInfo.setRightTextColor(activity.getResources().getColor(R.color.font_negative));
            }
        }else {
            mUsiAuthInfo.setVisibility(View.GONE);
        }
        //人脸识别
        if ("1".equals(authModeInfo.getFaceImg())){
            // Face status "1" shows the detected label; any other value, including null, shows the
            // not-detected label.
            if ("1".equals(user.getFaceStatus())) {
                mTvUnDete.setVisibility(View.GONE);
                mTvDeteState.setVisibility(View.VISIBLE);
            } else {
                mTvUnDete.setVisibility(View.VISIBLE);
                mTvDeteState.setVisibility(View.GONE);
            }
        }else {
            mRlFacePhoto.setVisibility(View.GONE);
        }
        //auth-name
        if ("1".equals(authModeInfo.getUserName())){
            mLlAuthName.setVisibility(View.VISIBLE);
            mDivAuthName.setVisibility(View.VISIBLE);
            // Example: an empty field gets the user's realName, while a field already holding text
            // keeps it.
            String oldValue = mEtAuthName.getText().toString();
            if(oldValue.isEmpty())
                oldValue = user.getRealName();
            mEtAuthName.setText(oldValue);
        }else {
            mLlAuthName.setVisibility(View.GONE);
            mDivAuthName.setVisibility(View.GONE);
        }
        //idcard
        if ("1".equals(authModeInfo.getIdCard())){
            mLlAuthId.setVisibility(View.VISIBLE);
            mDivAuthId.setVisibility(View.VISIBLE);
            String oldValue = mEtAuthId.getText().toString();
            if(oldValue.isEmpty())
                oldValue = user.getIdentityCard();
            mEtAuthId.setText(oldValue);
        }else {
            mLlAuthId.setVisibility(View.GONE);
            mDivAuthId.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean validate(Context context) {
        // Identity info is checked against the stored user, not against the form fields, so this
        // check passes only once user holds an identity card.
        if (TextUtils.isEmpty(user.getIdentityCard()) && "1".equals(authModeInfo.getIdInfo())) {
            showToast(R.string.toast_complete_info);
            return false;
        }
        // When a face photo is required, any face status other than "1" fails.
        if (!"1".equals(user.getFaceStatus()) && "1".equals(authModeInfo.getFaceImg())) {
            showToast(R.string.toast_detection_face);
            return false;
        }
        // The ID field is checked only when the idCard flag is "1", and emptiness is reported
        // before format.
        String idNo = mEtAuthId.getText().toString();
        if ("1".equals(authModeInfo.getIdCard())) {
            if (TextUtils.isEmpty(idNo)) {
                showToast(R.string.hint_identity_no);
                return false;
            }
            if (!IdCardValidator.isValid(idNo)) {
                showToast(R.string.msg_idcard_error);
                return false;
            }
        }
        String realName = mEtAuthName.getText().toString();
        // The name is checked last, so a missing name is reported only after every other check
        // passes.
        if (TextUtils.isEmpty(realName) && "1".equals(authModeInfo.getUserName())) {
            showToast(R.string.hint_identity_name);
            return false;
        }
        return true;
    }

    /**
     * Uses the activity from the constructor both as the context and for the string lookup.
     */
    private void showToast(int resid) {
        Toast.makeText(activity, activity.getString(resid), Toast.LENGTH_SHORT).show();
    }

    public String getAuthName() {
        return mEtAuthName.getText().toString();
    }

    /**
     * Not trimmed, unlike PhoneAuthTypeView.getAuthId; validate checks this same untrimmed text.
     */
    public String getAuthId() {
        return mEtAuthId.getText().toString();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_auth_type_police;
    }
}
