/*
 * Shows one rental listing's detail screen as a RecyclerView of six sections. The listing comes
 * either from a bean passed in for preview or from RentHouseApi by id. onCreate reads the extras,
 * wires the click listeners and the scroll-driven toolbar fade, then calls loadDetail or
 * showDetail. showDetail passes the bean to RentHuoseInfoItems.bindItems, which caches status,
 * out-from, room code and the bean in activity fields that the menu, reject and edit paths read
 * later. Menu choices go through onMenuAction to a usability check or a confirm dialog and then
 * updateRentHouseStatus. mNeedUpdate and mNeedPublish build up along the way and are handed back
 * to the caller by finishWithResult.
 */
package com.torsano.oeshop.component.renthuose.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.http.CHttpBaseAction;
import com.torsano.cbase.http.CThrowableAction;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.commerce.adapter.DelegatingRecyclerAdapter;
import com.torsano.cwidget.BaseWeakHandler;
import com.torsano.cwidget.core.ItemManager;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.RentHouseApi;
import com.torsano.oeshop.common.ToastUtil;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.component.renthuose.ReleaseHouseActivity;
import com.torsano.oeshop.component.renthuose.dialog.RentDialog;
import com.torsano.oeshop.component.renthuose.item.RentHuoseInfoBannerItem;
import com.torsano.oeshop.component.renthuose.item.RentHuoseInfoConfigItem;
import com.torsano.oeshop.component.renthuose.item.RentHuoseInfoDescItem;
import com.torsano.oeshop.component.renthuose.item.RentHuoseInfoDetailDescItem;
import com.torsano.oeshop.component.renthuose.item.RentHuoseInfoHuoseDescItem;
import com.torsano.oeshop.component.renthuose.item.RentHuoseInfoLimitItem;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.RentHuoseInfoBean;
import com.torsano.oeshop.models.request.RentHouseUpdateRequest;
import com.torsano.oeshop.models.request.RentHuoseInfoRequest;
import com.torsano.oeshop.models.request.RentHuoseUseableRequest;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.nereo.multi_image_selector.utils.ScreenUtils;

import org.linphone.mediastream.Log;

/**
 * Acts as the click listener for every view registered in onCreate, and as the menu listener that
 * getMenu attaches to the popup.
 */
public class RentHuoseInfoActivity extends ActionBarActivity implements View.OnClickListener, RentHuoseMenu.OnMenuActionListener {

    /**
     * Filled by the inject call in onCreate, so it must not be used before that line runs.
     */
    @Inject
    RentHouseApi mApi;

    /**
     * Supplies the request token (getXid) and the numeric unit id used by the status and usability
     * calls.
     */
    @Inject
    AppPreferences mUserSession;

    @BindView(R.id.ll_rent_house_return)
    LinearLayout mLlReturn;

    @BindView(R.id.rl_contact)
    RelativeLayout mRlContact;

    @BindView(R.id.tv_dialing)
    TextView mTvDialing;

    @BindView(R.id.ll_rent_house_menu)
    LinearLayout mLlMenu;

    @BindView(R.id.tv_rent_huose_title)
    TextView mTvTitle;

    @BindView(R.id.iv_rent_huose_menu)
    ImageView mIvMenu;

    @BindView(R.id.iv_rent_huose_renturn)
    ImageView mIvReturn;

    @BindView(R.id.ll_toolbar_container)
    LinearLayout mLlToolbarContainer;

    @BindView(R.id.rl_toolbar_content_container)
    RelativeLayout mRlToolbarContentContainer;

    /**
     * On Lollipop and later its height is set to the status bar height; its background is switched
     * through handler message 0.
     */
    @BindView(R.id.view_empty)
    View mViewEmpty;

    @BindView(R.id.prrv_detail)
    RecyclerView mPrrvDetail;

    @BindView(R.id.rl_net_error)
    RelativeLayout mRlNetError;

    @BindView(R.id.line_rent_house_info)
    View mLine;
    @BindView(R.id.iv_flag)
    ImageView mIvFlag;
    @BindView(R.id.tv_show_content)
    TextView mTvShowContent;

    @BindView(R.id.rl_reject)
    RelativeLayout mRlReject;

    @BindView(R.id.iv_rent_contact)
    ImageView mIvRentContact;

    @BindView(R.id.tv_contact_name)
    TextView mTvContactName;

