/*
 * Feeds a list of album entries to an AdapterView, one row per entry, each showing a cover
 * thumbnail and the last segment of the album path. Rows are recycled through a view holder kept
 * in the row's tag. Covers are loaded through an ImageLoader created in the constructor, which
 * release() frees once the list is no longer shown.
 */
package me.nereo.multi_image_selector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsano.cwidget.R;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.model.AlbumEntry;
import me.nereo.multi_image_selector.utils.DisplayConfig;
import me.nereo.multi_image_selector.utils.ImageLoader;

public class AlbumAdapter extends BaseAdapter {
    private ArrayList<AlbumEntry> albums;

    private ImageLoader loader;
    private Context context;

    public AlbumAdapter(Context context, ArrayList<AlbumEntry> albumEntries) {
        this.context = context;
        albums = albumEntries;
        // The loader is sized from DisplayConfig's fixed width and height, not from the row's
        // measured size.
        loader = new ImageLoader(context, DisplayConfig.WIDTH, DisplayConfig.HEIGHT);
    }

    public void release() {
        if (loader != null) loader.release();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row in that case.
        return albums == null ? 0 : albums.size();
    }

    @Override
    public Object getItem(int position) {
          return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.selector_photo_album_lv_item, null);
            holder = new AlbumViewHolder();
            holder.cover = (ImageView) convertView.findViewById(R.id.select_img_gridView_img);
            holder.name = (TextView) convertView.findViewById(R.id.select_img_gridView_path);
            convertView.setTag(holder);
        }
        else
            holder = (AlbumViewHolder) convertView.getTag();
        // Binding is skipped for a position past the current end of the list, leaving the row
        // unbound.
        if (position < albums.size()) {
            String url = albums.get(position).getCoverPath();
            // The tag is replaced even when the URL is null or empty, so a recycled cover no
            // longer carries the previous album's URL.
            holder.cover.setTag(url);
            if (url != null && url.length() > 0)
                loader.display(4, url, holder.cover);
            holder.name.setText(getFolderName(albums.get(position)));
        }
        return convertView;
    }

    private class AlbumViewHolder {
        ImageView cover;
        TextView name;
    }

    private String getFolderName(AlbumEntry album) {
        String path = album.getPath();
        // For "/sdcard/DCIM/Camera" the index is 12 and the result is "Camera". A path with no
        // separator gives index -1 and so the whole path. An empty path gives "".
        int index = path.lastIndexOf(File.separator);
        String result = "";
        if (path.length() > 0)
            result = path.substring(index + 1);
        return result;
    }

}
