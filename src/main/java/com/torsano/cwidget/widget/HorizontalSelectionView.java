/*
 * Hosts a full-size horizontal RecyclerView and snaps it to an item once scrolling stops, treating
 * items as equal width, computed by the adapter as screen width divided by the visible count. A
 * scroll listener sums every dx into a running offset; on reaching idle, scrollToCenter rounds
 * that offset to the nearest item index, records it as the selection and smooth-scrolls there
 * unless the offset already sits exactly on it. The item click listener reaches the adapter
 * whenever both are set, in either order.
 */
package com.torsano.cwidget.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSelectionView extends RelativeLayout {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Stays -1 until the first scroll comes to rest.
     */
    private int selectedPosition = -1;
    private SelectionAdapter adapter;
    private AdapterView.OnItemClickListener itemClickListener;

    public HorizontalSelectionView(Context context) {
        super(context);
        initView();
    }

    public HorizontalSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HorizontalSelectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        recyclerView = new RecyclerView(getContext());
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at zero and takes every delta, so it equals the horizontal scroll offset in
            // pixels as long as every scroll, the snap scroll included, passes through onScrolled.
            int totalDx = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDx += dx;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    System.out.println("hahah " + totalDx);
                    // Idle also follows the snap scroll itself, so this runs again and returns
                    // early when the offset equals position * width.
                    scrollToCenter(totalDx);
                }
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(recyclerView, params);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        // Binding here and in setAdapter lets the listener and adapter be set in either order.
        bindItemClickListener();
    }

    private void bindItemClickListener() {
        if (itemClickListener != null && adapter != null) {
            adapter.setItemClickListener(itemClickListener);
        }
    }

    private void scrollToCenter(int totalDx) {
        // Needs the adapter to be set; the width is screen width divided by the smaller of
        // visibleCount and item count.
        int width = adapter.computeItemWidth();
        int center = adapter.getVisibleCount();
        int count = adapter.getItemCount();
        int position = computeCenterPosition(totalDx, width, center, count);
        selectedPosition = position;
        if (totalDx == selectedPosition * width) {
            return;
        }
        // The vector's x is the target index, so it points toward later items for any position
        // above zero; LinearSmoothScroller uses it to pick a direction before the target view is
        // laid out.
        RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(HorizontalSelectionView.this.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return new PointF(targetPosition, 0);
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }


    public void setAdapter(SelectionAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        bindItemClickListener();
    }

    /**
     * Rounds the offset to the nearest item, exact halves rounding down. Example: width 360,
     * offset 900 gives remainder 180 and index 2, and 180 is not above 180, so 2; offset 1000
     * gives remainder 280, so min(3, count - 1). A negative offset such as -100 yields 0.
     */
    public int computeCenterPosition(int scrollOffset, int width, int visibleCount, int count) {
        int itemScrollOffset = scrollOffset % width;
        int firstItemOffset = scrollOffset / width;
        int position;
        if (itemScrollOffset > width / 2) {
            position = Math.min(firstItemOffset + 1, count - 1);
        } else {
            position = Math.max(firstItemOffset, 0);
        }
        return position;
    }

    /**
     * Base adapter that subclasses fill with views; it keeps the context for the screen width, the
     * visible count used for item width, and the click listener subclasses read through
     * getItemClickListener.
     */
    public static abstract class SelectionAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
        private int visibleCount;
        private Context context;
        private AdapterView.OnItemClickListener itemClickListener;

        public SelectionAdapter(Context context, int visibleCount) {
            this.context = context;
            this.visibleCount = visibleCount;
        }

        private int computeItemWidth() {
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            // Example: a 1080-pixel screen, visibleCount 4 and 3 items give 1080 / 3 = 360.
            return screenWidth / computeVisibleCount();
        }

        public Context getContext() {
            return context;
        }

        private int computeVisibleCount() {
            return Math.min(getVisibleCount(), getItemCount());
        }

        private void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        protected AdapterView.OnItemClickListener getItemClickListener() {
            return itemClickListener;
        }

        private int getVisibleCount() {
            return visibleCount;
        }
    }
}
