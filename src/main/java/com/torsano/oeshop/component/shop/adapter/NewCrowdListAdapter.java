/*
 * Shows crowd-funding items in a RecyclerView, with one kind of row for every item. Row creation
 * inflates the item layout and binds its views through CrowdHolder. Binding fills in the image,
 * title, progress, total count and remaining count, then wires a tap on the row root that opens
 * the detail screen for that item's activity.
 */
package com.torsano.oeshop.component.shop.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.shop.activity.TreasureDetailActivity;
import com.torsano.oeshop.models.NewCrowdModel;

import java.util.ArrayList;
import java.util.List;

public class NewCrowdListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The constructor replaces this empty list with the caller's own list object, so getItemCount
     * and binding read the caller's current contents.
     */
    private List<NewCrowdModel> crowds = new ArrayList<>();

    public NewCrowdListAdapter(Context context, List<NewCrowdModel> crowds) {
        this.context = context;
        this.crowds = crowds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to createHolder, which inflates with the parent but attachToRoot false,
        // leaving the RecyclerView to add the view itself.
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns what createHolder builds, a
        // CrowdHolder.
        bindHolder((CrowdHolder) holder, position);
    }

    public CrowdHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_crowd, parent, false);
        return new CrowdHolder(view);
    }

    public void bindHolder(CrowdHolder holder, int position) {
        final NewCrowdModel model = crowds.get(position);
        ImageLoader.loadImage(context, holder.mIvCrowdPic, model.getImage());
        holder.mTvCrowdTitle.setText(model.getTitle());
        // Multiplying before dividing keeps integer precision: 37 bought of 120 gives 3700 / 120 =
        // 30. maxCount must be non-zero, or this integer division throws ArithmeticException.
        holder.mProgeressCrowd.setProgress(model.getBuyCount() * 100 / model.getMaxCount());
        // Appending an empty string turns the int into text; passing the int itself to setText
        // would be taken as a string resource id.
        holder.mTvCrowdAll.setText(model.getMaxCount() + "");
        holder.mTvCrowdRemain.setText(model.getRemainCount() + "");
        // The listener captures this bind's model, so a tap opens the item the row currently
        // shows; the detail screen gets it under the keys activityId and isJoin.
        holder.mLayout_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,TreasureDetailActivity.class);
                intent.putExtra("activityId",model.getActivityId());
                intent.putExtra("isJoin",model.getIsJoin());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return crowds.size();
    }

    /**
     * Static, so it holds no reference to the adapter; ButterKnife fills its fields in the
     * constructor.
     */
    static class CrowdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_crowd_pic)
        ImageView mIvCrowdPic;
        @BindView(R.id.tv_crowd_title)
        TextView mTvCrowdTitle;
        @BindView(R.id.progeress_crowd)
        ProgressBar mProgeressCrowd;
        @BindView(R.id.tv_crowd_all)
        TextView mTvCrowdAll;
        @BindView(R.id.tv_crowd_remain)
        TextView mTvCrowdRemain;
        @BindView(R.id.tv_crowd_join)
        TextView mTvCrowdJoin;
        @BindView(R.id.layout_crowd_root)
        LinearLayout mLayout_root;

        CrowdHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
