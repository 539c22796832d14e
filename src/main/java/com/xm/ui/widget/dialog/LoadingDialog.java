/*
 * Wraps a Dialog that shows a loading animation with an optional prompt, usually as one shared
 * instance tied to the context that built it. getInstance sizes the dialog to a fraction of the
 * screen width and rebuilds it when a different context asks. embedAnimation supplies the
 * animation controller, show places its view in the content frame and starts it, and dismiss and
 * destroy stop it. getNewInstance returns an unshared dialog that the caller must destroy.
 */
package com.xm.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lib.funsdk.support.utils.StringUtils;
import com.xm.ui.widget.listener.IAnimController;

import demo.xm.com.libxmfunsdk.R;

/***
 * <p><pre>
 * 等待对话框
 * ----------------------- LoadingDialog 用法示例-------------------------
 * {@code
 * LoadingDialog mLoadingDialog;
 * 
 * // 1. ----获取实例----
 * 		mLoadingDialog = LoadingDialog.getInstance(this);
 * 
 * // 2. ----嵌入动画----
 * 		mLoadingDialog.embedAnimation(animController);
 *
 * // 3. ----需要的时候顯示----
 * 		mLoadingDialog.show();
 * 
 * // 4. ----Activity onDestroy方法中可以调用mLoadingDialog.destroy()
 * 		mLoadingDialog.destroy();
 * 
 * }
 * </pre></p>
 */
public class LoadingDialog implements ILoadingDlg
{
	/**
	 * Holds the animation's loading view as its only child.
	 */
	private FrameLayout contentFrame;
	// 动画
	private IAnimController animController;
	private Dialog mDialog;
	private View contentView;
	private TextView promptText;
	private DisplayMetrics metrics;
	// 实例
	private static LoadingDialog mInstance;
	
	/**
	 * 获取实例，默认宽度窗口大小比例=0.4，
	 * @param ctx
	 * @return
	 */
	public static LoadingDialog getInstance(Context ctx) {
		return getInstance(ctx, 0.4f);
	}
	
	
	/**
	 * 每次只获取新建等待对话框,请确保在onDestroy中进行destroy
	 * 
	 * @param ctx
	 * @return
	 */
	public static LoadingDialog getNewInstance(Context ctx){
		// Returns null if construction throws, so callers must check the result.
		LoadingDialog loadingDialog = null;
		try{
			loadingDialog = new LoadingDialog(ctx, 0.4f);
		}catch(Exception e){
			e.printStackTrace();
		}
		return loadingDialog;
	}
	
	public static boolean isSameDialog(Context ctx){
		// Compares the base context of the shared dialog's context with ctx; the cast requires the
		// dialog's context to be a ContextWrapper.
		return null != mInstance && ((ContextWrapper)mInstance.getDialog().getContext()).getBaseContext().equals(ctx);
	}
	
	/**
	 * 构造函数
	 * @param context
	 */
	private LoadingDialog(Context context,float ratio){
		setupDialog(context,ratio);
	}



