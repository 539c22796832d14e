/*
 * Shows community notices as rows with a title, content, begin time, read and comment counts, and
 * an icon picked by notice type. getView reuses rows through the ViewHolder stored in the tag. On
 * every call it rewrites each field from the NewsBean at that position.
 */
package com.torsano.oeshop.component.family.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.models.NewsBean;

import java.util.List;
import java.util.logging.Handler;

public class NewsListAdapter extends BaseAdapter {
    /**
     * The caller's list, not copied; getCount, getItem and getView read it directly.
     */
    List<NewsBean> news;
    Context context;
    Handler handler;


    public NewsListAdapter(List<NewsBean> news, Context context, Handler handler) {
        super();
        this.news = news;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return news.size();
    }

    @Override
    public Object getItem(int position) {
        return news.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView!=null){
            viewHolder=(ViewHolder)convertView.getTag();
        }else{
            // No parent is passed to inflate, so the row's root gets no layout params from the
            // list at inflate time.
            convertView= LayoutInflater.from(context).inflate(R.layout.item_news_list, null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        NewsBean bean=news.get(position);
        // A null bean leaves the recycled row's previous title, counts and icon on screen.
        if(bean!=null){
            viewHolder.mTvNewsTitle.setText(bean.getTitle());
            // Concatenating with an empty string turns the int into text; passing the int straight
            // to setText would be taken as a string resource id.
            viewHolder.mTvCommentCount.setText(""+bean.getReviewcount());
            viewHolder.mTvNewsOntent.setText(bean.getContent());
            // The begin time is formatted through TimeUtils with two spaces between the date and
            // the time.
            viewHolder.mTvNewsTime.setText(TimeUtils.getDateByLongByPattern(bean.getNoticeBeginTime(),"yyyy-MM-dd  HH:mm"));
            viewHolder.mTvReadingCount.setText(""+bean.getReadCount());
            // Types 0 and 11 share the notice icon. A type not listed here shows no
            // icon.
            switch (bean.getNoticeType()) {
                case 0: {
                    viewHolder.mIvIcon.setImageResource( R.mipmap.ic_community_notice);
                }
                break;
                case 4: {
                    viewHolder.mIvIcon.setImageResource(R.mipmap.ic_community_repair);
                }
                break;
                case 5: {
                    viewHolder.mIvIcon.setImageResource(R.mipmap.ic_community_electricity);
                }
                break;
                case 6: {
                    viewHolder.mIvIcon.setImageResource(R.mipmap.ic_community_safe);
                }
                break;
                case 7: {
                    viewHolder.mIvIcon.setImageResource(R.mipmap.ic_community_welfare);
                }
                break;
                case 11: {
                    viewHolder.mIvIcon.setImageResource(R.mipmap.ic_community_notice);
                }
                break;
                case 12: {
                    viewHolder.mIvIcon.setImageResource(R.mipmap.ic_community_emergency);
                }
                break;
                case 13: {
                    viewHolder.mIvIcon.setImageResource(R.mipmap.ic_community_propertyfee);
                }
                break;
                // The image is cleared so a reused row does not keep the icon of its previous
                // item.
                default: {
                    viewHolder.mIvIcon.setImageDrawable(null);
                }
                break;
            }
        }
        return convertView;
    }

    /**
     * Caches the six child views of a notice row; ButterKnife.bind fills them once per inflated
     * row.
     */
    static class ViewHolder {
        @BindView(R.id.tv_news_title)
        TextView mTvNewsTitle;
        @BindView(R.id.tv_news_time)
        TextView mTvNewsTime;
        @BindView(R.id.tv_reading_count)
        TextView mTvReadingCount;
        @BindView(R.id.tv_comment_count)
        TextView mTvCommentCount;
        @BindView(R.id.tv_news_ontent)
        TextView mTvNewsOntent;
        @BindView(R.id.iv_icon_news)
        ImageView mIvIcon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
