/*
 * Sends a phone verification code through one of three PhoneVerifyApi calls and turns the given
 * button into a countdown until another code may be requested. A successful send calls
 * changeGetCodeBtnContent, which disables the button and starts a Timer. Each tick only posts a
 * Message, and CustomHandler updates the button from the shared fields mCanGetCode, DurRetGetCode
 * and the saved titles. mCanGetCode is the gate: while it is false, getValidatecode ignores
 * requests, and it turns true once the count reaches zero. Failed replies show the server's
 * description in a toast.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.util.WeakHandler;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.PhoneVerifyApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;
import rx.android.schedulers.AndroidSchedulers;

public class ValidateCodeHelper {

    @Inject
    PhoneVerifyApi mService;
    String url = "";
    private Context mContext;
    private Button btnGetValidateCode;
    private Timer mTimer;
    /**
     * Countdown length in timer ticks, at one tick per second.
     */
    private int DEFAULT_DUR_GET_CODE = 120;
    /**
     * The remaining value shown on the button. It is lowered on each tick and reset to
     * DEFAULT_DUR_GET_CODE when the countdown ends.
     */
    private int DurRetGetCode = DEFAULT_DUR_GET_CODE;
    /**
     * The button text captured when a countdown starts. It is restored when the countdown ends
     * unless reGetCodeBtnTitle is non-empty.
     */
    private String GetCodeBtnTitle = "";
    private String reGetCodeBtnTitle = "";
    private boolean mCanGetCode = true;
    /**
     * When true, every countdown tick and the final reset set the green shape background on the
     * button.
     */
    private boolean updateButtonBackground = true;

    private CustomHandler mHandler = new CustomHandler(this);

    public ValidateCodeHelper(Button button) {
        this(button, true);
    }

    public ValidateCodeHelper(Button button, boolean updateBg) {
        App.getAppComponent().inject(this);
        btnGetValidateCode = button;
        mContext = btnGetValidateCode.getContext();
        this.updateButtonBackground = updateBg;
    }

    public boolean getCanGetCode() {
        return this.mCanGetCode;
    }

    public void getValidatecode(Context context, String phone, int codeType) {
        if (mCanGetCode) {
            // codeType 2 requests a login code, 3 a voice code and any other value the plain phone
            // code. While a countdown runs, the call does nothing.
            if (codeType == 2) {
                getLoginValidateCode(phone);
            } else if (codeType == 3) {
                getValidateVoiceCode(phone);
            } else {
                getValidateCode(phone);
            }
        }
    }

    private void changeGetCodeBtnContent() {
        if (mCanGetCode) {
            // The text is saved only when no countdown is running, so countdown text is not
            // captured as the title to restore.
            GetCodeBtnTitle = btnGetValidateCode.getText().toString();
        }
        btnGetValidateCode.setText(String.valueOf(DurRetGetCode) + mContext.getResources().getString(R.string.account_msg_get_again));
        btnGetValidateCode.setEnabled(false);
        if (mCanGetCode) {
            mCanGetCode = false;
            // A Timer is created only when none is counting. Its first tick fires after 100 ms and
            // then every 1000 ms.
            mTimer = new Timer();
            long delay = 100;
            long timeInterval = 1000;
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    // The TimerTask runs on the Timer's own thread, so it only sends an empty
                    // Message and leaves the view changes to the handler.
                    mHandler.sendMessage(message);
                }
            };
            mTimer.schedule(timerTask, delay, timeInterval);
        }
    }

    private void getValidateVoiceCode(String phone) {
        mService.sendVoiceVerifyCode(phone, 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<Object>>(mContext) {
                    @Override
                    public void onSuccessedCall(BaseResponse<Object> response) {
                        changeGetCodeBtnContent();
                    }

                    @Override
                    public void onFailedCall(BaseResponse<Object> response) {
                        super.onFailedCall(response);
                        CommonUtil.showToast(mContext, response.getDesc());
                    }
                }, new ThrowableAction(mContext));
    }

    private void getValidateCode(String phone) {
        mService.sendPhoneVerifyCode(phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<Object>>(mContext) {
                    @Override
                    public void onSuccessedCall(BaseResponse<Object> response) {
                        changeGetCodeBtnContent();
                    }

                    @Override
                    public void onFailedCall(BaseResponse<Object> response) {
                        super.onFailedCall(response);
                        CommonUtil.showToast(mContext, response.getDesc());
                    }
                }, new ThrowableAction(mContext));
    }


    private void getLoginValidateCode(String phone) {
        mService.sendLoginVerifyCode(phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<Object>>(mContext) {
                    @Override
                    public void onSuccessedCall(BaseResponse<Object> response) {
                        changeGetCodeBtnContent();
                    }

                    @Override
                    public void onFailedCall(BaseResponse<Object> response) {
                        super.onFailedCall(response);
                        CommonUtil.showToast(mContext, response.getDesc());
                    }
                }, new ThrowableAction(mContext));
    }

    public void setUpdateButtonBackground(boolean updateButtonBackground) {
        this.updateButtonBackground = updateButtonBackground;
    }

    public void setDEFAULT_DUR_GET_CODE(int DEFAULT_DUR_GET_CODE) {
        this.DEFAULT_DUR_GET_CODE = DEFAULT_DUR_GET_CODE;
        // The running counter is also set, so a call during a countdown restarts the displayed
        // number from the new value.
        this.DurRetGetCode = DEFAULT_DUR_GET_CODE;
    }

    public void setReGetCodeBtnTitle(String reGetCodeBtnTitle) {
        this.reGetCodeBtnTitle = reGetCodeBtnTitle;
    }

    /**
     * Runs one countdown step per Message. With the default 120, tick k shows 121 − k and lowers
     * the counter. Tick 120 shows 1, the counter reaches 0 and mCanGetCode becomes true. Tick 121,
     * about 120.1 s after the send, restores the title, enables the button, cancels the timer and
     * resets the counter.
     */
    private static final class CustomHandler extends WeakHandler<ValidateCodeHelper> {

        public CustomHandler(ValidateCodeHelper target) {
            super(target);
        }

        @Override
        public void handlerMessageAction(Message message) {

            ValidateCodeHelper helper = getObj();
            if (helper.mCanGetCode) {
                //获取验证码
                if (TextUtils.isEmpty(helper.reGetCodeBtnTitle)) {
                    helper.btnGetValidateCode.setText(helper.GetCodeBtnTitle);
                } else {
                    helper.btnGetValidateCode.setText(helper.reGetCodeBtnTitle);
                }
                if (getObj().updateButtonBackground) {
                    helper.btnGetValidateCode.setBackgroundResource(R.drawable.shape_button_green);
                }
                helper.btnGetValidateCode.setEnabled(true);
                helper.mTimer.cancel();
                helper.DurRetGetCode = helper.DEFAULT_DUR_GET_CODE;
            } else {
                if (getObj().updateButtonBackground) {
                    helper.btnGetValidateCode.setBackgroundResource(R.drawable.shape_button_green);
                }
                // The post-decrement puts the current value in the text before lowering it, so the
                // shown numbers run from the start value down to 1.
                helper.btnGetValidateCode.setText(String.valueOf(helper.DurRetGetCode--) + helper.mContext.getResources().getString(R.string.account_msg_send_again));
                if (helper.DurRetGetCode <= 0) {
                    helper.mCanGetCode = true;
                }
            }
        }
    }
}
