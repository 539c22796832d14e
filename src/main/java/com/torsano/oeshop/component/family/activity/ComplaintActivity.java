/*
 * Shows complaint records and a complaint form as two tabs, with labels chosen by whether the app
 * module is enabled. The tabs are built only after the unit query to the approval API returns.
 * This happens whether the query succeeds, fails or errors, because the complaint mode it yields
 * is passed to the list tab as the "way" argument. Logged-out users are sent to logon first, and
 * the screen closes. A static shouldReload flag, set by the complaint detail screen, makes the
 * next onStart show the first tab and refresh the list.
 */
package com.torsano.oeshop.component.family.activity;

import android.os.Bundle;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.component.family.fragment.ComplaintApplyFragment;
import com.torsano.oeshop.component.family.fragment.ComplaintListFragment;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.models.UnitElement;
import com.torsano.oeshop.models.request.UnitElementRequest;
import com.torsano.statistics.reporting.StatisticReporter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/*
 ***********************************************************************
 * 投诉信息
 *
 ***********************************************************************
 */
public class ComplaintActivity extends TabBaseActivity {
    /**
     * Set to true by ComplaintInfoActivity after a non-cancelled return result. onStart reads it
     * and clears it, so one setting gives one refresh.
     */
    public static boolean shouldReload = false;

    /**
     * Filled by the app component's inject call in onCreate, which runs before queryUnit is used.
     */
    ApprovalApi unitApi;

    /**
     * Stays 0 unless the unit query succeeds, so 0 is what the list tab receives after a failure
     * or an error.
     */
    private int complaintMode = 0;
    ComplaintListFragment listFragment = new ComplaintListFragment();
    ComplaintApplyFragment applyFragment = new ComplaintApplyFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        if (!FunctionPermission.isAppModuleEnabled()){
            setTitleRes(R.string.family_title_complaint_not);
        }
        if(!settings.isLogined()) {
            startLogonActivity();
            finish();
            return;
        }

        // Index 1 is the second tab added in addDivider, the complaint form. It is set here
        // because the tabs themselves are built later, when the query returns.
        defaultTab = 1;

        UnitElementRequest unitElementRequest = new UnitElementRequest();
        unitElementRequest.setUnitId(settings.getUnitId());
        unitElementRequest.setXid(settings.getXid());
        // The query runs on the io scheduler and its callbacks run on the main thread, where
        // addDivider builds fragments and tabs.
        unitApi.queryUnit(CommonUtil.objectToMap(unitElementRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<UnitElement>>(this){
                    @Override
                    public void onFailedCall(BaseResponse<UnitElement> response) {
                        super.onFailedCall(response);
                        // Every outcome (success, failed response or thrown error) ends in
                        // addDivider, so the tabs appear even when the mode could not be read.
                        addDivider();
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<UnitElement> response) {
                        UnitElement unit = response.getData();
                        complaintMode = unit.getConfig().getWyComplaintMode();
                        addDivider();
                    }
                }, new ThrowableAction(this){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        addDivider();
                    }
                });
    }

    /**
     * Builds both tabs from the current complaintMode. The arguments are set on listFragment
     * before initTabs adds it, so the fragment has them when it is attached. The form tab also
     * gets a third string resource, chosen by module state like the labels.
     */
    private void addDivider(){
        List<TabItem> tabItems = new ArrayList<>();
        Bundle args = new Bundle();
        args.putInt("way", complaintMode);
        listFragment.setArguments(args);
        tabItems.add(new TabItem(getString(FunctionPermission.isAppModuleEnabled() ? R.string.family_complaint_recode : R.string.family_complaint_recode_not), listFragment));
        tabItems.add(new TabItem(getString(FunctionPermission.isAppModuleEnabled() ? R.string.family_complaint_want : R.string.family_complaint_want_not),
                applyFragment, FunctionPermission.isAppModuleEnabled() ? R.string.family_not_complaint : R.string.family_not_complaint_not));
        initTabs(tabItems);
    }

    @Override
    public void onStart() {
        super.onStart();
        if(shouldReload) {
            shouldReload = false;
            setCurrentTab(0, false);
            listFragment.refresh();
        }
    }

    @Override
    public StatisticReporter.FlagRankable getPageFlag() {
        return Flag.LABEL_COMPLAINT;
    }
}
