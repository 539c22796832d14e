/*
 * Lists orders that are still waiting for an evaluation in a pull-to-refresh list, loaded page by
 * page through OrderApi. setupViews builds the adapter over evaluations, registers the page
 * listener, attaches the empty views, and starts an automatic refresh. When a screen started with
 * request code 101 returns RESULT_OK with a "product" extra, the matching order is removed locally
 * without reloading.
 */
package com.torsano.oeshop.component.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.OrderApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.component.me.adapter.EvaluateAdapter;
import com.torsano.oeshop.models.Evaluation;
import com.torsano.oeshop.models.request.MyEvaluateRequest;
import com.torsano.oeshop.session.UserSession;
import com.torsano.lib.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyEvaluateActivity extends CommunityActivity{
	@BindView(R.id.prlvList)
	PullRefreshListView mPrlvList;
	private ListView listView;
	private List<Evaluation> evaluations;
	EvaluateAdapter evaluateAdapter;
	@Inject
	OrderApi evaluateApi;
	/**
	 * This is the request code that onActivityResult checks. A screen must be started with this
	 * same value for a returned evaluation to remove its entry.
	 */
	public final int evaluateRequestCode = 101;


	@Override
	protected int resetFontScale(){
		return R.layout.activity_my_evaluate;
	}


	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		App.getAppComponent().inject(this);
		setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
		setupViews();
	}


	public void loadEvaluations(int pageIndex,int pageSize){
		// The session's xid and user id are sent with every page. The page index and size come
		// straight from the list's listener, and CommonUtil.objectToMap turns the request into the
		// parameter map.
		MyEvaluateRequest request = new MyEvaluateRequest(UserSession.getInstance(this).getXid(), UserSession.getInstance(this).getUserId(),pageIndex, pageSize);
		evaluateApi.getUnEvaluateOrderList(CommonUtil.objectToMap(request))
				   .subscribeOn(rx.schedulers.Schedulers.io())
				   .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				   .subscribe(new AuthHttpAction<BaseResponse<List<Evaluation>>>(this){
					   @Override
					   public void onFailedCall(BaseResponse<List<Evaluation>> model){
						   super.onFailedCall(model);
						   mPrlvList.onLoadFailed(model.getDesc());
					   }

					   @Override
					   public void onSuccessedCall(BaseResponse<List<Evaluation>> model){
						   // A refresh clears the earlier pages first, while loading a later page
						   // keeps them and appends.
						   if(mPrlvList.isClearAllData()){
							   evaluations.clear();
						   }
						   if(mPrlvList.onLoadSuccessed(model.getData())){
							   evaluations.addAll(model.getData());
						   }
						   evaluateAdapter.notifyDataSetChanged();
					   }
					}, new   ThrowableAction(this) {
					   @Override
					   public void onError(Throwable throwable) {
						   // Any thrown error, as opposed to a failed server response, is shown as
						   // the no-internet state.
						   mPrlvList.onLoadNoInternet();
					   }
				   }
				  );
	}

	@Override
	protected  void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == evaluateRequestCode && resultCode == Activity.RESULT_OK) {
			// The extra is cast to Evaluation, so the returning screen must put an Evaluation
			// under the key "product".
			Evaluation evaluation = (Evaluation) data.getSerializableExtra("product");

			// The loop stops at the first matching order id, so only one entry is removed and the
			// adapter is notified at most once.
			for(int i = 0; evaluations!= null && i < evaluations.size(); i ++){
				if(evaluations.get(i).getOrderId() == evaluation.getOrderId()){
					evaluations.remove(i);
					evaluateAdapter.notifyDataSetChanged();
					break;
				}
			}

		}
	}

	public void setupViews(){
		listView = mPrlvList.getListView();
		mPrlvList.setBackgroundColor(Color.WHITE);
		evaluations = new ArrayList<>();
		evaluateAdapter = new EvaluateAdapter(this, evaluations);
		listView.setAdapter(evaluateAdapter);
		mPrlvList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener(){

			@Override
			public void onLoadPage(int pageIndex, int pageSize){
				loadEvaluations(pageIndex, pageSize);
			}
		});
		// States 2 and 1 share the same empty-evaluation text and image. autoRefreshData comes
		// last, so the adapter and listener are in place before the first load.
		mPrlvList.attachState(2,new EmptyViewBuilder( R.string.me_empty_evaluation,R.mipmap.iv_empty_evaluation));
		mPrlvList.attachState(1,new EmptyViewBuilder( R.string.me_empty_evaluation,R.mipmap.iv_empty_evaluation));
		mPrlvList.autoRefreshData();
	}
}
