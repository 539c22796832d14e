/*
 * Binds a list of day groups to a RecyclerView, one AlbumView per group, and passes taps on a
 * group's thumbnails to an OnAlbumClickListener. onBindViewHolder gives the group to the item view
 * and sets an image listener on it. That listener checks the tapped file's path suffix: ".mp4"
 * paths go to onVideoClick, and every other path goes to onItemClick with the whole image list and
 * the index. The listener field is read when the tap happens, so setItemClickListener can be
 * called after binding.
 */
package com.wellavo.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellavo.model.AlbumFolder;
import com.wellavo.model.AlbumImage;
import com.wellavo.view.AlbumListView;
import com.wellavo.view.AlbumView;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    private List<AlbumFolder> albums;
    private OnAlbumClickListener itemClickListener;

    public AlbumAdapter(List<AlbumFolder> albums) {
        this.albums = albums;
    }

    public void setItemClickListener(OnAlbumClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        AlbumView albumView = new AlbumView(viewGroup.getContext());
        return new AlbumViewHolder(albumView);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, final int position) {
        holder.albumView.showAlbum(albums.get(position));
        // 直接监听item里面的imageView的点击事件
        holder.albumView.setOnClickImageListener(new AlbumView.OnImageClickListener() {
            @Override
            public void onImageClick(List<AlbumImage> imageList, int childPosition) {
                if (itemClickListener != null) {
                    // The suffix test is case-sensitive, so a path ending in ".MP4" goes to
                    // onItemClick.
                    if (imageList.get(childPosition).getPath().endsWith(".mp4")) {
                        itemClickListener.onVideoClick(imageList.get(childPosition).getPath());
                    } else {
                        itemClickListener.onItemClick(imageList, childPosition);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return albums == null ? 0 : albums.size();
    }

    /**
     * onItemClick receives the tapped group's full image list and the index within it;
     * onVideoClick receives only the file path.
     */
    public interface OnAlbumClickListener {

        void onItemClick(List<AlbumImage> imageList, int childPosition);

        void onVideoClick(String path);
    }

    static class AlbumViewHolder extends RecyclerView.ViewHolder {
        private AlbumListView albumView;

        AlbumViewHolder(AlbumView itemView) {
            super(itemView);
            albumView = itemView;
        }
    }
}
