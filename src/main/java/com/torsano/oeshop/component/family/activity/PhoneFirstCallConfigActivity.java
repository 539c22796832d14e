/*
 * Lists the talkback call configurations of one house, passed in as the 'house' intent extra, and
 * lets the user switch phone-first calling on or off. TalkbackListPresenter loads entries into the
 * shared configs list, which the adapter displays. Adapter taps come back through ConfigHandler as
 * message 1, carrying a TalkbackConfig. The handler applies its blocking rules, then a chain of
 * dialogs (open service and verify a code, or confirm closing) ends in toggleConfig. toggleConfig
 * hands the change to TalkbackConfigPresenter, whose callbacks refresh the adapter or show a
 * result.
 */
package com.torsano.oeshop.component.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import butterknife.BindView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.cwidget.BaseWeakHandler;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.family.adapter.PhoneFirstCallConfigAdapter;
import com.torsano.oeshop.component.family.contract.TalkbackListView;
import com.torsano.oeshop.component.family.contract.TalkbackSettingView;
import com.torsano.oeshop.component.family.talkback.TalkbackConfigPresenter;
import com.torsano.oeshop.component.family.talkback.TalkbackListPresenter;
import com.torsano.oeshop.component.family.widget.EmptyDataView;
import com.torsano.oeshop.component.main.dialog.CloseTelephoneOpenDoorDialog;
import com.torsano.oeshop.component.main.dialog.OpenTelephoneServiceDialog;
import com.torsano.oeshop.component.main.dialog.SendTelephoneCallCodeDialog;
import com.torsano.oeshop.component.main.dialog.TelephoneCallHasFirstDialog;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.TalkbackConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @description  手机优先呼叫
 */
public class PhoneFirstCallConfigActivity extends ActionBarActivity implements TalkbackListView, TalkbackSettingView {

    @Inject
    AppPreferences user;  // 用户信息

    private House house;
    private TalkbackListPresenter listPresenter;
    private TalkbackConfigPresenter openPresenter;
    private EmptyDataView emptyView;
    private PhoneFirstCallConfigAdapter adapter;

    @BindView(R.id.prrv_list)
    PullRefreshRecyclerView mPrrvList;

    /**
     * The adapter holds this same list object. showConfigs refills it in place instead of
     * replacing it, so the adapter always sees the current entries.
     */
    private List<TalkbackConfig> configs = new ArrayList<TalkbackConfig>();

    /**
     * Passed to the adapter, which posts item taps to it; onHandleMessage reaches this activity
     * through getTarget.
     */
    ConfigHandler handler = new ConfigHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        Intent intent = getIntent();
        if (intent != null) {
            house = (House) intent.getSerializableExtra("house");
        }

        // Without a house nothing can be loaded or changed, so the screen closes at once. Every
        // later path reads house without a null check.
        if (house == null) {
            finish();
            return;
        }

