/*
 * Renders a list of EnterEntry rows, one row per entry, each with an icon, title, optional badge
 * and divider. A tap runs the entry's own listener if it has one; otherwise it checks login and
 * opens the entry's target activity. Each badge shows the receiver's cached count and then
 * registers a callback on that receiver.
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

public class SmallEnterItem extends CellItem<List<EnterEntry>, SmallEnterItem.ViewHolder> {

    public SmallEnterItem() {
    }

    @Override
    public ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItem(SmallEnterItem.ViewHolder holder, List<EnterEntry> list, int position) {
        final EnterEntry entry = list.get(position);
        holder.mIvIcon.setImageResource(entry.iconRes);
        holder.mLeftTv.setText(entry.titleRes);
        bindBadge(holder.badge,entry.badgeReceiver, entry.badgeType);
        // Both branches set a listener, so a recycled row never keeps the handler of an entry it
        // showed before.
        if (entry.clickListener != null) {
            holder.contentView.setOnClickListener(entry.clickListener);
        } else {
            holder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportHelpClick(entry.titleRes);
                    Context context = v.getContext();
                    // A logged-out user is sent to LogonActivity and the tap ends there. For a
                    // logged-in user, an entry without targetClass does nothing, though the
                    // analytics event has already been recorded.
                    if (!UserSession.getInstance(context).isLogin()) {
                        context.startActivity(new Intent(context, LogonActivity.class));
                        return;
                    }
                    Class targetClass = entry.targetClass;
                    if (targetClass == null) return;
                    Intent intent = new Intent(context, targetClass);
                    context.startActivity(intent);
                }
            });
        }

        // Only the last entry hides its divider: with three entries, rows 0 and 1 show it and row
        // 2 hides it. Setting VISIBLE explicitly undoes a hidden divider left on a recycled row.
        if (position == list.size() - 1) {
            holder.mVDivider.setVisibility(View.GONE);
        } else {
            holder.mVDivider.setVisibility(View.VISIBLE);
        }
    }

    private void reportHelpClick(int titleRes) {
        // Only the suggestion entry records an analytics event through MobclickAgent, and every
        // other title is ignored.
        if (titleRes == R.string.main_suggestion) {
            MobclickAgent.onEvent(activity, "Help_and_feedback_management_list");
        }
    }

    public void bindBadge(DefaultBadgeView badge,final MessageObserver.MsgCountReceiver receiver, int badgeType) {
        // Without a positive type or a receiver the count resets to 0, which also clears a count
        // left on a recycled row.
        if (badgeType > 0 && receiver != null) {
            // The cached value shows at once, and a BadgeCountCallback wrapping this badge is then
            // registered on the receiver under the same type.
            int cacheCount = receiver.getInitValue(badge.getContext(), badgeType);
            badge.setCount(cacheCount);
            BadgeCountCallback callback = new BadgeCountCallback(badge);
            receiver.setCallback(badgeType, callback);
        } else {
            badge.setCount(0);
        }
    }

    @Override
    protected int measureItem(List<EnterEntry> data) {
        return data == null ? 0 : data.size();
    }

    public static class ViewHolder extends ItemHolder {
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.left_tv)
        TextView mLeftTv;
        @BindView(R.id.right_tv)
        TextView mRightTv;
        @BindView(R.id.v_divider)
        View mVDivider;
        DefaultBadgeView badge;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The badge is created once per holder, attached to the title text view, and reused on
            // every bind.
            badge = new DefaultBadgeView(view.getContext(),mLeftTv, 1);
        }
    }

    public SmallEnterItem.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_mine_list, parent, false);
        return new ViewHolder(view);
    }

}
