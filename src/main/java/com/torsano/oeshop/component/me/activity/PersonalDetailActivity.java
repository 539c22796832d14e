/*
 * Shows a read-only list of data from the current User instance in one of three groups chosen by
 * the integer type extra: account (1), basic profile (2) or device (3). onCreate reads the type,
 * sets the matching title and sets up the pull-to-refresh list. Every refresh then calls loadData,
 * which rebuilds the rows for that type and merges them into infoList, the same list object the
 * adapter was given. Rows are built locally, so the page arguments of a refresh are ignored.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.BindView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.IdCardValidator;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.component.me.adapter.PersonalItemAdapter;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 按 type 显示账户信息(1)|基本信息(2)|设备信息(3)
 */
public class PersonalDetailActivity extends CommunityActivity {

    @BindView(R.id.prlv_info_list)
    PullRefreshListView mPrlvList;


    private ListView listView;
    private PersonalItemAdapter adapter;
    private List<UserInfoModel> infoList = new ArrayList<>();
    private int type = 1;


    @Override
    protected int resetFontScale() {
        // Supplies this screen's layout resource id to the base class.
        return R.layout.activity_personal_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // A missing extra falls back to 1. A value outside 1 to 3 leaves the title unset and makes
        // loadData produce no rows.
        type = getIntent().getIntExtra("type",1);
        switch (type) {
            case 1:
                setTitle2(getString(R.string.user_account_info));
                break;
            case 2:
                setTitle2(getString(R.string.user_base_info));
                break;
            case 3:
                setTitle2(getString(R.string.user_device_info));
                break;
        }
        setupList();
    }


    private void setupList() {
        listView = mPrlvList.getListView();
        // The adapter holds infoList itself, so loadData changes that list in place and then
        // notifies the adapter.
        adapter = new PersonalItemAdapter(this, infoList);
        listView.setAdapter(adapter);
        mPrlvList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageIndex, int pageSize) {
                loadData();
            }
        });
        mPrlvList.setShowLoadMoreHint(false);
        // Only the refresh listener calls loadData, so this initial refresh is what fills the list
        // when the screen opens.
        mPrlvList.autoRefreshData();
    }

    private void loadData(){
        List<UserInfoModel> items = new ArrayList<>();
        User user = User.getIns(this);
        switch (type){
            case 1:
                items.add(new UserInfoModel("手机号",maskName(user.getName()),"为你创建账号","你首次注册时",1));
                items.add(new UserInfoModel("密码","******","为你创建账号","你首次注册时",1));
                break;
            case 2:
                UserInfoModel avatarModel = new UserInfoModel("头像","","账号管理","用户主动上传",1);
                avatarModel.setUrl(user.getImage());
                items.add(avatarModel);
                items.add(new UserInfoModel("昵称",user.getNickName(),"账号管理","用户主动填写",1));
                // A sex value of "0" shows the woman label, and any other value shows the man
                // label.
                items.add(new UserInfoModel("性别",getString(user.getSex().equals("0") ? R.string.account_name_woman : R.string.account_name_man),"账号管理","用户主动填写",1));
                items.add(new UserInfoModel("实名制身份证", IdCardValidator.maskIdCard(user.getIdentityCard()),"使用房屋认证、门禁等功能，相关政府部门要求实名","用户主动上传",1));
                break;
            case 3:
                items.add(new UserInfoModel("设备标识(imei)", CommonUtil.generateUuid(this),"身份校验","App启动及判断用户身份场景",1));
                items.add(new UserInfoModel("位置信息","","快速定位小区位置","选择小区",1));
                break;

        }
        // On a full refresh the old rows are dropped first, so repeated pulls do not duplicate
        // them. New items are appended only when the list accepts the load result, but the adapter
        // is notified either way.
        if (mPrlvList.isClearAllData()) {
            infoList.clear();
        }
        if (mPrlvList.onLoadSuccessed(items)) {
            infoList.addAll(items);
        }
        adapter.notifyDataSetChanged();
    }

    private String maskName(String name) {
        if (TextUtils.isEmpty(name)){
            return "";
        }
        int len = name.length();
        // Keeps the first three and last two characters around six asterisks. For example,
        // "12345678901" (length 11) gives "123" + "******" + substring(9) "01" = "123******01".
        // Null or empty input returns an empty string.
        return name.substring(0, 3) + "******" + name.substring(len - 2);
    }
}
