/*
 * Fills list rows that show the progress of a DepositApply item: amount, submit, audit and
 * transfer times, a stage image, an optional remark and the account name and number. getView
 * inflates item_deposit_status only when no recycled row is given, binds it through ViewHolder and
 * keeps the holder in the view's tag. Each call then sets texts, images and visibilities from the
 * item at that position, so values from a recycled row are overwritten.
 */
package com.torsano.oeshop.component.lottery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.DepositApply;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DepositAdapter extends ArrayAdapter<DepositApply> {

    /**
     * Shared by every row of this adapter and used only inside getView; it formats
     * epoch-millisecond times in the device's default time zone, e.g. as 2020-01-31 14:05.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public DepositAdapter(Context context, List<DepositApply> objects) {
        // The layout id passed to ArrayAdapter is -1 because getView never calls super and
        // inflates its own layout instead.
        super(context, -1, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_deposit_status, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

            // The status image height comes from the screen width minus padding on both sides,
            // with integer division before the float factor. For a 1080 px width and 36 px
            // padding, the inner width is 1008, so 1008*4/6 = 672 plus 1008/25 = 40 gives 712, and
            // 712 * 0.08968 is cut to 63 px.
            int width = getContext().getResources().getDisplayMetrics().widthPixels;
            int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.space12);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (((width - padding * 2) * 4 / 6 + (width - padding * 2) / 25) * 0.08968f));
            params.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.space18);
            params.bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.space3);
            params.leftMargin = padding;
            params.rightMargin = padding;
            // BELOW only works if v_stauts_divider is a sibling in the same RelativeLayout. These
            // params are set only on first inflation, and recycled rows keep them.
            params.addRule(RelativeLayout.BELOW, R.id.v_stauts_divider);
            holder.mIvStatusBar.setLayoutParams(params);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final DepositApply item = getItem(position);
        holder.mTvDepositMoney.setTextSizes(18, 12);
        holder.mTvDepositMoney.setText(getContext().getString(R.string.lottery_format_money_str, item.getDrawcashAmount()));
        holder.mTvDepositMoney.applySpans();

        holder.mTvSubmitTitle.setText(R.string.lottery_label_deposity_submit);
        // A null create time leaves the submit time empty, while a null audit or transfer time
        // hides that time view instead.
        if (item.getCreateTime() != null) {
            holder.mTvSubmitTime.setText(dateFormat.format(new Date(item.getCreateTime())));
        } else {
            holder.mTvSubmitTime.setText("");
        }
        if (item.getAuditTime() != null) {
            holder.mTvCheckResult.setVisibility(View.VISIBLE);
            holder.mTvCheckTime.setVisibility(View.VISIBLE);
            holder.mTvCheckTime.setText(dateFormat.format(new Date(item.getAuditTime())));
            // With an audit time, status 3 or 6 shows lottery_label_deposity_denied and any other
            // status shows the checked label. Without an audit time the checked label is set
            // anyway and only the time is hidden.
            if (item.getStatus() == 3 || item.getStatus() == 6) {
                holder.mTvCheckResult.setText(R.string.lottery_label_deposity_denied);
            } else {
                holder.mTvCheckResult.setText(R.string.lottery_label_deposity_checked);
            }
        } else {
            holder.mTvCheckResult.setText(R.string.lottery_label_deposity_checked);
            holder.mTvCheckTime.setVisibility(View.GONE);
        }
        if (item.getTransferTime() != null) {
            holder.mTvTransferTime.setVisibility(View.VISIBLE);
            holder.mTvTransfer.setVisibility(View.VISIBLE);
            holder.mTvTransferTime.setText(dateFormat.format(new Date(item.getTransferTime())));
        } else {
            holder.mTvTransferTime.setVisibility(View.GONE);
        }
        holder.mTvTransfer.setText(R.string.lottery_label_deposity_get);
        // The stage image depends on status alone. Statuses 1 and 5 each pick their own image, and
        // every other value, including 3 and 6, falls to ic_deposit_pass.
        switch (item.getStatus()) {
            case 1:
                holder.mIvStatusBar.setImageResource(R.mipmap.ic_deposit_commit);
                break;
            case 5:
                holder.mIvStatusBar.setImageResource(R.mipmap.ic_deposit_finish);
                break;
            default:
                holder.mIvStatusBar.setImageResource(R.mipmap.ic_deposit_pass);
                break;
        }

        // A non-empty remark is formatted into lottery_label_format_deposite_failed and shown
        // together with its divider; a null or empty remark hides both.
        if (!TextUtils.isEmpty(item.getRemark())) {
            holder.mVMessageDivider.setVisibility(View.VISIBLE);
            holder.mTvFailureMessage.setVisibility(View.VISIBLE);
            holder.mTvFailureMessage.setText(getContext().getString(R.string.lottery_label_format_deposite_failed, item.getRemark()));
        } else {
            holder.mVMessageDivider.setVisibility(View.GONE);
            holder.mTvFailureMessage.setVisibility(View.GONE);
        }

        holder.mAliCount.setText(item.getAlipayAccount());
        holder.mAliName.setText(item.getAlipayRealName());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_deposit_money)
        MoneyTextView mTvDepositMoney;
        @BindView(R.id.iv_status_bar)
        ImageView mIvStatusBar;
        @BindView(R.id.tv_submit_title)
        TextView mTvSubmitTitle;
        @BindView(R.id.tv_submit_time)
        TextView mTvSubmitTime;
        @BindView(R.id.tv_check_result)
        TextView mTvCheckResult;
        @BindView(R.id.tv_check_time)
        TextView mTvCheckTime;
        @BindView(R.id.tv_transfer)
        TextView mTvTransfer;
        @BindView(R.id.tv_transfer_time)
        TextView mTvTransferTime;
        @BindView(R.id.v_message_divider)
        View mVMessageDivider;
        @BindView(R.id.tvFailureMessage)
        TextView mTvFailureMessage;
        @BindView(R.id.ali_count)
        TextView mAliCount;
        @BindView(R.id.ali_name)
        TextView mAliName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
