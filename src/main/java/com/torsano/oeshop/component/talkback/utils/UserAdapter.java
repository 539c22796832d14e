/*
 * Feeds TransferUser rows to a ListView and tracks one tapped row. getView fills a recycled or new
 * row from the user at that position and colors it by online status. It also installs a click
 * listener that records the position and redraws the list, and getSelectedUser then reads the
 * recorded row.
 */
package com.torsano.oeshop.component.talkback.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.oeshop.R;

import java.util.List;

public class UserAdapter extends BaseAdapter {
	private static final String TAG = UserAdapter.class.getSimpleName();
	/**
	 * -1 means no row has been tapped yet; getSelectedUser returns null in that state.
	 */
	private int selectedPosition =-1;

	private List<TransferUser> users;
	private Context context;
	private LayoutInflater inflater;
	public UserAdapter(Context context,List<TransferUser> users){
		this.context = context;
		this.users = users;
		inflater=LayoutInflater.from(context);
	}
	public TransferUser getSelectedUser(){
		if (selectedPosition>=0){
			// Uses the position recorded at tap time, so replacing or shrinking the list
			// afterwards can point it at another user or out of range.
			return users.get(selectedPosition);
		}
		return null;
	}
	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TransferUser user = users.get(position);
		UserAdapter.ViewHolder viewHolder;
		// A recycled row already carries its ViewHolder in its tag, so views are looked up only
		// when a row is first inflated.
		if(convertView==null){
			convertView= inflater.inflate(R.layout.talkback_transfer_dialog_list_item,null);
			viewHolder=new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.mTvTransferUserName.setText(user.getName());
		viewHolder.mTvTransferPhoneNum.setText(user.getPhoneNum());
		// Status 1 counts as online; any other value shows the offline label and light gray text.
		// Both branches set every color and text, because recycled rows keep the previous user's
		// values.
		if (user.getOnlineStatus() != 1) {
			viewHolder.mTvTransferUserName.setTextColor(Color.LTGRAY);
			viewHolder.mTvTransferPhoneNum.setTextColor(Color.LTGRAY);
			viewHolder.mTvTransferIsOnline.setText(R.string.visual_intercom_user_offLine);
			viewHolder.mTvTransferIsOnline.setTextColor(Color.LTGRAY);
		} else {
			viewHolder.mTvTransferUserName.setTextColor(Color.parseColor("#333333"));
			viewHolder.mTvTransferPhoneNum.setTextColor(Color.parseColor("#333333"));
			viewHolder.mTvTransferIsOnline.setText("");
			viewHolder.mTvTransferIsOnline.setTextColor(Color.parseColor("#333333"));
		}
		// Only an online row at the selected position gets the checked icon. An offline row can
		// still be recorded as selected by a tap, but it keeps the plain icon.
		if(position==selectedPosition){
			if (user.getOnlineStatus() == 1) {
				viewHolder.mIvTransferUserChoice.setImageResource(R.mipmap.call_btn_quan_xuanzhong);
			} else {
				viewHolder.mIvTransferUserChoice.setImageResource(R.mipmap.call_btn_quan);
			}
		}else {
				viewHolder.mIvTransferUserChoice.setImageResource(R.mipmap.call_btn_quan);
		}
		// The listener is installed again on each bind and captures this position, so recycled
		// rows report their current position.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedPosition = position;
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.tv_transfer_userName)
		TextView mTvTransferUserName;
		@BindView(R.id.tv_transfer_phoneNum)
		TextView mTvTransferPhoneNum;
		@BindView(R.id.tv_transfer_isOnline)
		TextView mTvTransferIsOnline;
		@BindView(R.id.iv_transfer_user_choice)
		ImageView mIvTransferUserChoice;
		@BindView(R.id.transfer_dialog_list_item)
		RelativeLayout mTransferDialogListItem;

		ViewHolder(View view) {
		    ButterKnife.bind(this, view);
		}
	}

}
