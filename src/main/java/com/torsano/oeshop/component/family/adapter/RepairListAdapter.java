/*
 * Fills a list view with repair requests, one row per entry. getView either reuses a recycled
 * row's ViewHolder from its tag or inflates a new row and binds one. It then writes the title, the
 * detail, the expected time window, up to six photos and a status icon. Photos 1–3 and 4–6 sit in
 * two separate containers, and each container is shown only when at least one of its images is
 * present. Count, item and id all come straight from the list given to the constructor, which is
 * stored as-is, so changes to that list appear when the owning view refreshes.
 */
package com.torsano.oeshop.component.family.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.RepairsListResponse;

import java.util.Date;
import java.util.List;
import java.util.logging.Handler;

public class RepairListAdapter extends BaseAdapter {

    /**
     * Serves as the context for both inflation and the image loader.
     */
    Activity activity;
    Handler handler;
    List<RepairsListResponse> repairs;

    public RepairListAdapter(List<RepairsListResponse> repairs, Activity activity, Handler handler) {
        this.repairs = repairs;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return repairs.size();
    }

    @Override
    public Object getItem(int position) {
        return repairs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when entries are inserted or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries the holder set in its tag at inflation, so no view
        // lookups are repeated.
        if (convertView != null){
            holder = (ViewHolder) convertView.getTag();
        }else {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_family_repair,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        RepairsListResponse res = repairs.get(position);
        // A null entry leaves a recycled row showing whatever it held before.
        if (res != null){
            holder.Title.setText(res.getTitle());
            holder.Content.setText(res.getDetail());
            // With a start date, the text is the start date followed by start and end clock times,
            // as "yyyy-MM-dd HH:mm~HH:mm"; the end date itself is not shown. Without one, a fixed
            // fallback text is shown.
            if (!TextUtils.isEmpty(res.getStartexpectdate())) {
                Date d1 = CommonUtil.parseDateTime(res.getStartexpectdate());
                Date d2 = CommonUtil.parseDateTime(res.getEndexpectdate());
                holder.Time.setText(CommonUtil.formatDate(d1, "yyyy-MM-dd") + " " +
                        CommonUtil.formatDate(d1, "HH:mm") + "~" + CommonUtil.formatDate(d2, "HH:mm"));
            } else {
                holder.Time.setText("尽快");
            }

            // Image 1 decides the first container's visibility, but images 2 and 3 can make it
            // visible again, so these checks must run in this order. Example: image1 empty and
            // image2 set leaves the container visible, slot 1 GONE and slot 2 shown.
            if (!TextUtils.isEmpty(res.getImage1())){
                holder.Image.setVisibility(View.VISIBLE);
                holder.mLLPicLayout.setVisibility(View.VISIBLE);
                ImageLoader.loadImageAllCache(activity, holder.Image, res.getImage1());
            }else {
                holder.mLLPicLayout.setVisibility(View.GONE);
                holder.Image.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(res.getImage2())){
                holder.Image2.setVisibility(View.VISIBLE);
                holder.mLLPicLayout.setVisibility(View.VISIBLE);
                ImageLoader.loadImageAllCache(activity, holder.Image2, res.getImage2());
            }else {
                // INVISIBLE keeps the empty slot's space, so the other photos keep their positions
                // in the container.
                holder.Image2.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(res.getImage3())){
                holder.Image3.setVisibility(View.VISIBLE);
                holder.mLLPicLayout.setVisibility(View.VISIBLE);
                ImageLoader.loadImageAllCache(activity, holder.Image3, res.getImage3());
            }else {
                holder.Image3.setVisibility(View.INVISIBLE);
            }
            // Image 4 does for the second container what image 1 does for the first: only its
            // empty case hides the container.
            if (!TextUtils.isEmpty(res.getImage4())){
                holder.mLLPic2.setVisibility(View.VISIBLE);
                holder.Image4.setVisibility(View.VISIBLE);
                ImageLoader.loadImageAllCache(activity, holder.Image4, res.getImage4());
            }else {
                holder.mLLPic2.setVisibility(View.GONE);
                holder.Image4.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(res.getImage5())){
                holder.mLLPic2.setVisibility(View.VISIBLE);
                holder.Image5.setVisibility(View.VISIBLE);
                ImageLoader.loadImageAllCache(activity, holder.Image5, res.getImage5());
            }else {
                holder.Image5.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(res.getImage6())){
                holder.Image6.setVisibility(View.VISIBLE);
                holder.mLLPic2.setVisibility(View.VISIBLE);
                ImageLoader.loadImageAllCache(activity, holder.Image6, res.getImage6());
            }else {
                holder.Image6.setVisibility(View.INVISIBLE);
            }
            // Status 1 shows the accept icon and 2 the dealing icon. Status 3 shows close when
            // newStatus is 7 and finish otherwise. Any other status shows no icon.
            switch (res.getStatus()){
                case 1:
                    holder.Progress.setImageResource(R.mipmap.ic_complain_accept);
                    break;
                case 2:
                    holder.Progress.setImageResource(R.mipmap.ic_complain_dealing);
                    break;
                case 3:
                    if(res.getNewStatus() == 7){
                        holder.Progress.setImageResource(R.mipmap.ic_complain_close);
                    }else {
                        holder.Progress.setImageResource(R.mipmap.ic_complain_finish);
                    }
                    break;
                default:
                    // Clearing the drawable stops a recycled row from keeping the previous entry's
                    // status icon.
                    holder.Progress.setImageDrawable(null);
                    break;
            }
        }
        return convertView;
    }

    /**
     * Caches the row's child views so getView does not search the view tree on every call.
     */
    static class ViewHolder{
        @BindView(R.id.tv_repair_title)
        TextView Title;
        @BindView(R.id.iv_repair_progress)
        ImageView Progress;
        @BindView(R.id.iv_repair_image)
        ImageView Image;
        @BindView(R.id.iv_repair_image2)
        ImageView Image2;
        @BindView(R.id.iv_repair_image3)
        ImageView Image3;
        @BindView(R.id.iv_repair_image4)
        ImageView Image4;
        @BindView(R.id.iv_repair_image5)
        ImageView Image5;
        @BindView(R.id.iv_repair_image6)
        ImageView Image6;
        @BindView(R.id.ll_picLayout_itemRepair)
        LinearLayout mLLPicLayout;
        @BindView(R.id.ll_picLayout2_itemRepair)
        LinearLayout mLLPic2;
        @BindView(R.id.tv_repair_content)
        TextView Content;
        @BindView(R.id.rl_repair_nofinish)
        RelativeLayout mRlNoFinish;
        @BindView(R.id.tv_repair_time)
        TextView Time;

        ViewHolder(View view) {
            // ButterKnife.bind finds the binding class for this holder, which fills each annotated
            // field from the view.
            ButterKnife.bind(this, view);
        }
    }
}
