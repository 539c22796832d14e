/*
 * Binds visitor registrations to rows of a BaseQuickAdapter list: name, start and end time, and a
 * status label whose text, colour and buttons depend on the visit status. convert casts each item
 * to VisitorRegistration, so the data list must hold only that type. Delete and edit taps are
 * registered as child clicks, which the adapter passes to its item-child click listener.
 */
package com.torsano.oeshop.component.family.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.VisitorRegistration;

import java.util.Date;
import java.util.List;

public class VisitorRegistrationAdapter extends BaseQuickAdapter {
    public VisitorRegistrationAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRegistration(helper, (VisitorRegistration) item);
    }


    protected void bindRegistration(BaseViewHolder helper, VisitorRegistration item) {
        // Both ids are registered on every bind, since rows are recycled.
        helper.addOnClickListener(R.id.tv_delete, R.id.tv_edit);
        helper.setText(R.id.tv_name, String.format(mContext.getString(R.string.item_visitor_registration_name), item.getVisitorName()));
        // The begin and end values are read as epoch milliseconds by the Date constructor.
        helper.setText(R.id.tv_start_time, CommonUtil.formatDate(new Date(item.getBeginTime()), "yyyy/MM/dd HH:mm"));
        helper.setText(R.id.tv_stop_time, CommonUtil.formatDate(new Date(item.getEndTime()), "yyyy/MM/dd HH:mm"));

        TextView tv_registration_status = (TextView) helper.getView(R.id.tv_registration_status);
        TextView tv_delete = (TextView) helper.getView(R.id.tv_delete);
        TextView tv_edit = (TextView) helper.getView(R.id.tv_edit);
        if (item.getVisitStatus() == 0) {//访客状态，0：未记录， 1：以记录， 2：已失效
            tv_edit.setText(R.string.visitor_registration_edit);
            // The real-name flag is a nullable Boolean: only an explicit false shows the
            // not-real-name text, while null or true shows the not-registered text.
            tv_registration_status.setText(mContext.getString((item.getRealNameStatus() != null && !item.getRealNameStatus()) ? R.string.visitor_not_realname : R.string.visitor_not_registration));
            tv_registration_status.setTextColor(mContext.getResources().getColor(R.color.color_item_visitor_registration_name));
            tv_delete.setVisibility(View.VISIBLE);
        } else if (item.getVisitStatus() == 1) {
            tv_edit.setText(R.string.re_registration);
            tv_registration_status.setText(mContext.getString(R.string.visitor_has_registration));
            tv_registration_status.setTextColor(mContext.getResources().getColor(R.color.color_A0A0A0));
            tv_delete.setVisibility(View.GONE);
        } else {
            tv_edit.setText(R.string.visitor_registration_edit);
            tv_registration_status.setText(mContext.getString(R.string.visitor_registration_invalid));
            tv_registration_status.setTextColor(mContext.getResources().getColor(R.color.color_A0A0A0));
            tv_delete.setVisibility(View.VISIBLE);
        }
    }
}
