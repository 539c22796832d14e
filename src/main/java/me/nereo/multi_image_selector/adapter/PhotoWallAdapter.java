/*
 * Presents a photo wall over a shared list of ImageItem entries; a type-1 item at position 0 is a
 * camera entry and puts the wall in "recent" mode. Selection is held both in each item's checked
 * flag and in selectedPositions, whose order gives the 1-based number drawn on each checked cell.
 * Tapping a photo opens ImagePreview at its photo index. Tapping the checkbox frame toggles
 * selection, enforcing maxSelectCount and reporting to a PhotoSelectionListener, and tapping the
 * camera entry asks that listener to open the camera. A registered DataSetObserver re-derives
 * recent mode on each refresh, and releaseResources tears down the loader and the observer.
 */
package me.nereo.multi_image_selector.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torsano.cwidget.R;

import java.util.ArrayList;
import java.util.LinkedList;

import me.nereo.multi_image_selector.model.ImageItem;
import me.nereo.multi_image_selector.listener.PhotoSelectionListener;
import me.nereo.multi_image_selector.utils.DisplayConfig;
import me.nereo.multi_image_selector.utils.ImageLoader;
import me.nereo.multi_image_selector.utils.ImagePreview;

public class PhotoWallAdapter extends BaseAdapter {
    private ArrayList<ImageItem> photos = null;

