/*
 * Shows the help center screen: four CommonItem rows open the question, feedback and online-note
 * screens or offer a call to the customer hotline, and two text links open the privacy and
 * agreement pages in a web view. onCreate injects the API and preferences, registers
 * msgCountReceiver for two message-count broadcasts, seeds both badges from stored counts and
 * starts the hotline request. On each broadcast the receiver re-reads the count from
 * AppPreferences and hands it to the matching BadgeCallback, which redraws its view. onDestroy
 * unregisters the receiver. The hotline reply is kept in customerService, which gates the call
 * option.
 */
package com.torsano.oeshop.component.me.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cwidget.dialog.ConfirmDialog;
import com.torsano.cwidget.widget.CommonItem;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.MessageObserver;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.TextViewUtils;
import com.torsano.oeshop.component.shop.activity.GCDWebviewActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.CustomerService;
import com.torsano.oeshop.models.WebviewEntity;
import com.readystatesoftware.viewbadger.BadgeView;

import java.util.List;

import javax.inject.Inject;

public class HelpCenterActivity extends CommunityActivity {
    @BindView(R.id.ci_helpcenter_question)
    CommonItem ciHelpcenterQuestion;
    @BindView(R.id.ci_helpcenter_online_note)
    CommonItem ciHelpcenterOnlineNote;
    @BindView(R.id.ci_helpcenter_tel)
    CommonItem ciHelpcenterTel;
    @BindView(R.id.ci_helpcenter_feedback)
    CommonItem ciHelpcenterFeedback;
    @BindView(R.id.text_agreement)
    TextView tvAgreement;
    @BindView(R.id.text_privacy)
    TextView tvPrivacy;

    /**
     * Set by the inject call in onCreate; null until then.
     */
    @Inject
    MainApi apiService;

    @Inject
    AppPreferences dataManager;

