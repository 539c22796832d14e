/*
 * Shows one category of user messages in a pull-to-refresh list and opens the screen matching a
 * tapped message's numeric type code. The list's refresh listener drives every load: each page
 * goes through requestMessages, whose success callback fills the messages list that the adapter
 * renders. Paging state is copied into fields, so initViews can restore it when the view is
 * rebuilt. The host activity is kept in step by local broadcasts on refresh, read, long press and
 * empty result. initViews needs mPrlvList already bound.
 */
package com.torsano.oeshop.component.me.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.commerce.activities.CouponDetailActivity;
import com.torsano.commerce.activities.CouponShopDetailActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MessageApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.LazyFragment;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.ToastUtil;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.component.lottery.activity.LotteryDetailActivity;
import com.torsano.oeshop.component.me.activity.IdCheckActivity;
import com.torsano.oeshop.component.me.activity.MsgCenterActivity;
import com.torsano.oeshop.component.me.activity.MyNewFeedBackDetailActivity;
import com.torsano.oeshop.component.me.adapter.MessageAdapter;
import com.torsano.oeshop.data.AdRouter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.data.PushNotifier;
import com.torsano.oeshop.models.CarNotify;
import com.torsano.oeshop.models.HiplayActivityId;
import com.torsano.oeshop.models.HtmlNotify;
import com.torsano.oeshop.models.MessageListBean;
import com.torsano.oeshop.models.OrderId;
import com.torsano.oeshop.models.RedPageNotify;
import com.torsano.oeshop.models.VotingMessage;
import com.torsano.oeshop.models.request.DetailIdItem;
import com.torsano.oeshop.models.request.MessageListRequest;
import com.torsano.oeshop.reactnative.model.UserBean;
import com.torsano.oeshop.reactnative.reactactivity.FeebiUserActivity;
import com.torsano.oeshop.reactnative.reactactivity.LifePayListActivity;
import com.torsano.oeshop.reactnative.reactactivity.ReleaseReactActivity;
import com.torsano.oeshop.reactnative.reactactivity.ReturnWorkActivity;
import com.torsano.oeshop.reactnative.reactactivity.VotingActivity;
import com.torsano.oeshop.session.UserSession;
import com.torsano.router.model.bean.ModuleAd;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 消息列表
 */
public class MessageFragment extends LazyFragment {
    /**
     * Created in initViews over the same messages instance, so changes to messages show after
     * notifyDataSetChanged.
     */
    private MessageAdapter adapter;
    /**
     * Shared with the adapter and never reassigned: a refresh clears it in place and later pages
     * append to it.
     */
    private List<MessageListBean.MessageBean> messages = new ArrayList<>();
    /**
     * Only used as the adapter's initial edit mode in initViews.
     */
    private boolean selectMode;
    /**
     * Applied by setCheckedFrom to newly loaded rows, so pages that arrive while everything is
     * selected come in checked.
     */
    private boolean selectAll;

    /**
     * Set by MessageFragment_ViewBinding and nulled on unbind, which is why initData,
     * setUserVisibleHint and the network callbacks check it for null.
     */
    @BindView(R.id.prlv_select_list)
    PullRefreshListView mPrlvList;

    /**
     * Category filter sent with each page request; filled lazily from the "typeB" argument.
     */
    private String messageType;
    /**
     * Page index recorded after the last successful load; zero means nothing has loaded yet, which
     * makes initViews refresh instead of restoring.
     */
    private int savedPageIndex;

