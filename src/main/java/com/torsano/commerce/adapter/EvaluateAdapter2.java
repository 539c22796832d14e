/*
 * Binds a list of evaluation records into rows. Each row shows an avatar, user name, star grade,
 * formatted time, expandable text, up to three images in a nested grid, a verified mark and an
 * optional ticket name. Each row's expandable text reports expand and collapse back to this
 * adapter. The adapter stores that state per position in a sparse array and passes it back when
 * the row is rebound, so recycled views keep each review's own state. The text width is measured
 * once after the first layout and reused for later rows.
 */
package com.torsano.commerce.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.commerce.R;
import com.torsano.commerce.custom.ExpandableTextView;
import com.torsano.commerce.models.EvaluateResponse;
import com.torsano.commerce.models.ImageItemInfo;
import com.torsano.cwidget.widget.MaskedImage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 评价列表适配器
 */
public class EvaluateAdapter2 extends BaseAdapter implements ExpandableTextView.ExpandListener {

    private List<EvaluateResponse> evaluates;
    private Activity activity;
    /**
     * Maps a list position to the last expand state its text view reported; positions never
     * toggled are absent and are read as 0.
     */
    private SparseArray<Integer> expandStates = new SparseArray<>();
    /**
     * Stays 0 until the first posted measurement runs, so rows bound before then pass 0 as the
     * width.
     */
    private int textWidth;
    private boolean showFlag = false;
    /**
     * When true, the ticket line stays hidden even if the record has an object name.
     */
    private boolean hideTicket;

    public EvaluateAdapter2(Activity activity, List<EvaluateResponse> evaluates, boolean hideTicket, boolean showFlag) {
        super();
        this.activity = activity;
        this.evaluates = evaluates;
        this.hideTicket = hideTicket;
        this.showFlag = showFlag;
    }

    @Override
    public int getCount() {
        if (evaluates == null || evaluates.size() <= 0)
            return 0;

        return evaluates.size();
    }

