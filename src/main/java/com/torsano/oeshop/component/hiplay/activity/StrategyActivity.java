/*
 * Loads a guide page, whose address is fetched from the server, into a WebView. onCreate sets the
 * layout, injects apiService and binds the views in that order, then loadStrategyUrl opens a
 * progress dialog and requests the activity types under one key. The first entry's dictValue
 * becomes the page address. Every outcome closes the dialog, and request errors or page-load
 * errors reveal the error layout.
 */
package com.torsano.oeshop.component.hiplay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.models.ActivityTypeModel;

import java.util.List;

import javax.inject.Inject;

public class StrategyActivity extends Activity {
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.rl_error)
    RelativeLayout mRlError;
    @Inject
    ActivityApi apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy);
        // Injection and ButterKnife.bind must both finish before loadStrategyUrl, which uses
        // apiService and the bound views.
        App.getAppComponent().inject(this);
        ButterKnife.bind(this);
        loadStrategyUrl();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // mWebview is null once onDestroy has run, so the guard avoids calling into a released
        // view.
        if (mWebview != null) {
            mWebview.onResume();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebview != null) {
            // Child views are removed before destroy, and the field is cleared so that a response
            // arriving later sees null and returns.
            mWebview.removeAllViews();
            mWebview.destroy();
            mWebview = null;
        }
    }

    @OnClick(R.id.iv_close)
    public void onClick() {
        // Bound to the close view; finishing leads to onDestroy, which releases the WebView.
        finish();
    }


    private void loadStrategyUrl() {
        // The dialog opened here is closed on each of the three outcomes: success, failed call and
        // thrown error.
        ProgressDlgHelper.openDialog(this);
        apiService.getActivityTypes("hiplayStrategy_type")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                               @Override
                               public void onSuccessedCall(Object response) {
                                   onStrategyLoaded((BaseResponse) response);
                               }

                               @Override
                               public void onFailedCall(Object response) {
                                   onStrategyFailed((BaseResponse) response);
                               }

                               public void onStrategyLoaded(BaseResponse<List<ActivityTypeModel>> kindsResponse) {
                                   // Closed before the checks below so that the early returns
                                   // cannot leave the dialog open.
                                   ProgressDlgHelper.closeDialog();
                                   // The screen may already be destroyed, which leaves mWebview null.
                                   if (mWebview == null) {
                                       return;
                                   }
                                   // Only the string code 200 counts as success; any other code
                                   // leaves the page blank without showing the error layout.
                                   if (!kindsResponse.getCode().equals("200")) {
                                       return;
                                   }
                                   List<ActivityTypeModel> dicts = kindsResponse.getData();
                                   // A null or empty list also leaves the page blank; when there
                                   // are several entries, only the first is used.
                                   if (dicts != null && dicts.size() > 0) {
                                       String url = dicts.get(0).dictValue;
                                       mWebview.getSettings().setJavaScriptEnabled(true);
                                       // Prefix a scheme only when the configured value has none
                                       if (url != null && !url.startsWith("http:") && !url.startsWith("https:")) {
                                           mWebview.loadUrl("http://" + url);
                                       } else {
                                           mWebview.loadUrl(url);
                                       }
                                       mWebview.setWebViewClient(new WebViewClient() {
                                           @Override
                                           public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                               // Links tapped inside the page are loaded into this
                                               // same WebView.
                                               view.loadUrl(url);
                                               return super.shouldOverrideUrlLoading(view, url);
                                           }

                                           @Override
                                           public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                               super.onReceivedError(view, errorCode, description, failingUrl);
                                               // A failed page load reveals the error layout.
                                               mRlError.setVisibility(View.VISIBLE);
                                           }
                                       });
                                   }
                               }

                               public void onStrategyFailed(BaseResponse<List<ActivityTypeModel>> kindsResponse) {
                                   // The base failure handling runs first, then the dialog is
                                   // closed.
                                   super.onFailedCall(kindsResponse);
                                   ProgressDlgHelper.closeDialog();
                               }

                           }


                        , new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // A thrown error in the request stream closes the dialog and shows
                                // the error layout.
                                ProgressDlgHelper.closeDialog();
                                mRlError.setVisibility(View.VISIBLE);
                            }
                        }
                );
    }

}
