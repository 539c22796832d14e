/*
 * Receives WeChat SDK callbacks for payment. onCreate and onNewIntent both hand the current intent
 * to IWXAPI.handleIntent, which calls back onReq or onResp on this activity. onResp turns a pay
 * result into a local broadcast and finishes the activity.
 */
package com.torsano.oeshop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	/**
	 * Created in onCreate before the first handleIntent call, which uses it.
	 */
	private IWXAPI wxApi;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		
        handleIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Replaces the stored intent so that later getIntent calls return the new one.
		setIntent(intent);
		handleIntent(intent);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {

		// 5: pay result
		if (resp.getType() == 5) {
			Intent intent = new Intent("com.torsano.ACTION_WX_RESPONE");
			// The receiver gets both the SDK error code and its text.
			intent.putExtra("errCode", resp.errCode);
			intent.putExtra("errStr", resp.errStr);

			LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		}
		// Runs for every response type, not only pay results.
		finish();
	}

	private void handleIntent(Intent intent) {
        wxApi.handleIntent(intent, this);
    }
}