	/**
	 * Dialog初始化
	 * @param context
	 */
	private void setupDialog(Context context,float ratio)
	{
		// With a null context no dialog is built and mDialog stays null, so the methods that check
		// mDialog do nothing.
		if(context == null)
		{
			return;
		}
		
		mDialog = new Dialog(context, R.style.custom_dialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.funsdk_loading_dialog,null);
		
		contentFrame = (FrameLayout)contentView.findViewById(R.id.loadingLayout);
		promptText = (TextView) contentView.findViewById(R.id.promptTV);
		
		// The minimum height is a raw pixel value, not dp.
		int height=40;
		contentFrame.setMinimumHeight(height);

		mDialog.setContentView(contentView);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setCancelable(true);
		Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        lp.width = (int)(metrics.widthPixels * ratio); // 宽度
        dialogWindow.setAttributes(lp);
	}

	
	public static LoadingDialog getInstance(Context ctx, float ratio){
		// Non-positive ratios fall back to 0.4. The ratio is used only when a new dialog is built,
		// so asking again with the same context keeps the old width.
		if(ratio <= 0) ratio = 0.4f;;
		try {
			if(null==mInstance) {
				mInstance = new LoadingDialog(ctx, ratio);
			}else {
				if(!((ContextWrapper)mInstance.getDialog().getContext()).getBaseContext().equals(ctx)) {
					mInstance.destroy();
					mInstance = new LoadingDialog(ctx, ratio);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// If any step fails, a fresh dialog replaces the shared one without the old one being
			// destroyed.
			mInstance = new LoadingDialog(ctx, ratio);
		}
		return mInstance;
	}
	
	
	@Override
	public void destroy(){
		try{
			if(null != mDialog){
				// The animation is stopped only if the dialog was showing. The dialog reference is
				// dropped either way, after which show, dismiss and the setters do nothing.
				if(mDialog.isShowing()){			 	
					// 停止动画
					if(animController != null) animController.stopAnim();		
					// 关闭对话框
					mDialog.dismiss();  
				}
				mDialog = null;   
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// Clears the shared instance only when this dialog is the shared one.
		if(mInstance == this) mInstance = null;
	}	
	
	
	@Override
	public void dismiss()
	{		
		if(mDialog == null) {
			return;
		}
		
		try
		{
			if(animController != null) animController.stopAnim();		
			mDialog.dismiss();
		}catch (Exception e){
			e.printStackTrace();
		}		
	}

	@Override
	public void embedAnimation(IAnimController animController) {
		// A null controller is ignored. A new controller whose loading view has the same class
		// simple name as the current one is dropped, so the first controller for that view class
		// stays in use.
		if(animController==null) return;
		if(this.animController!=null) {
			View newView=animController.getLoadingView();
			View oldView=this.animController.getLoadingView();
			if(newView!=null&&oldView!=null){
				if(StringUtils.contrast(newView.getClass().getSimpleName(), oldView.getClass().getSimpleName())) {
					return;
				}
			}
		}
		this.animController = animController;
	}

	
	@Override
	public Dialog getDialog()
	{
		return mDialog;
	}

	
	public boolean  isShowing(){
		return mDialog!=null && mDialog.isShowing();
	}


	@Override
	public void setCancelable(boolean flag)
	{
		if(mDialog == null) {
			return;
		}
		
		mDialog.setCancelable(flag);
	}

	
	@Override
	public void setCanceledOnTouchOutside(boolean flag)
	{
		if(mDialog == null) {
			return;
		}
		
		mDialog.setCanceledOnTouchOutside(flag);
	}
	
	
	
	public void setPromptTextColor(int color){
		promptText.setTextColor(color);
	}
	
	
	@Override
	public void show(String text)
	{
		try {
			if(animController != null) {
				// A different view object replaces the one in the frame, while the same object is
				// kept as it is.
				View oldView=contentFrame.getChildAt(0);
				View newView=animController.getLoadingView();
				if (newView!=null) {
					if (contentFrame.getChildCount()==0) {
						contentFrame.addView(newView);
					} else {
						if (!newView.equals(oldView)) {
							contentFrame.removeAllViews();
							contentFrame.addView(newView);
						}
					}
				}
				animController.startAnim();
			}
			
			// Null, empty or blank text hides the prompt, so only the animation shows.
			if(null == text|| text.length() <= 0 || text.trim().equals("") || promptText == null) {
				promptText.setVisibility(View.GONE); 
			}else {
				promptText.setText(text);    
				promptText.setVisibility(View.VISIBLE);
			}
			mDialog.show();
		}catch (Exception e){
			e.printStackTrace();
		}  
	}


	@Override
	public void show()
	{
		if(mDialog == null) {
			return;
		}
		try {
			if(animController != null) {
				View newView=animController.getLoadingView();
				// Unlike show(String), this adds the loading view only to an empty frame and never
				// replaces one already there.
				if (contentFrame.getChildCount()==0) {
					if (newView!=null) {
						contentFrame.addView(newView);
					}
				} 
				animController.startAnim();
			}
			// Always shows the default waiting prompt, replacing any earlier text.
			promptText.setText(R.string.Waiting);
			promptText.setVisibility(View.VISIBLE);
			mDialog.show();
		}catch (Exception e){
			e.printStackTrace();
		}		
	}
	
}
