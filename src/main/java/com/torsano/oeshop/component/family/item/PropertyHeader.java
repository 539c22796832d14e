/*
 * Builds and fills the header above a comment list for one repair order (type 2) or one complaint
 * (type 3). createView inflates one shared layout and sets labels and shows or hides rows to fit
 * the repair form or the complaint form. loadData then fetches the record by id off the main
 * thread. On the main thread, bindData writes the record into the views and image grids, posts
 * counts to the Handler, and a local broadcast announces the record. createView must run before
 * any response arrives, because bindData writes into the holder and adapters that createView
 * makes. refreshView later adjusts the loaded record's review count.
 */
package com.torsano.oeshop.component.family.item;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cwidget.widget.CustomGridView;
import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.component.family.fragment.CommentFragment;
import com.torsano.oeshop.component.shop.adapter.ImageListAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.models.ComplaintInfo;
import com.torsano.commerce.models.ImageItemInfo;
import com.torsano.oeshop.models.RepairInfo;
import com.torsano.oeshop.models.request.IdRequest;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * The type field picks every branch. Type 2 uses repairInfo and getRepairById, and type 3 uses
 * complaintInfo and getComplaintById. In createView, any value other than 2 gets the complaint
 * setup.
 */
public class PropertyHeader extends CommentFragment.CommentHeader {

    @Inject
    CommunityApi api;
    @Inject
    AppPreferences dataManager;
    ComplaintInfo complaintInfo;
    RepairInfo repairInfo;
    /**
     * Set in the constructor for createView, then overwritten by loadData, which makes it steer
     * bindData, refreshView and the broadcast.
     */
    int type;
    /**
     * Read only for complaints: 0 hides the submission-way row, and any other value shows it.
     */
    int preWayType;
    /**
     * Filled from the record's image1 to image6 fields. bindData fills it only while it is empty,
     * so a second bind does not add the images again.
     */
    LinkedList<ImageItemInfo> shopImages = new LinkedList<>();
    /**
     * Filled from the record's reply image list, also only while it is empty.
     */
    LinkedList<ImageItemInfo> repairedImages = new LinkedList<>();
    ImageListAdapter shopDetailAdapter;
    ImageListAdapter repairedImageAdapter;

    RepairHolder repairHolder;

    final LocalBroadcastManager broadcastManager;

    int requestId;
    /**
     * Supplied by whoever creates this header; bindData posts what=3 and what=4 messages to it.
     */
    private Handler handler;

    public PropertyHeader(Activity activity, Handler handler, int type, int preWayType) {
        super(activity);
        // Fills api and dataManager from the app component. This must happen in the constructor,
        // or api would still be null when loadData runs.
        App.getAppComponent().inject(this);
        broadcastManager = LocalBroadcastManager.getInstance(activity);
        this.handler = handler;
        this.type = type;
        this.preWayType = preWayType;
    }

    @Override
    public View createView() {
        View view;
        // Type 2 takes the repair setup. Every other value, not only 3, falls to the complaint
        // setup in the else branch.
        if (type == 2) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.view_repair_header, null);
            repairHolder = new RepairHolder(view);
            // Both grids use three columns and the item_evaluate_list cell layout. Each adapter is
            // built over the list that bindData fills later, so bindData only has to notify it.
            repairHolder.mGvShopDetail.setNumColumns(3);
            shopDetailAdapter = new ImageListAdapter(shopImages, getActivity());
            shopDetailAdapter.setLayoutId(R.layout.item_evaluate_list);
            repairHolder.mGvShopDetail.setAdapter(shopDetailAdapter);

            repairHolder.mGvRepairedImgRepairHeader.setNumColumns(3);
            repairedImageAdapter = new ImageListAdapter(repairedImages, getActivity());
            repairedImageAdapter.setLayoutId(R.layout.item_evaluate_list);
            repairHolder.mGvRepairedImgRepairHeader.setAdapter(repairedImageAdapter);

            repairHolder.mTvRepairInfoHintRepairHeader.setText(R.string.family_repair_info_hint);
            repairHolder.mTvTimeHintRepairHeader.setText(R.string.family_repair_time_hint);
            repairHolder.mTvPreTimeHintRepairHeader.setText(R.string.family_repair_time);
            //维修没有申报方式
            repairHolder.mLlPreway.setVisibility(View.GONE);
            repairHolder.mLinePreWay.setVisibility(View.GONE);
            //维修故障故障地点
            repairHolder.mLlComplainLocationRepairHeader.setVisibility(View.GONE);
            repairHolder.mDividerComplainLocation.setVisibility(View.GONE);

