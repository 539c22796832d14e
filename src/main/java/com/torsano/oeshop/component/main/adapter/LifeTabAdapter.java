/*
 * Builds tab views for an indicator from MainModule entries, with no pages of its own, and always
 * offers at least four tab slots. The tabs reuse the item_life_page layout and LifePagerAdapter's
 * ViewHolder. createTabView stores that holder in each view's tag and bindTabView reads it back.
 * Slots past the end of the module list are drawn blank.
 */
package com.torsano.oeshop.component.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.MainModule;
import com.viewpagerindicator.TabAdapter;

import java.util.List;

public class LifeTabAdapter implements TabAdapter {


    private List<MainModule> modules;
    private Context context;


    public LifeTabAdapter(Context context, List<MainModule> modules) {
        this.modules = modules;
        this.context = context;
    }

    // at least four tab slots; slots without a module stay empty
    @Override
    public int getCount() {
        // For example, 2 modules give 4 slots with positions 2 and 3 blank, and 6 modules give 6
        // slots.
        return modules.size() > 4 ? modules.size() : 4;
    }

    @Override
    public View createTabView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_life_page, parent, false);
        LifePagerAdapter.ViewHolder holder = new LifePagerAdapter.ViewHolder(view);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindTabView(View view, int position, boolean selected) {

        MainModule module = null;
        if (position < modules.size()) {
            module = modules.get(position);
        }
        LifePagerAdapter.ViewHolder holder = (LifePagerAdapter.ViewHolder) view.getTag();

        // Every child is hidden first, so a blank slot shows nothing even if the view showed a
        // module before. Only a present module turns the title and icon back on.
        holder.mTvTitle.setVisibility(View.GONE);
        holder.mIvIcon.setVisibility(View.GONE);
        holder.mBottom.setVisibility(View.INVISIBLE);

        if (module != null) {
            holder.mTvTitle.setVisibility(View.VISIBLE);
            holder.mIvIcon.setVisibility(View.VISIBLE);

            holder.mTvTitle.setText(module.getTitle());

            // A null or empty URL falls back to the bundled drawable. Otherwise the icon loads
            // from the URL with no placeholder.
            if (TextUtils.isEmpty(module.getDrawableUrl())) {
                holder.mIvIcon.setImageResource(module.getDrawableRes());
            } else {
                ImageLoader.loadImageNoPlaceholder(context, holder.mIvIcon, module.getDrawableUrl());
            }

            view.setSelected(selected);
            holder.mTvTitle.setSelected(selected);
            if (selected) {
                holder.mBottom.setVisibility(View.VISIBLE);
            } else {
                holder.mBottom.setVisibility(View.INVISIBLE);
            }
        }

    }

    static class ViewHolder {
        @BindView(R.id.iv_life_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_life_title)
        TextView mTvTitle;
        @BindView(R.id.tv_bottom)
        ImageView mBottom;
    }
}
