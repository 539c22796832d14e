/*
 * Shows one law-publicity item fetched by its xid, nid and unitId, and lets the user download and
 * open its attachments. onCreate injects the api, binds the views and calls loadDetail, whose
 * response fills the header, adds one row per attachment and then a WebView for the HTML body.
 * Tapping a row goes through a storage-permission check to downloadFile. That method opens a file
 * already in the download folder, or else streams it with OkHttp while a progress dialog is
 * updated on the UI thread. The request subscription, the download call, the WebView and both
 * dialogs are released in onDestroy.
 */
package com.torsano.oeshop.component.family.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.http.CHttpBaseAction;
import com.torsano.cbase.http.CThrowableAction;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.LawPropagandaApi;
import com.torsano.oeshop.common.tools.OpenLocalEnclosureHelper;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.component.family.widget.DownloadEnclosureProgressDialog;
import com.torsano.oeshop.component.family.widget.LawEnclosureDownloadItem;
import com.torsano.oeshop.component.family.widget.NoScrollWebView;
import com.torsano.oeshop.models.LawPropagandaDetail;
import com.torsano.oeshop.models.request.LawPropagandaDetailRequest;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 法治宣传详情
 *
 */
public class LawPropagandaDetailActivity extends ActionBarActivity {


    /**
     * Used by loadDetail, so it must be set before that runs; onCreate calls inject(this) first
     * for that reason.
     */
    LawPropagandaApi api;

    private LinearLayout contentLayout;

    /**
     * Null whenever no download dialog is showing; showProgressDialog sets it and
     * dismissProgressDialog clears it, so the progress callbacks can test it.
     */
    private DownloadEnclosureProgressDialog progressDialog;

