/*
 * Shows a dialog that cannot be cancelled and that confirms a phone number with an SMS code. The
 * phone number comes from the "phone" argument and appears in the description line. The send
 * button calls VerifyCodeApi.sendVerifyCode, and a successful response starts a 60-second
 * countdown on that button. The confirm button checks the typed code with checkVerifyCode; a
 * successful check dismisses the dialog and fires ResultCallback.onVerified, while the cancel
 * button dismisses it and fires onCancel. A blocking progress dialog opens before each request and
 * closes on its response or error.
 */
package com.torsano.oeshop.component.main.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.http.CThrowableAction;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.VerifyCodeApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;


import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SendTelephoneCallCodeDialog extends DialogFragment {
    /**
     * Filled from the app component in onCreate, so it is set before any button click can issue a
     * request.
     */
    @Inject
    VerifyCodeApi repository;

    /**
     * 手机号
     */
    private String phone;

    private EditText codeInput;
    private TextView sendCodeView;

    /**
     * Optional: every use checks it for null, so a dialog shown without setCallback still
     * dismisses itself but notifies no one.
     */
    private ResultCallback callback;
    /**
     * Created in onCreateView and unsubscribed in onDestroyView, so a countdown still running when
     * the view goes away stops instead of updating a detached button.
     */
    private CompositeSubscription subscriptions;

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView wires the buttons, because every click
        // handler that makes a request uses repository.
        App.getAppComponent().inject(this);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sizes the window here and again in onViewCreated; both calls apply the same 345 dp width
        // with wrap-content height.
        adjustWindowSize();

        loadPhoneArgument();

        View view = inflater.inflate(R.layout.dialog_send_telephone_open_door_code, container, false);
        view.findViewById(R.id.tv_left).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_right).setOnClickListener(clickListener);
        sendCodeView = view.findViewById(R.id.tv_send_code);
        sendCodeView.setOnClickListener(clickListener);

        TextView mPhoneDescView = view.findViewById(R.id.tv_code);
        String phoneDesc = getActivity().getString(R.string.telephone_open_door_mobile_phone);
        mPhoneDescView.setText(String.format(phoneDesc, phone));

        codeInput = view.findViewById(R.id.et_code_input);

        // Touching outside or pressing back does not close the dialog; only the cancel button or a
        // successful check dismisses it.
        setCancelable(false);
        subscriptions = new CompositeSubscription();

        return view;
    }

    private void loadPhoneArgument() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key leaves phone null, and that null is then used in the description text
            // and in both requests.
            phone = args.getString("phone", null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adjustWindowSize();
    }

    private void adjustWindowSize() {
        // Returns without changes when the fragment is detached, and also when the dialog has no
        // window.
        if (getActivity() == null) {
            return;
        }

        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }

        // Making both the window and the decor view transparent leaves the inflated layout's own
        // background as the only visible frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View decorView = window.getDecorView();
        decorView.setBackgroundColor(Color.TRANSPARENT);

        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is fixed in density-independent units, so the dialog has the same physical
        // width on any screen density.
        lp.width = dpToPx(getActivity(), 345.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private int dpToPx(Context ctx, float dp) {
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 345 dp at
        // density 2.75 gives 948.75 + 0.5 = 949.25, which becomes 949.
        return (int)(dp * metrics.density + 0.5f);
    }

    //region 业务相关

    private void sendVerificationCode() {
        // 获取验证码
        ProgressDlgHelper.openDialog(getActivity());
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the callbacks may change the progress dialog and the send button.
        repository.sendVerifyCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(getActivity()) {
                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        handleCodeSent(response);
                    }

                    protected void handleCodeSent(BaseResponse response) {
                        // The progress dialog closes whatever the response says. Only a successful
                        // response starts the countdown, so a rejected send leaves the button
                        // enabled for another try.
                        ProgressDlgHelper.closeDialog();
                        if (response.isSuccess()) {
                            startCountdown();
                        }
                    }
                }, new CThrowableAction(getActivity()){
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The base handler runs first, then the progress dialog closes, so a
                        // failed request does not leave the screen blocked.
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    private void verifyCode(String code) {
        ProgressDlgHelper.openDialog(getActivity());
        // The typed code is checked against the same phone number the code was sent to.
        repository.checkVerifyCode(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(getActivity()) {
                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        handleVerified(response);
                    }

                    @Override
                    public void onCompletedCall(BaseResponse response) {
                        // The progress dialog is closed in the completion callback rather than in
                        // the success callback, so it closes whether or not the check succeeds.
                        super.onCompletedCall(response);
                        handleCompleted(response);
                    }

                    protected void handleVerified(BaseResponse response) {
                        if (response.isSuccess()) {
                            // Dismisses even when the activity has already saved its state; the
                            // callback fires after the dismiss. A failed check leaves the dialog
                            // open with the typed code still in place.
                            dismissAllowingStateLoss();
                            if (callback != null) {
                                callback.onVerified();
                            }
                        }
                    }

                    protected void handleCompleted(BaseResponse response) {
                        ProgressDlgHelper.closeDialog();
                    }
                }, new CThrowableAction(getActivity()) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    private void startCountdown() {
        // Stays disabled for the whole countdown, so no second code can be requested until it
        // ends.
        sendCodeView.setEnabled(false);

        // interval emits its first tick at once and then one every second; take(60) stops after 60
        // ticks. map turns tick n into 60 - n, so the label shows 60 immediately and 1 on the last
        // tick, about 59 seconds later.
        Subscription subscription = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .take(60)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return 60 - aLong;
                    }
                })
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        // After the 60th tick the button is enabled again and shows its original
                        // label.
                        sendCodeView.setEnabled(true);
                        sendCodeView.setText(getActivity().getString(R.string.get_verify_code));
                    }

                    @Override
                    public void onError(Throwable throwable) {}

                    @Override
                    public void onNext(Long aLong) {
                        String hint = String.format(getActivity().getString(R.string.send_code_time), String.valueOf(aLong));
                        sendCodeView.setText(hint);
                    }
                });
        // Kept here so onDestroyView can stop the countdown.
        subscriptions.add(subscription);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_left:
                    // Dismisses first and then notifies the callback of the cancellation.
                    dismissAllowingStateLoss();
                    if (callback != null) {
                        callback.onCancel();
                    }
                    break;

                case R.id.tv_right:
                    String code = codeInput.getText().toString();
                    // An empty code shows a toast and returns before any request, so no progress
                    // dialog opens.
                    if (TextUtils.isEmpty(code)) {
                        Toast.makeText(getActivity(), getActivity().getString(R.string.code_not_null),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    verifyCode(code);
                    break;

                case R.id.tv_send_code:
                    sendVerificationCode();
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscriptions.unsubscribe();
    }

    //endregion

    public interface ResultCallback {
        void onVerified(); // 验证成功
        void onCancel(); // 取消关闭弹层
    }
}