    /**
     * Injected in initViews, so it is null before that runs.
     */
    @Inject
    MessageApi messageApi;
    @Inject
    AppPreferences userSettings;
    /**
     * These four fields mirror the list's paging state after each response and are handed back to
     * initLoadMore when the view is rebuilt.
     */
    private boolean isEmptyList;
    private boolean hasMore = true;
    private boolean loadFailed;
    private String errorMessage;
    /**
     * Passed to handleMessageClick as the PushNotifier that opens most target screens.
     */
    @Inject
    PushNotifier router;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pull_list_without_margin;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lazyLoad();
    }

    @Override
    public void initViews() {
        // Must come before autoRefreshData below, which can lead to requestMessages using
        // messageApi.
        App.getAppComponent().inject(this);

        adapter = new MessageAdapter(getActivity(), messages);
        adapter.setEditMode(selectMode);

        setupListeners();
        messageType = getMessageType();

        // First creation: savedPageIndex is 0, so the list's current index is taken and a refresh
        // starts. If a load already set it to, say, 3, the index is put back without calling
        // autoRefreshData here.
        if(savedPageIndex == 0) {
            savedPageIndex = mPrlvList.getPageIndex();
            mPrlvList.autoRefreshData();
        } else {
            mPrlvList.setPageIndex(savedPageIndex);
        }
        // Restores the footer from saved state, e.g. a failure message if the last load failed.
        mPrlvList.initLoadMore(isEmptyList, hasMore, loadFailed, errorMessage);
    }

    @Override
    public void initData() {
        if(mPrlvList != null) {
            mPrlvList.autoRefreshData();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A refresh is requested every time the fragment becomes visible, but only while its view
        // is bound.
        if(isVisibleToUser) {
            if(mPrlvList != null) {
                mPrlvList.autoRefreshData();
            }
        }
    }

    /**
     * Uses sendBroadcastSync, so any registered receivers run before this method returns and thus
     * before handleMessageClick opens a screen.
     */
    private void notifyMessageRead(MessageListBean.MessageBean messageBean) {
        // 已读的消息无需再通知
        if (messageBean.getIsView() == 1) {
            return;
        }
        Intent intent = new Intent((MsgCenterActivity.ACTION_MESSAGE_VIEW));
        intent.putExtra(MsgCenterActivity.EXTRA_MESSAGE, messageBean);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcastSync(intent);
    }

    private void setupListeners() {
        ListView listView = mPrlvList.getListView();

        // Registers the empty-state view, with its text and image, for a list that has no
        // messages.
        mPrlvList.attachState(2, new EmptyViewBuilder(R.string.me_msg_empty_message, R.mipmap.iv_empty_message));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores positions outside messages, such as extra rows around the items, and
                // clicks whose view has the checkbox id.
                if(position < 0 || position >= messages.size() || view.getId() == R.id.cb_msg_item_check) {
                    return;
                }
                MessageListBean.MessageBean messageBean = messages.get(position);
                // The read broadcast goes out before navigation starts.
                notifyMessageRead(messageBean);
                handleMessageClick(getContext(),router, messageBean);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning false for out-of-range rows leaves the long press unhandled; returning
                // true below consumes it.
                if(position < 0 || position >= messages.size()) return false;
                // Only the first long press turns on edit mode and tells the activity; later long
                // presses are consumed with no effect.
                if (!adapter.isEditing) {
                    adapter.isEditing = true;
                    adapter.notifyDataSetChanged();
                    notifySelectMode(messages.get(position));
                }
                return true;
            }
        });

        mPrlvList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageIndex, int totalSize) {
                // Only a load of the start page (1, set below) counts as a refresh, and the
                // activity hears about it synchronously before the request is sent.
                if(pageIndex == mPrlvList.getStartPageIndex()) {
                    Intent intent = new Intent(MsgCenterActivity.ACTION_REFRESH);
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcastSync(intent);
                }

                // totalSize is used as the page size of the request.
                requestMessages(pageIndex, totalSize);
            }
        });

        // Pages are counted from 1; onLoadPage compares against this value.
        mPrlvList.setStartPageIndex(1);
        listView.setAdapter(adapter);
    }

    /**
     * typeC is parsed as an int: null or empty gives 0, which matches no branch, and non-numeric
     * text throws NumberFormatException. Branches are tested in order and the first match wins.
     * When a branch's permission check fails, testing continues with later branches; a type 8
     * message without permission 4001 matches nothing and opens nothing. For most types detailId
     * holds JSON parsed with CommonUtil.fromJson.
     */
    public void handleMessageClick(Context context, PushNotifier pushNotifier, MessageListBean.MessageBean bean) {
        int type = 0;
        String typeC = bean.getTypeC();
        if (!TextUtils.isEmpty(typeC)) {
            type = Integer.parseInt(typeC);
        }
        bean.getModule();
        String detailId = bean.getDetailId();
        String title = bean.getTitle();

        if (type != 2014 && !TextUtils.isEmpty(detailId)) {
            // replace 的返回值未被使用, detailId 保持不变
            if (detailId.contains("{")) {
                detailId.replace("{", "");
            }
            if (detailId.contains("}")) {
                detailId.replace("}", "");
            }
        }

        if (type == 1
                || type == 3
                || type == 101
                || type == 301) {
            // Order types need a non-empty detailId whose JSON holds the order id.
            if (!TextUtils.isEmpty(detailId)) {
                pushNotifier.openOrderDetail(context,
                        CommonUtil.fromJson(detailId, OrderId.class).getOrderId(), type);
            }
        } else if(type == 4){
            pushNotifier.warmUp(context);
        } else if ((type == 8 || type == 7) && hasPermission((short) 4001)) {
            pushNotifier.openMyCoupon(context);
        } else if (type >= 8001
                && type <= 8007) {
            CarNotify carNotify = CommonUtil.fromJson(detailId, CarNotify.class);
            pushNotifier.openCarPage(context, type, carNotify);
        } else if(type == 3000
                && hasPermission((short) 1007)) {
            // Types 3000 and 3001 start through the fragment's own startActivity, not the context
            // argument.
            Intent intent = new Intent(App.getAppContext(), LotteryDetailActivity.class);
            intent.putExtra("SHOW_RULE", true);
            intent.putExtra("NEED_LOCATION",true);
            startActivity(intent);
        } else if(type == 3001
                && hasPermission((short) 1007)) {
            startActivity(new Intent(getActivity(), LotteryDetailActivity.class)
                    .putExtra("list_type",7)
                    .putExtra("redId",detailId)
                    .putExtra("NEED_LOCATION",true));
        }else if (type == 2007) {
            ModuleAd ad = CommonUtil.fromJson(detailId, ModuleAd.class);
            if (ad != null) {
                AdRouter.handleAdClickInNewTask(context, ad, true);
            }

        } else if(type == 2009) {
            // 此类消息不跳转
        } else if (type == 2011) {
            RedPageNotify redPageNotify = CommonUtil.fromJson(detailId.toString(), RedPageNotify.class);
            if (redPageNotify!=null){
                AdRouter.openUrlWithLogin( context, redPageNotify.getJumpUrl(),null,null);
            }
        } else if(type == 2012 || type == 2013){
            HtmlNotify htmlNotify = CommonUtil.fromJson(detailId, HtmlNotify.class);
            if (htmlNotify != null) {
                AdRouter.openWebPage(context, htmlNotify.getUrl(), title);
            }
        } else if(type == 2014){
            HiplayActivityId hiplayActivityId = CommonUtil.fromJson(detailId, HiplayActivityId.class);
            if (hiplayActivityId != null) {
                pushNotifier.openActivityDetail(context, hiplayActivityId.getActivityId());
            }
        } else if(type == 4000){
            pushNotifier.openMessagePage(context);
        } else if (type >= 1000 && type <= 1007) {
            // Here detailId must be plain decimal text, e.g. "42" gives 42; an empty detailId
            // passes a null id.
            pushNotifier.openDetailPage(context,
                    !TextUtils.isEmpty(detailId) ? Integer.valueOf(Integer.parseInt(detailId)) : null,
                    type);
        } else if (type >= 600 && type <= 609) {
            // Type 600 opens ReturnWorkActivity directly; 601 to 609 go through openByType.
            if (type == 600) {
                context.startActivity(new Intent(context, ReturnWorkActivity.class));
            } else {
                pushNotifier.openByType(context, type);
            }
        } else if(type == 4501 || type == 4502){
            context.startActivity(new Intent(context, ReleaseReactActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("releaseId", detailId));
        } else if (type == 4505 ||
                type == 4506) {
            DetailIdItem detailIdItem = CommonUtil.fromJson(detailId, DetailIdItem.class);
            // If detailId cannot be parsed, nothing opens.
            if (detailIdItem == null) {
                return;
            }
            String roomcode = detailIdItem.roomCode;
            String unitId = detailIdItem.unitId;
            Intent ownerCosts = new Intent(context, LifePayListActivity.class);
            ownerCosts.putExtra("keyPage","unPayList");
            ownerCosts.putExtra("roomcode", roomcode);
            ownerCosts.putExtra("unitId", unitId);
            ownerCosts.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(ownerCosts);
        }else if(type == 4539){
            Intent ownerCosts = new Intent(context, LifePayListActivity.class);
            ownerCosts.putExtra("keyPage","lifePayList");
            ownerCosts.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(ownerCosts);
        } else if(type == 7001
                || type == 7002
                || type == 7003){
            Intent intent = new Intent(context, IdCheckActivity.class)
                    .putExtra("source","msg");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else if(type == 7055){
            Intent intent = new Intent(context,MyNewFeedBackDetailActivity.class);
            intent.putExtra("suggestionId",detailId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The intent is built first but started only when there is a suggestion id.
            if(TextUtils.isEmpty(detailId)){
                return;
            }
            context.startActivity(intent);
        } else if(type == 4527){
            VotingMessage votingMessage = new Gson().fromJson(detailId,VotingMessage.class);
            // Opens the voting detail only when msgType is present and not "4", and unitId equals
            // the unit stored in preferences; otherwise the tap does nothing.
            if(votingMessage != null && votingMessage.msgType != null && !votingMessage.msgType.equals("4")
                    && votingMessage.unitId != null && votingMessage.unitId.equals(userSettings.getUnitId())){
                context.startActivity(new Intent(context, VotingActivity.class)
                        .putExtra("id", votingMessage.id)
                        .putExtra("type","detail")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }else if (type == 4522 || type == 4525){
            context.startActivity(new Intent(context,CouponDetailActivity.class)
                    .putExtra("redId",detailId)
                    .putExtra("defaultLat", userSettings.getSettingLat())
                    .putExtra("defaultLng", userSettings.getSettingLng())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }else if(type == 4526){
            context.startActivity(new Intent(context,CouponShopDetailActivity.class)
                    .putExtra("shopId",detailId)
                    .putExtra("defaultLat", userSettings.getSettingLat())
                    .putExtra("defaultLng", userSettings.getSettingLng())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }else if(type == 4519){
            // With a parsed user and room code, permission 3004 decides between a toast and
            // opening the screen; a missing user or room code shows the feebi_user_msg toast.
            UserBean userBean = CommonUtil.fromJson(detailId,UserBean.class);
            if (userBean!=null) {
                if (!TextUtils.isEmpty(userBean.getRoomCode())) {
                    if (!FunctionPermission.isNavigationAllowed((short) 3004)) {
                        ToastUtil.showToast(getActivity(),getString(R.string.feebi_user_msg1));
                    }else {
                        context.startActivity(new Intent(context, FeebiUserActivity.class)
                                .putExtra("roomCode", userBean.getRoomCode())
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                } else {
                    ToastUtil.showToast(getActivity(),getString(R.string.feebi_user_msg));
                }
            } else {
                ToastUtil.showToast(getActivity(),getString(R.string.feebi_user_msg));
            }
        }
    }

    private void notifySelectMode(MessageListBean.MessageBean messageBean) {
        // Sent synchronously, so receivers learn which message started selection before the
        // long-press handler returns.
        Intent intent = new Intent(MsgCenterActivity.ACTION_LONG_PRESS_ITEM);
        intent.putExtra(MsgCenterActivity.EXTRA_MESSAGE, messageBean);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcastSync(intent);
    }

    private static boolean hasPermission(short module) {
        return FunctionPermission.isNavigationAllowed(module);
    }

    private void requestMessages(int pageIndex, int pageSize) {
        // Ids come from the session on each request, so the current user is used.
        String uid = UserSession.from(getActivity()).getXid();
        String unitId = UserSession.from(getActivity()).getUnitId();
        MessageListRequest request = new MessageListRequest(uid, unitId, messageType, pageIndex, pageSize);

        // The request object becomes a map of parameters; the network call runs on the io
        // scheduler and callbacks on the main thread, so messages and the adapter change only on
        // the main thread.
        messageApi.queryMsgList(CommonUtil.objectToMap(request))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<MessageListBean>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<MessageListBean> baseResponse) {
                        // A response can arrive after unbind; it is then dropped without touching
                        // state.
                        if(mPrlvList == null) return;

                        super.onFailedCall(baseResponse);
                        // Kept so that initLoadMore can show the failure again after the view is
                        // rebuilt.
                        loadFailed = true;
                        errorMessage = baseResponse.getDesc();
                        mPrlvList.onLoadFailed(errorMessage);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<MessageListBean> baseResponse) {
                        if(mPrlvList == null) return;

                        MessageListBean listBean = baseResponse.getData();
                        // Clearing happens before the add, so a refresh replaces the old rows.
                        if(mPrlvList.isClearAllData()) {
                            messages.clear();
                        }
                        // A null data body or list is passed through as null; rows are appended
                        // only when onLoadSuccessed returns true.
                        List<MessageListBean.MessageBean> list = listBean == null ? null : listBean.getList();
                        if(mPrlvList.onLoadSuccessed(list)) {
                            // The old size is the first new index: with 20 rows and 20 more
                            // arriving, setCheckedFrom(20, selectAll) sets indices 20 to 39.
                            int size = messages.size();
                            messages.addAll(list);
                            setCheckedFrom(size, selectAll);
                        }
                        isEmptyList = mPrlvList.isEmpty();
                        hasMore = mPrlvList.hasMore();
                        savedPageIndex = mPrlvList.getPageIndex();
                        loadFailed = false;
                        adapter.notifyDataSetChanged();

                        if(isEmptyList) {
                            Intent intent = new Intent(MsgCenterActivity.ACTION_LIST_EMPTY);
                            // Unlike the other broadcasts here, this one is sent asynchronously.
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                        }

                    }
                }, new ThrowableAction(getActivity()) {
                    @Override
                    public void onError(Throwable throwable) {
                        // super.onError runs before the null check, so it runs even after unbind.
                        super.onError(throwable);
                        if(mPrlvList == null) return;
                        loadFailed = true;
                        errorMessage = throwable.getMessage();
                        // Any throwable is shown as the no-network state.
                        mPrlvList.onLoadNoInternet();
                        throwable.printStackTrace();
                    }
                });
    }

    private String getMessageType() {
        // Requires an arguments bundle; if the key is absent the value stays null and the bundle
        // is read again on the next call.
        if(messageType == null)
            messageType = getArguments().getString("typeB");
        return messageType;
    }

    /**
     * Sets check states from firstIndex to the end and leaves earlier rows alone. The adapter's
     * all-checked flag follows the selectAll field, not the selected parameter.
     */
    private void setCheckedFrom(int firstIndex, boolean selected) {
        if (adapter == null) {
            return;
        }
        int size = messages.size();
        SparseBooleanArray states = adapter.getCheckStates();
        // When firstIndex equals size, for example when no rows were added, the loop does nothing.
        for (int i = firstIndex; i < size; i++) {
            states.put(i, selected);
        }
        adapter.setAllChecked(selectAll);
        adapter.notifyDataSetChanged();
    }
}