        listPresenter = new TalkbackListPresenter(this, this);
        initList(savedInstanceState);
    }

    /**
     * True if any entry already has type 2 (phone first); the handler uses this to refuse changes
     * to entries of other types.
     */
    private boolean hasFirstCallType() {
        if (configs != null) {
            for (TalkbackConfig config : configs) {
                if (config.getType() == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True if any entry is marked as an old person; while true, the handler blocks every toggle.
     */
    private boolean hasOldPerson() {
        if (configs != null) {
            for (TalkbackConfig config : configs) {
                if (config.isOldPerson()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * First step of switching on: the right button opens the code dialog for the same config, and
     * the left button does nothing.
     */
    private void showOpenServiceDialog(final TalkbackConfig config) {
        Log.d("PhoneFirstCallConfigAct", "showOpenTelephoneCallDialog: ");
        OpenTelephoneServiceDialog dialog = new OpenTelephoneServiceDialog();
        dialog.show(getSupportFragmentManager(), null);
        dialog.setListener(new OpenTelephoneServiceDialog.ServiceDialogListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                showSendCodeDialog(config);
            }
        });
    }

    /**
     * The entry's telephone goes to the dialog under 'phone'. Only a successful verification calls
     * toggleConfig; cancelling leaves the entry unchanged.
     */
    private void showSendCodeDialog(final TalkbackConfig config) {
        Log.d("PhoneFirstCallConfigAct", "showSendCodeDialog: ");
        SendTelephoneCallCodeDialog dialog = new SendTelephoneCallCodeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("phone", config.getTelephone());
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), null);
        dialog.setCallback(new SendTelephoneCallCodeDialog.ResultCallback() {
            @Override
            public void onVerified() {
                toggleConfig(config, true);
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Only tells the user which entry already holds first call, via 'first_call_name'; nothing is
     * changed.
     */
    private void showHasFirstDialog(TalkbackConfig config) {
        Log.d("PhoneFirstCallConfigAct", "showHasFirstDialog: ");
        TelephoneCallHasFirstDialog dialog = new TelephoneCallHasFirstDialog();
        Bundle bundle = new Bundle();
        bundle.putString("first_call_name", config.getFirstCallName());
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Switching off takes a single confirmation and no verification code.
     */
    private void showCloseDoorDialog(final TalkbackConfig config) {
        CloseTelephoneOpenDoorDialog dialog = new CloseTelephoneOpenDoorDialog();
        dialog.show(getSupportFragmentManager(), null);
        dialog.setListener(new CloseTelephoneOpenDoorDialog.CloseTelephoneDialogListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // true is passed here as well as when switching on. toggleConfig does not use its
                // status argument; the presenter works out the change from the config and the
                // configs list.
                toggleConfig(config, true);
            }
        });
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_one_cry_config;
    }

    protected void initList(Bundle savedInstanceState) {
        setBarStyle(BarStyle.DEFAULT);
        emptyView = new EmptyDataView(this, R.string.one_cry_user_empty_hint, R.mipmap.iv_floor_nodata);
        // The adapter gets the handler, so item taps reach ConfigHandler, and it gets the shared
        // configs list, so reloads show without a new adapter.
        adapter = new PhoneFirstCallConfigAdapter(this, handler, configs);
        listPresenter.setupList(this, mPrrvList, emptyView, adapter);
    }

    private void toggleConfig(TalkbackConfig config, boolean status) {
        // The config presenter is created on the first toggle, with the house type as its call
        // mode, and is reused for later toggles.
        if (openPresenter == null) {
            openPresenter = new TalkbackConfigPresenter(this, this);
            openPresenter.setCallMode(house.getType());
        }

        openPresenter.onCallConfigChanged(this, configs, config, house, user.getXid());
    }

    @Override
    public void showTalkbackList(List<TalkbackConfig> configs) {
        showConfigs(configs);
    }

    private void showConfigs(List<TalkbackConfig> configs) {
        // The list is cleared and refilled in place. A null list from the presenter leaves it
        // empty, which shows the empty view.
        if (this.configs != null && this.configs.size() > 0) {
            this.configs.clear();
        }

        if (configs != null) {
            this.configs.addAll(configs);
        }

        // View state 0 is used when there are entries. Otherwise the empty hint is reset and view
        // state 2 is used.
        if (this.configs.size() > 0) {
            mPrrvList.setViewState(0);
        } else {
            emptyView.setHintRes(this, R.string.one_cry_user_empty_hint);
            mPrrvList.setViewState(2);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateConfig(TalkbackConfig config, boolean success, boolean usable, boolean status) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showResult(String flag, String msg) {
        // Flag 445 (room full) hands the message to the config presenter's room-limit prompt;
        // every other flag is only shown as a toast.
        switch (flag) {
            case "445":
                // 房间已满
                openPresenter.showRoomLimitPrompt(this, house, msg);
                break;
            default:

                CommonUtil.showToast(this, msg);
        }
    }

    @Override
    public void showProgress() {
        // showProgress triggers a reload of the configs for the user's xid and the house's uid and
        // rid; hideProgress then ends the pull-to-refresh.
        listPresenter.reloadTalkbackConfigs(this, user.getXid(), house.getUid(), house.getRid());
    }

    @Override
    public void hideProgress() {
        if (mPrrvList != null) {
            mPrrvList.refreshComplete();
        }
    }

    @Override
    public void showListResult(String flag, String msg) {
        // With fewer than two items, the message replaces the list through the empty view in state
        // 1. With more, it is only shown as a toast, so the list stays visible.
        if (adapter.getItemCount() < 2) {
            emptyView.setHint(msg);
            mPrrvList.setViewState(1);
        } else {
            showToast2(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for OneCryConfigActivity's request code with isChged true starts a pull
        // refresh, which reloads the list.
        if (resultCode == Activity.RESULT_OK && requestCode == OneCryConfigActivity.configRequestCode) {
            if (data != null) {
                boolean isChged = data.getBooleanExtra("isChged", false);
                if (isChged) {
                    mPrrvList.autoRefresh();
                }
            }
        }
    }

    /**
     * An isFirst value of 1 leads to the close confirmation. Any other value starts the opening
     * flow: the service dialog, then the code dialog.
     */
    private void onConfigToggle(TalkbackConfig config) {
        if (config.getIsFirst() != 1) {
            showOpenServiceDialog(config);
        } else {
            showCloseDoorDialog(config);
        }
    }

    private static class ConfigHandler extends BaseWeakHandler<PhoneFirstCallConfigActivity> {

        private ConfigHandler(PhoneFirstCallConfigActivity activity) {
            super(activity);
        }

        @Override
        public void onHandleMessage(Message msg) {
            // Only message 1 is handled, and its obj must be a TalkbackConfig. The checks run in
            // order. Any old person blocks everything. A type-2 entry toggles directly. For other
            // types, an existing type-2 entry refuses with no permission; otherwise an entry with
            // hasFirst set and isFirst not 1 shows who holds first call; otherwise the entry
            // toggles. Example: entries of types [2, 1] and no old person; tapping the type-1
            // entry shows the no-permission toast.
            if (msg.what == 1) {
                TalkbackConfig config = (TalkbackConfig)msg.obj;
                Log.d("PhoneFirstCallConfigAct", "handlerMessageAction: "+config.toString());
                if (getTarget().hasOldPerson()) {
                    getTarget().showToast2(getTarget().getString(R.string.toast_the_house_has_old_person_not_to_change_state));
                    return;
                }
                if (config.getType() == 2) {
                    //手机优先
                    getTarget().onConfigToggle(config);
                } else {
                    if (getTarget().hasFirstCallType()) {
                        getTarget().showToast2(getTarget().getString(R.string.no_permission));
                    } else if (config.getHasFirst() && config.getIsFirst() != 1) {
                        getTarget().showHasFirstDialog(config);
                    } else {
                        getTarget().onConfigToggle(config);
                    }
                }

            }
        }
    }

}
