/*
 * Shows a payment page in a WebView, loading the URL passed in the "pay_url" intent extra, and
 * reports back to the caller through result codes. Each link the page follows is checked: two URL
 * patterns end the activity with result code 52, and a URL containing "ads" sets adPageShown.
 * While adPageShown is set, the back button steps back one page in the WebView instead of closing
 * the screen with result code 51.
 */
package com.torsano.oepay;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * lifepay支付界面
 */
public class LifePayActivity extends Activity {

	private ImageButton backButton;
	private TextView titleView;
	private WebView webView;

	/**
	 * Set when a followed URL contains "ads" and cleared when the back button steps back. While
	 * true, the back button navigates the WebView instead of finishing.
	 */
	private boolean adPageShown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The font scale is reset before the layout is inflated, so the views are sized at scale
		// 1.0.
		fixFontScale();
		// Android requires this before setContentView and throws if it comes after.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_life);
		String paymentUrl = getIntent().getStringExtra("pay_url");
		initView();
		loadPayPage(paymentUrl);
	}

	private void initView() {
		backButton = (ImageButton) findViewById(R.id.life_back);
		titleView = (TextView) findViewById(R.id.life_title);
		webView = (WebView) findViewById(R.id.life_web);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!adPageShown) {
					Intent backIntent = new Intent();
					LifePayActivity.this.setResult(51, backIntent);
					LifePayActivity.this.finish();
				} else if (webView.canGoBack()) {
					webView.goBack();
					adPageShown = false;
				}
			}
		});
	}

	private void loadPayPage(String url) {
		WebSettings settings;
		webView.loadUrl(url);

		settings = webView.getSettings();
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.d("LifePayActivity", "url== " + url);
				if (url.contains("ylPayNotifyClient.html")) {// 成功页面
					finishWithSuccess();
				} else if (url.contains("mobile/callback.action?transNumber")) {
					finishWithSuccess();
				} else if (url.contains("ads")) {
					adPageShown = true;
				}
				view.loadUrl(url);
				return true;
			}
		});
		settings.setJavaScriptEnabled(true);
		settings.setTextSize(WebSettings.TextSize.NORMAL);
	}

	private void finishWithSuccess() {
		Intent backIntent = new Intent();
		LifePayActivity.this.setResult(52, backIntent);
		LifePayActivity.this.finish();
	}

	/**
	 * Applies a fresh Configuration whose fontScale is 1.0, so the system font size setting does
	 * not enlarge this screen's text.
	 */
	private void fixFontScale() {
		Resources res = getResources();
		Configuration config = new Configuration();
		config.fontScale = 1.0f;
		res.updateConfiguration(config, res.getDisplayMetrics());
	}
}
