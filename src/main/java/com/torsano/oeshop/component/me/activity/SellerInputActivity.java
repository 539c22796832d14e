/*
 * Lets a seller type a code by hand and send it to the same validateCoupon call the scanner uses,
 * with 2 as the last argument. A progress dialog covers the request, and success toasts the
 * server's desc and opens the record web page. The recordOpened flag limits that page to one
 * opening until the screen is started again. The seller_change button swaps back to
 * SellerCodeActivity.
 */
package com.torsano.oeshop.component.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.config.AppConfig;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.RedPackApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.component.shop.activity.CommWebviewActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.WebviewEntity;

import javax.inject.Inject;

public class SellerInputActivity extends CommunityActivity {

    /**
     * Same API and preferences as the scanner; getXid() tags each request and the record URL.
     */
    @Inject RedPackApi apiService;
    @Inject AppPreferences userInfo;

    @BindView(R.id.seller_et)
    EditText mSellerEt;
    @BindView(R.id.seller_change)
    TextView mSellerChange;
    @BindView(R.id.seller_yes)
    TextView mSellerYes;
    @BindView(R.id.seller_input_container)
    RelativeLayout mContainer;

    /**
     * Guards openRecordPage so a success opens the record page once; onStart clears the flag, so
     * after the user comes back a later success can open it again.
     */
    private boolean recordOpened = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setActionBarLineVisible(8);
        actionBar.setBackgroundResource(R.color.font_black);
        titleView.setTextColor(this.getResources().getColor(R.color.font_white));
        // Injection happens before the right-text listener can call openRecordPage, which reads
        // userInfo.
        App.getAppComponent().inject(this);
        backIcon.setImageResource(R.mipmap.ic_return_white);
        addRightText(R.string.seller_record, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecordPage();
            }
        });
        rightText.setTextColor(getResources().getColor(R.color.font_white));
    }

    /**
     * Returns this screen's layout id, the same pattern SellerCodeActivity uses.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.seller_input;
    }

    @OnClick({R.id.seller_change, R.id.seller_yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.seller_change:
                Intent intent = new Intent(this,SellerCodeActivity.class);
                startActivity(intent);
                // Finishing swaps back to the scanner rather than stacking a second screen.
                finish();
                break;
            case R.id.seller_yes:
                submitCode();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        recordOpened = false;
    }

    private void submitCode() {
        String expressNo = mSellerEt.getText().toString();
        // Blank input shows the seller_tips toast and returns before the dialog opens or any
        // request is made.
        if (TextUtils.isEmpty(expressNo)){
            showToastRes2(R.string.seller_tips);
            return;
        }
        // The dialog opened here is closed by handleCompleted or by the error callback.
        ProgressDlgHelper.openDialog(SellerInputActivity.this);
        // Passes 2 where the scanner passes 1 for the same call.
        apiService.validateCoupon(userInfo.getXid(),expressNo,2)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(SellerInputActivity.this) {
                    @Override
                    public void onFailedCall(Object t) {
                        handleFailure((BaseResponse<String>) t);
                    }

                    @Override
                    public void onCompletedCall(Object t) {
                        handleCompleted((BaseResponse<String>)t);
                    }

                    @Override
                    public void onSuccessedCall(Object t) {
                        handleSuccess((BaseResponse<String>)t);
                    }
                    public void handleSuccess(BaseResponse<String> response){
                        // The flag is checked and set on the main thread, where the callbacks are
                        // observed.
                        if (!recordOpened){
                            recordOpened = true;
                            showToast2(response.getDesc());
                            openRecordPage();
                        }
                    }
                    public void handleFailure(BaseResponse<String> response){
                        super.onFailedCall(response);
                    }
                    public void handleCompleted(BaseResponse<String> response){
                        super.onCompletedCall(response);
                        // Closing after super.onCompletedCall keeps the dialog up until the base
                        // completion handling has run.
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(SellerInputActivity.this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    private void openRecordPage() {
        WebviewEntity entity = new WebviewEntity();
        entity.setTitle(getString(R.string.seller_record_title));
        // Builds the same URL as SellerCodeActivity.openRecordPage: the base URL, then
        // scanCodeList.html and the xid parameter.
        String requestUrl = AppConfig.getAdActivityUrl() + "scanCodeList.html?xid=" +userInfo.getXid();
        entity.setUrl(requestUrl);
        Intent intent = new Intent(this, CommWebviewActivity.class);
        intent.putExtra("comm_key",entity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
