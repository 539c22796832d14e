/*
 * Shows a bound HTML string inside a web view row. Each bind sets up the view's settings, installs
 * a chrome client and then loads the string as the page content, so the string is the markup
 * itself and not a URL.
 */
package com.torsano.commerce.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.commerce.R;
import com.torsano.commerce.custom.CustomWebView;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;

public class WebViewItem extends CellItem<String, WebViewItem.ViewHolder> {


    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_webview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindItem(ViewHolder holder, String data, int position) {
        WebSettings webSettings = holder.mWebView.getSettings();
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setJavaScriptEnabled(true);//解决js不执行
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Lets page scripts open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        // The default font size of 16 is in CSS pixels and applies only where the HTML sets no
        // size.
        webSettings.setDefaultFontSize(16);


        // An anonymous subclass with no overrides, so every callback keeps WebChromeClient's
        // default behaviour.
        holder.mWebView.setWebChromeClient(new WebChromeClient() {
        });
        // With a null base URL the page's base is about:blank, so relative paths in the HTML do
        // not resolve against any site.
        holder.mWebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", "");
    }

    @Override
    protected int measureItem(String data) {
        return data == null ? 0 : 1;
    }

    static class ViewHolder extends ItemHolder {
        @BindView(R.id.content_webview)
        CustomWebView mWebView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
