/*
 * Builds and sends a repair request. It is either a new one or, when fragment arguments carry an
 * id, an edit of an existing one. The user picks a house from the local house table, an expected
 * time period and a complaint type from server lists, then writes the content and attaches up to
 * six images. Clicks reach selectMyHouse, which opens a wheel picker or calls submitForm;
 * submitForm validates, fills a SubmitRepair, uploads new image files when there are any, then
 * attaches URLs and sends. The id field (-1 for new) chooses between the create and update paths.
 */
package com.torsano.oeshop.component.family.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.greendao.House;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.component.car.adapter.WheelAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.DoubleClickHelper;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.CheckEmoticonUtils;
import com.torsano.oeshop.common.tools.FamilyHelper;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.UploadImageToQnUtils;
import com.torsano.oeshop.common.widgets.PickWMNetImageGridView;
import com.torsano.oeshop.common.widgets.wheelview.WheelPicker;
import com.torsano.oeshop.component.family.activity.EditRepairActivity;
import com.torsano.oeshop.component.family.activity.RepairActivity;
import com.torsano.oeshop.component.family.activity.RepairInfoActivity;
import com.torsano.oeshop.models.ComplaintTypeModel;
import com.torsano.oeshop.models.IdModule;
import com.torsano.commerce.models.ImageItemInfo;
import com.torsano.oeshop.models.RepairInfo;
import com.torsano.oeshop.models.RepairsTime;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.GetRepairsTime;
import com.torsano.oeshop.models.request.GetTypeRequest;
import com.torsano.oeshop.models.request.IdRequest;
import com.torsano.oeshop.models.request.SubmitRepair;
import com.torsano.lib.util.CommonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.linphone.mediastream.Log;

/**
 * 报事框
 */
public class RepairApplyFragment extends BaseFragment {

    /**
     * 选择房屋
     */
    @BindView(R.id.tv_houseName_chooseHouse)
    TextView mSelectHouse;

    @BindView(R.id.rl_choose_house)
    RelativeLayout mSelectMyHouse;

    /**
     * Shown only when more than one house exists; both onStart and the house click set its
     * visibility from houses.size().
     */
    @BindView(R.id.iv_arrow_chooseHouse)
    ImageView mArrowChooseHouse;

    /**
     * 选择时段
     */
    @BindView(R.id.tv_select_time)
    TextView mTvSelectTime;

    @BindView(R.id.ib_select_time)
    ImageView mSelectTime;

    /**
     * 提交按钮
     */
    @BindView(R.id.bt_submit)
    Button mSubmit;

    /**
     * 报修标题
     */
    @BindView(R.id.et_subject_title)
    EditText mSubjectTitle;

    /**
     * 报修内容
     */
    @BindView(R.id.et_subject_content)
    EditText mSubjectContent;

    /**
     * 图片上传区
     */
    @BindView(R.id.gv_pick_images)
    PickWMNetImageGridView mGridView;

    /**
     * 房屋切换提示
     */
    @BindView(R.id.tv_houseHint)
    TextView mTvHouseHint;

    /**
     * Shows the chosen complaint type's remark. When editing, submitForm maps this exact text back
     * to a type id, so it must hold a remark as returned by the server.
     */
    @BindView(R.id.tv_select_repair_type)
    TextView mTvSelectRepairType;

    /**
     * Scrolled back to the top by clearForm after a new request is sent.
     */
    @BindView(R.id.sv_container)
    ScrollView mSvContainer;

    /**
     * Filled by inject in onCreateView, so it is null before then; every server request in this
     * fragment goes through it.
     */
    @Inject
    CommunityApi repairApi;//维修API

    /**
     * Supplies the unit id used to query houses and repair times, and the xid sent with the type,
     * time and submit requests.
     */
    @Inject
    AppPreferences communityInfo;

    /**
     * Local house store; onStart reads from it each time the fragment starts.
     */
    @Inject
    HouseDao houseDao;

    @BindView(R.id.upload_container)
    LinearLayout mUploadContainer;

