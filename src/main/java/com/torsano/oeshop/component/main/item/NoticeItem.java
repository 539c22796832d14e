/*
 * Shows up to two messages from a MessageListBean in one notice cell, each with its title and a
 * relative age, and opens the message centre on tap. onBindItem cancels any pending refresh and
 * calls showMessages, which fills the rows and posts refreshTask 30 seconds ahead when the first
 * message is under an hour old. The task calls showMessages again, so the ages keep updating in a
 * loop. The root layout's detach and attach callbacks stop and restart that loop, and every bind
 * shares the one handler and task.
 */
package com.torsano.oeshop.component.main.item;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.main.widget.CustomRelativeLayout;
import com.torsano.oeshop.component.me.activity.MsgCenterActivity;
import com.torsano.oeshop.models.MessageListBean;

import java.util.List;

import org.linphone.mediastream.Log;

public class NoticeItem extends CellItem<MessageListBean, NoticeItem.NoticeViewHolder> {
    public Handler handler = CommonUtil.getHandler();
    /**
     * There is one task per item, and scheduleRefresh overwrites its holder and bean, so only the
     * cell scheduled last is refreshed when the task fires.
     */
    public NoticeRefreshTask refreshTask = new NoticeRefreshTask();

    @Override
    protected int measureItem(MessageListBean messageListBean) {
        // Gives one cell for a non-empty message list and none for a null or empty one, so
        // showMessages can read element 0 without a check.
        return messageListBean == null ||
                messageListBean.list == null || messageListBean.list.size() == 0 ? 0 : 1;
    }

    @Override
    public ItemHolder createViewHolder(ViewGroup group, int i) {
        return new NoticeViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_notice, group, false));
    }

    @Override
    protected void onBindItem(NoticeViewHolder viewHolder, MessageListBean data, int position) {
        // Cancels a refresh posted by an earlier bind before showMessages may post a new one, so a
        // rebind does not queue a second pending refresh.
        handler.removeCallbacks(refreshTask);
        showMessages(viewHolder, data);
    }

    private void showMessages(final NoticeViewHolder holder, final MessageListBean data) {
        final List<MessageListBean.MessageBean> beans = data.list;
        final MessageListBean.MessageBean first = beans.get(0);
        // The first message always fills the top row, and its createTime in seconds also decides
        // below whether polling goes on.
        fillMessage(holder.topView, first);
        long start = first.getCreateTime();
        if (beans.size() > 1) {
            fillMessage(holder.bottomView, beans.get(1));
            holder.bottomView.setVisibility(View.VISIBLE);
        } else {
            holder.bottomView.setVisibility(View.GONE);
        }

        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MsgCenterActivity.class);
                v.getContext().startActivity(intent);
            }
        });
        // 布局被隐藏的时候，停止轮询
        ((CustomRelativeLayout) holder.contentView).setOnDetachedListener(new CustomRelativeLayout.OnDetachedListener() {
            @Override
            public void onDetached() {
                handler.removeCallbacks(refreshTask);
            }

            // Attaching again runs showMessages, which updates the ages and restarts polling if
            // the first message is still under an hour old.
            @Override
            public void onAttached() {
                showMessages(holder, data);
            }
        });
        // now is in seconds to match createTime. A message created 1800 s ago passes the 3600 s
        // check and is polled; one created 4000 s ago is not.
        long now = System.currentTimeMillis() / 1000;

        // 一小时以内的才需要轮询
        if (now - start < 60 * 60) {
            scheduleRefresh(holder, data);
        }
    }

    /**
     * Stores the targets on the shared task, then posts it 30,000 ms ahead. Each run calls
     * showMessages, which may post the task again, and this forms the loop.
     */
    private void scheduleRefresh(NoticeViewHolder holder, MessageListBean data) {
        refreshTask.holder = holder;
        refreshTask.bean = data;
        handler.postDelayed(refreshTask, 30 * 1000);
    }

    public class NoticeRefreshTask implements Runnable {
        public NoticeViewHolder holder;
        public MessageListBean bean;

        @Override
        public void run() {
            if (holder != null && bean != null) {
                Log.i("haha", "view refresh");
                showMessages(holder, bean);
            }
        }
    }

    private void fillMessage(View view, MessageListBean.MessageBean bean) {
        TextView title = view.findViewById(R.id.tv_title);
        TextView time = view.findViewById(R.id.tv_time);
        title.setText(bean.getTitle());
        time.setText(formatTime(getActivity(), bean.getCreateTime()));
    }

    /**
     * Builds a relative label from epoch seconds by whole-number division. For example, 90,000 s
     * ago gives 1500 minutes, 25 hours and 1 day, so the days string shows 1. Months count as 30
     * days, so 400 days gives 13 months and 1 year.
     */
    private String formatTime(Context context, long seconds) {
        long now = System.currentTimeMillis() / 1000;
        long days;
        long minutes = (now - seconds) / 60;
        long hours = minutes / 60;
        days = hours / 24;
        long months = days / 30;
        if (minutes < 1) {
            return context.getResources().getString(R.string.home_label_time_just);
        } else if (minutes < 60) {
            return context.getResources().getString(R.string.home_label_time_minutes, minutes);
        } else if (hours < 24) {
            return context.getResources().getString(R.string.home_label_time_hours, hours);
        } else if (days < 30) {
            return context.getResources().getString(R.string.home_label_time_days, days);
        } else if (months < 12) {
            return context.getResources().getString(R.string.home_label_time_months, months);
        }

        return context.getResources().getString(R.string.home_label_time_years, months / 12);
    }


    public static class NoticeViewHolder extends ItemHolder {
        @BindView(R.id.v_divider)
        View mVDivider;
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.vf_notice_switcher)
        LinearLayout mVfNoticeSwitcher;
        @BindView(R.id.iv_more)
        ImageView mIvMore;

        private View topView;
        private View bottomView;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setupViews(itemView.getContext());
        }

        private void setupViews(Context context) {
            topView = contentView.findViewById(R.id.ll_top_view);
            bottomView = contentView.findViewById(R.id.ll_bottom_view);
            int screenWidth = CommonUtil.getScreenWidth(context);
            // Caps each title at the screen width minus 205 dp, scaled by display density. A 1080
            // px screen at density 3 leaves 1080 - 615 = 465 px.
            int maxTextWidth = screenWidth - (int) (context.getResources().getDisplayMetrics().
                    density * 205);

            TextView title = topView.findViewById(R.id.tv_title);
            title.setMaxWidth(maxTextWidth);

            TextView bottomTitle = bottomView.findViewById(R.id.tv_title);
            bottomTitle.setMaxWidth(maxTextWidth);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bottomView.getLayoutParams();
            lp.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.space7);
        }

        @Override
        public void onRecycled() {
            super.onRecycled();
            Log.i("haha", "onRecycleView");
        }
    }

}
