/*
 * Shows the detail page for one activity, whose id comes from the launching intent. It fetches the
 * activity from ActivityApi and shows it in a root fragment. From the same response it derives the
 * viewer's role, the activity status and the join status, and those three values decide what the
 * three bottom buttons and the publish-show button say and do. The click listeners lead to
 * dialing, feedback, applying, cancelling a sign-up or the whole activity, signup management, and
 * payment through OEPayActivity (request 1001) followed by a server-side payment confirmation.
 * Four broadcast receivers registered as not exported let other screens swap the bottom area,
 * close the page or push a fresh model that re-runs the button layout. The page reloads on create,
 * on resume when the logged-in user changed, and after a successful cancellation or show creation.
 */
package com.torsano.oeshop.component.hiplay.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oepay.OEPayActivity;
import com.torsano.oepay.core.PayOrderInfo;
import com.torsano.oepay.core.PayResult;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.CheckEmoticonUtils;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.statistic.ActivityActionHandle;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.common.widgets.SelectionDialog;
import com.torsano.oeshop.common.widgets.ShareDialog;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.hiplay.fragment.ActivityDetailRootFragment;
import com.torsano.oeshop.component.me.activity.FeedbackActivity;
import com.torsano.oeshop.component.me.activity.TabOrderActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.ActivityBasicInoModel;
import com.torsano.oeshop.models.CacelActivityResultModel;
import com.torsano.oeshop.models.HiplayOrderPayResultModel;
import com.torsano.oeshop.models.PayCheckOrderModel;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.session.UserSession;
import com.torsano.statistics.reporting.StatisticReporter;
import com.torsano.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * [活动详情界面]
 */

public class ActivityDetailActivity extends CommunityActivity {
    /**
     * Injected in onCreate; its only use is the login check in the share listener.
     */
    @Inject
    AppPreferences accountManager;
    /**
     * Serves all five requests of this screen (detail, cancel activity, cancel sign-up, pay check,
     * payment result); each subscribes on the io scheduler and delivers on the main thread.
     */
    @Inject
    ActivityApi activityApi;
    /**
     * Label of the first bottom button; its text and left icon change with role and status, and
     * setBottomListeners enables or disables it together with its layout.
     */
    @BindView(R.id.tv_activitydetail_first)
    TextView mTextViwe_first;
    /**
     * Label of the second bottom button; every setStatusTexts call gives it the same
     * online-consult string.
     */
    @BindView(R.id.tv_activitydetail_second)
    TextView mTextViwe_second;
    /**
     * Label of the third bottom button; the joined, owner and visitor branches set its icon, and a
     * null third listener disables only its layout, not this text.
     */
    @BindView(R.id.tv_activitydetail_third)
    TextView mTextViwe_third;
    /**
     * Clickable container of the first button; setBottomListeners attaches listeners here and
     * toggles its enabled state.
     */
    @BindView(R.id.layout_activitydetail_first)
    LinearLayout layout_first;
    /**
     * Container of the second button; setBottomListeners never disables it, and a null listener
     * leaves whatever listener it already had.
     */
    @BindView(R.id.layout_activitydetail_second)
    LinearLayout layout_second;
    /**
     * Container of the third button; the joined role on status 6 also gives it a fixed background
     * color.
     */
    @BindView(R.id.layout_activitydetail_third)
    LinearLayout layout_third;
    /**
     * Compared against role in updateBottomButtons; loadActivityDetail picks one of these five
     * after each successful fetch.
     */
    private static int ROLE_OWNER = 1;// 活动发起者
    private static int ROLE_JOINED = 2; // 参与者
    private static int ROLE_ATTENTION = 3;// 关注者
    private static int ROLE_OTHER = 4;  //其他人
    private static int ROLE_VISITOR = 5;//未登录
    /**
     * Stays -1 until a load finishes, unless seeded from the intent. While it is -1 no branch of
     * updateBottomButtons matches and the bar keeps its layout defaults.
     */
    private int role = -1;
    /**
     * Server activity status code copied from the model. The switches test values 1 to 8, and 6
     * makes the attention, other and visitor roles close the page.
     */
    private int status = -1;
    /**
     * Copy of the server join status, forced to 4 by loadActivityDetail when isJoin is 0, so that
     * a viewer who has not joined falls into case 4 of the joined branch.
     */
    private int joinStatus = -1;
    /**
     * Read from the "extra_activity_id" extra with -1 as the default; also written to and restored
     * from the saved instance state.
     */
    private int activityId = -1;
    /**
     * The field starts as true, but initData overwrites it with a default of false, so a launch
     * without the extra counts as not coming from the list.
     */
    private boolean fromHiplayList = true;  //从活动列表进入活动详情标识符
    /**
     * Common three-button bottom area; the two show receivers toggle its visibility against the
     * publish-show button.
     */
    @BindView(R.id.layout_createactivity_commmon_bottom)
    View mLayout_common_bootom;
    /**
     * Publish-show button. Its listener, enabled state and background are set per role and status
     * in updateBottomButtons.
     */
    @BindView(R.id.tv_createactivity_publish_show)
    TextView mTv_publish_show;
    /**
     * Created and registered in initData and unregistered in onDestroy; the null checks there
     * cover an instance whose initData never ran.
     */
    private ShowBottomStatusReceiver showBottomStatusReceiver;
    private ShowActivityShowReceiver showActivityShowReceiver;
    private ActivityDetailRootFragment rootFragment;
    private ClosePageReceiver closePageReceiver;
    private UpdateBottomButtonReceiver updateBottomButtonReceiver;
    /**
     * User id captured at the start of every load. onResume compares the current id against it to
     * decide whether the data must be reloaded for a different user.
     */
    private String lastUserId = null;
    /**
     * Kept as fields because the transaction begun in onCreate is the one the first successful
     * load commits when it adds the root fragment.
     */
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    /**
     * Returns the detail layout resource id to the base class.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_activity_detail;
    }

    /**
     * Order matters here: injection must run before initData because loadActivityDetail uses
     * activityApi, and the transaction must exist before the first response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        // Drops Glide's in-memory image cache before the page's images load.
        com.bumptech.glide.Glide.get(this).clearMemory();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // A fragment tagged "activityDetail" can already exist when the fragment manager restored
        // it. rootFragment is always null in a fresh instance, so the removal is queued in the
        // same transaction that later adds the new fragment.
        if (fragmentManager.findFragmentByTag("activityDetail") != null) {
            if (rootFragment == null) {
                fragmentTransaction.remove(fragmentManager.findFragmentByTag("activityDetail"));
            }
        }
        // Reads the intent extras, sets up the action bar, starts the first load and registers the
        // receivers.
        initData();
    }

    /**
     * 获取活动id
     */
    public int getActivityId() {
        // Exposes the id read from the intent or restored state; it is -1 when neither supplied
        // one.
        return activityId;
    }