            repairHolder.mTvTitleHintRepairHeader.setText(R.string.family_repair_title_hint);
            repairHolder.mTvReplyHintRepairHeader.setText(R.string.family_repair_reply_info_hint);
            repairHolder.mTvRepairTimeHintRepairHeader.setText(R.string.family_repair_reply_time_hint);

            // The repair form shows the reply block, the repair type and fee rows, and their
            // dividers. bindData may still hide the reply block when the record has no reply.
            repairHolder.mLLReplyLayout.setVisibility(View.VISIBLE);
            repairHolder.mLLRepairTypeLayout.setVisibility(View.VISIBLE);
            repairHolder.mLLRepairFeeLayout.setVisibility(View.VISIBLE);
            repairHolder.mDividerType.setVisibility(View.VISIBLE);
            repairHolder.mDividerFee.setVisibility(View.VISIBLE);

        } else {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.view_repair_header, null);
            repairHolder = new RepairHolder(view);
            repairHolder.mGvShopDetail.setNumColumns(3);
            shopDetailAdapter = new ImageListAdapter(shopImages, getActivity());
            shopDetailAdapter.setLayoutId(R.layout.item_evaluate_list);
            repairHolder.mGvShopDetail.setAdapter(shopDetailAdapter);

            repairHolder.mGvRepairedImgRepairHeader.setNumColumns(3);
            repairedImageAdapter = new ImageListAdapter(repairedImages, getActivity());
            repairedImageAdapter.setLayoutId(R.layout.item_evaluate_list);
            repairHolder.mGvRepairedImgRepairHeader.setAdapter(repairedImageAdapter);

            // Each complaint label has two string variants, chosen by
            // FunctionPermission.isAppModuleEnabled when the view is created. A label does not
            // follow a later change of that flag.
            repairHolder.mTvRepairInfoHintRepairHeader.setText(FunctionPermission.isAppModuleEnabled() ? R.string.family_complain_info_hint : R.string.family_complain_info_hint_not);
            repairHolder.mTvTimeHintRepairHeader.setText(FunctionPermission.isAppModuleEnabled() ? R.string.family_complain_time_hint : R.string.family_complain_time_hint_not);
            repairHolder.mTvPreTimeHintRepairHeader.setText(FunctionPermission.isAppModuleEnabled() ? R.string.family_complaint_envir : R.string.family_complaint_envir_not);
            //故障地点
            repairHolder.mLlComplainLocationRepairHeader.setVisibility(View.VISIBLE);
            repairHolder.mDividerComplainLocation.setVisibility(View.VISIBLE);

            repairHolder.mTvTitleHintRepairHeader.setText(FunctionPermission.isAppModuleEnabled() ? R.string.family_complain_title_hint : R.string.family_complain_title_hint_not);
            // The theme container is hidden only for complaints; the repair branch leaves it as
            // the layout defines it.
            repairHolder.mContainerTheme.setVisibility(View.GONE);
            repairHolder.mTvReplyHintRepairHeader.setText(FunctionPermission.isAppModuleEnabled() ? R.string.family_complain_reply_info_hint : R.string.family_complain_reply_info_hint_not);
            repairHolder.mTvRepairTimeHintRepairHeader.setText(R.string.family_complain_reply_time_hint);

            // The reply, type and fee rows start hidden for complaints. bindData can reveal the
            // reply block but never the type or fee rows.
            repairHolder.mLLReplyLayout.setVisibility(View.GONE);
            repairHolder.mLLRepairTypeLayout.setVisibility(View.GONE);
            repairHolder.mLLRepairFeeLayout.setVisibility(View.GONE);
            repairHolder.mDividerType.setVisibility(View.GONE);
            repairHolder.mDividerFee.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void loadData(final int type, int orderid) {
        // Stores type before subscribing, so the callbacks' bindData and broadcast use this type
        // rather than the one from the constructor. Any type other than 2 or 3 makes no request.
        this.type = type;
        this.requestId = orderid;
        // One ThrowableAction serves as the error callback for whichever request runs.
        ThrowableAction throwableAction = new ThrowableAction(getActivity());
        switch (type) {
            case 2:
                // The request runs on the io scheduler, and its result arrives on the main thread,
                // which the view writes in bindData require.
                api.getRepairById(new IdRequest(orderid)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AuthHttpAction(getActivity()) {
                            @Override
                            public void onFailedCall(Object response) {
                                // The repair failure path passes the response straight to
                                // AuthHttpAction's own failure handling. The complaint request
                                // overrides no failure method, so it inherits that same handling.
                                handleRepairFailure((BaseResponse<List<RepairInfo>>) response);
                            }

                            @Override
                            public void onSuccessedCall(Object response) {
                                handleRepairResponse((BaseResponse<List<RepairInfo>>) response);
                            }

                            public void handleRepairResponse(BaseResponse<List<RepairInfo>> response) {
                                // Uses only the first record of the data list, so a successful
                                // response must carry at least one. bindData runs before the
                                // broadcast, so receivers get a record that is already on screen.
                                repairInfo = response.getData().get(0);
                                bindData();
                                sendProgressBroadcast(repairInfo);
                            }

                            public void handleRepairFailure(BaseResponse<List<RepairInfo>> response) {
                                super.onFailedCall(response);
                            }
                        }, throwableAction);
                break;
            case 3:
                api.getComplaintById(new IdRequest(orderid)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AuthHttpAction(getActivity()) {

                            @Override
                            public void onSuccessedCall(Object response) {
                                handleComplaintResponse((BaseResponse<List<ComplaintInfo>>) response);
                            }

                            public void handleComplaintResponse(BaseResponse<List<ComplaintInfo>> response) {
                                // Follows the same first-record rule and the same
                                // bind-then-broadcast order as the repair path.
                                complaintInfo = response.getData().get(0);
                                bindData();
                                sendProgressBroadcast(complaintInfo);
                            }
                        }, throwableAction);
                break;
        }
    }

    /**
     * Local broadcast on "com.torsano.oeshop.family.property.progress" carrying the current
     * type and the loaded record. Only receivers in this process get it.
     */
    private void sendProgressBroadcast(Serializable data) {
        Intent intent = new Intent();
        intent.setAction("com.torsano.oeshop.family.property.progress");
        intent.putExtra("type", type);
        intent.putExtra("data", data);
        broadcastManager.sendBroadcast(intent);
    }

    @Override
    public void refreshView() {
        // Adds one to the loaded record's review count in memory only; nothing is sent to the
        // views or the handler here. The record must already be loaded, or this throws on null.
        // Other types are ignored.
        switch (type) {
            case 2:
                repairInfo.setReviewcount(repairInfo.getReviewcount() + 1);
                break;
            case 3:
                complaintInfo.setReviewcount(complaintInfo.getReviewcount() + 1);
                break;
        }
    }

    void bindData() {
        switch (type) {
            case 2:
                // Until the repair response arrives, repairInfo is null, so binding stops here
                // without touching the views.
                if (repairInfo == null) return;
                repairHolder.mTvContentRepairHeader.setText(repairInfo.getDetail());
                repairHolder.mTvTimeRepairHeader.setText(repairInfo.getSubmittime());
                repairHolder.mTvTitleRepairHeader.setText(repairInfo.getTitle());
                // Without a start date, the expected time shows a fixed text. Otherwise it reads
                // yyyy-MM-dd HH:mm~HH:mm: the start's date and time, then only the end's time. An
                // end on a later day therefore shows no date.
                if (repairInfo.getStartexpectdate() == null) {
                    repairHolder.mTvPreTimeRepairHeader.setText("尽快");
                } else {
                    Date startDate = CommonUtil.parseDateTime(repairInfo.getStartexpectdate());
                    Date endDate = CommonUtil.parseDateTime(repairInfo.getEndexpectdate());
                    repairHolder.mTvPreTimeRepairHeader.setText(CommonUtil.formatDate(startDate, "yyyy-MM-dd") + " " + CommonUtil.formatDate(startDate, "HH:mm") + "~"
                            + CommonUtil.formatDate(endDate, "HH:mm"));
                }
                // what=4 carries the review count in arg1 and the praise count in arg2.
                Message message1 = new Message();
                message1.what = 4;
                message1.arg1 = repairInfo.getReviewcount();
                message1.arg2 = repairInfo.getPraisecount();
                handler.sendMessage(message1);

                // Only an empty list is filled, so a repeat bind keeps the first set of images.
                // Each non-empty image from image6 down to image1 goes to the front, which leaves
                // them in order image1 to image6 with blanks skipped. For example, with only
                // image2 and image5 set, the list ends as image2, image5.
                if (shopImages.size() <= 0) {
                    if (!TextUtils.isEmpty(repairInfo.getImage6()))
                        shopImages.addFirst(new ImageItemInfo(repairInfo.getImage6()));

                    if (!TextUtils.isEmpty(repairInfo.getImage5()))
                        shopImages.addFirst(new ImageItemInfo(repairInfo.getImage5()));

                    if (!TextUtils.isEmpty(repairInfo.getImage4()))
                        shopImages.addFirst(new ImageItemInfo(repairInfo.getImage4()));

                    if (!TextUtils.isEmpty(repairInfo.getImage3()))
                        shopImages.addFirst(new ImageItemInfo(repairInfo.getImage3()));

                    if (!TextUtils.isEmpty(repairInfo.getImage2()))
                        shopImages.addFirst(new ImageItemInfo(repairInfo.getImage2()));

                    if (!TextUtils.isEmpty(repairInfo.getImage1()))
                        shopImages.addFirst(new ImageItemInfo(repairInfo.getImage1()));

                    // The adapter is notified only when at least one image was added.
                    if (shopImages.size() > 0) {
                        shopDetailAdapter.notifyDataSetChanged();
                    }
                }
                // The reply block shows when there is reply text or at least one reply image. With
                // neither, it is hidden and its text fields keep whatever they held before.
                if (TextUtils.isEmpty(repairInfo.getReplyContent()) && (repairInfo.getImageList() == null || repairInfo.getImageList().size() == 0)) {
                    repairHolder.mLLReplyLayout.setVisibility(View.GONE);
                } else {
                    repairHolder.mLLReplyLayout.setVisibility(View.VISIBLE);
                    repairHolder.mTvCompanyRepairHeader.setText(repairInfo.getOrganizeName());
                    repairHolder.mTvRepairTypeRepairHeader.setText(repairInfo.getCostName());
                    repairHolder.mTvRepairTimeRepairHeader.setText(repairInfo.getTaskFinishTime());
                    // The fee is set only for a non-null price. formatPrice drops a zero fraction,
                    // a unit suffix is appended, and applySpans is called after setText.
                    if (repairInfo.getCostPrice() != null) {
                        repairHolder.mTvFeeRepairHeader.setText(formatPrice(repairInfo.getCostPrice().doubleValue()) + "元");
                        repairHolder.mTvFeeRepairHeader.applySpans();
                    }
                    repairHolder.mTvRepairContentRepairHeader.setText(repairInfo.getReplyContent());

                    // Walking the reply image list from the end and putting each one at the front
                    // keeps the server's order. For a, b, c it adds c, then b before it, then a,
                    // giving a, b, c.
                    if (repairedImages.size() <= 0) {
                        if (!(repairInfo.getImageList() == null || repairInfo.getImageList().size() == 0)) {
                            int size = repairInfo.getImageList().size();
                            for (int i = size - 1; i >= 0; i--)
                                repairedImages.addFirst(new ImageItemInfo(repairInfo.getImageList().get(i)));
                        }
                        if (repairedImages.size() > 0)
                            repairedImageAdapter.notifyDataSetChanged();
                    }
                }
                updateState();
                break;

            case 3:
                // A complaint response that has not yet arrived leaves complaintInfo null, and the
                // whole case is skipped.
                if (complaintInfo != null) {
                    repairHolder.mTvTimeRepairHeader.setText(complaintInfo.getSubmittime());
                    repairHolder.mTvContentRepairHeader.setText(complaintInfo.getDetail());
                    repairHolder.mTvTitleRepairHeader.setText(complaintInfo.getTitle());
                    // For complaints, the expected-time field shows the complaint type name and
                    // the location row shows the address.
                    repairHolder.mTvPreTimeRepairHeader.setText(complaintInfo.getComplaintTypeName());
                    repairHolder.mTvExactLocationRepairHeader.setText(complaintInfo.getAddress());
                    // preWayType decides whether the submission way is shown. When it is shown,
                    // submit type 0 picks the property string and any other value picks the
                    // government string.
                    if (preWayType == 0) {
                        repairHolder.mLlPreway.setVisibility(View.GONE);
                        repairHolder.mLinePreWay.setVisibility(View.GONE);
                    } else {
                        repairHolder.mLlPreway.setVisibility(View.VISIBLE);
                        repairHolder.mLinePreWay.setVisibility(View.VISIBLE);
                        repairHolder.mTvPreWay.setText(complaintInfo.getComplaintSubmitType() == 0 ? getActivity().getResources().getString(R.string.submit_to_property) : getActivity().getResources().getString(R.string.submit_to_gov));
                    }

                    // what=3 gets arg1 0 when the submit type is 1, and 1 for any other submit
                    // type, including 0.
                    Message message = new Message();
                    message.what = 3;
                    if (complaintInfo.getComplaintSubmitType() == 1) {
                        //提交给政府
                        message.arg1 = 0;
                    } else {
                        message.arg1 = 1;
                    }
                    handler.sendMessage(message);
                    // Sends the same what=4 message as the repair case, with the review count in
                    // arg1 and the praise count in arg2.
                    Message message2 = new Message();
                    message2.what = 4;
                    message2.arg1 = complaintInfo.getReviewcount();
                    message2.arg2 = complaintInfo.getPraisecount();
                    handler.sendMessage(message2);
                    // Follows the same fill-once rule and image1-to-image6 ordering as the repair
                    // case.
                    if (shopImages.size() <= 0) {
                        if (!TextUtils.isEmpty(complaintInfo.getImage6()))
                            shopImages.addFirst(new ImageItemInfo(complaintInfo.getImage6()));

                        if (!TextUtils.isEmpty(complaintInfo.getImage5()))
                            shopImages.addFirst(new ImageItemInfo(complaintInfo.getImage5()));

                        if (!TextUtils.isEmpty(complaintInfo.getImage4()))
                            shopImages.addFirst(new ImageItemInfo(complaintInfo.getImage4()));

                        if (!TextUtils.isEmpty(complaintInfo.getImage3()))
                            shopImages.addFirst(new ImageItemInfo(complaintInfo.getImage3()));

                        if (!TextUtils.isEmpty(complaintInfo.getImage2()))
                            shopImages.addFirst(new ImageItemInfo(complaintInfo.getImage2()));

                        if (!TextUtils.isEmpty(complaintInfo.getImage1()))
                            shopImages.addFirst(new ImageItemInfo(complaintInfo.getImage1()));

                        if (shopImages.size() > 0)
                            shopDetailAdapter.notifyDataSetChanged();
                    }

                    // Follows the same show-or-hide rule as the repair case, but no repair type or
                    // fee is set, since those rows stay hidden for complaints.
                    if (TextUtils.isEmpty(complaintInfo.getReplyContent()) && (complaintInfo.getImageList() == null || complaintInfo.getImageList().size() == 0)) {
                        repairHolder.mLLReplyLayout.setVisibility(View.GONE);
                    } else {
                        repairHolder.mLLReplyLayout.setVisibility(View.VISIBLE);
                        repairHolder.mTvCompanyRepairHeader.setText(complaintInfo.getOrganizeName());
                        repairHolder.mTvRepairTimeRepairHeader.setText(complaintInfo.getTaskFinishTime());
                        repairHolder.mTvRepairContentRepairHeader.setText(complaintInfo.getReplyContent());

                        // Uses the same reverse walk with addFirst as the repair case, so the
                        // server's order is kept.
                        if (repairedImages.size() <= 0) {
                            if (!(complaintInfo.getImageList() == null || complaintInfo.getImageList().size() == 0)) {

                                int size = complaintInfo.getImageList().size();
                                for (int i = size - 1; i >= 0; i--)
                                    repairedImages.addFirst(new ImageItemInfo(complaintInfo.getImageList().get(i)));
                            }

                            if (repairedImages.size() > 0)
                                repairedImageAdapter.notifyDataSetChanged();
                        }
                    }
                    updateState();
                }
                break;
        }
    }

    public String formatPrice(double b) {
        // b % 1 is 0 only for whole values, which then print without a decimal part. For example,
        // 25.0 gives 25, while 25.5 stays 25.5.
        if (b % 1 == 0) {
            return String.valueOf((long) b);
        } else {
            return String.valueOf(b);
        }
    }

    private void updateState() {
    }

    /**
     * One holder serves both the repair and the complaint header. createView and bindData decide
     * which rows are filled or hidden.
     */
    static class RepairHolder {
        //投诉投诉问题详情
        @BindView(R.id.tv_time_repairHeader)
        TextView mTvTimeRepairHeader;  //投诉时间
        @BindView(R.id.tv_preTime_repairHeader)
        TextView mTvPreTimeRepairHeader;//预计时间
        @BindView(R.id.tv_title_repairHeader)
        TextView mTvTitleRepairHeader;//投诉标题
        @BindView(R.id.tv_content_repairHeader)
        TextView mTvContentRepairHeader; //投诉详情
        @BindView(R.id.gv_shop_detail)
        CustomGridView mGvShopDetail;
        @BindView(R.id.rl_contentImgLayout_repairHeader)
        RelativeLayout mRlContentImgLayoutRepairHeader;
        //投诉回复详情
        @BindView(R.id.tv_company_repairHeader)
        TextView mTvCompanyRepairHeader;//回复公司
        @BindView(R.id.tv_repairType_repairHeader)
        TextView mTvRepairTypeRepairHeader;//维修类型
        @BindView(R.id.tv_repairTime_repairHeader)
        TextView mTvRepairTimeRepairHeader;//完成时间
        @BindView(R.id.tv_fee_repairHeader)
        MoneyTextView mTvFeeRepairHeader;//维修费用
        @BindView(R.id.tv_repairContent_repairHeader)
        TextView mTvRepairContentRepairHeader;//回复详情
        @BindView(R.id.gv_repairedImg_repairHeader)
        CustomGridView mGvRepairedImgRepairHeader;
        @BindView(R.id.rl_repairImgLayout_repairHeader)
        RelativeLayout mRlRepairImgLayoutRepairHeader;
        @BindView(R.id.ll_propertyReplyLayout_repairHeader)
        LinearLayout mLLReplyLayout;

        @BindView(R.id.tv_repairInfoHint_repairHeader)
        TextView mTvRepairInfoHintRepairHeader;//维修信息
        @BindView(R.id.tv_timeHint_repairHeader)
        TextView mTvTimeHintRepairHeader;//维修时间
        @BindView(R.id.tv_preTimeHint_repairHeader)
        TextView mTvPreTimeHintRepairHeader;//预计维修时间
        @BindView(R.id.tv_exactLocation_repairHeader)
        TextView mTvExactLocationRepairHeader; //故障地点
        @BindView(R.id.ll_complainLocation_repairHeader)
        LinearLayout mLlComplainLocationRepairHeader;
        @BindView(R.id.divider_complainLocation)
        View mDividerComplainLocation;
        @BindView(R.id.tv_titleHint_repairHeader)
        TextView mTvTitleHintRepairHeader;//维修标题
        @BindView(R.id.tv_replyHint_repairHeader)
        TextView mTvReplyHintRepairHeader;//回复信息
        @BindView(R.id.tv_repairTimeHint_repairHeader)
        TextView mTvRepairTimeHintRepairHeader;//完成时间

        @BindView(R.id.ll_preWay_repairHeader)
        LinearLayout mLlPreway;
        @BindView(R.id.tv_preWay_repairHeader)
        TextView mTvPreWay;
        @BindView(R.id.line_preWay_repaireHeader)
        View mLinePreWay;
        @BindView(R.id.ll_repairType_repairHeader)
        LinearLayout mLLRepairTypeLayout;
        @BindView(R.id.ll_repairFee_repairHeader)
        LinearLayout mLLRepairFeeLayout;
        @BindView(R.id.container_theme)
        LinearLayout mContainerTheme;

        @BindView(R.id.divider_type)
        View mDividerType;
        @BindView(R.id.divider_fee)
        View mDividerFee;

        /**
         * ButterKnife.bind fills every annotated field from view in one call and throws if a
         * required id is missing. The holder is therefore complete before createView uses it.
         */
        RepairHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Its fields are filled by PropertyHeader$HeaderViewHolder_ViewBinding and emptied by that
     * binding's unbind.
     */
    static class HeaderViewHolder {
        @BindView(R.id.mi_header_image)
        ImageView Head;
        @BindView(R.id.tv_nickname)
        TextView NickName;
        @BindView(R.id.tv_time)
        TextView Time;
        @BindView(R.id.tv_praise)
        TextView Praise;
        @BindView(R.id.tv_content)
        TextView Content;
        @BindView(R.id.gv_shop_detail)
        CustomGridView GridView;
        @BindView(R.id.rl_images)
        RelativeLayout Images;
        @BindView(R.id.rl_user_container)
        RelativeLayout mRlUserMsgContainer;
        @BindView(R.id.iv_manager_head)
        ImageView mMiManagerHead;
        @BindView(R.id.tv_manager_name)
        TextView mTvManagerName;
        @BindView(R.id.tv_manager_content)
        TextView mTvManagerContent;
        @BindView(R.id.iv_manager_pic)
        ImageView mIvManagerPic;
        @BindView(R.id.rl_manager_container)
        RelativeLayout mRlManagerContainer;
        @BindView(R.id.ll_praise)
        LinearLayout mLlPraise;
        @BindView(R.id.iv_praise)
        ImageView mIvPraise;
    }
}
