/*
 * Subclasses WebView with constructors that only forward to the platform ones, and declares a
 * Listener callback type for page load, load error, download request, external link and page icon
 * events.
 */
package com.torsano.cwidget.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 网页视图, 带页面加载、出错、下载、外部链接和图标的回调接口.
 */
public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageLoaded(String url);

        /**
         * Takes an error code, a description and the failing URL, the same three values the
         * platform's older WebViewClient.onReceivedError supplies.
         */
        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                 String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);

        void onIconReceived(String url, Bitmap bitmap);
    }

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