    @Override
    public Object getItem(int position) {
        return evaluates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EvaluateViewHolder holder = null;

        View view = null;
        if (convertView == null) {
            holder = new EvaluateViewHolder();
            view = View.inflate(activity, R.layout.item_shop_detail_evaluate, null);
            view.setTag(holder);
        } else {
            view = convertView;
            // 获得绑定的viewHolder
            holder = (EvaluateViewHolder) view.getTag();
        }
        // The views are looked up again on every bind, recycled or not, so the holder always
        // points at the current row's views.
        holder.avatar = (MaskedImage) view.findViewById(R.id.iv_surroundshopdetail_commenticon);
        holder.userName = (TextView) view.findViewById(R.id.tv_surroundshopdetail_commentname);
        holder.rating = (RatingBar) view.findViewById(R.id.rt_surroundshopdetail_commentitemstar);
        holder.time = (TextView) view.findViewById(R.id.tv_surroundshopdetail_commenttime);
        holder.content = (ExpandableTextView) view.findViewById(R.id.tv_surroundshopdetail_commentdesc);
        holder.imageContainer = (LinearLayout) view.findViewById(R.id.ll_tp);
        holder.underline = view.findViewById(R.id.surround_shopdetail_commentunderline);
        holder.authFlag = (ImageView) view.findViewById(R.id.iv_surroundshopdetail_commenttrue);
        holder.ticket = (TextView) view.findViewById(R.id.tv_surroundshopdetail_commentticket);

        int count = evaluates.size();
        EvaluateResponse item = evaluates.get(position);
        EvaluateResponse.UserEntity userEntity = item.getUser();
        //取出头像地址，进行网络加载图片
        if (userEntity != null) {
            String image = userEntity.getImage();
            ImageLoader.loadImage(activity, holder.avatar, image);
            String userName = userEntity.getUserName();
            holder.userName.setText(userName != null ? userName : "");
        } else {
            ImageLoader.loadImage(activity, holder.avatar, (String) null);
            // Blanking the name keeps a recycled row from showing the previous user's name.
            holder.userName.setText("");
        }
        Integer grade = item.getGrade();
        if (grade != null) {
            holder.rating.setRating(grade);
        }
        Long createTime = item.getCreateTime();
        if (createTime != null) {
            // Example: a createTime of 0 formats as the epoch in the device's default time zone,
            // such as 1970-01-01 08:00:00 in UTC+8.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date d = new Date(createTime);
            String timeString = sdf.format(d);
            holder.time.setText(timeString);
        }
        String content = item.getContent();
        if (content != null) {
            holder.content.setText(content);
        }
        List<String> images = item.getImages();
        // Clears the previous row's image grid before deciding whether to add a new one.
        holder.imageContainer.removeAllViews();
        if (images != null && images.size() > 0) {
            // 最多显示三张图片
            holder.imageContainer.setVisibility(View.VISIBLE);
            LinkedList<ImageItemInfo> imgs = new LinkedList<>();
            // Example: five URLs give imgCount 3, and two URLs give 2.
            int imgCount = images.size() > 3 ? 3 : images.size();
            for (int i = 0; i < imgCount; i++) {
                imgs.add(new ImageItemInfo(images.get(i)));
            }
            View wrapView = LayoutInflater.from(activity).inflate(R.layout.view_evaluate_list_wrap_content, null);
            GridView evaluateGv = (GridView) wrapView.findViewById(R.id.gv_shop_detail);
            holder.imageContainer.addView(wrapView);
            ImageListAdapter imageAdapter = new ImageListAdapter(imgs, activity);
            imageAdapter.setLayoutResId(R.layout.item_evaluate_list);
            imageAdapter.setImageSize(1, 1);
            evaluateGv.setAdapter(imageAdapter);
        } else {
            holder.imageContainer.setVisibility(View.GONE);
        }
        String earnestFlag = item.getEarnestFlag();
        if (earnestFlag != null) {
            // Only the exact string "1" shows the verified mark; any other value, or null, hides
            // it.
            if ("1".equals(earnestFlag)) {//认证用户
                holder.authFlag.setVisibility(View.VISIBLE);
            } else {//非认证用户
                holder.authFlag.setVisibility(View.GONE);
            }
        } else {
            holder.authFlag.setVisibility(View.GONE);
        }
        String objectName = item.getObjectName();
        if (objectName != null && !hideTicket) {//有小票显示
            holder.ticket.setVisibility(View.VISIBLE);
            holder.ticket.setText(objectName);
        }else{
            holder.ticket.setVisibility(View.GONE);
        }
        // The width is read inside post so that it runs after the view has been laid out; before
        // layout getWidth returns 0.
        if (textWidth == 0) {//求出展示的宽度
            final EvaluateViewHolder finalHolder = holder;
            holder.content.post(new Runnable() {
                @Override
                public void run() {
                    textWidth = finalHolder.content.getWidth();
                }
            });
        }
        // The position tag lets onExpand and onCollapse find which entry in expandStates to
        // update.
        holder.content.setTag(Integer.valueOf(position));
        holder.content.setExpandListener(this);
        Integer integer = expandStates.get(position);
        int p = integer != null ? integer : 0;
        // Example: position 4 with no stored state passes 0. After the user expands it, onExpand
        // stores the view's state under key 4, and that value is passed here on the next bind.
        holder.content.setContentWithState(content != null ? content : "", textWidth, p);
        return view;
    }


    @Override
    public void onCollapse(ExpandableTextView view) {
        Object tag = view.getTag();
        if (tag != null && tag instanceof Integer) {
            // Missing or non-Integer tags are ignored, so the view's state is not recorded.
            expandStates.put(((Integer) tag), view.getExpandState());
        }
    }

    @Override
    public void onExpand(ExpandableTextView view) {
        Object tag = view.getTag();
        if (tag != null && tag instanceof Integer) {
            expandStates.put(((Integer) tag), view.getExpandState());
        }
    }

    private class EvaluateViewHolder {
        MaskedImage avatar;
        TextView userName;
        RatingBar rating;
        TextView time;
        TextView ticket;
        ExpandableTextView content;
        LinearLayout imageContainer;
        View underline;
        ImageView authFlag;
    }

}
