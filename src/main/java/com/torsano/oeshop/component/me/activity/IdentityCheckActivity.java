/*
 * The first identity screen, where the user picks images of both ID-card sides. showResult updates
 * the per-side error views and the recognition flags, and refreshView enables the upload button
 * only on the front flag. Once the front side is recognized, the button opens InfoCheckActivity
 * with the ID number, name and modifyName flag. The screen registers on EventBus in onCreate and
 * finishes itself when an IdentityEvent arrives. It unregisters in onDestroy.
 */
package com.torsano.oeshop.component.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.MessageEvent;

import de.greenrobot.event.EventBus;

/**
 * 类描述 : 实名认证页面
 */

public class IdentityCheckActivity extends BaseUploadActivity {
    @BindView(R.id.iv_upload_face)
    ImageView mIvUploadFace;
    @BindView(R.id.iv_upload_emblem)
    ImageView mIvUploadEmblem;
    @BindView(R.id.bt_card_upload)
    TextView mBtCardUpload;
    @BindView(R.id.iv_error_face)
    ImageView mIvErrorFace;
    @BindView(R.id.ll_error_face)
    LinearLayout mLlErrorFace;
    @BindView(R.id.iv_error_emblem)
    ImageView mIvErrorEmblem;
    @BindView(R.id.ll_error_emblem)
    LinearLayout mLlErrorEmblem;
    @BindView(R.id.tv_error_face)
    TextView mTvErrorFace;
    @BindView(R.id.tv_error_emblem)
    TextView mTvErrorEmblem;
    /**
     * Set to true when the check_type extra holds any non-empty value, whatever that value is. It
     * is passed on to InfoCheckActivity.
     */
    private boolean modifyName = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        String type = getIntent().getStringExtra("check_type");
        if (!TextUtils.isEmpty(type)) {
            modifyName = true;
            setTitleRes(R.string.slef_modify_name);
        }
        // Checking isRegistered first means the activity is never registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Any IdentityEvent closes this screen. EventBus delivers it on the main thread because of the
     * onEventMainThread name.
     */
    public void onEventMainThread(MessageEvent.IdentityEvent event) {
        finish();
    }

    @OnClick({R.id.bt_card_upload, R.id.ll_upload_face, R.id.ll_upload_emblem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_card_upload:
                // Only the front-side flag is checked here; the back side's state does not block
                // moving on.
                if (idCardRecognized) {
                    Intent intent = new Intent(this, InfoCheckActivity.class);
                    intent.putExtra("idCard", idNumber);
                    intent.putExtra("realName", userName);
                    intent.putExtra("modifyName", modifyName);
                    startActivity(intent);
                }
                break;
            case R.id.ll_upload_face:
                // Both sides open the picker with the same argument. Only cardSide tells
                // onImagePicked which preview to fill.
                cardSide = 1;
                showPickDialog(1);
                break;
            case R.id.ll_upload_emblem:
                cardSide = 2;
                showPickDialog(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onImagePicked() {
        if (1 == cardSide) {
            ImageLoader.loadFile(this, mIvUploadFace, frontImagePath);
        } else {
            ImageLoader.loadFile(this, mIvUploadEmblem, backImagePath);
        }
    }

    /**
     * The button look depends only on idCardRecognized, matching the check in onViewClicked.
     */
    @Override
    protected void refreshView() {
        if (idCardRecognized) {
            mBtCardUpload.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_can_commit));
        } else {
            mBtCardUpload.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_no_commit));
        }
    }

    /**
     * A status of 1 hides that side's error without setting the flag back to true. Any other
     * status clears the flag: 0 shows the given msg resource, and other values show the generic
     * upload error.
     */
    @Override
    protected void showResult(int side, int status, int msg) {
        if (1 == side) {
            if (1 == status) {
                mIvErrorFace.setVisibility(View.GONE);
                mLlErrorFace.setVisibility(View.GONE);
            } else {
                idCardRecognized = false;
                mIvErrorFace.setVisibility(View.VISIBLE);
                mLlErrorFace.setVisibility(View.VISIBLE);
                if (status == 0) {
                    mTvErrorFace.setText(msg);
                } else {
                    mTvErrorFace.setText(R.string.id_upload_error);
                }
            }
        } else {
            if (1 == status) {
                mIvErrorEmblem.setVisibility(View.GONE);
                mLlErrorEmblem.setVisibility(View.GONE);
            } else {
                backCardRecognized = false;
                mIvErrorEmblem.setVisibility(View.VISIBLE);
                mLlErrorEmblem.setVisibility(View.VISIBLE);
                if (status == 0) {
                    mTvErrorEmblem.setText(msg);
                } else {
                    mTvErrorEmblem.setText(R.string.id_upload_error);
                }
            }
        }
        refreshView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register call in onCreate, so no further events reach a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_identity_upload;
    }
}
