/*
 * Lists activities the user applied for, showing each one's name and cover. Each row has a pay
 * button whose taps go by position to one optional listener. Rows are recycled, and the listener
 * is set again on every bind.
 */
package com.torsano.oeshop.component.hiplay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.base.ListBaseAdapter;
import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.models.MySignedActivityModel;

/**
 * 我的活动 申请报名的活动, 每行有去支付按钮.
 */
public class MyActivityApplyAdapter extends ListBaseAdapter<MySignedActivityModel> {

    private OnApplyActionListener onApplyActionListener;

    public MyActivityApplyAdapter(Context context) {
        super(context);
    }

    public void setOnApplyActionListener(OnApplyActionListener listener) {
        this.onApplyActionListener = listener;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_mime_activity, parent, false);
        }
        // Reads the row through getItem and a cast, so every stored item must be a
        // MySignedActivityModel.
        MySignedActivityModel item = (MySignedActivityModel) getItem(position);
        ((TextView) view.findViewById(R.id.tv_mimeactivity_titile)).setText(item.activityName);
        ImageLoader.loadImage(context, (ImageView) view.findViewById(R.id.iv_mimeactivity_converimage), item.coverImage);
        // Reattached on each bind, so a recycled row reports its current position.
        view.findViewById(R.id.tv_mime_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onApplyActionListener != null) {
                    onApplyActionListener.onApplyClick(position);
                }
            }
        });
        return view;
    }

    public interface OnApplyActionListener {
        void onApplyClick(int position);
    }
}
