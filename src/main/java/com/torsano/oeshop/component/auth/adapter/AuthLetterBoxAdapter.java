/*
 * Lays out letter boxes in a RecyclerView in which each LetterBox carries its own view type: 1 is
 * a device-number header, 2 is a building header, and any other value is a room cell.
 * getSpanSizeForType gives headers span 2 and rooms span 1, and the padding code treats rooms as
 * alternating between left and right columns under each header. onBindViewHolder fills in names,
 * falling back to formatted ids when names are empty, and highlights the room tapped last. Tapping
 * a room that has a machine number checks permission, sends a notice through
 * AccessServiceLauncher, stores the selection and opens an animation activity.
 */
package com.torsano.oeshop.component.auth.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.greendao.LetterBox;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.LetterBoxHelper;
import com.torsano.oeshop.data.AccessServiceLauncher;
import com.torsano.visitor.services.ActivityNavigator;

import java.util.List;

/**
 * 信箱列表适配器
 */

public class AuthLetterBoxAdapter extends RecyclerView.Adapter {

    /**
     * Worked out once, when the first room holder is made: screen width minus the space16 size,
     * halved; a 1080 px screen with a 48 px space16 gives 516.
     */
    int itemWidth = 0;
    /**
     * The caller's list is used directly, so clearItems and addItems change the caller's list as
     * well.
     */
    List<LetterBox> letterBoxes;
    /**
     * Built as uid-bid-rid-machineNo for the room tapped last; while it is null or empty, no room
     * is highlighted.
     */
    private String selectedKey;

    public AuthLetterBoxAdapter(List<LetterBox> letterBoxes) {
        this.letterBoxes = letterBoxes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = null;
        RecyclerView.ViewHolder viewHolder = null;
        // view type 1: device number, 2: building, otherwise: room
        switch (viewType) {
            case 2:
                view = inflater.inflate(R.layout.item_letter_box_building, parent, false);
                viewHolder = new BuildingHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_letter_box_device_no, parent, false);
                viewHolder = new DeviceNoHolder(view);
                break;
            default:
                if (itemWidth < 1) {
                    itemWidth = (CommonUtil.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.space16)) / 2;
                }
                view = inflater.inflate(R.layout.item_letter_box_room, parent, false);
                viewHolder = new RoomListHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return letterBoxes == null ? 0 : letterBoxes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LetterBox letterBox = letterBoxes.get(position);
        final Context context = holder.itemView.getContext();
        switch (letterBox.getViewType()) {
            case 2:
                ((BuildingHolder) holder).mTvBuilding.setText(getBuildingText(context, letterBox));
                break;
            case 1:
                ((DeviceNoHolder) holder).mTvDeviceNo.setText(getDeviceNoText(context, letterBox));
                break;
            default:
                RoomListHolder roomHolder = (RoomListHolder) holder;
                // position is incremented to look at the next item and stays incremented; the
                // column check below uses position - 1 to get this cell's own index back.
                if (++position < getItemCount()) {
                    applyRoomPadding(context, roomHolder, letterBoxes.get(position).getViewType());
                } else {
                    // The last item is padded as if a device-number row came next, which gives it
                    // the full space24 bottom padding.
                    applyRoomPadding(context, roomHolder, 1);
                }
                // Null fields become the text null in this key, and two rooms with the same four
                // values are highlighted together.
                String key = letterBox.getUid() + "-" + letterBox.getBid()
                        + "-" + letterBox.getRid() + "-" + letterBox.getMachineNo();
                if (!TextUtils.isEmpty(selectedKey)) {
                    if (selectedKey.equals(key)) {
                        roomHolder.mFlLetterBoxRoom.setBackgroundResource(R.drawable.bg_letter_box_item_selected);
                    } else {
                        roomHolder.mFlLetterBoxRoom.setBackgroundResource(R.drawable.selector_letter_box_item);
                    }
                } else {
                    roomHolder.mFlLetterBoxRoom.setBackgroundResource(R.drawable.selector_letter_box_item);
                }
                roomHolder.mTvRoom.setText(getRoomText(context, letterBox));
                roomHolder.mFlLetterBoxRoom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no machine number, the tap only shows a toast; no notice is sent
                        // and the selection does not change.
                        if (TextUtils.isEmpty(letterBox.getMachineNo())) {
                            CommonUtil.showToastResId(context, R.string.letter_box_no_device_no);
                        } else {
                            // The context is cast to Activity; if the cast or the check throws,
                            // the exception is only printed and the notice is still sent.
                            try {
                                if (!LetterBoxHelper.hasSystemPermission((Activity) context)) {
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The application context is passed, so the notice call does not hold
                            // the activity.
                            AccessServiceLauncher.sendLetterBoxNotice(context.getApplicationContext(), letterBox);
                            //更新选中项
                            selectedKey = letterBox.getUid() + "-" + letterBox.getBid()
                                    + "-" + letterBox.getRid() + "-" + letterBox.getMachineNo();
                            // Rebinding every row takes the highlight off the old selection and
                            // puts it on the new one.
                            notifyDataSetChanged();

                            Class cls = ActivityNavigator.getOpenDoorAnimActivityClass(context);
                            context.startActivity(new Intent(context, cls));
                        }
                    }
                });
                // Trace: a header at 0 and rooms at 1, 2 and 3 give indices 0, 1 and 2, so rooms 1
                // and 3 are padded as left cells and room 2 as a right cell. This must run after
                // applyRoomPadding, which sets all four sides; only the left and right sides are
                // replaced here.
                if (roomColumnIndex(position - 1) % 2 == 1) {
                    setHolderPadding(roomHolder, context.getResources().getDimensionPixelSize(R.dimen.space23),
                            context.getResources().getDimensionPixelSize(R.dimen.space15));
                } else {
                    setHolderPadding(roomHolder, context.getResources().getDimensionPixelSize(R.dimen.space15),
                            context.getResources().getDimensionPixelSize(R.dimen.space23));
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The record's type is returned as is, so onCreateViewHolder and onBindViewHolder switch
        // on the same values.
        return letterBoxes.get(position).getViewType();
    }

