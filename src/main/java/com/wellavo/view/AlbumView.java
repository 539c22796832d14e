/*
 * Shows one album folder as a vertical stack: a date header above a four-column RecyclerView grid
 * of its images. The view owns the items list and hands that same list to the adapter, so
 * showAlbum refills it in place and notifies rather than building a new adapter. Image taps come
 * back from the adapter and go to the listener set by setOnClickImageListener.
 */
package com.wellavo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellavo.adapter.AlbumImageAdapter;
import com.wellavo.model.AlbumFolder;
import com.wellavo.model.AlbumImage;
import com.wellavo.util.GridSpacingItemDecoration2;

import java.util.ArrayList;
import java.util.List;

public class AlbumView extends LinearLayout implements AlbumListView {

    private DateView dateView;
    private AlbumImageAdapter adapter;
    private List<AlbumImage> items;
    private OnImageClickListener clickListener;

    public AlbumView(Context context) {
        this(context, null);
    }

    public AlbumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new ArrayList<>();
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        dateView = new AlbumDateView(getContext());
        LayoutParams dateParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (dateView != null) {
            addView(dateView.getView(), dateParams);
        }
        RecyclerView recyclerView = new RecyclerView(getContext());
        // Zero height with weight 1 makes the grid take whatever height the header leaves.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        params.weight = 1.0f;
        addView(recyclerView, params);
        adapter = new AlbumImageAdapter(items);
        adapter.setListener(new AlbumImageAdapter.OnImageClickListener() {
            @Override
            public void onItemClick(List<AlbumImage> items, int index) {
                // Taps before a listener is set are dropped.
                if (clickListener != null) {
                    clickListener.onImageClick(items, index);
                }
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration2(4, 5, true));
    }

    @Override
    public void showAlbum(AlbumFolder albumFolder) {
        dateView.setDate(albumFolder.getDate());
        // Clearing and refilling keeps the adapter's reference valid; assigning a new list here
        // would leave the adapter showing the old one.
        items.clear();
        items.addAll(albumFolder.getImages());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setOnClickImageListener(OnImageClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnImageClickListener {
        void onImageClick(List<AlbumImage> images, int position);
    }
}
