/*
 * Shows the paged list of shows posted for one activity and opens a show's detail on tap.
 * Arguments from newInstance are read in onCreate after injection. The base list fragment calls
 * setupAdapter and loadPage, and each page is merged into the shared shows list through
 * onDataLoaded, which the inner adapter reads directly. A broadcast receiver lives from
 * onViewCreated to onDestroyView and reloads the list when the refresh action arrives. Tapping a
 * row starts the detail screen, passing the show id and the activity's addType, creator and image
 * unchanged.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.torsano.oeshop.component.hiplay.activity.PersonActivityShowActivity;
import com.torsano.oeshop.models.ActivityShowBasicUserInfoModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 活动详情 活动秀. 点一条秀打开它的详情, 带上活动发起人 (createUser) 和活动图片 (image).
 */
public class ActivityDetailShowFragment extends BaseStickListFragment {

    /**
     * Set by App.getAppComponent().inject in onCreate, so it is null before then.
     */
    @Inject
    ActivityApi api;

    private int activityId;
    private int addType;
    private String createUser;
    private String image;

    private List<ActivityShowBasicUserInfoModel.ShowItem> shows = new ArrayList<>();
    private ShowAdapter adapter;

    /**
     * All four values go into the arguments Bundle, so they are restored if the system recreates
     * the fragment.
     */
    public static ActivityDetailShowFragment newInstance(int activityId, int addType, String createUser, String image) {
        Bundle args = new Bundle();
        args.putInt("activityId", activityId);
        args.putInt("addType", addType);
        args.putString("createUser", createUser);
        args.putString("image", image);
        ActivityDetailShowFragment fragment = new ActivityDetailShowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        // Without arguments the fields keep their defaults: 0 for the ints and null for the
        // strings.
        Bundle args = getArguments();
        if (args != null) {
            activityId = args.getInt("activityId");
            addType = args.getInt("addType");
            createUser = args.getString("createUser");
            image = args.getString("image");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered with RECEIVER_NOT_EXPORTED, so only broadcasts from this app reach it. Paired
        // with the unregister in onDestroyView, this gives exactly one registration per view
        // lifetime.
        ContextCompat.registerReceiver(getActivity(), refreshReceiver, new IntentFilter("action_refresh_activityshow"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroyView() {
        // Must stay matched with the registration in onViewCreated, because unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(refreshReceiver);
        super.onDestroyView();
    }

    /** ActivityDetailActivity sends it after 发表活动秀: the list loads again from its first page. */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads through the base fragment, which calls loadPage again.
            loadCurrentTab();
        }
    };

    @Override
    public void setupAdapter() {
        // The adapter holds no list of its own; it reads the fragment's shows, which onDataLoaded
        // fills.
        adapter = new ShowAdapter();
        bindAdapter(adapter);
    }

    @Override
    public void loadPage(int pageIndex, int pageSize) {
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // shows and the adapter may be touched.
        api.getShowList(activityId, pageIndex, pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<ActivityShowBasicUserInfoModel>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<ActivityShowBasicUserInfoModel> info) {
                        List<ActivityShowBasicUserInfoModel.ShowItem> page = info.getData().list;
                        // A null page list is replaced by an empty one, so onDataLoaded always
                        // receives a list.
                        onDataLoaded(shows, page == null ? new ArrayList<ActivityShowBasicUserInfoModel.ShowItem>() : page);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<ActivityShowBasicUserInfoModel> info) {
                        // Both the failed-response path and the error path call onLoadFailed after
                        // the base handling, so the list fragment learns of the failure either
                        // way.
                        super.onFailedCall(info);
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

    private void openShow(ActivityShowBasicUserInfoModel.ShowItem show) {
        // The extras keys are spelled as shown, "creater" included; the receiving screen has to
        // read the same strings.
        Intent intent = new Intent(getActivity(), PersonActivityShowActivity.class);
        intent.putExtra("showid", show.showId);
        intent.putExtra("type", addType);
        intent.putExtra("creater", createUser);
        intent.putExtra("image", image);
        startActivity(intent);
    }

    private class ShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_activitydetail_activityshow, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binds straight from shows. Views are looked up on each bind because the anonymous
            // holder keeps no fields.
            final ActivityShowBasicUserInfoModel.ShowItem show = shows.get(position);
            View v = holder.itemView;
            // A createTime of 0 or less leaves the time blank, and an empty readCount shows as
            // "0".
            ImageLoader.loadAvatar(getActivity(), (ImageView) v.findViewById(R.id.iv_activityshow_portrait), show.creatorDefaultImg);
            ((TextView) v.findViewById(R.id.tv_activityshow_name)).setText(show.userName);
            ((TextView) v.findViewById(R.id.tv_activityshow_title)).setText(show.title);
            ((TextView) v.findViewById(R.id.tv_activityshow_time)).setText(show.createTime > 0 ? TimeUtils.getTimeStr(show.createTime, "MM-dd HH:mm") : "");
            ((TextView) v.findViewById(R.id.tv_activityshow_viewcount)).setText(TextUtils.isEmpty(show.readCount) ? "0" : show.readCount);
            // A missing showDetailInfo counts as zero pictures. For example, 3 entries show as
            // "3张".
            int pictures = show.showDetailInfo == null ? 0 : show.showDetailInfo.size();
            ((TextView) v.findViewById(R.id.tv_activityshow_pic_count)).setText(pictures + "张");
            ImageLoader.loadImage(getActivity(), (ImageView) v.findViewById(R.id.iv_activityshow_pic), show.image);
            // The listener captures this row's show, so a tap opens the show bound here even if
            // the list changes later.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openShow(show);
                }
            });
        }

        @Override
        public int getItemCount() {
            return shows.size();
        }
    }
}