    /**
     * Collects the detail request subscription so onDestroy can unsubscribe it and a late response
     * never touches destroyed views.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * The extra keys written here are the ones loadDetail reads back, so both places must change
     * together.
     */
    public static void startActivity(
            Context context,
            String xid,
            int nid,
            int unitId
    ){
        Intent intent = new Intent(context,LawPropagandaDetailActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not itself an activity, such as the application context.
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("xid",xid);
        intent.putExtra("nid",nid);
        intent.putExtra("unitId",unitId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        // Sets the bar style and title. It runs before initViews, and the loading dialog opens in
        // loadDetail.
        initActionBar();
        initViews();
        loadDetail();
    }

    private void initActionBar() {
        setBarStyle(BarStyle.DEFAULT);
        setTitle2(getString(R.string.law_propaganda_detail));
    }

    private void initViews(){
        // These views must be bound before loadDetail, because showDetail writes to them and
        // appends rows to contentLayout.
        contentLayout = (LinearLayout) findViewById(R.id.ll_law);
        titleView = (TextView) findViewById(R.id.tv_law_title);
        timeView = (TextView) findViewById(R.id.tv_time);
        companyView = (TextView) findViewById(R.id.tv_company);
    }

    private void loadDetail(){
        Intent intent = getIntent();
        String xid = intent.getStringExtra("xid");
        // Without an xid there is nothing to request, so the screen closes at once and no dialog
        // is opened.
        if(TextUtils.isEmpty(xid)){
            finish();
            return;
        }
        // A missing nid or unitId falls back to -1000, and that value is sent in the request as
        // is.
        int nid = intent.getIntExtra("nid",-1000);
        int unitId = intent.getIntExtra("unitId",-1000);
        ProgressDlgHelper.openDialog(this);
        LawPropagandaDetailRequest request = new LawPropagandaDetailRequest();
        request.setNid(nid);
        request.setXid(xid);
        request.setUnitId(unitId);
        rx.Subscription subscription = api.getLawPropagandaDetail(request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<LawPropagandaDetail>>(this) {

                    @Override
                    public void onSuccessedCall(BaseResponse<LawPropagandaDetail> rspData) {
                        final LawPropagandaDetail detail = rspData.getData();
                        showDetail(detail);

                    }

                    // The loading dialog opened above is closed here on completion and in onError
                    // on failure, so it is closed on both outcomes.
                    @Override
                    public void onCompletedCall(BaseResponse<LawPropagandaDetail> rspData) {
                        super.onCompletedCall(rspData);
                        ProgressDlgHelper.closeDialog();
                    }

                },
                        new CThrowableAction(this){
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ProgressDlgHelper.closeDialog();
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Fills the title, the formatted organisation line and the start time, with beginTime taken as
     * epoch milliseconds. It then appends one download row per attachment, each with a 10dp top
     * margin, and finally the WebView, so the attachment rows sit above the body.
     */
    private void showDetail(final LawPropagandaDetail detail){
        titleView.setText(detail.getTitle());
        String companyFormatStr = getString(R.string.law_publish_company);
        String companyStr = String.format(companyFormatStr,detail.getOrganization());
        companyView.setText(companyStr);
        timeView.setText(CommonUtil.formatDate(new Date(detail.getBeginTime()),"yyyy-MM-dd HH:mm"));
        List<LawPropagandaDetail.Attachments> attachments = detail.getAttachments();
        for (int i = 0; i < attachments.size(); i++) {
            final LawPropagandaDetail.Attachments item = attachments.get(i);
            LawEnclosureDownloadItem enclosureDownloadItem = new LawEnclosureDownloadItem(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = CommonUtil.dpToPx(this,10);
            enclosureDownloadItem.setLayoutParams(params);
            enclosureDownloadItem.setDesc(item.getName());
            contentLayout.addView(enclosureDownloadItem);
            enclosureDownloadItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = item.getPath();
                    // The local name is prefixed with the item's nid; for example nid 12 and
                    // attachment a.pdf give 12_a.pdf. This keeps attachments of different items
                    // that share a name from colliding.
                    String fileName = detail.getNid() + "_" + item.getName();
                    downloadFileWithPermission(url,fileName);
                }
            });
        }
        showContent(detail.getContent());
    }

    /**
     * Bound in initViews and filled in showDetail.
     */
    private TextView titleView;
    private TextView companyView;
    private TextView timeView;

    /**
     * Builds the WebView in code, not from the layout, and sets JavaScript on so the
     * image-resizing script from wrapHtml can run. A text zoom of 100 keeps the 16px body font
     * from following the system font scale.
     */
    private void showContent(String content){
        webView = new NoScrollWebView(getApplicationContext());
        webView.setBackgroundColor(getResources().getColor(R.color.color_law_F0F0F0));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setTextZoom(100);
        webView.loadDataWithBaseURL(null,wrapHtml(content), "text/html","utf-8",null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = CommonUtil.dpToPx(this,25);
        webView.setLayoutParams(params);
        contentLayout.addView(webView);
    }

    // 图片宽度自适应屏幕
    private String wrapHtml(String cont){
        // The script is placed before the content but runs on window.onload, when the content's
        // img elements already exist.
        return "<html> \n" +
                "<head> \n" +
                "<style type=\"text/css\"> \n" +
                "body {font-size:16px;color:#999999;margin:0;padding:0}\n" +
                "</style> \n" +
                "</head> \n" +
                "<body>"+
                "<script type='text/javascript'>"+
                "window.onload = function(){\n"+
                "var $img = document.getElementsByTagName('img');\n"+
                "for(var p in  $img){\n"+
                " $img[p].style.width = '100%';\n"+
                "$img[p].style.height ='auto'\n"+
                "}\n"+
                "}"+
                "</script>"+

                cont +
                "</body>" +
                "</html>";
    }

    /**
     * Created in showContent and torn down in onDestroy; it stays null if the detail never loaded.
     */
    private NoScrollWebView webView;

    /**
     * Only the latest download is kept here, so starting a new one cancels the previous call.
     * OkHttp reports a cancelled call through onFailure, which deletes that call's partial file.
     */
    private Call downloadCall;

    /**
     * Each tap ends in one of four ways: an empty url or name does nothing; a name that resolves
     * outside the folder shows an error; an existing file is opened directly; otherwise a new
     * empty file is created and filled from the network.
     */
    private void downloadFile(String url,String fileName){
        if(TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)){
            return ;
        }
        final File folder = new File("/sdcard/download/");
        final File file = new File(folder, fileName);
        // A name such as ../x resolves outside the folder, so isInsideFolder rejects it before any
        // file is created.
        if(!isInsideFolder(folder, file)){
            Log.d("LawPropagandaDetailActi", "downloadFile: 文件路径无效");
            showToast2(getString(R.string.law_propaganda_open_this_file_failure));
            return;
        }
        // A file with this name is treated as a finished earlier download and opened without any
        // network request.
        if(file.exists()){
            OpenLocalEnclosureHelper.openFile(this,file);
            Log.d("LawPropagandaDetailActi", "downloadFile: 附件已经下载 path " + file.getAbsolutePath());
            return;
        }
        showProgressDialog();

        // createNewFile returns false if the file could not be made, and an IOException also
        // leaves success false, so both cases show the error and close the dialog opened just
        // above.
        boolean success = false;
        try {
            file.getParentFile().mkdirs();
            success = file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(!success){
            Log.d("LawPropagandaDetailActi", "downloadFile: 新建文件失败");
            showToast2(getString(R.string.law_propaganda_open_this_file_failure));
            dismissProgressDialog();
            return;
        }

        if(downloadCall != null && !downloadCall.isCanceled()){
            downloadCall.cancel();
        }
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();

        downloadCall = client.newCall(request);
        downloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("LawPropagandaDetailActi", "onFailure: " + e.getMessage());
                file.delete();
                showToast2(getString(R.string.law_propaganda_open_this_file_failure));
                dismissProgressDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // A non-2xx reply is turned into an IOException so that it takes the same
                    // cleanup path as a read error: the partial file is deleted and an error toast
                    // is shown.
                    if (!response.isSuccessful()) {
                        response.body().close();
                        throw new IOException("HTTP " + response.code());
                    }
                    // OkHttp reports -1 when the server sends no length, and that value goes to
                    // the dialog as its maximum.
                    long total = response.body().contentLength();
                    Log.d("LawPropagandaDetailActi", "total------>" + total);
                    onDownloadTotal((int) total);
                    long current = 0;
                    is = response.body().byteStream();
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        current += len;
                        fos.write(buf, 0, len);
                        Log.d("LawPropagandaDetailActi", "current------>" + current);
                        onDownloadProgress((int) current);
                    }
                    fos.flush();
                    Log.d("LawPropagandaDetailActi", "onResponse: 下载成功 path" + file.getAbsolutePath());
                    // The file is opened only after the whole body has been written and flushed.
                    OpenLocalEnclosureHelper.openFile(LawPropagandaDetailActivity.this,file);
                } catch (IOException e) {
                    Log.e("LawPropagandaDetailActi", e.toString());
                    file.delete();
                    // onResponse runs off the main thread, where a toast cannot be made.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast2(getString(R.string.law_propaganda_open_this_file_failure));
                        }
                    });
                } finally {
                    // The dialog is dismissed on success and on failure alike, before the streams
                    // are closed.
                    dismissProgressDialog();
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        Log.e("LawPropagandaDetailActi", e.toString());
                    }
                }
            }
        });
    }

    /**
     * Compares canonical paths and requires the file to start with the folder path plus a
     * separator. For example a folder at /sdcard/download accepts /sdcard/download/12_a.pdf but
     * rejects /sdcard/downloadX/a.pdf, which would pass a bare prefix test. A failing
     * canonicalisation counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file){
        try {
            String base = folder.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void downloadFileWithPermission(final String url , final String fileName){
        final RxPermissions rxPermissions = new RxPermissions(this);
        // Below API 23, or when the permission is already granted, the download starts at once.
        // Otherwise it starts only after the user grants the permission; a refusal shows the
        // failure toast.
        if(Build.VERSION.SDK_INT >= 23 && !rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new rx.functions.Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if(aBoolean){
                                downloadFile(url,fileName);
                            }else{
                                showToast2(getString(R.string.law_propaganda_open_this_file_failure));
                            }
                        }
                    });
            return;
        }
        downloadFile(url,fileName);
    }

    /**
     * A fresh dialog is made for each download. An exception from show is only printed, and the
     * field stays set so dismissProgressDialog can still clear it.
     */
    private void showProgressDialog(){
        try{
            progressDialog = new DownloadEnclosureProgressDialog();
            progressDialog.show(getSupportFragmentManager(),null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The null check makes this safe to call more than once, as happens from onFailure, the
     * finally block and onDestroy. dismissAllowingStateLoss also works after the activity has
     * saved its state.
     */
    private void dismissProgressDialog(){
        if(progressDialog != null){
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

    /**
     * Progress values come from the OkHttp thread and are posted to the UI thread. By the time the
     * posted code runs the dialog may already be gone, hence the null check.
     */
    private void onDownloadTotal(final int total){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(progressDialog != null){
                    progressDialog.setMaximum(total);
                }
            }
        });
    }

    private void onDownloadProgress(final int current){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(progressDialog != null){
                    progressDialog.updateProgress(current);
                }
            }
        });
    }

    /**
     * Returns the layout resource for this screen.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_law_propaganda_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the stream from writing into the file or opening it after the
        // screen is gone.
        if(downloadCall != null && !downloadCall.isCanceled()){
            downloadCall.cancel();
        }
        // The WebView is detached from its parent before destroy, and the field is nulled so it is
        // not reused.
        if(contentLayout != null && webView != null){
            contentLayout.removeView(webView);
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        subscriptions.unsubscribe();
        dismissProgressDialog();
        ProgressDlgHelper.closeDialog();
    }
}