    /**
     * Neither this method nor addItems calls a notify method, so the caller must refresh the list
     * after changing items.
     */
    public void clearItems() {
        if (getItemCount() > 0) {
            letterBoxes.clear();
        }
    }

    /**
     * When the adapter has no list, it adopts the passed list itself instead of copying it;
     * otherwise the new items are appended to the end.
     */
    public void addItems(List<LetterBox> letterBoxes) {
        if (this.letterBoxes == null) {
            this.letterBoxes = letterBoxes;
        } else {
            this.letterBoxes.addAll(letterBoxes);
        }
    }

    /**
     * Headers fill two spans and rooms fill one, for use as a span-size lookup.
     */
    public int getSpanSizeForType(int position) {
        switch (letterBoxes.get(position).getViewType()) {
            case 1:
            case 2:
                return 2;
            default:
                return 1;
        }
    }

    /**
     * Sets all four sides, and the bottom depends on the next item's type: 0 gives no bottom
     * padding, 1 (or the end of the list) gives space24, and any other type gives space12.
     */
    private void applyRoomPadding(Context context, RoomListHolder roomHolder, int nextStaticType) {
        switch (nextStaticType) {
            case 0:
                roomHolder.itemView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.space15),
                        context.getResources().getDimensionPixelSize(R.dimen.space24),
                        context.getResources().getDimensionPixelSize(R.dimen.space15), 0);
                break;
            case 1:
                roomHolder.itemView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.space15),
                        context.getResources().getDimensionPixelSize(R.dimen.space24),
                        context.getResources().getDimensionPixelSize(R.dimen.space15),
                        context.getResources().getDimensionPixelSize(R.dimen.space24));
                break;
            default:
                roomHolder.itemView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.space15),
                        context.getResources().getDimensionPixelSize(R.dimen.space24),
                        context.getResources().getDimensionPixelSize(R.dimen.space15),
                        context.getResources().getDimensionPixelSize(R.dimen.space12));
                break;
        }
    }

    private void setHolderPadding(RoomListHolder holder, int paddingLeft, int paddingRight) {
        // Top and bottom are read back from the view, so the values applyRoomPadding set are kept.
        holder.itemView.setPadding(paddingLeft, holder.itemView.getPaddingTop(), paddingRight, holder.itemView.getPaddingBottom());
    }

    /**
     * Counts the room cells before the given position since the last building or device-number
     * row.
     */
    private int roomColumnIndex(int position) {
        int index = 0;
        // Trace: for building, room, room, room and position 3, items 2 and 1 are rooms and item 0
        // is a building, so the result is 2; walking off the front of the list also stops the
        // count.
        while (--position >= 0 && letterBoxes.get(position).getViewType() != 1
                && letterBoxes.get(position).getViewType() != 2) {
            index++;
        }
        return index;
    }

    static class BuildingHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_letter_box_building)
        TextView mTvBuilding;

        public BuildingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class DeviceNoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_letter_box_device_no)
        TextView mTvDeviceNo;

        public DeviceNoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * mFlLetterBoxRoom is the view that takes taps and whose background shows the selection.
     */
    static class RoomListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_letter_box_room)
        TextView mTvRoom;
        @BindView(R.id.fl_letter_box_room)
        View mFlLetterBoxRoom;

        public RoomListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private String getDeviceNoText(Context context, LetterBox letterBox) {
        StringBuilder deviceNoText = new StringBuilder();
        String unit_name = letterBox.getUnit_name();
        if (unit_name == null) {
            unit_name = "";
        }
        // A null machine number is appended as the text null, whereas a null unit name becomes
        // empty.
        deviceNoText.append(unit_name)
                .append(letterBox.getMachineNo())
                .append(context.getString(R.string.letter_box_device_no_unit));
        return deviceNoText.toString();
    }

    /**
     * A non-empty building name is used as is. bid 0302 gives 03 plus the building unit string,
     * then 02 plus the unit unit string. bid 5 gives 5 plus the building unit string.
     */
    private String getBuildingText(Context context, LetterBox letterBox) {
        String building_name = letterBox.getBuilding_name();
        if (TextUtils.isEmpty(building_name)) {
            String bid = letterBox.getBid();
            if (TextUtils.isEmpty(bid)) {
                building_name = context.getString(R.string.letter_box_no_building_name);
            } else {
                if (bid.length() > 2) {
                    building_name = bid.substring(0, 2) + context.getString(R.string.building_unit_name);
                    building_name += (bid.substring(2) + context.getString(R.string.unit_unit_name));
                } else {
                    building_name = bid + context.getString(R.string.building_unit_name);
                }
            }
        }
        return building_name;
    }

    private String getRoomText(Context context, LetterBox letterBox) {
        String room_name = letterBox.getRoom_name();
        if (TextUtils.isEmpty(room_name)) {
            String rid = letterBox.getRid();
            if (TextUtils.isEmpty(rid)) {
                room_name = context.getString(R.string.letter_box_no_room_name);
            } else {
                // The first four characters are dropped only from ids longer than four: 03020501
                // becomes 0501, which gives 05 plus the floor string and 01 plus the room string.
                // 0302 keeps all four characters, and 12 gives 12 plus the room string alone.
                if (rid.length() > 4) {
                    rid = rid.substring(4);
                }
                if (rid.length() > 2) {
                    room_name = rid.substring(0, 2) + context.getString(R.string.floor_unit_name);
                    room_name += (rid.substring(2) + context.getString(R.string.room_unit_name));
                } else {
                    room_name = rid + context.getString(R.string.room_unit_name);
                }
            }
        }
        return room_name;
    }

}
