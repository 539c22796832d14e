/*
 * Builds a sectioned list of elevator floor permissions. Each permission's floors are split into a
 * usual group (default or usual floors) and an extended group, then flattened into section,
 * building and floor rows for the RecyclerView. rebuildRights does the split and counts active
 * floors, then rebuildItems lays out the rows and records the default and current positions; a
 * data observer reruns both on every notifyDataSetChanged. Floor clicks are not handled here but
 * posted to the caller's Handler as message 1 (select), 2 (edit toggle) or 3 (check), carrying the
 * floor info. The mode setters and clearSelection only take effect once the caller notifies.
 */
package com.torsano.oeshop.component.family.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.ElevatorSection;
import com.torsano.oeshop.models.FloorPerResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.linphone.mediastream.Log;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder casts each holder according to the
 * row's type tag.
 */
public class ElevatorAdapter extends RecyclerView.Adapter {
    /**
     * These values are also the type tag stored in every ElevatorItem, and getItemViewType returns
     * that tag directly, so creation and binding switch on the same numbers.
     */
    public final int TYPE_FLOOR = 1;
    public final int TYPE_BUILDING = 2;
    public final int TYPE_SECTION = 3;

    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list, held by reference and re-read on each rebuild; it must be non-null
     * because rebuildRights iterates it directly.
     */
    private List<FloorPerResponse.ElevatorFloorRight> elevatorRights = null;
    /**
     * Clones of each permission: usualRights hold only default or usual floors, extendRights the
     * rest, and a clone is kept only when its share is non-empty.
     */
    private List<FloorPerResponse.ElevatorFloorRight> usualRights = new ArrayList<>();
    private List<FloorPerResponse.ElevatorFloorRight> extendRights = new ArrayList<>();
    /**
     * Flattened rows; every position used here, including those posted to the handler, indexes
     * this list.
     */
    private List<ElevatorItem> items = new ArrayList<>();
    private Handler handler;
    private int itemWidth;
    private final String dateFormat = "yyyy.MM.dd";
    /**
     * Row index of the default floor or of the current/last-clicked floor, -1 when none;
     * rebuildItems resets both.
     */
    private int defaultPosition = -1;
    private int selectedPosition = -1;
    private boolean editMode = false;
    private boolean checkMode = false;
    /**
     * Floors with status 1 across every permission and both groups.
     */
    private int activeCount = 0;
    /**
     * Row and floor last bound with curState 1, kept so bindFloorCode can show that floor's code;
     * rebuildItems leaves them alone, clearSelection resets them.
     */
    private int clickedPosition = -1;
    private FloorPerResponse.ElevatorFloorInfo clickedFloor = null;

