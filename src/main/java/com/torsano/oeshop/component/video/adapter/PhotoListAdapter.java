/*
 * RecyclerView adapter for photo rows: onCreateViewHolder delegates to createHolder, which
 * inflates item_photo_list, and onBindViewHolder casts the holder back to PhotoViewHolder and
 * passes it to bindHolder. The cast holds because createHolder is the only place this adapter
 * makes holders.
 */
package com.torsano.oeshop.component.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.oeshop.R;

public class PhotoListAdapter extends RecyclerView.Adapter {

    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        bindHolder(photoHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public int getItemCount() {
        return 0;
    }

    public PhotoListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Inflates with the parent but without attaching, so the row gets the list's layout params and
     * RecyclerView adds it itself.
     */
    public PhotoViewHolder createHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo_list, parent, false));
    }

    public void bindHolder(PhotoViewHolder holder, int position) {
        
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {

        public PhotoViewHolder(View itemView) {
            super(itemView);
        }
    }

}
