/*
 * Shows a list of HeadLineListBean headlines as rows with an image, a title, an audit time and a
 * source name. getView inflates item_hot_news only when no recycled row is passed in, keeps the
 * ViewHolder in the row's tag, and rewrites every field on each call. Because of that rewrite, a
 * reused row never keeps the previous item's picture or text. The caller's list is stored by
 * reference, not copied.
 */
package com.torsano.oeshop.component.family.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.HeadLineListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HotNewsListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing list; getCount, getItem and getView all read it directly, so a null list makes them
     * throw.
     */
    private List<HeadLineListBean> headLines;

    public HotNewsListAdapter(Context context, List<HeadLineListBean> headLines) {
        this.context = context;
        this.headLines = headLines;
    }


    @Override
    public int getCount() {
        return headLines.size();
    }

    @Override
    public Object getItem(int position) {
        return headLines.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        HeadLineListBean headLineListBean = headLines.get(position);
        if (convertView == null) {
            // attachToRoot is false: the parent is used to build the row's layout params, and the
            // list itself adds the row later.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hot_news, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the ViewHolder stored in its tag when it was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the first image URL is shown. A null list, an empty list or an empty first URL
        // clears the image, so a recycled row does not show the old picture.
        if (headLineListBean.getHeadlineImages() != null && !headLineListBean.getHeadlineImages().isEmpty()
                && !TextUtils.isEmpty(headLineListBean.getHeadlineImages().get(0))) {
            ImageLoader.loadImage(context, holder.mImage, headLineListBean.getHeadlineImages().get(0));
        } else {
            holder.mImage.setImageDrawable(null);
        }
        // A null or empty source name becomes an empty string, which clears text left from the
        // reused row.
        if (!TextUtils.isEmpty(headLineListBean.getSourceName())) {
            holder.mSource.setText(headLineListBean.getSourceName());
        } else {
            holder.mSource.setText("");
        }
        holder.mTime.setText(formatTime(headLineListBean.getAuditTime()));

        holder.mTitle.setText(headLineListBean.getMainTitle());
        return convertView;
    }

    /**
     * Formats an epoch-millisecond value as yyyy-MM-dd HH:mm in the default time zone; for
     * example, 0 in UTC gives 1970-01-01 00:00. A null time fails when it is unboxed for new Date.
     * The catch then leaves the empty string as the result.
     */
    private String formatTime(Long time) {
        String formatTime = String.valueOf(time);
        String auditTime = "";
        if (!TextUtils.isEmpty("" + formatTime)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                auditTime = sdf.format(new Date(time));  //时间戳转换成时间
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return auditTime;
    }

    static class ViewHolder {
        @BindView(R.id.iv_item_hotNews)
        ImageView mImage;
        @BindView(R.id.tv_title_item_hotNews)
        TextView mTitle;
        @BindView(R.id.tv_time_item_hotNews)
        TextView mTime;
        @BindView(R.id.tv_source_item_hotNews)
        TextView mSource;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
