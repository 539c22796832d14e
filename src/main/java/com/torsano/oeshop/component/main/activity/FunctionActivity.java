/*
 * Lets the user choose which home functions are shown, as a grid split into a shown group and a
 * hidden group. loadFunctionItems turns the cached functions into the flat displayItems list that
 * FunctionAdapter renders. The adapter is given FunctionHandler; a code-1 message carrying a
 * Function records that function and rebuilds the list. The action-bar text toggles the adapter's
 * edit mode, and leaving edit mode writes each recorded function's show state into its net config
 * and hands those configs to configHelper. onDestroy asks configHelper to upload the function
 * config.
 */
package com.torsano.oeshop.component.main.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.greendao.FunctionConfig;
import com.torsano.lib.util.WeakHandler;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.tools.FunctionConfigHelper;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.common.widgets.dynamiclayout.DynamicLayout;
import com.torsano.oeshop.component.main.adapter.FunctionAdapter;
import com.torsano.oeshop.models.Function;
import com.torsano.statistics.reporting.StatisticReporter;

import java.util.ArrayList;
import java.util.List;

public class FunctionActivity extends CommunityActivity {

    @BindView(R.id.dl_functions)
    DynamicLayout mDlFunctions;

    private FunctionAdapter adapter;
    /**
     * Loaded once from configHelper.loadHomeFunction and reused on every rebuild. Grouping reads
     * each Function's isShowType, so changing that value on these objects and rebuilding moves
     * them between groups.
     */
    public List<Function> functions;

    FunctionConfigHelper configHelper = new FunctionConfigHelper();
    /**
     * Flat cell list given to FunctionAdapter: header strings, Function items and null padding
     * cells. It is cleared and refilled, never reassigned, so it stays the same list object that
     * was passed to the adapter.
     */
    private List<Object> displayItems = new ArrayList<>();
    /**
     * Functions touched during editing; addSelectedFunction's contains check, which uses equals,
     * keeps out duplicates.
     */
    private List<Function> selectedItems = new ArrayList<>();

    private FunctionHandler handler = new FunctionHandler(this);

    private static final class FunctionHandler extends WeakHandler<FunctionActivity> {
        public FunctionHandler(FunctionActivity activity) {
            super(activity);
        }

        @Override
        public void handlerMessageAction(Message msg) {
            // Only code 1 is handled, and obj must be a Function. The function is recorded for
            // saving, then the cell list is rebuilt and the layout refreshed so the grouping
            // reflects its current isShowType.
            if (msg.what == 1) {
                Function function = (Function) msg.obj;
                getObj().addSelectedFunction(function);
                getObj().loadFunctionItems();
                getObj().mDlFunctions.refreshLayout();
            }
        }
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_function;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        initActionBar();
        loadFunctionItems();
        initItemSpacing();
        adapter = new FunctionAdapter(this, displayItems, handler);
        mDlFunctions.setAdapter(adapter);
    }

    private void initActionBar() {
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        addRightText(R.string.home_btn_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving edit mode saves before the flag flips back, while entering it only swaps
                // the label. Both paths then refresh the layout.
                if (adapter.isEditMode()) {
                    saveFunctionChanges();
                    rightText.setText(R.string.home_btn_edit);
                    adapter.setEditMode(false);
                } else {
                    rightText.setText(R.string.home_btn_finish);
                    adapter.setEditMode(true);
                }
                mDlFunctions.refreshLayout();
            }
        });
    }

    private void initItemSpacing() {
        mDlFunctions.setItemVerticalSpacing(getResources().getDimensionPixelSize(R.dimen.space0_5));
    }

    private void addSelectedFunction(Function function) {
        if (!selectedItems.contains(function)) {
            selectedItems.add(function);
        }
    }

    public void saveFunctionChanges() {
        List netInfos = new ArrayList<>();
        for (Function function : selectedItems) {
            function.getNetConfig().setIsShow(function.getIsShowType());
            netInfos.add(function.getNetConfig());
        }
        // subList(0, size) is a view over all of netInfos, so clearing it after the update also
        // empties netInfos.
        List updateList = netInfos.subList(0, netInfos.size());
        configHelper.updateFunction(updateList);
        selectedItems.clear();
        updateList.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy on every destroy, not only after edits.
        uploadFunctionConfig();
    }

    private void uploadFunctionConfig() {
        configHelper.uploadFunctionConfig(this);
    }

    private void loadFunctionItems() {
        if (functions == null) {
            functions = configHelper.loadHomeFunction();
        }
        List<Function> show = new ArrayList<>();
        List<Function> unshow = new ArrayList<>();
        for (int i = 0; i < functions.size(); i++) {
            Function function = functions.get(i);
            //本地数据可能为空的场合
            if (function.getIsShowType() == null) {
                // Falls back to the net config's isShow value; for example, a null local value
                // with isShow 1 puts the item in the shown group.
                function.setIsShowType(function.getNetConfig().getIsShow());
            }
            if (function.getIsShowType() == 1) {
                show.add(function);
            } else {
                unshow.add(function);
            }
        }

        //固定显示的默认功能
        FunctionConfig config = new FunctionConfig();
        // This fixed entry is built fresh on each rebuild and appended last to the shown group
        // with isShowType 1. It is therefore not part of functions and does not pass through the
        // grouping loop.
        config.setFunctionName(getString(R.string.family_name_monitor));
        config.setFunctionId("3006");
        config.setIsFixation(1);
        Function monitor = FunctionConfigHelper.getFunctionDefaultConfig(config);
        monitor.setIsShowType(1);
        show.add(monitor);

        displayItems.clear();
        displayItems.add(getString(R.string.home_label_show_function));
        // Each group is padded with nulls up to a multiple of 4. For example, 6 shown items leave
        // remainder 2 and get 2 null cells, for 8 in all, while 8 items get none. An empty hidden
        // group gets only its header.
        int remainder;
        if (show.size() > 0) {
            displayItems.addAll(show);
            remainder = show.size() % 4;
            if (remainder != 0) {
                for (int i = 0; i < 4 - remainder; i++) {
                    displayItems.add(null);
                }
            }
        }

        displayItems.add(getString(R.string.home_label_unshow_function));
        if (unshow.size() > 0) {
            displayItems.addAll(unshow);
            remainder = unshow.size() % 4;
            if (remainder != 0) {
                for (int i = 0; i < 4 - remainder; i++) {
                    displayItems.add(null);
                }
            }
        }
    }

    @Override
    public StatisticReporter.FlagRankable getPageFlag() {
        return Flag.LABEL_ALL_SERVICE;
    }
}
