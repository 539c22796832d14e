/*
 * A bottom-anchored picker dialog with two wheels, one for a community's buildings and one for
 * that building's rooms. Buildings are fetched once through RoomApi. Rooms are fetched per
 * building on demand and cached by building key. At most one room request runs at a time, and when
 * it ends the code catches up with whichever building is selected by then. Submit reports the
 * current pair and cancel reports and restores the initial pair, both through
 * OnHouseChosenListener, and the dismissal then reports again.
 */
package com.torsano.oeshop.component.auth.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.RoomApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.widgets.wheelview.OnWheelChangedListener;
import com.torsano.oeshop.common.widgets.wheelview.WheelView;
import com.torsano.oeshop.component.car.adapter.WheelAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.BuildingBean;
import com.torsano.oeshop.models.RoomInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HouseDialogFragment extends DialogFragment implements View.OnClickListener {

    @Inject
    RoomApi houseApi;
    @Inject
    AppPreferences sessionStore;
    OnHouseChosenListener houseListener;
    private BuildingWheelAdapter buildingAdapter;
    private RoomWheelAdapter roomAdapter;
    private WheelView buildingWheel;
    private WheelView roomWheel;
    private TextView submitView;
    private TextView cancelView;
    private String communityId;
    private List<BuildingBean> buildings;
    /**
     * Rooms already fetched, keyed by the building's getBuilding() value. A request that returned
     * no data maps to an empty list, so that building is not requested again.
     */
    private HashMap<String, List<RoomInfo>> roomCache = new HashMap<>();
    /**
     * Compared by identity in the room callbacks, so populateBuildings replaces it with the
     * matching instance from the loaded list.
     */
    private BuildingBean selectedBuilding;
    private RoomInfo selectedRoom;
    private BuildingBean initialBuilding;
    private RoomInfo initialRoom;
    /**
     * Row height in pixels, read from a dimension in onCreateView before either adapter is built.
     */
    private int itemHeight = 0;
    private int visibleItems = 8;
    /**
     * Holds the building whose rooms came from the cache on the last loadRooms call, or null after
     * a cache miss. handleRoomsResponse uses it to tell whether the current selection is already
     * shown.
     */
    private BuildingBean loadingBuilding;
    /**
     * True while a room request is in flight; loadRooms starts no second request until it clears.
     */
    private boolean loadingRooms = false;
    private Subscription roomsSubscription;
    private Subscription buildingsSubscription;

    public HouseDialogFragment() {
        // Injection happens at construction, so houseApi and sessionStore are set before any
        // lifecycle callback issues a request.
        App.getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style has to be in place before the dialog is built in onCreateDialog.
        this.setStyle(STYLE_NORMAL, R.style.DefaultDialog);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();

        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        itemHeight = getResources().getDimensionPixelOffset(R.dimen.space44);
        View root = inflater.inflate(R.layout.fragment_choose_house, container, false);
        roomWheel = (WheelView) root.findViewById(R.id.wv_houses);
        buildingWheel = (WheelView) root.findViewById(R.id.wv_buildings);
        submitView = (TextView) root.findViewById(R.id.tv_wheel_submit);
        cancelView = (TextView) root.findViewById(R.id.tv_wheel_cancel);
        View contentView = root.findViewById(R.id.ll_wheel_picker);
        TextView titleView = (TextView) root.findViewById(R.id.tv_wheel_title);
        int color = getActivity().getResources().getColor(R.color.divider_light);
        buildingWheel.setCenterLineColor(color);
        roomWheel.setCenterLineColor(color);
        WindowManager manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = manager.getDefaultDisplay().getWidth();
        // Stretches the content to the display width.
        contentView.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        titleView.setText(getString(R.string.auth_name_room));
        submitView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        // A recreated view reuses buildings already loaded instead of fetching them again.
        if (buildings == null) {
            loadBuildings();
        } else {
            populateBuildings();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        if (roomsSubscription != null) {
            roomsSubscription.unsubscribe();
            roomsSubscription = null;
        }
        if (buildingsSubscription != null) {
            buildingsSubscription.unsubscribe();
            buildingsSubscription = null;
        }
        // Cleared here because an unsubscribed request no longer reaches its completion or error
        // callback, which would otherwise leave loadRooms blocked.
        loadingRooms = false;
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reports the current pair on every dismissal. After cancel this is the initial pair,
        // since onClick restores the selection before dismissing.
        notifyListener(selectedBuilding, selectedRoom);
    }

    private void populateBuildings() {
        buildingAdapter = new BuildingWheelAdapter(getContext(), this.buildings, itemHeight);
        buildingAdapter.setTextType("");
        buildingWheel.setVisibleItems(visibleItems);
        buildingWheel.setViewAdapter(buildingAdapter);
        // Keeps the previously chosen building while its key is still present; for example, keys
        // [A, B, C] with B selected gives index 1. Otherwise the first building is used.
        int selectedIndex = 0;
        if (selectedBuilding != null) {
            for (int i = 0; i < this.buildings.size(); i++) {
                BuildingBean b = this.buildings.get(i);
                if (b.getBuilding().equals(selectedBuilding.getBuilding())) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        buildingWheel.setCurrentItem(selectedIndex);
        OnWheelChangedListener changedListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                buildingAdapter.setCurItem(newValue);
                // Takes the instance from the current list, so identity checks in the room
                // callbacks match.
                selectedBuilding = buildings.get(newValue);
                loadRooms(selectedBuilding);
                buildingAdapter.notifyDataChangedEvent();
            }
        };

        // The listener is called by hand for the starting index because it is not registered yet;
        // this selects that building and loads its rooms. An empty list is skipped because
        // buildings.get(0) would throw.
        if (!buildings.isEmpty()) {
            changedListener.onChanged(buildingWheel, -1, selectedIndex);
        }
        // Dropping earlier listeners keeps each wheel change from running the callback more than
        // once after a repeated populate.
        buildingWheel.clearChangingListener();
        buildingWheel.addChangingListener(changedListener);
    }

    private void populateRooms(final BuildingBean building, final List<RoomInfo> rooms) {
        int selectedIndex = 0;
        // The last room is kept only when it belongs to this building and its room code is
        // present; otherwise the first room is used.
        if (selectedRoom != null && !rooms.isEmpty() &&
                selectedRoom.getBuilding().equals(building.getBuilding())) {
            for (int i = 0; i < rooms.size(); i++) {
                if (rooms.get(i).getRoomCode().equals(selectedRoom.getRoomCode())) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        // With an empty list, selectedRoom keeps its old value, possibly from another building;
        // notifyListener checks for that.
        if (!rooms.isEmpty()) {
            selectedRoom = rooms.get(selectedIndex);
        }

        roomAdapter = new RoomWheelAdapter(getContext(), rooms, itemHeight);
        roomAdapter.setTextType("");
        roomAdapter.setCurItem(selectedIndex);
        roomWheel.setVisibleItems(visibleItems);
        roomWheel.setViewAdapter(roomAdapter);
        roomWheel.setCurrentItem(selectedIndex);
        OnWheelChangedListener changedListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Ignores indexes past the end of this building's list.
                if (rooms.size() > newValue) {
                    roomAdapter.setCurItem(newValue);
                    selectedRoom = rooms.get(newValue);
                    roomAdapter.notifyDataChangedEvent();
                }
            }
        };
        roomWheel.clearChangingListener();
        roomWheel.addChangingListener(changedListener);
    }

    /**
     * Shows cached rooms at once. On a miss it empties the room wheel and, unless a request is
     * already running, fetches page 1 with up to 100000 rooms for the building's key. The
     * callbacks close over this building, which may no longer be selectedBuilding by the time they
     * run.
     */
    private void loadRooms(final BuildingBean building) {
        List<RoomInfo> cachedRooms = roomCache.get(building.getBuilding());
        if (cachedRooms != null) {
            loadingBuilding = building;
            populateRooms(building, cachedRooms);
        } else {
            loadingBuilding = null;
            populateRooms(building, new ArrayList<RoomInfo>());
            // A request is already running; its completion handler loads whichever building is
            // selected by then.
            if (loadingRooms) {
                return;
            }
            loadingRooms = true;
            roomsSubscription = houseApi.queryRooms(communityId, "", sessionStore.getXid(), 1, 100000, building.getBuilding())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AuthHttpAction<BaseResponse<List<RoomInfo>>>(getContext()) {
                        @Override
                        public void onFailedCall(BaseResponse response) {
                            handleRoomsFailure(response);
                        }

                        @Override
                        public void onCompletedCall(BaseResponse response) {
                            handleRoomsCompleted(response);
                        }

                        @Override
                        public void onSuccessedCall(BaseResponse response) {
                            handleRoomsResponse(response);
                        }

                        public void handleRoomsFailure(BaseResponse<List<RoomInfo>> response) {
                            super.onFailedCall(response);
                        }

                        public void handleRoomsCompleted(BaseResponse<List<RoomInfo>> response) {
                            super.onCompletedCall(response);
                            loadingRooms = false;
                            // Catches up after fast scrolling. For example, if the request for A
                            // finishes while B is selected and uncached, B is requested now that
                            // the flag is clear.
                            if (selectedBuilding != null && selectedBuilding != building
                                    && !roomCache.containsKey(selectedBuilding.getBuilding())) {
                                loadRooms(selectedBuilding);
                            }
                        }

                        public void handleRoomsResponse(BaseResponse<List<RoomInfo>> response) {
                            List<RoomInfo> rooms = response.getData() == null ? null : response.getData();
                            // A null data payload is cached as an empty list.
                            List<RoomInfo> loadedRooms = rooms == null ? new ArrayList<RoomInfo>() : rooms;
                            roomCache.put(building.getBuilding(), loadedRooms);
                            // If this building is still selected, its rooms are shown. If the
                            // selection was served from the cache, no work remains. Otherwise the
                            // selected building is loaded, which either uses the cache or, while a
                            // request is still flagged as running, leaves the fetch to the
                            // completion handler.
                            if (building == selectedBuilding || loadingBuilding == selectedBuilding) {
                                if (building == selectedBuilding) {
                                    populateRooms(building, loadedRooms);
                                }
                            } else {
                                loadRooms(selectedBuilding);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            // The flag is also cleared on stream errors, so later selections can
                            // still request rooms.
                            loadingRooms = false;
                        }
                    });
        }
    }

    private void loadBuildings() {
        buildingsSubscription = houseApi.queryBuildings(communityId, "", sessionStore.getXid(), 1, 100000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<BuildingBean>>>(getContext()) {
                    @Override
                    public void onFailedCall(BaseResponse response) {
                        handleBuildingsFailure(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        handleBuildingsResponse(response);
                    }

                    public void handleBuildingsFailure(BaseResponse<List<BuildingBean>> response) {
                        super.onFailedCall(response);
                    }

                    public void handleBuildingsResponse(BaseResponse<List<BuildingBean>> response) {
                        List<BuildingBean> buildings = response.getData() == null ? null : response.getData();
                        // The local list shadows the field, hence the qualified assignment. Null
                        // data becomes an empty list, so populateBuildings shows an empty wheel
                        // and loads no rooms.
                        List<BuildingBean> loadedBuillings = buildings == null ? new ArrayList<BuildingBean>() : buildings;
                        HouseDialogFragment.this.buildings = loadedBuillings;
                        populateBuildings();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void notifyListener(BuildingBean building, RoomInfo room) {
        if (houseListener != null) {
            // The room is reported only if both values are set and the room's building key
            // matches; for example, building B with a room left over from A yields (B, null).
            if (room == null || building == null || !room.getBuilding().equals(building.getBuilding())) {
                houseListener.onHouseChosen(building, null);
            } else {
                houseListener.onHouseChosen(building, room);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wheel_submit:
                notifyListener(selectedBuilding, selectedRoom);
                dismiss();
                break;
            case R.id.tv_wheel_cancel:
                notifyListener(initialBuilding, initialRoom);
                selectedBuilding = initialBuilding;
                selectedRoom = initialRoom;
                dismiss();
                break;
        }
    }

    public interface OnHouseChosenListener {
        void onHouseChosen(BuildingBean building, RoomInfo room);
    }

    public class BuildingWheelAdapter extends WheelAdapter {

        private List<BuildingBean> buildings;

        /**
         * The base adapter gets null data; items come from this list through the overrides below.
         */
        public BuildingWheelAdapter(Context context, List<BuildingBean> buildings, int height) {
            super(context, null, height);
            this.buildings = buildings;
        }

        @Override
        public int getItemsCount() {
            return buildings.size();
        }

        @Override
        public CharSequence getItemText(int i) {
            return buildings.get(i).getBuildName();
        }

    }

    public class RoomWheelAdapter extends WheelAdapter {

        private List<RoomInfo> rooms;

        /**
         * This is the same list that populateRooms reads from and bounds-checks against, so wheel
         * indexes and selectedRoom stay in step.
         */
        public RoomWheelAdapter(Context context, List<RoomInfo> rooms, int height) {
            super(context, null, height);
            this.rooms = rooms;
        }

        @Override
        public int getItemsCount() {
            return rooms.size();
        }

        @Override
        public CharSequence getItemText(int i) {
            return rooms.get(i).getRoomName();
        }
    }

}