    /**
     * Set in onStart from houseDao; its order matches the address wheel built in showHousePicker,
     * so a wheel index is also an index here.
     */
    List<House> houses;// 楼盘的房子组成


    /**
     * Kept across onStart calls, so a house picked on the wheel survives a restart. Only an
     * onStart with no choice yet defaults it to the first house. submitForm copies its unit,
     * building and room fields into the request.
     */
    House currentHouse;//当前选择的房子

    //投诉类型
    private List<ComplaintTypeModel> complaintTypes;

    /**
     * Expected period of a loaded repair, parsed from its stored strings. submitForm reformats
     * these when no new period was picked on the wheel.
     */
    private Date startdate,enddate;
    /**
     * Non-null once an existing repair has loaded. submitForm then finds the type id by the
     * displayed remark rather than by wheel index.
     */
    private RepairInfo repairInfo;
    /**
     * Status read from EditRepairActivity; values above 1 block changing the time period. It stays
     * 0 for a new request, so time picking is allowed there.
     */
    private int editState;//编辑状态
    /**
     * Host activity when editing; the update path sets its result and finishes it. The cast in
     * initViews throws if any other activity supplies arguments.
     */
    private EditRepairActivity editActivity;

    /**
     * Repair id from the arguments. -1 marks a new request: it selects submitRepair's create path
     * and the default type in loadComplaintTypes.
     */
    private  int id = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repair_apply;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Inject fields. It must come before initViews, whose loads use repairApi and
        // communityInfo.
        App.getAppComponent().inject(this);
        // Runs after the base call and injection, because it touches both the bound widgets and
        // the injected fields.
        initViews();
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Reloaded on each start, so the list follows the current unit id.
        houses = houseDao.queryHouses(communityInfo.getUnitId(),false);
        // Defaults to the first house only when none is chosen yet. With an empty list,
        // currentHouse stays null and the house row keeps its text.
        if(currentHouse==null && houses.size()>0) {
            currentHouse = houses.get(0);
            mSelectHouse.setText(currentHouse.getAddress());
        }

