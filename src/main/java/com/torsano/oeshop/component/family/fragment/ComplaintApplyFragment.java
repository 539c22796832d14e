/*
 * Builds and submits a complaint form for one of the user's houses. On creation it injects its
 * services, then loads the complaint types and the unit's configuration; that configuration
 * decides whether a handling-way row is shown, with one or two choices. Each start reloads the
 * user's houses and selects the first one. Wheel-picker dialogs write the type, house and
 * handling-way choices into shared fields, and submitComplaint validates the form and copies those
 * fields and the house into a SubmitComplaint. It then uploads local images first, attaches
 * already-uploaded URLs, or posts directly; a successful post opens the new complaint's detail
 * screen, raises the list's reload flag and clears the inputs.
 */
package com.torsano.oeshop.component.family.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.DoubleClickHelper;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.CheckEmoticonUtils;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.UploadImageToQnUtils;
import com.torsano.oeshop.common.widgets.PickWMNetImageGridView;
import com.torsano.oeshop.common.widgets.wheelview.WheelPicker;
import com.torsano.oeshop.component.car.adapter.WheelAdapter;
import com.torsano.oeshop.component.family.activity.ComplaintActivity;
import com.torsano.oeshop.component.family.activity.ComplaintInfoActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.models.ComplaintTypeModel;
import com.torsano.oeshop.models.IdModule;
import com.torsano.oeshop.models.UnitElement;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.GetTypeRequest;
import com.torsano.oeshop.models.request.SubmitComplaint;
import com.torsano.oeshop.models.request.UnitElementRequest;
import com.torsano.oeshop.session.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.linphone.mediastream.Log;

public class ComplaintApplyFragment extends BaseFragment {

    @BindView(R.id.iv_type)
    ImageView mType;
    @BindView(R.id.tv_type1)
    TextView mType1;

    @BindView(R.id.et_subject_title)
    EditText mSubjectTitle;//主题

    @BindView(R.id.et_subject_content)
    EditText mSubjectContent;//内容

    @BindView(R.id.et_where)
    EditText mWhere;//地点

    @BindView(R.id.gv_pick_images)
    PickWMNetImageGridView mGridView;

    @BindView(R.id.upload_container)
    LinearLayout mUploadContainer;

    @BindView(R.id.bt_submit)
    Button mSubmit;

    @BindView(R.id.sv_container)
    ScrollView mSvContainer;

    @BindView(R.id.rl_handle_way)
    RelativeLayout mRlHandleWay;

    @BindView(R.id.tv_handle_way)
    TextView mTvHandleWay;

    @BindView(R.id.line_handle_way)
    View mLineHandleWay;

    @BindView(R.id.fragment_apply_complain)
    TextView mApplyComplain;

    @BindView(R.id.tv_houseName_chooseHouse)
    TextView mSelectHouse;

    @BindView(R.id.rl_choose_house)
    RelativeLayout mSelectMyHouse;

    @BindView(R.id.iv_arrow_chooseHouse)
    ImageView mArrowChooseHouse;

    @BindView(R.id.tv_houseHint)
    TextView mTvHouseHint;

    @Inject
    CommunityApi complaintService;

    @Inject
    AppPreferences userSession;

    @Inject
    HouseDao houseRepository;

    @Inject
    ApprovalApi unitElementService;

    /**
     * Complaint types from the last successful load; selectedTypeIndex indexes into this list, and
     * the typeId at that index is what submission sends.
     */
    private List<ComplaintTypeModel> complaintTypes;

    /**
     * Set by a tap on the type row so that the load it triggers opens the picker once; the initial
     * load from initViews leaves it false and only fills the label.
     */
    private boolean showTypePicker;

    /**
     * Index into complaintTypes; each successful type load resets it to 0, and the type picker
     * moves it.
     */
    private int selectedTypeIndex;

    /**
     * Houses for the current unit, reloaded on every onStart; currentHouse is one of them and
     * supplies the area, building and room fields of the submission. If no house has ever been
     * loaded, currentHouse stays null and submitComplaint stops with a tip.
     */
    List<House> houses;
    House currentHouse;

    /**
     * Choices for the handling-way picker, filled by loadUnitElement from the unit's complaint
     * mode; null until that load succeeds, which makes showHandleWayPicker return without a
     * dialog.
     */
    private List<String> handleWayNames;

