/*
 * Serves the pages and the tab views of a pager from a list of MainModule entries. getItem hands
 * the pager each module's fragment, while createTabView and bindTabView build and refresh the tab
 * for the same position. createTabView stores a ButterKnife-bound holder in the view's tag and
 * bindTabView reads it back, so bindTabView only works on views that createTabView made.
 */
package com.torsano.oeshop.component.main.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.oeshop.R;
import com.torsano.oeshop.models.MainModule;
import com.viewpagerindicator.TabAdapter;

import java.util.List;

public class LifePagerAdapter extends FragmentStatePagerAdapter implements TabAdapter {


    private List<MainModule> modules;
    private Context context;


    public LifePagerAdapter(Context context, FragmentManager fm, List<MainModule> modules) {
        super(fm);
        this.modules = modules;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return modules.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return modules.get(position).getTitle();
    }

    @Override
    public int getCount() {
        // A null module list yields zero pages.
        return modules == null ? 0 : modules.size();
    }

    @Override
    public View createTabView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_life_page, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindTabView(View view, int position, boolean selected) {
        ViewHolder holder = (ViewHolder) view.getTag();
        MainModule module = modules.get(position);
        holder.mTvTitle.setText(module.getTitle());
        holder.mIvIcon.setImageResource(module.getDrawableRes());
        view.setSelected(selected);
        holder.mTvTitle.setSelected(selected);
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab layout does not shift
        // when the selection changes.
        if (selected) {
            holder.mBottom.setVisibility(View.VISIBLE);
        } else {
            holder.mBottom.setVisibility(View.INVISIBLE);
        }
    }

    static class ViewHolder {
        @BindView(R.id.iv_life_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_life_title)
        TextView mTvTitle;
        @BindView(R.id.tv_bottom)
        ImageView mBottom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * POSITION_NONE makes the pager discard and recreate every page on notifyDataSetChanged, so a
     * changed module list shows up.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    /**
     * Returning null means no fragment states are saved for restoring the pager.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
