/*
 * Binds a list of CommentBean items to list rows, inflating one comment row layout and caching its
 * child views in a holder stored as the row's tag. getView chooses one of two styles for each
 * item. When the bean has a non-empty send-to user id, the avatar is hidden and the name takes one
 * colour. Otherwise the avatar is shown and the name takes another colour. A null bean still
 * produces a row, with blank text and a null avatar source passed to the image loader.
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
import com.torsano.oeshop.models.CommentBean;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Held by reference and read on every getCount and getView call, so a caller that changes the
     * list must call notifyDataSetChanged itself.
     */
    private List<CommentBean> comments;
    private Context context;

    public CommentAdapter(Context context, List<CommentBean> comments){
        this.inflater = LayoutInflater.from(context);
        this.comments = comments;
        this.context = context;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentBean commentBean = comments.get(position);
        CommentViewHolder viewHolder;
        // A row is inflated and its views are looked up only when convertView is null. A recycled
        // row brings its holder back through getTag, so each row does its findViewById lookups
        // once.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_news_commentlist, parent, false);
            viewHolder = new CommentViewHolder();
            viewHolder.userImage = (MaskedImage) convertView.findViewById(R.id.civ_user_image);
            viewHolder.userName = (TextView) convertView.findViewById(R.id.tv_user_name);
            viewHolder.headImage = (ImageView) convertView.findViewById(R.id.iv_image_head);
            viewHolder.commentTime = (TextView) convertView.findViewById(R.id.tv_comment_time);
            viewHolder.commentContent = (TextView) convertView.findViewById(R.id.tv_comment_content);
            viewHolder.backInfo = (RelativeLayout) convertView.findViewById(R.id.rl_back_info);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (CommentViewHolder) convertView.getTag();
        }

        if (commentBean != null) {
            ImageLoader.loadAvatar(context, viewHolder.userImage, commentBean.getUserImage());
            viewHolder.userName.setText(commentBean.getUserName());
        } else {
            ImageLoader.loadAvatar(context, viewHolder.userImage, null);
            viewHolder.userName.setText("");
        }
        // Each visual property set in one branch (avatar visibility, header image, name colour) is
        // set again in the other, because a recycled row may still carry the state of its previous
        // item.
        if (commentBean != null && !TextUtils.isEmpty(commentBean.getSendtouserid())){
            // INVISIBLE hides the avatar but keeps its layout space reserved, unlike GONE.
            viewHolder.userImage.setVisibility(View.INVISIBLE);
            viewHolder.commentContent.setText(commentBean.getContent());
            viewHolder.commentTime.setText(comments.get(position).getCreateDate());
            viewHolder.headImage.setVisibility(View.GONE);
            viewHolder.userName.setTextColor(context.getResources().getColor(R.color.font_midle_yellow));
        } else {
            viewHolder.userImage.setVisibility(View.VISIBLE);
            viewHolder.headImage.setVisibility(View.GONE);
            if (commentBean != null) {
                viewHolder.commentTime.setText(commentBean.getCreateDate());
                viewHolder.commentContent.setText(commentBean.getContent());
            } else {
                viewHolder.commentTime.setText("");
                viewHolder.commentContent.setText("");
            }
            viewHolder.userName.setTextColor(context.getResources().getColor(R.color.font_special));
        }


        return convertView;
    }
    /**
     * Holds the row's child views; one is created per inflated row and kept as that row's tag.
     */
    class CommentViewHolder {
        private MaskedImage userImage;
        private TextView userName;
        private ImageView headImage;
        private TextView commentTime;
        private TextView commentContent;
        private RelativeLayout backInfo;
    }
}
