/*
 * Shows one activity's detail screen: a header with cover image, status badge, signup countdown,
 * publisher and interest count, above four tabbed pages in a sticky pager. When a model was set
 * through setActivityModel, initPagers binds the header and builds the pages directly; otherwise
 * it takes the id from the hosting ActivityDetailActivity, fetches the model through ActivityApi,
 * and calls initPagers again once data arrives. While the status is 3, a Timer posts a message
 * every second to countdownHandler, which advances the model's clock, redraws the countdown and
 * switches the status once signup time runs out. Model changes reach the bottom bar through
 * package-scoped broadcasts and the host through setActivityInfo. createTopView and
 * createDefaultTabs must run before initPagers, because bindHeader and setupWithViewPager use the
 * views they look up.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.BaseStickyPagersFragment;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.hiplay.activity.ActivityDetailActivity;
import com.torsano.oeshop.models.ActivityBasicInoModel;
import com.torsano.commerce.models.GetActivityViewResult;
import com.torsano.oeshop.models.MainModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * des：活动详情根Fragment并不是直接getviewpager，添加到adapter里，而是先生成view，再给view绑定viewpager形成的更复杂的布局
 */
public class ActivityDetailRootFragment extends BaseStickyPagersFragment{
    /**
     * Header views are assigned only in createTopView. bindHeader, the countdown handler and the
     * attention callbacks read them without null checks.
     */
    ImageView coverImageView;
    LinearLayout signupDoingLayout;
    TextView signStatusView;
    TextView remainderTimeView;
    TextView activityTitleView;
    FrameLayout commonLayout;
    TextView commonStatusView;
    TextView commonTitleView;
    MaskedImage portraitImage;
    TextView publishNameView;
    ImageView interestedIcon;
    TextView publishTimeView;
    TextView interestedCountView;
    /**
     * Assigned in createDefaultTabs and bound to the pager at the end of the initPagers success
     * path.
     */
    private TabLayout tabLayout;
    /**
     * Filled by buildTabTitles in page order: basic info, description, signed, show. initPagers
     * reads indices 0 to 3, so all four entries must exist first.
     */
    private ArrayList<String> tabTitles;
    /**
     * 所有标题对应的page
     **/
    private List<MainModule> detailModules;
    /**
     * Runs only while the status is 3. It is cancelled on expiry, when bindHeader sees any other
     * status, when startCountdown restarts it, and in onDestroy.
     */
    private Timer refreshTimer;
    private TimerTask refreshTask;

    /**
     * The one model shared by the header, the countdown and the attention toggle. Both the
     * countdown and the toggle change it in place and hand this same object to the host activity.
     */
    private ActivityBasicInoModel activityModel;

    /**
     * Setting a non-null model before initPagers skips the network fetch. A null model makes
     * initPagers load by id instead.
     */
    public void setActivityModel(ActivityBasicInoModel activityModel) {
        this.activityModel = activityModel;
    }

    /**
     * Read only by the request in setupPtrHandler. initPagers overwrites it with the host's id
     * when no model was set.
     */
    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    private int activityId;

