/*
 * Shows an error dialog with a short message, a collapsible detail line and an OK button, kept as
 * one shared instance per activity. getInstance rebuilds the dialog whenever a different activity
 * asks, and setErrorMsg fills the texts and records whether OK should finish the activity. onShow
 * then displays the dialog with the details collapsed. A click on the detail link expands the
 * details, while OK or the root layout dismisses the dialog.
 */
package com.xm.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.XUtils;

import demo.xm.com.libxmfunsdk.R;

public class ErrorPromptDlg implements View.OnClickListener {
	Dialog mDlg;
	Activity mActivity;
	View mLayout;
	ViewHolder mViewHolder;
	/**
	 * Holds the last instance, which keeps its activity referenced until another activity calls
	 * getInstance.
	 */
	static ErrorPromptDlg instance;
	/**
	 * Reset to false once it has finished the activity, so a later dismissal finishes nothing
	 * unless setErrorMsg sets it again.
	 */
	boolean finishActivityOnOk=false;

	@Override
	public void onClick(View v) {
		// Expanding hides the link and shows the detail text with its divider line; onShow
		// reverses this.
		if(v.getId() == R.id.error_detail_info_tv){
			mViewHolder.error_detail_info_tv.setVisibility(View.GONE);
			mViewHolder.error_detail_info_text_tv.setVisibility(View.VISIBLE);
			mViewHolder.error_detail_top_line_v.setVisibility(View.VISIBLE);
		}else if(v.getId() == R.id.layoutRoot || v.getId() == R.id.ok_tv){
			if(finishActivityOnOk){
				finishActivityOnOk=false;
				mActivity.finish();
			}
			onDissmiss();
		}
	}
	/**
	 * Looks up the inflated layout's views and wires the clickable ones to the outer dialog, so it
	 * must be created after mLayout is inflated.
	 */
	class ViewHolder {
		LinearLayout rootLayout;
		TextView error_info_tv;
		TextView error_detail_info_text_tv;
		TextView error_detail_info_tv;
		TextView ok_tv;

		View error_detail_top_line_v;
		LinearLayout error_inside_ll;
		public ViewHolder() {
			error_inside_ll=(LinearLayout)mLayout.findViewById(R.id.error_inside_ll);
			error_inside_ll.setOnClickListener(ErrorPromptDlg.this);
			error_info_tv=(TextView) mLayout.findViewById(R.id.error_info_tv);

			error_detail_info_text_tv=(TextView) mLayout.findViewById(R.id.error_detail_info_text_tv);
			
			error_detail_info_tv=(TextView) mLayout.findViewById(R.id.error_detail_info_tv);
			error_detail_info_tv.setOnClickListener(ErrorPromptDlg.this);
			
			ok_tv=(TextView) mLayout.findViewById(R.id.ok_tv);
			ok_tv.setOnClickListener(ErrorPromptDlg.this);
			
			error_detail_top_line_v=mLayout.findViewById(R.id.error_detail_top_line_v);

			rootLayout=(LinearLayout)mLayout.findViewById(R.id.layoutRoot);
			rootLayout.setOnClickListener(ErrorPromptDlg.this);
			
			
		}
	}

	public void onDissmiss() {
		if (mDlg == null) {
			return;
		}
		// Dismisses only while the activity is on top; otherwise the dialog is left as it is.
		if (XUtils.isTopActivity(mActivity)&&mDlg.isShowing()) {
			mDlg.dismiss();
		}
	}

	public void onShow() {
		if (mDlg == null) {
			return;
		}
		if (XUtils.isTopActivity(mActivity)) {
			if (!mDlg.isShowing()) {
				mDlg.show();
			}
			// Resets this dialog's views so every show starts with the details collapsed.
			mViewHolder.error_detail_info_text_tv.setVisibility(View.GONE);
			mViewHolder.error_detail_top_line_v.setVisibility(View.GONE);
			mViewHolder.error_detail_info_tv.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Back and outside touches cancel the dialog directly without going through onClick, so
	 * finishActivityOnOk is not acted on in those cases.
	 */
	void createDialog(){
		mDlg=new Dialog(mActivity,R.style.ErrorDialogStyle);
		mDlg.setCancelable(true);
		mDlg.setCanceledOnTouchOutside(true);
		mLayout=LayoutInflater.from(mActivity).inflate(R.layout.funsdk_dlg_error_prompt, null);
		mDlg.setContentView(mLayout);
		mViewHolder=new ViewHolder();
	}

	private ErrorPromptDlg(Activity activity){
		mActivity=activity;
		createDialog();
	}
	public static synchronized ErrorPromptDlg getInstance(Activity activity){
		// Activities are compared by reference, so the same activity reuses the dialog and its
		// texts while another activity gets a fresh one.
		if (instance==null||instance.mActivity!=activity) {
			instance=new ErrorPromptDlg(activity);
		}
		return instance;
	}
	
	public ErrorPromptDlg setErrorMsg(String Msg,String detailmMsg,String id,boolean bFinish){
		mViewHolder.error_info_tv.setText(Msg);
		// The detail text is the localized Error prefix followed by the detail and the id in
		// brackets: detail "timeout" with id "-1" appends "timeout(-1)".
		mViewHolder.error_detail_info_text_tv.setText(mActivity.getString(R.string.Error)+detailmMsg+"("+id+")");
		finishActivityOnOk=bFinish;

		// Returns this dialog so a show call can be chained.
		return this;
	}

	/**
	 * Same as the four-argument form but without the bracketed id.
	 */
	public ErrorPromptDlg setErrorMsg(String Msg,String detailmMsg,boolean bFinish){

		mViewHolder.error_info_tv.setText(Msg);
		mViewHolder.error_detail_info_text_tv.setText(mActivity.getString(R.string.Error)+detailmMsg);
		finishActivityOnOk=bFinish;

		return this;
	}


}
