/*
 * Backs a picture grid for an activity form, with one cell per stored path plus a trailing add
 * cell. The adapter keeps its own copy of the paths. setPics and removePic refresh the grid, while
 * addPic leaves the refresh to the caller. Deleting and adding are only reported by position to
 * listeners, which then call back into these methods.
 */
package com.torsano.oeshop.component.hiplay.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建活动 标准版详情的图片网格: 已选图片之后总有一格"添加图片", 所以 getCount() 比图片数多一.
 */
public class StandardEditionAdapter extends BaseAdapter {

    private Context context;
    private Activity activity;
    /**
     * The adapter owns this list; setPics copies entries into it instead of keeping the caller's
     * list.
     */
    private List<String> pics = new ArrayList<>();
    private OnAddPicListener onAddPicListener;
    private OnStandardItemDeleteListener onItemDeleteListener;

    public StandardEditionAdapter(Context context) {
        this.context = context;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnAddPicListener(OnAddPicListener listener) {
        this.onAddPicListener = listener;
    }

    public void setOnItemDeleteListener(OnStandardItemDeleteListener listener) {
        this.onItemDeleteListener = listener;
    }

    /**
     * Clears and then copies, so later changes to the passed list do not reach the grid. The
     * argument must not be null.
     */
    public void setPics(List<String> pics) {
        this.pics.clear();
        this.pics.addAll(pics);
        notifyDataSetChanged();
    }

    public int getPicCount() {
        return pics.size();
    }

    public String getPic(int position) {
        return pics.get(position);
    }

    /**
     * Inserts without notifyDataSetChanged, so the caller must refresh the grid after one or more
     * inserts. position may range from 0 to getPicCount().
     */
    public void addPic(int position, String pic) {
        pics.add(position, pic);
    }

    public void removePic(int position) {
        pics.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: 3 pictures give 4 cells, with positions 0 to 2 for pictures and 3 for the add
        // cell.
        return pics.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no data behind it, so getItem returns null there.
        return position < pics.size() ? pics.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A fresh cell is inflated on each call, so a picture cell never keeps the add cell's
        // click listener, or the other way round.
        view = LayoutInflater.from(context).inflate(R.layout.item_createactivity_standard_pic, parent, false);
        ImageView pic = (ImageView) view.findViewById(R.id.iv_createactivity_standard_pic);
        View close = view.findViewById(R.id.iv_createactivity_standard_pic_close);
        if (position < pics.size()) {
            String path = pics.get(position);
            // Remote paths starting with "http" load from the network, and other paths load as
            // local files.
            if (path.startsWith("http")) {
                ImageLoader.loadImage(context, pic, path);
            } else {
                ImageLoader.loadFile(context, pic, path);
            }
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemDeleteListener != null) {
                        onItemDeleteListener.onItemDelete(position);
                    }
                }
            });
        } else {
            // 最后一格: 添加图片
            close.setVisibility(View.GONE);
            pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddPicListener != null) {
                        // The add cell's position always equals getPicCount(), so the listener can
                        // use it directly as the insert index for addPic.
                        onAddPicListener.onAddPic(position);
                    }
                }
            });
        }
        return view;
    }

    public interface OnAddPicListener {
        void onAddPic(int position);
    }

    public interface OnStandardItemDeleteListener {
        void onItemDelete(int position);
    }
}
