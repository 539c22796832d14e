/*
 * Shows a flat list of album files, one AlbumImageView per file, and reports taps as the whole
 * list plus the tapped index. On each bind it marks the view as video or picture by the path
 * suffix, loads the path, and attaches a click listener to the item's inner view.
 */
package com.wellavo.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellavo.model.AlbumImage;
import com.wellavo.view.AlbumImageItem;
import com.wellavo.view.AlbumImageView;

import java.util.List;

public class AlbumImageAdapter extends RecyclerView.Adapter<AlbumImageAdapter.ImageViewHolder> {

    private List<AlbumImage> images;
    private OnImageClickListener listener;

    public AlbumImageAdapter(List<AlbumImage> images) {
        this.images = images;
    }

    public List<AlbumImage> getImages() {
        return images;
    }

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        AlbumImageView imageView = new AlbumImageView(viewGroup.getContext());
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, final int position) {
        // Type 2 marks a path ending in ".mp4" (case-sensitive) and type 1 marks every other path,
        // matching the 1 = picture, 2 = video convention in AlbumFragment.
        if (getImages().get(position).getPath().endsWith(".mp4")) {
            holder.imageView.setFileType(2);
        } else {
            holder.imageView.setFileType(1);
        }
        holder.imageView.loadImage(images.get(position).getPath());


        holder.imageView.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener is looked up when the click happens, so one set after binding
                    // still receives it; it gets the adapter's own list field together with the
                    // bound position.
                    listener.onItemClick(images, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return images == null ? 0 : images.size();
    }

    public interface OnImageClickListener {
        void onItemClick(List<AlbumImage> images, int position);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        private AlbumImageItem imageView;

        ImageViewHolder(AlbumImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
