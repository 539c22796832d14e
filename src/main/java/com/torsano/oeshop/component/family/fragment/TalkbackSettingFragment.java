/*
 * Settings screen listing the user's houses, each followed by its talkback config rows, where the
 * user toggles call options through confirmation dialogs. Loading starts in showProgress, which
 * reads houses off the main thread and then walks them one at a time. Type 1 houses ask
 * TalkbackListPresenter for their configs, and the reply comes back through showTalkbackList.
 * Other houses get local two-row defaults. applyHouseConfigs and findNextUnconfigured advance to
 * the next house whose configs are still null, until none are left and finishLoading runs. Adapter
 * events arrive as Messages in TalkbackHandler, and confirmed changes go to
 * TalkbackConfigPresenter, whose results return through updateConfig and showResult.
 */
package com.torsano.oeshop.component.family.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.cwidget.BaseWeakHandler;
import com.torsano.greendao.House;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.TalkbackApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.component.family.activity.OneCryConfigActivity;
import com.torsano.oeshop.component.family.activity.PhoneFirstCallConfigActivity;
import com.torsano.oeshop.component.family.adapter.OneCrySettingAdapter;
import com.torsano.oeshop.component.family.contract.TalkbackListView;
import com.torsano.oeshop.component.family.contract.TalkbackSettingView;
import com.torsano.oeshop.component.family.talkback.TalkbackConfigPresenter;
import com.torsano.oeshop.component.family.talkback.TalkbackListPresenter;
import com.torsano.oeshop.component.family.widget.EmptyDataView;
import com.torsano.oeshop.component.main.dialog.CloseTelephoneOpenDoorDialog;
import com.torsano.oeshop.component.main.dialog.CloseVideoOpenDoorDialog;
import com.torsano.oeshop.component.main.dialog.OpenTelephoneServiceDialog;
import com.torsano.oeshop.component.main.dialog.SendTelephoneCallCodeDialog;
import com.torsano.oeshop.component.main.dialog.TelephoneCallHasFirstDialog;
import com.torsano.oeshop.component.main.fragment.LightScreenSettingDialog;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.TalkbackConfig;
import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TalkbackSettingFragment extends BaseFragment implements TalkbackListView, TalkbackSettingView {

    @BindView(R.id.prrv_list)
    PullRefreshRecyclerView mPrrvList;

    @Inject
    HouseDao houseManager;
    @Inject
    AppPreferences settings;
    @Inject
    TalkbackApi adapterHelper;

    /**
     * One entry per house in DAO order; selectedIndex indexes into this list.
     */
    private List<HouseItem> houseItems = new ArrayList<>();
    /**
     * Flattened rows for the adapter: each HouseItem followed by its TalkbackConfig rows when
     * expanded, hence the Object element type. refreshItemList rebuilds it.
     */
    private List<Object> adapterItems = new ArrayList<>();
    private TalkbackListPresenter presenter;
    private TalkbackConfigPresenter callPresenter;
    private OneCrySettingAdapter adapter;
    /**
     * Two unfilled rows built in onCreate, assigned to non-type-1 houses by applyHouse.
     */
    public List<TalkbackConfig> defaultConfigs = new ArrayList<>(2);
    /**
     * The house whose config request is in flight; showTalkbackList attaches the reply to it, and
     * finishLoading clears it.
     */
    private HouseItem currentHouseItem;
    /**
     * Position in houseItems where the sequential config load currently is; reset to 0 when
     * loading starts and when it ends.
     */
    private int selectedIndex = 0;
    private EmptyDataView emptyHintView;
    TalkbackHandler handler = new TalkbackHandler(this);

    /**
     * Builds the two rows shown under a house, one per named setting. Both rows copy the same
     * call, first-call, telephone and type fields from reference. With a null reference only the
     * names are set, so for example buildConfigs(null) yields two rows that differ only by name.
     */
    private List<TalkbackConfig> buildConfigs(TalkbackConfig reference) {
        List<TalkbackConfig> configs = new ArrayList<>(2);
        TalkbackConfig item = new TalkbackConfig();
        item.setName(getString(R.string.open_door_settings_more));

        if (reference != null) {
            item.setIsCall(reference.getIsCall());
            item.setIsFirst(reference.getIsFirst());
            item.setTelephone(reference.getTelephone());
            item.setType(reference.getType());
            item.setTypeDesc(reference.getTypeDesc());
        }
        configs.add(item);

        item = new TalkbackConfig();
        item.setName(getString(R.string.receive_phone_call_open_door));
        if (reference != null) {
            item.setIsCall(reference.getIsCall());
            item.setIsFirst(reference.getIsFirst());
            item.setTelephone(reference.getTelephone());
            item.setType(reference.getType());
            item.setTypeDesc(reference.getTypeDesc());
        }
        configs.add(item);

        return configs;
    }

    /**
     * setupAdapter needs the presenter created in onCreate and reads mPrrvList, so it runs after
     * the base view has been created. The light-screen prompt is checked every time the view is
     * created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init UI
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // setup setting data adapter
        setupAdapter();

        // popup Light Screen Setting Dialog
        showLightScreenDialog();

        return view;
    }

    private void showLightScreenDialog() {
        // The prompt appears only while the light-screen setting is off and its hint has not been
        // turned off. On the first showing, never_hint_again is false and the first-hint flag is
        // cleared; every later showing passes true.
        if (!settings.isLightScreenEnabled() && !settings.isLightScreenHintDisabled()) {
            final Bundle data = new Bundle();
            if (settings.isFirstLightScreenHint()) {
                settings.setFirstLightScreenHint(false);
                data.putInt("show_module", 3);
                data.putBoolean("never_hint_again", false);
            } else {
                data.putInt("show_module", 3);
                data.putBoolean("never_hint_again", true);
            }
            final LightScreenSettingDialog dialog = LightScreenSettingDialog.newInstance(data);
            dialog.setResultCallback(new Action2<Integer, Integer>() {
                @Override
                public void call(Integer target, Integer operation) {
                    // Only results for target 3 are handled. Operation 4 turns the setting on and
                    // closes the dialog, 0 just closes it, and 5 stores the hint-disabled flag
                    // while leaving the dialog open.
                    if (target == 3) {
                        if (operation == 4) {
                            settings.setLightScreenEnabled(true);
                            dialog.dismiss();
                        } else if (operation == 0) {
                            dialog.dismiss();
                        } else if (operation == 5) {
                            settings.setLightScreenHintDisabled(true);
                        }
                    }
                }
            });
            FragmentActivity activity = getActivity();
            // The dialog is skipped when the fragment is no longer attached to an activity.
            if (activity != null) {
                dialog.show(activity.getSupportFragmentManager(), "");
            }
        }
    }

    /**
     * Callback from TalkbackConfigPresenter after a change. The owning house is found by object
     * identity, not equality, so config must be one of the instances held in houseItems. Its
     * isFirst and isCall values are then copied to every row of that house, keeping both rows in
     * step.
     */
    @Override
    public void updateConfig(TalkbackConfig config, boolean directly, boolean visible, boolean visitor) {
        HouseItem houseItem = null;
        for (HouseItem item : houseItems) {
            if (item.getConfigs() != null) {
                for (TalkbackConfig c : item.getConfigs()) {
                    if (c == config) {
                        houseItem = item;
                        break;
                    }
                }
                if (houseItem != null) break;
            }
        }

        if (houseItem != null) {
            for(TalkbackConfig c : houseItem.getConfigs()) {
                c.setIsFirst(config.getIsFirst());
                c.setIsCall(config.getIsCall());
            }
        }

        // The rows are rebuilt from houseItems before the adapter is notified, so the new flags
        // show.
        refreshItemList();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void showResult(String reqType, String message) {
        // callPresenter exists only after switchConfig has run once, so results arriving earlier
        // are dropped.
        if (callPresenter != null) {
            callPresenter.showErrorMessage(getActivity(), reqType, message);
        }
    }

    /**
     * Despite its name, this starts the whole load. It opens a progress dialog and resets the walk
     * to the first house, then reads the houses on the io scheduler. The result is handled on the
     * main thread.
     */
    @Override
    public void showProgress() {
        ProgressDlgHelper.openDialog(getContext(), null, false);
        this.currentHouseItem = null;
        this.selectedIndex = 0;
        Observable.just(houseManager).subscribeOn(Schedulers.io())
                .map(new Func1<HouseDao, List<House>>() {
                    @Override
                    public List<House> call(HouseDao houseDao) {
                        return houseDao.getHouses(false);
                    }
                }).map(new Func1<List<House>, List<HouseItem>>() {
                    @Override
                    public List<HouseItem> call(List<House> houses) {
                        List<HouseItem> items = new ArrayList<>();
                        if (houses != null && houses.size() >= 1) {
                            for(House house : houses) {
                                HouseItem item = new HouseItem();
                                item.house = house;
                                // Type 1 houses keep null configs, which marks them for a server
                                // request later. Every other house gets its two default rows
                                // immediately. Every house starts expanded.
                                if (house.getType() == 1) {
                                    item.expanded = true;
                                } else {
                                    item.configs = buildConfigs((TalkbackConfig)null);
                                    item.expanded = true;
                                }
                                items.add(item);
                            }
                        }
                        return items;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<HouseItem>>() {
                    @Override
                    public void call(List<HouseItem> result) {
                        // houseItems is replaced with the new result, and the walk starts at
                        // selectedIndex, which was reset to 0 above.
                        houseItems.clear();
                        if (result != null && result.size() >= 1) {
                            HouseItem item = result.get(selectedIndex);
                            houseItems.addAll(result);
                            applyHouse(item, item.house, false);

                        } else {
                            // With no houses, applyHouseConfigs(null, null) finds nothing to load
                            // and shows the empty hint.
                            applyHouseConfigs((HouseItem)null, (List<TalkbackConfig>)null);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        String message = getString(R.string.get_house_error_hint);
                        // If nothing is listed yet, the error becomes the list's hint; otherwise
                        // the existing rows stay and a toast is shown.
                        if (adapterItems == null || adapterItems.size() < 1) {
                            emptyHintView.setHint(message);
                            mPrrvList.setViewState(1);
                        } else {
                            showToast(message);
                        }
                        finishLoading();
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                    }
                });
    }

    @Override
    public void hideProgress() {

    }

    /**
     * Reply to requestTalkbackConfig, attached to the house recorded when the request was made.
     */
    @Override
    public void showTalkbackList(List<TalkbackConfig> data) {
        applyHouseConfigs(this.currentHouseItem, data);
    }

    @Override
    public void showListResult(String reqType, String message) {
        // A load error puts the message in the list when the adapter has fewer than two items, and
        // otherwise toasts it. finishLoading then stops the walk, so houses after this one are
        // left unloaded.
        if (adapter.getItemCount() < 2) {
            emptyHintView.setHint(message);
            mPrrvList.setViewState(1);
        } else {
            showToast(message);
        }
        finishLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_talkback_setting;
    }

    /**
     * Returns the first index at or after start whose house has null or empty configs, or -1. For
     * example, with 3 houses, start 3 returns -1 at once, and null entries are skipped.
     */
    private int findNextUnconfigured(int start) {
        int size = houseItems == null ? 0 : houseItems.size();
        if (size <= start) return -1;
        for(int i = start; i < size; i ++) {
            HouseItem item = houseItems.get(i);
            if (item == null) continue;
            if (item.configs == null || item.configs.size() < 1) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before any injected field is used, and the presenter must exist
        // before onCreateView calls setupAdapter.
        App.getAppComponent().inject(this);
        // init state Presenter
        presenter = new TalkbackListPresenter(this, this);
        // Built here rather than at field init because getString needs the fragment to be
        // attached.
        this.defaultConfigs = buildConfigs((TalkbackConfig)null);
    }

    private void showFirstCallDialog() {
        TelephoneCallHasFirstDialog dialog = new TelephoneCallHasFirstDialog();
        dialog.show(getChildFragmentManager(), null);
    }

    /**
     * switchConfig(config, false) runs only if the user confirms with the right button; the left
     * button does nothing.
     */
    public void showCloseVideoDialog(final TalkbackConfig config) {
        CloseVideoOpenDoorDialog mCloseVideoOpenDoorDialog = new CloseVideoOpenDoorDialog();
        mCloseVideoOpenDoorDialog.show(getChildFragmentManager(), null);
        mCloseVideoOpenDoorDialog.setListener(new CloseVideoOpenDoorDialog.CloseVideoDialogListener() {
            @Override
            public void onRightClick() {

                switchConfig(config, false);
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    /**
     * An isFirst value other than 1 starts the enable flow, which verifies the phone first; a
     * value of 1 goes to the disable confirmation.
     */
    private void onSwitchToggled(TalkbackConfig config) {
        if (config.getIsFirst() != 1) {
            showOpenTelephoneDialog(config);
        } else {
            showCloseTelephoneDialog(config);
        }
    }

    /**
     * Confirming with the right button sends the change as a first-call update through
     * switchConfig(config, true).
     */
    private void showCloseTelephoneDialog(final TalkbackConfig config) {
        CloseTelephoneOpenDoorDialog mCloseTelephoneOpenDoorDialog = new CloseTelephoneOpenDoorDialog();
        mCloseTelephoneOpenDoorDialog.show(getChildFragmentManager(), null);
        mCloseTelephoneOpenDoorDialog.setListener(new CloseTelephoneOpenDoorDialog.CloseTelephoneDialogListener() {
            @Override
            public void onRightClick() {

                switchConfig(config, true);
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    /**
     * Confirming here does not change anything yet; it opens the code-verification dialog.
     */
    private void showOpenTelephoneDialog(final TalkbackConfig config) {
        Log.d("TalkbackSettingFragment", "showOpenTelephoneCallDialog: ");
        OpenTelephoneServiceDialog mOpenTelephoneServiceDialog = new OpenTelephoneServiceDialog();
        mOpenTelephoneServiceDialog.show(getChildFragmentManager(), null);
        mOpenTelephoneServiceDialog.setListener(new OpenTelephoneServiceDialog.ServiceDialogListener() {
            @Override
            public void onRightClick() {
                showSendCodeDialog(config);
            }

            @Override
            public void onLeftClick() {

            }
        });

    }

    /**
     * The config's telephone is passed in the "phone" argument. Only a successful onVerified sends
     * the change; cancelling leaves the config unchanged.
     */
    private void showSendCodeDialog(final TalkbackConfig config) {
        Log.d("TalkbackSettingFragment", "showSendCodeDialog: ");
        SendTelephoneCallCodeDialog mSendTelephoneCallCodeDia = new SendTelephoneCallCodeDialog();
        Bundle args = new Bundle();
        args.putString("phone", config.getTelephone());
        mSendTelephoneCallCodeDia.setArguments(args);
        mSendTelephoneCallCodeDia.show(getChildFragmentManager(), null);
        mSendTelephoneCallCodeDia.setCallback(new SendTelephoneCallCodeDialog.ResultCallback() {
            @Override
            public void onVerified() {
                switchConfig(config, true);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * An expanded house just collapses. A collapsed house that already has configs goes through
     * applyHouseConfigs, which re-expands it and also resumes loading any house whose configs are
     * still null, starting from selectedIndex. A house without configs is fetched with the cache
     * allowed.
     */
    private void onHouseItemClicked(HouseItem item) {
        if (item.isExpanded()) {
            item.expanded = false;
            refreshItemList();
            adapter.notifyDataSetChanged();
        } else {
            if (item.getConfigs() != null) {
                applyHouseConfigs(item, item.getConfigs());
            } else {
                applyHouse(item, item.getHouse(), true);
            }
        }
    }

    /**
     * Same identity search as in updateConfig; returns null when config is not one of the held
     * rows.
     */
    private House findHouseFor(TalkbackConfig config) {
        HouseItem houseItem = null;
        for (HouseItem item : houseItems) {
            if (item.getConfigs() != null) {
                for (TalkbackConfig c : item.getConfigs()) {
                    if (c == config) {
                        houseItem = item;
                        break;
                    }
                }
                if (houseItem != null) break;
            }
        }
        return houseItem != null ? houseItem.house : null;
    }

    /**
     * Does nothing if config is null or belongs to no listed house; otherwise opens the first-call
     * settings screen for that house.
     */
    private void openFirstCallConfig(TalkbackConfig config) {
        if (config == null) return;
        House house = findHouseFor(config);
        if (house == null) return;

        Intent intent = new Intent(getActivity(), PhoneFirstCallConfigActivity.class);
        intent.putExtra("house", house);
        startActivity(intent);
    }

    /**
     * Same lookup as openFirstCallConfig, opening the one-cry settings screen instead.
     */
    private void openOneCryConfig(TalkbackConfig config) {
        if (config == null) return;
        House house = findHouseFor(config);
        if (house == null) return;

        Intent intent = new Intent(getActivity(), OneCryConfigActivity.class);
        intent.putExtra("house", house);
        startActivity(intent);
    }

    /**
     * Sends one row's change to the server. item must belong to a house in houseItems: otherwise
     * findHouseFor returns null and getType() throws. The request carries a single-row list.
     */
    private void switchConfig(TalkbackConfig item, boolean firstCall) {
        HouseItem houseItem = null;
        for (HouseItem house : houseItems) {
            if (house.getConfigs() != null) {
                for (TalkbackConfig config : house.getConfigs()) {
                    if (config == item) {
                        houseItem = house;
                        break;
                    }
                }
                if (houseItem != null) break;
            }

        }

        ArrayList<TalkbackConfig> configs = new ArrayList<>(1);
        configs.add(item);

        // Created on first use and reused afterwards, so showResult forwards nothing until this
        // has run.
        if (callPresenter == null) {
            callPresenter = new TalkbackConfigPresenter(this, this);
        }
        // The house type is passed as the call mode before either request is made.
        int callMode = findHouseFor(item).getType();
        callPresenter.setCallMode(callMode);
        // firstCall true sends the change as a first-call setting; false sends it as a call on/off
        // toggle.
        if (firstCall) {
            callPresenter.onCallConfigChanged(getActivity(), configs, item, houseItem.house, settings.getToken());
        } else {
            callPresenter.onCallToggled(getActivity(), configs, item, houseItem.house, settings.getToken());
        }
    }

    /**
     * The adapter gets the handler and adapterItems, so row events come back through
     * TalkbackHandler.
     */
    private void setupAdapter() {
        emptyHintView = new EmptyDataView(getContext(), R.string.one_cry_house_empty_hint, R.mipmap.iv_floor_nodata);
        adapter = new OneCrySettingAdapter(getContext(), handler, adapterItems);
        presenter.setupList(getContext(), mPrrvList, emptyHintView, adapter);
    }

    /**
     * Stores configs on item and then either loads the next unconfigured house or, when none is
     * left, shows the list and ends loading. A type 1 house is reshaped into the two standard rows
     * copied from the first returned config. An empty reply leaves its configs null.
     */
    private void applyHouseConfigs(HouseItem item, List<TalkbackConfig> configs) {
        if (item != null && item.house.getType() == 1) {
            if (configs != null && configs.size() > 0) {
                configs = buildConfigs(configs.get(0));
            } else {
                configs = (List<TalkbackConfig>)null;
            }
        }
        // Non-type-1 houses reaching here receive the defaultConfigs list instance itself.
        if (item != null) {
            item.configs = configs;
            item.expanded = true;
        }
        // If this house is still null after the reply, the search starts past it so it is not
        // requested again. Example: houses [A type 1, B type 2, C type 1], selectedIndex 2, and C
        // returns nothing. The search starts at max(2, 3) = 3, finds nothing, and loading ends.
        int nextIndex = findNextUnconfigured(item != null && item.configs == null
                ? Math.max(selectedIndex, houseItems.indexOf(item) + 1) : selectedIndex);
        // The walk continues with the next house, and its reply re-enters this method, so houses
        // are requested one after another.
        if (nextIndex >= 0) {
            HouseItem next = houseItems.get(nextIndex);
            this.selectedIndex = nextIndex;
            applyHouse(next, next.house, false);
            return;
        }

        // Reached only when no house needs loading; the rows are rebuilt and the view state is
        // chosen by whether any rows exist.
        refreshItemList();
        if (adapterItems != null && adapterItems.size() > 0) {
            mPrrvList.setViewState(0);
        } else {
            emptyHintView.setHintRes(getContext(), Integer.valueOf(R.string.one_cry_house_empty_hint));
            mPrrvList.setViewState(2);
        }
        adapter.notifyDataSetChanged();
        finishLoading();
    }

    /**
     * The reply comes back through showTalkbackList, or showListResult on error.
     */
    private void requestTalkbackConfig(String house, String unit, boolean usingCache) {
        presenter.loadTalkbackConfigs(getContext(), settings.getToken(), house, unit, usingCache);
    }

    /**
     * A type 1 house with an item is requested from the server and remembered in currentHouseItem.
     * A type 1 house with a null item, or a null or other-type house, goes straight to
     * applyHouseConfigs, the latter with defaultConfigs.
     */
    private void applyHouse(HouseItem item, House house, boolean usingCache) {
        if (house != null && house.getType() == 1) {
            this.currentHouseItem = item;
            if (item == null) {
                applyHouseConfigs(item, (List<TalkbackConfig>)null);
            } else {
                requestTalkbackConfig(house.getUid(), house.getRid(), usingCache);
            }
        } else {
            applyHouseConfigs(item, defaultConfigs);
        }
    }

    /**
     * Rebuilds adapterItems in house order; config rows appear only under expanded houses that
     * have configs. Callers notify the adapter afterwards.
     */
    public void refreshItemList() {
        adapterItems.clear();
        for(HouseItem item : houseItems) {
            adapterItems.add(item);
            if (item.isExpanded() && item.getConfigs() != null) {
                adapterItems.addAll(item.getConfigs());
            }
        }
    }

    /**
     * Resets the walk so the next load starts at the first house, ends the pull-refresh, and
     * closes the progress dialog opened in showProgress.
     */
    private void finishLoading() {
        this.selectedIndex = 0;
        this.currentHouseItem = null;

        mPrrvList.refreshComplete();
        ProgressDlgHelper.closeDialog();
    }

    /**
     * A house row plus its config rows. configs stays null for a type 1 house until its reply has
     * been applied.
     */
    public static class HouseItem {
        private House house;
        private List<TalkbackConfig> configs;
        private boolean expanded = false;

        public House getHouse() {
            return house;
        }

        public List<TalkbackConfig> getConfigs() {
            return configs;
        }

        public boolean isExpanded() {
            return expanded;
        }
    }

    /**
     * Turns adapter Messages into fragment actions. what selects the action and obj carries the
     * config or house row.
     */
    private static class TalkbackHandler extends BaseWeakHandler<TalkbackSettingFragment> {

        private TalkbackHandler(TalkbackSettingFragment helper) {
            super(helper);
        }

        @Override
        public void onHandleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    final TalkbackConfig item = (TalkbackConfig)msg.obj;
                    // A config without a first-call option, or one already set as first call, goes
                    // to the toggle flow. Otherwise the user is told that another number is
                    // already first.
                    if (!item.getHasFirst() || item.getIsFirst() == 1) {
                        getTarget().onSwitchToggled(item);
                    } else {
                        getTarget().showFirstCallDialog();
                    }
                    break;
                case 3: // 家庭设置: 户点击
                    getTarget().onHouseItemClicked((HouseItem)msg.obj);
                    break;
                case 2: // 开关改变
                    TalkbackConfig config = (TalkbackConfig)msg.obj;
                    // Turning off a row whose isCall is 1 asks for confirmation first; otherwise
                    // the toggle is sent immediately.
                    if (config.getIsCall() == 1) {
                        getTarget().showCloseVideoDialog(config);
                    } else {
                        getTarget().switchConfig(config, false);
                    }
                    break;
                case 5:
                    getTarget().openFirstCallConfig((TalkbackConfig)msg.obj);
                    break;
                case 6:
                    getTarget().openOneCryConfig((TalkbackConfig)msg.obj);
                    break;

                default:
                    break;
            }
        }
    }
}
