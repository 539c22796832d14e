/*
 * Drives the list screen of a room's talkback call entries. setupList wires a pull-to-refresh
 * RecyclerView with a vertical layout, the given adapter and an empty-state view. The load methods
 * fetch the entries from api.listRoomCallConfigs for a room code, unit id and access token, with
 * the request on an io thread and the callbacks on the main thread, which hand the list or an
 * error message to the view from getPresView. An optional blocking progress dialog brackets each
 * request, and the view's own progress indicator is hidden when a request completes or fails.
 * reloadTalkbackConfigs performs the same request with the same callbacks as loadTalkbackConfigs.
 */
package com.torsano.oeshop.component.family.talkback;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fbee.ir.presenter.BasePresenter;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.api.TalkbackApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.StatusCodeUtils;
import com.torsano.oeshop.component.family.contract.TalkbackListView;
import com.torsano.oeshop.component.family.widget.EmptyDataView;
import com.torsano.oeshop.models.TalkbackConfig;

import java.util.List;

import javax.inject.Inject;

public class TalkbackListPresenter extends BasePresenter<TalkbackListView> {
    /**
     * Set by the app component in the constructor, and both load paths read it directly.
     */
    @Inject
    TalkbackApi api;

    public TalkbackListPresenter(Object tag, TalkbackListView view) {
        super(tag, view);

        // Must run before any load call, since those use api without a null check.
        App.getAppComponent().inject(TalkbackListPresenter.this);
    }

    /**
     * The adapter is supplied by the caller and is only attached here, along with the layout and
     * the refresh listener.
     */
    public void setupList(final Context context, final PullRefreshRecyclerView rv, final EmptyDataView emptyDataView, RecyclerView.Adapter adapter) {

        // The same empty-data view is registered for states 1 and 2.
        rv.attachState(1, emptyDataView);
        rv.attachState(2, emptyDataView);
        RecyclerView recyclerView = rv.getRecyclerView();
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The pull listener only shows the view's progress indicator. It starts no request itself
        // and ignores reqID and requestPage.
        rv.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int reqID, int requestPage) {
                TalkbackListView talkbackListView = getPresView();
                if (talkbackListView != null) {
                    talkbackListView.showProgress();
                }
            }
        });

        // Runs after the listener is attached, so a load callback raised by this refresh can find
        // it.
        rv.autoRefreshData();
    }

    public void loadTalkbackConfigs(Context context, String rid, String uid, String accessToken) {
        // Defaults to showing the blocking progress dialog.
        loadTalkbackConfigs(context, rid, uid, accessToken, true);
    }

    /**
     * isShowLoading decides both whether the progress dialog opens here and whether the completion
     * or error path closes it, which keeps open and close paired. With false, only the view's own
     * progress indicator is hidden at the end.
     */
    public void loadTalkbackConfigs(final Context context, String rid, String uid, String accessToken, final boolean isShowLoading) {
        if (isShowLoading) {
            ProgressDlgHelper.openDialog(context, null, false);
        }
        api.listRoomCallConfigs(rid, uid, accessToken)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<TalkbackConfig>>>(context, false) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<TalkbackConfig>> response) {
                        handleSuccess(response);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<TalkbackConfig>> response) {
                        handleFailure(response);
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<List<TalkbackConfig>> response) {
                        handleCompleted(response);
                    }

                    public void handleFailure(BaseResponse<List<TalkbackConfig>> response) {
                        // After the base failure handling, the view gets the code "0" with a
                        // message derived from the response.
                        super.onFailedCall(response);
                        TalkbackListView talkbackListView = getPresView();
                        if (talkbackListView != null) {
                            talkbackListView.showListResult("0", StatusCodeUtils.getStatusMsg(getContext(), response));
                        }
                    }

                    public void handleSuccess(BaseResponse<List<TalkbackConfig>> response) {
                        TalkbackListView talkbackListView = getPresView();
                        if (talkbackListView != null) {
                            // A null response passes a null list, and otherwise the response data
                            // is passed without filtering.
                            talkbackListView.showTalkbackList(response == null ? null : response.getData());
                        }
                    }

                    public void handleCompleted(BaseResponse<List<TalkbackConfig>> response) {
                        super.onCompletedCall(response);
                        // Closing only under isShowLoading keeps a silent load from closing a
                        // dialog it never opened.
                        if (isShowLoading) {
                            ProgressDlgHelper.closeDialog();
                        }
                        TalkbackListView talkbackListView = getPresView();
                        if (talkbackListView != null) {
                            talkbackListView.hideProgress();
                        }
                    }

                }, new ThrowableAction(context) {
                    @Override
                    public void onError(Throwable throwable) {
                        // The error path does its own cleanup. It closes the dialog under the same
                        // flag, reports the message with code "0" and hides the view's progress.
                        if (isShowLoading) {
                            ProgressDlgHelper.closeDialog();
                        }
                        TalkbackListView talkbackListView = getPresView();
                        if (talkbackListView != null) {
                            talkbackListView.showListResult("0", StatusCodeUtils.getStatusMsg(getContext(), throwable));
                        }
                        if (talkbackListView != null) {
                            talkbackListView.hideProgress();
                        }
                    }
                });
    }

    public void reloadTalkbackConfigs(Context context, String rid, String uid, String accessToken) {
        // Same default as loadTalkbackConfigs: the progress dialog is shown.
        reloadTalkbackConfigs(context, rid, uid, accessToken, true);
    }

    /**
     * Same request, dialog pairing and callbacks as the five-argument loadTalkbackConfigs.
     */
    public void reloadTalkbackConfigs(final Context context, String rid, String uid, String accessToken, final boolean isShowLoading) {
        if (isShowLoading) {
            ProgressDlgHelper.openDialog(context, null, false);
        }
        api.listRoomCallConfigs(rid, uid, accessToken)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<TalkbackConfig>>>(context, false) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<TalkbackConfig>> response) {
                        handleSuccess(response);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<TalkbackConfig>> response) {
                        handleFailure(response);
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<List<TalkbackConfig>> response) {
                        handleCompleted(response);
                    }

                    public void handleFailure(BaseResponse<List<TalkbackConfig>> response) {
                        super.onFailedCall(response);
                        TalkbackListView talkbackListView = getPresView();
                        if (talkbackListView != null) {
                            talkbackListView.showListResult("0", StatusCodeUtils.getStatusMsg(getContext(), response));
                        }
                    }

                    public void handleSuccess(BaseResponse<List<TalkbackConfig>> response) {
                        TalkbackListView talkbackListView = getPresView();
                        if (talkbackListView != null) {
                            // A null response becomes a null list for the view.
                            talkbackListView.showTalkbackList(response == null ? null : response.getData());
                        }
                    }

                    public void handleCompleted(BaseResponse<List<TalkbackConfig>> response) {
                        super.onCompletedCall(response);
                        if (isShowLoading) {
                            ProgressDlgHelper.closeDialog();
                        }
                        TalkbackListView talkbackListView = getPresView();
                        if (talkbackListView != null) {
                            talkbackListView.hideProgress();
                        }
                    }

                }, new ThrowableAction(context) {
                    @Override
                    public void onError(Throwable throwable) {
                        // This cleanup matches the error handler of the load path.
                        if (isShowLoading) {
                            ProgressDlgHelper.closeDialog();
                        }
                        TalkbackListView talkbackListView = getPresView();
                        if (talkbackListView != null) {
                            talkbackListView.showListResult("0", StatusCodeUtils.getStatusMsg(getContext(), throwable));
                        }
                        if (talkbackListView != null) {
                            talkbackListView.hideProgress();
                        }
                    }
                });
    }
}