    /**
     * Stays null until call() gets a non-empty list back, so tapping the hotline row before that
     * does nothing.
     */
    private CustomerService customerService;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initBadges and call(), since both read the injected dataManager and
        // apiService.
        App.getAppComponent().inject(this);

        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);

        // The receiver is a field initializer, so it exists here even though initBadges attaches
        // its callbacks afterwards.
        registerMsgReceiver();

        initBadges();

        call();
    }

    /**
     * Dereferences the bound CommonItem fields and dataManager, so it must run after binding and
     * injection.
     */
    private void initBadges() {
        onlineNoteBadge = new BadgeCallback(ciHelpcenterOnlineNote.getRightView(), ShowMode.SHOWNUM);
        // Seeds the online-note row from the stored online message count, so it shows a value
        // before any broadcast arrives.
        onlineNoteBadge.applyDisplay(this, ShowMode.SHOWNUM, ciHelpcenterOnlineNote.getRightView(), dataManager.getCountInfo().getOnlineMsg());

        feedbackBadge = new BadgeCallback(ciHelpcenterFeedback.getBadgeView(), ShowMode.SHOWREDBADGE);
        feedbackBadge.applyDisplay(this, ShowMode.SHOWREDBADGE, ciHelpcenterFeedback.getBadgeView(), msgCountReceiver.getInitValue(this, R.string.bc_new_feedback_msg_count));

        // The string resource id is the key: bc_feedback_msg_count drives the online-note row, and
        // bc_new_feedback_msg_count drives the feedback red dot.
        msgCountReceiver.setCallback(R.string.bc_feedback_msg_count, onlineNoteBadge);
        msgCountReceiver.setCallback(R.string.bc_new_feedback_msg_count, feedbackBadge);
    }

    private MessageObserver.MsgCountReceiver msgCountReceiver = new MessageObserver.MsgCountReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The new count is not read from the intent; it is re-read through getInitValue from
            // preferences and passed on under the same resource id used as a callback key in
            // initBadges.
            if (action.equals(getString(R.string.bc_feedback_msg_count))){
                notifyMsgCountChanged(context, R.string.bc_feedback_msg_count, getInitValue(context, R.string.bc_feedback_msg_count));
            } else if (action.equals(getString(R.string.bc_new_feedback_msg_count))){
                notifyMsgCountChanged(context, R.string.bc_new_feedback_msg_count, getInitValue(context, R.string.bc_new_feedback_msg_count));
            }
        }

        @Override
        public int getInitValue(Context context, int action) {
            // Maps each broadcast id to its stored count; any other id falls back to the base
            // implementation.
            switch (action){
                case R.string.bc_feedback_msg_count:
                    return dataManager.getCountInfo().getOnlineMsg();
                case R.string.bc_new_feedback_msg_count:
                    return dataManager.getMessageCount("11");

                default:
                    return super.getInitValue(context, action);
            }
        }
    };

    private void registerMsgReceiver(){
        MessageObserver.registerMsgObserver(this, msgCountReceiver,
                R.string.bc_feedback_msg_count,
                R.string.bc_new_feedback_msg_count);
    }

    /**
     * Assigned in initBadges; both hold their target view and display mode.
     */
    private BadgeCallback onlineNoteBadge, feedbackBadge;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the receiver registered in onCreate would outlive the activity.
        MessageObserver.unRegisterMsgObserver(this, msgCountReceiver);
    }

    @OnClick({R.id.ci_helpcenter_question, R.id.ci_helpcenter_feedback, R.id.ci_helpcenter_online_note, R.id.ci_helpcenter_tel, R.id.text_privacy, R.id.text_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ci_helpcenter_question:
                startActivity(CommonProblemActivity.class);
                break;
            case R.id.ci_helpcenter_feedback:
                startActivity(NewFeedBackActivity.class);
                break;
            case R.id.ci_helpcenter_online_note:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.ci_helpcenter_tel:
                // The hotline is known only after call() succeeds.
                if(customerService!=null) {
                    callPhone(customerService.getCustomerHotline());
                }
                break;
            case R.id.text_privacy:
                // The privacy and agreement branches differ only in title and URL;
                // GCDWebviewActivity reads the entity from the comm_key extra.
                WebviewEntity webviewEntity=new WebviewEntity();
                webviewEntity.setTitle(getResources().getString(R.string.account_hint_privacy));
                webviewEntity.setUrl("https://statics.example/privacy.html");
                Intent intent=new Intent(this, GCDWebviewActivity.class);
                intent.putExtra("comm_key",webviewEntity);
                // Starts the web view with FLAG_ACTIVITY_NEW_TASK, so it is launched as the start
                // of a task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.text_agreement:
                WebviewEntity agreementwebviewEntity=new WebviewEntity();
                agreementwebviewEntity.setTitle(getResources().getString(R.string.account_hint_agreement));
                agreementwebviewEntity.setUrl("https://statics.example/agreement.html");
                Intent agreementintent=new Intent(this, GCDWebviewActivity.class);
                agreementintent.putExtra("comm_key",agreementwebviewEntity);
                agreementintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(agreementintent);
                break;
            default:
                break;
        }
    }

    public void callPhone(final String  phone) {
        // A null or empty number returns without showing any dialog.
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        final ConfirmDialog confirmDialog = new ConfirmDialog(this, getString(R.string.shop_connect_service), getString(R.string.shop_phone_service) + phone, getString(R.string.name_cancel), getString(R.string.shop_name_call), new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onDialogButtonClick(boolean cancel) {
                // cancel is false for the call button; ACTION_DIAL only opens the dialer with the
                // number filled in and does not place the call.
                if (!cancel) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            }
        });

        confirmDialog.setTitleColor(getResources().getColor(R.color.color_333333));
        confirmDialog.setContentColor(getResources().getColor(R.color.color_333333));
        confirmDialog.setPositiveColor(getResources().getColor(R.color.color_20BF7A));
        confirmDialog.setNegativeColor(getResources().getColor(R.color.color_20BF7A));

        // Queues show() on the current thread's looper, so the dialog appears after the click
        // handling returns rather than inside it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                confirmDialog.show();
            }
        });
    }

    // Loads the customer service hotline and its service hours.
    private void call() {
        // Every outcome below (success, failed response, thrown error) closes this progress
        // dialog.
        ProgressDlgHelper.openDialog(this);
        // The request runs on the io scheduler, and the callbacks run on the main thread, where
        // the row text can be set.
        apiService.getTelCustomerService(dataManager.getUnitId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<CustomerService>>>(this){
                               @Override
                               public void onSuccessedCall(BaseResponse<List<CustomerService>> result) {
                        ProgressDlgHelper.closeDialog();
                        // Only the first entry of the list is used; its service hours fill the tel
                        // row and its hotline feeds callPhone.
                        if (result.getData() != null &&result.getData().size()!=0  ) {
                            customerService=result.getData().get(0);
                            if(customerService!=null) {
                                ciHelpcenterTel.getRightView().setText(customerService.getServiceTimeDesc());
                            }

                        }
                    }
                    @Override
                    public void onFailedCall(BaseResponse<List<CustomerService>> result) {
                        // The base handling runs first, then the dialog is closed.
                        super.onFailedCall(result);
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
        // Returns the activity_help_center layout id as this override's result.
        return R.layout.activity_help_center;
    }

    /**
     * Ties one badge view to a fixed ShowMode, so every count change is drawn the same way for
     * that view.
     */
    private static class BadgeCallback extends MessageObserver.MsgCountCallback{
        private ShowMode mode;

        public BadgeCallback(TextView view, ShowMode mode) {
            super(view);
            this.mode = mode;
        }

        protected void updateView(Context context, int count, TextView view) {
            applyDisplay(context, mode, view, count);
        }

        @Override
        protected void onMsgCountChanged(Context context, int count, Object obj) {
            // Casts obj to TextView, so the object the base passes here must be a TextView.
            updateView(context, count, (TextView) obj);
        }

        /**
         * Uses the mode parameter rather than the field; initBadges passes the same mode it gave
         * the constructor.
         */
        private void applyDisplay(Context context, ShowMode mode, TextView view, int count) {
            // Zero or a negative count clears the text and removes the view from layout, for
            // example when messages are read.
            if (count <= 0) {
                view.setText("");
                view.setVisibility(View.GONE);
                if (view instanceof BadgeView) {
                    ((BadgeView) view).hide();
                }
            } else {
                if (mode == ShowMode.SHOWREDBADGE) {
                    view.setVisibility(View.VISIBLE);
                    // A single space gives the BadgeView a plain red dot with no number.
                    if (view instanceof BadgeView) {
                        ((BadgeView) view).setText(" ");
                    }
                } else {
                    view.setVisibility(View.VISIBLE);
                    // Builds three styled spans; for a count of 3 the middle span is "3" plus
                    // helpcenter_unit in the green style, between two normal-style texts.
                    TextViewUtils.setSpeText(context, view, context.getString(R.string.gride_tip3),
                            R.style.TextNormalStyle,
                            String.valueOf(count) + context.getString(R.string.helpcenter_unit), R.style.TextGreenStyle,
                            context.getString(R.string.helpcenter_new_note), R.style.TextNormalStyle);
                }
            }
        }
    }

    /**
     * SHOWNUM is used for the online-note row and SHOWREDBADGE for the feedback row.
     */
    enum ShowMode {
        SHOWNUM,
        SHOWREDBADGE
    }
}
