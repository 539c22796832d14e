/*
 * Drives a list of picture slots in which each UploadPicEntry is one slot and the uri "blank"
 * marks an empty slot that acts as an add button. Binding shows the image or a gray fill, the
 * main-figure mark, the delete and add buttons, and a description for "fire" entries. A delete tap
 * edits the shared list and rebinds every cell. A picture tap either opens the picker with a
 * computed count or previews the list, and both paths record the choice in the caller's PicStatus.
 * SpacingItemDecoration pads each cell equally.
 */
package com.torsano.oeshop.component.me.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.renthuose.ReleaseHouseActivity;
import com.torsano.oeshop.component.renthuose.picker.PicturePicker;
import com.torsano.oeshop.models.PicStatus;
import com.torsano.oeshop.models.UploadPicEntry;

import java.util.List;

public class ReleaseHouseUploadPicAdapter extends RecyclerView.Adapter {
    private List<UploadPicEntry> uploadPics;
    private Activity activity;
    /**
     * The caller's instance is changed on each tap: isAdd, selectHouse and selectIndex record
     * whether a pick adds or replaces pictures and which slot it targets.
     */
    private final PicStatus picStatus;

    public ReleaseHouseUploadPicAdapter(Activity activity, List<UploadPicEntry> uploadPics, PicStatus picStatus) {
        this.uploadPics = uploadPics;
        this.activity = activity;
        this.picStatus = picStatus;
    }


    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so onCreateViewHolder ignores viewType.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BodyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_house_upload, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String uri = uploadPics.get(position).uri;
        final String type = uploadPics.get(position).type;
        final boolean isMainFigure = uploadPics.get(position).isMainFigure;
        final BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
        ImageView ivUploadPic = bodyViewHolder.ivUploadPic;
        final ImageView ivUploadDelete = bodyViewHolder.ivUploadDelete;
        ImageView ivUploadAdd = bodyViewHolder.ivUploadAdd;
        TextView tvUploadMainFigure = bodyViewHolder.tvUploadMainFigure;
        TextView tvUploadDescription = bodyViewHolder.tvUploadDescription;
        // Only a non-empty uri other than "blank" is loaded through Glide, which caches the source
        // image on disk. Any other uri fills the cell with the gray color.
        if (!TextUtils.isEmpty(uri) && !"blank".equals(uri)) {
            Glide.with(ivUploadPic.getContext()).load(uri).placeholder(R.drawable.item_default_image)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivUploadPic);
        } else {
            ivUploadPic.setImageResource(R.color.gray_e6);
        }
        //是否显示主图标记
        tvUploadMainFigure.setVisibility(isMainFigure ? View.VISIBLE : View.GONE);
        //空白图不显示删除按钮
        ivUploadDelete.setVisibility("blank".equals(uri) ? View.GONE : View.VISIBLE);
        //空白图显示添加按钮
        ivUploadAdd.setVisibility("blank".equals(uri) ? View.VISIBLE : View.GONE);

        //图片说明,仅fire类型显示
        final String description = uploadPics.get(position).description;
        // The text is set only when a description exists, while visibility depends on the type
        // alone.
        if (!TextUtils.isEmpty(description)) {
            tvUploadDescription.setText(description);
        }
        tvUploadDescription.setVisibility("fire".equals(type) ? View.VISIBLE : View.GONE);

        //删除图片
        ivUploadDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //房屋和杂物最后一个不能删除只能恢复为blank的状态
                if (("house".equals(type) && position != 8)
                        || (v.getContext().getString(R.string.miscellaneous).equals(description) && position != 8)) {
                    //已满9张且最后一张不是blank时,将删除项置为blank并移到末尾作为添加位
                    if (uploadPics.size() == 9 && !"blank".equals(uploadPics.get(8).uri)) {
                        // Example with 9 filled entries and a delete at index 3: that entry's uri
                        // becomes "blank" and it moves to index 8, so the size stays 9 and the
                        // last slot becomes the add button. With 5 entries ending in a blank, a
                        // delete at index 2 only removes that entry, leaving 4.
                        UploadPicEntry uploadPicEntry = uploadPics.get(position);
                        uploadPicEntry.uri = "blank";
                        uploadPics.remove(position);
                        uploadPics.add(uploadPicEntry);
                    } else {
                        uploadPics.remove(position);
                    }
                } else {
                    uploadPics.get(position).uri = "blank";
                }
                if (activity instanceof ReleaseHouseActivity) {
                    ((ReleaseHouseActivity) activity).updateSubmitButton();
                }

                // The whole list is refreshed because a removal shifts every later slot. Rebinding
                // also reinstalls the click listeners with the new positions.
                notifyDataSetChanged();
            }
        });

        //上传图片或查看已选图片
        ivUploadPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uri is read again when the click happens, because the list may have changed
                // since this cell was bound.
                String uri = uploadPics.get(position).uri;
                if ("blank".equals(uri)) {
                    picStatus.isAdd = true;
                    picStatus.selectHouse = "house".equals(type);
                    int selectCount;
                    if (picStatus.selectHouse) {
                        // The count allows the blank slot plus the slots still missing up to 9.
                        // For example, 6 entries allow 1 + 3 = 4 pictures.
                        selectCount = 1 + (9 - uploadPics.size());
                    } else if (v.getContext().getString(R.string.miscellaneous).equals(description)) {
                        selectCount = 1 + (9 - uploadPics.size());
                        picStatus.selectIndex = -1;
                    } else {
                        selectCount = 1;
                        // Any other blank slot takes one picture, and its index is stored in
                        // picStatus.
                        picStatus.selectIndex = position;
                    }

                    PicturePicker.pickPictures(activity, selectCount);
                } else {
                    picStatus.selectHouse = "house".equals(type);
                    // The preview receives the whole list and the tapped position. isAdd is
                    // cleared after the call.
                    PicturePicker.previewPictures(activity, uploadPics, position);
                    picStatus.isAdd = false;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return uploadPics.size();
    }

    public static class BodyViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        @BindView(R.id.iv_upload_pic)
        ImageView ivUploadPic;
        @BindView(R.id.iv_upload_delete)
        ImageView ivUploadDelete;
        @BindView(R.id.iv_upload_add)
        ImageView ivUploadAdd;
        @BindView(R.id.tv_upload_main_figure)
        TextView tvUploadMainFigure;
        @BindView(R.id.tv_upload_description)
        TextView tvUploadDescription;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }


    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        int left, right, top, bottom;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Every item gets the same offsets, so neighbours end up twice the offset apart. For
            // example, a width of 8 leaves a 16-pixel gap between side-by-side cells.
            outRect.left = left;
            outRect.right = right;
            outRect.top = top;
            outRect.bottom = bottom;
        }

        /**
         * width sets both left and right, and height sets both top and bottom.
         */
        public SpacingItemDecoration(int width, int height) {
            this.left = width;
            this.right = width;
            this.top = height;
            this.bottom = height;
        }
    }
}
