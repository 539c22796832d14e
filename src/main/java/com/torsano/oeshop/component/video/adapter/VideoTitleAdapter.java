/*
 * Shows video title strings in a RecyclerView and highlights the one at selectedPosition with a
 * coloured title and a visible indicator. onCreateViewHolder and onBindViewHolder delegate to
 * createHolder and bindHolder; bindHolder attaches click and long-click handlers once per row view
 * and passes them to the OnTitleClickListener with the holder's current position.
 * setSelectedPosition rebinds every row, so the old highlight is cleared and the new one drawn.
 */
package com.torsano.oeshop.component.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.oeshop.R;

import java.util.List;

public class VideoTitleAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> titles;
    private LayoutInflater inflater;
    private OnTitleClickListener listener;
    /**
     * Starts at 0, so the first title is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    public VideoTitleAdapter(Context context, List<String> titles) {
        this.titles = titles;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return titles.size();
    }

    public void bindHolder(TitleViewHolder holder, final int position){

        holder.titleText.setText(titles.get(position));
        // Handlers are attached once per row view and only while a listener is set; a row first
        // bound with no listener gets them at its next bind, and they read the listener field on
        // each click, so a replaced listener takes effect.
        if (listener != null && !holder.itemView.hasOnClickListeners()) {
            Log.e("ListAdapter", "setOnClickListener");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder when the click happens, not captured,
                    // because a recycled row view later shows other positions.
                    int pos = holder.getPosition();
                    listener.onItemClick(v, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getPosition();
                    listener.onItemLongClick(v, pos);
                    // Returning true consumes the long press, so no ordinary click is delivered
                    // after it.
                    return true;
                }
            });
        }

        // Only the row equal to selectedPosition is highlighted; every other row is reset to the
        // plain colour with its indicator gone, so a recycled row drops an old highlight.
        if(position == selectedPosition){
            holder.titleText.setTextColor(Color.parseColor("#20bf7a"));
            holder.indicator.setBackgroundColor(Color.parseColor("#20bf7a"));
            holder.indicator.setVisibility(View.VISIBLE);
        }else {
            holder.titleText.setTextColor(Color.parseColor("#333333"));
            holder.indicator.setBackgroundColor(Color.parseColor("#333333"));
            holder.indicator.setVisibility(View.GONE);
        }
    }

    public TitleViewHolder createHolder(ViewGroup parent, int viewType) {

        Log.e("ListAdapter", "onCreateViewHolder");
        return new TitleViewHolder(inflater.inflate(R.layout.view_video_titleitem, parent, false));
    }

    public void setOnTitleClickListener(OnTitleClickListener listener){
        this.listener = listener;
    }

    public interface OnTitleClickListener{
        void onItemClick(View view,int position);
        void onItemLongClick(View view,int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TitleViewHolder titleHolder = (TitleViewHolder)holder;
        bindHolder(titleHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    /**
     * Looks up the title text and indicator image once, when the row view is created.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;
        private ImageView indicator;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.textview);
            indicator = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
