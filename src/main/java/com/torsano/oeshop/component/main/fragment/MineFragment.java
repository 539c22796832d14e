/*
 * Shows the user's profile page: a header with avatar, name and current area, a grid of six
 * entries and a list of four or five entries. init pads the header for a translucent status bar
 * and builds the grid views once. It also builds the list and its adapter. refreshView and
 * refreshStatus run again on every onStart to update login details, the area and seller status.
 * Seller status comes from the session and is then checked against the server, which can add or
 * remove the store-code list entry. All clicks go through handleItemClick, which sends logged-out
 * users to LogonActivity.
 */
package com.torsano.oeshop.component.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cwidget.widget.MarqueeTextView;
import com.torsano.cwidget.widget.ScrollListView;
import com.torsano.lib.helper.AppHelper;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MineApi;
import com.torsano.oeshop.api.UserSettings;
import com.torsano.oeshop.base.BaseFragment;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.common.ErrorSubscriber;
import com.torsano.oeshop.common.tools.MessageObserver;
import com.torsano.oeshop.common.widgets.MaskedImage;
import com.torsano.oeshop.common.widgets.ShareDialog;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.hiplay.activity.MyHiplayActivity;
import com.torsano.oeshop.component.location.activity.AreaChooseActivity;
import com.torsano.oeshop.component.main.adapter.MineGrideAdapter;
import com.torsano.oeshop.component.main.adapter.MineListAdapter;
import com.torsano.oeshop.component.main.item.MineItem;
import com.torsano.oeshop.component.me.activity.FeedbackActivity;
import com.torsano.oeshop.component.me.activity.MsgCenterActivity;
import com.torsano.oeshop.component.me.activity.MyAsertsActivity;
import com.torsano.oeshop.component.me.activity.MyCollectionActivity;
import com.torsano.oeshop.component.me.activity.PersonDataActivity;
import com.torsano.oeshop.component.me.activity.SellerCodeActivity;
import com.torsano.oeshop.component.me.activity.SettingsActivity;
import com.torsano.oeshop.component.me.activity.TabOrderActivity;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.models.CheckItem;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.reactnative.reactactivity.BankCardActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineFragment extends BaseFragment {

    @BindView(R.id.mine_user_img)
    MaskedImage mMineUserImg;
    @BindView(R.id.iv_home_help)
    ImageView mIvSetting;
    @BindView(R.id.mine_username)
    TextView mEtNickname;
    @BindView(R.id.mine_location)
    MarqueeTextView mMineLocation;
    @BindView(R.id.frag_mine_gride)
    GridLayout mFragMineGride;
    @BindView(R.id.frag_mine_list)
    ScrollListView mFragMineList;
    @BindView(R.id.fragment_mine)
    ScrollView mScrollView;
    @BindView(R.id.rl_header)
    RelativeLayout mRLHeader;

    private MineListAdapter listAdapter;
    private MineGrideAdapter gridAdapter;
    /**
     * Rebuilt by buildGridItems; a click at a grid position reads the item at the same index here.
     */
    private List<MineItem> gridItems = new ArrayList<>();
    /**
     * buildListItems clears and refills this same list object that was handed to MineListAdapter,
     * then the adapter is told to redraw.
     */
    private List<MineItem> listItems = new ArrayList<>();
    private Context context;
    @Inject
    UserSession userSession;
    @Inject
    UserSettings userSettings;
    @Inject
    MineApi mineApi;

    /**
     * Read when the grid and list items are built, so it has to be set before those builds to
     * reach them.
     */
    private MessageObserver.MsgCountReceiver msgCountReceiver;

    /**
     * Set only by refreshUserInfo; while false, every click sends the user to LogonActivity.
     */
    private boolean isLogin = false;
    private boolean isSeller;

    public MineFragment() {
        App.getAppComponent()
                .inject(this);
    }

    @Override
    public void init() {
        if (AppHelper.supportsTranslucentStatus()) {
            int statusBarHeight = AppHelper.getStatusBarHeight(getResources());
            mRLHeader.setPadding(0, statusBarHeight, 0, 0);
        }
        // Seeds seller status from the session, so the first list built in initGrid already shows
        // the store-code entry before the server answers.
        isSeller = userSession.isSeller();
        context = App.getAppContext();
        mIvSetting.setPadding(10, 10, 10, 10);
        initGrid();
        initListListener();
        refreshView();
        // With no user id, refreshStatus is skipped here; onStart still calls it, and it handles
        // an empty id itself.
        if (!TextUtils.isEmpty(userSession.getUserId())) {
            refreshStatus();
        }
        // Focus is requested on the location view after a 100 ms delay; the null check covers the
        // view being cleared before the delay ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mMineLocation != null) {
                    mMineLocation.requestFocus();
                    mMineLocation.requestFocusFromTouch();
                }
            }
        }, 100);
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewPrepared();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so login or area changes made in other activities show when the
        // user returns here.
        refreshView();
        refreshStatus();
    }

    @OnClick({R.id.mine_user_img, R.id.mine_username, R.id.mine_location, R.id.iv_home_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_user_img:
            case R.id.mine_username:
                // Avatar and name share one target: the profile page when logged in, the login
                // screen otherwise.
                openActivity(isLogin ? PersonDataActivity.class : LogonActivity.class);
                break;
            case R.id.mine_location:
                openActivity(AreaChooseActivity.class);
                break;
            case R.id.iv_home_help:
                openActivity(isLogin ? SettingsActivity.class : LogonActivity.class);
                break;
        }
    }

    private void refreshStatus() {
        // Returns until initGrid has created the list adapter.
        if (listAdapter == null) {
            return;
        }
        if (TextUtils.isEmpty(userSession.getUserId())) {
            // An empty user id forces non-seller status, so a cached seller flag in the session
            // does not show the store code to a logged-out user.
            this.isSeller = false;
        } else {
            isSeller = userSession.isSeller();
            mineApi.checkSeller(userSession.getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BaseResponse<CheckItem>>(this) {
                        @Override
                        public void onFailedCall(BaseResponse<CheckItem> response) {
                            super.onFailedCall(response);
                        }

                        @Override
                        public void onSuccessedCall(BaseResponse<CheckItem> response) {
                            // Any non-zero result counts as a seller. The list is rebuilt and the
                            // session updated only when this differs from the current status.
                            boolean seller = response.getData().result != 0;
                            if (seller != isSeller) {
                                isSeller = seller;
                                userSession.setSeller(isSeller);
                                buildListItems();
                                listAdapter.notifyDataSetChanged();
                            }
                        }
                    }, new ErrorSubscriber(this) {
                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            throwable.printStackTrace();
                        }
                    });
        }
        // The list is rebuilt at once from the current status. A server reply that changes the
        // status rebuilds it a second time.
        buildListItems();
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Meant to run once: views are added to the GridLayout without clearing it, so a second call
     * would add all six again.
     */
    private void initGrid() {
        buildGridItems();
        if (gridAdapter == null) {
            gridAdapter = new MineGrideAdapter(getActivity(), gridItems);
        }
        mFragMineGride.setFocusable(false);
        int gap = getResources().getDimensionPixelOffset(R.dimen.space1);
        for (int i = 0; i < gridAdapter.getCount(); i++) {
            // Passing null as the convert view makes the adapter create a new view for every
            // position.
            View view = gridAdapter.getView(i, null, mFragMineGride);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof GridLayout.LayoutParams) {
                GridLayout.LayoutParams gridParams = ((GridLayout.LayoutParams) params);
                // Items at positions 0, 2 and 4 get a right margin of the space1 dimension, and
                // every item gets a bottom margin of the same size.
                if (i % 2 == 0) {
                    gridParams.rightMargin = gap;
                }
                gridParams.bottomMargin = gap;
            }
            // A final copy of the index is needed so the click listener opens the item at this
            // position.
            final int position = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleItemClick(gridItems, position);
                }
            });
            mFragMineGride.addView(view);
        }
        buildListItems();
        mFragMineList.setFocusable(false);
        listAdapter = new MineListAdapter(getActivity(), listItems);
        mFragMineList.setAdapter(listAdapter);
    }

    private void buildGridItems() {
        // Clearing first keeps repeated calls from stacking duplicate entries.
        gridItems.clear();
        gridItems.add(new MineItem(R.mipmap.msg_center, R.string.msg_center, R.string.msg_center_tip, MsgCenterActivity.class, R.string.bc_msgcenter_msg_count, msgCountReceiver));
        gridItems.add(new MineItem(R.mipmap.my_collection, R.string.my_collection, R.string.my_collection_tip, MyCollectionActivity.class));
        gridItems.add(new MineItem(R.mipmap.my_order, R.string.my_order, R.string.my_order_tip, TabOrderActivity.class));
        gridItems.add(new MineItem(R.mipmap.my_purse, R.string.my_purse, R.string.my_purse_tip, MyAsertsActivity.class, R.string.bc_red_all, msgCountReceiver));
        gridItems.add(new MineItem(R.mipmap.my_activity, R.string.my_activity, R.string.my_activity_tip, MyHiplayActivity.class));
        // This entry has no target class, so handleItemClick opens nothing for it.
        gridItems.add(new MineItem(R.mipmap.score_store, R.string.score_store, R.string.score_store_tip));
    }

    private void buildListItems() {
        listItems.clear();
        listItems.add(new MineItem(R.mipmap.personal_data, R.string.personal_data, R.string.gride_tip1, R.string.gride_tip2, PersonDataActivity.class, R.string.bc_information_msg_count, msgCountReceiver));//个人信息
        listItems.add(new MineItem(R.mipmap.icon_card, R.string.bank_card, 0, BankCardActivity.class));//银行卡
        listItems.add(new MineItem(R.mipmap.suggestion, R.string.main_suggestion, R.string.gride_tip3, R.string.gride_tip4, FeedbackActivity.class, R.string.bc_feedback_msg_count, msgCountReceiver));
        // Has no target class; handleItemClick recognises it by its title and shows the share
        // dialog instead.
        listItems.add(new MineItem(R.mipmap.app_share, R.string.app_share, 0));

        // The store-code entry is the only optional one, so the list holds five entries for
        // sellers and four otherwise.
        if (isSeller) {
            listItems.add(new MineItem(R.mipmap.store_code, R.string.store_code, 0, SellerCodeActivity.class));
        }
    }

    private void initListListener() {
        mFragMineList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                handleItemClick(listItems, position);
            }
        });
    }

    private void handleItemClick(List<MineItem> items, int position) {
        if (!isLogin) {
            openActivity(LogonActivity.class);
            return;
        }

        // Special entries are told apart by title resource; all others open their targetClass, and
        // entries with no class do nothing.
        if (items.get(position).titleRes == R.string.app_share) {
            ShareDialog.create(
                    activity,
                    ShareDialog.ShareType.INVITE_CODE,
                    ShareDialog.SharePage.PERSON_CENTER, "-1"
            ).show();
        } else if (items.get(position).titleRes == R.string.main_suggestion) {
            // Feedback is started with a direct intent rather than through its target class.
            openFeedback();
        } else {
            Class<?> clz = items.get(position).targetClass;
            if (clz != null) {
                openActivity(clz);
            }
        }
    }

    private void openFeedback() {
        Intent intent = new Intent(getActivity(), FeedbackActivity.class);
        startActivity(intent);
    }


    private void refreshUserInfo() {
        isLogin = userSession.isLogin();
        if (isLogin) {
            // If User.getIns returns null, the name and avatar keep whatever they showed before.
            User user = User.getIns(getActivity());
            if (user != null) {
                if (!TextUtils.isEmpty(user.getNickName())) {
                    mEtNickname.setText(user.getNickName());
                } else {
                    // With no nickname, the formatted phone number is shown instead.
                    mEtNickname.setText(AppHelper.formatPhone(user.getTel()));
                }
                ImageLoader.loadImage(getActivity(),
                        mMineUserImg,
                        user.getImage());
            }
        } else {
            mEtNickname.setText(getString(R.string.me_click_login));
            // Logged out, the name shows the login prompt and the image is loaded from an empty
            // address.
            ImageLoader.loadImage(getActivity(),
                    mMineUserImg,
                    "");
        }
    }

    private void refreshView() {
        // Both view checks let this run safely when the bound views are null.
        if (mEtNickname != null) {
            refreshUserInfo();
        }
        if (mMineLocation != null) {
            String currentArearName = userSession.getCurrentArea().getName();
            mMineLocation.setText(currentArearName);
        }
    }

    /**
     * Grid items pick up the receiver only when initGrid builds them. List items pick it up on
     * every rebuild, so setting it after init reaches only the list.
     */
    public void setMsgCountReceiver(MessageObserver.MsgCountReceiver msgCountReceiver) {
        this.msgCountReceiver = msgCountReceiver;
    }
}
