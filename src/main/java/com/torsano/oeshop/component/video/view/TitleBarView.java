/*
 * Stacks a horizontal strip of tab titles above a ViewPager, and both are built from the tab list
 * of the hosting CameraVideoActivity. The title adapter and the pager adapter index the same list,
 * so position n in the strip is page n. A tap on a title moves the pager, and a page change from
 * swiping moves the highlight, which keeps the two in step both ways. refresh() rebuilds the title
 * strings from that same tab list and notifies both adapters.
 */
package com.torsano.oeshop.component.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.video.activity.CameraVideoActivity;
import com.torsano.oeshop.component.video.adapter.VideoPagerAdapter;
import com.torsano.oeshop.component.video.adapter.VideoTitleAdapter;
import com.torsano.oeshop.component.video.listener.VideoTab;

import java.util.ArrayList;
import java.util.List;

public class TitleBarView extends LinearLayout {

    private RecyclerView titleRecycler;
    private VideoTitleAdapter titleAdapter;
    private ViewPager viewPager;
    private VideoPagerAdapter pagerAdapter;
    private Context context;
    private ArrayList<View> views = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<VideoTab> tabs = new ArrayList<VideoTab>();


    public TitleBarView(Context context) {
        super(context);
        initView(context);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_video_titlebar, this);
        titleRecycler = (RecyclerView) view.findViewById(R.id.titlebar);

        viewPager = (ViewPager) view.findViewById(R.id.contentview);
        this.setOrientation(LinearLayout.VERTICAL);

        // The view can only be created inside a CameraVideoActivity; any other context makes this
        // cast throw ClassCastException.
        CameraVideoActivity mainActivity = (CameraVideoActivity) context;
        // The field now holds the activity's list, and refresh() reads through this same
        // reference.
        tabs = mainActivity.getTabs();
        // 自定义的viewpaper adapter
        pagerAdapter = new VideoPagerAdapter(mainActivity.getSupportFragmentManager(), tabs);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new TitleBarPageListener());

        for (int i = 0; i < tabs.size(); i++) {
            // Each tab's getIndex() value is used as a string resource id for its title.
            titles.add(context.getString(tabs.get(i).getIndex()));
        }
        titleAdapter = new VideoTitleAdapter(context, titles);
        titleAdapter.setOnTitleClickListener(new VideoTitleAdapter.OnTitleClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The highlight is set here and again by onPageSelected once the page actually
                // changes; picking the current page only runs this line.
                titleAdapter.setSelectedPosition(position);
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        titleRecycler.setAdapter(titleAdapter);
        // A horizontal, non-reversed layout keeps the titles in a left-to-right strip in tab
        // order.
        titleRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        titleRecycler.setItemAnimator(new DefaultItemAnimator());
    }

    private class TitleBarPageListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int position) {
        }

        public void onPageScrolled(int position,
                                   float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            // Reads the pager's current item, which equals the position passed in when this fires.
            titleAdapter.setSelectedPosition(viewPager.getCurrentItem());
        }
    }

    public void refresh() {
        // The titles list is cleared and refilled in place, not replaced, because the title
        // adapter was given this list object.
        pagerAdapter.notifyDataSetChanged();
        titles.clear();

        for (int i = 0; i < tabs.size(); i++) {
            titles.add(context.getString(tabs.get(i).getIndex()));
        }
        titleAdapter.notifyDataSetChanged();
    }
}
