/*
 * Fills a list row for each comment model with the author's name and avatar, the time, the text,
 * the object id and name, the product image, up to three photos in a grid, and a toggle that
 * animates the text height. getView inflates a row only when none is offered for reuse and keeps
 * its ViewHolder in the row's tag; ButterKnife fills the holder's fields when the holder is built.
 * The comment list is kept by reference, not copied, and getCount and getItem read it directly, so
 * it must not be null.
 */
package com.torsano.oeshop.component.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.DateUtils;
import com.torsano.oeshop.common.widgets.MaskedImage;
import com.torsano.oeshop.component.shop.activity.TreasureDetailActivity;
import com.torsano.oeshop.models.CrowdCommentsModel;
import com.torsano.commerce.models.ImageItemInfo;

import java.util.LinkedList;
import java.util.List;

public class TreasureCommentAdapter extends BaseAdapter {

    /**
     * Used for inflating and image loading, and also cast to TreasureDetailActivity for the photo
     * grid, so the adapter must be created with that activity.
     */
    private Context context;
    private List<CrowdCommentsModel> comments;

    public TreasureCommentAdapter(Context context, List<CrowdCommentsModel> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int i) {
        return comments.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // while leaving the adding to the list view.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_treasure_comment, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (comments == null || comments.size() == 0) {
            return convertView;
        }
        CrowdCommentsModel comment = comments.get(i);
        holder.mTvUserNameItemTreasureComment.setText(comment.getUser().getUserName());
        ImageLoader.loadImage(context, holder.mIvHeadImgItemTreasureComment, comment.getUser().getImage());
        // A zero or negative time leaves the time text untouched.
        if (comment.getCreateTime() > 0) {
            holder.mTvTimeItemTreasureComment.setText(
                    DateUtils.formatDate(comment.getCreateTime(), "yyyy-MM-dd hh:mm"));
        }
        holder.mTvContentItemTreasureComment.setText(comment.getContent());
        holder.mTvIssueItemTreasureComment.setText(comment.getObjectId());
        holder.mTvProductNameItemTreasureComment.setText(comment.getObjectName());
        // An empty product image path skips loading, leaving the image view as it was.
        if (!TextUtils.isEmpty(comment.getProductImage())) {
            ImageLoader.loadImage(context, holder.mIvProductItemTreasureComment, comment.getProductImage());
        }
        List<String> photoList = comment.getImages();
        // A reused row may still hold the previous comment's photo grid, so it is emptied first;
        // without this, grids would pile up in the container.
        holder.mLlPhotoItemTreasureComment.removeAllViews();
        if (photoList == null || photoList.size() <= 0) {
            holder.mLlPhotoItemTreasureComment.setVisibility(View.GONE);
        } else {
            holder.mLlPhotoItemTreasureComment.setVisibility(View.VISIBLE);
            LinkedList<ImageItemInfo> infos = new LinkedList<>();
            // show at most three photos
            int maxCount = photoList.size() > 3 ? 3 : photoList.size();
            for (int j = 0; j < maxCount; j++) {
                infos.add(new ImageItemInfo(photoList.get(j)));
            }
            // Inflated with no parent, so the view has no layout params until addView below places
            // it in the container.
            View photoView = LayoutInflater.from(context).inflate(R.layout.view_evaluate_list, null);
            GridView gvShopDetail = (GridView) photoView.findViewById(R.id.gv_shop_detail);
            holder.mLlPhotoItemTreasureComment.addView(photoView);
            ImageListAdapter imageListAdapter = new ImageListAdapter(
                    infos, (TreasureDetailActivity)context);
            imageListAdapter.setLayoutId(R.layout.item_evaluate_list);
            gvShopDetail.setAdapter(imageListAdapter);
        }

        // Posting defers the check until the text has been laid out, since getLineCount returns 0
        // before layout; four lines, for example, makes the button visible.
        holder.mTvContentItemTreasureComment.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = holder.mTvContentItemTreasureComment.getLineCount();
                holder.mTvMoreItemTreasureComment.setVisibility(
                        lineCount > 2 ? View.VISIBLE : View.GONE);
            }
        });
        // A new listener is set on every bind, so its expanded flag starts false each time the row
        // is filled, including for reused rows.
        holder.mTvMoreItemTreasureComment.setOnClickListener(new View.OnClickListener() {

            boolean expanded;

            @Override
            public void onClick(View v) {
                final TextView textView = holder.mTvContentItemTreasureComment;
                final TextView btn = holder.mTvMoreItemTreasureComment;
                expanded = !expanded;
                // Stops any running height animation; the start height is then read from the
                // current height, which may be partway through the earlier animation.
                textView.clearAnimation();
                final int deltaValue;
                final int startValue = textView.getHeight();
                int targetValue;
                if (expanded) {
                    int lineHeight = textView.getLineHeight();
                    int lineCount = textView.getLineCount();
                    // The full height is line height times line count, for example 20 px × 6 lines
                    // = 120 px.
                    targetValue = lineHeight * lineCount;
                    btn.setText(R.string.shop_item_comment_more);
                } else {
                    // Collapsing targets the height of three lines, for example 20 px × 3 = 60 px.
                    targetValue = textView.getLineHeight() * 3;
                    btn.setText(R.string.shop_item_comment_hide);
                }
                // The delta is negative when collapsing from a taller height.
                deltaValue = targetValue - startValue;
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        // interpolatedTime runs from 0 to 1, so the height moves linearly from
                        // start to target; with start 60 and delta 60, it is 90 at 0.5.
                        textView.setHeight((int) (startValue + deltaValue * interpolatedTime));
                    }
                };
                animation.setDuration(200);
                textView.startAnimation(animation);
            }
        });
        return convertView;
    }

    /**
     * Static nested class, so a holder keeps no reference to the adapter; it is created once per
     * inflated row and then reused from the tag.
     */
    static class ViewHolder {
        @BindView(R.id.tv_userName_item_treasureComment)
        TextView mTvUserNameItemTreasureComment;
        @BindView(R.id.tv_time_item_treasureComment)
        TextView mTvTimeItemTreasureComment;
        @BindView(R.id.iv_headImg_item_treasureComment)
        MaskedImage mIvHeadImgItemTreasureComment;
        @BindView(R.id.tv_more_item_treasureComment)
        TextView mTvMoreItemTreasureComment;
        @BindView(R.id.tv_content_item_treasureComment)
        TextView mTvContentItemTreasureComment;
        @BindView(R.id.ll_photo_item_treasureComment)
        LinearLayout mLlPhotoItemTreasureComment;
        @BindView(R.id.iv_product_item_treasureComment)
        ImageView mIvProductItemTreasureComment;
        @BindView(R.id.tv_issueHint_item_treasureComment)
        TextView mTvIssueHintItemTreasureComment;
        @BindView(R.id.tv_issue_item_treasureComment)
        TextView mTvIssueItemTreasureComment;
        @BindView(R.id.tv_productName_item_treasureComment)
        TextView mTvProductNameItemTreasureComment;

        ViewHolder(View view) {
            // Fills the @BindView fields from this row view by looking up each id.
            ButterKnife.bind(this, view);
        }
    }
}
