/*
 * Shows filter choices in a popup that drops below an anchor view. There are three layouts, all in
 * one inflated content view: a single list, a two-column group list whose member list follows the
 * tapped group, and a multi-select grid with reset and confirm buttons. Callers create an
 * instance, set listeners through the chained setters, and then call one show method. inflateView
 * first hides every section, so each show method reveals only its own. Results are read back
 * through getSelectedIndex and getSelectedItems.
 */
package com.torsano.commerce.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.BaseActionBar;
import com.torsano.commerce.R;
import com.torsano.commerce.adapter.FilterAdapter;
import com.torsano.commerce.adapter.GroupFilterAdapter;
import com.torsano.lib.util.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.linphone.mediastream.Log;

public class FilterDialog {
    @BindView(R.id.lv_selections)
    ListView mLvSelections;
    @BindView(R.id.lv_group)
    ListView mLvGroup;
    @BindView(R.id.gv_selections)
    GridView mGvSelections;
    @BindView(R.id.tv_rest_btn)
    TextView mTvRestBtn;
    @BindView(R.id.tv_filter_ok)
    TextView mTvFilterOk;
    @BindView(R.id.rl_mulite_container)
    RelativeLayout mRlMuliteContainer;
    /**
     * Receives clicks on the selection list. In group mode it is also called with position and id
     * -1 when a tapped group has no members.
     */
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Receives confirm-button clicks from the multi-select layout; the reset button is handled
     * inside the dialog.
     */
    private View.OnClickListener onClickListener;
    private com.torsano.commerce.adapter.FilterAdapter2 gridAdapter;
    /**
     * Non-null only while the popup exists; dismiss clears it so the next show builds a new
     * window.
     */
    private PopupWindow popupWindow;
    /**
     * Inflated once and reused for every show, even after dismiss.
     */
    private View contentView = null;
    private PopupWindow.OnDismissListener dismissListener = null;
    /**
     * In group mode, the position of the current group: it starts at superIndex and follows taps.
     * It stays -1 in the other modes.
     */
    private int selectedIndex = -1;
    private Context context;
    /**
     * The dialog's own copy of the multi-select choices, null until showMultiSelect runs.
     */
    private List<FilterItem> selectedItems = null;
    Unbinder binder;

    /**
     * The context must be an ActionBarActivity, because showPopup casts it to one.
     */
    private FilterDialog(Context context) {
        this.context = context;
    }

    public static FilterDialog create(Context context) {
        return new FilterDialog(context);
    }

