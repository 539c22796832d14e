/*
 * Shows one guide: a header with title, date and user from intent extras, above a WebView holding
 * the content. The WebviewEntity under comm_key supplies either a URL, which is loaded directly,
 * or an HTML fragment. loadEntity wraps a fragment with a style block and viewport tag, rewrites
 * its table markup into divs and spans, and loads it from a string. PageWebViewClient keeps link
 * taps inside the WebView and, after every page load, runs a script that caps image widths at the
 * view's width.
 */
package com.torsano.oeshop.component.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.tools.StringUtils;
import com.torsano.oeshop.models.WebviewEntity;

public class HomeGuideDetailActivity extends CommunityActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_create_user)
    TextView tvCreateUser;

    @BindView(R.id.webview)
    WebView webview;

    private WebviewEntity entity;
    private String title;
    private String date;
    private String user;

    /**
     * Holds the wrapped HTML; it is written only in loadEntity's non-URL branch.
     */
    private StringBuffer htmlBuilder = new StringBuffer();

    @Override
    protected int resetFontScale() {
        return R.layout.activity_home_guide_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        readIntentExtras();
        configureWebView();
        showContent();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // loadEntity reads entity directly, so this screen must be started with a WebviewEntity
        // under comm_key. A missing title, date or user extra gives null.
        entity = (WebviewEntity) intent.getSerializableExtra("comm_key");
        title = intent.getStringExtra("title");
        date = intent.getStringExtra("date");
        user = intent.getStringExtra("user");
    }

    private void configureWebView() {
        // JavaScript has to stay enabled for injectImageScaling's javascript: URL to run.
        webview.getSettings().setJavaScriptEnabled(true);// 设置支持js
        webview.getSettings().setAllowFileAccess(false);// 不允许访问本地文件
        webview.getSettings().setAllowFileAccessFromFileURLs(false);
        webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webview.getSettings().setAppCacheEnabled(true);// 启动缓存
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存模式
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setDomStorageEnabled(true);// 开启DOM
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true); //自适应
        //如果页面中链接，如果希望点击链接继续在当前browser中响应，而不是新开Android的系统browser中响应该链接，必须覆盖WebViewClient类。
        webview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webview.setWebViewClient(new PageWebViewClient());

        webview.setWebChromeClient(new WebChromeClient() {

        });
    }

    private void showContent() {
        tvTitle.setText(title);
        tvDate.setText(date);
        // The fixed label is followed by four spaces and then the user value.
        tvCreateUser.setText("发布人    " + user);

        loadEntity(entity);
    }

    private void injectImageScaling() {
        webview.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                "{" +
                "var img = objs[i]; " +
                " img.style.maxWidth = '100%'; " +
                "img.style.height = 'auto'; " +
                "}" +
                "})()");

    }

    private void loadEntity(WebviewEntity entity) {
        // The action-bar title comes from the entity, while tvTitle shows the separate title
        // extra.
        setTitle2(entity.getTitle());
        String url = entity.getUrl();
        if (url.startsWith("www")) {
            url = "http://" + url;
        }
        if (url.startsWith("http:") || url.startsWith("https:")) {
            webview.loadUrl(url);
        } else {
            // img {width:100%;height:100%;}=定义图片大小正好是和WebView一样
            //"<meta name=\"viewport\" content=\"target-densitydpi=device-dpi, width=device-width\"/></head>" 另一种定义自适应的方法
            htmlBuilder.append("<html><head>")
                    .append("<style type=\"text/css\">" +
                            "img{width :100%;height :100%;}" +
                            "body,p {" +
                            "width:100%;" +
                            "font-size:16px;" +
                            "color:#666666;" +
                            "word-wrap:break-word;" +
                            "}" +
                            "</style>")
                    .append("<meta name=\"viewport\" content=\"target-densitydpi=device-dpi, width=device-width\"/></head>");

            // Outer html tags are stripped so the fragment can sit inside the wrapper:
            // "<html><p>hi</p></html>" becomes "<p>hi</p>".
            if (url.startsWith("<html>")) {
                url = url.replaceFirst("<html>", "");
            }
            if (url.endsWith("</html>")) {
                url = url.replaceFirst("</html>", "");
            }
            htmlBuilder.append(url).append("</html>");

            // Rewrites table markup into div and span markup and drops tbody tags, using the two
            // arrays as paired search and replacement lists.
            String htm = StringUtils.replaceAll(htmlBuilder.toString(),
                    new String[]{"<tr", "</tr", "<td", "\"><p", "</p></td", "<tbody>", "</tbody>", "<table", "</table"},
                    new String[]{"<div", "</div", "<span", "\"><span", "&nbsp;&nbsp;</span></span", "", "", "<div", "</div"});

            webview.loadData(htm, "text/html; charset=utf-8", "UTF-8");
        }
    }

    /**
     * Loads every clicked link in this same WebView and returns true, and rescales images each
     * time a page finishes.
     */
    private class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("HomeGuide", "url== " + url);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for both loadUrl and loadData pages. The inline max-width and height:auto set
            // on each img override the stylesheet's height:100% for wrapped fragments.
            injectImageScaling();
        }
    }
}
