/*
 * Shows a single status row in a list at the height given by FlagData. The row holds either a
 * fixed image with a message, or a looping refresh animation with a loading text. When the message
 * resource is msg_service_error, the whole row becomes tappable and posts message 6960 to the
 * handler. The item keeps at most one running AnimationDrawable and stops it at the start of each
 * bind.
 */
package com.torsano.commerce.items;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.commerce.R;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;

public class FlagItem extends CellItem<FlagItem.FlagData, FlagItem.ViewHolder> {

    private Handler handler;

    /**
     * The animation started by the previous bind, if any; it is stopped and cleared before each
     * new bind.
     */
    private AnimationDrawable animation;

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Leaves handler null; the handler is used only by the service-error click listener.
     */
    public FlagItem() {
    }

    public FlagItem(Handler handler) {
        this.handler = handler;
    }

    protected ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_flag_space, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindItem(ViewHolder holder, FlagData dataList, int position) {

        // Only the service-error text makes the row clickable; other texts clear the listener so a
        // reused view does not keep it.
        if (R.string.msg_service_error == dataList.textRes) {
            holder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.obtainMessage(6960).sendToTarget();
                }
            });
        } else {
            holder.contentView.setOnClickListener(null);
        }

        // Writes the height into the row's existing layout params in place, without calling
        // setLayoutParams.
        holder.contentView.getLayoutParams().height = dataList.height;

        // Stopping first keeps a recycled row, or a switch to STATE_SHOW_IMG, from leaving an
        // earlier animation running.
        if(null != animation) {
            animation.stop();
            animation = null;
        }

        // A state other than the two constants leaves the image and text as the view's previous
        // bind left them.
        switch (dataList.state) {
            case FlagData.STATE_SHOW_IMG:
                holder.mIvFlag.setImageResource(dataList.imageRes);
                holder.mTvShowContent.setText(dataList.textRes);
                break;

            case FlagData.STATE_SHOW_ANIMATION:
                holder.mIvFlag.setImageResource(R.drawable.header_refresh);
                // The cast requires header_refresh to be an animation drawable; setOneShot(false)
                // makes it loop until the next bind stops it.
                animation = (AnimationDrawable) holder.mIvFlag.getDrawable();
                if (null != animation) {
                    animation.setOneShot(false);
                    animation.start();
                }

                // This string resource comes from the com.torsano.cbase module's R class, not this
                // module's.
                holder.mTvShowContent.setText(com.torsano.cbase.R.string.cube_views_load_more_loading);
                break;
        }
    }

    @Override
    protected int measureItem(FlagData info) {
        // A null FlagData yields no row; otherwise exactly one.
        if (info == null) {
            return 0;
        }
        return 1;
    }

    static class ViewHolder extends ItemHolder {
        @BindView(R.id.iv_flag)
        ImageView mIvFlag;
        @BindView(R.id.tv_show_content)
        TextView mTvShowContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Describes one FlagItem row: state picks image or animation mode, and height sizes the row.
     * imageRes and textRes are read only in STATE_SHOW_IMG and by the service-error check; the
     * two-argument constructor leaves both at 0.
     */
    public static class FlagData {

        private int state;
        private int height;
        int imageRes;
        int textRes;
        public static final int STATE_SHOW_IMG = 1;
        public static final int STATE_SHOW_ANIMATION = 2;

        public FlagData(int state, int height) {
            this.state = state;
            this.height = height;
        }

        public FlagData(int state, int height, int imageRes, int textRes) {
            this.state = state;
            this.height = height;
            this.imageRes = imageRes;
            this.textRes = textRes;
        }
    }
}
