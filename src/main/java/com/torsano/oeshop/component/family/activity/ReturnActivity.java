/*
 * Lets the user pick a reason and optionally add details, then submits a return for the item whose
 * id, type and title arrive as intent extras. The reason types are fetched on an io thread and
 * delivered on the main thread. There they fill complaintTypes and the parallel reasonItems list
 * behind the adapter, with the first entry selected. Tapping a row moves the selection and may
 * reveal the detail box. The back button sends the chosen type id and the text, and on success the
 * screen finishes with result 1000.
 */
package com.torsano.oeshop.component.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.component.family.adapter.BackReasonAdapter;
import com.torsano.oeshop.component.family.item.ItemState;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.ComplaintTypeModel;
import com.torsano.oeshop.models.request.GetTypeRequest;
import com.torsano.oeshop.models.request.OperInfoRequest;

import java.util.ArrayList;
import java.util.List;

public class ReturnActivity extends CommunityActivity {

    @BindView(R.id.list_return_reason)
    ListView listReturnReason;

    @BindView(R.id.edit_detail_reason)
    EditText editDetailReason;

    @BindView(R.id.button_back)
    Button buttonBack;

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.container_edit_other)
    RelativeLayout containerEditOther;

    /**
     * Both requests use these; neither is assigned in this class, and onCreate calls inject before
     * the first request is sent.
     */
    CommunityApi complaintService;
    AppPreferences session;

    private int returnId;
    private int returnType;
    /**
     * Index into both complaintTypes and reasonItems. It starts at 0, which matches the row that
     * handleTypesResponse enables, so submitting without a tap sends the first type.
     */
    private int selectedIndex;
    private List<ComplaintTypeModel> complaintTypes;

    private ArrayList<ItemState> reasonItems = new ArrayList<>();
    private BackReasonAdapter adapter;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initReasonList, whose loadReasonTypes call reads complaintService and
        // session.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);

        initDetailReasonWatcher();
        initReasonList();
    }

    /** 监听详情原因输入字数 */
    private void initDetailReasonWatcher() {
        editDetailReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recounts on every edit, so 12 typed characters show as 12/150.
                int count = editable.toString().length();
                tvCount.setText(count + "/150");
            }
        });
    }

    /** 初始化退回原因列表 */
    private void initReasonList() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("return_title");
        // Both extras default to -1 when absent; RepairInfoActivity sends type 4 and the repair
        // id.
        returnType = intent.getIntExtra("return_type",-1);
        returnId = intent.getIntExtra("return_id",-1);
        setTitle2(title);

        adapter = new BackReasonAdapter(this, reasonItems);
        listReturnReason.setAdapter(adapter);
        // The adapter is attached while the list is still empty. The response later fills
        // reasonItems in place and notifies the adapter.
        loadReasonTypes();

        listReturnReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Ignores taps until the reason list has loaded.
                if (reasonItems.size() <= 0) {
                    return;
                }
                selectedIndex = i;
                // complaintTypes and reasonItems are built in the same order, so row i maps to
                // type i.
                int typeId = complaintTypes.get(selectedIndex).getTypeId();

                // For return types 4 and 6, the detail box shows only when the chosen type id is
                // 3; other types leave its visibility unchanged.
                if (returnType == 4) {
                    //报修
                    containerEditOther.setVisibility(typeId == 3 ? View.VISIBLE : View.GONE);
                } else if (returnType == 6) {
                    containerEditOther.setVisibility(typeId == 3 ? View.VISIBLE : View.GONE);
                }

                // Leaves the tapped row as the only enabled item, which keeps the enabled flags in
                // step with selectedIndex.
                for (int index = 0; index < reasonItems.size(); index++) {
                    if (selectedIndex == index) {
                        reasonItems.get(index).setEnabled(true);
                    } else {
                        reasonItems.get(index).setEnabled(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** 加载退回原因列表 */
    private void loadReasonTypes() {
        GetTypeRequest req = new GetTypeRequest();
        req.setComplaintType(returnType);
        req.setXid(session.getXid());
        // The request runs on the io scheduler and both callbacks run on the main thread, so
        // handleTypesResponse can touch the adapter.
        complaintService.getType(req).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onSuccessedCall(Object object) {
                        handleTypesResponse((BaseResponse<List<ComplaintTypeModel>>) object);
                    }

                    @Override
                    public void onFailedCall(Object object) {
                        handleTypesFailure((BaseResponse<List<ComplaintTypeModel>>) object);
                    }

                    public void handleTypesFailure(BaseResponse<List<ComplaintTypeModel>> response) {
                        super.onFailedCall(response);
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });

    }

    /**
     * Rebuilds reasonItems from scratch, with one item per type using its remark as the text.
     */
    public void handleTypesResponse(BaseResponse<List<ComplaintTypeModel>> response) {
        complaintTypes = response.getData();
        reasonItems.clear();
        for (ComplaintTypeModel type : complaintTypes) {
            ItemState item = new ItemState();
            item.setText(type.getRemark());
            reasonItems.add(item);
        }
        // An empty response leaves nothing selected, and onItemClick and submitReturn then both
        // return early.
        if (!reasonItems.isEmpty()) {
            reasonItems.get(0).setEnabled(true);
        }
        adapter.notifyDataSetChanged();

    }

    private void submitReturn() {
        // Nothing is sent before the types have loaded, or when there are none, because the type
        // id is looked up by selectedIndex.
        if (complaintTypes == null || complaintTypes.isEmpty()) {
            return;
        }
        OperInfoRequest req = new OperInfoRequest();
        req.setXid(session.getXid());
        req.setId(returnId);
        req.setInfoOperType(returnType);
        req.setInfoOperTypeId(complaintTypes.get(selectedIndex).getTypeId());
        // The detail text is sent for every reason, even when its box is hidden.
        req.setInfoOperTypeOther(editDetailReason.getText().toString());
        complaintService.getComplaintOperInfo(req)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onSuccessedCall(Object object) {
                        handleSubmitResponse((BaseResponse)object);
                    }

                    @Override
                    public void onFailedCall(Object object) {
                        handleSubmitFailure((BaseResponse)object);
                    }

                    public void handleSubmitFailure(BaseResponse response) {
                        super.onFailedCall(response);
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    public void handleSubmitResponse(BaseResponse response) {
        CommonUtil.showToastResId(this, R.string.back_success);
        // RepairInfoActivity treats any code other than RESULT_CANCELED as a change, so 1000 makes
        // it flag the repair list for refresh and close.
        setResult(1000);
        finish();
    }

    @OnClick({ R.id.button_back })
    public void onViewClicked(View view) {
        // The binding routes only the back button here.
        switch (view.getId()) {
            case R.id.button_back:
                submitReturn();
                break;
        }
    }
}
