/*
 * Shows a pull-to-refresh list of comments on one headline object, with a header above the list
 * and a bottom bar for replying and praising. The type and object id come from the arguments built
 * by newInstance. initViews injects services, builds the bar and the header, and then starts a
 * refresh. Each page is requested from the comment service and merged into the shared comments
 * list by appendComments, and the adapter renders that list. Replying or praising needs a
 * logged-in session; on success, page 0 is reloaded or the praise text is updated, and the header
 * reports counts back through the handler.
 */
package com.torsano.oeshop.component.family.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torsano.cbase.http.BaseResponse;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import com.torsano.greendao.House;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CommentService;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.api.HeadlineApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.ReplyPopWindow;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.family.adapter.NewsCommentAdapter;
import com.torsano.oeshop.component.family.item.NewsHeader;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.NewsComments;
import com.torsano.oeshop.models.request.SubmitNewsComment;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.WeakHandler;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class NewsCommentFragment extends TabListFragment {

    RelativeLayout bottomBar;
    TextView commentCountView;
    EditText replyInput;
    LinearLayout praiseLayout;
    TextView praiseCountView;

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the unit's houses on every start, so the reply listener checks a current list; a
        // reply is only offered when at least one house is returned.
        houses = houseRepository.getHouseList(userSession.getUnitId(), false);
    }

    /**
     * Read from the "id" argument; sent as objectId in the list query, in a submitted comment and
     * in the praise call.
     */
    private int objectId;    // 对应id
    /**
     * Read from the "type" argument; only 5 and 6 create a header and an adapter.
     */
    private int commentType; // 评论类型

    /**
     * Handed to the header, which can post what 4 with arg1 as the comment count and arg2 as the
     * praise count.
     */
    Handler handler = new CommentHandler(this);

    private List<House> houses;

    @Inject
    CommunityApi shopService;

    @Inject
    CommentService commentService;

    @Inject
    HouseDao houseRepository;

    @Inject
    AppPreferences userSession;

    CommentFragment.CommentHeader header;
    private View headerView;

    /**
     * Backing list shared with the adapter; it is cleared and extended in place, so the adapter
     * only shows changes after notifyDataSetChanged.
     */
    List<NewsComments> comments = new LinkedList<>();

    private NewsCommentAdapter commentAdapter;

    /**
     * Stores type and id under "type" and "id", the keys initViews reads back.
     */
    public static NewsCommentFragment newInstance(int type, int id) {
        NewsCommentFragment fragment = new NewsCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("id", id);
        fragment.setArguments(bundle);

        return fragment;
    }

    private class CommentHandler extends WeakHandler<NewsCommentFragment> {

        public CommentHandler(NewsCommentFragment target) {
            super(target);
        }

        @Override
        public void handlerMessageAction(Message msg) {
            final NewsCommentFragment fragment = getObj();
            switch (msg.what) {
                // Message 4 sets both count labels; the praise count is also kept in praiseCount
                // for the praise text. Other what values are ignored.
                case 4:
                    setCommentCount(msg.arg1);
                    praiseCount = msg.arg2;
                    praiseCountView.setText("(" + praiseCount + ")");
                    break;
            }
        }
    }


    @Override
    public void initViews() {
        // Injection comes first, since the bar listeners, the header and loadPage all use injected
        // services.
        App.getAppComponent().inject(this);
        initBottomBar();

        Bundle bundle = getArguments();
        this.commentType = bundle.getInt("type");
        this.objectId = bundle.getInt("id");

        // loadPage for page 0 calls header.loadData, so the header is set up here before the
        // refresh below is started.
        this.header = createHeader();
        this.headerView = this.header.getOrCreateView();
        this.getTabListView().addHeaderView(headerView);

        // The same type check guards notifyDataSetChanged in loadPage, since the adapter
        // exists only for these types.
        if (commentType == 5 || commentType == 6) {
            commentAdapter = new NewsCommentAdapter(getActivity(), comments);
            this.getTabListView().setAdapter(commentAdapter);
        }
        // Removes the divider between rows.
        this.getTabListView().setDividerHeight(0);
        getRefreshList().addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout ptrFrameLayout) {

            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout ptrFrameLayout) {
                Log.i("Mira", " onUIRefreshPrepare");
                // Jumps to position 0, the header, when a pull begins, so the header is in view
                // during the refresh.
                getTabListView().setSelection(0);
            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout ptrFrameLayout) {
            }

            @Override
            public void onUIPositionChange(PtrFrameLayout ptrFrameLayout, boolean b, byte b1, PtrIndicator ptrIndicator) {
            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout ptrFrameLayout) {

            }

        });
        getRefreshList().autoRefreshData();
        // Without a session a tap opens the logon screen instead of calling the praise service.
        praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!userSession.isLogined()) {
                    Intent intent = new Intent(getContext(), LogonActivity.class);
                    getContext().startActivity(intent);
                } else {
                    praise();
                }
            }
        });
    }
    @Inject
    HeadlineApi praiseService;
    private int praiseCount;
    /**
     * Sends a praise for objectId with the user's xid. On response code "200" a toast appears and
     * the label shows praiseCount plus one; other codes change nothing here, and errors go to
     * ThrowableAction.
     */
    private void praise() {
        String xid = userSession.getXid();
        praiseService.addPraise(xid , objectId ,"1" )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(getActivity()) {
                    @Override
                    public void onSuccessedCall(BaseResponse response) {

                        handleSuccess(response);
                }

                    public void handleSuccess(BaseResponse<String> response) {
                        if (response.getCode().equals("200")) {
                            Toast.makeText(NewsCommentFragment.this.getActivity(),"点赞成功",Toast.LENGTH_SHORT).show();
                            praiseCountView.setText("(" + (praiseCount + 1) + ")");
                        }
                    }
                }, new ThrowableAction(this));
    }

    /**
     * Takes the bar from getReplyBar, shows it and its praise area, keeps the count views, and
     * turns the text field into a trigger for the reply popup.
     */
    private void initBottomBar() {
        bottomBar = getReplyBar();

        bottomBar.setVisibility(View.VISIBLE);
        praiseLayout = bottomBar.findViewById(R.id.ll_praiseLayout_reply);
        praiseLayout.setVisibility(View.VISIBLE);
        commentCountView = (TextView) bottomBar.findViewById(R.id.tv_commentCount_reply);
        praiseCountView = (TextView) bottomBar.findViewById(R.id.tv_praiseCount_reply);
        replyInput = (EditText) bottomBar.findViewById(R.id.et_content);
        // Non-focusable, so a tap runs the click listener below instead of starting text entry in
        // the bar; typing happens in the popup.
        replyInput.setFocusable(false);
        replyInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!userSession.isLogined()) {
                    onNotLoggedIn();
                    return;
                }
                // A reply needs at least one house; otherwise a toast is shown and onNoHouse is
                // called. houses stays null until onStart has run.
                if (houses != null && houses.size() > 0) {
                    showReplyWindow(new ReplyPopWindow.IReplyListener() {
                        @Override
                        public void onReply(PopupWindow pop, String content) {
                            SubmitNewsComment comment = new SubmitNewsComment();
                            comment.setContent(content);
                            comment.setObjectId(objectId + "");
                            comment.setUnitId(userSession.getUnitId());
                            // Same object type as the list query in loadPage, so the new
                            // comment appears in that list.
                            comment.setObjectType("UNIT_HEADLINE");
                            comment.setXid(userSession.getXid());
                            submitComment(comment);
                            // The popup closes right after submitComment starts the request,
                            // before any response.
                            pop.dismiss();
                        }
                    }, getString(R.string.family_hint_reply_limit));
                } else {
                    CommonUtil.showToast(getActivity(), getString(R.string.family_tip_no_house));
                    onNoHouse();
                }
            }
        });
    }

    @Override
    public void setCommentCount(int num) {
        // Shows the count in parentheses, e.g. 12 becomes "(12)".
        commentCountView.setText("(" + num + ")");
    }

    /**
     * Returns a NewsHeader for types 5 and 6 and null for any other type; initViews uses the
     * result without a check, so the fragment is built with one of these two types.
     */
    public CommentFragment.CommentHeader createHeader() {
        switch (commentType) {
        case 5:
        case 6:
            return new NewsHeader(getActivity(), handler, commentType);
        }

        return null;
    }

    @Override
    public void loadPage(final int pageIndex, int pageSize) {
        // Page 0 also reloads the header and scrolls to the top; later pages only append.
        if (pageIndex == 0) {
            this.header.loadData(commentType, objectId);
            if (this.mPrTablist != null && this.mPrTablist.getListView() != null) {
                this.mPrTablist.getListView().setSelection(0);
            }
        }
        // All query values are strings. pageNumber is one-based: page index 0 is sent as "1",
        // index 2 as "3".
        Map map = new HashMap<String, String>();
        map.put("objectId", objectId+"");
        map.put("objectType", "UNIT_HEADLINE");
        map.put("source", "");
        map.put("pageNumber", (pageIndex + 1) + "");
        map.put("pageSize", pageSize + "");
        Log.e("Mira",map.toString());

        commentService.getComments(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<NewsComments>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<NewsComments>> response) {

                        handleSuccess(response);
                }

                public void handleSuccess(BaseResponse<List<NewsComments>> response) {
                    // When the refresh list is gone by the time the response arrives, the result
                    // is dropped.
                    if (getRefreshList() == null) {
                        return;
                    }

                    // A null payload becomes an empty list, so onLoadSuccessed and appendComments
                    // always get a list.
                    if (response.getData() == null) {
                        response.setData(new ArrayList<NewsComments>());
                    }

                    // On a refresh the old rows are removed before the new page is merged.
                    if (getRefreshList().isClearAllData()) {
                        comments.clear();
                    }
                    // The page is merged only when the refresh list accepts it.
                    if (getRefreshList().onLoadSuccessed(response.getData())) {
                        appendComments(response.getData());
                    }
                    if (commentType == 5 || commentType == 6)
                        commentAdapter.notifyDataSetChanged();

                    // Set after a successful submit; position 1 is the first comment row, because
                    // position 0 is the header view.
                    if (scrollToTop) {
                        NewsCommentFragment.this.mPrTablist.getListView().setSelection(1);
                        scrollToTop = false;
                    }

                }
                @Override
                public void onFailedCall(BaseResponse<List<NewsComments>> response) {
                    super.onFailedCall(response);
                    if (getRefreshList() == null) {
                        return;
                    }
                    // The server description goes to the refresh list as the failure reason; the
                    // error path below passes the exception message instead.
                    getRefreshList().onLoadFailed(response.getDesc());
                }
            }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        if (getRefreshList() == null) {
                            return;
                        }
                        getRefreshList().onLoadFailed(throwable.getMessage());
                    }
                });
    }

    /**
     * Appends a page but skips rows already held, which happens when new comments shift the page
     * boundaries. It searches comments from the end for the id of the page's first item; if that
     * item is at index i, the last size minus i rows overlap and that many are skipped. Example:
     * 10 rows are held and the page starts with the row at index 8, so 2 are skipped and the rest
     * appended. Math.min keeps the skip within the page, so a page that fully overlaps adds
     * nothing. With no match the whole page is appended; a null or empty page is ignored.
     */
    void appendComments(List<NewsComments> data) {
        if (data == null || data.size() == 0) return;
        NewsComments firstComment = data.get(0);

        for (int i = comments.size() - 1; i >= 0; i--) {
            if (firstComment.getCommentId() == comments.get(i).getCommentId()) {
                int startIndex = comments.size() - i;
                List<NewsComments> subList = data.subList(Math.min(startIndex, data.size()), data.size());
                comments.addAll(subList);
                return;
            }
        }
        comments.addAll(data);
    }


    /**
     * Posts the comment as the field map from objectToMap. Without a session, onNotLoggedIn is
     * called and nothing is sent.
     */
    public void submitComment(SubmitNewsComment comment) {
        if (!userSession.isLogined()) {
            onNotLoggedIn();
            return;
        }
        commentService.addComment(CommonUtil.objectToMap(comment))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<Object>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<Object> response) {
                        handleSuccess(response);
                    }

                    public void handleSuccess(BaseResponse<Object> response) {
                        // On success the list is cleared and page 0 (size 10) is reloaded with the
                        // header. scrollToTop is set after loadPage returns. That still comes
                        // before the response, which is delivered later on the main thread.
                        if (response.getCode().equals("200")) {

                            //更新评论列表
                            if (commentType == 6) {
                                commentAdapter.notifyDataSetChanged();

                            }
                            header.refreshView();
                            NewsCommentFragment.this.showToast(R.string.family_comment_news_success);
                            //重新加载评论列表
                            comments.clear();
                            if (commentType == 5 || commentType == 6)
                                commentAdapter.notifyDataSetChanged();
                            header.loadData(commentType, objectId);
                            loadPage(0, 10);
                            scrollToTop = true;
                        }

                    }

                    @Override
                    public void onFailedCall(BaseResponse<Object> response) {
                        super.onFailedCall(response);
                        // A failed submit shows a failure toast after the base handling.
                        CommonUtil.showToastResId(NewsCommentFragment.this.getActivity(), R.string.family_comment_fail);
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<Object> response) {
                        super.onCompletedCall(response);
                        // Closes the progress dialog once the call completes, whatever the
                        // outcome.
                        ProgressDlgHelper.closeDialog();
                    }

                }, new ThrowableAction(this));
    }

    /**
     * Set true after a successful submit so that the next loaded page scrolls to the first
     * comment; cleared once it has been used.
     */
    private boolean scrollToTop = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private int page = 0;
}
