/*
 * Shows the comment list for one item, identified by a type code and an id, under a header chosen
 * by that type. It lets a signed-in user post a top-level comment, reply to a comment or praise
 * the item. initViews reads the arguments, builds the header and adapter, and starts the first
 * load. loadPage then fetches pages into the shared comments list, which appendComments merges
 * without repeating entries. Replies from a list click go through CommentHandler message 1 into
 * submitComment, which inserts a local copy and then reloads page one. The same handler takes
 * message 3 to show or hide the reply bar and message 4 to set the counts.
 */
package com.torsano.oeshop.component.family.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.WeakHandler;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.api.HeadlineApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.Const;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.ReplyPopWindow;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.family.adapter.CommentAdapter;
import com.torsano.oeshop.component.family.adapter.CommentReplyAdapter;
import com.torsano.oeshop.component.family.item.NewsHeader;
import com.torsano.oeshop.component.family.item.PropertyHeader;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.models.CommentBean;
import com.torsano.oeshop.models.request.CommentListRequest;
import com.torsano.oeshop.models.request.SubmitComment;
import com.torsano.oeshop.models.request.SubmitPraise;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.linphone.mediastream.Log;

public class CommentFragment extends TabListFragment {
    /**
     * Position in comments of the comment being replied to. It is set by handler message 1, and -1
     * means a new top-level comment.
     */
    public int replyIndex = -1;//回复的index
    /**
     * The four injected fields stay null until initViews calls inject, and setUserVisibleHint
     * relies on that to know whether the views exist yet.
     */
    @Inject HouseDao houseDao;
    @Inject AppPreferences userSession;
    @Inject HeadlineApi dataAdapter;
    @Inject CommunityApi apiService;

    /**
     * Type 5 selects the news header and CommentAdapter, with no reply on item click. Types 2 and
     * 3 select the property header. The type also picks the permission code and is sent as
     * projectTypeId.
     */
    private int type;
    private int fragmentId;//对应的id
    /**
     * Passed only to the type 3 header. A fragment made by newInstanceWithNotice reads 0 here,
     * because Bundle.getInt returns 0 for a missing key and overwrites the -1 initializer.
     */
    private int way = -1;

    RelativeLayout replyBar;
    LinearLayout praiseBar;
    TextView commentCountView;
    TextView praiseCountView;
    EditText contentEdit;

    private View headerView;
    CommentHeader header;
    /**
     * Houses of the current unit, reloaded on each onStart. The first one supplies the room and
     * unit fields of every submitted comment.
     */
    private List<House> houses;
    private CommentAdapter newsAdapter;
    private CommentReplyAdapter commentAdapter;
    /**
     * Passed to the header and the reply adapter. Message 1 carries a reply, message 3 the open
     * flag and message 4 the counts.
     */
    Handler handler = new CommentHandler(this);
    /**
     * Backing list for both adapters. Index i here is list position i + 1, because the header view
     * takes position 0.
     */
    List<CommentBean> comments = new LinkedList<>();
    /**
     * Last praise count received in message 4.
     */
    private int praiseCount;
    /**
     * Set after a successful submit so the next loaded page replaces the list and scrolls to the
     * first comment. It is cleared once that happens.
     */
    private boolean scrollToTop = false;
    /**
     * 1 shows the reply bar and 0 hides it; any other value from message 3 leaves the bar as it
     * was.
     */
    private int reviewOpen = 1;
    private String noticeType;

