/*
 * Lets a logged-in user pick a building unit and a floor from a two-column wheel and then request
 * lift access for that floor. onCreate starts loading the lift list for the session's unit. A
 * non-empty reply fills liftItems and selects the first unit and its first floor. Opening the
 * picker resets the selection to that first unit and floor. Wheel changes update the selected
 * indices and the label, and the apply button sends the chosen building code and floor number. A
 * reply of "1" marks success and closes the screen with RESULT_OK; other known codes only show a
 * message.
 */
package com.torsano.oeshop.component.family.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ElevatorApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.component.car.adapter.WheelAdapter;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.widgets.wheelview.WheelPickerFloor;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.ElevatorLiftInfo;
import com.torsano.oeshop.receivers.ElevatorReceiver;

import java.util.ArrayList;
import java.util.List;

public class ElevatorApplyActivity extends CommunityActivity {

  ElevatorApi elevatorApi;
  AppPreferences userSession;
  @BindView(R.id.bt_elevator_apply)
  Button mBtElevatorApply;

  @BindView(R.id.rl_elevator_apply)
  RelativeLayout mRlElevatorApply;

  @BindView(R.id.tv_elevator_apply)
  TextView mTvElevatorApply;

  @BindView(R.id.tv_apply_new)
  TextView mTvApplyNew;

  private WheelAdapter unitWheelAdapter;
  private WheelAdapter floorWheelAdapter;
  /**
   * Filled from the server reply; the picker's unit column and the floor lists are built from it.
   */
  private List<ElevatorLiftInfo.ElevatorLiftItem> liftItems = new ArrayList<>();
  /**
   * Set to true after the first non-empty reply and never set back to false; it controls whether
   * the picker can open.
   */
  private boolean hasLifts = false;
  /**
   * The floor wheel adapter keeps this same list instance, so it is refilled in place and never
   * reassigned.
   */
  private List<String> floorNames = new ArrayList<>();
  private List<String> floorNamesCopy = new ArrayList<>();
  private ElevatorLiftInfo.ElevatorLiftItem selectedLiftItem;
  private List<ElevatorLiftInfo.CellItem> selectedFloorCells;

  /**
   * Read in onBackPressed to decide whether the caller gets RESULT_OK.
   */
  private boolean applySucceeded = false;
  /**
   * Wheel positions, passed as the starting positions when the picker is built. selectedFloorIndex
   * also picks the floor number sent in submitApply.
   */
  private int selectedUnitIndex = 0;
  private int selectedFloorIndex = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    App.getAppComponent().inject(this);
    setBarStyle(ActionBarActivity.BarStyle.DEFAULT);

