/*
 * Shows one visitor registration, taken from the launching intent, as read-only fields. onCreate
 * reads it first and stops before building any view if it is missing. initViews then fills in the
 * start and end times, name and phone, and shows either the ID code or the face photo depending on
 * isRealNameUnverified. The submit button, relabeled for re-registration, closes this screen and
 * opens EditVisitorRegistrationActivity with the same registration.
 */
package com.torsano.oeshop.component.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.ViewUtils;
import com.torsano.oeshop.component.family.widget.VisitorRegistrationSelectTimeView;
import com.torsano.oeshop.models.VisitorRegistration;

import java.util.Date;

/**
 * 访客登记详情页面
 */
public class VisitorRegistrationDetailActivity extends ActionBarActivity {

    private VisitorRegistrationSelectTimeView startTimeView;
    private VisitorRegistrationSelectTimeView endTimeView;
    private ImageView photoView;
    private TextView nameView;
    private TextView authIdLabel;
    private TextView photoLabel;
    private TextView phoneView;
    private TextView authIdCodeView;
    private Button submitButton;
    private TextView tipView;
    /**
     * Set only by readRegistration; every value that initViews displays comes from it.
     */
    private VisitorRegistration registration;


    /**
     * The registration travels as a Parcelable extra under "visitorRegistration", the key
     * readRegistration reads.
     */
    public static void startActivity(Activity activity, VisitorRegistration registration) {
        Intent intent = new Intent(activity, VisitorRegistrationDetailActivity.class);
        intent.putExtra("visitorRegistration", registration);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readRegistration();
        // readRegistration calls finish but does not stop onCreate, so this return keeps initViews
        // from reading a null registration. If getIntent returned null, registration stays null
        // and onCreate returns here without calling finish.
        if (registration == null) {
            return;
        }
        initActionBar();
        initViews();
    }


    /**
     * Reads the registration passed to startActivity. A missing one finishes the screen.
     */
    private void readRegistration() {
        Intent arg = getIntent();
        if (arg != null) {
            registration = arg.getParcelableExtra("visitorRegistration");
            if (registration == null){
                finish();
            }
        }
    }

    private void initActionBar() {
        setBarStyle(BarStyle.DEFAULT);
        setTitle2(getString(R.string.visitor_registration_detail));
    }

    private void initViews() {
        startTimeView = (VisitorRegistrationSelectTimeView) findViewById(R.id.item_select_start_time);
        startTimeView.setLeftDesc(getString(R.string.edit_start_time));
        // Begin and end times are passed to new Date, so they are epoch milliseconds; they are
        // shown as year/month/day hour:minute.
        startTimeView.setRightDesc(CommonUtil.formatDate(new Date(registration.getBeginTime()), "yyyy/MM/dd HH:mm"));


        endTimeView = (VisitorRegistrationSelectTimeView) findViewById(R.id.item_select_end_time);
        endTimeView.setLeftDesc(getString(R.string.edit_end_time));
        endTimeView.setRightDesc(CommonUtil.formatDate(new Date(registration.getEndTime()), "yyyy/MM/dd HH:mm"));

        photoLabel = (TextView) findViewById(R.id.tv_visitor_photo);
        photoView = (ImageView) findViewById(R.id.iv_select_photo);
        tipView = (TextView) findViewById(R.id.tv_tip);
        authIdLabel = (TextView) findViewById(R.id.tv_auth_id);
        authIdCodeView = (TextView) findViewById(R.id.tv_auth_idCode);

        // Unverified registrations show the ID code and hide the photo, its label and the tip. All
        // others hide the ID fields and load the face image with Glide.
        if (isRealNameUnverified()) {
            ViewUtils.gone(photoLabel, photoView, tipView);
            // Falls back to an empty string, so a missing ID code clears the text instead of
            // passing null.
            String idCode = "";
            if (registration.getIdCode() != null){
                idCode = registration.getIdCode();
            }
            authIdCodeView.setText(idCode);
        } else {
            ViewUtils.gone(authIdLabel, authIdCodeView);
            photoView = (ImageView) findViewById(R.id.iv_select_photo);
            Glide.with(this).load(registration.getFaceImage()).into(photoView);
        }

        nameView = (TextView) findViewById(R.id.tv_visitor_name);
        nameView.setText(registration.getVisitorName());

        phoneView = (TextView) findViewById(R.id.tv_visitor_phone);
        phoneView.setText(registration.getTelephone());

        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setText(R.string.re_registration);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen finishes before the editor starts, so pressing back in the editor
                // does not return here.
                finish();
                EditVisitorRegistrationActivity.startActivity(VisitorRegistrationDetailActivity.this, true, registration);
            }
        });
    }

    /**
     * Returns true only when realNameStatus is Boolean false. A null status or true yields false,
     * so a registration without a status is shown with its photo.
     */
    private boolean isRealNameUnverified() {
        if (registration == null || registration.getRealNameStatus() == null)
            return false;
        if (registration.getRealNameStatus() == true) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_visitor_registration_detail;
    }
}
