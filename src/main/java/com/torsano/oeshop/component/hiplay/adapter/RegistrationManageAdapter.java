package com.torsano.oeshop.component.hiplay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torsano.oeshop.R;
import com.torsano.oeshop.base.ListBaseAdapter;
import com.torsano.oeshop.models.SignedManageModel;

import java.util.List;

/**
 * 报名管理列表; 待审核(status 0)的行可点审核.
 */
public class RegistrationManageAdapter extends ListBaseAdapter<SignedManageModel.JoinUserInfoBean> {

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
        if (view == null) {
            view = inflater.inflate(R.layout.item_signupmanage, parent, false);
        }
        View check = view.findViewById(R.id.tv_signupmanage_check);
        check.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (applyActionListener != null) {
                    applyActionListener.onApplyClick(position);
                }
            }
        });
        return view;
    }

    public interface ApplyActionListener {
        void onApplyClick(int position);
    }
}