    List<String> cachedStrings = new ArrayList<>();

    /**
     * Position chosen in the handling-way picker, or -1 while the user has not picked; only a
     * non-negative value is sent as the complaint submit type, so 0 means the first entry of
     * handleWayNames.
     */
    private int selectedHandleWayIndex = -1;//-1 是 选择

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Injection must happen before initViews, because both loads it starts read the injected
        // services and preferences.
        App.getAppComponent().inject(this);
        // When the property function is off, the title, content and header texts switch to their
        // alternative strings; the rest of the form is unchanged.
        if (!FunctionPermission.isPropertyEnabled()){
            mSubjectTitle.setHint(R.string.family_complaint_subject_not);
            mSubjectContent.setHint(R.string.family_complaint_content_not);
            mApplyComplain.setText(R.string.family_complaint_envir_not);
        }
        initViews();

        return view;
    }

    public void initViews() {
        CheckEmoticonUtils.check(mSubjectTitle, getActivity());
        CheckEmoticonUtils.check(mWhere, getActivity());
        CheckEmoticonUtils.check(mSubjectContent, getActivity());
        // Six pictures is also the most that attachImageUrls can map onto the image1 to image6
        // fields.
        mGridView.setPicCount(6);
        mGridView.init(getFragmentManager());//注意顺序
        mGridView.initActivity(getActivity());
        mGridView.setAttachImageIcon(R.mipmap.ic_upload_pic);
        mGridView.setIsShowText(true);
        // Both loads are asynchronous; their results arrive on the main thread and fill the type
        // label and the handling-way row later.
        loadComplaintTypes();
        loadUnitElement();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the unit configuration when the fragment becomes visible, but only once views
        // are bound (mRlHandleWay is null before that) and only while the handling-way row is
        // shown; a hidden row is not refreshed here.
        if (isVisibleToUser && mRlHandleWay != null && mRlHandleWay.getVisibility() == View.VISIBLE) {
            Log.e("UserVisible");
            loadUnitElement();
        }
    }
    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so a house picked earlier in the picker is replaced by the first
        // house again.
        houses = houseRepository.queryHouses(userSession.getUnitId(), false);
        if (houses.size() > 0) {
            currentHouse = houses.get(0);
            mSelectHouse.setText(houses.get(0).getAddress());
        }

        // The arrow and the select-house hint appear only when there is more than one house to
        // choose from; with one or none the current-house hint is shown.
        if (houses.size() > 1 ) {
            mArrowChooseHouse.setVisibility(View.VISIBLE);
            mTvHouseHint.setText(R.string.family_select_house);
        }else {
            mArrowChooseHouse.setVisibility(View.GONE);
            mTvHouseHint.setText(R.string.family_current_house);
        }
    }

    @OnClick({R.id.bt_submit, R.id.rl_type, R.id.tv_houseName_chooseHouse, R.id.rl_handle_way})
    public void onClick(View view) {
        // Taps that DoubleClickHelper judges a repeat are dropped before any branch runs.
        if (DoubleClickHelper.isDoubleClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.bt_submit:
                submitComplaint();
                break;
            case R.id.rl_handle_way:
                showHandleWayPicker();
                break;
            case R.id.rl_type:
                // The picker is not opened here; the flag makes the reload's success handler open
                // it with the freshly fetched list.
                this.showTypePicker = true;
                loadComplaintTypes();
                break;
            case R.id.tv_houseName_chooseHouse:
                //请选择房屋
                if (houses.size() > 1) {
                    mArrowChooseHouse.setVisibility(View.VISIBLE);
                    showHousePicker();
                }else {
                    mArrowChooseHouse.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void showHousePicker() {
        // addresses is built in the same order as houses, so the wheel index selects both the
        // shown text and currentHouse.
        final List<String> addresses = new ArrayList<>();
        for (int i = 0 ; i < houses.size(); i++) {
            addresses.add(houses.get(i).getAddress());
        }
        WheelPicker.createDialog(new WheelAdapter(getActivity(), addresses, getResources().getDimensionPixelOffset(R.dimen.space40)), 0,
                getString(R.string.family_select_house), 3).setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void OnWheelChange(int index) {
                mSelectHouse.setText(addresses.get(index));
                currentHouse = houses.get(index);
            }
        }).show(getFragmentManager(), ComplaintApplyFragment.class.getName());
    }


    /**
     * Fetches the configuration for the unit and xid held in preferences and rebuilds the
     * handling-way choices from its complaint mode.
     */
    private void loadUnitElement(){
        UnitElementRequest request = new UnitElementRequest();
        request.setUnitId(userSession.getUnitId());
        request.setXid(userSession.getXid());
        // The query runs on the io scheduler and its result is delivered on the main thread, where
        // the views below can be touched.
        unitElementService.queryUnit(CommonUtil.objectToMap(request)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<UnitElement>>(this){

            @Override
            public void onSuccessedCall(BaseResponse<UnitElement> response) {
                UnitElement unitElement = response.getData();
                // Mode 0 hides the handling-way row and keeps a single choice; mode 1 shows the
                // row with two choices. Any other mode leaves both the row's visibility and
                // handleWayNames as they were.
                if (unitElement.getConfig().getWyComplaintMode() == 0){
                    mRlHandleWay.setVisibility(View.GONE);
                    mLineHandleWay.setVisibility(View.GONE);
                    handleWayNames = new ArrayList<>();
                    handleWayNames.add(getResources().getString(R.string.submit_to_property));
                }else if (unitElement.getConfig().getWyComplaintMode() == 1){
                    mRlHandleWay.setVisibility(View.VISIBLE);
                    mLineHandleWay.setVisibility(View.VISIBLE);
                    handleWayNames = new ArrayList<>();
                    handleWayNames.add(getResources().getString(R.string.submit_to_property));
                    handleWayNames.add(getResources().getString(R.string.submit_to_gov));
                }

                // When the row is shown its label is set to the first choice, but
                // selectedHandleWayIndex goes back to -1, so no submit type is sent unless the
                // user opens the picker. Because the label no longer equals the choice hint,
                // validateInput accepts it.
                if (mRlHandleWay.getVisibility() == View.VISIBLE){
                    mTvHandleWay.setText(handleWayNames.get(0));
                    selectedHandleWayIndex = -1;
                }
            }

            @Override
            public void onCompletedCall(BaseResponse<UnitElement> response) {
                super.onCompletedCall(response);
            }

        }, new ThrowableAction(this));
    }

    /**
     * Fetches the complaint types for the xid in preferences; called at setup and on each tap of
     * the type row.
     */
    private void loadComplaintTypes() {
        GetTypeRequest request = new GetTypeRequest();
        request.setComplaintType(3);
        request.setXid(userSession.getXid());
        complaintService.getType(request).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction<BaseResponse<List<ComplaintTypeModel>>>(getContext()) {
            @Override
            public void onSuccessedCall(BaseResponse<List<ComplaintTypeModel>> listBaseResponse) {
                complaintTypes = listBaseResponse.getData();
                // Opening the picker does not block, so the reset below still runs: the label
                // shows entry 0 until the wheel moves.
                if (showTypePicker) {
                    showComplaintTypePicker();
                    showTypePicker = false;
                }
                // Each successful load discards any earlier type choice and starts again at entry
                // 0.
                selectedTypeIndex = 0;  // 默认选择为第一项
                mType1.setText(complaintTypes.get(selectedTypeIndex).getRemark());
            }

            @Override
            public void onFailedCall(BaseResponse<List<ComplaintTypeModel>> listBaseResponse) {
                super.onFailedCall(listBaseResponse);
            }
        }, new ThrowableAction(getContext()){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

        });
    }

    private void showHandleWayPicker() {
        if (handleWayNames == null || !(handleWayNames.size() >= 0)) {
            return;
        }
        // Wheel index i is stored directly as selectedHandleWayIndex and later sent as the submit
        // type, so the order of handleWayNames in loadUnitElement fixes what each number means.
        WheelPicker.createDialog(new WheelAdapter(activity, handleWayNames, getResources().getDimensionPixelOffset(R.dimen.space40)), 0, "", 3).setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void OnWheelChange(int index) {
                selectedHandleWayIndex = index;
                mTvHandleWay.setText(handleWayNames.get(index));
            }
        }).show(getFragmentManager(), RepairApplyFragment.class.getName());
    }


    private void showComplaintTypePicker() {
        // Names are built in complaintTypes order so the wheel index is also the index of the
        // chosen ComplaintTypeModel.
        List<String> typeNames = new ArrayList<>();
        for (ComplaintTypeModel eachModel : complaintTypes) {
            typeNames.add(eachModel.getRemark());
        }

        final WheelPicker typePicker = WheelPicker.createDialog(new WheelAdapter(activity, typeNames, getResources().getDimensionPixelOffset(R.dimen.space40)), 0, "", 3);
        typePicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void OnWheelChange(int index) {
                selectedTypeIndex = index;
                mType1.setText(complaintTypes.get(selectedTypeIndex).getRemark());
            }
        });
        typePicker.show(getFragmentManager(), RepairApplyFragment.class.getName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    private boolean validateInput() {
        boolean handleWayValid = true;
        // A type counts as chosen when its label differs from the choice hint string; a successful
        // type load sets the label to the first type's remark.
        boolean typeValid = !activity.getResources().getString(R.string.auth_hint_choice).equals(mType1.getText().toString());

        // The handling way is checked only while its row is visible; a hidden row always passes.
        if (mRlHandleWay.getVisibility() == View.VISIBLE && activity.getResources().getString(R.string.auth_hint_choice).equals(mTvHandleWay.getText().toString())){
            handleWayValid = false;
        }

        // Each validateNotEmpty call sits before its && so it always runs, even when an earlier
        // check already failed; content and location are both checked in one pass, while the title
        // is not checked at all.
        boolean checkAll = CommonUtil.validateNotEmpty(mSubjectContent, activity.getResources().getString(R.string.family_msg_content)) && typeValid && handleWayValid;
        checkAll = CommonUtil.validateNotEmpty(mWhere, activity.getResources().getString(R.string.family_msg_address)) && checkAll;

        // One general toast follows any failure, in addition to whatever the individual checks
        // report.
        if (!checkAll) {
            CommonUtil.showToast(getActivity(), activity.getResources().getString(R.string.family_msg_info));
        }

        return checkAll;
    }

    private void submitComplaint() {
        if (!validateInput()) {
            return;
        }
        // Validation does not look at the house, so a missing house is caught separately here.
        if (currentHouse == null) {
            showTip(R.string.family_select_house);
            return;
        }
        User u = User.getIns(getActivity());
        final SubmitComplaint params = new SubmitComplaint();
        params.setExistsFile(false);//为false没有照片
        params.setUserName(u.getNickName());
        params.setIsDisplay("0");//公开或私密，固定传0
        params.setXid(u.getXid());
        params.setTitle(mSubjectTitle.getText().toString());
        params.setAddress(mWhere.getText().toString());
        params.setDetail(mSubjectContent.getText().toString());
        params.setAreaname(currentHouse.getUnit_name());
        params.setAreaid(currentHouse.getUid());
        params.setBuildingName(currentHouse.getBuilding_name());
        params.setBuildingCode(currentHouse.getBid());
        params.setRoomName(currentHouse.getRoom_name());
        params.setRoomCode(currentHouse.getRid());
        params.setTel(u.getTel());
        // This xid from preferences replaces the one set from User above, so the preferences value
        // is what is sent.
        params.setXid(userSession.getXid());
        // Uses the index last set by the type picker or by the latest type load.
        params.setComplaintTypeId(complaintTypes.get(selectedTypeIndex).getTypeId());
        // The submit type is left unset unless the user picked a handling way; for example,
        // picking the second entry sends 1.
        if (selectedHandleWayIndex != -1){
            params.setComplaintSubmitType(selectedHandleWayIndex);
        }

        // The progress dialog opened here is closed by the upload failure paths in
        // uploadImagesAndSubmit or by postComplaint's completion handler.
        ProgressDlgHelper.openDialog(activity);
        final List<File> imagePaths = mGridView.getFiles(2);
        final ArrayList<String> urlList = mGridView.getNetUrls();
        // Three paths: new local files are uploaded first and then posted together with the
        // existing URLs; only already-uploaded images are attached directly; no images posts the
        // bare form. For example, two network URLs and one new file upload the file, then send
        // three URLs.
        if (mGridView.getTotalSize() > 0) {
            if (imagePaths.size() > 0) {
                uploadImagesAndSubmit(params, imagePaths);
            } else {
                postComplaint(attachImageUrls(urlList, params));
            }
        } else {
            postComplaint(params);
        }
    }

    private void uploadImagesAndSubmit(final SubmitComplaint complaintDetail, final List<File> filePaths) {
        final UploadImageToQnUtils uploadImageUtils = new UploadImageToQnUtils(activity);
        // Upload results come back only through the callback registered on the next line.
        uploadImageUtils.uploadImage("common",filePaths, UserSession.getInstance(activity).getUserId(), "0", "property");
        uploadImageUtils.setPicCallback(new UploadImageToQnUtils.QiniuTokenListener() {
            @Override
            public void onSuccessedcallBack(List<String> imageUrls, List<String> imageKeys, String domain) {
                if (imageUrls != null && imageUrls.size() > 0) {
                    // Existing network URLs come first and the new upload URLs after them, so a
                    // grid with two old images and one new one sends the new one as image3.
                    final ArrayList<String> urlList = mGridView.getNetUrls();
                    urlList.addAll(imageUrls);
                    postComplaint(attachImageUrls(urlList, complaintDetail));
                } else {
                    ProgressDlgHelper.closeDialog();
                    showTip(R.string.auth_msg_upload_file_failed);
                }
            }

            @Override
            public void onFailedcallBack() {
                ProgressDlgHelper.closeDialog();
                showTip(R.string.auth_msg_upload_file_failed);
            }
        });

    }

    private SubmitComplaint attachImageUrls(final List<String> urls, final SubmitComplaint complaintDetail) {
        // Cases fall through so that n URLs fill image n down to image1; e.g. 3 URLs set image3,
        // image2 and image1 in that order. An empty list, or one with more than six entries,
        // matches no case and sets no image.
        switch (urls.size()) {
            case 6:
                complaintDetail.setImage6(urls.get(5));
                // 并没有使用break语句来终止case分支的执行
            case 5:
                complaintDetail.setImage5(urls.get(4));
            case 4:
                complaintDetail.setImage4(urls.get(3));
            case 3:
                complaintDetail.setImage3(urls.get(2));
            case 2:
                complaintDetail.setImage2(urls.get(1));
            case 1:
                complaintDetail.setImage1(urls.get(0));
                break;
        }
        return complaintDetail;
    }

    private void postComplaint(final SubmitComplaint complaintDetail) {
        Log.e("报文:" + new Gson().toJson(complaintDetail));
        complaintService.submitComplaint(complaintDetail).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction<BaseResponse<List<IdModule>>>(this){
            @Override
            public void onSuccessedCall(BaseResponse<List<IdModule>> idModule) {
                // Only the first returned id is used to open the detail screen, and
                // ComplaintActivity's static shouldReload flag is raised before the form is
                // cleared.
                if (idModule.getData() != null) {
                    int complaintId = idModule.getData().get(0).getId();
                    showToast(getString(R.string.family_apply_success));
                    openComplaintInfo(complaintId);
                    ComplaintActivity.shouldReload = true;
                    resetForm();
                }
            }

            @Override
            public void onCompletedCall(BaseResponse<List<IdModule>> idModule) {
                super.onCompletedCall(idModule);
                // Closes the progress dialog opened in submitComplaint after the base completion
                // handling.
                ProgressDlgHelper.closeDialog();
            }
        }, new ThrowableAction(this));
    }

    /**
     * Clears the images and the three text fields and scrolls to the top; the chosen type,
     * handling way and house keep their values for the next complaint.
     */
    void resetForm() {
        mGridView.clear();
        mSubjectTitle.setText("");
        mSubjectContent.setText("");
        mWhere.setText("");
        mSvContainer.scrollTo(0,0);
    }

    void openComplaintInfo(int complaintId) {
        Intent intent = new Intent(getActivity(), ComplaintInfoActivity.class);
        Bundle bundle = new Bundle();
        // The id is boxed and passed as a Serializable under the key data, which the detail screen
        // must read with the same key.
        bundle.putSerializable("data", complaintId);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complaint_apply;
    }
}