    public ElevatorAdapter(Context context, List<FloorPerResponse.ElevatorFloorRight> data, Handler handler) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        elevatorRights = data;
        this.handler = handler;
        // Splits the screen width, less five space10 gaps, into three cells; e.g. 1080 px with 20
        // px gaps gives (1080 - 100) / 3 = 326 px, the remainder dropped by integer division.
        itemWidth = (CommonUtil.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.space10) * 5) / 3;
        rebuildRights();
        registerDataObserver();
    }

    /**
     * Only a full notifyDataSetChanged reaches onChanged and rebuilds the rows; range
     * notifications are not overridden and leave items untouched.
     */
    private void registerDataObserver() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                Log.i("haha","in notifyDataSetChanged");
                rebuildRights();
            }
        });
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Floor cells are forced to an itemWidth square so every cell has the same size whatever
        // its text.
        switch (viewType) {
            case TYPE_FLOOR:
                FloorViewHolder holder = new FloorViewHolder(inflater.inflate(R.layout.item_floor_view, parent, false));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, itemWidth);
                holder.mRlContainer.setLayoutParams(params);
                return holder;
            case TYPE_BUILDING:
                return new BuildingHolder(inflater.inflate(R.layout.item_floor_building, parent, false));
            case TYPE_SECTION:
                return new SectionHolder(inflater.inflate(R.layout.item_floor_section, parent, false));
        }
        // Only reached for a type outside the three constants, which rebuildItems never stores.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // item.type must agree with the holder created for this row; getItemViewType reads the
        // same field, which keeps the casts below valid.
        ElevatorItem item = items.get(position);
        switch (item.type) {
            case TYPE_FLOOR:
                FloorViewHolder floorViewHolder = (FloorViewHolder) holder;
                final FloorPerResponse.ElevatorFloorInfo info = (FloorPerResponse.ElevatorFloorInfo) item.data;
                bindFloor(floorViewHolder, info, position);
                break;
            case TYPE_BUILDING:
                BuildingHolder buildingHolder = (BuildingHolder) holder;
                FloorPerResponse.ElevatorFloorRight right = (FloorPerResponse.ElevatorFloorRight) item.data;
                buildingHolder.mTvBuilding.setText(right.getBuildingName());
                break;
            case TYPE_SECTION:
                SectionHolder sectionHolder = (SectionHolder) holder;
                ElevatorSection sction = (ElevatorSection) item.data;
                sectionHolder.mTvFloorSection.setText(sction.getTitle());
                // The date range appears only when the section has a nonzero end time; both
                // timestamps are milliseconds, formatted with dateFormat into the limit-date
                // string.
                String date = "";
                if (sction.getEndTime() != 0) {
                    date = String.format(context.getString(R.string.family_elevator_limit_date),
                            CommonUtil.formatDate(new Date(sction.getBeginTime()), dateFormat),
                            CommonUtil.formatDate(new Date(sction.getEndTime()), dateFormat));
                }
                sectionHolder.mTvFloorDate.setText(date);
                // Only the first row hides its spacer, so the list does not open with a gap.
                if (position == 0) {
                    sectionHolder.mVSpace.setVisibility(View.GONE);
                } else {
                    sectionHolder.mVSpace.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Holders are recycled, so the listener is cleared first and the style, flag, icon and
     * listener are then set again from this floor's state. The check-mode block runs last, so its
     * listener replaces any select or edit listener set earlier.
     */
    private void bindFloor(FloorViewHolder holder, final FloorPerResponse.ElevatorFloorInfo info, final int position) {
        holder.mTvFloorContent.setText(context.getString(R.string.family_elevator_floor_format, info.getFloorName()));
        holder.mTvFloorContent.setOnClickListener(null);
        // 先设置成待激活状态
        if (info.getCurState() == 0) {
            // 如果是待激活的默认梯层
            if (defaultPosition == position) {
                // The default floor stays selectable and also shows the default-choice flag.
                bindFloorSelect(position, holder, info);
                showDefaultFlag(holder);
            } else if (2 == info.getStatus()) { // 待审核
                applyNormalStyle(holder);
                setFlagText(holder, R.string.family_floor_applying);
            } else if (-1 == info.getStatus()) { // 已停用
                applyNormalStyle(holder);
                setFlagText(holder, R.string.family_floor_stop);
            } else {
                // Any other not-yet-active floor is selectable and shows no flag.
                bindFloorSelect(position, holder, info);
                holder.mTvFloorFlag.setVisibility(View.GONE);
            }
        } else if (info.getCurState() == 1) { // 当前梯层
            // The current floor is recorded as clicked, so the code check below shows its code in
            // this same bind.
            clickedPosition = position;
            clickedFloor = info;
            applySelectedStyle(holder);
        }
        // Edit mode makes only active, non-default floors toggleable: a click posts message 2 with
        // the floor, and the icon reflects whether the floor is already usual.
        if (editMode && !info.isDefaultFloor() && info.getStatus() == 1) {
            holder.mTvFloorContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.sendMessage(handler.obtainMessage(2, info));
                }
            });
            holder.mIvStatus.setVisibility(View.VISIBLE);
            if (info.isUsuallFloor()) {
                holder.mIvStatus.setImageResource(R.mipmap.ic_lift_move_off);
            } else {
                holder.mIvStatus.setImageResource(R.mipmap.ic_lift_move_on);
            }
        } else {
            holder.mIvStatus.setVisibility(View.GONE);
        }
        // Both the row and the floor number must match, because rows can shift after a rebuild
        // while clickedPosition is kept.
        if (clickedPosition == position && (clickedFloor != null && info.getFloorNo() == clickedFloor.getFloorNo())) {
            bindFloorCode(holder, info.getPwd(), position);
        }
        // In check mode a click posts message 3 with the row and floor, and the icon marks only
        // the default floor as checked.
        if (checkMode) {
            holder.mTvFloorContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.sendMessage(handler.obtainMessage(3, position, 0, info));
                }
            });
            holder.mIvStatus.setVisibility(View.VISIBLE);
            if (info.isDefaultFloor()) {
                holder.mIvStatus.setImageResource(R.mipmap.ic_lift_check_on);
            } else {
                holder.mIvStatus.setImageResource(R.mipmap.ic_lift_check_off);
            }
        }
    }

    /**
     * Like setEditMode, this only changes how the next bind behaves.
     */
    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
    }

    /**
     * Green background with white text, and no click listener, for the current floor.
     */
    private void applySelectedStyle(FloorViewHolder holder) {
        holder.mTvFloorContent.setBackgroundResource(R.color.background_green);
        holder.mTvFloorContent.setTextColor(getColor(R.color.font_white));
    }

    /**
     * A click stores the row in selectedPosition before posting message 1 with the row and floor.
     * The next bindFloorCode at that row then uses the translucent white flag.
     */
    private void bindFloorSelect(final int position, FloorViewHolder holder, final FloorPerResponse.ElevatorFloorInfo info) {
        holder.mTvFloorContent.setBackgroundResource(R.drawable.selector_floor_press);
        holder.mTvFloorContent.setTextColor(context.getResources().getColorStateList(R.color.selector_floor_text));
        holder.mTvFloorContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                handler.sendMessage(handler.obtainMessage(1, position, 0, info));
            }
        });
    }

    /**
     * Grey background with muted text for floors that cannot be chosen.
     */
    private void applyNormalStyle(FloorViewHolder holder) {
        holder.mTvFloorContent.setBackgroundResource(R.color.backgroud_shape);
        holder.mTvFloorContent.setTextColor(getColor(R.color.font_negative));
    }

    /**
     * The next bind of a floor whose curState is 1 records it again.
     */
    public void clearSelection() {
        clickedPosition = -1;
        clickedFloor = null;
    }

    /**
     * In check mode the default label is hidden, because the check icon marks the default floor
     * instead.
     */
    private void showDefaultFlag(FloorViewHolder holder) {
        if (!checkMode) {
            holder.mTvFloorFlag.setVisibility(View.VISIBLE);
            holder.mTvFloorFlag.setTextColor(getColor(R.color.font_white));
            holder.mTvFloorFlag.setText(R.string.family_floor_default_choose);
            holder.mTvFloorFlag.setBackgroundColor(getColor(R.color.background_green));
        } else {
            holder.mTvFloorFlag.setVisibility(View.GONE);
        }
    }

    /**
     * Grey flag used for the pending and stopped labels.
     */
    private void setFlagText(FloorViewHolder holder, int resId) {
        holder.mTvFloorFlag.setVisibility(View.VISIBLE);
        holder.mTvFloorFlag.setTextColor(getColor(R.color.font_negative));
        holder.mTvFloorFlag.setText(resId);
        holder.mTvFloorFlag.setBackgroundColor(getColor(R.color.background_window));
    }

    /**
     * With no code, the flag falls back to the default label at the default row and is hidden
     * elsewhere. Otherwise it shows the code on translucent white at the selected row and on green
     * at any other row.
     */
    private void bindFloorCode(FloorViewHolder holder, String pwd, int position) {
        if (TextUtils.isEmpty(pwd)) {
            if (defaultPosition == position) {
                showDefaultFlag(holder);
            } else {
                holder.mTvFloorFlag.setVisibility(View.GONE);
            }
            return;
        }
        holder.mTvFloorFlag.setVisibility(View.VISIBLE);
        holder.mTvFloorFlag.setTextColor(getColor(R.color.font_white));
        holder.mTvFloorFlag.setText(context.getString(R.string.family_floor_code, pwd));
        if (selectedPosition == position) {
            holder.mTvFloorFlag.setBackgroundColor(getColor(R.color.background_white));
            // Alpha runs 0–255, so 75 is about 29% opacity on the color drawable that the previous
            // line installed.
            holder.mTvFloorFlag.getBackground().setAlpha(75);
        } else {
            holder.mTvFloorFlag.setBackgroundColor(getColor(R.color.background_green));
        }
    }

    public int getColor(int colorId) {
        return context.getResources().getColor(colorId);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class FloorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_floor_content)
        TextView mTvFloorContent;
        @BindView(R.id.tv_floor_flag)
        TextView mTvFloorFlag;
        @BindView(R.id.rl_container)
        RelativeLayout mRlContainer;
        @BindView(R.id.iv_status)
        ImageView mIvStatus;

        FloorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class BuildingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_building)
        TextView mTvBuilding;

        BuildingHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class SectionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_space)
        View mVSpace;
        @BindView(R.id.tv_floor_section)
        TextView mTvFloorSection;
        @BindView(R.id.tv_floor_date)
        TextView mTvFloorDate;

        SectionHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both clones start from the same permission. The usual clone's floors are cleared, then the
     * extended clone's floors are walked from the end, moving default or usual floors across;
     * walking backwards keeps indices valid during removal. Example: floors [A default, B, C
     * usual] leave extended with [B] and usual with [C, A], reversed.
     */
    private void rebuildRights() {
        usualRights.clear();
        extendRights.clear();
        activeCount = 0;
        for (FloorPerResponse.ElevatorFloorRight elevatorRight : elevatorRights) {
            FloorPerResponse.ElevatorFloorRight extendRight = elevatorRight.clone();
            FloorPerResponse.ElevatorFloorRight usuallRight = elevatorRight.clone();
            List<FloorPerResponse.ElevatorFloorInfo> extentFloors = extendRight.getLiftFloor();
            List<FloorPerResponse.ElevatorFloorInfo> usuallFloors = usuallRight.getLiftFloor();
            usuallFloors.clear();
            // Default and usual floors move from the extended copy into the usual copy
            for (int i = extentFloors.size() - 1; i >= 0; i--) {
                FloorPerResponse.ElevatorFloorInfo floor = extentFloors.get(i);
                if (floor.isDefaultFloor() || floor.isUsuallFloor()) {
                    extentFloors.remove(floor);
                    usuallFloors.add(floor);
                }
                // Counted for every floor visited, whether or not it moves.
                if (floor.getStatus() == 1) {
                    activeCount++;
                }
            }
            // No empty building headers: a clone whose group is empty is left out.
            if (!extentFloors.isEmpty()) {
                extendRights.add(extendRight);
            }
            if (!usuallFloors.isEmpty()) {
                usualRights.add(usuallRight);
            }
        }
        rebuildItems();
    }

    public int getActiveCount() {
        return activeCount;
    }

    /**
     * Returns the first row holding an active floor, or -1; usual rows come before extended ones.
     */
    public int findActiveFloorPosition() {
        for (int i = 0; i < items.size(); i++) {
            ElevatorItem item = items.get(i);
            if (item.type == TYPE_FLOOR && ((FloorPerResponse.ElevatorFloorInfo) item.data).getStatus() == 1) {
                return i;
            }
        }
        return -1;
    }

    public int getDefaultPosition() {
        return defaultPosition;
    }

    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
    }

    /**
     * type is one of the TYPE constants and decides what data holds: a floor info, a permission or
     * an ElevatorSection.
     */
    public class ElevatorItem {
        public int type;
        public Object data;

        public ElevatorItem(int type, Object data) {
            this.type = type;
            this.data = data;
        }
    }

    /**
     * Walks up from the row above position to the nearest building header, whose permission owns
     * that floor; returns null when no header precedes it.
     */
    public FloorPerResponse.ElevatorFloorRight findBuildingForPosition(int position) {
        for (int i = position - 1; i >= 0 ; i--) {
            ElevatorItem item = items.get(i);
            if (item.type == TYPE_BUILDING) {
                return (FloorPerResponse.ElevatorFloorRight) item.data;
            }
        }
        return null;
    }

    /**
     * Rows run: usual header, then per permission a building row and its floors, then the same for
     * the extended group. first is non-null whenever a header is added, because each clone comes
     * from a source entry, and both headers show its date range.
     */
    private void rebuildItems() {
        items.clear();
        defaultPosition = -1;
        selectedPosition = -1;
        FloorPerResponse.ElevatorFloorRight first = null;
        if (elevatorRights != null && elevatorRights.size() > 0) {
            first = elevatorRights.get(0);
        }
        if (!usualRights.isEmpty()) {
            items.add(new ElevatorItem(TYPE_SECTION, new ElevatorSection(context.getString(R.string.family_floor_usuall),
                    first.getBeginDate(), first.getEndDate())));
            for (FloorPerResponse.ElevatorFloorRight right : usualRights) {
                items.add(new ElevatorItem(TYPE_BUILDING, right));
                for (FloorPerResponse.ElevatorFloorInfo info : right.getLiftFloor()) {
                    // The index is taken as items.size() just before the add, so it equals the
                    // floor's row; e.g. header 0, building 1, first floor 2. When several floors
                    // qualify, the last one wins.
                    if (info.isDefaultFloor()) {
                        defaultPosition = items.size();
                    } else if (info.getCurState() == 1){
                        selectedPosition = items.size();
                    }
                    items.add(new ElevatorItem(TYPE_FLOOR, info));
                }
            }
        }
        if (!extendRights.isEmpty()) {
            items.add(new ElevatorItem(TYPE_SECTION, new ElevatorSection(context.getString(R.string.family_floor_extend),
                    first.getBeginDate(), first.getEndDate())));
            for (FloorPerResponse.ElevatorFloorRight right : extendRights) {
                items.add(new ElevatorItem(TYPE_BUILDING, right));
                for (FloorPerResponse.ElevatorFloorInfo info : right.getLiftFloor()) {
                    // Extended floors are never default, since rebuildRights moved every default
                    // floor to the usual group, so only curState is checked here.
                    if (info.getCurState() == 1){
                        selectedPosition = items.size();
                    }
                    items.add(new ElevatorItem(TYPE_FLOOR, info));
                }
            }
        }
    }

    /**
     * Returns the live list, which is refilled on each notifyDataSetChanged.
     */
    public List<FloorPerResponse.ElevatorFloorRight> getUsualRights() {
        return usualRights;
    }

    /**
     * Takes a row position: floor rows give TYPE_FLOOR, building and section rows both give
     * TYPE_SECTION, and anything else gives 0.
     */
    public int getLayoutType(int viewType) {
        switch (items.get(viewType).type) {
            case TYPE_FLOOR:
                return TYPE_FLOOR;
            case TYPE_BUILDING:
            case TYPE_SECTION:
                return TYPE_SECTION;
        }
        return 0;
    }

    /**
     * Out-of-range rows give null, but the row must be a floor row, or the cast throws
     * ClassCastException.
     */
    public FloorPerResponse.ElevatorFloorInfo getFloorAt(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return (FloorPerResponse.ElevatorFloorInfo) items.get(position).data;
    }
}
