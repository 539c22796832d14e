/*
 * A full-width popup whose content is the notice item layout. The constructor injects the api and
 * settings through the app component, finds the title view, lets an outside tap dismiss the popup,
 * and makes a tap on the content close the popup and open MsgCenterActivity. show then checks the
 * setting, sets the title and places the popup at the top.
 */
package com.torsano.oeshop.component.main.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.NoticeApi;
import com.torsano.oeshop.component.me.activity.MsgCenterActivity;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Inject;

/**
 * 小区通知弹窗：在页面顶部显示一条通知的标题，点击进入消息中心。用户关闭了小区通知时不显示。
 */
public class NoticePopup extends PopupWindow {

    @Inject
    NoticeApi noticeApi;

    @Inject
    AppPreferences settings;

    private Context context;
    private TextView titleView;

    public NoticePopup(final Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_notice_msg, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Must run before show is called, because show reads settings; without it that field is
        // still null.
        App.getAppComponent().inject(this);
        this.context = context;
        titleView = (TextView) getContentView().findViewById(R.id.tv_title);
        // An outside tap dismisses the popup, and the transparent background keeps it from drawing
        // a frame of its own.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the message center starts, so it is not left over the
                // page.
                dismiss();
                context.startActivity(new Intent(context, MsgCenterActivity.class));
            }
        });
    }

    public void show(View anchor, String title) {
        // The setting is read on every call, so a change to it takes effect at the next show
        // without building a new popup.
        if (!settings.isUnitNoticeEnabled()) {
            return;
        }
        titleView.setText(title);
        // TOP gravity with zero offsets places the popup at the top edge of the anchor's window;
        // the anchor only supplies that window.
        showAtLocation(anchor, Gravity.TOP, 0, 0);
    }
}
