/*
 * Shows a phone book of service categories as an expandable list that is fully expanded and cannot
 * be collapsed. On create, dependencies are injected, the adapter is bound to the phoneBooks list,
 * and page 1 (size 10) is requested for the current unit id. On success, the response is appended
 * to phoneBooks. Each ServiceInfo then gets a one-element inner list copied from its own fields,
 * the adapter is notified and every group is expanded. The request's subscription is kept so
 * onDestroy can cancel it.
 */
package com.torsano.oeshop.component.family.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ServiceApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.component.family.adapter.PhoneBookCategoryAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.BookInnerBean;
import com.torsano.oeshop.models.PhoneBookBean;
import com.torsano.oeshop.models.ServiceInfo;

import java.util.ArrayList;
import java.util.List;

import org.linphone.mediastream.Log;

/**
 * Describe : 生活通讯录
 */

public class LifePhoneBookActivity extends CommunityActivity {
    /**
     * Assigned by LifePhoneBookActivity_ViewBinding from R.id.eLv_lifePhoneBook.
     */
    @BindView(R.id.eLv_lifePhoneBook)
    ExpandableListView eLv_parent;
    /**
     * Read only after init has called App.getAppComponent().inject(this).
     */
    ServiceApi phoneBookService;
    AppPreferences userManager;


    /**
     * The same list object is handed to the adapter in setupAdapter and is afterwards only cleared
     * and appended to, never reassigned.
     */
    private List<PhoneBookBean> phoneBooks = new ArrayList<>();
    private PhoneBookCategoryAdapter phoneBookAdapter;
    private String userId;
    /**
     * Replaced on every load and kept so onDestroy can cancel a request that is still running.
     */
    private rx.Subscription phoneBookSubscription;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_life_phone_book;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops a late response from touching the list and
        // adapter after the screen is gone.
        if (phoneBookSubscription != null && !phoneBookSubscription.isUnsubscribed()) {
            phoneBookSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void init() {
        // Must come first, because setBarStyle and loadPhoneBooks follow and loadPhoneBooks reads
        // userManager and phoneBookService.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);


        // Must run before loadPhoneBooks, because the success callback calls
        // phoneBookAdapter.notifyDataSetChanged.
        setupAdapter();

        // Only this first page of 10 is ever requested; nothing asks for later pages.
        loadPhoneBooks(1, 10);
    }

    private void loadPhoneBooks(int pageNo, int pageSize) {
        userId = userManager.getUnitId();
        // The old entries are dropped before the request goes out, so the list stays empty until a
        // successful response arrives.
        phoneBooks.clear();
        phoneBookSubscription = phoneBookService.getServiceInfoList(pageNo, pageSize, userId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<PhoneBookBean>>>(LifePhoneBookActivity.this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<PhoneBookBean>> response) {
                        // A null or empty payload returns here, so no groups are expanded and the
                        // list shows nothing.
                        if (response.getData() == null || response.getData().size() == 0) {
                            return;
                        }
                        phoneBooks.addAll(response.getData());

                        // For each category and each of its services, a list holding exactly one
                        // BookInnerBean is built from that service's seven fields and stored back
                        // on the service. For example, categories with 3 and 1 services end up
                        // with four single-element lists.
                        for (int i = 0; i < phoneBooks.size(); i++) {
                            for (int j = 0; j < phoneBooks.get(i).getServiceInfo().size(); j++) {
                                ServiceInfo serviceInfo = phoneBooks.get(i).getServiceInfo().get(j);

                                List<BookInnerBean> temp = new ArrayList<>();
                                BookInnerBean innerInfo = new BookInnerBean();
                                innerInfo.setAddress(serviceInfo.getAddress());
                                innerInfo.setCallNum(serviceInfo.getCallNum());
                                innerInfo.setCategoryId(serviceInfo.getCategoryId());
                                innerInfo.setCategoryName(serviceInfo.getCategoryName());
                                innerInfo.setMerchantName(serviceInfo.getMerchantName());
                                innerInfo.setServiceId(serviceInfo.getServiceId());
                                innerInfo.setTelephone(serviceInfo.getTelephone());

                                temp.add(innerInfo);

                                serviceInfo.setBookInnerList(temp);
                            }
                        }

                        Log.e("id---       phone---" + phoneBooks.toString());
                        phoneBookAdapter.notifyDataSetChanged();

                        // Runs after notifyDataSetChanged so that the groups being expanded
                        // already exist in the list view.
                        expandAllGroups();
                    }

                    // Both overrides only delegate to AuthHttpAction.
                    @Override
                    public void onFailedCall(BaseResponse<List<PhoneBookBean>> response) {
                        super.onFailedCall(response);
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<List<PhoneBookBean>> response) {
                        super.onCompletedCall(response);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    // Errors are swallowed here, leaving phoneBooks empty as cleared before the
                    // request.
                    @Override
                    public void call(Throwable throwable) {
                        // 加载失败回调

                    }
                });
    }

    /**
     * Expands groups 0 to phoneBooks.size()-1 and reinstalls the click listener on each call.
     */
    private void expandAllGroups() {
        for (int i = 0; i < phoneBooks.size(); i++) {
            eLv_parent.expandGroup(i);
        }

        // consume group clicks so the groups stay expanded
        eLv_parent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the click as handled, so the list never runs its default
                // collapse.
                return true;
            }
        });
    }

    private void setupAdapter() {
        // Null hides the default expand/collapse arrow, which fits groups that are always open.
        eLv_parent.setGroupIndicator(null);
        phoneBookAdapter = new PhoneBookCategoryAdapter(phoneBooks, this);
        eLv_parent.setAdapter(phoneBookAdapter);
    }

}
