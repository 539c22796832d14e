/*
 * Shows who has signed up for one activity as a paged list whose first row is a count header.
 * newInstance puts the activity id and the myself flag into the arguments, and onCreate reads them
 * back after injection. loadPage fetches each page on an IO thread and hands the rows to the base
 * list on the main thread. Every successful page replaces summary, which feeds the header, while
 * users collects the rows; the adapter reads both fields.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.BaseStickListFragment;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.models.ActivitySignedUserModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 活动详情 已报名的人. 表头是人数上限, 最少成行人数和剩余名额; 发起人 (myself) 看到报名者的完整电话.
 */
public class ActivityDetailSignedFragment extends BaseStickListFragment {

    @Inject
    ActivityApi api;

    /**
     * Both values come from the arguments in onCreate. Without arguments they stay 0 and false, so
     * phone numbers are masked.
     */
    private int activityId;
    private boolean myself;

    /**
     * Row storage shared with the adapter. It is passed to onDataLoaded with each page, and the
     * adapter reads it shifted by one because of the header.
     */
    private List<ActivitySignedUserModel.SignedUser> users = new ArrayList<>();
    /**
     * Holds the latest page's response. It stays null until the first success, which keeps the
     * adapter at zero items so the header is never bound without numbers.
     */
    private ActivitySignedUserModel summary;
    private SignedAdapter adapter;

    public static ActivityDetailSignedFragment newInstance(int activityId, boolean myself) {
        Bundle args = new Bundle();
        args.putInt("activityId", activityId);
        args.putBoolean("myself", myself);
        ActivityDetailSignedFragment fragment = new ActivityDetailSignedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before loadPage uses api.
        App.getAppComponent().inject(this);
        Bundle args = getArguments();
        if (args != null) {
            activityId = args.getInt("activityId");
            myself = args.getBoolean("myself");
        }
    }

    /**
     * The pager brings the page's kept view back when the user comes to it, and after 取消报名 (the detail's reload
     * renews every page): the list loads again from page 1, as the sign-ups are now.
     */
    @Override
    public void initData() {
        setLoading(true);
        super.initData();
    }

    @Override
    public void setupAdapter() {
        adapter = new SignedAdapter();
        bindAdapter(adapter);
    }

    @Override
    public void loadPage(int pageIndex, int pageSize) {
        // Results are observed on the main thread because the callbacks change summary and the
        // list the adapter reads.
        api.getApplyUsers(activityId, pageIndex, pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<ActivitySignedUserModel>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<ActivitySignedUserModel> info) {
                        summary = info.getData();
                        // A page whose list is null is treated as an empty page rather than as a
                        // failure.
                        onDataLoaded(users, summary.list == null ? new ArrayList<ActivitySignedUserModel.SignedUser>() : summary.list);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<ActivitySignedUserModel> info) {
                        super.onFailedCall(info);
                        // A failed response and a thrown error both end in onLoadFailed, so the
                        // list leaves its loading state either way.
                        onLoadFailed();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onLoadFailed();
                    }
                });
    }

    /**
     * 第一项是人数表头, 其后每项一位报名者.
     */
    private class SignedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Type 0 is the header at position 0 and type 1 is every user row; onCreateViewHolder
            // picks the layout by the same numbers.
            return position == 0 ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = viewType == 0 ? R.layout.head_signedup : R.layout.item_activitydetail_signed;
            return new RecyclerView.ViewHolder(LayoutInflater.from(getActivity()).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            View v = holder.itemView;
            if (position == 0) {
                // Places left never go below zero: needUser 20 with total 12 shows 8, and with
                // total 23 shows 0.
                int remain = Math.max(0, summary.needUser - summary.total);
                ((TextView) v.findViewById(R.id.tv_signed_max)).setText("人数上限");
                ((TextView) v.findViewById(R.id.tv_signed_max_value)).setText(summary.needUser + "人");
                ((TextView) v.findViewById(R.id.tv_left_min_count)).setText("最少成行");
                ((TextView) v.findViewById(R.id.tv_signed_mix_value)).setText(summary.minUser + "人");
                ((TextView) v.findViewById(R.id.tv_left_count)).setText("剩余名额");
                ((TextView) v.findViewById(R.id.tv_signed_remain_value)).setText(remain + "人");
                ((TextView) v.findViewById(R.id.tv_signed_unit)).setText("报名单位");
                ((TextView) v.findViewById(R.id.tv_signed_unit_value)).setText(summary.units);
                return;
            }
            // Position 1 maps to users index 0, since position 0 is the header. A createTime of 0
            // or less leaves the time text empty.
            ActivitySignedUserModel.SignedUser user = users.get(position - 1);
            ImageLoader.loadAvatar(getActivity(), (ImageView) v.findViewById(R.id.iv_signed_portrait), user.headImage);
            ((TextView) v.findViewById(R.id.tv_signed_name)).setText(user.name);
            // 只有发起人看到完整电话, 其他人看到的中间四位打码
            String phone = user.telephone;
            // Only 11-character numbers are masked, keeping the first three and last four
            // characters: "12345678901" becomes "123****8901". Null and other lengths are shown as
            // they are.
            if (!myself && phone != null && phone.length() == 11) {
                phone = phone.substring(0, 3) + "****" + phone.substring(7);
            }
            ((TextView) v.findViewById(R.id.tv_signed_phone)).setText(phone);
            ((TextView) v.findViewById(R.id.tv_signed_time)).setText(user.createTime > 0 ? TimeUtils.getTimeStr(user.createTime, "MM-dd HH:mm") : "");
        }

        @Override
        public int getItemCount() {
            // The extra item is the header row.
            return summary == null ? 0 : users.size() + 1;
        }
    }
}
