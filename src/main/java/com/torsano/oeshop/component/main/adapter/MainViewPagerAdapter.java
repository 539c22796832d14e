/*
 * Drives the main pager and its bottom tab bar from MainModule entries. Each page is a module's
 * fragment, and each tab shows the module's title, icon and message badge. Binding a tab as
 * selected also feeds page statistics: the adapter remembers the selected module and the time it
 * was chosen, reports the page being left, and pushes the new page flag to StatisticReporter. Tab
 * views must come from createTabView, which stores the holder and badge in the view tag.
 */
package com.torsano.oeshop.component.main.adapter;

import android.content.Context;
import android.text.TextUtils;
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

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.BadgeCountCallback;
import com.torsano.oeshop.common.tools.MessageObserver;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.common.widgets.DefaultBadgeView;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.MainModule;
import com.torsano.oeshop.reactnative.reactactivity.SmartHomeFragment;
import com.torsano.statistics.reporting.StatisticReporter;
import com.viewpagerindicator.TabAdapter;

import java.util.List;

public class MainViewPagerAdapter extends FragmentStatePagerAdapter implements TabAdapter {
    /**
     * The module whose tab was last bound as selected. It stays null until the first selection, so
     * that first selection reports no previous page.
     */
    private MainModule selectedModule = null;
    List<MainModule> modules;
    private Context context;

    AppPreferences appComponent;

    /**
     * Seconds from StatisticReporter.currentTimeSeconds when selectedModule was chosen, later
     * passed as the start of that visit.
     */
    private long startTime;

    public MainViewPagerAdapter(Context context, FragmentManager fm, List<MainModule> modules) {
        super(fm);
        App.getAppComponent().inject(this);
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
        return modules == null ? 0 : modules.size();
    }

    @Override
    public View createTabView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_bottom_bar, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.badgeView = new DefaultBadgeView(context, holder.mIvIcon, 1);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindTabView(View view, int position, boolean selected) {
        ViewHolder holder = (ViewHolder) view.getTag();
        MainModule module = modules.get(position);
        holder.mTvTitle.setText(module.getTitle());
        holder.mIvIcon.setImageResource(module.getDrawableRes());

        holder.badgeView.setSelected(selected);
        view.setSelected(selected);
        holder.mTvTitle.setSelected(selected);

        // The new-marker is hidden only for the smart home page. Other tabs keep whatever
        // visibility they already had.
        if (module.getFragment() instanceof SmartHomeFragment) {
            holder.mIvnew.setVisibility(View.GONE);
        }

        if (!selected) {
            loadIcon(holder.mIvIcon, module.getDrawableRes(), module.getDrawableUrl());
        } else {
            // report the previously selected page before switching to the new one
            if (selectedModule != null) {
                reportPage(selectedModule.getPageFlag().getFlag());
            }
            // Example: tab A is selected at 100 s, then tab B at 160 s. A's flag is reported with
            // start 100, then startTime becomes 160 and B's flag is pushed.
            selectedModule = module;
            startTime = StatisticReporter.currentTimeSeconds();
            reportFlag(module.getPageFlag());
            loadIcon(holder.mIvIcon, module.getDrawableResSelected(), module.getDrawableUrlSelected());
        }

        MessageObserver.MsgCountReceiver countReceiver = module.getMsgCountReceiver();
        // Without a receiver the badge is hidden. Otherwise it starts at the receiver's initial
        // count for the module's action, and a new callback is registered on every bind.
        if (countReceiver == null) {
            holder.badgeView.hide();
        } else {
            int msgCount = countReceiver.getInitValue(context, module.getAction());
            holder.badgeView.setCount(msgCount);
            countReceiver.setCallback(module.getAction(), new BadgeCountCallback(holder.badgeView));
        }
    }

    /**
     * A non-empty URL wins, with defaultRes used as the fallback image when it is positive. With
     * no URL the resource is shown, or a transparent color when defaultRes is 0 or less.
     */
    private void loadIcon(ImageView imageView, int defaultRes, String url) {

        if (!TextUtils.isEmpty(url)) {
            if (defaultRes > 0) {
                ImageLoader.loadResourceWithDefault(context, imageView, url, defaultRes);
            } else {
                ImageLoader.loadImageNoPlaceholder(context, imageView, url);
            }
        } else {
            if (defaultRes > 0) {
                imageView.setImageResource(defaultRes);
            } else {
                imageView.setImageResource(R.color.background_transparent);
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.iv_new)
        ImageView mIvnew;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        DefaultBadgeView badgeView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The source page is the reporter's last page at call time, or an empty string when it has
     * none.
     */
    private void reportPage(String page) {

        StatisticReporter reporter = StatisticReporter.getInstance();
        String from = null;
        if (reporter.getLastPage() == null) {
            from = "";
        } else {
            from = reporter.getLastPage().getFlag();
        }

        reporter.reportAction(page, from, startTime);

    }

    public void reportFlag(Flag flag) {
        StatisticReporter.getInstance().pushPage(flag);
    }
}
