/*
 * Shows a list of activities as feed rows. measureItem reports one row per ActivityListModel,
 * createViewHolder inflates the row layout, and onBindItem fills the title, the interest count and
 * heart, a cover image sized to the screen, and a status badge. Clicks are not handled here: the
 * heart icon posts message code 176 and the whole row posts code 177, both to the Handler given to
 * the constructor and both carrying the row's model, so the Handler's owner decides what happens.
 */
package com.torsano.commerce.items;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.commerce.R;
import com.torsano.commerce.models.ActivityListModel;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;

import java.text.SimpleDateFormat;
import java.util.List;

import com.torsano.oeshop.common.TimeUtils;

public class HiplayItem extends CellItem<List<ActivityListModel>,HiplayItem.HiplayViewHolder> {
    private SimpleDateFormat dateFormat;
    private Handler handler;
    /**
     * Status codes compared against ActivityListModel.status in onBindItem; the Chinese comments
     * there mark them as sign-up open, ended, in progress and starting soon.
     */
    private final int statusSignUp = 3,statusOver = 4,statusDoing = 5,statusSoonStart = 7;
    private Bitmap placeholderBitmap = null;
    private Bitmap defaultBitmap = null;

    /**
     * The handler is dereferenced on every heart or row click, so it must not be null once rows
     * can be tapped.
     */
    public HiplayItem(Handler handler) {
        dateFormat = new SimpleDateFormat("yy.MM.dd");
        this.handler = handler;
    }

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        // createViewHolder2 returns the concrete HiplayViewHolder type that onBindItem works with.
        return createViewHolder2(parent, viewType);
    }

    protected HiplayViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(this.getActivity())
                .inflate(R.layout.item_activity_list, parent, false);
        return new HiplayViewHolder(itemView);
    }

    @Override
    protected void onBindItem(HiplayViewHolder holder, final List<ActivityListModel> items, int position) {
        final ActivityListModel item = items.get(position);
        holder.tv_title.setText(item.activityName);

        // A zero or negative count shows empty text rather than "0人".
        if (item.attentionCount > 0) {
            holder.tv_interested_count.setText(item.attentionCount + "人");
        } else {
            holder.tv_interested_count.setText("");
        }
        // The listener captures this row's item, so the message carries the model that was bound
        // when the listener was set; a later bind replaces the listener.
        holder.iv_interested_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.obtainMessage(176, item).sendToTarget();
            }
        });
        // Only isAttention == 1 shows the filled heart; any other value shows the empty one.
        if (item.isAttention == 1) {
            holder.iv_interested_icon.setImageResource(R.mipmap.ic_heart_checked);
        } else {
            holder.iv_interested_icon.setImageResource(R.mipmap.ic_heart_unchecked);
        }
        //设置图片w-h=2.27
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Display.getWidth is the default display's width in pixels, and it is read again on every
        // bind.
        int windowWidth = display.getWidth();

        int normal = activity.getResources().getDimensionPixelOffset(R.dimen.space0_5);
        // The picture is 40 pixels narrower than the display, and its height is that width divided
        // by 2.27 and truncated. For example, a 1080-pixel display gives width 1040 and height
        // (int) 458.1 = 458. The space0_5 dimension becomes the left, right and bottom margins.
        int width = windowWidth - 40;

        int tempHeight = (int)(width / 2.27);
        LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(width, tempHeight );
        wrapParams.setMargins(normal, 0, normal, normal);
        holder.iv_pic.setLayoutParams(wrapParams);

        ImageLoader.loadImage(activity,holder.iv_pic,item.coverImage);

        //判断活动状态处理
        if (item.status == statusSignUp){ //报名中
            // Only the sign-up state shows the remaining-time text, which TimeUtils builds from
            // item.joinEndTime measured against item.timeNow rather than the device clock; the
            // other three states hide that view with GONE so it takes no space.
            holder.tv_status.setText(activity.getString(R.string.label_hiplay_home_activity_signuping));
            holder.tv_status.setTextColor(Color.parseColor("#20bf7a"));
            holder.tv_status.setBackgroundResource(R.drawable.shape_activity_signup_doing);
            holder.tv_time_remain.setVisibility(View.VISIBLE);
            holder.tv_time_remain.setText(TimeUtils.getRemainTimeStrByLong(item.joinEndTime, item.timeNow));
            holder.tv_time_remain.setTextColor(Color.parseColor("#20bf7a"));
        }else if (item.status == statusOver){ //已结束
            holder.tv_status.setText(activity.getString(R.string.label_hiplay_home_activity_over));
            holder.tv_status.setTextColor(Color.parseColor("#999999"));
            holder.tv_status.setBackgroundResource(R.drawable.shape_activity_over_cacel);
            holder.tv_time_remain.setVisibility(View.GONE);
        }else if (item.status == statusDoing){ //进行中
            holder.tv_status.setText(activity.getString(R.string.label_hiplay_home_activity_doing));
            holder.tv_status.setTextColor(Color.parseColor("#398fdf"));
            holder.tv_status.setBackgroundResource(R.drawable.shape_activity_doing);
            holder.tv_time_remain.setVisibility(View.GONE);
        }else if (item.status == statusSoonStart){ //即将开始
            holder.tv_status.setText(activity.getString(R.string.label_hiplay_home_activity_soon_start));
            holder.tv_status.setTextColor(Color.parseColor("#ffc341"));
            holder.tv_status.setBackgroundResource(R.drawable.shape_activity_immediately_start);
            holder.tv_time_remain.setVisibility(View.GONE);
        }

        holder.layout_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.obtainMessage(177, item).sendToTarget();
            }
        });
    }

    @Override
    protected int measureItem(List<ActivityListModel> allData) {

        // A null list yields zero rows instead of throwing.
        return allData != null ? allData.size() : 0;
    }

    /**
     * Holder for one row. ButterKnife.bind fills the annotated fields through the matching
     * _ViewBinding class, which is why they are not private.
     */
    public static class HiplayViewHolder extends ItemHolder {
        public HiplayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        @BindView(R.id.tv_activitylist_title)
        TextView tv_title;
        @BindView(R.id.tv_activitylist_activitystatus)
        public TextView tv_status;
        @BindView(R.id.iv_activitylist_pic)
        ImageView iv_pic;
        @BindView(R.id.tv_activitylist_time)
        public TextView tv_time_remain;
        @BindView(R.id.tv_activitylist_interested_count)
        public TextView tv_interested_count;
        @BindView(R.id.iv_activitylist_interested_icon)
        public ImageView iv_interested_icon;
        @BindView(R.id.layout_activitylist_root)
        LinearLayout layout_root;
    }
}
