/*
 * Shows a web page described by the WebviewEntity in the comm_key extra, with JavaScript, DOM
 * storage and zoom enabled. A jsObject bridge for back navigation and common actions is added only
 * when the starting URL's host matches the host of AppConfig.getAdActivityUrl(). When a page asks
 * for a file, the WebView's callback is stored and the camera is launched. onActivityResult and
 * handleUploadResult then return the photo URI, or null, to that callback and clear it. Load
 * errors show an overlay whose reload button hides it and reloads, and onDestroy detaches and
 * destroys the WebView.
 */
package com.torsano.oeshop.component.main.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.config.AppConfig;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.updateapp.AppUpdateHelper;
import com.torsano.oeshop.component.shop.activity.CommWebviewActivity;
import com.torsano.oeshop.models.WebviewEntity;

import java.io.File;

public class ScanUrlActivity extends CommunityActivity {

    /**
     * Static field set in onCreate and set to null in onDestroy.
     */
    public static AppUpdateHelper appUpdateHelper;//app升级帮助类
    /**
     * 相机
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending file-chooser callback; non-null means the WebView is still waiting for
     * onReceiveValue.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Where the camera is told to write the photo, kept so handleUploadResult can return it when
     * the camera gives back no data.
     */
    private Uri imageUri;
    @BindView(R.id.wv_pager)
    WebView mWvPager;
    @BindView(R.id.btn_reLoad)
    ImageView mBtnReLoad;
    @BindView(R.id.rl_error)
    RelativeLayout mRlError;
    /**
     * Created on the main thread with the activity, so posted work runs on the UI thread, where
     * WebView calls must happen.
     */
    private Handler handler = new Handler();

    @Override
    protected int resetFontScale() {
        return R.layout.activity_logistic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
        }
        App.getAppComponent().inject(this);
        appUpdateHelper = new AppUpdateHelper(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // The comm_key extra must hold a WebviewEntity; without it the getUrl() call below throws.
        WebviewEntity webviewEntity = (WebviewEntity) getIntent().getSerializableExtra("comm_key");
        Log.d("CommWebviewActivity", "request== " + webviewEntity.getUrl());
        initWebView(webviewEntity.getUrl());
        loadEntry(webviewEntity);
        // The title-bar back icon closes the screen outright, while the system back key walks web
        // history first.
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initWebView(String url) {
        WebSettings webSettings = mWvPager.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSupportZoom(true);
        //是否加载页面到原始屏幕尺寸
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //跟js交互, 只对应用自己服务器的页面
        if (isAppHost(url)) {
            // Page scripts reach the bridge as jsObject; onDestroy removes it under the same name.
            mWvPager.addJavascriptInterface(new JsBridge(), "jsObject");
        }
        mWvPager.setWebViewClient(new ErrorPageWebViewClient());
        mWvPager.setWebChromeClient(new FileChooserChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitleDelayed(title);
            }
        });
    }

    private boolean isAppHost(String url) {
        // Hosts are compared ignoring case; if either host is null the result is false and no
        // bridge is added.
        String appHost = Uri.parse(AppConfig.getAdActivityUrl()).getHost();
        return appHost != null && appHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    private void loadEntry(WebviewEntity entity) {
        setTitle2(entity.getTitle());
        String url = entity.getUrl();
        if (url.startsWith("www")) {
            url = "http://" + url;
        }

        if (url.startsWith("http:") || url.startsWith("https:")) {
            mWvPager.loadUrl(url);
        } else {
            mWvPager.loadData(TextUtils.htmlEncode(url), "text/html; charset=utf-8", "UTF-8");
        }
    }


    @OnClick(R.id.btn_reLoad)
    public void reloadUrl() {
        mRlError.setVisibility(View.GONE);
        mWvPager.reload();
    }

    @Override
    public void onBackPressed() {
        if (mWvPager.canGoBack()) {
            mWvPager.goBack();
        } else {
            finish();
        }
    }


    class FileChooserChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Log.d("MainNewActivity", "onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            uploadMessageAboveL = filePathCallback;
            openCamera();
            return true;
        }
    }

    private class ErrorPageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (mRlError != null) {
                mRlError.setVisibility(View.VISIBLE);
            }
        }
    }


    public class JsBridge {

        @JavascriptInterface
        public void goBack() {
            // JavascriptInterface methods run on a WebView background thread, so navigation is
            // posted to the UI-thread handler.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mWvPager.canGoBack()) {
                        mWvPager.goBack();
                    }
                }
            });
        }

        /**
         * js调用本地
         */
        @JavascriptInterface
        public void handleCommonAction(String commJsonStr) {
            CommWebviewActivity.runCommonAction(ScanUrlActivity.this, commJsonStr);
        }
    }


    private void setTitleDelayed(String title) {
        // Page titles are applied 50 ms after they arrive, on the main thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setTitle2(title);
            }
        }, 50);
    }


    private void openCamera() {
        // The photo file sits at the root of external storage, named by the calling thread's CPU
        // time in milliseconds, such as 5321.jpg.
        File takePhoto = new File(Environment.getExternalStorageDirectory().getPath() +
                "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
        imageUri = Uri.fromFile(takePhoto);
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider",
                    takePhoto);
        }
        startImageCapture(imageUri, 100);
    }

    private void startImageCapture(Uri imageUri, int requestCode) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full photo to imageUri; request code 100 routes
        // the reply to onActivityResult.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("CommWebviewActivity", "onActivityResult: resultCode==" + resultCode + " requestCode==" + requestCode +
                " data==" + data + " mUploadCallbackAboveL==" + uploadMessageAboveL);
        // Only request 100 is handled. uri is computed for the single-Uri callback, while the
        // array callback goes through handleUploadResult.
        if (requestCode == 100) {
            if (uploadMessage == null && uploadMessageAboveL == null)
                return;
            Uri uri = null;
            if (data != null && resultCode == RESULT_OK) {
                uri = data.getData();
            }
            if (uploadMessageAboveL != null) {
                handleUploadResult(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
            }
        }
    }

    /**
     * 完成选择后的回调逻辑处理
     */
    private void handleUploadResult(int requestCode, int resultCode, Intent data) {
        // results stays null on cancel, which the WebView takes as no file chosen. On RESULT_OK
        // with no data, the usual case when EXTRA_OUTPUT is set, results is {imageUri}. A clip
        // with two items gives a two-element array. A non-null data string then replaces either
        // with one parsed URI, and imageUri is the fallback if neither applied.
        Uri[] results = null;
        if (requestCode == 100 && uploadMessageAboveL != null) {
            Log.d("CommWebviewActivity", "onActivityResultAboveL: imageUri: " + imageUri);
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    results = new Uri[]{imageUri};
                } else {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {

                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                    if (results == null) {
                        results = new Uri[]{imageUri};
                    }
                }
            }
            // Delivered once then cleared, so the next chooser request starts clean and a stray
            // result hits the early return in onActivityResult.
            uploadMessageAboveL.onReceiveValue(results);
            uploadMessageAboveL = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Clients and the bridge are detached before destroy() so no late callback or page script
        // reaches the finishing activity.
        appUpdateHelper = null;
        if (mWvPager != null) {
            mWvPager.setWebViewClient(null);
            mWvPager.setWebChromeClient(null);
            mWvPager.removeJavascriptInterface("jsObject");
            mWvPager.removeAllViews();
            mWvPager.destroy();
        }
        super.onDestroy();
    }
}