        if(currentHouse!=null) {
            mSelectHouse.setText(currentHouse.getAddress());
        }
        // With one house or none there is nothing to choose, so the arrow hides and the hint
        // switches to the current-house text.
        if(houses.size() > 1){
            mArrowChooseHouse.setVisibility(View.VISIBLE);
            mTvHouseHint.setText(R.string.family_select_house);
        }else{
            mArrowChooseHouse.setVisibility(View.GONE);
            mTvHouseHint.setText(R.string.family_current_house);
        }
    }

    /**
     * Filled from the first RepairsTime returned by loadRepairTimes. The time wheel shows these
     * labels shifted down one row, and selectedTimeIndex indexes startTimes and endTimes.
     */
    ArrayList<String> periodLabels = new ArrayList<>();
    ArrayList<String> startTimes = new ArrayList<>();
    ArrayList<String> endTimes = new ArrayList<>();
    boolean pendingTimeLoad = false;
    /**
     * -1 means no period chosen or the leading wheel entry picked. Otherwise it is the wheel index
     * minus one; for example, wheel row 2 selects startTimes.get(1).
     */
    int selectedTimeIndex = -1;
    /**
     * Pictures of an edited repair, filled once in loadRepairInfo and handed to the grid.
     */
    LinkedList<ImageItemInfo> imageItems = new LinkedList<>();

    public void initViews(){
        CheckEmoticonUtils.check(mSubjectTitle,getActivity());
        // Six pictures, matching the image1 to image6 fields that attachImageUrls fills.
        mGridView.setPicCount(6);
        mGridView.init(getFragmentManager());
        mGridView.initActivity(getActivity());
        mGridView.setAttachImageIcon(R.mipmap.ic_upload_pic);
        mGridView.setIsShowText(true);

        //初始化时将本报修报事的信息填充到各个控件
        Bundle bundle = getArguments();
        // Any arguments put the fragment in edit mode: it reads the repair id and status, then
        // loads that repair to prefill the form.
        if(bundle!=null){
            id = bundle.getInt("id");
            editActivity = (EditRepairActivity)getActivity();
            editState = editActivity.getEditStatus();
            loadRepairInfo();
        }
        // Runs in both modes; for a new request, its success handler preselects the first type.
        loadComplaintTypes();
    }

    @OnClick({R.id.tv_houseName_chooseHouse,R.id.rl_expect_time, R.id.bt_submit, R.id.tv_select_repair_type})
    public void selectMyHouse(View view) {
        // Returns early when DoubleClickHelper reports a repeated tap, so none of the cases below
        // run for it.
        if (DoubleClickHelper.isDoubleClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_houseName_chooseHouse:
                // The picker opens only when there is a real choice between houses.
                if (houses.size() > 1){
                    mArrowChooseHouse.setVisibility(View.VISIBLE);
                    showHousePicker();
                }else {
                    mArrowChooseHouse.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_expect_time:
                // editState is 0 for new requests, so only edits whose status is above 1 are
                // refused.
                if (editState <= 1){
                    showTimePicker();
                } else {
                    showToast(R.string.can_not_edit);
                }

            break;
            case R.id.bt_submit:
                submitForm();
                break;
            case R.id.tv_select_repair_type:
                // The list may not be loaded yet, so the flag asks the load's success handler to
                // open the wheel. The types are fetched again on every tap.
                pendingTypePick = true;
                loadComplaintTypes();
                break;
        }
    }

    boolean pendingTypePick;
    private int selectedTypeIndex = -1;

    /**
     * Builds the wheel from each type's remark in list order, so a wheel index is also an index
     * into complaintTypes. Each change stores the index and updates the label.
     */
    private void showTypePicker(){
        List<String> labels = new ArrayList<>();
        for(ComplaintTypeModel model : complaintTypes)
            labels.add(model.getRemark());
        // Opens at position 0 with an empty title.
        WheelPicker.createDialog(new WheelAdapter(activity, labels,getResources().getDimensionPixelOffset(R.dimen.space40)),
            0,"",3).setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void OnWheelChange(int index) {
                selectedTypeIndex = index;
                mTvSelectRepairType.setText(complaintTypes.get(index).getRemark());
            }
        }).show(getFragmentManager(),RepairApplyFragment.class.getName());
    }
    //根据ID加载维修信息
    private void loadRepairInfo() {
        // Fetches on the io scheduler and delivers to the main thread, because the success handler
        // writes to views.
        repairApi.getRepairById(new IdRequest(id)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new AuthHttpAction(getActivity()) {
                @Override
                public void onSuccessedCall(Object entity) {
                    handleSuccess((BaseResponse<List<RepairInfo>>)entity);
                }

                @Override
                public void onFailedCall(Object entity) {
                    handleFailure((BaseResponse<List<RepairInfo>>)entity);
                }

                public void handleSuccess(BaseResponse<List<RepairInfo>> response) {
                    // Only the first entry of the returned list is read.
                    repairInfo = response.getData().get(0);
                    mSubjectContent.setText(repairInfo.getDetail());
                    // A missing start date is shown with the same label as the leading wheel
                    // entry. Otherwise the label is the start's date followed by start and end
                    // times, e.g. "yyyy-MM-dd 09:00~11:00".
                    if (repairInfo.getStartexpectdate()==null){
                        mTvSelectTime.setText("尽快");
                    }else {
                        startdate = CommonUtil.parseDateTime(repairInfo.getStartexpectdate());
                        enddate = CommonUtil.parseDateTime(repairInfo.getEndexpectdate());
                        mTvSelectTime.setText(CommonUtil.formatDate(startdate,"yyyy-MM-dd")
                                + " "+CommonUtil.formatDate(startdate,"HH:mm")+"~"+CommonUtil.formatDate(enddate,"HH:mm"));
                    }

                    // The stored title is shown as the type; submitForm later matches this text
                    // against the type remarks.
                    mTvSelectRepairType.setText(repairInfo.getTitle());
                    // Filled only while empty, so a repeated load does not add the pictures twice.
                    if (imageItems.size() <= 0){
                        // Walks from image6 down with addFirst, so the list ends in order image1
                        // to image6 and skips empty slots. For example, if only image2 and image5
                        // are set, the list is [image2, image5].
                        if (!TextUtils.isEmpty(repairInfo.getImage6())){
                            imageItems.addFirst(new ImageItemInfo(repairInfo.getImage6()));
                        }
                        if (!TextUtils.isEmpty(repairInfo.getImage5())){
                            imageItems.addFirst(new ImageItemInfo(repairInfo.getImage5()));
                        }
                        if (!TextUtils.isEmpty(repairInfo.getImage4())){
                            imageItems.addFirst(new ImageItemInfo(repairInfo.getImage4()));
                        }
                        if (!TextUtils.isEmpty(repairInfo.getImage3())){
                            imageItems.addFirst(new ImageItemInfo(repairInfo.getImage3()));
                        }
                        if (!TextUtils.isEmpty(repairInfo.getImage2())){
                            imageItems.addFirst(new ImageItemInfo(repairInfo.getImage2()));
                        }
                        if (!TextUtils.isEmpty(repairInfo.getImage1())){
                            imageItems.addFirst(new ImageItemInfo(repairInfo.getImage1()));
                        }

                        mGridView.putImageList(imageItems);
                    }

                }

                public void handleFailure(BaseResponse<List<RepairInfo>> response) {
                    // Hands the failure to the base class handling.
                    super.onFailedCall(response);
                }
                },new ThrowableAction(getContext()){
                @Override
                public void onError(Throwable e){
                    super.onError(e);
                }
            });
    }


    private void loadComplaintTypes(){

        GetTypeRequest getTypeRequest = new GetTypeRequest();
        getTypeRequest.setComplaintType(2);
        getTypeRequest.setXid(communityInfo.getXid());
        //加载报修类型列表
        repairApi.getType(getTypeRequest).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new AuthHttpAction(getContext()){
                @Override
                public void onSuccessedCall(Object entity) {
                    handleSuccess((BaseResponse<List<ComplaintTypeModel>>) entity);
                }

                @Override
                public void onFailedCall(Object entity) {
                    handleFailure((BaseResponse<List<ComplaintTypeModel>>) entity);
                }

                public void handleSuccess(BaseResponse<List<ComplaintTypeModel>> response) {
                    // Replaces the cached list on every load, including the reload started by each
                    // type tap.
                    complaintTypes = response.getData();
                    // Opens the wheel only when a tap asked for it, then clears the flag so a
                    // later load does not open it again.
                    if(pendingTypePick){
                        showTypePicker();
                        pendingTypePick = false;
                    }
                    // New requests default to the first type; in edit mode, the title set by
                    // loadRepairInfo stays displayed.
                    if(id==-1) {
                        selectedTypeIndex = 0;
                        mTvSelectRepairType.setText(complaintTypes.get(0).getRemark());
                    }
                }

                public void handleFailure(BaseResponse<List<ComplaintTypeModel>> response) {
                    super.onFailedCall(response);
                }
            },new ThrowableAction(getContext()){
                @Override
                public void onError(Throwable e){
                    super.onError(e);
                }
            });
    }


    private void showHousePicker() {
        // Addresses are collected in houses order, so the listener can map the wheel index
        // straight back to a House.
        final ArrayList<String> addresses = new ArrayList<>();
        for(int i=0;i<houses.size();i++){
            addresses.add(houses.get(i).getAddress());
        }
        WheelPicker.createDialog(new WheelAdapter(getActivity(), addresses, getResources().getDimensionPixelOffset(R.dimen.space40)),
                0,getString(R.string.family_select_house),3).setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void OnWheelChange(int index) {
                mSelectHouse.setText(addresses.get(index));
                currentHouse = houses.get(index);
            }
        }).show(getFragmentManager(),RepairApplyFragment.class.getName());
    }

    private boolean checkInput(){
        boolean flag = CommonUtil.validateNotEmpty(mTvSelectRepairType, this.activity.getResources().getString(R.string.family_msg_type));
        // The content check runs before "&& flag", so it is evaluated even when the type check
        // already failed.
        flag  = CommonUtil.validateNotEmpty(mSubjectContent, this.activity.getResources().getString(R.string.family_msg_content)) && flag;

        // The placeholder text still on the type view also counts as a missing type.
        flag = flag && !this.activity.getResources().getString(R.string.auth_hint_choice).equals(mTvSelectRepairType.getText().toString());
        if(!flag){
            // One combined message is shown for any failed check.
            CommonUtil.showToast(this.getActivity(), this.activity.getResources().getString(R.string.family_msg_info));
        }
        return flag;
    }

    private void submitForm(){
        if(!checkInput()) return;

        // Supplies the nickname and phone number sent with the request.
        User user = User.getIns(this.activity);
        SubmitRepair repair = new SubmitRepair();

        repair.setExistsFile(false);
        repair.setUserName(user.getNickName());
        repair.setIsDisplay("0");
        repair.setDetail(mSubjectContent.getText().toString());
        repair.setTitle(mSubjectTitle.getText().toString());

        // The three time lists are index-aligned. A period is sent only when one was chosen on the
        // wheel.
        if (startTimes.size()>0&&endTimes.size()>0&&selectedTimeIndex!=-1){
            repair.setStartexpectdate(startTimes.get(selectedTimeIndex));
            repair.setEndexpectdate(endTimes.get(selectedTimeIndex));
        }else if(id!=-1&&startdate!=null){
            // When editing with no period chosen, the stored times are sent back. The end time
            // is joined to the start's day, so the end is assumed to fall on the same date, e.g.
            // "yyyy-MM-dd 09:00:00" to "yyyy-MM-dd 11:00:00".
            repair.setStartexpectdate(CommonUtil.formatDate(startdate,"yyyy-MM-dd")+" "+CommonUtil.formatDate(startdate,"HH:mm:ss"));
            repair.setEndexpectdate(CommonUtil.formatDate(startdate,"yyyy-MM-dd")+" "+CommonUtil.formatDate(enddate,"HH:mm:ss"));
        }

        // Location fields come from the house currently chosen on the house row.
        repair.setAreaname(currentHouse.getUnit_name());
        repair.setAreaid(currentHouse.getUid());
        repair.setBuildingName(currentHouse.getBuilding_name());
        repair.setBuildingCode(currentHouse.getBid());
        repair.setRoomName(currentHouse.getRoom_name());
        repair.setRoomCode(currentHouse.getRid());
        repair.setTel(user.getTel());
        repair.setXid(communityInfo.getXid());
        // When editing with a loaded list and no pending type tap, the displayed type may come
        // from the stored title instead of the wheel. So the id is found by matching the remark
        // text, and 0 is sent when nothing matches.
        if (repairInfo!=null&&!pendingTypePick&&complaintTypes!=null){
            // Local variable that shadows the repair id field inside this block.
            int id=0;
            for (int i=0,len=complaintTypes.size();i<len;i++){
                ComplaintTypeModel temp= complaintTypes.get(i);
                if (temp.getRemark().equals(mTvSelectRepairType.getText().toString())){
                    id = temp.getTypeId();
                    break;
                }
            }
            repair.setComplaintTypeId(id);
        }else {
            // For a new request, the wheel index (or 0 set by loadComplaintTypes) picks the type.
            // With no list loaded, the submit stops before any dialog opens.
            if(complaintTypes != null && !complaintTypes.isEmpty()) {
                repair.setComplaintTypeId(complaintTypes.get(selectedTypeIndex).getTypeId());
            }else {
                return;
            }
        }
        // Closed by the upload failure paths or by the submit's completion handler.
        ProgressDlgHelper.openDialog(this.activity);
        List<File> files = mGridView.getFiles(2);
        ArrayList<String> urls = mGridView.getNetUrls();
        // Three cases: no pictures, only already-hosted ones, or new files that must be uploaded
        // before sending.
        if(mGridView.getTotalSize()>0) {
            if (files.size() > 0)
                uploadImages(repair, files);
            else {
                repair = attachImageUrls(urls,repair);
                submitRepair(repair);
            }
        }else{
            submitRepair(repair);
        }
    }
    private void uploadImages(final SubmitRepair repair, List<File> files){
        // On success, the uploaded URLs are appended after the grid's hosted URLs, so hosted
        // pictures take the lower slots. For example, two hosted plus one new picture fill image1
        // to image3.
        UploadImageToQnUtils.QiniuTokenListener listener = new UploadImageToQnUtils.QiniuTokenListener() {
            @Override
            public void onSuccessedcallBack(List<String> urls, List<String> pathList, String url) {
                // An empty or null URL list is handled the same as a failed upload.
                if(urls!=null && urls.size()>0){
                    ArrayList<String> allUrls =  mGridView.getNetUrls();
                    allUrls.addAll(urls);
                    submitRepair(attachImageUrls(allUrls, repair));
                }else {
                    ProgressDlgHelper.closeDialog();
                    showTip(R.string.auth_msg_upload_file_failed);
                }
            }

            @Override
            public void onFailedcallBack() {
                ProgressDlgHelper.closeDialog();
                showTip(R.string.auth_msg_upload_file_failed);
            }
        };
        UploadImageToQnUtils authUpload = new UploadImageToQnUtils(this.activity);
        authUpload.uploadImage("common",files, UserSession.getInstance(this.activity).getToken(),"0","property");
        authUpload.setPicCallback(listener);
    }
    /**
     * Falls through from the highest count down, so n URLs fill image1 to imageN in order; for
     * example, 3 URLs set image3, image2, then image1. Zero or more than six URLs match no case
     * and set nothing.
     */
    private SubmitRepair attachImageUrls(List<String> urls, SubmitRepair repair){
        int count = urls.size();
        switch (count){
            case 6:
                repair.setImage6(urls.get(5));
            case 5:
                repair.setImage5(urls.get(4));
            case 4:
                repair.setImage4(urls.get(3));
            case 3:
                repair.setImage3(urls.get(2));
            case 2:
                repair.setImage2(urls.get(1));
            case 1:
                repair.setImage1(urls.get(0));
        }
        return repair;
    }

    private void submitRepair(SubmitRepair repair){
        // Logs the whole request as JSON before sending.
        Log.e("报文:"+new Gson().toJson(repair));
        // id -1 creates a new repair. Any other value updates that repair and relies on
        // editActivity set in initViews.
        if (id==-1){
            repairApi.submitRepair(repair).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this){
                    @Override
                    public void onCompletedCall(Object entity) {
                        handleCompleted((BaseResponse<List<IdModule>>)entity);
                    }

                    @Override
                    public void onSuccessedCall(Object entity) {
                        handleSuccess((BaseResponse<List<IdModule>>)entity);
                    }

                    public void handleSuccess(BaseResponse<List<IdModule>> response) {
                        // The first returned id is used to open the detail screen for the new
                        // repair.
                        if(response.getData() != null) {
                            int id = response.getData().get(0).getId();
                            showToast(getString(R.string.family_apply_success));
                            openRepairDetail(id);
                            // Sets a static flag on RepairActivity for that screen to read later.
                            RepairActivity.needRefresh = true;
                            // Clears the form for another request; the house, type and time
                            // choices are left as they are.
                            clearForm();
                        }
                    }

                    // After the base handling, closes the progress dialog opened in submitForm.
                    public void handleCompleted(BaseResponse<List<IdModule>> response) {
                        super.onCompletedCall(response);
                        ProgressDlgHelper.closeDialog();
                    }
                    }, new ThrowableAction(this));
        }else {
                // Reuses the same request with the edited repair's id added.
                repair.setId(id);
                repairApi.updateRepair(repair).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new AuthHttpAction(this) {
                        @Override
                        public void onCompletedCall(Object entity) {
                            handleCompleted((BaseResponse<List<IdModule>>) entity);
                        }
                        @Override
                        public void onSuccessedCall(Object entity) {
                            handleSuccess((BaseResponse<List<IdModule>>) entity);
                        }
                        public void handleSuccess(BaseResponse<List<IdModule>> response) {
                            showToast(getString(R.string.family_apply_success));
                            // Result code 1000 tells the caller the repair was updated before this
                            // screen closes.
                            editActivity.setResult(1000);
                            editActivity.finish();
                        }
                        public void handleCompleted(BaseResponse<List<IdModule>> response) {
                            super.onCompletedCall(response);
                            ProgressDlgHelper.closeDialog();
                        }
                    }, new ThrowableAction(this));
        }
    }

    /**
     * Resets the picture grid, both text fields and the scroll position; house, type and time
     * selections stay.
     */
    void clearForm(){
        mGridView.clear();
        mSubjectTitle.setText("");
        mSubjectContent.setText("");
        mSvContainer.scrollTo(0,0);
    }

    /**
     * Asks for the first page of up to six time entries for this unit; only the first entry is
     * passed on to build the period lists.
     */
    void loadRepairTimes(){
        GetRepairsTime request = new GetRepairsTime();
        request.setAreaId(communityInfo.getUnitId());
        request.setPageSize(6);
        request.setPageNo(1);
        request.setXid(communityInfo.getXid());
        repairApi.listRepairsTime(request).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new AuthHttpAction(this) {
                public void handleSuccess(BaseResponse<List<RepairsTime>> response) {
                    repairsTimes = response.getData();
                    // The lists are cleared only when new data arrives, so an empty response keeps
                    // any earlier periods.
                    if (repairsTimes != null && repairsTimes.size() > 0) {
                        periodLabels.clear();
                        startTimes.clear();
                        endTimes.clear();

                        FamilyHelper.initRepairTime(activity,periodLabels,startTimes,endTimes,repairsTimes.get(0));
                    }
                }

                @Override
                public void onSuccessedCall(Object entity) {
                    handleSuccess((BaseResponse<List<RepairsTime>>) entity);
                }
            }, new ThrowableAction(this));
    }

    void showTimePicker(){
        // With no periods yet, this tap only starts a load and returns. A later tap, once
        // loadRepairTimes has filled periodLabels, shows the wheel.
        if(periodLabels.size()<=0){
            pendingTimeLoad = true;
            loadRepairTimes();
            return;
        }
        final List<String> labels = new ArrayList<>();
        for(int i=0;i<periodLabels.size();i++)
            labels.add(periodLabels.get(i).toString());
        // The inserted leading entry shifts every period one row down; the listener subtracts one
        // to index startTimes and endTimes.
        labels.add(0,"尽快");
        WheelPicker.createDialog(new WheelAdapter(activity, labels,getResources().getDimensionPixelOffset(R.dimen.space40)),
            0,activity.getResources().getString(R.string.family_choose_period),3).setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void OnWheelChange(int index) {
                mTvSelectTime.setText(labels.get(index));
                //当选择“尽快”时，selectedTimeIndex = -1
                selectedTimeIndex = index-1;
                // Clearing startdate also stops submitForm from resending an edited repair's
                // stored period.
                if (index==0) startdate = null;
            }
        }).show(getFragmentManager(), RepairApplyFragment.class.getName());
    }



    /**
     * Last list returned by loadRepairTimes; only its first entry is used.
     */
    private List<RepairsTime> repairsTimes;


    /**
     * Opens RepairInfoActivity for a newly created repair, with the id boxed into the bundle as a
     * Serializable under the key "data".
     */
    void openRepairDetail(int repairId){
        Intent detailintent = new Intent(getActivity(), RepairInfoActivity.class);

        Bundle data = new Bundle();
        data.putSerializable("data", repairId);
        detailintent.putExtras(data);
        RepairApplyFragment.this.startActivity(detailintent);
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
    }

}
