/*
 * Lets React Native show and hide a shared progress dialog. showToast opens it over the current
 * Activity only when one exists, and dismissToast closes it unconditionally.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;

/**
 * 供RN调用的加载框显示/关闭接口
 */
public class CPExportMessageToReact extends ReactContextBaseJavaModule {
	public CPExportMessageToReact(ReactApplicationContext context){
		super(context);
	}

	@ReactMethod
	public void showToast(){
		if(getCurrentActivity() != null){
			ProgressDlgHelper.openDialog(getCurrentActivity(), null, false);
		}
	}

	@ReactMethod
	public void dismissToast(){
		ProgressDlgHelper.closeDialog();
	}
	@Override
	public String getName() {
		return "CPExportMessageToReact";
	}
}
