/*
 * Shows a help centre of problem categories, each with child questions, fetched from
 * ProblemFeedbackApi into an expandable list. Typing in the search field swaps that list for a
 * flat result list, which is filled from the server only when the keyboard's search action fires.
 * Tapping a question opens CommonProblemDetailActivity under request code 10000. A return with
 * result code 10004 reloads the categories, or reruns the current search. The two adapters are
 * bound to the problemGroups and searchResults lists, which are cleared and refilled in place so
 * the adapters see each update.
 */
package com.torsano.oeshop.component.me.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.ProblemFeedbackApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.ClearEditText;
import com.torsano.oeshop.component.me.adapter.CommonProblemAdapter;
import com.torsano.oeshop.component.me.adapter.CommonProblemSercherAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.CommonProblemChildrenModel;
import com.torsano.oeshop.models.CommonProblemModel;
import com.torsano.oeshop.models.CustomerService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The empty state is shown first and replaced once the category request succeeds with data.
 */
public class CommonProblemActivity extends CommunityActivity {
    @BindView(R.id.tv_problem_cancel)
    TextView tvProblemCancel;
    @BindView(R.id.ll_online_hlep)
    RelativeLayout llOnlineHlep;
    @BindView(R.id.expandable_list)
    ExpandableListView expandableList;
    @BindView(R.id.et_feedback_problem_sereach)
    ClearEditText etFeedbackProblemSereach;
    @BindView(R.id.lv_list_search)
    ListView lvList;
    /**
     * Recreated on each successful category load in setupListeners.
     */
    CommonProblemAdapter expandableAdapter;
    @Inject
    AppPreferences userSession;
    /**
     * Owned by this activity and shared with searchAdapter; only cleared and refilled, never
     * reassigned.
     */
    List<CommonProblemChildrenModel> searchResults = new ArrayList<>();
    @BindView(R.id.empty_common_problem)
    View mEmptyView;
    @BindView(R.id.iv_empty_icon)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty_hint)
    TextView mtvEmpty;
    @BindView(R.id.rl_search_root)
    RelativeLayout rlSearchRoot;

    /**
     * Shared with expandableAdapter the same way searchResults is shared with searchAdapter.
     */
    List<CommonProblemModel> problemGroups = new ArrayList<>();

    CommonProblemSercherAdapter searchAdapter;

    @Inject
    ProblemFeedbackApi problemApi;
    @Inject
    MainApi customerServiceApi;
    /**
     * Holds the first entry returned by the hotline request in call().
     */
    CustomerService customerService;
    /**
     * Kept so a repeated setupListeners can remove the previous watcher; otherwise each reload
     * would stack another one on the field.
     */
    private TextWatcher searchWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before loadProblems, which uses the injected userSession and problemApi.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);

        loadProblems();

        // loadProblems is asynchronous, so this empty state is what shows until its response
        // arrives.
        showEmptyState();
    }

    private void showEmptyState() {
        mEmptyView.setVisibility(View.VISIBLE);
        llOnlineHlep.setVisibility(View.GONE);
        mIvEmpty.setImageResource(R.mipmap.iv_answer_empty_message);
        // The "none" note is followed by the help note in green; tapping this text opens
        // FeedbackActivity.
        String string = String.format(getString(R.string.helpcenter_online_note_none) + "<font color=\"#20bf7a\">%s", getString(R.string.helpcenter_online_note));
        mtvEmpty.setText(Html.fromHtml(string));

        rlSearchRoot.setVisibility(View.GONE);

    }


    /**
     * Runs after every successful load, so it rebuilds both adapters and rebinds them over the
     * already-filled lists.
     */
    private void setupListeners() {

        expandableAdapter = new CommonProblemAdapter(problemGroups);
        searchAdapter = new CommonProblemSercherAdapter(this, searchResults);
        lvList.setAdapter(searchAdapter);

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps on positions beyond the current results, which can happen after the
                // list was cleared.
                if (position >= searchResults.size()) {
                    return;
                }
                final CommonProblemChildrenModel aCircle = searchResults.get(position);
                Intent intent = new Intent();

                intent.putExtra("commonproble", aCircle);

                intent.setClass(CommonProblemActivity.this, CommonProblemDetailActivity.class);
                CommonProblemActivity.this.startActivityForResult(intent, 10000);
            }
        });
        expandableAdapter.setExpandListener(new CommonProblemAdapter.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int position) {

            }
        });
        expandableList.setAdapter(expandableAdapter);

        // A null indicator removes the default expand arrow.
        expandableList.setGroupIndicator(null);
        expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false keeps the default expand and collapse behaviour.
                return false;
            }
        });
        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            // Resolved once, when this listener is created.
            final String logoutName = getResources().getString(R.string.me_account_logout);

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                if (groupPosition >= problemGroups.size()) {
                    return false;
                }
                final CommonProblemModel headModel = problemGroups.get(groupPosition);

                List<CommonProblemChildrenModel> children = headModel.list;

                // A group without children consumes the tap and does nothing.
                if (children == null) {
                    return true;
                }

                // A group named like the account-logout string opens its own screen, whichever
                // child was tapped.
                if (headModel != null && logoutName.equals(headModel.requestTypeName)) {
                    startActivity(AccountLogoutCommonProblemActivity.class);
                    return true;
                }

                final CommonProblemChildrenModel aCircle = children.get(childPosition);

                Intent intent = new Intent();
                intent.putExtra("commonproble", aCircle);
                intent.setClass(CommonProblemActivity.this, CommonProblemDetailActivity.class);
                CommonProblemActivity.this.startActivityForResult(intent, 10000);

                return true;
            }
        });

        if (searchWatcher != null) {
            etFeedbackProblemSereach.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only toggles which list is visible; no request is made while typing. Clearing
                // the field also clears the old results.
                String trim = s.toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    expandableList.setVisibility(View.GONE);
                    lvList.setVisibility(View.VISIBLE);
                    llOnlineHlep.setVisibility(View.GONE);

                } else {
                    expandableList.setVisibility(View.VISIBLE);
                    lvList.setVisibility(View.GONE);
                    searchResults.clear();
                    llOnlineHlep.setVisibility(View.VISIBLE);
                    searchAdapter.notifyDataSetChanged();
                }
            }
        };
        etFeedbackProblemSereach.addTextChangedListener(searchWatcher);
        etFeedbackProblemSereach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches with the trimmed text; returning false leaves the action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchProblems(etFeedbackProblemSereach.getText().toString().trim());
                }
                return false;
            }
        });

    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread.
     */
    private void loadProblems() {
        String xid = userSession.getXid();
        problemApi.getRequestTypes(xid)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<CommonProblemModel>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<CommonProblemModel>> baseResponse) {
                        if (baseResponse != null) {
                            problemGroups.clear();
                            List<CommonProblemModel> commonProblemModels = baseResponse.getData();
                            problemGroups.addAll(commonProblemModels);
                            // Called after the list is filled, so the new adapters bind to the
                            // current data.
                            setupListeners();
                            if (problemGroups.size() == 0) {
                                mEmptyView.setVisibility(View.VISIBLE);
                                llOnlineHlep.setVisibility(View.GONE);
                                rlSearchRoot.setVisibility(View.GONE);
                            } else {
                                mEmptyView.setVisibility(View.GONE);
                                llOnlineHlep.setVisibility(View.VISIBLE);
                                rlSearchRoot.setVisibility(View.VISIBLE);
                                // Expands each group whose name equals the hot-problem string,
                                // with animation.
                                for (int i = 0; i < problemGroups.size(); i++) {
                                    String s = problemGroups.get(i).requestTypeName;
                                    if (s.equals(CommonProblemActivity.this.getString(R.string.helpcenter_feedback_hot_problem))) {
                                        expandableList.expandGroup(i, true);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<CommonProblemModel>> baseResponse) {
                        // On failure the existing lists are left as they were.
                        super.onFailedCall(baseResponse);
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Sends the user's xid and the query as "requestName"; results replace searchResults.
     */
    private void searchProblems(String searchRequestName) {
        Map<String, Object> params = new HashMap<>();
        String xid = userSession.getXid();
        params.put("xid", xid);
        params.put("requestName", searchRequestName);

        problemApi.getRequests(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<CommonProblemChildrenModel>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<CommonProblemChildrenModel>> baseResponse) {
                        if (baseResponse != null) {
                            searchResults.clear();
                            List<CommonProblemChildrenModel> commonProblemModels = baseResponse.getData();
                            searchResults.addAll(commonProblemModels);
                            searchAdapter.notifyDataSetChanged();
                            // The highlight key is read from the field when the response arrives,
                            // which may differ from the text that was sent.
                            searchAdapter.setSearchKey(etFeedbackProblemSereach.getText().toString().trim());
                        }
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<CommonProblemChildrenModel>> baseResponse) {
                        super.onFailedCall(baseResponse);
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });

    }

    /**
     * Fetches the hotline for the user's unit and opens the dialer with the first entry's number.
     * ACTION_DIAL only fills in the number; it does not place the call.
     */
    private void call() {
        ProgressDlgHelper.openDialog(this);
        customerServiceApi.getTelCustomerService(userSession.getUnitId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<CustomerService>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<CustomerService>> baseResponse) {
                        if (baseResponse.getData() != null) {
                            if (baseResponse.getData().size() == 0)
                                return;
                            customerService = baseResponse.getData().get(0);
                            ProgressDlgHelper.closeDialog();
                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + customerService.getCustomerHotline()));
                            startActivity(intent);

                        }

                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<CustomerService>> baseResponse) {
                        super.onFailedCall(baseResponse);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ProgressDlgHelper.closeDialog();
                        throwable.printStackTrace();
                    }
                });

    }

    @Override
    protected int resetFontScale() {
        // Supplies this screen's layout resource to the base class.
        return R.layout.activity_common_problem;
    }


    /**
     * Takes a View visibility constant such as View.GONE.
     */
    private void setCancelVisibility(int isContent) {
        tvProblemCancel.setVisibility(isContent);

    }

    @OnClick({R.id.tv_problem_cancel, R.id.tv_empty_hint, R.id.ll_online_hlep, R.id.et_feedback_problem_sereach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_problem_cancel:
                // Clearing the text fires the watcher, which brings back the category list before
                // the cancel button is hidden.
                etFeedbackProblemSereach.setText("");
                setCancelVisibility(View.GONE);
                searchResults.clear();
                searchAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_empty_hint:
                // Opens feedback without a result, while the online-help entry below uses request
                // code 10000, so only the latter can trigger the refresh in onActivityResult.
                startActivity(FeedbackActivity.class);
                break;
            case R.id.ll_online_hlep:
                Intent intent = new Intent();
                intent.setClass(CommonProblemActivity.this, FeedbackActivity.class);
                CommonProblemActivity.this.startActivityForResult(intent, 10000);
                break;
            // Tapping the search field reveals the cancel button.
            case R.id.et_feedback_problem_sereach:
                setCancelVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000) {
            // Result code 10004 from a detail or feedback screen refreshes the data. An empty
            // field reloads the categories; otherwise the trimmed query is searched again.
            if (resultCode == 10004) {
                if (TextUtils.isEmpty(etFeedbackProblemSereach.getText().toString())) {
                    loadProblems();
                } else {
                    searchProblems(etFeedbackProblemSereach.getText().toString().trim());
                }
            }
        }
    }
}