    private AnimationDrawable mLoadingAnim;
    /**
     * Both values stay 0 until the first global layout pass computes them, so any earlier scroll
     * works with a zero-width band.
     */
    private float mScrollStart;
    private float mScrollRange;
    private DelegatingRecyclerAdapter mAdapter;
    private RentHuoseMenu mMenu;
    private boolean mIsPreview;
    private RentHuoseInfoBean mPreviewBean;
    private String mFrom;
    private String mContactPhone;
    private String mRoomCode;
    /**
     * Set by bindItems and read by the reject-reason click and openReleaseEdit; it is null until
     * the first bind.
     */
    private RentHuoseInfoBean mRentOrderBean;

    /**
     * Field initializers run in declaration order, so this manager must be declared before mItems,
     * which captures it.
     */
    private ItemManager mAdapterDelegate = new ItemManager(this);
    private RentHuoseInfoItems mItems = new RentHuoseInfoItems(this.mAdapterDelegate);
    private boolean mNeedUpdate = false;//列表页是否需要更新
    /**
     * Sent back as the "publish" extra; set for status updates of type 1, 2, 3 and 4, or from an
     * edit screen's result.
     */
    private boolean mNeedPublish = false;

    /**
     * -1 means no id was supplied; onCreate rejects that unless the screen is a preview.
     */
    private int mRentHouseId = -1;
    /**
     * Stays -1 until bindItems runs, and canShowMenu treats -1 as a state that allows the menu.
     */
    private int mCurrentStatus = -1;
    private int mOutFrom = -1;

    /**
     * Given to the banner item in initItems; its only handled message, what 0, toggles the
     * status-bar spacer background.
     */
    RentHuoseInfoActivity.RentHuoseInfoHandler mHandler
            = new RentHuoseInfoActivity.RentHuoseInfoHandler(this);

