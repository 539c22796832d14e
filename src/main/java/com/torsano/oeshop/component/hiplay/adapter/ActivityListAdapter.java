/*
 * Shows activity cards in a RecyclerView. Each bind sets the title and cover, picks a status label
 * and background from the item's numeric status, shows the interested-user count with a filled or
 * empty heart, and wires two clicks. Item taps and heart taps go to optional listeners set by the
 * host. The heart listener gets the row position and the current isAttention value, so the host
 * can decide between following and unfollowing. The list has no setter, so the host changes it
 * through the shared reference and refreshes the adapter itself.
 */
package com.torsano.oeshop.component.hiplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.commerce.models.ActivityListModel;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.TimeUtils;

import java.util.List;

/**
 * 嗨玩 活动列表. 报名中(3)的活动显示报名剩余时间, 列表页每秒刷新; 点心形关注/取消关注.
 */
public class ActivityListAdapter extends RecyclerView.Adapter<ActivityListAdapter.ViewHolder> {

    private Context context;
    private List<ActivityListModel> activityList;
    private ItemClickListener itemClickListener;
    private AttentionClickListener attentionClickListener;

    public ActivityListAdapter(Context context, List<ActivityListModel> activityList) {
        this.context = context;
        this.activityList = activityList;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnAttentionClickListener(AttentionClickListener listener) {
        this.attentionClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_activity_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ActivityListModel item = activityList.get(position);
        holder.tv_title.setText(item.activityName);
        ImageLoader.loadImage(context, holder.iv_pic, item.coverImage);
        // The remaining-time view is hidden first so that a recycled holder that last showed a
        // status 3 row doesn't keep its countdown. Only the status 3 branch turns it back on.
        holder.tv_time_remain.setVisibility(View.GONE);
        // Status 3 uses the sign-up label and shows the time left, which TimeUtils works out from
        // joinEndTime measured against the item's own timeNow.
        if (item.status == 3) {
            holder.tv_status.setText(R.string.label_hiplay_home_activity_signuping);
            holder.tv_status.setBackgroundResource(R.drawable.shape_activity_signup_doing);
            holder.tv_time_remain.setVisibility(View.VISIBLE);
            holder.tv_time_remain.setText(TimeUtils.getRemainTimeStrByLong(item.joinEndTime, item.timeNow));
        } else if (item.status == 5) {
            holder.tv_status.setText(R.string.label_hiplay_home_activity_doing);
            holder.tv_status.setBackgroundResource(R.drawable.shape_activity_doing);
        } else if (item.status == 7) {
            holder.tv_status.setText(R.string.label_hiplay_home_activity_soon_start);
            holder.tv_status.setBackgroundResource(R.drawable.shape_activity_immediately_start);
        } else {
            holder.tv_status.setText(R.string.label_hiplay_home_activity_over);
            holder.tv_status.setBackgroundResource(R.drawable.shape_activity_over_cacel);
        }
        // A count of zero or less leaves the text empty. For example, an attentionCount of 12
        // shows as "12人".
        holder.tv_interested_count.setText(item.attentionCount > 0 ? item.attentionCount + "人" : "");
        // Only isAttention == 1 counts as followed; any other value shows the empty heart.
        holder.iv_interested_icon.setImageResource(item.isAttention == 1 ? R.mipmap.ic_heart_checked : R.mipmap.ic_heart_unchecked);
        // Clicks report the position from this bind. Both listeners are replaced on every bind, so
        // a recycled holder never reports an earlier row.
        final int adapterPosition = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(adapterPosition);
                }
            }
        });
        holder.iv_interested_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attentionClickListener != null) {
                    // Passes the follow state as it was bound, so the host sees the value from
                    // before the tap, not after it.
                    attentionClickListener.onAttentionClick(adapterPosition, item.isAttention);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return activityList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_status;
        public TextView tv_time_remain;
        public TextView tv_interested_count;
        public ImageView iv_pic;
        public ImageView iv_interested_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_activitylist_title);
            tv_status = (TextView) itemView.findViewById(R.id.tv_activitylist_activitystatus);
            tv_time_remain = (TextView) itemView.findViewById(R.id.tv_activitylist_time);
            tv_interested_count = (TextView) itemView.findViewById(R.id.tv_activitylist_interested_count);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_activitylist_pic);
            iv_interested_icon = (ImageView) itemView.findViewById(R.id.iv_activitylist_interested_icon);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public interface AttentionClickListener {
        /**
         * attentionStatus carries the row's isAttention from bind time, where 1 means followed.
         */
        void onAttentionClick(int position, int attentionStatus);
    }
}