    ActivityApi activityApi;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment, so
     * ticks posted from the timer thread are handled on that thread, where views can be touched.
     * Only what == 1 is acted on.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The clock advances before the destroyed-view check, so the model keeps pace with
                // the timer even without a view. For example, five ticks move timeNow 5000 ms past
                // the server value.
                activityModel.timeNow += 1000;
                if (isViewDestroyed()) {
                    return;
                }
                // Remaining time is joinEndTime measured against the model's own timeNow, not
                // against the device clock.
                String timeResult = TimeUtils.getRemainTimeStrByLong(activityModel.joinEndTime,activityModel.timeNow);
                // On expiry the timer stops, and the next status depends on whether the activity
                // begins after signup closes. For example, joinEndTime 1000 and beginTime 2000
                // give status 7; beginTime 900 gives status 5.
                if (timeResult.equals("已过期")) { //消失
                    refreshTimer.cancel();
                    if(activityModel.beginTime>activityModel.joinEndTime){
                        activityModel.status = 7;
                    }else{
                        activityModel.status = 5;
                    }

                    // With a status other than 3, bindHeader swaps the header to the common layout
                    // and styles the badge for the new status.
                    bindHeader();

                    // Tells the bottom bar about the model with its new status, limited to this
                    // app's package.
                    Intent intent = new Intent("action_update_bottom_button");
                    intent.putExtra("beanModel", activityModel);
                    intent.setPackage(getActivity().getPackageName());
                    getActivity().sendBroadcast(intent);
                } else if (activityModel.status == 3) {
                    remainderTimeView.setText(TimeUtils.getRemainTimeStrByLong(activityModel.joinEndTime,activityModel.timeNow));

                    // Hands the host the model with the advanced timeNow on every tick.
                    // getActivity returns null once the fragment is detached.
                    if(((ActivityDetailActivity)getActivity())!=null){
                      //把最新的activitymodel同步给activity
                        ((ActivityDetailActivity) getActivity()).setActivityInfo(activityModel);

                    }
                }
            }
        }
    };
    private boolean refreshing = false;

    public ActivityDetailRootFragment() {
        App.getAppComponent().inject(this);
    }

    /**
     * Runs in two ways. With a model it builds the header and pages. Without one it starts a fetch
     * whose success calls this method again, now with a model.
     */
    @Override
    protected void initPagers() {
        if (activityModel != null) {
            // Binding the header first also starts the countdown and sends the first bottom-button
            // broadcast before any page exists.
            setFitsWindows(false);
            //刷新
            bindHeader();

            buildTabTitles();
            // The page order is fixed here. onPageSelected treats index 3 as the show page, and
            // updateCounts reads the modules at indices 2 and 3.
            detailModules = new ArrayList<>();
            detailModules.add(new MainModule(tabTitles.get(0), ActivityDetailBasicInfoFragment.newInstance(activityModel)));
            detailModules.add(new MainModule(tabTitles.get(1), ActivityDetailGraphicDescFragment.newInstance(activityModel.activityId)));
            detailModules.add(new MainModule(tabTitles.get(2), ActivityDetailSignedFragment.newInstance(activityModel.activityId,activityModel.myself)));
            detailModules.add(new MainModule(tabTitles.get(3), ActivityDetailShowFragment.newInstance(activityModel.activityId,activityModel.addType,activityModel.createUser,activityModel.image)));
            setModules(detailModules);

            // Called after setModules so the tabs take their titles from the pager's modules.
            tabLayout.setupWithViewPager(getViewPager());

            getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {//页面切换 底部按钮状态要对应变化
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Selecting the show page (index 3) asks for the show button; any other page
                    // restores the common bottom button.
                    if (position == 3) {
                        Intent intent = new Intent("action_show_personshow");
                        intent.setPackage(getActivity().getPackageName());
                        getActivity().sendBroadcast(intent);
                    } else {
                        Intent intent = new Intent("action_show_common_botton");
                        intent.setPackage(getActivity().getPackageName());
                        getActivity().sendBroadcast(intent);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // With neither a model nor a host, nothing is loaded.
            if (getActivity() == null)
                return;
            // Casts the host to ActivityDetailActivity; any other host would throw
            // ClassCastException.
            activityId = (((ActivityDetailActivity)getActivity()).getActivityId());
            setupPtrHandler();
        }
    }

    /**
     * Requests the activity by id on the io scheduler and handles the result on the main thread.
     * The token goes in as xid only when it is non-empty, so a logged-out request carries only
     * activityId.
     */
    private void setupPtrHandler() {
        String token = UserSession.getInstance(getActivity()).getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        if (!TextUtils.isEmpty(token))
            map.put("xid", token);
        activityApi.getActivityInfo(map).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction(this) {
            @Override
            public void onFailedCall(Object o) {
                onLoadFailed((BaseResponse) o);
            }

            @Override
            public void onSuccessedCall(Object o) {
                onLoaded((BaseResponse) o);
            }

            // During a pull refresh with pages already built, only the header and tab counts are
            // updated in place. Otherwise initPagers builds everything. A null data field skips
            // both, leaving the model null.
            public void onLoaded(BaseResponse<ActivityBasicInoModel> response) {
                finishRefresh();
                activityModel = response.getData();
                if (refreshing && detailModules != null) {
                    if (activityModel != null)
                        updateActivity(null);
                } else {
                    if (activityModel != null)
                        initPagers();
                }

            }

            // Lets AuthHttpAction handle the failure response first, then stops the refresh
            // indicator.
            public void onLoadFailed(BaseResponse<ActivityBasicInoModel> response) {
                super.onFailedCall(response);
                finishRefresh();
            }
        }, new ThrowableAction(this) {
            @Override
            public void onError(Throwable throwable) {
                // Network or parse errors also end the refresh, so the indicator does not stay
                // spinning.
                super.onError(throwable);
                throwable.printStackTrace();
                finishRefresh();
            }
        });
    }

    /**
     * A null argument keeps the current model. updateCounts reads detailModules, so the pagers must
     * already exist.
     */
    public void updateActivity(ActivityBasicInoModel activityInfo) {
        if (activityInfo != null)
            this.activityModel = activityInfo;
        bindHeader();
        updateCounts(this.activityModel.applyCount,this.activityModel.showCount);
    }

    /**
     * Sizes the cover to the display width at a 2.27:1 ratio; the int cast truncates. For example,
     * 1080 px wide gives 1080 / 2.27 = 475.8, so 475 px tall.
     */
    private void bindHeader() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) coverImageView.getLayoutParams();
        layoutParams.width = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        layoutParams.height = (int) (layoutParams.width / 2.27f);
        coverImageView.setLayoutParams(layoutParams);

        // A null model only produces a toast; the header keeps whatever it showed before.
        if (activityModel != null) {
            ImageLoader.loadImage(getActivity(), coverImageView, activityModel.coverImage);

            // Each call in signup state restarts the timer, because startCountdown cancels the
            // previous one.
            if (activityModel.status == 3) {//正在报名
                //倒计时的处理
                signupDoingLayout.setVisibility(View.VISIBLE);
                commonLayout.setVisibility(View.GONE);

                signStatusView.setText(getString(R.string.label_hiplay_home_activity_signuping));
                signStatusView.setTextColor(getResources().getColor(R.color.font_special));//字体颜色
                signStatusView.setBackgroundResource(R.drawable.shape_activity_signup_doing);

                activityTitleView.setText(activityModel.activityName);

                remainderTimeView.setText(TimeUtils.getRemainTimeStrByLong(activityModel.joinEndTime,activityModel.timeNow));

                startCountdown();

                Intent intent = new Intent("action_update_bottom_button");
                intent.putExtra("beanModel", activityModel);
                intent.setPackage(getActivity().getPackageName());
                getActivity().sendBroadcast(intent);
            } else {//其它状态
                // Any status other than signup stops the countdown before the common layout is
                // shown.
                if (refreshTimer != null) {
                    refreshTimer.cancel();
                }
                Intent intent = new Intent("action_update_bottom_button");
                intent.putExtra("beanModel", activityModel);
                intent.setPackage(getActivity().getPackageName());
                getActivity().sendBroadcast(intent);

                commonLayout.setVisibility(View.VISIBLE);
                signupDoingLayout.setVisibility(View.GONE);

                commonStatusView.setText(getStatusText());
                commonTitleView.setText("                   " + activityModel.activityName);

                // Statuses without a case here, such as 2, keep the badge background and colour
                // set by an earlier bind.
                switch (activityModel.status) {

                    case 1: {//等待审核
                        commonStatusView.setBackgroundResource(R.drawable.shape_activity_waitingaudit);
                        commonStatusView.setTextColor(getResources().getColor(R.color.font_midle_yellow));
                    }
                    break;

                    case 5: {//进行中
                        commonStatusView.setBackgroundResource(R.drawable.shape_activity_doing);
                        commonStatusView.setTextColor(getResources().getColor(R.color.font_activity_doing));
                    }
                    break;

                    case 4: {//已完成
                        commonStatusView.setBackgroundResource(R.drawable.shape_activity_over_cacel);
                        commonStatusView.setTextColor(getResources().getColor(R.color.font_activity_over_cacel));
                    }
                    break;

                    case 6: {//已取消
                        commonStatusView.setBackgroundResource(R.drawable.shape_activity_over_cacel);
                        commonStatusView.setTextColor(getResources().getColor(R.color.font_activity_over_cacel));
                    }
                    break;

                    case 7: {//即时活动即将开始
                        commonStatusView.setBackgroundResource(R.drawable.shape_activity_immediately_start);
                        commonStatusView.setTextColor(getResources().getColor(R.color.font_activity_immediately_start));
                    }
                    break;
                    case 8: {
                        commonStatusView.setBackgroundResource(R.drawable.shape_activity_immediately_start);
                        commonStatusView.setTextColor(getResources().getColor(R.color.font_activity_immediately_start));
                    }
                    break;

                }
            }

            // Publisher types 1 and 3 load the avatar from image, type 2 shows the app logo, and
            // any other value leaves the portrait unchanged.
            if (activityModel.addType == 1) {
                ImageLoader.loadAvatar(getActivity(), portraitImage, activityModel.image);
            } else if (activityModel.addType == 2) {
                ImageLoader.loadResourceImage(getActivity(), portraitImage, R.mipmap.ic_oe_logo);
            } else if (activityModel.addType == 3) {
                ImageLoader.loadAvatar(getActivity(), portraitImage, activityModel.image);
            }

            publishNameView.setText(activityModel.createUser);


            // With no interested users, the label shows the plain prompt instead of a count.
            if (activityModel.attentionCount > 0) {
                interestedCountView.setText(activityModel.attentionCount + "人感兴趣");
            } else {
                interestedCountView.setText("感兴趣");
            }

            String publishTimeStr = formatPublishTime(activityModel.auditTime);
            publishTimeView.setText(publishTimeStr + " 发布");

            //显示是否感兴趣
            if (activityModel.isAttention==1) {
                interestedIcon.setImageResource(R.mipmap.ic_heart_checked);
            } else if (activityModel.isAttention==0) {
                interestedIcon.setImageResource(R.mipmap.ic_heart_unchecked);
            }

            // The listener is re-attached on every bind; it is always the same instance.
            interestedIcon.setOnClickListener(attentionClickListener);

        } else {
            showToast("beanmodel为空");
        }
    }

    /**
     * 开始报名倒计时
     */
    private void startCountdown() {
        if (refreshTimer != null)
            refreshTimer.cancel();
        refreshTimer = new Timer();

        refreshTask = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 1;
                countdownHandler.sendMessage(message);
            }
        };
        refreshTimer.schedule(refreshTask, 0, 1000);
    }

    /**
     * Keeps characters 5 to 9 and everything from index 11 of the TimeUtils string. A string
     * shorter than 11 characters would throw StringIndexOutOfBoundsException.
     */
    private String formatPublishTime(long auditTime) {
        String publishTimeStr;
        String dateTime = TimeUtils.getDateForMinuteSecondByLong(auditTime);
        String date = dateTime.substring(5, 10);
        String time = dateTime.substring(11, dateTime.length());
        TimeUtils.getWeekOfDate(auditTime);
        publishTimeStr = date + " " + time;

        return publishTimeStr;
    }

    /**
     * A status outside 1 to 8 returns null, which leaves the badge text empty.
     */
    private String getStatusText() {
        String statusStr = null;
        switch (activityModel.status) {
            case 1:
                statusStr = getString(R.string.label_createactivity_waiting_audit);
                break;
            case 2:
                statusStr = getString(R.string.activitydetail_audit_refused);
                break;
            case 3:
                statusStr = getString(R.string.label_createactivity_signuping);
                break;
            case 4:
                statusStr = getString(R.string.label_createactivity_done);
                break;
            case 5:
                statusStr = getString(R.string.label_createactivity_doing);
                break;
            case 6:
                statusStr = getString(R.string.label_createactivity_cacel);
                break;
            case 7:
                statusStr = getString(R.string.label_createactivity_start_soon);
                break;
            case 8:
                statusStr = getString(R.string.activitydetail_audit_refused);
                break;
        }
        return statusStr;
    }

    /**
     * A count is appended only when it is positive. For example, applyCount 12 gives the signed
     * label followed by "(12)", while 0 gives the bare label.
     */
    private void buildTabTitles() {
        int signupedCount = activityModel.applyCount;
        int showCount = activityModel.showCount;
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.label_activity_detail_basic_info));
        tabTitles.add(getString(R.string.label_activity_detail_graphic_description));
        if (signupedCount > 0)
            tabTitles.add(getString(R.string.label_activity_detail_signed) + "(" + signupedCount + ")");
        else
            tabTitles.add(getString(R.string.label_activity_detail_signed));
        if (showCount > 0)
            tabTitles.add(getString(R.string.label_activity_detail_show) + "(" + showCount + ")");
        else
            tabTitles.add(getString(R.string.label_activity_detail_show));
    }


    /**
     * Inflates the header without attaching it to container and caches every view that bindHeader
     * writes to.
     */
    @Override
    public View createTopView(LayoutInflater inflater, ViewGroup container) {
        View topView = inflater.inflate(R.layout.head_activitydetail_common, container, false);
        coverImageView = (ImageView) topView.findViewById(R.id.iv_activitydetail_conver_pic);

        signupDoingLayout = (LinearLayout) topView.findViewById(R.id.layout_activitydetail_signup_doing);            //正在报名
        signStatusView = (TextView) topView.findViewById(R.id.tv_activitydetail_signstatus);
        remainderTimeView = (TextView) topView.findViewById(R.id.tv_activitydetail_activity_remainder_time);
        activityTitleView = (TextView) topView.findViewById(R.id.tv_activitydetail_activitytitle);

        commonLayout = (FrameLayout) topView.findViewById(R.id.layout_activitydetail_common);          //其它情况
        commonStatusView = (TextView) topView.findViewById(R.id.tv_activitydetail_common_status);//活动左上角状态
        commonTitleView = (TextView) topView.findViewById(R.id.tv_activitydetail_common_title);//活动名称

        portraitImage = (MaskedImage) topView.findViewById(R.id.iv_activitydetail_portrait);//发布人头像
        publishNameView = (TextView) topView.findViewById(R.id.tv_activitydetail_publish_name);//发布人
        interestedIcon = (ImageView) topView.findViewById(R.id.iv_interested);//爱心
        publishTimeView = (TextView) topView.findViewById(R.id.tv_activitydetail_publish_time);//发布时间
        interestedCountView = (TextView) topView.findViewById(R.id.tv_activitydetail_interested_count);//多少个感兴趣
        return topView;
    }

    /**
     * Only stores the TabLayout. It is wired to the pager later, in initPagers.
     */
    @Override
    public View createDefaultTabs(LayoutInflater inflater, ViewGroup container) {
        View tabView = inflater.inflate(R.layout.view_tab_activitydetail, container, false);
        tabLayout = (TabLayout) tabView.findViewById(R.id.tablayout);

        return tabView;
    }


    /**
     * The flag makes onLoaded update the existing pages in place instead of rebuilding them, as
     * long as detailModules exists.
     */
    @Override
    public void refreshData() {
        refreshing = true;
        setupPtrHandler();
    }

    /**
     * A logged-out user is sent to the logon screen and the attention state is not changed.
     */
    View.OnClickListener attentionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            boolean isLogin = UserSession.getInstance(getActivity()).isLogin();
            if (!isLogin) { //未登录则先登录
                startActivity(LogonActivity.class);
                return;
            }
            toggleAttention();
        }
    };

    /**
     * Requests type 1 (follow) when isAttention is 0 and type 0 (cancel) when it is 1. Any other
     * value keeps the default 0. The user id is parsed from a string, so a non-numeric id throws
     * NumberFormatException before the dialog opens. The success and failure callbacks close the
     * dialog.
     */
    private void toggleAttention() {
        String token = UserSession.getInstance(getActivity()).getToken();
        int userId = Integer.parseInt(UserSession.getInstance(getActivity()).getUserId());
        int type = 0;
        if (activityModel.isAttention==0) {
            type = 1;//关注
        } else if (activityModel.isAttention==1) {
            type = 0;//取消关注
        }
        ProgressDlgHelper.openDialog(getActivity());
        activityApi.addCancelAttention(activityModel.activityId, type, userId, token).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction(getActivity()) {
                   @Override
                   public void onFailedCall(Object o) {
                       onToggleFailed((BaseResponse) o);
                   }

                   @Override
                   public void onSuccessedCall(Object o) {
                       onToggled((BaseResponse) o);
                   }

                   public void onToggled(BaseResponse<GetActivityViewResult> response) {
                       GetActivityViewResult viewResult = response.getData();
                       // The icon and count follow the type returned by the server, not the type
                       // requested. The count is adjusted locally by plus or minus one rather than
                       // fetched again.
                       if (viewResult.type==1) {
                            interestedIcon.setImageResource(R.mipmap.ic_heart_checked);
                            showToast(getString(R.string.activitydetail_view_success));
                            activityModel.isAttention=1;
                            activityModel.attentionCount =activityModel.attentionCount+1;
                            interestedCountView.setText(activityModel.attentionCount+"人感兴趣");
                        } else if (viewResult.type==0) {
                            interestedIcon.setImageResource(R.mipmap.ic_heart_unchecked);
                            showToast(getString(R.string.activitydetail_view_failure));
                            activityModel.isAttention=0;
                            activityModel.attentionCount =activityModel.attentionCount-1;
                            // After an unfollow, a count that drops to 0 or below shows the plain
                            // prompt instead of a number.
                            if(activityModel.attentionCount>0){
                                interestedCountView.setText(activityModel.attentionCount+"人感兴趣");
                            }else{
                                interestedCountView.setText("感兴趣");
                            }
                        }
                        if (getActivity() != null)
                            ((ActivityDetailActivity)getActivity()).setActivityInfo(activityModel);
                        ProgressDlgHelper.closeDialog();
                    }

                    // Shows the server's description and closes the progress dialog opened by
                    // toggleAttention.
                    public void onToggleFailed(BaseResponse<GetActivityViewResult> response){
                        super.onFailedCall(response);
                        showToast(response.getDesc());
                        ProgressDlgHelper.closeDialog();
                    }
        }, new ThrowableAction(this));
    }
    /**
     * Left empty; loading is driven by initPagers and refreshData instead.
     */
    @Override
    public void onDataReady() {

    }

    /**
     * This relies on initPagers having placed the signed page at index 2 and the show page at
     * index 3 of detailModules. notifyPagersChanged then redraws the tab titles from the modules.
     */
    public void updateCounts(int signCount, int showCount) {
        // Throws if initPagers has not built the modules yet, which is why onLoaded checks
        // detailModules before calling updateActivity.
        MainModule signedModule = detailModules.get(2);
        MainModule showModule = detailModules.get(3);
        if (signCount > 0) {
            tabTitles.add(2,getString(R.string.label_activity_detail_signed) + "(" +signCount + ")");
            signedModule.setTitle(getString(R.string.label_activity_detail_signed) + "(" + signCount + ")");
        } else {
            tabTitles.add(2,getString(R.string.label_activity_detail_signed));
            signedModule.setTitle(getString(R.string.label_activity_detail_signed));
        }
        if (showCount > 0) {
            tabTitles.add(3,getString(R.string.label_activity_detail_show) + "(" + showCount + ")");
            showModule.setTitle(getString(R.string.label_activity_detail_show) + "(" + showCount + ")");
        } else {
            tabTitles.add(3,getString(R.string.label_activity_detail_show));
            showModule.setTitle(getString(R.string.label_activity_detail_show));
        }
        notifyPagersChanged();
    }

    /**
     * Cancelling stops the timer thread from posting further ticks. Messages already queued still
     * run, and they skip view work once isViewDestroyed is true.
     */
    @Override
    public void onDestroy() {
        Log.i("ming", "fragment onDestroy--->");
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        super.onDestroy();
    }

}
