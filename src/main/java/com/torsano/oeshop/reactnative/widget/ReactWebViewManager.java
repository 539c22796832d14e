/*
 * React view manager for a WebView that shows an HTML string and reports its content height to JS.
 * The "headData" prop loads HTML taken from its "urlString" key. When a page finishes, after a 200
 * ms delay, the client runs script that calls the "ViewHolder" bridge with the body height. The
 * bridge moves to the UI thread, adds 23 and sends a "topChange" event carrying the number as a
 * string. onDropViewInstance removes the bridge and destroys the WebView.
 */
package com.torsano.oeshop.reactnative.widget;

import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class ReactWebViewManager extends SimpleViewManager<WebView> {

    public static final String REACT_CLASS = "RCTCommunityDetailView";

    // 初始化UI,此方法只调用一次
    @Override
    public WebView createViewInstance(ThemedReactContext reactContext) {
        // 在此处初始化，创建View实例
        final WebView webView = new WebView(reactContext);
        // 设置
        WebSettings settings = webView.getSettings();
        // 允许JS执行
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultTextEncodingName("UTF-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets pages loaded over HTTPS still load HTTP subresources, on Android 5.0 and later
            // where this setting exists.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The height is measured 200 ms after load, so it covers any layout that changes
                // within that window.
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:ViewHolder.resize(document.body.getBoundingClientRect().height)");
                    }
                }, 200);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
        });
        // The name "ViewHolder" must match the script in onPageFinished and the removal in
        // onDropViewInstance.
        webView.addJavascriptInterface(new WebViewHeightBridge(webView), "ViewHolder");
        return webView;
    }

    /**
     * 注意事件的命名规范，冒泡的必须是以 “top” 开头命名，直接事件的必须是以 “on” 开头来命名。
     */
    private void notifyHeightChanged(ThemedReactContext reactContext, WebView view, int number) {
        WritableMap event = Arguments.createMap();
        Log.i("haha", "notifyHeightChanged:" + number);
        event.putString("msg", "" + number);
        // The event goes to the JS view with this view's id; the height is sent as a string under
        // "msg".
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                view.getId(), "topChange", event);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public void onDropViewInstance(WebView view) {
        super.onDropViewInstance(view);
        view.removeAllViews();
        view.setWebChromeClient(null);
        // Removing the bridge before destroy keeps late script calls from reaching a destroyed
        // view.
        view.removeJavascriptInterface("ViewHolder");
        view.destroy();
    }

    /**
     * setter设置属性名getName相应的属性
     */
    @ReactProp(name = "headData")
    public void loadData(WebView view, ReadableMap headData) {
        // The "urlString" value is loaded as HTML text, not fetched as a URL; with a null base URL
        // the content has no origin to resolve relative links against.
        view.loadDataWithBaseURL(null, headData.getString("urlString"), "text/html", "UTF-8", "");
    }

    public class WebViewHeightBridge {

        private WebView webView;

        public WebViewHeightBridge(WebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void resize(final float height) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    Log.i("haha", "resize:" + height);
                    // The cast holds because createViewInstance built this WebView on a
                    // ThemedReactContext.
                    ThemedReactContext reactContext = (ThemedReactContext) webView.getContext();
                    // The height is padded by 23 and truncated; for example 412.6 becomes (int)
                    // 435.6 = 435, sent as "435".
                    notifyHeightChanged(reactContext, webView, (int) (height + 23));

                }
            });

        }
    }

}