    /**
     * true gives a transparent spacer and false gives the gary color; it is reached only through
     * RentHuoseInfoHandler.
     */
    private void toggleEmptyBackground(boolean isDown){
        if(isDown){
            mViewEmpty.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            mViewEmpty.setBackgroundColor(getResources().getColor(R.color.gary));
        }
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_rent_huose_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any use of mApi or mUserSession below.
        App.getAppComponent().inject(this);

        Intent intent = getIntent();
        mRentHouseId = intent.getIntExtra("rent_huose_id", -1);
        mFrom = intent.getStringExtra("from");
        mIsPreview = intent.getBooleanExtra("isPreview", false);

        // A preview skips the id check, so it can run with mRentHouseId still -1.
        if (mIsPreview) {
            Serializable serializableExtra = intent.getSerializableExtra("RentHuoseInfoBean");
            if (null != serializableExtra && serializableExtra instanceof RentHuoseInfoBean) {
                mPreviewBean = (RentHuoseInfoBean) serializableExtra;
            }
        } else if(mRentHouseId == -1){
            // finish() only schedules closing, so the setup below is skipped here.
            ToastUtil.showToast(this, "需要传入房源Id");
            finish();
            return;
        }

        // The adapter and manager are wired before initItems adds the sections and before any data
        // is bound.
        mPrrvDetail.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DelegatingRecyclerAdapter(this.mAdapterDelegate);
        mPrrvDetail.setAdapter(mAdapter);
        mAdapterDelegate.attach(mPrrvDetail);

        mLlMenu.setOnClickListener(this);
        mTvDialing.setOnClickListener(this);
        mLlReturn.setOnClickListener(this);
        mRlReject.setOnClickListener(this);
        mRlNetError.setOnClickListener(this);

        mPrrvDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // showProgress returns an int scroll distance, which is widened to float here.
                float fadingHeight = showProgress();
                // Linear fade inside the band: with mScrollStart 131 and mScrollRange 215, a
                // scroll of 238 gives (238-131)/215 ≈ 0.50.
                if (fadingHeight >= mScrollStart && fadingHeight <= mScrollStart + mScrollRange) {
                    float alphaFactor = (fadingHeight - mScrollStart) / mScrollRange;
                    if (alphaFactor >= 0 && alphaFactor <= 1) {
                        updateToolbarAlpha(alphaFactor);
                    }
                }else if(fadingHeight < mScrollStart){
                    updateToolbarAlpha(0);
                }else if(fadingHeight > mScrollRange){
                    updateToolbarAlpha(1);
                }
            }
        });

        // Measurements wait until layout, when resources and the view tree are ready; the listener
        // removes itself so the work runs once.
        mLlToolbarContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int statusBarHeight = CommonUtil.getStatusBarHeight(getResources());
                // The fade band is half of 215dp wide and starts 42dp before that point; for
                // example, 430px and 84px give a range of 215 and a start of 131.
                mScrollRange = CommonUtil.dpToPx(RentHuoseInfoActivity.this, 215) / 2;
                mScrollStart = mScrollRange - CommonUtil.dpToPx(RentHuoseInfoActivity.this, 42);
                if (CommonUtil.isAboveLollipop()) {
                    mViewEmpty.setVisibility(View.VISIBLE);
                    mViewEmpty.getLayoutParams().height = statusBarHeight;
                }else{
                    mViewEmpty.setVisibility(View.GONE);
                }
                mLlToolbarContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Creates and registers the six empty sections; bindItems depends on these fields being
        // set first.
        mItems.initItems();

        // A preview with no usable bean extra binds nothing and leaves the empty sections in
        // place.
        if(!mIsPreview){
            //加载详情
            loadDetail();
        }else if(mPreviewBean != null){
            showDetail(mPreviewBean);
        }
    }

    /**
     * 计算滑动的距离，就是ScrollY
     */
    private int showProgress() {
        // Example: if the first item is scrolled 120px up, its getTop() is -120, so offset is 120
        // and that value is returned.
        int top = 0, position = 0, offset = 0;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mPrrvDetail.getLayoutManager();
        //获取可视的第一个view
        position = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisibleItem = linearLayoutManager.findViewByPosition(position);

        offset = -firstVisibleItem.getTop();

        // Only for the first item is the negated top of its view the real scroll distance. Past
        // it, the y from ScreenUtils.getScreenSize is used instead. This relies on at least one item being laid out.
        if (0 == position) {
            top = offset;
        } else {
            top = ScreenUtils.getScreenSize(this).y;
        }
        return top;
    }

    private void updateToolbarAlpha(float alpha) {
        mTvTitle.setVisibility(View.VISIBLE);
        // Menu visibility is recomputed on every scroll from the cached status, so it follows the
        // latest bindItems.
        if(canShowMenu()){
            mLlMenu.setVisibility(View.VISIBLE);
        }else{
            mLlMenu.setVisibility(View.GONE);
        }

        // Builds an #AARRGGBB white: alpha 0.5 gives (int)127.5 = 127, then "7f" and "#7fFFFFFF";
        // alpha 0.02 gives 5, which is padded to "05".
        String hex = Integer.toHexString((int) (alpha * 255));
        hex = hex.length() == 1 ? "0" + hex : hex;
        String bgColor = "#" + hex + "FFFFFF";
        Log.d("RentHuoseInfo", "bgColor = " + bgColor);
        mRlToolbarContentContainer.setBackgroundColor(Color.parseColor(bgColor));
        mTvTitle.setAlpha(alpha);
        // Only an alpha of exactly 0 gives white icons on dark circles; any other value fades the
        // buttons with transparent circles and tinted icons.
        if(alpha == 0f){
            mLlReturn.setAlpha(1f);
            mLlMenu.setAlpha(1f);
            mLlReturn.setBackgroundResource(R.drawable.bg_circle_black_40);
            mLlMenu.setBackgroundResource(R.drawable.bg_circle_black_40);
            mIvReturn.setColorFilter(getResources().getColor(R .color.white));
            mIvMenu.setColorFilter(getResources().getColor(R .color.white));
        }else{
            mLlReturn.setAlpha(alpha);
            mLlMenu.setAlpha(alpha);
            mLlReturn.setBackgroundResource(R.drawable.bg_circle_transparent);
            mLlMenu.setBackgroundResource(R.drawable.bg_circle_transparent);
            mIvReturn.setColorFilter(getResources().getColor(R.color.rent_font_select));
            mIvMenu.setColorFilter(getResources().getColor(R.color.rent_font_select));
        }
    }

    /**
     * The loading panel shares the error panel's views, and showDetail or showError later replaces
     * it.
     */
    private void loadDetail(){
        showLoading();
        final RentHuoseInfoRequest rentHuoseInfoRequest = new RentHuoseInfoRequest();
        // Requests made from the "rentlist" source send token "0"; all others send the session
        // xid.
        if(mFrom != null && mFrom.equals("rentlist")){
            rentHuoseInfoRequest.token = "0";
        } else {
            rentHuoseInfoRequest.token = mUserSession.getXid();
        }
        rentHuoseInfoRequest.id = mRentHouseId;
        rentHuoseInfoRequest.from = 1;
        // The request runs on the io scheduler and its callbacks run on the main thread, where the
        // views are updated.
        mApi.getRentOrderDetail(rentHuoseInfoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<RentHuoseInfoBean>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<RentHuoseInfoBean> response) {
                        onFailure(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<RentHuoseInfoBean> response) {
                        onSuccess(response);
                    }

                    // onSuccess and onFailure are plain methods, not overrides; the two overrides
                    // above forward to them.
                    public void onSuccess(BaseResponse<RentHuoseInfoBean> response) {
                        showDetail(response.getData());
                    }

                    public void onFailure(BaseResponse<RentHuoseInfoBean> response) {
                        // The base failure handling runs first, then the error panel and a toast
                        // with the response description appear.
                        super.onFailedCall(response);
                        showError(response.getDesc());
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        // Network or parse errors land here and show the error panel with the
                        // throwable's message.
                        super.onError(throwable);
                        throwable.printStackTrace();
                        showError(throwable.getMessage());
                    }
                });
    }

    private void showDetail(RentHuoseInfoBean bean){
        // Stopping the animation and hiding the error panel comes before the early return, so the
        // list view is visible even on that path.
        stopLoadingAnim();
        hideNetError();

        // From "rentlist", status 4 shows the contact bar without data, toasts, marks the list for
        // update and closes without binding any items.
        if("rentlist".equals(mFrom) && bean.getRentOrder().getCurrentStatus() == 4){
            updateContact(null);

            ToastUtil.showToast(RentHuoseInfoActivity.this, "房源已经下架");

            mNeedUpdate = true;
            finishWithResult();

            return;
        }

        // Same rule as canShowMenu but read from the bean, because mCurrentStatus is updated later
        // by bindItems.
        if(!"myrenthuose".equals(mFrom) || bean.getRentOrder().getCurrentStatus() == 1 || bean.getRentOrder().getCurrentStatus() == 2){
            mLlMenu.setVisibility(View.GONE);
        }else {
            mLlMenu.setVisibility(View.VISIBLE);
        }

        updateContact(bean);

        updateRejectVisibility(bean.getRentOrder().getCurrentStatus());

        mItems.bindItems(bean);
    }

    /**
     * Only status 5 shows the reject row, whose click opens the reject reason from mRentOrderBean.
     */
    private void updateRejectVisibility(int status) {
        if(status == 5){
            mRlReject.setVisibility(View.VISIBLE);
        }else{
            mRlReject.setVisibility(View.GONE);
        }
    }

    /**
     * The contact bar is always made visible; with a null bean the previous phone and name are
     * kept.
     */
    private void updateContact(RentHuoseInfoBean bean) {
        //房源联系方式
        mRlContact.setVisibility(View.VISIBLE);
        if(bean != null){
            mContactPhone = bean.getRentOrder().getContactPhone();
            // The avatar source passed here is null, so the image comes only from ImageLoader's
            // handling of that case.
            ImageLoader.loadAvatarResized(this, mIvRentContact, null, CommonUtil.dpToPx(this, 58));
            mTvContactName.setText(bean.getRentOrder().getContactName());
        }
    }

    private void showError(String msg){
        stopLoadingAnim();
        showNetError();
        ToastUtil.showToast(this, msg);
    }

    /**
     * 是否(我的)房源来源页面
     * @return
     */
    private boolean isMyRentHouse(){
        return "myrenthuose".equals(mFrom);
    }

    /**
     * 是否可以展示menu
     */
    private boolean canShowMenu(){
        // Depends on the last bound status; for example, status 3 from "myrenthuose" gives true,
        // while status 1 or 2, or any other source, gives false.
        return "myrenthuose".equals(mFrom) && mCurrentStatus != 1 && mCurrentStatus != 2;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_rent_house_menu:
                // The single popup instance is dismissed before it is shown again with the current
                // status and out-from.
                if(canShowMenu()){
                    if (null != mMenu) {
                        mMenu.dismiss();
                    }
                    getMenu().show(mIvMenu, mCurrentStatus, mOutFrom);
                }

                break;
            case R.id.ll_rent_house_return:
                finishWithResult();

                break;
            case R.id.tv_dialing:
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mContactPhone)));

                break;
            case R.id.rl_net_error:
                // Tapping the error panel retries the detail request.
                loadDetail();

                break;
            case R.id.rl_reject:
                // Reads the reject reason from the last bound bean.
                Intent intent = new Intent(RentHuoseInfoActivity.this, RejectReasonAcitvity.class);
                intent.putExtra("reason", mRentOrderBean.getRejectReason());
                startActivity(intent);

                break;
            default:
                break;
        }
    }

    private RentHuoseMenu getMenu() {
        // Created lazily on first use, and its listener is attached once.
        if (mMenu != null) return mMenu;

        mMenu = RentHuoseMenu.create(this);
        mMenu.setOnMenuActionListener(this);
        return mMenu;
    }

    @Override
    public void onMenuAction(int status, int type) {
        // In preview, action type 0 only forwards to the static ReleaseHouseActivity instance;
        // nothing is sent to the server from here.
        if(type == 0){
            if(mIsPreview){
                if(ReleaseHouseActivity.instance != null){
                    ReleaseHouseActivity.instance.uploadPictures();
                }
            }else{
                // Statuses 0, 4 and 5 go through the usability check first, while status 3 sends
                // update type 4 directly with no dialog.
                if(status == 0){
                    checkRentHouseUsable(status, type);
                }else if(status == 3){
                    updateRentHouseStatus(4);
                }else if(status == 4){//已经下架的房源
                    checkRentHouseUsable(status, type);
                }else if(status == 5){//审核拒绝的房源
                    checkRentHouseUsable(status, type);
                }
            }
        }else if(type == 1){
            // The type codes passed on are those of the dialogs: 2 goes with the delete
            // confirmation and 3 with the take-down confirmation.
            if(status == 0 || status == 5){
                showConfirmDialog(2, "删除确认！", "确定删除该房源吗？");
            }else if(status == 3){
                showConfirmDialog(3, "下架确认！", "确定下架该房源吗？");
            }else if(status == 4){
                // For status 4, out-from 2 turns this action into a delete confirmation instead of
                // a usability check.
                if(mOutFrom == 2){
                    showConfirmDialog(2, "删除确认！", "确定删除该房源吗？");
                }else{
                    //已经下架的房源
                    checkRentHouseUsable(status, type);
                }
            }
        }else if(type == 2){
            // Any status and type combination not matched here does nothing.
            if(status == 3 || status == 4){
                showConfirmDialog(2, "删除确认！", "确定删除该房源吗？");
            }
        }
    }

    /**
     * type is the update code sent by updateRentHouseStatus on confirm; title goes under "content"
     * and content under "subcontent".
     */
    private void showConfirmDialog(final int type, String title, String content){
        RentDialog confirmDialog = new RentDialog();
        Bundle args = new Bundle();
        args.putString("content", title);
        args.putString("subcontent", content);
        confirmDialog.setArguments(args);
        confirmDialog.setConfirmListener(new RentDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                updateRentHouseStatus(type);
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.show(getSupportFragmentManager(), "rentDialog");
    }

    /**
     * Shares rl_net_error with showLoading, which switches the same flag image and text to a
     * loading state.
     */
    private void showNetError(){
        mPrrvDetail.setVisibility(View.GONE);
        mRlNetError.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
        mIvReturn.setColorFilter(getResources().getColor(R.color.rent_font_select));

        mLine.setVisibility(View.VISIBLE);
        mIvFlag.setImageResource(R.mipmap.flag_error_connect);
        mTvShowContent.setText(getResources().getString(R.string.hint_reconnect_network));
    }

    /**
     * The title is set INVISIBLE, not GONE, so it keeps its space until updateToolbarAlpha shows
     * it.
     */
    private void hideNetError(){
        mRlNetError.setVisibility(View.GONE);
        mLine.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.INVISIBLE);
        mIvReturn.setColorFilter(getResources().getColor(R.color.white));
        mPrrvDetail.setVisibility(View.VISIBLE);
    }

    private void showLoading(){
        mPrrvDetail.setVisibility(View.GONE);
        mRlNetError.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
        mIvReturn.setColorFilter(getResources().getColor(R.color.rent_font_select));

        mLine.setVisibility(View.VISIBLE);
        mIvFlag.setImageResource(R.drawable.header_refresh);
        // header_refresh must be an animation-list drawable, or this cast fails.
        mLoadingAnim = (AnimationDrawable) mIvFlag.getDrawable();
        if (mLoadingAnim != null) {
            // Looping is kept on until stopLoadingAnim runs.
            mLoadingAnim.setOneShot(false);
            mLoadingAnim.start();
        }
        mTvShowContent.setText(R.string.cube_views_load_more_loading);
    }

    private void stopLoadingAnim(){
        // Clearing the reference makes repeated stops harmless no-ops.
        if (mLoadingAnim != null) {
            mLoadingAnim.stop();
            mLoadingAnim = null;
        }
    }

    /**
     * 检查房源有效性
     */
    private void checkRentHouseUsable(final int status, final int type) {
        // getUnitId must return a numeric string, or parseInt throws NumberFormatException;
        // mRoomCode comes from the last bindItems.
        RentHuoseUseableRequest rentHuoseUseableRequest = new RentHuoseUseableRequest(
                Integer.parseInt(mUserSession.getUnitId()),
                mUserSession.getXid(), mRoomCode);

        ProgressDlgHelper.openDialog(this);
        mApi.checkRoomUsable(rentHuoseUseableRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<String>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<String> response) {
                        onFailure(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<String> response) {
                        onSuccess(response);
                    }

                    public void onSuccess(BaseResponse<String> response) {
                        // Only a response code equal to the string "200" moves on to the edit
                        // screen or the publish dialog.
                        if (response.getCode().equals("200")) {
                            ProgressDlgHelper.closeDialog();
                            // Status 4 with action 0 asks to publish (update type 1) unless
                            // out-from is 2, which opens the editor; every other combination opens
                            // the editor.
                            if (status == 4 && type == 0) {
                                if(mOutFrom == 2){
                                    openReleaseEdit();
                                }else{
                                    showConfirmDialog(1, "发布确认！", "确定立即发布该房源吗？");
                                }
                            } else {
                                openReleaseEdit();
                            }
                        }
                    }

                    // The base failure handling runs, then the progress dialog closes.
                    public void onFailure(BaseResponse<String> response) {
                        super.onFailedCall(response);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                        ProgressDlgHelper.closeDialog();
                        ToastUtil.showToast(RentHuoseInfoActivity.this,throwable.getMessage());
                    }
                });
    }

    /**
     * Request code 2 is the one matched in onActivityResult; the edit screen receives the id and
     * the last bound bean.
     */
    private void openReleaseEdit(){
        Intent intent = new Intent(this, ReleaseHouseActivity.class);
        intent.putExtra("id", mRentHouseId);
        intent.putExtra("RentHuoseInfoBean", mRentOrderBean);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // With RESULT_OK this reads extras from data, so the edit screen must return an intent.
        if(requestCode == 2 && resultCode == RESULT_OK){
            boolean update = data.getBooleanExtra("update", false);
            // An update reloads the detail and marks the list; if "publish" is also set, the
            // screen closes at once with both flags.
            if(update){
                loadDetail();

                mNeedUpdate = true;

                mNeedPublish = data.getBooleanExtra("publish", false);
                if(mNeedPublish){
                    finishWithResult();
                }
            }
        }
    }

    /**
     * 修改房源状态
     */
    private void updateRentHouseStatus(final int type) {
        RentHouseUpdateRequest rentHouseUpdateRequest = new RentHouseUpdateRequest();
        rentHouseUpdateRequest.token = mUserSession.getXid();
        rentHouseUpdateRequest.id = mRentHouseId;
        // type is the operation code chosen by onMenuAction, showConfirmDialog or the usability
        // check.
        rentHouseUpdateRequest.type = type;

        ProgressDlgHelper.openDialog(this);
        mApi.updateRentOrder(rentHouseUpdateRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<String>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<String> response) {
                        onFailure(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<String> response) {
                        onSuccess(response);
                    }

                    public void onSuccess(BaseResponse<String> response) {
                        if(response.getCode().equals("200")){
                            ProgressDlgHelper.closeDialog();
                            // Type 4 keeps the screen open and reloads it; for example, confirming
                            // a delete sends type 2, which sets both flags and closes the screen.
                            if(type == 4){
                                mNeedUpdate = true;
                                mNeedPublish = true;

                                loadDetail();
                            }else{
                                if(type == 1 || type == 3 || type == 2){
                                    mNeedPublish = true;
                                }
                                mNeedUpdate = true;
                                finishWithResult();
                            }
                        }
                    }

                    // A failed response closes the progress dialog after the base handling; no
                    // flags change.
                    public void onFailure(BaseResponse<String> response) {
                        super.onFailedCall(response);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                        ProgressDlgHelper.closeDialog();
                        ToastUtil.showToast(RentHuoseInfoActivity.this,throwable.getMessage());
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The result is set before super finishes the screen, so the caller still receives both
        // flags.
        finishWithResult();

        super.onBackPressed();
    }

    /**
     * Always returns RESULT_OK, carrying mNeedUpdate as "update" and mNeedPublish as "publish".
     */
    private void finishWithResult(){
        Intent intent = new Intent();
        intent.putExtra("update", mNeedUpdate);
        intent.putExtra("publish", mNeedPublish);
        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * Holds the six section items and registers them with the shared ItemManager; initItems must
     * run before bindItems, or its fields are null.
     */
    private class RentHuoseInfoItems {
        RentHuoseInfoBannerItem bannerItem = null;
        RentHuoseInfoDescItem descItem = null;
        RentHuoseInfoDetailDescItem detailDescItem = null;
        RentHuoseInfoLimitItem limitItem = null;
        RentHuoseInfoConfigItem configItem = null;
        RentHuoseInfoHuoseDescItem houseDescItem = null;
        private ItemManager delegate = null;

        private RentHuoseInfoItems(ItemManager delegate) {
            this.delegate = delegate;
        }

        public void initItems() {
            bannerItem = new RentHuoseInfoBannerItem(mHandler);
            descItem = new RentHuoseInfoDescItem();
            detailDescItem = new RentHuoseInfoDetailDescItem();
            limitItem = new RentHuoseInfoLimitItem();
            configItem = new RentHuoseInfoConfigItem();
            houseDescItem = new RentHuoseInfoHuoseDescItem();

            delegate.addItem(bannerItem);
            delegate.addItem(descItem);
            delegate.addItem(detailDescItem);
            delegate.addItem(limitItem);
            delegate.addItem(configItem);
            delegate.addItem(houseDescItem);
            // Applies the additions queued by the addItem calls above.
            delegate.flushChanges();
        }

        public void bindItems(RentHuoseInfoBean bean) {
            // Besides feeding the sections, this caches the bean, status, out-from and room code
            // in activity fields used by menu, reject and edit actions.
            mRentOrderBean = bean;

            mCurrentStatus = bean.getRentOrder().getCurrentStatus();
            mOutFrom = bean.getOutFrom();
            mRoomCode = bean.getRentOrder().getRoomCode();

            // The banner receives the status only for the "myrenthuose" source.
            if(isMyRentHouse()){
                bannerItem.setStatus(mCurrentStatus);
            }

            List<RentHuoseInfoBean.Image> imgList = new ArrayList<>();
            for(RentHuoseInfoBean.Image item : bean.getImgList()){
                // Keeps only image strings longer than one character that are not the literal
                // "null"; for example, "" and "a" are dropped and "ab" is kept. getImg must not
                // return null here.
                if(!item.getImg().equals("null") && item.getImg().length() > 1){
                    imgList.add(item);
                }
            }

            delegate.updateItem(bannerItem, imgList);

            delegate.updateItem(descItem, bean);

            delegate.updateItem(detailDescItem, bean);

            delegate.updateItem(limitItem, bean.getLimit());

            delegate.updateItem(configItem, bean.getDeploy());

            delegate.updateItem(houseDescItem, bean.getRentOrder().getDescription());

            // Applies all six queued updates together.
            delegate.flushChanges();
        }
    }

    private static class RentHuoseInfoHandler extends BaseWeakHandler<RentHuoseInfoActivity> {

        public RentHuoseInfoHandler(RentHuoseInfoActivity activity) {
            super(activity);
        }

        @Override
        public void onHandleMessage(Message msg) {
            // Only what 0 is handled; its obj must be a Boolean, and any other message is ignored.
            switch (msg.what) {
                case 0: {
                    getOwner().toggleEmptyBackground((Boolean)msg.obj);
                    break;
                }
            }
        }
    }
}