    public FilterDialog setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
        return this;
    }

    private void inflateView() {
        // Inflation and binding happen only on the first call; binding fills the @BindView fields
        // from the inflated view.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.dialog_single_list_filter, null);
            binder = ButterKnife.bind(this, contentView);
        }
        // All sections are hidden each time, so a reused view does not keep the previous mode's
        // section visible.
        mLvGroup.setVisibility(View.GONE);
        mLvSelections.setVisibility(View.GONE);
        mRlMuliteContainer.setVisibility(View.GONE);
    }

    public FilterDialog showSingleList(View v, List<? extends FilterItem> mItemList, int selectedIndex) {
        inflateView();
        mLvSelections.setVisibility(View.VISIBLE);
        // List height is the item count capped at eight rows of space44 each. For example, 12
        // items give 8 rows, 3 items give 3 rows, and an empty list gives height 0.
        int maxHeight = Math.min(mItemList.size(), 8);
        mLvSelections.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.space44) * maxHeight;
        mLvSelections.setAdapter(new FilterAdapter(context, mItemList, selectedIndex));
        showPopup(v);

        return this;
    }

    public FilterDialog showGroupList(View v, final List<? extends FilterGroup> groups, final int superIndex, final int selectedIndex) {
        inflateView();
        mLvSelections.setVisibility(View.VISIBLE);
        mLvGroup.setVisibility(View.VISIBLE);

        // Both columns get the same height, taken from the group count capped at 8, not from any
        // member count.
        int maxHeight = Math.min(groups.size(), 8);
        int height = maxHeight * context.getResources().getDimensionPixelSize(R.dimen.space44);
        mLvGroup.getLayoutParams().height = height;
        mLvSelections.getLayoutParams().height = height;

        mLvGroup.setAdapter(new GroupFilterAdapter(context, groups, superIndex));
        mLvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the tapped group so getSelectedIndex reports it.
                FilterDialog.this.selectedIndex = position;
                FilterGroup group = groups.get(FilterDialog.this.selectedIndex);
                // A group with a null or empty member list has nothing to show, so the outer
                // listener is called at once with position and id -1.
                if(group.getMemberList() == null || group.getMemberList().isEmpty()) {
                    onItemClickListener.onItemClick(parent, view, -1, -1);
                } else {
                    // The incoming selectedIndex refers to a member of the superIndex group, so
                    // that member is highlighted only when the same group is tapped again. Other
                    // groups open with nothing selected.
                    showMembers(group, superIndex==position?selectedIndex:-1);
                    // The group adapter is given the new position and redrawn to move the group
                    // highlight.
                    GroupFilterAdapter adapter = (GroupFilterAdapter) mLvGroup.getAdapter();
                    adapter.setSelectedPosition(FilterDialog.this.selectedIndex);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // superIndex must be a valid index into groups, because that group's members are shown
        // when the popup opens.
        this.selectedIndex = superIndex;

        FilterGroup item = groups.get(superIndex);
        showMembers(item, selectedIndex);
        showPopup(v);

        return this;
    }

    public FilterDialog showMultiSelect(View v, List<? extends FilterItem> items, List<? extends FilterItem> selectedItems) {
        inflateView();
        mRlMuliteContainer.setVisibility(View.VISIBLE);

        // The caller's list is copied, so reset clears this copy and not the caller's list.
        this.selectedItems = new ArrayList<>();
        if(selectedItems != null) {
            this.selectedItems.addAll(selectedItems);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mGvSelections.getLayoutParams();
        // Grid height uses rows of three, rounded up. For example, 7 items give 7 / 3 = 2, plus 1
        // for the remainder, so 3 rows of space55.
        int count = items.size() / 3;
        count = items.size() % 3 != 0?++count:count;
        layoutParams.height = count * context.getResources().getDimensionPixelSize(R.dimen.space55);
        gridAdapter = new com.torsano.commerce.adapter.FilterAdapter2(context, items, this.selectedItems);
        mGvSelections.setAdapter(gridAdapter);
        mGvSelections.setItemChecked(0, true);

        // This local listener shadows the field of the same name; the else branch reaches the
        // field through FilterDialog.this.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset empties the selection copy and redraws the grid. Any other button, here
                // the confirm button, goes to the listener from setActionClickListener.
                if(v.getId() == R.id.tv_rest_btn) {
                    FilterDialog.this.selectedItems.clear();
                    gridAdapter.notifyDataSetChanged();
                } else {
                    FilterDialog.this.onClickListener.onClick(v);
                }
            }
        };

        mTvRestBtn.setOnClickListener(onClickListener);
        mTvFilterOk.setOnClickListener(onClickListener);
        showPopup(v);

        return this;
    }

    /**
     * Replaces the member list's adapter each time a group is shown; a selectedIndex of -1 marks
     * no member.
     */
    private void showMembers(FilterGroup group, int selectedIndex) {
        List<? extends FilterItem> items = group.getMemberList();
        mLvSelections.setAdapter(new FilterAdapter(context, items, selectedIndex));
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Returns the dialog's working list itself, not a snapshot; it is null before showMultiSelect.
     */
    public List<FilterItem> getSelectedItems() {
        return this.selectedItems;
    }

    public FilterDialog setActionClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * Sizes the popup to run from the anchor's bottom edge to the screen bottom and shows it, or
     * only resizes a popup that already exists.
     */
    private void showPopup(View view) {
        ActionBarActivity activity = (ActionBarActivity) context;
        int below;
        // When the anchor is the action bar, its own bottom is used. Any other anchor's bottom is
        // added to the action bar's bottom.
        if (view instanceof BaseActionBar) {
            below = view.getBottom();
        } else {
            below = view.getBottom() + activity.getBaseActionBar().getBottom();
        }
        // Example: a full height of 1920 with below at 300 gives 1620; on a long screen with a
        // 126-pixel navigation bar it becomes 1494.
        int popHeight = CommonUtil.getFullScreenHeight(context)-below;
        if(CommonUtil.isLongScreen(context)){
            popHeight -= CommonUtil.getNavigationBarHeight(context);
        }
        Log.i("FilterDialog:", String.format("Utils.getFullActivityHeight(mContext) = %d,below = %d,popHeight= %d,view.getBottom()= %d",
                CommonUtil.getFullScreenHeight(context), below, popHeight,view.getBottom()));
        // Only a new window is shown and wired up. An existing one keeps its listeners and
        // position and just takes the new height.
        if (popupWindow == null){
            popupWindow = new PopupWindow(contentView, CommonUtil.getScreenWidth(context),
                    popHeight, false);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setTouchable(true);
            popupWindow.setAnimationStyle(R.style.ShopPopupAnimation);
            popupWindow.showAsDropDown(view);
            // The dismiss listener and the list's item listener are attached only here. Setters
            // called after the first show have no effect until dismiss lets a new window be built.
            popupWindow.setOnDismissListener(dismissListener);
            mLvSelections.setOnItemClickListener(onItemClickListener);
            // Clicks that reach the content view itself close the popup.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }else {
            popupWindow.setHeight(popHeight);
        }
    }

    /**
     * Does nothing when no window exists. Clearing the field lets the next show build a fresh
     * window.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public FilterDialog setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * Each entry gives the adapters a name and a sub-name.
     */
    public interface FilterItem extends Serializable{
        String getName();
        String getSubName();
    }

    /**
     * A group is itself an item: it is named in the group column and its members fill the
     * selection list. showGroupList treats a null or empty member list as a leaf.
     */
    public interface FilterGroup extends FilterItem{
        List<? extends FilterItem> getMemberList();
    }

    public static class GroupFilterItem implements FilterGroup {

        private String code;
        private String name;
        private List<FilterItem> memberList;

        public GroupFilterItem(String name, List<FilterItem> memberList) {
            this.name = name;
            this.memberList = memberList;
        }

        public GroupFilterItem(String code, String name, List<FilterItem> memberList) {
            this.code = code;
            this.name = name;
            this.memberList = memberList;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        @Override
        public List<? extends FilterItem> getMemberList() {
            return memberList;
        }

        /**
         * Groups have no sub-name.
         */
        @Override
        public String getSubName() {
            return null;
        }
    }

    public static class SimpleFilterItem implements FilterItem{

        private String code, name, subName;

        public SimpleFilterItem(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getSubName() {
            return subName;
        }
    }

}
