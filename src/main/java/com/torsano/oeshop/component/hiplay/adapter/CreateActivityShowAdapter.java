/*
 * Builds the edit rows of a form where each group holds one picture and one block of text, backed
 * by IllustratedResultModel items from ListBaseAdapter. Typing writes straight back into the row's
 * model, so the list itself holds the form's current text. Picture, picture-delete and
 * group-remove taps are only reported by position to listeners; the host changes the list and
 * refreshes. Each group's picture path decides whether the picture is loaded from the network or
 * from a local file.
 */
package com.torsano.oeshop.component.hiplay.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.ListBaseAdapter;
import com.torsano.oeshop.models.request.IllustratedResultModel;

/**
 * 发布活动秀: 每组一张图片和一段文字.
 */
public class CreateActivityShowAdapter extends ListBaseAdapter<IllustratedResultModel> {

    private Activity activity;
    private OnItemRemoveListener onItemRemoveListener;
    private OnItemPicClickListener onItemPicClickListener;
    private OnPicDeleteListener onPicDeleteListener;

    public CreateActivityShowAdapter(Context context) {
        super(context);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnItemRemoveListener(OnItemRemoveListener listener) {
        this.onItemRemoveListener = listener;
    }

    public void setOnItemPicClickListener(OnItemPicClickListener listener) {
        this.onItemPicClickListener = listener;
    }

    public void setOnPicDeleteListener(OnPicDeleteListener listener) {
        this.onPicDeleteListener = listener;
    }

    /**
     * Returns the row's model typed as Object, so callers must cast it to IllustratedResultModel.
     */
    public Object getDataAt(int position) {
        return getItemAt(position);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call instead of reusing view. That way the EditText
        // below carries exactly one TextWatcher, tied to this position's model. Reusing rows would
        // stack watchers and let old ones write into other models.
        view = inflater.inflate(R.layout.item_createactivityshow, parent, false);
        final IllustratedResultModel model = getItemAt(position);
        EditText content = (EditText) view.findViewById(R.id.et_createshow_msg);
        // The saved text is set before the watcher is attached, so filling it in does not trigger
        // a write-back.
        content.setText(model.content);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the model in step with every edit, so the typed text survives the row
                // being rebuilt by a later refresh.
                model.content = s.toString();
            }
        });
        ImageView pic = (ImageView) view.findViewById(R.id.iv_createshow_pic);
        View closePic = view.findViewById(R.id.iv_createshow_close_pic);
        // With no picture, the image is cleared and its close button hidden. Otherwise the picture
        // is shown along with its close button.
        if (model.picLocalUrl == null) {
            pic.setImageResource(0);
            closePic.setVisibility(View.GONE);
        } else {
            showPic(pic, model.picLocalUrl);
            closePic.setVisibility(View.VISIBLE);
        }
        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemPicClickListener != null) {
                    onItemPicClickListener.onPicClick(position);
                }
            }
        });
        closePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPicDeleteListener != null) {
                    onPicDeleteListener.onPicDelete(position);
                }
            }
        });
        // 只剩一组时不能删除
        View closeItem = view.findViewById(R.id.iv_createshow_close_item);
        // getCount() is read only at bind time, so after a group is added or removed the host must
        // refresh for these buttons to appear or hide.
        closeItem.setVisibility(getCount() > 1 ? View.VISIBLE : View.GONE);
        closeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemRemoveListener != null) {
                    onItemRemoveListener.onItemRemove(position);
                }
            }
        });
        return view;
    }

    private void showPic(ImageView imageView, String path) {
        // Paths starting with "http" load as remote images, and anything else goes through
        // loadFile. The path must not be null; getView calls this only after its null check.
        if (path.startsWith("http")) {
            ImageLoader.loadImage(context, imageView, path);
        } else {
            ImageLoader.loadFile(context, imageView, path);
        }
    }

    public interface OnItemRemoveListener {
        void onItemRemove(int position);
    }

    public interface OnItemPicClickListener {
        void onPicClick(int position);
    }

    public interface OnPicDeleteListener {
        void onPicDelete(int position);
    }
}
