/*
 * Provides a self-paging ViewPager and a view-recycling PagerAdapter for banner carousels. The
 * pager's timer task runs on the main looper, reposts itself while auto scroll is on, skips paging
 * during a touch, and is dropped on detach and reposted on attach. The adapter stores views
 * removed by destroyItem and offers one back to getView as convertView.
 */
package com.torsano.cwidget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.LinkedList;

/**
 * 轮播图: 自动翻页的ViewPager和按getView复用页面视图的适配器.
 */
public class BannerView {

    /**
     * 按间隔自动翻到下一页, 到最后一页后回到第一页; 手指按下时暂停, 抬起后继续.
     */
    public static class AutoScrollViewPager extends ViewPager {
        private static final long DEFAULT_INTERVAL = 3000;

        private final Handler handler = new Handler(Looper.getMainLooper());
        private long interval = DEFAULT_INTERVAL;
        private boolean autoScroll = false;
        private boolean touching = false;

        /**
         * Each tick advances a page when there is more than one page and no touch is active, then
         * reposts while auto scroll stays on, so a touch delays paging without stopping the timer.
         */
        private final Runnable scrollTask = new Runnable() {
            @Override
            public void run() {
                PagerAdapter adapter = getAdapter();
                if (adapter != null && adapter.getCount() > 1 && !touching) {
                    int next = getCurrentItem() + 1;
                    // With three pages and the last one showing, next is 3, so the pager jumps to
                    // page 0 with smooth scrolling off; moving from page 0 to page 1 animates.
                    setCurrentItem(next >= adapter.getCount() ? 0 : next, next < adapter.getCount());
                }
                if (autoScroll) {
                    handler.postDelayed(this, interval);
                }
            }
        };

        public AutoScrollViewPager(Context context) {
            super(context);
        }

        public AutoScrollViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setInterval(long interval) {
            this.interval = interval;
        }

        /**
         * Removing pending runs first keeps a single timer chain, so calling this twice does not
         * double the paging speed.
         */
        public void startAutoScroll() {
            autoScroll = true;
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, interval);
        }

        /**
         * 数据更新后回到第一页; 正在自动翻页时重新计时.
         */
        public void reset() {
            // Jumps to the first page without animation; this is skipped when there is no adapter
            // or it is empty.
            if (getAdapter() != null && getAdapter().getCount() > 0) {
                setCurrentItem(0, false);
            }
            if (autoScroll) {
                startAutoScroll();
            }
        }

        public void stopAutoScroll() {
            autoScroll = false;
            handler.removeCallbacks(scrollTask);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            int action = ev.getActionMasked();
            // Only the pause flag is recorded here; the event still goes through normal ViewPager
            // handling.
            if (action == MotionEvent.ACTION_DOWN) {
                touching = true;
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                touching = false;
            }
            return super.dispatchTouchEvent(ev);
        }

        @Override
        protected void onDetachedFromWindow() {
            // Stops the timer without clearing autoScroll, so onAttachedToWindow can restart it.
            handler.removeCallbacks(scrollTask);
            super.onDetachedFromWindow();
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (autoScroll) {
                handler.removeCallbacks(scrollTask);
                handler.postDelayed(scrollTask, interval);
            }
        }
    }

    /**
     * 页面适配器: 子类实现getView, 移出的页面视图留作下次复用.
     */
    public abstract static class PageAdapter extends PagerAdapter {
        private final LinkedList<View> recycled = new LinkedList<>();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the oldest recycled view; when nothing is stored, getView gets null and must
            // create a new one.
            View convertView = recycled.isEmpty() ? null : recycled.removeFirst();
            View view = getView(position, convertView, container);
            // A view may still sit in another parent, and addView throws when the child already
            // has one, so it is detached first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
            recycled.add(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object returned by instantiateItem is the view itself.
            return view == object;
        }
    }
}
