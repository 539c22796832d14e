/*
 * Shows a pull-to-refresh list of talkback configs for the House passed in the intent, and lets
 * the user change them. onCreate reads the house and sets up the list presenter and adapter. The
 * presenter then calls showProgress to start the load, and showTalkbackList to refill the configs
 * list that the adapter holds. Rows post messages to the handler, which either asks for
 * confirmation first or goes straight to changeConfig. changeConfig hands the change to a config
 * editor created when it is first needed. updateConfig records that something changed, and finish
 * reports that to the caller if the caller asked for it.
 */
package com.torsano.oeshop.component.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import butterknife.BindView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.cwidget.BaseWeakHandler;
import com.torsano.greendao.House;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.family.adapter.OneCryConfigAdapter;
import com.torsano.oeshop.component.family.contract.TalkbackListView;
import com.torsano.oeshop.component.family.contract.TalkbackSettingView;
import com.torsano.oeshop.component.family.talkback.TalkbackConfigPresenter;
import com.torsano.oeshop.component.family.talkback.TalkbackListPresenter;
import com.torsano.oeshop.component.family.widget.EmptyDataView;
import com.torsano.oeshop.component.main.dialog.CloseVideoOpenDoorDialog;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.TalkbackConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OneCryConfigActivity extends ActionBarActivity implements TalkbackListView, TalkbackSettingView {

    @BindView(R.id.prrv_list)
    PullRefreshRecyclerView mPrrvList;

    private OneCryConfigAdapter adapter;
    /**
     * Single list instance shared with the adapter and passed to the config editor; showConfigs
     * refills it in place so both keep seeing current data.
     */
    private List<TalkbackConfig> configs = new ArrayList<>();
    /**
     * Handed to the adapter so list rows can post messages back to this screen.
     */
    MessageHandler handler = new MessageHandler(this);
    /**
     * Set after any config update; together with observerChanged it decides whether finish returns
     * a result.
     */
    private boolean changed;
    /**
     * Read from the observerChg extra; the caller opts in to receiving the change flag.
     */
    private boolean observerChanged;

    private static class MessageHandler extends BaseWeakHandler<OneCryConfigActivity> {

        private MessageHandler(OneCryConfigActivity wfrMaster) {
            super(wfrMaster);
        }

        @Override
        public void onHandleMessage(Message msg) {
            // Only what 2 is handled, and its obj must be a TalkbackConfig. A config with both
            // isCall and isFirst equal to 1 goes through the dialog; any other value sends it
            // straight to changeConfig.
            switch (msg.what) {
                case 2:
                    TalkbackConfig config = (TalkbackConfig) msg.obj;
                    // Ask for confirmation before applying this change
                    if (config.getIsCall() == 1 && config.getIsFirst() == 1) {
                        getTarget().showCloseVideoDialog(config);
                    } else {
                        getTarget().changeConfig((TalkbackConfig) msg.obj, false);
                    }
                    break;
            }
        }
    }

    private TalkbackConfigPresenter talkbackEditor;

    @Override
    public void updateConfig(TalkbackConfig config, boolean isSwitch, boolean isUseRc, boolean isCallOk) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        changed = true;
    }

    @Override
    public void showResult(String title, String result) {
        if (talkbackEditor != null) {
            talkbackEditor.showErrorMessage(this, title, result);
        }
    }

    private TalkbackListPresenter presenter;

    @Override
    public void showProgress() {
        presenter.loadTalkbackConfigs(this, session.getXid(), house.getUid(), house.getRid());
    }

    @Override
    public void showTalkbackList(List<TalkbackConfig> configs) {
        showConfigs(configs);
    }

    @Override
    public void showListResult(String title, String result) {
        // With fewer than two items, the failure message replaces the list through the empty view;
        // otherwise the list stays and the message is a toast. For example, 0 items shows the
        // hint, while 5 items shows a toast.
        if (adapter.getItemCount() < 2) {
            emptyView.setHint(result);
            mPrrvList.setViewState(1);
        } else {
            showToast(result);
        }
    }

    @Override
    public void hideProgress() {
        if (mPrrvList != null) mPrrvList.refreshComplete();
    }

    private House house;
    private EmptyDataView emptyView;
    public static int configRequestCode = 4096;
    @Inject
    AppPreferences session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        Intent intent = getIntent();
        if (intent != null) {
            house = (House) intent.getSerializableExtra("house");
            observerChanged = intent.getBooleanExtra("observerChg", false);
        }
        // Every load and change uses the house, so without it the screen closes before any
        // presenter is built.
        if (house == null) {
            finish();
            return;
        }
        presenter = new TalkbackListPresenter(this, this);
        initView(savedInstanceState);
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_one_cry_config;
    }

    /**
     * Only the right button applies the change; the left button leaves the config as it was.
     */
    public void showCloseVideoDialog(TalkbackConfig config) {
        CloseVideoOpenDoorDialog dialog = new CloseVideoOpenDoorDialog();
        dialog.show(getSupportFragmentManager(), null);
        dialog.setListener(new CloseVideoOpenDoorDialog.CloseVideoDialogListener() {
            @Override
            public void onRightClick() {
                changeConfig(config, false);
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    protected void initView(Bundle savedInstanceState) {
        setBarStyle(BarStyle.DEFAULT);
        emptyView = new EmptyDataView(this, R.string.one_cry_user_empty_hint, R.mipmap.iv_floor_nodata);
        // The adapter gets the shared list and the handler before setupList wires it to the
        // pull-refresh view and the empty view.
        adapter = new OneCryConfigAdapter(this, handler, configs);
        presenter.setupList(this, mPrrvList, emptyView, adapter);
    }

    private void changeConfig(TalkbackConfig config, boolean isSwitch) {
        // Created on the first change; the call mode is taken from the house type only at that
        // point.
        if (talkbackEditor == null) {
            talkbackEditor = new TalkbackConfigPresenter(this, this);
            talkbackEditor.setCallMode(house.getType());
        }
        talkbackEditor.onCallToggled(this, configs, config, house, session.getXid());
    }

    private void showConfigs(List<TalkbackConfig> configs) {
        // Clears in place rather than reassigning, so the adapter's reference stays valid. A null
        // argument leaves the list empty and shows the empty hint.
        if (this.configs != null && this.configs.size() > 0) {
            this.configs.clear();
        }
        if (configs != null) {
            this.configs.addAll(configs);
        }
        if (this.configs.size() > 0) {
            mPrrvList.setViewState(0);
        } else {
            emptyView.setHintRes(this, R.string.one_cry_user_empty_hint);
            mPrrvList.setViewState(2);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        // A result is set only when the caller asked for it and at least one change was applied;
        // otherwise the caller receives the default result.
        if (observerChanged && changed) {
            Intent intent = new Intent();
            intent.putExtra("isChged", changed);
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }
}