    private boolean inRecentMode = false;
    /**
     * Runs on every notifyDataSetChanged, so recent mode follows whatever item is currently first.
     */
    private DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateRecentMode();
        }
    };

    private ImageLoader imageLoader;
    private Activity activity;
    // 最多可选择的照片个数
    private int maxSelectCount = 1;
    /**
     * Holds adapter positions in the order they were checked, not photo indexes.
     */
    public LinkedList<Integer> selectedPositions = new LinkedList<>();

    public PhotoWallAdapter(Activity activity, final ArrayList<ImageItem> photos,
                            final ArrayList<String> selectedPaths) {
        this.activity = activity;
        // The list is kept by reference and must be non-null, since updateRecentMode reads it from
        // this constructor.
        this.photos = photos;
        // Kept by reference and handed unchanged to ImagePreview.
        this.selectedPaths = selectedPaths;
        registerDataSetObserver(observer);
        imageLoader = new ImageLoader(activity, DisplayConfig.WIDTH, DisplayConfig.HEIGHT);
        updateRecentMode();
    }

    /**
     * A value of 1 switches checkbox taps into single-select mode.
     */
    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    /**
     * In multi-select mode a callback must be set before any checkbox tap, because
     * getSelectedCount is called on it without a null check.
     */
    public void setCallback(PhotoSelectionListener callback) {
        this.callback = callback;
    }

    private PhotoSelectionListener callback;


    private final ArrayList<String> selectedPaths;

    /**
     * Height comes first and width second.
     */
    public void setItemSize(int h, int w) {
        itemWidth = w;
        itemHeight = h;
    }

    // 第一项为相机入口时视为"最近照片"
    private void updateRecentMode() {
        // An empty list keeps the previous mode; a first item of any other type turns recent mode
        // off.
        if (photos.size() > 0)
            inRecentMode = photos.get(0).type == 1;
    }

    private int itemWidth, itemHeight;

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end give null, which both click listeners treat as a reason to ignore
        // the tap.
        if (position < photos.size()) return photos.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageItem item = (ImageItem) getItem(position);

        PhotoViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.selector_photo_wall_item, null);
            holder = new PhotoViewHolder();
            holder.photo = (ImageView) convertView.findViewById(R.id.photo_wall_item_photo);
            holder.cameraText = (TextView) convertView.findViewById(R.id.camera_text_tv);
            holder.checkbox = (TextView) convertView.findViewById(R.id.photo_wall_item_cb);
            holder.checkboxFrame = (FrameLayout) convertView.findViewById(R.id.photo_wall_item_cb_frame);
            convertView.setTag(holder);
        } else
            holder = (PhotoViewHolder) convertView.getTag();

        // type 0 为普通照片，1 为相机入口
        if (item.type == 0) {
            holder.checkbox.setVisibility(View.VISIBLE);
            holder.photo.setTag(item.path);
            imageLoader.display(4, item.path, holder.photo);
            holder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.cameraText.setVisibility(View.GONE);
            holder.photo.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
            if (item.checked) {
                holder.checkbox.setBackgroundResource(R.drawable.selector_checkbox_checked2);
                // E.g. with selectedPositions [7, 3], the cell at position 3 shows "2".
                holder.checkbox.setText(String.valueOf(selectedPositions.indexOf(position) + 1));
                holder.photo.setColorFilter(Color.parseColor("#66000000"));
            } else {
                holder.checkbox.setText("");
                holder.checkbox.setBackgroundResource(R.drawable.selector_checkbox_normal);
                holder.photo.setColorFilter(null);
            }
        } else {
            // Any type other than 0 is drawn as the camera cell, with its checkbox hidden.
            holder.checkbox.setVisibility(View.GONE);
            holder.photo.setTag("carema");
            holder.photo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.cameraText.setVisibility(View.VISIBLE);
            holder.photo.setImageResource(R.drawable.icon_camera);
            holder.photo.setColorFilter(null);
            holder.photo.setBackgroundColor(activity.getResources().getColor(R.color.photo_wall_bg_color));
        }

        // The position goes into a keyed tag, so it does not replace the path tag set above. The
        // listeners read it back from the clicked view.
        holder.photo.setTag(R.id.tag_first, position);
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer index = (Integer) v.getTag(R.id.tag_first);
                ImageItem item = (ImageItem) getItem(index);
                if (item == null) return;
                // Only a type-1 item at position 0 counts as the camera; every other photo opens
                // the preview.
                if (index == 0 && item.type == 1) {
                    if (callback != null) {
                        callback.openCamera();
                    }
                } else {
                    // Converts adapter positions to photo indexes by dropping the camera slot.
                    // Without a camera entry the position is already the photo index.
                    ImagePreview.start(activity, inRecentMode ? position - 1 : position, selectedPaths, convertToPhotoIndexes(selectedPositions), maxSelectCount);
                }
            }
        });

        holder.checkboxFrame.setTag(R.id.tag_first, position); // 当前位置
        holder.checkboxFrame.setTag(R.id.tag_second, holder.checkbox); // CheckBox
        holder.checkboxFrame.setTag(R.id.tag_three, holder.photo); // ImageView
        final PhotoViewHolder itemHolder = holder;
        holder.checkboxFrame.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                if (v instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) v;
                    // 如果 viewGroup的第一个子组件的可见性不为 View.VISIBLE,则不继续往下执行
                    if (parent.getChildAt(0) != null
                            && parent.getChildAt(0).getVisibility() != View.VISIBLE) {
                        return;
                    }
                }

                Integer index = (Integer) v.getTag(R.id.tag_first);
                ImageItem item = (ImageItem) getItem(index);
                if (item == null) return;
                if (index == 0 && item.type == 1) {
                    if (callback != null) {
                        callback.openCamera();
                    }
                } else {
                    if (item.path == null) return;

                    final TextView textView = (TextView) v.getTag(R.id.tag_second);
                    final ImageView imageView = (ImageView) v.getTag(R.id.tag_three);

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(item.path, options);

                    int imgHeight = options.outHeight;
                    int imgWidth = options.outWidth;

                    // Tapping an item that is already checked does nothing here, so single mode
                    // cannot uncheck. Any other tap clears every flag and leaves selectedPositions
                    // holding only this position.
                    if (maxSelectCount == 1) {
                        // 当最大选择数为 1，则进入单选模式
                        if (!item.checked) {
                            clearCheckedState();
                            item.checked = true;
                            selectedPositions.clear();
                            selectedPositions.add(position);

                            if (callback != null) {
                                callback.onItemSelected(item.checked, item.path, getFolderName(item.path));
                            }
                        }
                    } else {
                        // The limit is counted by the listener, not by selectedPositions.
                        // Unchecking stays allowed even at the limit.
                        if (!item.checked && callback.getSelectedCount() >= maxSelectCount) {
                            Toast.makeText(v.getContext(), v.getContext().getString(R.string.no_more_than_n_photos, maxSelectCount), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        item.checked = !item.checked;
                        if (item.checked) {
                            selectedPositions.add(position);
                            textView.setBackgroundResource(R.drawable.selector_checkbox_checked2);
                            // The new position is last in the list, so its number is the list
                            // size, e.g. the third checked photo shows "3".
                            textView.setText(String.valueOf(selectedPositions.size()));
                            imageView.setColorFilter(Color.parseColor("#66000000"));
                        } else {
                            // The Integer cast selects remove(Object), removing the position value
                            // rather than the element at index position.
                            selectedPositions.remove((Integer) position);
                            itemHolder.checkbox.setBackgroundResource(R.drawable.selector_checkbox_normal);
                            itemHolder.checkbox.setText("");
                            imageView.setColorFilter(null);
                        }

                        if (callback != null) {
                            callback.onItemSelected(item.checked, item.path, getFolderName(item.path));
                        }
                    }
                }
                // The full refresh renumbers the remaining checked cells, e.g. [2, 5, 9] minus 5
                // gives [2, 9], and position 9 then shows "2". It also fires the observer.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Shifts each position down by the camera slot in recent mode, e.g. [3, 5] gives [2, 4];
     * without a camera slot the positions are already photo indexes.
     */
    private ArrayList<Integer> convertToPhotoIndexes(LinkedList<Integer> selectedPositions) {
        ArrayList<Integer> result = new ArrayList<>();
        for (int i = 0; i < selectedPositions.size(); i++) {
            result.add(inRecentMode ? selectedPositions.get(i) - 1 : selectedPositions.get(i));
        }
        return result;
    }

    /**
     * Call this once, after the wall is no longer shown: the loader and observer are set to null,
     * so getView or a second call afterwards would dereference null.
     */
    public void releaseResources() {
        imageLoader.release();
        imageLoader = null;
        unregisterDataSetObserver(observer);
        observer = null;
    }

    private void clearCheckedState() {
        // Only the flags are cleared; callers reset selectedPositions themselves.
        for (int i = 0; i < photos.size(); i++) {
            photos.get(i).checked = false;
        }
    }

    private String getFolderName(String absolutePath) {
        // In recent mode every item reports the fixed name "recently", whatever its path.
        if (inRecentMode) return "recently";
        String result = "";
        if (absolutePath != null && absolutePath.length() > 0) {
            int index = absolutePath.lastIndexOf("/");
            // "/sdcard/DCIM/a.jpg" gives "/sdcard/DCIM"; a path whose only slash is at index 0, or
            // that has no slash, gives "".
            if (index > 0) result = absolutePath.substring(0, index);
        }
        return result;
    }

    private class PhotoViewHolder {
        ImageView photo;
        TextView cameraText;
        TextView checkbox;
        FrameLayout checkboxFrame;
    }
}
