/*
 * Maps the key list to grid cells and forwards clicks to a KeyboardListener. Each cell's height is
 * set so that all rows share the parent's height, and this waits until the parent has been laid
 * out. Binding picks the image or the text view for the key and attaches a click handler only when
 * the key has a value.
 */
package com.torsano.visitor.ui.view.keyboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.visitor.R;
import com.torsano.visitor.callback.KeyboardListener;
import com.torsano.visitor.model.bean.SoftKeyboardKey;

import java.util.List;

/**
 * 功能：键盘适配器
 */

public class KeyboardAdapter extends RecyclerView.Adapter {

    private List<SoftKeyboardKey> keys;
    private KeyboardListener listener;

    public KeyboardAdapter(List<SoftKeyboardKey> keys, KeyboardListener listener) {
        this.keys = keys;
        this.listener = listener;
    }

    public KeyHolder createKeyHolder(final ViewGroup parent, final int viewType) {
        final Context context = parent.getContext();
        final View view = LayoutInflater.from(context).inflate(R.layout.item_keyboard, parent, false);
        final KeyHolder holder = new KeyHolder(view);
        // A parent with no height has not been measured yet, so sizing waits for the first global
        // layout pass and then unregisters itself, running once for each created cell.
        if (parent.getHeight() > 0) {
            adjustKeyHeight(context, view, parent);
        } else {
            parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    adjustKeyHeight(context, view, parent);
                    parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        return holder;
    }

    /**
     * Assumes three columns, as the grid uses. With 12 keys, rowCount = ceil(12/3) = 4; with a 400
     * px parent and a 4 px space, the height is (400 - 4*4)/4 = 96 px.
     */
    private void adjustKeyHeight(Context context, View view, ViewGroup parent) {
        int rowCount = (int) Math.ceil(getItemCount() / 3f);
        ViewGroup.LayoutParams viewParams = view.getLayoutParams();
        int itemSpace = context.getResources().getDimensionPixelSize(R.dimen.space1);
        viewParams.height = (parent.getHeight() - itemSpace * rowCount) / rowCount;
        view.setLayoutParams(viewParams);
    }

    public void bindKey(KeyHolder holder, int position) {
        final SoftKeyboardKey key = keys.get(position);
        // A nonzero drawable id means the key is drawn as an image; both views' visibility is set
        // in each branch because a recycled holder may carry the other state.
        if (key.getDrawableId() != 0) {
            holder.getKeyText().setVisibility(View.GONE);
            holder.getKeyImage().setVisibility(View.VISIBLE);
            holder.getKeyImage().setImageResource(key.getDrawableId());
        } else {
            holder.getKeyText().setVisibility(View.VISIBLE);
            holder.getKeyText().setText(key.getValue());
            holder.getKeyImage().setVisibility(View.GONE);
        }
        // A key with an empty value has its listener cleared, so a recycled cell does not keep
        // firing the previous key.
        if (TextUtils.isEmpty(key.getValue())) {
            holder.itemView.setOnClickListener(null);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onKeyPressed(key);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return keys == null ? 0 : keys.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindKey((KeyHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createKeyHolder(parent, viewType);
    }
}
