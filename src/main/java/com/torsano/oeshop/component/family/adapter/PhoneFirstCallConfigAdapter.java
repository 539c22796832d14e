/*
 * Feeds a RecyclerView with one hint label row followed by one row per TalkbackConfig.
 * getItemCount adds the label slot, getItemViewType picks the label for position 0 only, and
 * onBindViewHolder shifts the position back by one to index the config list. A row's role decides
 * whether its toggle is shown. Tapping a shown toggle only posts that row's config to the supplied
 * Handler, so the owner of the handler must change the config and refresh the list for the new
 * state to appear.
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

/**
 * 来电秒开配置适配器
 */
public class PhoneFirstCallConfigAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; as constant
     * ints they can serve as case labels.
     */
    private final int labelViewType = 0;
    private final int itemViewType = 2;
    private boolean pendingFlag = false;
    private int pendingIndex = 0;

    private Context context;
    private Handler handler;
    /**
     * Shared with the caller, not copied, so changes the caller makes to this list show up after a
     * notify call.
     */
    private List<TalkbackConfig> configs;

    public PhoneFirstCallConfigAdapter(
            Context context,
            Handler handler,
            List<TalkbackConfig> configs
    ) {
        this.context = context;
        this.handler = handler;
        this.configs = configs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // getItemViewType only ever returns the two handled codes, so the null start value is
        // never returned.
        switch (viewType) {
            case labelViewType:
                View labelView = LayoutInflater.from(context).inflate(
                        R.layout.item_page_hint, viewGroup, false
                );
                viewHolder = new LabelHolder(labelView);
                break;
            case itemViewType:
                View itemView = LayoutInflater.from(context).inflate(
                        R.layout.item_phone_first_call_config, viewGroup, false
                );
                viewHolder = new Holder(itemView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        // 第 0 项为提示标签，配置项从第 1 项开始
        int p = pos - 1;
        // Position 0 is the label; for example pos 3 binds configs.get(2) through p.
        int type = getItemViewType(pos);
        switch (type) {
            case labelViewType:
                LabelHolder labelHolder = (LabelHolder) viewHolder;
                labelHolder.mTvPageHint.setText(R.string.phone_first_open_door_page_hint);
                break;
            case itemViewType:
                final TalkbackConfig config = this.configs.get(p);

                Holder holder = (Holder) viewHolder;
                holder.mTvName.setText(config.getName());

                // Stays false for the default role, which hides the toggle below.
                boolean isCanSet = false;
                // Type 1 is tenant, 2 owner, 3 family member, 13 staff and 12 admin; any other
                // value lands in default and is shown as a device. Case order does not matter in a
                // Java switch, so default placed before case 3 still only catches unmatched
                // values.
                switch (config.getType()) {
                    case 1: // 租户
                        holder.mTvRole.setText(R.string.talkback_type_renter);
                        holder.mTvRole.setTextColor(
                                context.getResources().getColor(R.color.tenant_role_color)
                        );
                        holder.mTvRole.setBackgroundResource(
                                R.drawable.shape_tenant_role_bg
                        );
                        isCanSet = true;
                        break;
                    case 2: // 业主
                        holder.mTvRole.setText(R.string.talkback_type_owner);
                        holder.mTvRole.setTextColor(
                                context.getResources().getColor(R.color.owner_role_color)
                        );
                        holder.mTvRole.setBackgroundResource(
                                R.drawable.shape_owner_role_bg
                        );
                        isCanSet = true;
                        break;
                    default: // 其他类型显示为设备，不可设置
                        holder.mTvRole.setText(R.string.talkback_type_device);
                        holder.mTvRole.setTextColor(
                                context.getResources().getColor(R.color.tenant_role_color)
                        );
                        holder.mTvRole.setBackgroundResource(
                                R.drawable.shape_tenant_role_bg
                        );
                        break;
                    case 3: // 家庭成员
                        holder.mTvRole.setText(R.string.talkback_type_family);
                        holder.mTvRole.setTextColor(
                                context.getResources().getColor(R.color.framily_members_role_color)
                        );
                        holder.mTvRole.setBackgroundResource(
                                R.drawable.shape_family_members_role_bg
                        );
                        isCanSet = true;
                        break;
                    case 13: // 员工
                        holder.mTvRole.setText(R.string.talkback_type_staff);
                        holder.mTvRole.setTextColor(
                                context.getResources().getColor(R.color.tenant_role_color)
                        );
                        holder.mTvRole.setBackgroundResource(
                                R.drawable.shape_tenant_role_bg
                        );
                        isCanSet = true;
                        break;
                    case 12:
                        holder.mTvRole.setText(R.string.talkback_type_admin);
                        holder.mTvRole.setTextColor(
                                context.getResources().getColor(R.color.owner_role_color)
                        );
                        holder.mTvRole.setBackgroundResource(
                                R.drawable.shape_owner_role_bg
                        );
                        isCanSet = true;
                        break;
                }
                // Runs after the role switch, so for an elderly-mode config its text, color and
                // background replace the role label; it does not change isCanSet.
                if (config.isOldPerson()) { // 是否为老人模式
                    holder.mTvRole.setText(R.string.talkback_old_persion);
                    holder.mTvRole.setTextColor(
                            context.getResources().getColor(R.color.font_danger_red)
                    );
                    holder.mTvRole.setBackgroundResource(
                            R.drawable.shape_old_person_bg
                    );
                }
                // Both branches set the listener, because a recycled holder would otherwise keep
                // the previous row's listener and post the wrong config.
                if (isCanSet) {
                    holder.mIbToggle.setVisibility(View.VISIBLE);
                    holder.mIbToggle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Message code 1 carries this row's config; the handler's owner
                            // decides what toggling means.
                            handler.obtainMessage(1, config).sendToTarget();
                        }
                    });
                } else {
                    // INVISIBLE keeps the toggle's space so row layouts stay aligned.
                    holder.mIbToggle.setVisibility(View.INVISIBLE);
                    holder.mIbToggle.setOnClickListener(null);
                }

                // getIsFirst 1 means on; any other value shows the unchecked icon and empty state
                // text.
                if (config.getIsFirst() == 1) { // 开启
                    holder.mIbToggle.setImageResource(R.mipmap.radio_checked);
                    holder.mTvState.setText(
                            context.getString(R.string.receive_phone_has_open)
                    );
                } else { // 关闭
                    holder.mIbToggle.setImageResource(R.mipmap.radio_uncheck);
                    // Clearing the text keeps a recycled holder from showing a previous row's open
                    // state.
                    holder.mTvState.setText("");
                }

                // The last row hides its divider; with 3 configs the count is 4, so position 3
                // hides it.
                if (pos == getItemCount( ) - 1) {
                    holder.mVLine.setVisibility(View.INVISIBLE);
                } else {
                    holder.mVLine.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        int size = this.configs.size();
        // The label slot is only added when there is at least one config, so an empty list shows
        // nothing, not a lone label; 3 configs give 4 rows.
        return size > 0 ? size+1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return labelViewType;
        }

        return itemViewType;
    }

    /**
     * Holder for the position 0 hint row; ButterKnife fills its field when it is created.
     */
    public static class LabelHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_page_hint) TextView mTvPageHint;

        public LabelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for one config row; its fields are filled by ButterKnife when it is created and
     * reused across positions by the RecyclerView.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name) TextView mTvName;
        @BindView(R.id.tv_role) TextView mTvRole;
        @BindView(R.id.ib_toggle) ImageButton mIbToggle;
        @BindView(R.id.v_item_split_line) View mVLine;
        @BindView(R.id.tv_state) TextView mTvState;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
