/*
 * Shows a list of TalkbackConfig entries as one hint row at adapter position 0 followed by one row
 * per config, so every config index is the adapter position minus one. getItemCount and
 * getItemViewType define that layout, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills a config row with its name, a role badge chosen by the config type and a
 * toggle image chosen by isCall. Tapping the toggle of an enabled row posts message 2 with that
 * config to the supplied Handler; the adapter never changes the list itself.
 */
package com.torsano.oeshop.component.family.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.oeshop.R;
import com.torsano.oeshop.models.TalkbackConfig;

import java.util.List;

public class OneCryConfigAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder; any
     * other value makes onCreateViewHolder return null.
     */
    private final int TYPE_LABEL = 0;
    private final int TYPE_ITEM = 2;

    private Context context;
    /**
     * Toggle taps are posted here as message 2 whose obj is the tapped row's TalkbackConfig.
     */
    private Handler handler;
    /**
     * Held by reference, so changes made by the caller show after the next notify; adapter
     * position p > 0 reads configs.get(p - 1).
     */
    private List<TalkbackConfig> configs;
    private boolean flag =false;
    private int toggleCount =0;

    public OneCryConfigAdapter(Context context, Handler handler, List<TalkbackConfig> configs) {
        this.context = context;
        this.handler = handler;
        this.configs = configs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case TYPE_LABEL:
                return new LabelHolder(LayoutInflater.from(context).inflate(R.layout.item_page_hint, parent, false));
            case TYPE_ITEM:
                return new Holder(LayoutInflater.from(context).inflate(R.layout.item_one_cry_open_door_config, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Turns the adapter position into a configs index, e.g. adapter position 3 becomes index
        // 2; the type lookup adds the 1 back so it still sees the adapter position.
        position -=1;
        switch (getItemViewType(position+1)){
            case TYPE_LABEL:
                LabelHolder labelHolder = (LabelHolder) holder;
                labelHolder.mTvPageHint.setText(R.string.one_cry_open_door_page_hint);
                break;
            case TYPE_ITEM:
                final TalkbackConfig config = configs.get(position);
                final Holder configHolder = (Holder) holder;
                configHolder.mTvName.setText(config.getName());
                configHolder.mIbToggle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.obtainMessage(2, config).sendToTarget();
                    }
                });
                boolean isEnable;
                // Type codes 3, 2, 1, 12 and 13 each get their own badge text, with 12 reusing the
                // owner colours and 13 the tenant colours; any other code is shown as a device and
                // leaves the toggle disabled.
                switch (config.getType()) {
                    case 3:
                        configHolder.mTvRole.setText(R.string.talkback_type_family);
                        configHolder.mTvRole.setTextColor(context.getResources().getColor(R.color.framily_members_role_color));
                        configHolder.mTvRole.setBackgroundResource(R.drawable.shape_family_members_role_bg);
                        isEnable = true;
                        break;
                    case 2:
                        configHolder.mTvRole.setText(R.string.talkback_type_owner);
                        configHolder.mTvRole.setTextColor(context.getResources().getColor(R.color.owner_role_color));
                        configHolder.mTvRole.setBackgroundResource(R.drawable.shape_owner_role_bg);
                        isEnable = true;
                        break;
                    case 1:
                        configHolder.mTvRole.setText(R.string.talkback_type_renter);
                        configHolder.mTvRole.setTextColor(context.getResources().getColor(R.color.tenant_role_color));
                        configHolder.mTvRole.setBackgroundResource(R.drawable.shape_tenant_role_bg);
                        isEnable = true;
                        break;
                    case 12:
                        configHolder.mTvRole.setText(R.string.talkback_type_admin);
                        configHolder.mTvRole.setTextColor(context.getResources().getColor(R.color.owner_role_color));
                        configHolder.mTvRole.setBackgroundResource(R.drawable.shape_owner_role_bg);
                        isEnable = true;
                        break;
                    case 13:
                        configHolder.mTvRole.setText(R.string.talkback_type_staff);
                        configHolder.mTvRole.setTextColor(context.getResources().getColor(R.color.tenant_role_color));
                        configHolder.mTvRole.setBackgroundResource(R.drawable.shape_tenant_role_bg);
                        isEnable = true;
                        break;
                    default:
                        configHolder.mTvRole.setText(R.string.talkback_type_device);
                        configHolder.mTvRole.setTextColor(context.getResources().getColor(R.color.tenant_role_color));
                        configHolder.mTvRole.setBackgroundResource(R.drawable.shape_tenant_role_bg);
                        isEnable = false;
                        break;
                }
                // Every bind sets or removes the listener, so a recycled holder never keeps the
                // click target of the row it showed before.
                if (isEnable){
                    configHolder.mIbToggle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handler.obtainMessage(2, config).sendToTarget();
                        }
                    });
                }else{
                    configHolder.mIbToggle.setOnClickListener(null);
                }
                // Reset to VISIBLE first because a recycled holder may have been hidden by the
                // unknown-isCall branch below.
                configHolder.mIbToggle.setVisibility(View.VISIBLE);
                if (!isEnable){
                    configHolder.mIbToggle.setBackgroundResource(R.mipmap.ic_lift_switch_unenable);
                }else{
                    // isCall 0 shows the off image and 1 the on image; any other value hides the
                    // toggle and removes its listener, so that row cannot be toggled.
                    if (config.getIsCall() == 0){
                        configHolder.mIbToggle.setBackgroundResource(R.mipmap.ic_lift_switch_off);
                    }else if(config.getIsCall() ==1){
                        configHolder.mIbToggle.setBackgroundResource(R.mipmap.ic_lift_switch_on);
                    }else{
                        configHolder.mIbToggle.setVisibility(View.INVISIBLE);
                        configHolder.mIbToggle.setOnClickListener(null);
                    }
                }
                // Hides the split line under the last row: with 3 configs getItemCount is 4, so
                // only adapter position 3 (index 2) loses its line.
                if (position + 1 == getItemCount() -1){
                    configHolder.mVLine.setVisibility(View.INVISIBLE);
                }else{
                    configHolder.mVLine.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        int rawCount = configs.size();
        if (rawCount > 0){
            return rawCount + 1;
        }
        return rawCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return TYPE_LABEL;
        }else{
            return TYPE_ITEM;
        }
    }

    /**
     * Row holder for one config; its fields are package-private so the matching _ViewBinding class
     * can assign them during ButterKnife.bind.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_role)
        TextView mTvRole;
        @BindView(R.id.ib_toggle)
        ImageButton mIbToggle;
        @BindView(R.id.v_item_split_line)
        View mVLine;

        public Holder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the hint row; its text is set again on every bind, not in the constructor.
     */
    public static class LabelHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_page_hint)
        TextView mTvPageHint;
        public LabelHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
