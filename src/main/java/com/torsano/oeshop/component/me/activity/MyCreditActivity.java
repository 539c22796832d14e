/*
 * Lists the user's point events in a pull-to-refresh list and writes the current rank points into
 * an inflated header view. onCreate injects MainApi and builds the list, adapter and page listener
 * in setupViews. It then attaches the empty views and starts an automatic refresh. loadCredits
 * fetches every event in one request. On success it clears pointEvents for a full reload, appends
 * the data, and notifies the adapter. A failed response or a thrown error sets the list to view
 * state 2.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.component.me.adapter.CreditAdapter;
import com.torsano.oeshop.models.PointEvent;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.session.UserSession;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyCreditActivity extends CommunityActivity{
	@BindView(R.id.prlvUseEvent)
	PullRefreshListView mPrlvUseEvent;
	private ListView listView;
	private TextView creditValueView;
	private View headerView;
	/**
	 * pointEvents is the same list object the adapter reads. It must be changed in place and never
	 * reassigned after setupViews.
	 */
	CreditAdapter creditAdapter;
	@Inject
	MainApi creditApi;
	private List<PointEvent> pointEvents;


	@Override
	protected int resetFontScale(){
		return R.layout.activity_my_credit;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		App.getAppComponent().inject(this);
		setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
		// setupViews runs before attachState and autoRefreshData, so the adapter, backing list and
		// page listener exist before any load starts.
		setupViews();
		// States 2 and 1 get the same empty-credit text and image.
		mPrlvUseEvent.attachState(  2,new EmptyViewBuilder( R.string.me_msg_empty_credit,R.mipmap.iv_emprt_credit));
		mPrlvUseEvent.attachState(  1,new EmptyViewBuilder( R.string.me_msg_empty_credit,R.mipmap.iv_emprt_credit));
		mPrlvUseEvent.autoRefreshData();
	}


	private void loadCredits(int pageIndex,int pageSize){
		// The request takes no page, so the first page already holds every event; a later page is
		// reported empty rather than fetched and appended again.
		if(pageIndex > mPrlvUseEvent.getStartPageIndex()){
			mPrlvUseEvent.onLoadSuccessed(null);
			return;
		}

		creditApi.getUserPointList(UserSession.getInstance(this).getXid())
					   .subscribeOn(rx.schedulers.Schedulers.io())
					   .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					   .subscribe(new  AuthHttpAction<BaseResponse<List<PointEvent>>>(this){
						   @Override
						   public void onFailedCall(BaseResponse<List<PointEvent>> model){
							   // The callback runs on the main thread, possibly after the screen
							   // was destroyed. Returning early when the destroyed flag is set
							   // keeps finished views from being touched.
							   if(isDestroyedFlag()){
								   return;
							   }
							   super.onFailedCall(model);
							   mPrlvUseEvent.onLoadFailed(model.getDesc());
							   mPrlvUseEvent.setViewState(2);
						   }

						   @Override
						   public void onSuccessedCall(BaseResponse<List<PointEvent>> model){
							   if(isDestroyedFlag()){
								   return;
							   }
							   // isClearAllData is checked before onLoadSuccessed, so a refresh
							   // removes the old events before the new ones are added.
							   if(mPrlvUseEvent.isClearAllData()){
								   pointEvents.clear();
							   }
							   // Data is appended only when onLoadSuccessed returns true. The
							   // adapter is notified either way, so a list that was only cleared
							   // still redraws.
							   if(mPrlvUseEvent.onLoadSuccessed(model.getData())){
								   pointEvents.addAll(model.getData());
                               }

							   creditAdapter.notifyDataSetChanged();
						   }
					   }, new rx.functions.Action1<Throwable>(){
							   @Override
							   public void call(Throwable throwable){
								   if(isDestroyedFlag()){
									   return ;
								   }
								   throwable.printStackTrace();
								   // Handled like a failed response, except the throwable is
								   // passed instead of the server's description.
								   mPrlvUseEvent.onLoadFailed(throwable);
								   mPrlvUseEvent.setViewState(2);
							   }
						   }
					   );
	}

	public void setupViews(){
		listView = mPrlvUseEvent.getListView();
		listView.setBackgroundColor(getResources().getColor(R.color.white));
		LayoutInflater inflater = LayoutInflater.from(this);
		headerView = inflater.inflate(R.layout.fragment_credit_msg,null);
		creditValueView = (TextView)headerView.findViewById(R.id.tv_credit_value);
		pointEvents = new ArrayList<>();
		creditAdapter = new CreditAdapter(this, pointEvents);
		listView.setAdapter(creditAdapter);
		// Adding an empty string turns the points into text. The value is read once here, and the
		// list loads do not update it.
		creditValueView.setText(""+ User.getIns(this).getRankPoints());
		mPrlvUseEvent.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener(){
			@Override
			public void onLoadPage(int pageIndex, int pageSize){
				loadCredits(pageIndex, pageSize);
			}
		});

	}

}
