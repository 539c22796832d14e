/*
 * Holds one key cell's text and image views, looked up once when the holder is created, so the
 * adapter can switch between them on every bind.
 */
package com.torsano.visitor.ui.view.keyboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.visitor.R;

/**
 * 功能：键盘按钮holder
 */

public class KeyHolder extends RecyclerView.ViewHolder{

    private TextView keyText;
    private ImageView keyImage;

    public KeyHolder(View itemView) {
        super(itemView);
        keyText = (TextView) itemView.findViewById(R.id.keyboard_tv_key);
        keyImage = (ImageView) itemView.findViewById(R.id.keyboard_iv_key);
    }

    public TextView getKeyText() {
        return keyText;
    }

    public ImageView getKeyImage() {
        return keyImage;
    }
}
