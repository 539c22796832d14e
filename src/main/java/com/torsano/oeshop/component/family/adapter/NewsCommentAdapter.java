/*
 * Binds NewsComments items to the same comment row layout that CommentAdapter uses. Each row shows
 * the author's avatar and name from the nested user object, the comment text and its creation time
 * as a date string. The list comes from the constructor or later from setComments. The constructor
 * without a list starts with an empty one, so the adapter reports zero rows until a list is
 * supplied. formatTime turns the millisecond timestamp into the displayed text.
 */
package com.torsano.oeshop.component.family.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.NewsComments;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsCommentAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Starts as an empty list rather than null, so getCount works before setComments is called.
     */
    private List<NewsComments> comments = new ArrayList<>();
    private Context context;

    public NewsCommentAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public NewsCommentAdapter(Context context, List<NewsComments> comments) {
        this.inflater = LayoutInflater.from(context);
        this.comments = comments;
        this.context = context;
    }

    /**
     * Replaces the reference only, so the caller must call notifyDataSetChanged. The list must not
     * be null, because getCount calls size() on it.
     */
    public void setComments(List<NewsComments> comments) {
        this.comments = comments;
    }

    // 返回数据项的数目
    @Override
    public int getCount() {
        return comments.size();
    }


    // 返回与position对应的数据
    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    // 返回与position对应的ID
    @Override
    public long getItemId(int position) {
        return position;
    }

    // 返回一个与position对应的视图
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final NewsComments newsComments = comments.get(position);
        final NewsComments.NewsUser user = newsComments.getUser();
        // The passed convertView is overwritten, so every call inflates a row and looks up its
        // child views afresh. The holder set as the tag is not read back in this method.
        convertView = inflater.inflate(R.layout.item_news_commentlist,parent,false);

        NewsCommentViewHolder viewHolder = new NewsCommentViewHolder();

        viewHolder.userImage = (MaskedImage) convertView.findViewById(R.id.civ_user_image);
        viewHolder.userName = (TextView) convertView.findViewById(R.id.tv_user_name);
        viewHolder.headImage = (ImageView) convertView.findViewById(R.id.iv_image_head);
        viewHolder.commentTime = (TextView) convertView.findViewById(R.id.tv_comment_time);
        viewHolder.commentContent = (TextView) convertView.findViewById(R.id.tv_comment_content);
        viewHolder.backInfo = (RelativeLayout) convertView.findViewById(R.id.rl_back_info);


        convertView.setTag(viewHolder);

        // Background, avatar visibility, header image and name colour are all set explicitly on
        // each row.
        viewHolder.backInfo.setBackgroundColor(context.getResources().getColor(R.color.white));
        // A comment without a user still gets a row, with an empty name and a null avatar source.
        if (user != null) {
            ImageLoader.loadAvatar(context, viewHolder.userImage, user.getImage());
            viewHolder.userName.setText(user.getUserName());
        } else {
            ImageLoader.loadAvatar(context, viewHolder.userImage, null);
            viewHolder.userName.setText("");
        }

        viewHolder.userImage.setVisibility(View.VISIBLE);
        viewHolder.headImage.setVisibility(View.GONE);
        viewHolder.commentTime.setText(formatTime(newsComments.getCreateTime()));
        viewHolder.commentContent.setText(comments.get(position).getContent());
        viewHolder.userName.setTextColor(context.getResources().getColor(R.color.font_special));

        return convertView;
    }

    /**
     * 时间转换
     *
     */
    private String formatTime (Long msTime) {
        String currTimeStr = String.valueOf(msTime);
        String formattedTime = "";
        if (TextUtils.isEmpty(formattedTime + currTimeStr)){
            formattedTime = "";
        } else {
            try {
                // Formats to minute precision in the device's default time zone and locale. A null
                // timestamp fails when it is unboxed for the Date constructor. The catch then
                // leaves the empty string, so the row shows no time.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date curDate = new Date(msTime);
                String formatStr = formatter.format(curDate);
                formattedTime = formatStr;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return formattedTime;
    }

    /**
     * Holds the row's child views and is attached as the row's tag, though getView builds a new
     * holder on every call.
     */
    class NewsCommentViewHolder{
        private MaskedImage userImage;
        private TextView userName;
        private ImageView headImage;
        private TextView commentTime;
        private TextView commentContent;
        private RelativeLayout backInfo;
    }
}
