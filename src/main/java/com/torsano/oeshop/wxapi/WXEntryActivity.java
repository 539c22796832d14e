/*
 * Handles messages that ShareSDK's WechatHandlerActivity passes in from WeChat. A get-message
 * request launches this app's launch activity. A show-message request carrying a WXAppExtendObject
 * shows its extInfo in two toasts, sends a local WEIXIN_CALL_SUCCESS broadcast, and finishes the
 * activity.
 */
package com.torsano.oeshop.wxapi;

import android.content.Intent;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		String packageName = getPackageName();
		startActivity(getPackageManager().getLaunchIntentForPackage(packageName));
	}

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// Any other message, or a null one, leaves the method without a toast, broadcast or
		// finish.
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
			LocalBroadcastManager instance = LocalBroadcastManager.getInstance(this);
			Intent intent = new Intent("WEIXIN_CALL_SUCCESS");
			// This repeats the enclosing condition, so inside this block the extra is always 1.
			intent.putExtra("info", (msg != null && msg.mediaObject != null
					&& (msg.mediaObject instanceof WXAppExtendObject)) ? 1 : 0);
			instance.sendBroadcast(intent);
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_LONG).show();
			finish();
		}
	}
}