    loadLiftInfo();
  }

  @Override
  protected int resetFontScale() {
    return R.layout.activity_elevator_apply;
  }

  /**
   * 获取楼层信息
   */
  private void loadLiftInfo() {
    // Cleared before the request so stale items cannot remain if the call fails.
    liftItems.clear();

    // The request runs on the io scheduler and its result is handled on the main thread, where
    // views and fields are safe to touch.
    elevatorApi.getElevatorLifts(userSession.getUnitId()).subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction(this) {
      @Override public void onSuccessedCall(Object o) {
        onLiftInfoLoaded((BaseResponse) o);
      }

      public void onLiftInfoLoaded(BaseResponse<ElevatorLiftInfo> response) {
        ElevatorLiftInfo data = response.getData();
        liftItems.clear();
        if(data != null){
          List<ElevatorLiftInfo.ElevatorLiftItem> liftInfo = data.getLiftInfo();
          // Only a non-empty lift list enables the picker and selects the first unit by loading
          // its floors.
          if(liftInfo != null && liftInfo.size() > 0){
            hasLifts = true;
            liftItems.addAll(liftInfo);
            loadFloorNames(0);
          }
        }
      }
    }, new ThrowableAction(this));
  }

  @OnClick({ R.id.bt_elevator_apply, R.id.rl_elevator_apply })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.bt_elevator_apply:
        if (userSession.isLogined()) {
          // The label is filled only by the wheel callback, so an empty label means no floor has
          // been chosen yet and no request is sent.
          if (!TextUtils.isEmpty(mTvElevatorApply.getText().toString())) {
            submitApply();
          } else {
            showToastRes2(R.string.family_elevator_apply_hint);
          }
        }
        break;
      case R.id.rl_elevator_apply:
        if (hasLifts) {
          showFloorPicker();
        } else {
          showToastRes(R.string.family_msg_no_lift);
        }
        break;
    }
  }

  private void submitApply() {
    String xId = userSession.getXid();
    String unitId = userSession.getUnitId();
    // The floor number comes from the selected unit's floor list at selectedFloorIndex. For
    // example, selectedFloorIndex 2 sends getFloorInfo().get(2).getFloorNo().
    elevatorApi.applyLiftRight(xId, unitId, selectedLiftItem.getBuildingCode(),
        selectedLiftItem.getFloorInfo().get(selectedFloorIndex).getFloorNo())
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new AuthHttpAction(this) {
          @Override public void onSuccessedCall(Object o) {
            onApplyResult((BaseResponse) o);
          }

          public void onApplyResult(BaseResponse<String> data) {
            String dataStr = data.getData();
            // A null reply is mapped to "" because switching on a null String throws a
            // NullPointerException; "" and any other unlisted code show nothing.
            switch (dataStr == null ? "" : dataStr) {
              case "-1":
                CommonUtil.showToastResId(ElevatorApplyActivity.this,
                    R.string.family_floor_apply_over);
                break;
              case "-2":
                CommonUtil.showToastResId(ElevatorApplyActivity.this,
                    R.string.family_floor_apply_double);
                break;
              case "-3":
                CommonUtil.showToastResId(ElevatorApplyActivity.this,
                    R.string.family_floor_apply_faild);
                break;
              case "1":
                CommonUtil.showToastResId(ElevatorApplyActivity.this,
                    R.string.family_floor_apply_success);
                // This flag is set before onBackPressed so that the overridden method reports
                // RESULT_OK to the caller.
                applySucceeded = true;
                ElevatorApplyActivity.this.onBackPressed();
                ElevatorReceiver.loadElevatorInfo(elevatorApi);
                break;
            }
          }
        }, new ThrowableAction(this));
  }

  private void showFloorPicker() {
    // Reloading unit 0 here resets both wheel indices to 0 each time the picker opens, so an
    // earlier choice is not shown again.
    loadFloorNames(0);

    List<String> units = new ArrayList<>();
    for (ElevatorLiftInfo.ElevatorLiftItem liftItem : liftItems) {
      units.add(liftItem.getBuildingName());
    }
    // With exactly one unit, that unit is selected even if the first wheel never moves.
    if (liftItems != null && liftItems.size() == 1) {
      selectedLiftItem = liftItems.get(0);
    }

    // Adapters are created once; after that they are only notified, because they read the same
    // lists that were refilled in place.
    if (unitWheelAdapter == null) {
      unitWheelAdapter = new WheelAdapter(this, units,
          getResources().getDimensionPixelOffset(R.dimen.space45));
    } else {
      unitWheelAdapter.notifyDataChangedEvent();
    }

    if (floorWheelAdapter == null) {
      floorWheelAdapter = new WheelAdapter(this, floorNames,
          getResources().getDimensionPixelOffset(R.dimen.space45));
    } else {
      floorWheelAdapter.notifyDataChangedEvent();
    }

    WheelPickerFloor wheelDialogFragment =
        WheelPickerFloor.createDialog(unitWheelAdapter, floorWheelAdapter, null, selectedUnitIndex,
            selectedFloorIndex, 0,
            new String[] { getString(R.string.family_item_unit), getString(R.string.family_item_floor) },
            3, getString(R.string.family_elevator_apply_title));
    wheelDialogFragment.setOnWheelChangeListener(
        new WheelPickerFloor.OnWheelChangeListener() {
          @Override
          public void OnWheelChange(int first, int secondary, int third, boolean isFinish) {
            // For example, first 1 and secondary 3 select the second unit and set the label to its
            // building name, the name of its fourth floor and the floor suffix string.
            selectedUnitIndex = first;
            selectedFloorIndex = secondary;
            selectedLiftItem = liftItems.get(selectedUnitIndex);
            mTvElevatorApply.setText(
                selectedLiftItem.getBuildingName() + selectedLiftItem.getFloorInfo().get(selectedFloorIndex).getFloorName()
                    + getResources().getString(R.string.family_name_floor));
          }

          @Override public void OnChangeFirst(int first) {
            // floorNames is refilled in place and the floor adapter is notified, so the second
            // wheel shows the newly chosen unit's floors.
            floorNames.clear();
            ElevatorLiftInfo.ElevatorLiftItem liftItem = liftItems.get(first);
            for (ElevatorLiftInfo.CellItem cellItem : liftItem.getFloorInfo()) {
              floorNames.add(cellItem.getFloorName());
            }

            selectedLiftItem = liftItem;
            floorWheelAdapter.notifyDataChangedEvent();
            if (floorNames != null && floorNames.size() == 1) {
              selectedFloorCells = liftItem.getFloorInfo();
            }
          }

          @Override public void OnChangeSecond(int secondPos) {

          }

          @Override public void OnChangeThird(int third) {

          }
        });
    wheelDialogFragment.show(getSupportFragmentManager(),
        ElevatorApplyActivity.class.getName());
  }

  /**
   * Requires liftItems to hold an element at indexUnits; it is called only after a non-empty load
   * has set hasLifts.
   */
  private void loadFloorNames(int indexUnits) {
    floorNames.clear();
    floorNamesCopy.clear();
    ElevatorLiftInfo.ElevatorLiftItem liftItem = liftItems.get(indexUnits);
    for (ElevatorLiftInfo.CellItem cellItem : liftItem.getFloorInfo()) {
      floorNames.add(cellItem.getFloorName());
    }
    selectedLiftItem = liftItem;
    selectedFloorCells = liftItem.getFloorInfo();
    for (ElevatorLiftInfo.CellItem cellItem : selectedFloorCells) {
      floorNamesCopy.add(cellItem.getFloorName());
    }
    // Both indices go back to 0 so they match the first unit and floor that were just loaded.
    selectedUnitIndex = 0;
    selectedFloorIndex = 0;
  }

  @Override
  public void onBackPressed() {
    // The caller sees RESULT_OK only after a "1" reply; otherwise the result is left unset.
    if (applySucceeded) {
      setResult(RESULT_OK);
    }
    super.onBackPressed();
  }
}