    /**
     * Fills "way" for the type 3 header. noticeType is left out, so it reads as null.
     */
    public static CommentFragment newInstanceWithWay(int type, int fragmentId, int way) {
        CommentFragment fragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("id", fragmentId);
        bundle.putInt("way", way);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Leaves out "way", so the type 3 header gets 0 from a fragment built here.
     */
    public static CommentFragment newInstanceWithNotice(int type, int fragmentId, String noticeType) {
        CommentFragment fragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("id", fragmentId);
        bundle.putString("noticeType", noticeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloaded on every start, so the reply-click checks and submitComment see the current
        // unit's houses.
        houses = houseDao.getHouses(userSession.getUnitId(), false);
    }

    @Override
    public void initViews() {
        // Injection comes first because the header setup and the first loadPage call below use the
        // injected fields.
        App.getAppComponent().inject(this);

        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        fragmentId = bundle.getInt("id");
        way = bundle.getInt("way");
        noticeType = bundle.getString("noticeType");

        // initHeaderViews reads type, so the arguments have to be read before it.
        initHeaderViews();
        header = createHeader();
        headerView = header.getOrCreateView();
        // The header becomes list position 0, which is why clicks subtract one and the scroll
        // target after a submit is 1.
        getTabListView().addHeaderView(headerView);
        setType(type);

        if (type == 5) {
            newsAdapter = new CommentAdapter(getActivity(), comments);
            getTabListView().setAdapter(newsAdapter);
        } else {
            commentAdapter = new CommentReplyAdapter(comments, getActivity(), handler);
            getTabListView().setAdapter(commentAdapter);
        }

        getTabListView().setDividerHeight(0);

        // Only types other than 5 reply on item click. Each click checks permission, then login,
        // then houses, and stops at the first check that fails.
        if (type != 5) {
            getTabListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!hasPermission()) {
                        showToast(R.string.family_comment_no_permission);
                        return;
                    }
                    if (!userSession.isLogined()) {
                        onNotLoggedIn();
                        return;
                    }
                    if (houses == null || houses.size() <= 0) {
                        CommonUtil.showToast(getActivity(), getString(R.string.family_tip_no_house));
                        onNoHouse();
                        return;
                    }
                    // Position 0 is the header view and has no comment behind it.
                    if (position == 0) {
                        return;
                    }

                    // Example: clicking position 3 replies to comments.get(2), and index 2 later
                    // makes the local copy go in at index 3, just below the comment it answers.
                    final int index = position - 1;
                    final CommentBean bean = comments.get(index);
                    showReplyWindow(new ReplyPopWindow.IReplyListener() {
                        @Override
                        public void onReply(PopupWindow popWindow, String content) {
                            SubmitComment comment = new SubmitComment();
                            comment.setContent(content);
                            comment.setSendtouserid(bean.getUserid() + "");
                            comment.setSendtoUserName(bean.getUserName());
                            comment.setSendtoUserImage(bean.getUserImage());
                            comment.setParentId(bean.getId());
                            // The reply goes through the handler so that message 1 can add the
                            // item id, the user's name and image and the type before submitting.
                            // arg1 carries the comment index.
                            handler.obtainMessage(1, index, 0, comment).sendToTarget();
                            popWindow.dismiss();
                        }
                    }, getString(R.string.me_msg_type_reply) + (TextUtils.isEmpty(bean.getUserName()) ? getString(R.string.family_no_nickname):bean.getUserName()));
                }
            });
        }

        // Loads the first comment page and the header's data together.
        getRefreshList().autoRefreshData();
        header.loadData(type, fragmentId);
    }

    @Override
    public void setCommentCount(int count) {
        // Shown in brackets, so 12 becomes "(12)".
        commentCountView.setText("(" + count + ")");
    }

    private void initHeaderViews() {
        replyBar = getReplyBar();
        replyBar.setVisibility(View.VISIBLE);
        praiseBar = (LinearLayout) replyBar.findViewById(R.id.ll_praiseLayout_reply);
        if (type == 5) {
            praiseBar.setVisibility(View.GONE);
        } else {
            praiseBar.setVisibility(View.GONE);
        }

        commentCountView = (TextView) replyBar.findViewById(R.id.tv_commentCount_reply);
        praiseCountView = (TextView) replyBar.findViewById(R.id.tv_praiseCount_reply);
        praiseCountView.setText("(" + praiseCount + ")");
        contentEdit = (EditText) replyBar.findViewById(R.id.et_content);
        // Not focusable, so a tap opens the reply window instead of letting the user type into the
        // bar.
        contentEdit.setFocusable(false);
        contentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasPermission()) {
                    showToast(R.string.family_comment_no_permission);
                    return;
                }
                if (!userSession.isLogined()) {
                    onNotLoggedIn();
                    return;
                }
                // A top-level comment needs OEHelper.hasAuthHouse to report OWN, rather than the
                // non-empty houses test used for replies.
                if ( Const.HouseStatus.OWN !=OEHelper.hasAuthHouse(getActivity(),R.string.family_not_commend)) {
                    return;
                }

                showReplyWindow(new ReplyPopWindow.IReplyListener() {
                    @Override
                    public void onReply(PopupWindow popWindow, String content) {
                        SubmitComment comment = new SubmitComment();
                        comment.setContent(content);
                        comment.setWaterfallsdetailid(fragmentId + "");
                        comment.setUserName(getUserInfo().getNickName());
                        comment.setSendtouserid("");
                        comment.setSendtoUserName("");
                        comment.setSendtoUserImage("");
                        comment.setProjectTypeId(type + "");
                        // Marks the comment as top-level, so the success handler inserts its local
                        // copy at the head of the list.
                        replyIndex = -1;
                        submitComment(comment);
                        popWindow.dismiss();
                    }
                }, getString(R.string.family_hint_reply_limit));
            }
        });

        praiseBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPraise();
            }
        });
    }

    /**
     * Login here is judged by a non-empty xid (isLoggedIn) rather than by isLogined. A user
     * without an xid is sent to LogonActivity.
     */
    private void sendPraise() {
        if (!isLoggedIn()) {
            Intent intent = new Intent(getActivity(), LogonActivity.class);
            getActivity().startActivity(intent);
            return;
        }
        SubmitPraise praise = new SubmitPraise();
        praise.setProjectTypeId(type + "");
        praise.setWaterfallsdetailid(fragmentId + "");
        praise.setXid(userSession.getXid());
        ProgressDlgHelper.openDialog(getActivity());
        // The request runs on the io scheduler and results arrive on the main thread. The third
        // callback closes the progress dialog when the stream completes.
        apiService.submitPraise(praise).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction(getActivity()) {
            @Override
            public void onSuccessedCall(Object response) {
                handleSuccess((BaseResponse<Object>) response);
            }

            public void handleSuccess(BaseResponse<Object> response) {
                showToast(R.string.family_comment_praise_success);
                // Shows the stored count plus one without changing praiseCount, so the figure
                // builds on the last message 4 count: 7 shows as "(8)".
                praiseCountView.setText("(" + (praiseCount + 1) + ")");
            }
        }, new ThrowableAction(getActivity()), new rx.functions.Action0() {
            @Override
            public void call() {
                ProgressDlgHelper.closeDialog();
            }
        });
    }


    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(userSession.getXid());
    }

    public CommentHeader createHeader() {
        switch (type) {
            case 2:
                // Type 2 passes -1 for way, while type 3 passes the value read from the arguments.
                return new PropertyHeader(getActivity(), handler, type, -1);
            case 3:
                return new PropertyHeader(getActivity(), handler, type, way);
            case 5:
                return new NewsHeader(getActivity(), handler, type);
        }
        // Any other type gets no header. initViews uses the result straight away, so the fragment
        // is only built with types 2, 3 and 5.
        return null;
    }

    @Override
    public void loadPage(int startIndex, int pageSize) {
        CommentListRequest req = new CommentListRequest();
        req.setWaterfallsdetailid(fragmentId + "");
        req.setStatus("1");
        req.setProjectTypeId(type + "");
        req.setPageNo("" + (startIndex + 1));
        req.setPageSize("10");
        req.setAreaid(userSession.getUnitId());
        req.setXid(userSession.getXid());

        apiService.listComments(req).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction(this) {
            @Override
            public void onSuccessedCall(Object response) {
                handleSuccess((BaseResponse<List<CommentBean>>) response);
            }

            @Override
            public void onFailedCall(Object response) {
                handleFailed((BaseResponse<List<CommentBean>>) response);
            }

            public void handleSuccess(final BaseResponse<List<CommentBean>> response) {
                if (getRefreshList() == null) {
                    return;
                }

                // A null data set becomes an empty list, so onLoadSuccessed and appendComments
                // always get a list.
                if (response.getData() == null) {
                    response.setData(new ArrayList<CommentBean>());
                }

                // On a pull refresh, or the reload after a submit, old comments are cleared before
                // the new page is merged.
                if (getRefreshList().isClearAllData() || scrollToTop) {
                    comments.clear();
                }

                // Comments are merged only when the pull list accepts the page.
                if (getRefreshList().onLoadSuccessed(response.getData())) {
                    appendComments(response.getData());
                }

                if (type == 5) {
                    newsAdapter.notifyDataSetChanged();
                } else {
                    commentAdapter.notifyDataSetChanged();
                }

                if (scrollToTop) {
                    // Position 1 is the first comment, just below the header.
                    mPrTablist.getListView().setSelection(1);
                    scrollToTop = false;
                }
            }

            public void handleFailed(final BaseResponse<List<CommentBean>> response) {
                // Runs the base failure handling first, then passes the response description to
                // the list.
                super.onFailedCall(response);
                if (getRefreshList() == null) {
                    return;
                }
                getRefreshList().onLoadFailed(response.getDesc());
            }
        }, new ThrowableAction(this) {
            @Override
            public void onError(Throwable throwable) {
                if (getRefreshList() == null) {
                    return;
                }
                // Thrown errors reach the list through the same failure path, using the
                // throwable's message.
                getRefreshList().onLoadFailed(throwable.getMessage());
            }
        });
    }

    private boolean hasPermission() {
        // 功能权限编号
        short type = 0;
        // Maps the item type to a function permission code: 3 to 1020, 2 to 1018, 5 to 1019, and
        // any other type to 0. The local short shadows the field, which is read as this.type.
        switch (this.type) {
            case 3:
                type = 1020;
                break;
            case 2:
                type = 1018;
                break;
            case 5:
                type = 1019;
                break;
        }
        return FunctionPermission.isNavigationAllowed(type);
    }

    /**
     * Appends a page while skipping comments already held. It takes the page's first id and
     * searches the held list from the end; if that id sits at index i, the last size - i held
     * entries repeat the page's start and are skipped.
     */
    void appendComments(List<CommentBean> comments) {
        if (comments == null || comments.size() == 0) {
            return;
        }

        final CommentBean last = comments.get(0);
        for (int i = this.comments.size() - 1; i >= 0; i--) {
            final CommentBean bean = this.comments.get(i);
            if (last.getId() == bean.getId()) {
                // Example: held ids are 1 to 10 and the page starts with id 9. Then i is 8,
                // sameStart is 2, and the page is appended from its third entry.
                int sameStart = this.comments.size() - i;
                this.comments.addAll(comments.subList(sameStart, comments.size()));
                return;
            }
        }
        this.comments.addAll(comments);
    }

    /** 刚提交的评论在列表里先显示出来，直到重新加载 */
    private CommentBean toCommentBean(SubmitComment comment) {
        // The placeholder copies the sender, content and target fields and stamps the current
        // local time in yyyy-MM-dd HH:mm:ss with Locale.CHINA. Id and user id are not set.
        CommentBean bean = new CommentBean();
        bean.setUserName(comment.getUserName());
        bean.setUserImage(comment.getUserImage());
        bean.setContent(comment.getContent());
        bean.setSendtouserid(comment.getSendtouserid());
        bean.setSendtoUserName(comment.getSendtoUserName());
        bean.setCreateDate(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date()));
        return bean;
    }

    /**
     * Precondition: houses holds at least one house, because get(0) supplies the room code, room
     * name, unit name and unit id.
     */
    private void submitComment(SubmitComment submitComment) {
        if (!userSession.isLogined()) {
            onNotLoggedIn();
            return;
        }
        House house = houses.get(0);
        submitComment.setRoomCode(house.getRid());
        submitComment.setRoomName(house.getRoom_name());
        submitComment.setUnitName(house.getUnit_name());
        submitComment.setUnitId(house.getUid());
        submitComment.setXid(userSession.getXid());
        ProgressDlgHelper.openDialog(mActivity);
        apiService.submitComment(submitComment).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction(this) {
            @Override
            public void onCompletedCall(Object response) {
                handleCompleted((BaseResponse<Object>) response);
            }

            @Override
            public void onSuccessedCall(Object response) {
                handleSuccess((BaseResponse<Object>) response);
            }

            public void handleSuccess(BaseResponse<Object> response) {
                // Success is decided by the code string "200". Any other code shows the server's
                // description and leaves the list untouched.
                if (response.getCode().equals("200")) {
                    if (replyIndex >= 0) {
                        // A reply goes just below the comment it answers, so replyIndex 2 puts it
                        // at index 3.
                        comments.add(replyIndex + 1, toCommentBean(submitComment));
                    } else {
                        comments.add(0, toCommentBean(submitComment));
                    }

                    if (type == 5) {
                        newsAdapter.notifyDataSetChanged();
                    } else {
                        commentAdapter.notifyDataSetChanged();
                    }

                    // After the local insert, page 0 is reloaded and replaces the list when it
                    // arrives. scrollToTop makes that reload jump to the first comment, and the
                    // header is reloaded so counts stay current.
                    loadPage(0, 10);
                    // Setting the flag after loadPage is still in time, because the response is
                    // delivered on the main thread only after this callback returns.
                    scrollToTop = true;
                    header.loadData(type, fragmentId);
                    header.refreshView();
                    showToast(R.string.family_comment_success);
                } else {
                    CommonUtil.showToast(getActivity(), response.getDesc());
                }
            }

            public void handleCompleted(BaseResponse<Object> response) {
                super.onCompletedCall(response);
                // Closes the dialog opened before the request, once the stream completes.
                ProgressDlgHelper.closeDialog();
            }
        }, new ThrowableAction(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // dataAdapter is injected in initViews, so this check skips the refresh when the hint
        // arrives before the list and header exist.
        if (isVisibleToUser && dataAdapter != null) {
            Log.e("UserVisible");
            getRefreshList().autoRefreshData();
            header.loadData(type,fragmentId);
        }
    }

    /**
     * Base for the header above the comments. createView builds its view, loadData fetches data
     * for a type and id, and refreshView redraws it after a submit.
     */
    public abstract static class CommentHeader {
        public View contentView;
        public Activity activity;

        public CommentHeader(Activity activity) {
            this.activity = activity;
        }

        public Activity getActivity() {
            return activity;
        }

        /**
         * Returns the cached view. createView runs again only while no view has been stored.
         */
        public View getOrCreateView() {
            if (contentView != null) {
                return contentView;
            }
            contentView = createView();
            return contentView;
        }

        public abstract View createView();

        public abstract void refreshView();

        public abstract void loadData(int type, int fragmentId);
    }

    /**
     * Holds the fragment through WeakHandler, yet as an inner class it also reads and writes the
     * outer fields type, fragmentId, replyIndex and the views directly.
     */
    private class CommentHandler extends WeakHandler<CommentFragment> {
        public CommentHandler(CommentFragment ref) {
            super(ref);
        }

        @Override
        public void handlerMessageAction(Message msg) {
            CommentFragment fragment = getObj();
            switch (msg.what) {
                case 1: // 回复评论
                    SubmitComment comment = (SubmitComment) msg.obj;
                    // Adds what the click listener left out, so a reply carries the item id, the
                    // sender's name and image, and the type.
                    comment.setWaterfallsdetailid(fragmentId + "");
                    comment.setUserName(fragment.getUserInfo().getNickName());
                    comment.setUserImage(fragment.getUserInfo().getImage());
                    comment.setProjectTypeId(type + "");
                    // Saved before submitting so the success handler knows where to insert the
                    // local copy.
                    replyIndex = msg.arg1;
                    fragment.submitComment(comment);
                    break;
                case 3: // 是否开放评论
                    reviewOpen = msg.arg1;
                    Log.e("Alex", "isOpenReview" + msg.arg1);
                    if (reviewOpen == 1) {
                        replyBar.setVisibility(View.VISIBLE);
                    } else if (reviewOpen == 0) {
                        replyBar.setVisibility(View.GONE);
                    }
                    break;
                case 4: // 评论数和点赞数
                    // arg1 is the comment count and arg2 the praise count, so 12 and 7 show as
                    // "(12)" and "(7)".
                    setCommentCount(msg.arg1);
                    praiseCount = msg.arg2;
                    praiseCountView.setText("(" + praiseCount + ")");
                    break;
            }
        }
    }
}
