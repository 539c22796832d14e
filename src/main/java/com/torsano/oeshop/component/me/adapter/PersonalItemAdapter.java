/*
 * Feeds a list of UserInfoModel entries to an AdapterView, one item_user_info row per entry.
 * getView reuses a recycled row and the ViewHolder kept in its tag, then fills the name, content,
 * purpose, scene and state lines. When the entry has a URL, the row shows an avatar image in place
 * of the content text.
 */
package com.torsano.oeshop.component.me.adapter;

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
import com.torsano.oeshop.models.UserInfoModel;

import java.util.List;

public class PersonalItemAdapter extends BaseAdapter {

    private Context context;
    /**
     * The reference is kept as passed in, so later changes to the caller's list appear once the
     * view refreshes.
     */
    private List<UserInfoModel> items;

    public PersonalItemAdapter(Context context, List<UserInfoModel> objects) {
        this.context = context;
        this.items = objects;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids move when entries are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View contextView, ViewGroup viewGroup) {
        final UserInfoModel item = (UserInfoModel) getItem(i);
        ViewHolder holder;
        if (contextView == null) {
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params without adding it yet. Storing the holder in the tag lets recycled
            // rows skip the view lookups.
            contextView = LayoutInflater.from(context).inflate(R.layout.item_user_info, viewGroup, false);
            holder = new ViewHolder(contextView);
            contextView.setTag(holder);
        } else {
            holder = (ViewHolder) contextView.getTag();
        }
        holder.mTvName.setText(item.getName());
        String url = item.getUrl();
        // Both branches set the content text and the image visibility, because a recycled row
        // still shows whatever the previous entry left there.
        if (TextUtils.isEmpty(url)) {
            holder.mTvContent.setText(context.getString(R.string.info_content, item.getContent()));
            holder.mIvImg.setVisibility(View.GONE);
        } else {
            holder.mTvContent.setText(context.getString(R.string.info_content, ""));
            holder.mIvImg.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(context, holder.mIvImg, url);
        }
        holder.mTvPurpose.setText(context.getString(R.string.info_purpose, item.getPurpose()));
        holder.mTvScene.setText(context.getString(R.string.info_scene, item.getScene()));
        holder.mTvState.setText(context.getString(R.string.info_state, item.getCount()));
        return contextView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_purpose)
        TextView mTvPurpose;
        @BindView(R.id.tv_scene)
        TextView mTvScene;
        @BindView(R.id.tv_state)
        TextView mTvState;
        @BindView(R.id.iv_img)
        ImageView mIvImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
