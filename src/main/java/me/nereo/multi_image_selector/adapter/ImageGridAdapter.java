/*
 * Supplies a photo grid from a list of images, optionally prefixed by a camera cell at position 0
 * that shifts every image one position later. Selection is held as a list of Image objects kept
 * apart from the data; it can be toggled, cleared or preset by path, and each image cell shows a
 * checkmark and mask to match. Two view types keep camera and image cells from being recycled into
 * each other. A per-cell size is derived from the display width and the column count.
 */
package me.nereo.multi_image_selector.adapter;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torsano.cwidget.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.bean.Image;

/**
 * 图片Adapter
 */
public class ImageGridAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private boolean showCamera = true;
    private boolean showCheckmark = true;

    private List<Image> images = new ArrayList<Image>();

    final int itemSize;

    private List<Image> selectedImages = new ArrayList<Image>();

  public ImageGridAdapter(Context context, boolean showCamera, int column) {
    this.context = context;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.showCamera = showCamera;

    // 按屏幕宽度和列数计算每项的尺寸
    WindowManager windowManager =
        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    final int width;
    // Display.getSize is available from API 13; older versions fall back to Display.getWidth.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
      Point point = new Point();
      windowManager.getDefaultDisplay().getSize(point);
      width = point.x;
    } else {
      width = windowManager.getDefaultDisplay().getWidth();
    }

    // E.g. a 1080 px wide display with 3 columns gives 360. column must be non-zero or the integer
    // division throws ArithmeticException.
    itemSize = width / column;
  }

    /**
     * Does not refresh the grid; the change shows the next time cells are bound.
     */
    public void setShowCheckmark(boolean showCheckmark) {
        this.showCheckmark = showCheckmark;
    }

    public void setShowCamera(boolean show){
        // An unchanged value skips the refresh.
        if(showCamera == show)
            return;

        showCamera = show;
        notifyDataSetChanged();
    }

    public boolean isShowCamera(){
        return showCamera;
    }

    // 选择相应的Image
    public void toggleSelection(Image image){
        // Presence is decided by List.contains, i.e. Image.equals, and remove drops the first
        // equal element.
        if(selectedImages.contains(image)){
            selectedImages.remove(image);
        }else{
            selectedImages.add(image);
        }
        notifyDataSetChanged();
    }

    // 清空已选择的图片
    public void clearSelection() {
        selectedImages.clear();
        notifyDataSetChanged();
    }

    // 通过图片路径设置默认选择
    public void selectByPaths(ArrayList<String> resultList) {
       // resultList must be non-null. Paths are matched only against images already loaded, so
       // this must follow setImages, which clears the selection. Paths with no matching image are
       // skipped.
       for(String path : resultList) {
           Image image = findImageByPath(path);
           if (image != null) {
               selectedImages.add(image);
           }
       }
        // The refresh happens whenever the selection ends up non-empty, including selections made
        // before this call.
        if(selectedImages.size() > 0) {
            notifyDataSetChanged();
        }
    }
    // 通过图片路径找到对应图片
    private Image findImageByPath(String path) {
        if(images != null && images.size() > 0) {
            for(Image image : images) {
                // Paths compare case-insensitively, and the first matching image wins.
                if(image.path.equalsIgnoreCase(path))
                    return image;
            }
        }
        return null;
    }

    /**
     * 设置数据集
     * @param images
     */
    public void setImages(List<Image> images) {
        // Replacing the data always drops the selection. A non-empty list is kept by reference;
        // otherwise the held list is cleared in place.
        selectedImages.clear();
        if(images!=null && images.size()>0){
            this.images = images;
        }else{
            this.images.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The camera cell is type 0 and images are type 1, matching the two types reported by
        // getViewTypeCount.
        if(showCamera && position == 0)
            return 0;
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        // E.g. 10 images with the camera shown give 11 cells.
        return showCamera ? images.size()+1 : images.size();
    }

    @Override
    public Object getItem(int i) {
        return getImage(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public Image getImage(int i) {
        // With the camera shown, position 0 yields null and position 1 yields images.get(0).
        if(showCamera) {
            if(i==0)
                return null;
            return images.get(i-1);
        }
        return images.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(isShowCamera()){
            if(i == 0){
                // The camera cell is inflated anew on every call, ignoring convertView.
                view = inflater.inflate(R.layout.mis_list_item_camera, viewGroup, false);
                return view;
            }
        }
        ImageViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.mis_list_item_image, viewGroup, false);
            holder = new ImageViewHolder(view);
        } else {
            holder = (ImageViewHolder) view.getTag();
        }

        if (holder != null) {
            holder.bind(getImage(i));
        }
        return view;
    }

    class ImageViewHolder {

        ImageView image;
        ImageView checkmark;
        View mask;

        ImageViewHolder(View view) {
          image = (ImageView) view.findViewById(R.id.image);
          checkmark = (ImageView) view.findViewById(R.id.checkmark);
          mask = view.findViewById(R.id.mask);

          view.setTag(this);
        }

        void bind(final Image item) {
            if(item == null)
                return;
            // The mask is updated only while checkmarks are shown.
            if(showCheckmark){
                checkmark.setVisibility(View.VISIBLE);
                if(selectedImages.contains(item)){
                    checkmark.setImageResource(R.drawable.mis_btn_selected);
                    mask.setVisibility(View.VISIBLE);
                }else{
                    checkmark.setImageResource(R.drawable.mis_btn_unselected);
                    mask.setVisibility(View.GONE);
                }
            }else{
                checkmark.setVisibility(View.GONE);
            }
            File imageFile = new File(item.path);
            // Glide loads the file center-cropped, showing the placeholder drawable until the load
            // finishes.
            Glide.with(context)
                    .load(imageFile)
                    .placeholder(R.drawable.mis_default_error)
                    .centerCrop()
                    .into(image);
        }

    }
}
