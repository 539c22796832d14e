/*
 * Shows the user's feedback submissions in a pull-to-refresh list, fetched 20 at a time starting
 * at page 1 by loadFeedbacks. Tapping an item opens MyNewFeedBackDetailActivity with request code
 * 10000. If the item's isView is 0, the tap also sends a request marking it as viewed and sets
 * resultCode to 10004, which onBackPressed returns to the caller. When the detail screen comes
 * back with result 10004, the page config is reset and page 1 is loaded again. feedbacks is shared
 * with the adapter and is cleared or appended in place.
 */
package com.torsano.oeshop.component.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MessageApi;
import com.torsano.oeshop.api.ProblemFeedbackApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.component.me.adapter.MyFeedbackAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.MyFeedbackModel;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.UpdateMsgStateRequest;
import com.torsano.lib.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 新的用户反馈建议页
 */
public class MyNewFeedBackActivity extends CommunityActivity{
    private ListView listView;
    @Inject
    AppPreferences accountInfo;
    @Inject
    MessageApi msgStateApi;
    /**
     * This is the adapter's backing list. It is changed in place and never reassigned, so the
     * adapter keeps seeing the current data.
     */
    List<MyFeedbackModel> feedbacks = new ArrayList<>();
    @Inject
    ProblemFeedbackApi feedbackApi;
    @BindView(R.id.pr_my_feedback)
    PullRefreshListView mMyfeedbackList;
    MyFeedbackAdapter feedbackAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setupViews();
    }

    @Override
    protected int resetFontScale(){
        return R.layout.activity_new_my_feedback;
    }

    public void setupViews(){
        // Page size 20 and start index 1 match the hard-coded loadFeedbacks(1, 20) in
        // onActivityResult, so changing one means changing the other.
        mMyfeedbackList.setPageSize(20);
        mMyfeedbackList.setStartPageIndex(1);
        // Only state 2 gets an empty view on this screen.
        mMyfeedbackList.attachState(2,new EmptyViewBuilder( R.string.helpcenter_feedback_empty,R.mipmap.iv_answer_empty_message));
        listView = mMyfeedbackList.getListView();
        feedbackAdapter = new MyFeedbackAdapter(this, feedbacks);
        mMyfeedbackList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener(){
            @Override
            public void onLoadPage(int pageIndex, int pageSize){
                loadFeedbacks(pageIndex, pageSize);
            }
        });
        listView.setAdapter(feedbackAdapter);
        mMyfeedbackList.autoRefreshData();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //判断数据数量  防止数组越界
                if(position >= feedbacks.size()){
                    return;
                }

                MyFeedbackModel msg = feedbacks.get(position);
                // isView is a boxed value and may be null. Null counts as already seen. For
                // example, isView 0 sends the update and sets 10004, while 1 or null only opens
                // the detail screen.
                if(msg.isView != null && msg.isView == 0){
                    // This assigns the activity field, not the parameter of onActivityResult. Once
                    // any unseen item is opened, it stays 10004 for as long as the screen is open.
                    resultCode = 10004;
                    //修改消息状态
                    updateMessageState(msg.reqId,false);
                }
                Intent intent = new Intent();
                intent.putExtra("feedbackDetail", msg);
                intent.setClass(MyNewFeedBackActivity.this, MyNewFeedBackDetailActivity.class);
                // Request code 10000 is what onActivityResult checks before reloading.
                startActivityForResult(intent, 10000);
            }
        });

    }
    /**
     * It starts at the int default 0, which is Activity.RESULT_CANCELED when onBackPressed sends
     * it.
     */
    int resultCode;
    /**
     * 修改消息状态
     * @param messageID
     */
    private void updateMessageState(String messageID, boolean isDel){
        // isDel chooses between the delete flag and the view flag. The only call in this class
        // passes false, so only the view flag is sent.
        UpdateMsgStateRequest request = new UpdateMsgStateRequest(User.getIns(this).getXid(),messageID);
        if(isDel){
            request.setIsDelete(1);
        }else{
            request.setIsView(1);
        }
        // The success response is ignored, and a failed response goes only to the base handler.
        msgStateApi.updateMsgState(CommonUtil.objectToMap(request))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<Object>>(this){

                    @Override
                    public void onSuccessedCall(BaseResponse<Object> model) {
                    }

                    @Override
                    public void onFailedCall(BaseResponse<Object> model) {
                        super.onFailedCall(model);
                    }
                }, new ThrowableAction(this){
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // On a thrown error the base handler runs first, then the shared progress
                        // dialog is closed and the stack trace is printed.
                        ProgressDlgHelper.closeDialog();
                        throwable.printStackTrace();
                    }
                });
    }


    private void loadFeedbacks(int pageIndex,int pageSize){

        // The parameters are built by hand. pageNo gets the list's page index, which starts at 1
        // as set in setupViews.
        Map<String,Object> params = new HashMap<>();
        params.put("xid",accountInfo.getXid());
        params.put("pageNo",pageIndex);
        params.put("pageSize",pageSize);
        feedbackApi.getFeedbackPage(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new  AuthHttpAction<BaseResponse<List<MyFeedbackModel>>>(this){
                    @Override
                    public void onFailedCall(BaseResponse<List<MyFeedbackModel>> model){
                        super.onFailedCall(model);
                        // An empty description is passed, so the failure view shows no server
                        // message.
                        mMyfeedbackList.onLoadFailed("");
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<MyFeedbackModel>> model){
                        // A null response ends the load without calling onLoadSuccessed or
                        // onLoadFailed.
                        if(model == null){
                            return;
                        }
                        List<MyFeedbackModel> list = model.getData();
                        if(mMyfeedbackList.isClearAllData()){
                            feedbacks.clear();
                        }
                        // The adapter is notified only inside this branch, after the new page has
                        // been appended.
                        if(mMyfeedbackList.onLoadSuccessed(list)){
                            feedbacks.addAll(list);
                            feedbackAdapter.notifyDataSetChanged();
                        }

                    }
                }, new ThrowableAction(this){
                    @Override
                    public void onError(Throwable throwable) {
                       mMyfeedbackList.onLoadFailed("");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // 10004 is the result the detail screen must return to trigger a reload. resetPageConfig
        // runs first, then page 1 with size 20 is requested directly, matching setupViews.
        if (requestCode == 10000 && resultCode == 10004) {
            mMyfeedbackList.resetPageConfig();
            loadFeedbacks(1,20);
        }
    }

    @Override
    public void onBackPressed() {
        // Passes resultCode to the caller: 10004 if any unseen feedback was opened, otherwise 0.
        setResult(resultCode);
        super.onBackPressed();
    }
}
