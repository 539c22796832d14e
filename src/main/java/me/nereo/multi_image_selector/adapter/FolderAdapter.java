/*
 * Drives a folder picker list whose first row is a synthetic "all photos" entry and whose
 * remaining rows map one-to-one onto folders, so row i shows folder i-1. The summary row totals
 * the image counts across folders and borrows the first folder's cover. Other rows bind their
 * folder through a view holder that stores itself in the row's tag. A selected row index, set from
 * outside, decides which row shows its indicator, and both setFolders and a changed
 * setSelectedIndex refresh the list.
 */
package me.nereo.multi_image_selector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsano.cwidget.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.bean.Folder;

/**
 * 文件夹Adapter
 */
public class FolderAdapter extends BaseAdapter {

    private Context context;

    /**
     * Starts as an empty list so getCount and getTotalPhotoCount work before setFolders is ever
     * called.
     */
    private List<Folder> folders  = new ArrayList<Folder>();

    /**
     * This is a row index, not a folder index, so 0 selects the summary row.
     */
    int selectedIndex = 0;

    private LayoutInflater inflater;

    int coverSize;

    public FolderAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        coverSize = this.context.getResources().getDimensionPixelOffset(R.dimen.folder_cover_size);
    }

    /**
     * 设置数据集
     * @param folders
     */
    public void setFolders(List<Folder> folders) {
        // A non-empty list is kept by reference, not copied. A null or empty argument instead
        // clears the list currently held, which may be the list a caller passed earlier.
        if(folders!=null && folders.size()>0){
            this.folders = folders;
        }else{
            this.folders.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra row for the summary, e.g. 3 folders give 4 rows.
        return folders.size()+1;
    }

    @Override
    public Object getItem(int i) {
        return getFolder(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public Folder getFolder(int i) {
        // Row 0 has no folder, so callers get null there; row 2 maps to folders.get(1).
        if(i == 0) return null;
        return folders.get(i-1);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FolderViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.mis_list_item_folder, viewGroup,
                    false);
            holder = new FolderViewHolder(view);
        } else {
            holder = (FolderViewHolder) view.getTag();
        }
        if (holder != null) {
            if(i == 0) {
                holder.name.setText(R.string.folder_all);
                holder.path.setText("/sdcard");
                // E.g. folders of 3 and 5 images show "8" followed by the photo unit string.
                holder.size.setText(String.format("%d%s", getTotalPhotoCount(),context.getResources().getString(R.string.photo_unit)));
                // The summary cover comes from the first folder, so it is only loaded when there
                // is at least one folder and that folder has a cover.
                if (folders.size() > 0 && folders.get(0).cover != null) {
                    Folder f = folders.get(0);
                    Glide.with(context)
                            .load(new File(f.cover.path))
                            .placeholder(R.drawable.mis_default_error)
                            .centerCrop()
                            .into(holder.cover);
                }
            }else{
                holder.bind(getFolder(i));
            }

            // Every bound row sets its indicator explicitly, so a recycled row does not keep the
            // indicator from its earlier position.
            if(selectedIndex == i){
                holder.indicator.setVisibility(View.VISIBLE);
            }else{
                holder.indicator.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }

    private int getTotalPhotoCount(){
        int count = 0;
        if(folders!=null && folders.size()>0){
            for(Folder f : folders){
                // Every folder's images list is read without a null check here, so it must be
                // non-null.
                count += f.images.size();
            }
        }
        return count;
    }

    public void setSelectedIndex(int i) {
        if(selectedIndex == i)
            return;
        selectedIndex = i;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    class FolderViewHolder {

        ImageView cover;
        TextView name;
        TextView path;
        TextView size;
        ImageView indicator;

        FolderViewHolder(View view) {
          cover = (ImageView) view.findViewById(R.id.cover);
          name = (TextView) view.findViewById(R.id.name);
          path = (TextView) view.findViewById(R.id.path);
          size = (TextView) view.findViewById(R.id.size);
          indicator = (ImageView) view.findViewById(R.id.indicator);

            // getView reads this tag back when a row view is recycled.
            view.setTag(this);
        }

        void bind(Folder folder) {
            // A null folder, or one without a cover, leaves the row's views as they were.
            if(folder == null || folder.cover == null) return;
            name.setText(folder.name);
            path.setText(folder.path);

            if (folder.images != null) {
                size.setText(String.format("%d%s", folder.images.size(),context.getResources().getString(R.string.photo_unit)));
            } else {
                // A null images list shows "*" in place of a count.
                size.setText("*"+context.getResources().getString(R.string.photo_unit));
            }
            Glide.with(context)
                    .load(new File(folder.cover.path))
                    .error(R.drawable.mis_default_error)
                    .centerCrop()
                    .into(cover);
        }

    }

}
