/*
 * Renders a list of EnterEntry values as stacked rows, one per element, each with an icon, title,
 * message, badge and divider. measureItem reports the list size, so onBindItem receives each index
 * in turn. Binding fills the row, hooks its badge to a message counter and sets a click handler.
 * The click tracks the tap, sends logged-out users to login and otherwise opens the entry's target
 * screen.
 */
package com.torsano.oeshop.component.main.item;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.oeshop.R;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.tools.BadgeCountCallback;
import com.torsano.oeshop.common.tools.MessageObserver;
import com.torsano.oeshop.common.widgets.DefaultBadgeView;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class LargeEnterItem extends CellItem<List<EnterEntry>, LargeEnterItem.ViewHolder> {
	public static class ViewHolder extends ItemHolder {
		@BindView(R.id.iv_icon)
		ImageView mIvIcon;
		@BindView(R.id.tv_name)
		TextView mTvName;
		@BindView(R.id.tv_message)
		TextView mTvMessage;
		@BindView(R.id.iv_arrow)
		ImageView mIvArrow;
		@BindView(R.id.v_divider)
		View mVDivider;
		DefaultBadgeView badge;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// The badge is built once per holder on the name view and reused whenever the holder
			// is rebound to another entry.
			badge = new DefaultBadgeView(itemView.getContext(), mTvName, 1);
		}
	}

	@Override
	public ItemHolder createViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_large_enter, viewGroup, false);
		return new ViewHolder(view);
	}

	@Override
	protected void onBindItem(ViewHolder viewHolder, List<EnterEntry> enterEntries, int i) {
		// The index runs over measureItem's row count, so for three entries i goes from 0 to 2.
		final EnterEntry entry = enterEntries.get(i);
		viewHolder.mIvIcon.setImageResource(entry.iconRes);
		viewHolder.mTvName.setText(entry.titleRes);
		viewHolder.mTvMessage.setText(entry.kind);
		bindBadgeCount(viewHolder.badge, entry.badgeReceiver, entry.badgeType);
		viewHolder.contentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tracking comes before the login check, so every tap is counted, even one that
				// ends on the login screen.
				trackMenuClick(entry.titleRes);
				Context context = v.getContext();
				UserSession session = UserSession.getInstance(context);
				//用户未登录，跳转到登录页
				if (!session.isLoggedIn()) {
					context.startActivity(new Intent(context, LogonActivity.class));
					return;
				}

				// A logged-in tap on an entry without a target class does nothing further.
				Class target = entry.targetClass;
				if (target == null)
					return;

				Intent intent = new Intent(context, target);
				context.startActivity(intent);
			}
		});

		//除最后一个item外，都显示分割线
		if (i == enterEntries.size()-1) {
			// This is the last row, for example i == 2 of three entries; INVISIBLE hides the
			// divider but keeps its space.
			viewHolder.mVDivider.setVisibility(View.INVISIBLE);
		}else {
			viewHolder.mVDivider.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected int measureItem(List<EnterEntry> item) {
		if (item == null)
			return 0;
		else
			return item.size();
	}

	public void bindBadgeCount(DefaultBadgeView badgeView, MessageObserver.MsgCountReceiver badgeReceiver, int filter) {
		// Only a positive filter with a receiver gets a live count: the initial value is read
		// once, and a callback keyed by the filter updates it later. Any other entry shows zero,
		// which also clears a count left by an earlier binding of this holder.
		if (filter > 0 && badgeReceiver != null){
			badgeView.setCount(badgeReceiver.getInitValue(badgeView.getContext(),filter));
			badgeReceiver.setCallback(filter, new BadgeCountCallback(badgeView));
		}else
			badgeView.setCount(0);

	}

	private void trackMenuClick(int id) {
		// Titles outside these five string ids send no analytics event.
		switch (id) {
			case R.string.msg_center:
				MobclickAgent.onEvent(activity, "The_message_list");
				break;
			case R.string.my_bill:
				MobclickAgent.onEvent(activity, "Bill_management_list");
				break;
			case R.string.my_order:
				MobclickAgent.onEvent(activity, "Order_management_list");
				break;
			case R.string.my_collection:
				MobclickAgent.onEvent(activity, "Collection_management_list");
				break;
			case R.string.my_activity:
				MobclickAgent.onEvent(activity, "Activity_management_list");
				break;
		}
	}
}
