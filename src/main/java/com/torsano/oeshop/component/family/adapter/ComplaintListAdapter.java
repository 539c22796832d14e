/*
 * Binds each complaint to a recycled row through a ViewHolder kept in the view's tag. The row
 * shows text fields, up to six image slots laid out in two rows of three, and a progress icon
 * chosen from the status. An image row with no images is collapsed, while empty slots in a shown
 * row keep their space.
 */
package com.torsano.oeshop.component.family.adapter;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.ComplaintListResponse;

import java.util.List;

/**
 * 投诉列表：标题、内容、地址、提交时间、最多六张图片和处理进度。
 * The caller's list is kept by reference; changes show after notifyDataSetChanged.
 */
public class ComplaintListAdapter extends BaseAdapter {

    Activity activity;
    Handler handler;
    List<ComplaintListResponse> complaints;

    public ComplaintListAdapter(List<ComplaintListResponse> complaints, Activity activity, Handler handler) {
        this.complaints = complaints;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return complaints.size();
    }

    @Override
    public Object getItem(int position) {
        return complaints.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A reused view already carries its ViewHolder in its tag, so findViewById runs only once
        // per inflated row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_complaint_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        ComplaintListResponse res = complaints.get(position);
        // A null entry returns the row without binding any field.
        if (res == null) {
            return convertView;
        }
        holder.title.setText(res.getTitle());
        holder.content.setText(res.getDetail());
        holder.address.setText(res.getAddress());
        holder.time.setText(res.getSubmittime());

        // The slot order follows image1 to image6, matching images[0] to images[5] in the holder.
        String[] images = {res.getImage1(), res.getImage2(), res.getImage3(), res.getImage4(), res.getImage5(), res.getImage6()};
        boolean firstRow = false;
        boolean secondRow = false;
        for (int i = 0; i < images.length; i++) {
            if (!TextUtils.isEmpty(images[i])) {
                holder.images[i].setVisibility(View.VISIBLE);
                ImageLoader.loadImageAllCache(activity, holder.images[i], images[i]);
                // Indices 0 to 2 belong to the first row and 3 to 5 to the second. For example,
                // with only image1 and image5 set both rows show, and slots 2, 3, 4 and 6 are
                // invisible. With only image5 set, the first row is hidden entirely.
                if (i < 3) {
                    firstRow = true;
                } else {
                    secondRow = true;
                }
            } else {
                // INVISIBLE rather than GONE, so the images that remain stay in their own columns.
                holder.images[i].setVisibility(View.INVISIBLE);
            }
        }
        // A row is GONE when none of its three slots has an image; with all six empty, both rows
        // are hidden.
        holder.picLayout.setVisibility(firstRow ? View.VISIBLE : View.GONE);
        holder.picLayout2.setVisibility(secondRow ? View.VISIBLE : View.GONE);

        // Status 1 and 2 pick the accept and dealing icons; status 3 picks the close icon when
        // newStatus is 7 and the finish icon otherwise.
        switch (res.getStatus()) {
            case 1:
                holder.progress.setImageResource(R.mipmap.ic_complain_accept);
                break;
            case 2:
                holder.progress.setImageResource(R.mipmap.ic_complain_dealing);
                break;
            case 3:
                holder.progress.setImageResource(res.getNewStatus() == 7 ? R.mipmap.ic_complain_close : R.mipmap.ic_complain_finish);
                break;
            default:
                // Any other status clears the icon, so a recycled row does not keep the previous
                // complaint's progress.
                holder.progress.setImageDrawable(null);
                break;
        }
        return convertView;
    }

    /**
     * Holds the views found once per row; the constructor fills images in slot order.
     */
    static class ViewHolder {
        TextView title;
        TextView content;
        TextView address;
        TextView time;
        ImageView progress;
        ImageView[] images = new ImageView[6];
        LinearLayout picLayout;
        LinearLayout picLayout2;

        ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.tv_title);
            content = (TextView) view.findViewById(R.id.tv_content);
            address = (TextView) view.findViewById(R.id.tv_address);
            time = (TextView) view.findViewById(R.id.tv_time_item_complain);
            progress = (ImageView) view.findViewById(R.id.iv_progress);
            images[0] = (ImageView) view.findViewById(R.id.iv_complaint);
            images[1] = (ImageView) view.findViewById(R.id.iv_complaint2);
            images[2] = (ImageView) view.findViewById(R.id.iv_complaint3);
            images[3] = (ImageView) view.findViewById(R.id.iv_complaint4);
            images[4] = (ImageView) view.findViewById(R.id.iv_complaint5);
            images[5] = (ImageView) view.findViewById(R.id.iv_complaint6);
            picLayout = (LinearLayout) view.findViewById(R.id.ll_picLayout_itemComplaint);
            picLayout2 = (LinearLayout) view.findViewById(R.id.ll_picLayout2_itemComplaint);
        }
    }
}
