/*
 * Feeds a RecyclerView with rows that each pair one description text with one image taken from a
 * DetailBean. The list is held by reference and replaced whole through setItems. Each bind reads
 * the row's bean by position and hands its image string to ImageLoader.
 */
package com.torsano.oeshop.component.hiplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.ActivityGraphicDescModel;

import java.util.List;

/**
 * 活动详情 图文描述列表: 每行一段文字说明和它的图片.
 */
public class ActivityDetailGraphicDescAdapter extends RecyclerView.Adapter<ActivityDetailGraphicDescAdapter.ViewHolder> {

    private Context context;
    private List<ActivityGraphicDescModel.DetailBean> items;

    public ActivityDetailGraphicDescAdapter(Context context, List<ActivityGraphicDescModel.DetailBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Swaps in the new list by reference and rebinds every row. A null list is allowed and shows
     * as zero rows, because getItemCount checks for it.
     */
    public void setItems(List<ActivityGraphicDescModel.DetailBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_activitydetail_graphicdesc, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ActivityGraphicDescModel.DetailBean item = items.get(position);
        holder.title.setText(item.textExplain);
        ImageLoader.loadImageSimple(context, holder.pic, item.images);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title;

        /**
         * Both views are looked up once per inflated row, so later binds don't search the layout
         * again.
         */
        ViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.iv_graphicdesc_pic);
            title = (TextView) itemView.findViewById(R.id.tv_graphicdesc_title);
        }
    }
}
