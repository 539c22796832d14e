/*
 * Shows one activity show as a titled header with praise and comment counters above a pull-refresh
 * list, whose adapter draws paged show-detail items followed by paged comments. The first list
 * page zips the show-detail request with the first comment page. Later list pages fetch comments
 * only, and further detail pages are fetched when the adapter posts message 1 to the handler.
 * showModel, pageNo, showDetails and comments are shared by these paths: bindShowModel advances
 * pageNo and sets contentStatus to 1 while a detail request runs, 2 once the last detail page
 * arrived, and 0 otherwise. Praising and commenting need a logged-in session and otherwise open
 * the logon screen.
 */
package com.torsano.oeshop.component.hiplay.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.http.ApiUtil;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.EmptyStateBuilder;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.WeakHandler;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.api.CommentService;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.ReplyPopWindow;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.hiplay.adapter.PersonShowAdapter;
import com.torsano.oeshop.models.CommentNumberModel;
import com.torsano.oeshop.models.NewsComments;
import com.torsano.oeshop.models.PersonActivityShowListModel;
import com.torsano.oeshop.models.request.NewsCommentListRequest;
import com.torsano.oeshop.models.request.SubmitNewsComment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class PersonActivityShowActivity extends CommunityActivity {

    /**
     * Praise counter, also bound as the praise button in onClick; its text is blank when the count
     * is zero or below, and its left icon shows the current praise state.
     */
    @BindView(R.id.tv_activityshow_priasecount)
    TextView mTvPraiseCount;

    /**
     * Comment counter, written only through setCommentCount after requestCommentCount succeeds.
     */
    @BindView(R.id.tv_activityshow_messagecount)
    TextView mTvMsgCount;

    /**
     * Despite its name this is the publish-comment view; a click or a long press opens the reply
     * window, and its window token is used to hide the keyboard.
     */
    @BindView(R.id.tv_activityshow_publish_comment)
    TextView mEtMessageCount;

    /**
     * Holds both detail items and comments; its page numbering starts at 1 and drives only the
     * comment pages.
     */
    @BindView(R.id.prrv_shows)
    PullRefreshRecyclerView mPrrvShows;

    private PersonShowAdapter adapter;

    /**
     * Read from the "showid" extra, -1 when absent, and sent as the object id in every show,
     * praise and comment request.
     */
    private int showId;
    /**
     * From the "type" extra; copied into each bound model as creatorType, and the value 3 selects
     * the creator-based title in updateHeader.
     */
    private int showType;
    private String creatorName;
    private String creatorImage;
    private PersonActivityShowListModel showModel;
    /**
     * Next show-detail page to request, separate from the list's comment paging; bindShowModel
     * advances it only after a full page of 10 items.
     */
    private int pageNo = 1;


    @Inject
    ActivityApi showApi;

    @Inject
    CommentService commentApi;

    /**
     * Blocks overlapping praise requests; set when one is sent and cleared on completion or error.
     */
    private boolean praiseInProgress = false;
    /**
     * Stays -1 until updateHeader sees isPraise 0 or 1; while it is -1 togglePraise sends
     * operateType 0 and a success changes nothing locally.
     */
    private int praiseStatus = -1;

    private boolean fromMainShow = false;//Show页面进入还是活动页面

    @Override
    protected int resetFontScale() {
        // Layout resource of this screen.
        return R.layout.activity_person_activity_show;
    }

    @Override
    public void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setupList, because setupList starts autoRefreshData, which
        // calls showApi and commentApi.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);

        Intent intent = getIntent();
        // The extras are read before setupList so the first requests already carry the show id,
        // type and creator values.
        showId = intent.getIntExtra("showid", -1);
        showType = intent.getIntExtra("type", -1);
        creatorName = intent.getStringExtra("creater");
        creatorImage = intent.getStringExtra("image");
        fromMainShow = getIntent().getBooleanExtra("extra_is_from_main_show", false);
        bindListeners();

        setupList();
    }

    private void bindListeners() {
        // A long press behaves like a click on the publish view: logon when signed out, otherwise
        // the reply window. Returning true also on the logon path keeps the press from being
        // handled further.
        mEtMessageCount.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!UserSession.getInstance(PersonActivityShowActivity.this).isLoggedIn()) {
                    hideKeyboard();
                    startActivity(LogonActivity.class);
                    return true;
                }
                showReplyWindow(new ReplyPopWindow.IReplyListener() {
                    @Override
                    public void onReply(PopupWindow window, String content) {
                        submitComment(content, window);
                    }
                }, getString(R.string.personshow_comment_hint));
                // Returning true consumes the long press.
                return true;
            }
        });

        // Mirrors onKeyDown: RESULT_OK is returned with "count" set to the read count once a model
        // is loaded, and with no extra before that.
        getBackIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (showModel != null)
                    intent.putExtra("count", showModel.readCount);
                PersonActivityShowActivity.this.setResult(RESULT_OK, intent);
                PersonActivityShowActivity.this.finish();
            }
        });
    }

    /**
     * 请求评论数目
     */
    private void requestCommentCount() {
        // Asks for the count of comments on this show as a string id with type "ACTIVITY_SHOW";
        // only the first element's commentNum is used, and an empty or null list leaves the
        // counter as it was.
        commentApi.getCommentNumber(showId + "", "ACTIVITY_SHOW")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    // AuthHttpAction hands back plain Objects, so each callback casts and forwards
                    // to a typed helper.
                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    public void handleSuccess(BaseResponse<List<CommentNumberModel>> baseResponse) {
                        List<CommentNumberModel> data = baseResponse.getData();
                        if (data != null && data.size() > 0) {
                            int commentNum = data.get(0).commentNum;
                            setCommentCount(commentNum);
                        }
                    }

                    public void handleFailure(BaseResponse<List<CommentNumberModel>> baseResponse) {
                        super.onFailedCall(baseResponse);
                    }
                }, new ThrowableAction(this));
    }

    /**
     * Zero or negative counts clear the text; for example 0 shows "" and 12 shows "12".
     */
    private void setCommentCount(int count) {
        if (count <= 0) {
            mTvMsgCount.setText("");
        } else {
            mTvMsgCount.setText(count + "");
        }
    }

    /**
     * These lists are shared with the adapter created in setupList, so they are changed in place
     * with clear and addAll and then announced with notifyDataSetChanged, never replaced.
     */
    private List<PersonActivityShowListModel.ShowDetailInfoBean> showDetails = new ArrayList<>();
    private List<NewsComments> comments = new ArrayList<>();

    /**
     * Holds the activity through WeakHandler so a pending message does not keep the screen alive;
     * message what 1 loads the next detail page.
     */
    private static class ShowHandler extends WeakHandler<PersonActivityShowActivity> {

        public ShowHandler(PersonActivityShowActivity obj) {
            super(obj);
        }

        @Override
        public void handlerMessageAction(Message msg) {
            if (msg.what == 1) {
                getObj().loadShowDetail();
            }
        }
    }

    /**
     * Passed to the adapter in setupList so the adapter can ask for more detail items.
     */
    ShowHandler handler = new ShowHandler(this);

    private void setupList() {
        adapter = new PersonShowAdapter(this, null, showDetails, comments, handler);
        mPrrvShows.setStartPageIndex(1);
        mPrrvShows.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        mPrrvShows.setAdapter(adapter);
        // View state 1 is the empty state; its retry click reruns the whole refresh.
        mPrrvShows.attachState(1, EmptyStateBuilder.build(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPrrvShows.autoRefreshData();
                    }
                }
        ));

        mPrrvShows.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageNumber, int pageSize) {
                // Until a show model exists, a page load fetches detail and comments together;
                // afterwards only comments are paged here, since later detail pages come through
                // pageNo and loadShowDetail.
                if (showModel == null) {
                    loadShowsAndComments(pageNumber, pageSize);
                } else {
                    loadComments(pageNumber, pageSize, false);
                }

                // The comment counter is refreshed only when the list loads its start page, that
                // is on a refresh, not on every further page.
                if (pageNumber == mPrrvShows.getStartPageIndex()) {
                    requestCommentCount();
                }
            }
        });

        mPrrvShows.autoRefreshData();
    }

    /**
     * Builds the detail request from the field pageNo rather than the list page, with a fixed page
     * size of 10 that bindShowModel compares against to detect the last page; addType is "main"
     * when opened from the main show screen and "detail" otherwise.
     */
    private Observable<BaseResponse<PersonActivityShowListModel>> buildShowParams() {
        String userid = UserSession.getInstance(this).getUserId();
        Map<String, Object> params = new HashMap<>();
        params.put("showId", showId);
        if (fromMainShow) {
            params.put("addType", "main");
        } else {
            params.put("addType", "detail");
        }
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("xid", userid);
        return showApi.getActivityShowDetail(params);
    }

    /**
     * Builds one comment page request for this show, sent as a map produced by
     * CommonUtil.objectToMap.
     */
    private Observable<BaseResponse<List<NewsComments>>> buildCommentRequest(int pageNumber, int pageSize) {
        NewsCommentListRequest commentInput = new NewsCommentListRequest();
        commentInput.setPageNumber(pageNumber);
        commentInput.setPageSize(pageSize);
        commentInput.setObjectId(showId + "");
        commentInput.setObjectType("ACTIVITY_SHOW");
        return commentApi.getCommentList(CommonUtil.objectToMap(commentInput));
    }

    /**
     * zip emits once, only after both requests respond; combinResult merges the two responses, and
     * handleSuccess reads index 0 as the show model and index 1 as the comment list.
     */
    private void loadShowsAndComments(final int pageNumber, int pageSize) {
        Observable<BaseResponse<PersonActivityShowListModel>> nobj = buildShowParams();
        Observable<BaseResponse<List<NewsComments>>> cobj = buildCommentRequest(pageNumber, pageSize);

        Observable<BaseResponse<Object[]>> oall = Observable.zip(nobj, cobj, new Func2<BaseResponse<PersonActivityShowListModel>, BaseResponse<List<NewsComments>>, BaseResponse<Object[]>>() {
            @Override
            public BaseResponse<Object[]> call(BaseResponse<PersonActivityShowListModel> r1, BaseResponse<List<NewsComments>> r2) {
                return ApiUtil.<Object[]>combinResult(r1, r2);
            }
        });

        oall.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onCompletedCall(Object o) {
                        handleCompleted((BaseResponse) o);
                    }

                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    public void handleSuccess(BaseResponse<Object[]> r) {
                        Object[] dataList = r.getData();
                        // The model is bound before the comments are appended, so the adapter
                        // already has the header data when it redraws.
                        bindShowModel((PersonActivityShowListModel) dataList[0]);
                        appendComments((List<NewsComments>) dataList[1]);
                    }

                    public void handleFailure(BaseResponse<Object[]> r) {
                        // A failed combined load shows the empty state with its retry button.
                        mPrrvShows.setViewState(1);
                    }

                    public void handleCompleted(BaseResponse<Object[]> r) {
                        super.onCompletedCall(r);
                        mPrrvShows.refreshComplete();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        mPrrvShows.setViewState(1);
                        mPrrvShows.refreshComplete();
                    }
                });
    }

    /**
     * Loads one comment page; scrollToEnd is true only after a new comment is posted, and then the
     * row at index getContentCount() is placed at the top of the list.
     */
    private void loadComments(int pageNumber, int pageSize, final boolean scrollToEnd) {
        buildCommentRequest(pageNumber, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onCompletedCall(Object o) {
                        handleCompleted((BaseResponse) o);
                    }

                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    public void handleSuccess(BaseResponse<List<NewsComments>> r) {
                        appendComments(r.getData());
                        if (scrollToEnd) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) mPrrvShows.getRecyclerView().getLayoutManager();
                            layoutManager.scrollToPositionWithOffset(adapter.getContentCount(), 0);
                        }
                    }

                    public void handleFailure(BaseResponse<List<NewsComments>> r) {
                        // A failed page is reported to the list with an empty message, and
                        // completion still ends the refresh.
                        mPrrvShows.onLoadFailed("");
                    }

                    public void handleCompleted(BaseResponse<List<NewsComments>> r) {
                        super.onCompletedCall(r);
                        mPrrvShows.refreshComplete();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        mPrrvShows.onLoadFailed(e);
                        mPrrvShows.refreshComplete();
                    }
                });
    }

    /**
     * On a refresh the list reports isClearAllData, so old comments are dropped first; a page is
     * added only when onLoadSuccessed accepts it, and the adapter is notified in every case so a
     * cleared list is shown too.
     */
    private void appendComments(List<NewsComments> newList) {
        if (mPrrvShows.isClearAllData()) {
            comments.clear();
        }

        if (mPrrvShows.onLoadSuccessed(newList)) {
            comments.addAll(newList);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Marks detail loading (status 1) and redraws before the request so the adapter can show the
     * loading row; with no model yet the marker is skipped.
     */
    private void loadShowDetail() {
        if (showModel != null) {
            showModel.contentStatus = 1;
            adapter.notifyDataSetChanged();
        }

        buildShowParams().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    public void handleSuccess(BaseResponse<PersonActivityShowListModel> personActivityShowListModelBaseResponse) {
                        bindShowModel(personActivityShowListModelBaseResponse.getData());
                    }

                    // On a failed detail page the error text is shown and the status goes back to
                    // 0 so the adapter can ask again.
                    public void handleFailure(BaseResponse<PersonActivityShowListModel> baseResponse) {
                        super.onFailedCall(baseResponse);
                        showToast2(baseResponse.getDesc());
                        resetContentStatus();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        resetContentStatus();
                    }
                });
    }

    /**
     * Binds each detail response and needs a non-null model. The intent's type, creator name and
     * image overwrite the response fields, the header is redrawn, and showDetails is cleared only
     * on page 1 so later pages append. For example, 10 items advance pageNo from 1 to 2 with
     * status 0, while 4 items, none or a null list set status 2 and leave pageNo.
     */
    private void bindShowModel(PersonActivityShowListModel model) {
        this.showModel = model;
        model.creatorType = showType;
        this.showModel.creator = creatorName;
        this.showModel.creatorDefaultImg = creatorImage;
        updateHeader(showModel);

        adapter.setModel(model);
        List<PersonActivityShowListModel.ShowDetailInfoBean> itemList = this.showModel.showDetailInfo;
        if (pageNo == 1) {
            showDetails.clear();
        }

        boolean showEnd = false;
        if (itemList != null && itemList.size() > 0) {
            showDetails.addAll(itemList);
            showEnd = (itemList.size() != 10);
        } else {
            showEnd = true;
        }

        if (showEnd) {
            model.contentStatus = 2;
            adapter.notifyDataSetChanged();
        } else {
            pageNo++;
            resetContentStatus();
        }
    }

    /**
     * Needs a loaded showModel; status 0 lets the adapter request another detail page.
     */
    private void resetContentStatus() {
        showModel.contentStatus = 0;
        adapter.notifyDataSetChanged();
    }

    /**
     * The title uses the show's userName when present; without it, type 3 falls back to the
     * creator name or a plain title, and any other type gets a fixed title. The praise icon and
     * praiseStatus change only for isPraise 0 or 1, so any other value keeps the earlier ones.
     */
    private void updateHeader(PersonActivityShowListModel show) {
        if (TextUtils.isEmpty(show.userName)) {
            if (showType == 3) {
                if (!TextUtils.isEmpty(creatorName)) {
                    setTitle2(creatorName + "的活动秀");
                } else {
                    setTitle2("活动秀");
                }
            } else {
                setTitle2("示例家园的活动秀");
            }
        } else {
            setTitle2(show.userName + "的活动秀");
        }

        updatePraiseCount();
        if (show.isPraise == 1) {
            Drawable praisedIcon = getResources().getDrawable(R.mipmap.ic_praised);
            // setCompoundDrawables draws a drawable only if its bounds are set, so the bounds are
            // taken from the minimum size first.
            praisedIcon.setBounds(0, 0, praisedIcon.getMinimumWidth(), praisedIcon.getMinimumHeight());
            mTvPraiseCount.setCompoundDrawables(praisedIcon, null, null, null);

            praiseStatus = 1;
        } else if (show.isPraise == 0) {
            Drawable notPraisedIcon = getResources().getDrawable(R.mipmap.ic_not_praise);
            notPraisedIcon.setBounds(0, 0, notPraisedIcon.getMinimumWidth(), notPraisedIcon.getMinimumHeight());
            mTvPraiseCount.setCompoundDrawables(notPraisedIcon, null, null, null);

            praiseStatus = 0;
        }
    }

    /**
     * Three views are bound, but the comment counter has no case, so clicking it does nothing.
     */
    @OnClick({R.id.tv_activityshow_messagecount, R.id.tv_activityshow_priasecount, R.id.tv_activityshow_publish_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_activityshow_priasecount:
                if (UserSession.getInstance(this).isLoggedIn()) {
                    togglePraise();
                } else {
                    startActivity(LogonActivity.class);
                }
                break;
            case R.id.tv_activityshow_publish_comment:
                // Same login check as the long press on the publish view, with the same hint and
                // the same submit path.
                if (UserSession.getInstance(this).isLoggedIn()) {
                    showReplyWindow(new ReplyPopWindow.IReplyListener() {
                        @Override
                        public void onReply(PopupWindow window, String content) {
                            submitComment(content, window);
                        }
                    }, getString(R.string.personshow_comment_hint));
                } else {
                    hideKeyboard();
                    startActivity(LogonActivity.class);
                }
                break;
        }
    }

    /**
     * Does nothing when no input method is active; otherwise it toggles the keyboard and also
     * hides it against the publish view's window.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            //隐藏软键盘
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            imm.hideSoftInputFromWindow(mEtMessageCount.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Opens the reply popup at the bottom of the decor view and sets its hint after showing it;
     * the returned window is unused by this class.
     */
    public ReplyPopWindow showReplyWindow(ReplyPopWindow.IReplyListener listener, String hintStr) {
        ReplyPopWindow window = new ReplyPopWindow(this);
        window.getEditText().addTextChangedListener(new TextWatcher() {
            // Captures the text as it was before each change; afterTextChanged shows the length
            // warning when that captured length equals 100.
            private CharSequence text;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                text = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(text.length() == 100){
                    showToast2("评论内容限100个字");
                }
            }
        });
        window.setOnReplyListener(listener);
        window.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        window.setHintText(hintStr);
        return window;
    }


    /**
     * Toggles praise for the current user. Status 0 sends operateType 1 to praise and status 1
     * sends 0 to withdraw; for example, an unpraised show with count 4 becomes praised with count
     * 5 on success, with no reload. A blocking dialog stays up until the success or failure
     * handler closes it.
     */
    private void togglePraise() {
        if (praiseInProgress) {
            return;
        }

        praiseInProgress = true;
        ProgressDlgHelper.openDialog(this);
        String userid = UserSession.getInstance(this).getUserId();
        int operateType = 0;
        if (praiseStatus == 1) {
            operateType = 0;
        } else if (praiseStatus == 0) {
            operateType = 1;
        }
        showApi.praiseShow(showId, operateType, userid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {

                    @Override
                    public void onCompletedCall(Object o) {
                        handleCompleted((BaseResponse) o);
                    }

                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    public void handleSuccess(BaseResponse baseResponse) {
                        ProgressDlgHelper.closeDialog();
                        // Only a response code of 200 applies the change locally; any other code
                        // only shows the server's description.
                        if (Integer.parseInt(baseResponse.getCode()) == 200) {
                            if (praiseStatus == 0) {
                                praiseStatus = 1;
                                showToast2("点赞成功");
                                Drawable praisedIcon = getResources().getDrawable(R.mipmap.ic_praised);
                                praisedIcon.setBounds(0, 0, praisedIcon.getMinimumWidth(), praisedIcon.getMinimumHeight());
                                mTvPraiseCount.setCompoundDrawables(praisedIcon, null, null, null);
                                showModel.praiseCount++;
                                updatePraiseCount();
                            } else if (praiseStatus == 1) {
                                praiseStatus = 0;
                                Drawable notPraisedIcon = getResources().getDrawable(R.mipmap.ic_not_praise);
                                notPraisedIcon.setBounds(0, 0, notPraisedIcon.getMinimumWidth(), notPraisedIcon.getMinimumHeight());
                                mTvPraiseCount.setCompoundDrawables(notPraisedIcon, null, null, null);
                                // Withdrawing can drop the count to 0, which updatePraiseCount
                                // shows as blank text.
                                showModel.praiseCount--;
                                updatePraiseCount();
                            }
                        } else {
                            showToast2(baseResponse.getDesc());
                        }
                    }

                    public void handleFailure(BaseResponse baseResponse) {
                        super.onFailedCall(baseResponse);
                        showToast2(baseResponse.getDesc());
                        ProgressDlgHelper.closeDialog();
                    }

                    // Clearing the flag here lets the next tap send a new request.
                    public void handleCompleted(BaseResponse baseResponse) {
                        super.onCompletedCall(baseResponse);
                        praiseInProgress = false;
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        praiseInProgress = false;
                    }
                });
    }

    /**
     * Blank text when no model is loaded or the count is zero or below, otherwise the count as
     * digits.
     */
    private void updatePraiseCount() {
        if(showModel != null && showModel.praiseCount > 0){
            mTvPraiseCount.setText(String.valueOf(showModel.praiseCount));
        } else {
            mTvPraiseCount.setText("");
        }
    }


    /**
     * Same object type as the literal used in the count and list requests, so new comments land in
     * the list being shown.
     */
    private final String objectType = "ACTIVITY_SHOW";

    /**
     * Posts a comment on this show with the session's user id and unit id. On success the list
     * paging is reset and the first comment page is reloaded with scrollToEnd, the counter is
     * refreshed and a success toast is shown. Completion closes the dialog and dismisses the reply
     * window, and a thrown error shows the failure toast and dismisses the window.
     */
    private void submitComment(String content, final PopupWindow window) {
        ProgressDlgHelper.openDialog(this);
        String userid = UserSession.getInstance(this).getUserId();
        String unitId = UserSession.getInstance(this).getUnitId();
        SubmitNewsComment submitNewsComment = new SubmitNewsComment();
        submitNewsComment.setObjectType(objectType);
        submitNewsComment.setObjectId(showId + "");
        submitNewsComment.setContent(content);
        submitNewsComment.setXid(userid);
        submitNewsComment.setUnitId(unitId);

        ProgressDlgHelper.openDialog(this);
        commentApi.addComment(CommonUtil.objectToMap(submitNewsComment)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction(this) {
            @Override
            public void onCompletedCall(Object o) {
                handleCompleted((BaseResponse) o);
            }

            @Override
            public void onSuccessedCall(Object o) {
                handleSuccess((BaseResponse) o);
            }

            public void handleSuccess(BaseResponse<Object> baseResponse) {
                adapter.notifyDataSetChanged();
                // The start page is read before resetPageConfig so the reload asks for the first
                // comment page.
                int startPageNumber = mPrrvShows.getStartPageIndex();
                mPrrvShows.resetPageConfig();
                loadComments(startPageNumber, mPrrvShows.getPageSize(), true);
                requestCommentCount();
                CommonUtil.showToastResId(PersonActivityShowActivity.this, R.string.family_comment_success);
                ProgressDlgHelper.closeDialog();
            }

            public void handleCompleted(BaseResponse<Object> baseResponse) {
                super.onCompletedCall(baseResponse);
                ProgressDlgHelper.closeDialog();
                window.dismiss();
            }
        }, new ThrowableAction(this) {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                CommonUtil.showToastResId(PersonActivityShowActivity.this, R.string.family_comment_fail);
                window.dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key ends the screen the same way as the back icon and returns true so the key
        // goes no further; other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            if (showModel != null)
                intent.putExtra("count", showModel.readCount);
            PersonActivityShowActivity.this.setResult(RESULT_OK, intent);
            PersonActivityShowActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
