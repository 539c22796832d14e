/*
 * Hosts a page rendered by BaseRNActivity inside the fl_content frame, with the container, layout
 * and launch options supplied by the overrides here. The launch options carry a JSON "params"
 * string built from the session, the cached User and the "key" intent extra, and they name the
 * "MyMSgCenter" page. Users who are not logged in are sent to LogonActivity and this screen
 * finishes.
 */
package com.torsano.oeshop.component.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.BaseRNActivity;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.User;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MsgCenterActivity extends BaseRNActivity {

    public static String KEY_MSG_TYPE = "msgType";

    public static String ACTION_MESSAGE_VIEW = "com.torsano.oeshop.msgcenter.message.view";
    public static String ACTION_UNREAD_COUNT = "com.torsano.oeshop.msgcenter.unread.count";
    public static String ACTION_LONG_PRESS_ITEM = "com.torsano.oeshop.msgcenter.long.press.item";
    public static String ACTION_IS_ALL_CHECKED = "com.torsano.oeshop.msgcenter.is.all.checked";
    public static String ACTION_IS_NONE_SELECTED = "com.torsano.oeshop.msgcenter.is.none.selected";
    public static String ACTION_REFRESH = "com.torsano.oeshop.msgcenter.refresh";
    public static String ACTION_LIST_EMPTY = "com.torsano.oeshop.msgcenter.list.empty";
    /** 随消息广播传递的消息 (MessageListBean.MessageBean) */
    public static String EXTRA_MESSAGE = "message";


    @Inject
    AppPreferences session;

    @BindView(R.id.fl_content)
    FrameLayout mFlContent;


    private final int maxItems = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so session is already set while the base class
        // performs its own creation.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        // A logged-out user is redirected to LogonActivity and this screen finishes;
        // super.onCreate has already run by this point.
        if (!session.isLogined()) {
            startActivity(new Intent(this, LogonActivity.class));
            finish();
        }
    }

    @Override
    public Bundle resetFontScale() {
        Bundle launchOptions = new Bundle();
        Map param = new HashMap();
        param.put("xid", session.getXid());
        param.put("unitId", session.getUnitId());
        param.put("userId", User.getIns(this).getUserId());
        param.put("IDCard", User.getIns(this).getIdentityCard());
        param.put("realName", User.getIns(this).getRealName());
        param.put("key", getIntent().getStringExtra("key"));
        param.put("telephone", User.getIns(this).getTel());

        // The whole map travels as one JSON string under "params", and "keyPage" selects the page
        // to open.
        launchOptions.putString("params", new Gson().toJson(param));
        launchOptions.putString("keyPage", "MyMSgCenter");
        return launchOptions;
    }

    @Override
    public ViewGroup getContainer() {
        return mFlContent;
    }

    /**
     * Gives the base class a way to run the platform's default back-press behaviour.
     */
    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }
}
