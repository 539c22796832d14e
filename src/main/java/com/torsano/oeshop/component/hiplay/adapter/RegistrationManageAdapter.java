/*
 * Shows the people who signed up for an activity, one list per review status. The status fixed at
 * construction decides whether refusal reasons and the review button appear. Rows are recycled
 * through a ViewHolder kept in the view's tag. Each optional part is set visible or gone on every
 * bind, so a reused row never keeps the previous person's state.
 */
package com.torsano.oeshop.component.hiplay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.base.ListBaseAdapter;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.models.SignedManageModel;

import java.util.List;

/**
 * 报名管理列表: 报名人的姓名, 电话, 报名时间和备注; 已拒绝(status 2)的行显示拒绝原因, 待审核(status 0)的行可点审核.
 */
public class RegistrationManageAdapter extends ListBaseAdapter<SignedManageModel.JoinUserInfoBean> {

    /**
     * One adapter serves one status tab. Status 0 shows the review button, and status 2 shows
     * refusal reasons where one is given.
     */
    private final int status;
    private ApplyActionListener applyActionListener;

    public RegistrationManageAdapter(Context context, int status) {
        super(context);
        this.status = status;
    }

    public void setApplyActionListener(ApplyActionListener listener) {
        this.applyActionListener = listener;
    }

    public void addData(List<SignedManageModel.JoinUserInfoBean> list) {
        addItems(list);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // The holder is created once per inflated row and stored in the tag, so later binds skip
        // findViewById.
        if (view == null) {
            view = inflater.inflate(R.layout.item_signupmanage, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        SignedManageModel.JoinUserInfoBean item = getItemAt(position);
        holder.name.setText(item.name);
        holder.phone.setText(item.telephone);
        // createTime is formatted by TimeUtils and prefixed with the sign-up time label.
        holder.time.setText("报名时间:" + TimeUtils.getDateForMinuteSecondByLong(item.createTime));
        // 没填备注的不显示备注栏
        if (TextUtils.isEmpty(item.remark)) {
            holder.remarkLayout.setVisibility(View.GONE);
        } else {
            holder.remarkLayout.setVisibility(View.VISIBLE);
            holder.remark.setText("备注:" + item.remark);
        }
        //已拒绝 显示拒绝原因
        if (status == 2 && !TextUtils.isEmpty(item.reason)) {
            holder.refuseReason.setVisibility(View.VISIBLE);
            holder.refuseReason.setText("拒绝原因:" + item.reason);
        } else {
            holder.refuseReason.setVisibility(View.GONE);
        }

        // The listener is set on every row but can only be tapped where the button is visible,
        // that is, in the status 0 list.
        holder.check.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (applyActionListener != null) {
                    applyActionListener.onApplyClick(position);
                }
            }
        });
        return view;
    }

    static final class ViewHolder {
        TextView name;
        TextView phone;
        TextView time;
        View remarkLayout;
        TextView remark;
        TextView refuseReason;
        TextView check;

        ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.tv_signupmanage_name);
            phone = (TextView) view.findViewById(R.id.tv_signupmanage_phone);
            time = (TextView) view.findViewById(R.id.tv_signupmanage_time);
            remarkLayout = view.findViewById(R.id.ll_signmanage_remark);
            remark = (TextView) view.findViewById(R.id.tv_signupmanage_remark);
            refuseReason = (TextView) view.findViewById(R.id.tv_signupmanage_refuse_reason);
            check = (TextView) view.findViewById(R.id.tv_signupmanage_check);
        }
    }

    public interface ApplyActionListener {
        void onApplyClick(int position);
    }
}
