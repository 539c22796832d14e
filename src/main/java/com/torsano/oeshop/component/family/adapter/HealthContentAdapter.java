/*
 * Feeds a list of health news into an AdapterView, one row per item showing its title, summary,
 * formatted creation time and image. Rows are recycled through the holder kept in the view's tag.
 * Tapping a row opens HealthDetailActivity with the news passed as a serializable extra under
 * "news_detail". The list is held by reference, so a caller that changes it must call
 * notifyDataSetChanged.
 */
package com.torsano.oeshop.component.family.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.component.family.activity.HealthDetailActivity;
import com.torsano.oeshop.models.HealthNews;

import java.util.List;

public class HealthContentAdapter extends BaseAdapter{

    private Context context;
    /**
     * Shared with the caller, not copied; it must be non-null because getCount reads its size.
     */
    private List<HealthNews> newsList;

    public HealthContentAdapter(Context context, List<HealthNews> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final HealthNews news = (HealthNews) getItem(position);
        // A recycled row already carries its holder in the tag, so only new rows are inflated and
        // bound by ButterKnife.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_health_news, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTvTitleText.setText(news.getTitle());
        holder.mTvContentText.setText(news.getSummary());
        holder.mTvtimeText.setText(TimeUtils.getTimeStr(news.getCreateTime()));
        ImageLoader.loadImage(context, holder.mIvHealthIcon, news.getResourceIds());
        // The listener is replaced on every bind, so a recycled row opens the news it now shows
        // rather than an earlier one.
        holder.mLlHealthNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // putSerializable needs HealthNews to be Serializable; the detail screen reads it
                // back under the same key.
                bundle.putSerializable("news_detail", news);
                intent.putExtras(bundle);
                intent.setClass(context, HealthDetailActivity.class);
                // No new-task flag is set, so context is expected to be an Activity.
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Plain holder object with no base class; ButterKnife fills its fields from the row view in
     * the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.iv_health_icon)
        ImageView mIvHealthIcon;
        @BindView(R.id.tv_title_text)
        TextView mTvTitleText;
        @BindView(R.id.tv_content_text)
        TextView mTvContentText;
        @BindView(R.id.tvtime_text)
        TextView mTvtimeText;
        @BindView(R.id.ll_health_news)
        LinearLayout mLlHealthNews;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