    @Override
    protected void onResume() {
        // Reloads only when the user changed since the last load. For example, lastUserId null and
        // a current id of "42" after logging in causes a reload. When both ids are null, or both
        // are equal, nothing happens. The first resume after onCreate finds the id just captured,
        // so it triggers no second request.
        super.onResume();
        String userId = User.getIns(this).getUserId();
        if ((lastUserId != null && !lastUserId.equals(userId)) || (lastUserId == null && userId != null))
            loadActivityDetail();
    }

    /**
     * Sets up the page in a fixed order: the load starts before the receivers are registered, so a
     * broadcast sent during that gap is not received.
     */
    private void initData() {
        Intent intent = getIntent();
        activityId = intent.getIntExtra("extra_activity_id", -1);
        fromHiplayList = intent.getBooleanExtra("extra_is_from_hilaylist", false);
        initActionBar();
        // The intent can seed role only when the page was not opened from the list; a successful
        // load always replaces it.
        if (!fromHiplayList)
            role = intent.getIntExtra("extra_user_identity", -1);
        loadActivityDetail();
        showBottomStatusReceiver = new ShowBottomStatusReceiver();
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver.
        ContextCompat.registerReceiver(this, showBottomStatusReceiver, new IntentFilter("action_show_common_botton"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        showActivityShowReceiver = new ShowActivityShowReceiver();
        ContextCompat.registerReceiver(this, showActivityShowReceiver, new IntentFilter("action_show_personshow"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        closePageReceiver = new ClosePageReceiver();
        ContextCompat.registerReceiver(this, closePageReceiver, new IntentFilter("action_close_page"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        updateBottomButtonReceiver = new UpdateBottomButtonReceiver();
        // The receiver registered under "action_update_bottom_button" lets another screen push a
        // new model and re-run updateBottomButtons.
        ContextCompat.registerReceiver(this, updateBottomButtonReceiver, new IntentFilter("action_update_bottom_button"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 更新活动信息
     */
    public void setActivityInfo(ActivityBasicInoModel activityInfo) {
        // Replaces the model without touching role, status, joinStatus or the buttons; the bar
        // changes only on the next load or update broadcast.
        this.activityInfo = activityInfo;
    }

    /**
     * [活动详情信息]
     */
    private ActivityBasicInoModel activityInfo;

    /**
     * Sends activityId, plus xid for a logged-in user, and shows a progress dialog. A successful
     * response refreshes the fragment, role, status and bar; a failed response or an error
     * finishes the page.
     */
    private void loadActivityDetail() {
        //get activity detail
        String xid = UserSession.from(this).getXid();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("activityId", activityId);
        // Visitors send no xid, and the same emptiness test later assigns ROLE_VISITOR.
        if (!TextUtils.isEmpty(xid))
            paramsMap.put("xid", xid);
        // Captured before the request, so onResume compares against the user this load was made
        // for.
        lastUserId = User.getIns(ActivityDetailActivity.this).getUserId();
        ProgressDlgHelper.openDialog(this);
        activityApi.getActivityInfo(paramsMap).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<ActivityBasicInoModel>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<ActivityBasicInoModel> data) {
                        activityInfo = data.getData();
                        // Null data is ignored apart from closing the progress dialog: no fragment,
                        // role or bar update happens.
                        if (activityInfo != null) {
                            // The first successful load adds the fragment through the transaction
                            // begun in onCreate. Later loads find rootFragment set and only push
                            // the new model through updateActivity.
                            if (rootFragment == null) {
                                rootFragment = new ActivityDetailRootFragment();
                                rootFragment.setActivityModel(activityInfo);
                                rootFragment.setActivityId(activityId);
                                // commitAllowingStateLoss lets the add go through even when the
                                // response arrives after the activity state was saved.
                                fragmentTransaction.add(R.id.container, rootFragment, "activityDetail").commitAllowingStateLoss();
                            } else {
                                rootFragment.updateActivity(activityInfo);
                            }
                            // The checks run in a fixed order: no xid, then owner, joined,
                            // following, other. For example, a logged-in viewer with isJoin 1 and
                            // isAttention 1 becomes ROLE_JOINED because isJoin is tested first.
                            if (TextUtils.isEmpty(xid)) role = ROLE_VISITOR;
                            else if (activityInfo.myself) role = ROLE_OWNER;
                            else if (activityInfo.isJoin == 1) role = ROLE_JOINED;
                            else if (activityInfo.isAttention == 1) role = ROLE_ATTENTION;
                            else role = ROLE_OTHER;
                            status = activityInfo.status;
                            // For example, with isJoin 0 and a server joinStatus of 1, joinStatus
                            // becomes 4, which is the not-joined case; with isJoin 1, the server
                            // value is kept.
                            if (activityInfo.isJoin == 0)
                                joinStatus = 4;
                            else
                                joinStatus = activityInfo.joinStatus;
                            // Runs after role, status and joinStatus are all set, because the bar
                            // layout depends on all three.
                            updateBottomButtons();
                        }
                        // Runs whether or not data was present, so a null payload still closes the
                        // dialog.
                        ProgressDlgHelper.closeDialog();
                    }

                    @Override
                    public void onFailedCall(BaseResponse<ActivityBasicInoModel> data) {
                        // The base class handles the failure first; then the description is shown
                        // and the page closes, since it cannot work without a model.
                        super.onFailedCall(data);
                        showToast2(data.getDesc());
                        ProgressDlgHelper.closeDialog();
                        finish();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing error also closes the page after the base
                        // handling and a stack trace.
                        super.onError(e);
                        e.printStackTrace();
                        finish();
                    }
                });
    }

    /**
     * 更新底部按钮
     */
    private void updateBottomButtons() {
        // Dispatches first on role and then on status, or on joinStatus for joined viewers.
        // Combinations with no matching case, such as role -1, leave every button as it was.
        if (role == ROLE_JOINED) {
            // For a joined viewer, every status except 6 takes the default branch and is then
            // decided by joinStatus; status 6 has its own case below.
            switch (status) {
                default:
                    // 未取消的活动按报名状态显示
                    switch (joinStatus) {
                        // Sign-up awaiting approval: the third button gets no listener and is
                        // disabled, and publish-show only explains why it is not available.
                        case 0: // 待审核
                            setStatusTexts(R.string.activitydetail_activity_consule, R.string.activitydetail_online_consule, R.string.activitydetail_waitting_audit);
                            setIconDrawable(mTextViwe_third, R.mipmap.ic_waiting_audit);
                            // Passing null as third disables layout_third while first and second
                            // stay usable.
                            setBottomListeners(callClickListener, feedbackClickListener, null);
                            mTv_publish_show.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showToastRes(R.string.activitydetail_signed_unsuccess);
                                }
                            });
                            break;
                        // Sign-up approved: whether the third button can cancel the sign-up
                        // depends on the deadline and on the cost checks below.
                        case 1: // 通过
                            setStatusTexts(R.string.activitydetail_activity_consule, R.string.activitydetail_online_consule, R.string.activitysigned_success_label);
                            setIconDrawable(mTextViwe_third, R.mipmap.ic_audit_pass);
                            // 报名免费且在截止时间内可取消报名
                            if (activityInfo.joinEndTime > activityInfo.timeNow) {
                                if (String.valueOf(activityInfo.joinCost).equals("0.0"))
                                    setBottomListeners(callClickListener, feedbackClickListener, cancelSignupClickListener);
                                else
                                    setBottomListeners(callClickListener, feedbackClickListener, null);
                            } else
                                setBottomListeners(callClickListener, feedbackClickListener, null);
                            mTv_publish_show.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Both checks run independently: before beginTime it shows the
                                    // not-started toast, and on status 4 or 5 it opens the show
                                    // editor with request 1002.
                                    if (activityInfo.beginTime > activityInfo.timeNow)
                                        showToastRes(R.string.activitydetail_unstart_show);
                                    if (status == 5 || status == 4) {
                                        Intent intent = new Intent(ActivityDetailActivity.this, CreateActivityShowActivity.class);
                                        intent.putExtra("activityid", activityInfo.activityId);
                                        ActivityDetailActivity.this.startActivityForResult(intent, 1002);
                                    }
                                }
                            });
                            break;
                        // Sign-up refused: publish-show is disabled and greyed out with the
                        // unenabled background color.
                        case 2: // 不通过
                            setStatusTexts(R.string.activitydetail_activity_consule, R.string.activitydetail_online_consule, R.string.activitydetail_audit_refused);
                            setIconDrawable(mTextViwe_third, R.mipmap.ic_audit_refuse);
                            setBottomListeners(callClickListener, feedbackClickListener, null);
                            mTv_publish_show.setEnabled(false);
                            mTv_publish_show.setBackgroundResource(R.color.background_activitydetail_btn_unenabled);
                            break;
                        // Awaiting payment: the third button starts the pay check through
                        // payClickListener.
                        case 3: // 待付款
                            setStatusTexts(R.string.activitydetail_activity_consule, R.string.activitydetail_online_consule, R.string.label_mine_activity_pay);
                            setIconDrawable(mTextViwe_third, R.mipmap.ic_pay);
                            setBottomListeners(callClickListener, feedbackClickListener, payClickListener);
                            mTv_publish_show.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showToastRes(R.string.activitydetail_uninvolve_show);
                                }
                            });
                            break;
                        // Sign-up no longer valid: handled like the refused case, with the third
                        // button and publish-show both disabled.
                        case 5: // 失效
                            setStatusTexts(R.string.activitydetail_activity_consule, R.string.activitydetail_online_consule, R.string.activitydetail_signup_cacel);
                            setIconDrawable(mTextViwe_third, R.mipmap.ic_sign_otherstatus);
                            setBottomListeners(callClickListener, feedbackClickListener, null);
                            mTv_publish_show.setEnabled(false);
                            mTv_publish_show.setBackgroundResource(R.color.background_activitydetail_btn_unenabled);
                            break;

                        // joinStatus 4 is the value loadActivityDetail forces when isJoin is 0.
                        // The direct listener assignments below are repeated by
                        // setBottomListeners, which also sets the enabled state.
                        case 4: // 未参与
                            setStatusTexts(R.string.activitydetail_activity_consule, R.string.activitydetail_online_consule, R.string.label_activity_detail_apply_now);
                            setIconDrawable(mTextViwe_third, R.mipmap.ic_sign_otherstatus);
                            layout_first.setOnClickListener(callClickListener);
                            layout_second.setOnClickListener(feedbackClickListener);
                            // needUser大于0时允许报名
                            if (activityInfo.needUser > 0) {
                                if (!activityInfo.myself) {
                                    setBottomListeners(callClickListener, feedbackClickListener, applyClickListener);
                                } else {
                                    setBottomListeners(callClickListener, feedbackClickListener, null);
                                }
                            } else {
                                setBottomListeners(callClickListener, feedbackClickListener, null);
                            }
                            mTv_publish_show.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showToastRes(R.string.activitydetail_uninvolve_show);
                                }
                            });
                            break;
                        // Any other joinStatus leaves the bar untouched.
                        default:
                            break;
                    }
                    break;
                // Applies to a joined viewer whatever the joinStatus; the third button then shows
                // the cancellation reason from auditReason.
                case 6:
                    // 已取消
                    setStatusTexts(R.string.activitydetail_activity_consule, R.string.activitydetail_online_consule, R.string.label_createactivity_cacel);
                    setIconDrawable(mTextViwe_third, R.mipmap.ic_sign_otherstatus);
                    setBottomListeners(callClickListener, feedbackClickListener, auditReasonClickListener);
                    layout_third.setBackgroundColor(Color.parseColor("#e6ff7339"));
                    mTv_publish_show.setEnabled(false);
                    mTv_publish_show.setBackgroundResource(R.color.background_activitydetail_btn_unenabled);
                    break;
            }
        } else if (role == ROLE_ATTENTION) {
            // For a viewer who only follows the activity, statuses 5 and 7 disable the first
            // button (null listener and the unenabled consult icon), leave feedback usable, and
            // disable the third button.
            switch (status) {
                case 5:
                case 7:
                    setStatusTexts(R.string.activitydetail_activity_consule, R.string.activitydetail_online_consule, R.string.label_activity_detail_apply_now);
                    setIconDrawable(mTextViwe_first, R.mipmap.ic_consule_unenabled);
                    setIconDrawable(mTextViwe_third, R.mipmap.ic_sign_otherstatus);
                    setBottomListeners(null, feedbackClickListener, null);
                    mTv_publish_show.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showToast2("亲，只有参与者才能发布哦");
                        }
                    });
                    break;
                // Status 3 is the only case in this branch that keeps the call button and offers
                // applying, and only to a non-owner.
                case 3:
                    setStatusTexts(R.string.activitydetail_activity_consule, R.string.activitydetail_online_consule, R.string.label_activity_detail_apply_now);
                    setIconDrawable(mTextViwe_third, R.mipmap.ic_sign_otherstatus);
                    if (!activityInfo.myself) {
                        setBottomListeners(callClickListener, feedbackClickListener, applyClickListener);
                    } else {
                        setBottomListeners(callClickListener, feedbackClickListener, null);
                    }
                    mTv_publish_show.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showToast2(getString(R.string.activitydetail_uninvolve_show));
                        }
                    });
                    break;
                case 4:
                    setStatusTexts(R.string.activitydetail_activity_consule, R.string.activitydetail_online_consule, R.string.label_activity_detail_apply_now);
                    setIconDrawable(mTextViwe_first, R.mipmap.ic_consule_unenabled);
                    setIconDrawable(mTextViwe_third, R.mipmap.ic_sign_otherstatus);
                    setBottomListeners(null, feedbackClickListener, null);
                    mTv_publish_show.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showToast2("亲，只有参与者才能发布哦");
                        }
                    });
                    break;
                // finish() does not end this method, so the toast after it is still shown before
                // the page closes.
                case 6:
                    finish();
                    showToast2(getString(R.string.crowd_activity_canceled));
                    break;
                default:
                    break;
            }
        } else if (role == ROLE_OWNER) {
            // The owner switch has no default branch, so statuses other than 1 to 8 leave the bar
            // as it was.
            switch (status) {
                // Statuses 1 and 2 disable cancelling, signup management and publish-show; only
                // feedback remains active.
                case 1:
                case 2:
                    setStatusTexts(R.string.activitydetail_cacel_activity, R.string.activitydetail_online_consule, R.string.title_registration_management);
                    setIconDrawable(mTextViwe_first, R.mipmap.ic_cacelactivity_unenabled);
                    setIconDrawable(mTextViwe_third, R.mipmap.ic_signmanage);
                    setBottomListeners(null, feedbackClickListener, null);
                    mTv_publish_show.setEnabled(false);
                    mTv_publish_show.setBackgroundResource(R.color.background_activitydetail_btn_unenabled);
                    break;
                // Cancelling is possible only before the start. For example, beginTime 1000 and
                // timeNow 900 give the enabled icon and the cancel listener, while timeNow 1000
                // gives the disabled icon and a null first listener.
                case 3:
                case 7:
                    setStatusTexts(R.string.activitydetail_cacel_activity, R.string.activitydetail_online_consule, R.string.title_registration_management);
                    if (activityInfo.beginTime > activityInfo.timeNow) {
                        setIconDrawable(mTextViwe_first, R.mipmap.ic_cacelactivity_enabled);
                    } else {
                        setIconDrawable(mTextViwe_first, R.mipmap.ic_cacelactivity_unenabled);
                    }
                    setIconDrawable(mTextViwe_third, R.mipmap.ic_signmanage);
                    // 活动开始前才能取消活动
                    if (activityInfo.beginTime > activityInfo.timeNow) {
                        layout_first.setOnClickListener(cancelActivityClickListener);
                        setBottomListeners(cancelActivityClickListener, feedbackClickListener, signManageClickListener);
                    } else {
                        setBottomListeners(null, feedbackClickListener, signManageClickListener);
                    }
                    mTv_publish_show.setOnClickListener(unstartClickListener);
                    break;
                // Statuses 4 and 5 let the owner open the show editor directly; its result comes
                // back through request 1002.
                case 4:
                case 5:
                    setStatusTexts(R.string.activitydetail_cacel_activity, R.string.activitydetail_online_consule, R.string.title_registration_management);
                    setIconDrawable(mTextViwe_first, R.mipmap.ic_cacelactivity_unenabled);
                    setIconDrawable(mTextViwe_third, R.mipmap.ic_signmanage);
                    setBottomListeners(null, feedbackClickListener, signManageClickListener);
                    mTv_publish_show.setOnClickListener(createShowClickListener);
                    break;
                // On a cancelled activity, the owner's first button shows the cancellation reason
                // instead of cancelling again.
                case 6:
                    //已取消
                    setStatusTexts(R.string.activitydetail_cacel_resaon, R.string.activitydetail_online_consule, R.string.title_registration_management);
                    setIconDrawable(mTextViwe_first, R.mipmap.icon_cacel_reason);
                    setIconDrawable(mTextViwe_third, R.mipmap.ic_signmanage);
                    setBottomListeners(auditReasonClickListener, feedbackClickListener, signManageClickListener);
                    mTv_publish_show.setEnabled(false);
                    mTv_publish_show.setBackgroundResource(R.color.background_activitydetail_btn_unenabled);
                    break;
                // Status 8 also greys the first label with an explicit text color and disables
                // signup management.
                case 8:
                    setStatusTexts(R.string.activitydetail_cacel_activity, R.string.activitydetail_online_consule, R.string.title_registration_management);
                    mTextViwe_first.setTextColor(Color.parseColor("#999999"));
                    setIconDrawable(mTextViwe_first, R.mipmap.ic_cacelactivity_unenabled);
                    setIconDrawable(mTextViwe_third, R.mipmap.ic_signmanage);
                    setBottomListeners(null, feedbackClickListener, null);
                    mTv_publish_show.setEnabled(false);
                    mTv_publish_show.setBackgroundResource(R.color.background_activitydetail_btn_unenabled);
                    break;
            }
        } else if (role == ROLE_OTHER) {
            // Like the attention branch, but the publish-show messages use the unJoinIn string,
            // and status 3 also checks needUser.
            switch (status) {
                case 5:
                case 7:
                    setStatusTexts(R.string.activitydetail_activity_consule, R.string.activitydetail_online_consule, R.string.label_activity_detail_apply_now);
                    setIconDrawable(mTextViwe_first, R.mipmap.ic_consule_unenabled);
                    setIconDrawable(mTextViwe_third, R.mipmap.ic_sign_otherstatus);
                    setBottomListeners(null, feedbackClickListener, null);
                    mTv_publish_show.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showToast2(getString(R.string.activitydetail_unJoinIn_show));
                        }
                    });
                    break;
                case 3:
                    setStatusTexts(R.string.activitydetail_activity_consule, R.string.activitydetail_online_consule, R.string.label_activity_detail_apply_now);
                    setIconDrawable(mTextViwe_third, R.mipmap.ic_sign_otherstatus);
                    // With a needUser of 0, applying is not offered even on status 3; a positive
                    // value offers it to non-owners.
                    if (activityInfo.needUser == 0) {
                        setBottomListeners(callClickListener, feedbackClickListener, null);
                    } else {
                        layout_first.setOnClickListener(callClickListener);
                        layout_second.setOnClickListener(feedbackClickListener);
                        if (!activityInfo.myself) {
                            setBottomListeners(callClickListener, feedbackClickListener, applyClickListener);
                        } else {
                            setBottomListeners(callClickListener, feedbackClickListener, null);

                        }
                    }
                    mTv_publish_show.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showToast2(getString(R.string.activitydetail_uninvolve_show));
                        }
                    });
                    break;
                case 4:
                    setStatusTexts(R.string.activitydetail_activity_consule, R.string.activitydetail_online_consule, R.string.label_activity_detail_apply_now);
                    setIconDrawable(mTextViwe_first, R.mipmap.ic_consule_unenabled);
                    setIconDrawable(mTextViwe_third, R.mipmap.ic_sign_otherstatus);
                    setBottomListeners(null, feedbackClickListener, null);
                    mTv_publish_show.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showToast2(getString(R.string.activitydetail_unJoinIn_show));
                        }
                    });
                    break;
                case 6:
                    finish();
                    showToast2(getString(R.string.crowd_activity_canceled));
                    break;
            }
        } else if (role == ROLE_VISITOR) {
            // A visitor's publish-show button always opens the login screen; applying through the
            // third button also leads to login, via applyClickListener's session check.
            switch (status) {
                case 3:
                    setStatusTexts(R.string.activitydetail_activity_consule, R.string.activitydetail_online_consule, R.string.label_activity_detail_apply_now);
                    setIconDrawable(mTextViwe_third, R.mipmap.ic_sign_otherstatus);
                    if (!activityInfo.myself) {
                        setBottomListeners(callClickListener, feedbackClickListener, applyClickListener);
                    } else {
                        setBottomListeners(callClickListener, feedbackClickListener, null);
                    }
                    mTv_publish_show.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(LogonActivity.class);
                        }
                    });
                    break;
                case 5:
                case 4:
                case 7:
                    setStatusTexts(R.string.activitydetail_activity_consule, R.string.activitydetail_online_consule, R.string.label_activity_detail_apply_now);
                    setIconDrawable(mTextViwe_first, R.mipmap.ic_consule_unenabled);
                    setIconDrawable(mTextViwe_third, R.mipmap.ic_sign_otherstatus);
                    setBottomListeners(null, feedbackClickListener, null);
                    mTv_publish_show.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(LogonActivity.class);
                        }
                    });
                    break;
                case 6:
                    finish();
                    showToast2(getString(R.string.crowd_activity_canceled));
                    break;
            }
        }
    }

    /**
     * 设置文字
     */
    private void setStatusTexts(int first, int second, int third) {
        // Takes string resource ids, not text.
        mTextViwe_first.setText(first);
        mTextViwe_second.setText(second);
        mTextViwe_third.setText(third);
    }

    /**
     * 设置底部按钮显示icon
     */
    private void setIconDrawable(TextView textView, int drawableId) {
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size. The call also clears any top, right or bottom drawable on that
        // TextView.
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 设置监听事件，监听为空时禁用对应按钮（第二个按钮除外）
     */
    private void setBottomListeners(View.OnClickListener first, View.OnClickListener second, View.OnClickListener third) {
        // A null first disables the layout and text but keeps the previous listener attached; a
        // disabled view does not deliver clicks, so that listener cannot fire. A null second
        // changes nothing, and a null third disables only layout_third.
        if (first != null) {
            layout_first.setOnClickListener(first);
            layout_first.setEnabled(true);
            mTextViwe_first.setEnabled(true);
        } else {
            layout_first.setEnabled(false);
            mTextViwe_first.setEnabled(false);
        }
        if (second != null)
            layout_second.setOnClickListener(second);
        if (third != null) {
            layout_third.setEnabled(true);
            layout_third.setOnClickListener(third);
        } else {
            layout_third.setEnabled(false);
        }
    }


    /**
     * Adds the share icon on the right of the bar; its listener checks login first.
     */
    private void initActionBar() {
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        addRightImage(R.mipmap.ic_share, shareClickListener);
        setTitle(getString(R.string.title_activity_detail));
    }

    private void openFeedback() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    /**
     * A guest is sent to login; a logged-in user gets an invite-code share dialog for this
     * activity id, passed as a string.
     */
    View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!accountManager.isLogined()) {
                startActivity(LogonActivity.class);
            } else {
                ShareDialog.createDialog(ActivityDetailActivity.this, ShareDialog.ShareType.INVITE_CODE, ShareDialog.ShareLocation.HIEPLAY_DETAILE, "" + activityId).show();
            }
        }
    };
    /**
     * Feedback needs a session; without one it opens login instead.
     */
    View.OnClickListener feedbackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (UserSession.from(ActivityDetailActivity.this).isLogined())
                openFeedback();
            else
                startActivity(LogonActivity.class);
        }
    };

    // 报名管理
    View.OnClickListener signManageClickListener = new View.OnClickListener() {
        // Opens signup management for the model's activityId under the "activityid" extra; a guest
        // is sent to login.
        @Override
        public void onClick(View v) {
            if (UserSession.from(ActivityDetailActivity.this).isLogined()) {
                Intent intent = new Intent(ActivityDetailActivity.this, SignupManageActivity.class);
                intent.putExtra("activityid", activityInfo.activityId);
                startActivity(intent);
            } else {
                startActivity(LogonActivity.class);
            }
        }
    };
    // 取消活动
    View.OnClickListener cancelActivityClickListener = new View.OnClickListener() {
        // Builds a dialog with an input box for the cancel reason, capped at 20 characters by a
        // LengthFilter; confirming sends the trimmed reason to cancelActivity.
        @Override
        public void onClick(View v) {
            // 取消活动原因
            final EditText input = new EditText(ActivityDetailActivity.this);
            input.setHint(R.string.activitydetail_cacelactivity_hint);
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            input.addTextChangedListener(new TextWatcher() {
                private CharSequence beforeText;

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                              int i2) {
                    beforeText = charSequence;
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Reads the sequence captured in beforeTextChanged and shows the length toast
                    // when its length equals the 20-character cap.
                    if (beforeText.length() == 20) {
                        CommonUtil.showToastResId(ActivityDetailActivity.this,
                                R.string.activitydetail_cacelactivity_length_toast);
                    }
                }
            });
            // The positive button uses the standard dialog listener, so the dialog closes even
            // when the empty-reason toast is shown.
            new AlertDialog.Builder(ActivityDetailActivity.this)//
                    .setTitle(ActivityDetailActivity.this.getString(R.string.activitydetail_cacelactivity_msg))//
                    .setView(input).setPositiveButton(ActivityDetailActivity.this.getString(R.string.activitydetail_cacelactivity_positive),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            String activitydetailcacelactivitySubmit = input.getText().toString().trim();
                            if (!TextUtils.isEmpty(activitydetailcacelactivitySubmit)) {
                                cancelActivity(activitydetailcacelactivitySubmit);
                            } else {
                                showToast2("请输入取消原因");
                            }
                        }
                    }).setNegativeButton(ActivityDetailActivity.this.getString(R.string.activitydetail_cacelactivity_cacel), null)//
                    .show();
        }
    };
    // 查看取消原因
    View.OnClickListener auditReasonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shows the model's auditReason in a message dialog with a single close button.
            new AlertDialog.Builder(ActivityDetailActivity.this)//
                    .setTitle(ActivityDetailActivity.this.getString(R.string.activitydetail_cacelactivity_toast))//
                    .setMessage(activityInfo.auditReason)//
                    .setNegativeButton(ActivityDetailActivity.this.getString(R.string.activitydetail_cacelactivity_close), null)//
                    .show();
        }
    };
    // 电话咨询
    View.OnClickListener callClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A comma-separated list opens a chooser. For example, "123,456" splits into two
            // entries and goes to dialPhones, while a single number is dialed directly from the
            // full telephone string. An empty string splits into one empty entry and opens the
            // dialer with no number.
            String phones[] = activityInfo.telephone.split(",");
            if (phones.length == 1) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + activityInfo.telephone);
                intent.setData(data);
                startActivity(intent);
            } else {
                //显示phone list
                dialPhones(phones);
            }
        }
    };
    //申请参与
    View.OnClickListener applyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes the whole model to the apply screen under "activitydetail"; a guest is sent
            // to login.
            if (UserSession.from(ActivityDetailActivity.this).isLogined()) {
                Intent intent = new Intent(ActivityDetailActivity.this, ApplyHiplayActivity.class);
                intent.putExtra("activitydetail", activityInfo);
                startActivity(intent);
            } else {
                startActivity(LogonActivity.class);
            }
        }
    };

    // 取消报名
    View.OnClickListener cancelSignupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Builds a cancel-sign-up dialog with an input capped at 20 characters, warning text
            // and two buttons.
            final EditText inputCacelSignup = new EditText(ActivityDetailActivity.this);
            inputCacelSignup.setHint("请输入取消报名原因，不超过20个字");
            inputCacelSignup.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            inputCacelSignup.addTextChangedListener(new TextWatcher() {
                private CharSequence previousText;

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // When CheckEmoticonUtils reports it handled the change, the length check is
                    // skipped for that change.
                    if (CheckEmoticonUtils.recoverEmotionChar(ActivityDetailActivity.this,
                            inputCacelSignup, charSequence, start, before, count)) {
                        return;
                    }
                    // previousText is captured in beforeTextChanged; the length toast shows when
                    // it is exactly 20 characters long.
                    if (previousText.length() == 20) {
                        CommonUtil.showToastResId(ActivityDetailActivity.this, R.string.activitydetail_cacelactivity_length_toast);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    previousText = charSequence;
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // The positive button, "continue join", has no listener and just closes the dialog.
            // The negative button is the actual cancel action and gets its own listener below.
            final AlertDialog cancelSignupDialog = new AlertDialog.Builder(ActivityDetailActivity.this)
                    .setTitle(getString(R.string.activitydetail_cacelsigned_msg))
                    .setMessage(getString(R.string.activitydetail_cacelsigned_warn))
                    .setView(inputCacelSignup)
                    .setPositiveButton(getString(R.string.activitydetail_continue_join), null)
                    .setNegativeButton(getString(R.string.activitydetail_cacelsigned), null).create();
            cancelSignupDialog.show();

            // 原因为空时不关闭对话框
            Button cancelButton = cancelSignupDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String cancelSignedContent = inputCacelSignup.getText().toString().trim();
                    if (TextUtils.isEmpty(cancelSignedContent)) {
                        showToast2("请输入取消原因");
                    } else {
                        // The dialog is dismissed only after a non-empty reason has been handed to
                        // cancelSignup.
                        cancelSignup(cancelSignedContent);
                        cancelSignupDialog.dismiss();
                    }
                }
            });
        }
    };
    // 立即支付
    View.OnClickListener payClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Pays the order stored in the model; a guest is sent to login.
            if (UserSession.from(ActivityDetailActivity.this).isLogined()) {
                checkPayOrder(activityInfo.orderId);
            } else
                startActivity(LogonActivity.class);
        }
    };
    // 未开始
    View.OnClickListener unstartClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Used by the owner on statuses 3 and 7, before the activity has reached a state that
            // allows a show.
            showToast2(getString(R.string.activitydetail_unstart_show));
        }
    };
    //创建活动show
    View.OnClickListener createShowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Request code 1002 routes the editor's result to onActivityResult, which broadcasts a
            // show refresh and reloads.
            Intent intent = new Intent(ActivityDetailActivity.this, CreateActivityShowActivity.class);
            intent.putExtra("activityid", activityInfo.activityId);
            ActivityDetailActivity.this.startActivityForResult(intent, 1002);
        }
    };


    /**
     * 取消活动
     */
    private void cancelActivity(String canReason) {
        // Success needs both code "200" and a data status of "success", and is followed by a
        // reload that redraws the bar for the cancelled activity. Any other code only closes the
        // dialog.
        String xid = UserSession.from(this).getXid();
        ProgressDlgHelper.openDialog(this);
        activityApi.cancelLocalActivity(activityInfo.activityId, canReason, xid).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction<BaseResponse<CacelActivityResultModel>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<CacelActivityResultModel> data) {
                        ProgressDlgHelper.closeDialog();
                        if (data.getCode().equals("200")) {
                            if (data.getData() != null && data.getData().status.equals("success")) {
                                showToastRes(R.string.activitydetail_cacelactivity_success);
                                loadActivityDetail();
                            } else {
                                showToastRes(R.string.activitydetail_cacelactivity_failure);
                            }
                        }
                    }

                    @Override
                    public void onFailedCall(BaseResponse<CacelActivityResultModel> data) {
                        super.onFailedCall(data);
                        showToast2(data.getDesc());
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this));
    }

    private void dialPhones(String[] phones) {
        // Lists the numbers in a SelectionDialog; the chosen value is dialed and the dialog
        // dismissed.
        final SelectionDialog dialog = SelectionDialog.createDialog(this, 1, phones);
        dialog.setListener(new SelectionDialog.OnItemSelectListener() {
            @Override
            public void OnItemSelected(int position, int tag, String value) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + value);
                intent.setData(data);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 取消报名
     */
    private void cancelSignup(String content) {
        // A data status of "100" counts as success. It shows the server's detail text, reloads,
        // and broadcasts "action_refresh_join_data" limited to this package by setPackage. Any
        // other status only shows the detail; a null payload only closes the dialog.
        String xid = UserSession.from(this).getXid();
        ProgressDlgHelper.openDialog(this);
        activityApi.cancelActivity(activityInfo.activityId, content, xid).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction<BaseResponse<CacelActivityResultModel>>(this) {
            @Override
            public void onSuccessedCall(BaseResponse<CacelActivityResultModel> data) {
                CacelActivityResultModel response = data.getData();
                if (response != null) {
                    if (response.status.equals("100")) {
                        showToast2(response.detail);
                        loadActivityDetail();

                        Intent intent = new Intent("action_refresh_join_data");
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);
                    } else {
                        showToast2(response.detail);
                    }
                }
                ProgressDlgHelper.closeDialog();
            }

            @Override
            public void onFailedCall(BaseResponse<CacelActivityResultModel> data) {
                super.onFailedCall(data);
                showToast2(data.getDesc());
                ProgressDlgHelper.closeDialog();
            }
        }, new ThrowableAction(this));
    }

    /**
     * 支付前检查是否支付业务订单
     */
    private void checkPayOrder(int orderId) {
        // On code "200" with data, the order details go to startPay. On any other code, the
        // description is shown.
        String xid = UserSession.from(this).getXid();
        activityApi.payCheckOrder(orderId, xid).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction<BaseResponse<PayCheckOrderModel>>(this) {
            @Override
            public void onSuccessedCall(BaseResponse<PayCheckOrderModel> data) {
                if (data.getCode().equals("200")) {
                    PayCheckOrderModel item = data.getData();
                    if (item != null) {
                        startPay(item);
                    }
                } else {
                    showToast2(data.getDesc());
                }
                ProgressDlgHelper.closeDialog();
            }

            @Override
            public void onFailedCall(BaseResponse<PayCheckOrderModel> data) {
                super.onFailedCall(data);
                ProgressDlgHelper.closeDialog();
            }
        }, new ThrowableAction(this));
    }

    private void startPay(PayCheckOrderModel item) {
        // Fills the pay request from the checked order, the session and the user. The balance is
        // converted from fen to yuan by CommonUtil. The request is sent to OEPayActivity under
        // "pay_request" with request code 1001.
        PayOrderInfo orderInfo = new PayOrderInfo();
        orderInfo.setXid(UserSession.from(this).getXid());
        orderInfo.setBusinessId(item.businessId);
        orderInfo.setOrderNo(item.orderNo);
        orderInfo.setRemark(AppConfig.getRootUrl());
        orderInfo.setAreaId(UserSession.from(this).getAreaId());
        orderInfo.setUserPoints(String.valueOf(item.myIntegral));
        orderInfo.setUserBalance(CommonUtil.fenToYuan(item.myBalance));
        orderInfo.setAccount(User.getIns(this).getTel());
        orderInfo.setTotalOrderMoney(item.realPayAmount);
        orderInfo.setOrderId(String.valueOf(activityInfo.orderId));
        orderInfo.setOrderPoints("0");
        orderInfo.setUserPoints("0");
        orderInfo.setOrderName(item.orderName);
        orderInfo.setAreaName("");
        orderInfo.setPayChannel(User.getIns(this).getUserId());
        orderInfo.setReceiveStatus("0");
        orderInfo.setPayStatus(User.getIns(this).getUserId());
        Bundle bundle = new Bundle();
        bundle.putSerializable("pay_request", orderInfo);
        startActivityForResult(OEPayActivity.class, 1001, bundle);
    }

    /**
     * Request 1001 carries a PayResult under "pay_respond" whose code selects the outcome; only
     * RESULT_OK is examined. Request 1002 with RESULT_OK means a show was created.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            switch (resultCode) {
                case RESULT_OK:
                    PayResult result = (PayResult) data.getSerializableExtra("pay_respond");
                    switch (result.getResultCode()) {
                        // "-1" means the login is no longer valid: show a toast, open login and
                        // close this page.
                        case "-1":
                            CommonUtil.showToast(this, getString(R.string.error_user_auth_unavailable));
                            startActivity(LogonActivity.class);
                            finish();
                            break;
                        // "4000" opens the order tabs at position 0 and closes this page; "6000"
                        // does the same after a toast.
                        case "4000":
                            startActivity(new Intent(this, TabOrderActivity.class).putExtra("orderPos", 0));
                            finish();
                            break;
                        case "6000":
                            CommonUtil.showToast(this, getString(R.string.me_order_toast_wx_logon_invalid));
                            startActivity(new Intent(this, TabOrderActivity.class).putExtra("orderPos", 0));
                            finish();
                            break;
                        // "8000" only shows the validating-payment toast and keeps the page open.
                        case "8000":
                            CommonUtil.showToast(this, getString(R.string.toast_payment_validate));
                            break;
                        // "9000" is the only code that confirms the payment with the server;
                        // "5000" and any unknown code show the failure toast.
                        case "9000":
                            CommonUtil.showToast(this, getString(R.string.name_pay_success));
                            // 报名成功，调转到报名成功界面
                            confirmPaidOrder(activityInfo.orderNo);
                            break;
                        case "5000":
                        default:
                            CommonUtil.showToast(this, getString(R.string.msg_payment_faied));
                            break;
                    }
                    break;
                default:
                    break;
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            // The refresh broadcast is limited to this package; the reload then picks up the new
            // show state.
            Intent intent = new Intent("action_refresh_activityshow");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            loadActivityDetail();
        }

    }

    /**
     * 支付完成之后，确定支付结果
     */
    private void confirmPaidOrder(String orderNo) {
        // On code "200" it updates ApplyHiplayActivity's static flags, opens the success screen
        // with EXTRA_FROM_PAY and closes this page.
        ProgressDlgHelper.openDialog(this);
        activityApi.getPaymentResult(orderNo, UserSession.from(this).getXid()).
                subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<HiplayOrderPayResultModel>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<HiplayOrderPayResultModel> data) {
                        if (data.getCode().equals("200")) {
                            HiplayOrderPayResultModel item = data.getData();
                            // signUpDone is always set on code "200". joinAuditStatus becomes 3
                            // for a server joinStatus of 0 and 2 for 1; any other value, or a null
                            // payload, leaves it unchanged.
                            ApplyHiplayActivity.signUpDone = true;
                            if (item != null && item.joinStatus == 0) {  //待审核
                                ApplyHiplayActivity.joinAuditStatus = 3;
                            } else if (item != null && item.joinStatus == 1) { //审核通过
                                ApplyHiplayActivity.joinAuditStatus = 2;
                            }
                            Intent intent = new Intent(ActivityDetailActivity.this, CreateActivitySucceedActviity.class);
                            intent.putExtra(CreateActivitySucceedActviity.EXTRA_FROM_PAY, true);
                            startActivity(intent);
                            finish();
                        } else {
                            CommonUtil.showToast(ActivityDetailActivity.this, data.getDesc());
                        }
                        ProgressDlgHelper.closeDialog();
                    }

                    @Override
                    public void onFailedCall(BaseResponse<HiplayOrderPayResultModel> data) {
                        super.onFailedCall(data);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Builds the same result as onBackPressed and consumes the back key by returning true, so
        // the key is not handled again by super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            // The result carries attentionCount, isAttention and the model only when a load
            // succeeded; otherwise the result intent is empty.
            if (activityInfo != null) {
                intent.putExtra("count", activityInfo.attentionCount);
                intent.putExtra("attention", activityInfo.isAttention);
                intent.putExtra("activitydetailbean", activityInfo);
            }
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Covers back presses that do not come through onKeyDown, returning the same extras as the
        // key handler.
        Intent intent = new Intent();
        if (activityInfo != null) {
            intent.putExtra("count", activityInfo.attentionCount);
            intent.putExtra("attention", activityInfo.isAttention);
            intent.putExtra("activitydetailbean", activityInfo);
        }
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the fragment and unregisters the four receivers registered in
        // initData.
        if (rootFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(rootFragment);
            rootFragment = null;
        }
        if (showBottomStatusReceiver != null) {
            unregisterReceiver(showBottomStatusReceiver);
        }
        if (showActivityShowReceiver != null) {
            unregisterReceiver(showActivityShowReceiver);
        }
        if (closePageReceiver != null) {
            unregisterReceiver(closePageReceiver);
        }
        if (updateBottomButtonReceiver != null) {
            unregisterReceiver(updateBottomButtonReceiver);
        }
    }

    @Override
    public StatisticReporter.FlagRankable getPageFlag() {
        // Statistics flag reported for this page.
        return Flag.TYPE_GOODS_DETAIL;
    }

    @Override
    public String getPageTitle() {
        // The "adv_id" extra names another extra that holds the title. The statistics title
        // combines the page flag, the hiplay label, the activity id and that title.
        Intent intent = getIntent();
        int id = intent.getIntExtra("extra_activity_id", -1);
        String key = intent.getStringExtra("adv_id");
        String title = intent.getStringExtra(key);
        return ActivityActionHandle.
                createShopFlagTitle(getPageFlag(), Flag.LABEL_HIPLAY, String.valueOf(id), title);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only activityId is saved; the model and role are fetched again after recreation.
        outState.putInt("activityId", activityId);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so the load started there has already used the id read from
        // the intent.
        if (savedInstanceState != null) {
            activityId = savedInstanceState.getInt("activityId", -1);
        }
    }

    /**
     * 显示底部按钮
     */
    public class ShowBottomStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Shows the three-button bar and hides publish-show.
            mLayout_common_bootom.setVisibility(View.VISIBLE);
            mTv_publish_show.setVisibility(View.GONE);
        }
    }

    /**
     * 显示底部活动秀
     */
    public class ShowActivityShowReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Shows publish-show and hides the three-button bar.
            mLayout_common_bootom.setVisibility(View.GONE);
            mTv_publish_show.setVisibility(View.VISIBLE);
        }

    }

    /**
     * [页面关闭]
     */
    public class ClosePageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Lets another screen close this page by broadcasting "action_close_page".
            finish();
        }
    }

    /**
     * [更新底部按钮]
     */
    public class UpdateBottomButtonReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When a "beanModel" extra is present, the model, status and joinStatus are replaced,
            // but role is not. joinStatus is copied as sent, without the forced 4 that
            // loadActivityDetail applies when isJoin is 0. Without the extra, the bar is laid out
            // again from the current state.
            if (intent.getSerializableExtra("beanModel") != null) {
                activityInfo = (ActivityBasicInoModel) intent.getSerializableExtra("beanModel");
                status = activityInfo.status;
                joinStatus = activityInfo.joinStatus;
            }
            updateBottomButtons();
        }
    }
}
