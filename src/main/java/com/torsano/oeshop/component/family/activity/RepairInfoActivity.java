/*
 * Repair detail screen with two tabs, one for comments and one for progress, for the repair whose
 * id arrives as the data extra. selectTab records a status and, the first time, adds an action-bar
 * menu whose popup offers edit and return. Those actions open EditRepairActivity or ReturnActivity
 * for a result. Any result that is not cancelled sets RepairActivity.needRefresh and closes this
 * screen, so the repair list reloads when it shows again.
 */
package com.torsano.oeshop.component.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.family.fragment.CommentFragment;
import com.torsano.oeshop.component.family.fragment.ProgressFragment;

import java.util.ArrayList;

public class RepairInfoActivity extends TabBaseActivity implements View.OnClickListener {
    CommentFragment commentFragment;
    ProgressFragment progressFragment = new ProgressFragment();

    /**
     * Set when the popup menu is first added and never reset, so selectTab adds the menu at most
     * once.
     */
    private boolean popupShowing;
    int status;

    private int repairId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<TabItem> items = new ArrayList<>();
        // Defaults to 0 when the extra is missing; the same id is passed on to both screens
        // launched from here.
        repairId = getIntent().getIntExtra("data", 0);
        commentFragment = CommentFragment.newInstanceWithWay(2, repairId, -1);
        items.add(new TabItem(getString(R.string.family_repair_info), commentFragment));
        items.add(new TabItem(getString(R.string.family_repair_process), progressFragment));
        initTabs(items);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.tv_pop_return:
                addDivider();
                break;
            case R.id.tv_pop_edit:
                // Status 3 blocks editing. This case is reached when selectTab is later called
                // with 3 after the menu already exists, because status is stored before the early
                // return.
                if (status == 3) {
                    showToastRes2(R.string.can_not_edit);
                } else {
                    showLightScreenDialog();
                }
                break;
        }
        // Runs after both branches, so the popup closes whichever item was tapped.
        getBaseActionBar().dismissPopup();
    }


    public void selectTab(int position) {
        status = position;
        // Position 3 only updates status, and no menu is added.
        if (position == 3) {
            return;
        }
        if (popupShowing) {
            return;
        }
        popupShowing = true;
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_repair_popup, null, false);
        ViewHolder holder = new ViewHolder(contentView);
        holder.tvPopEdit.setOnClickListener(this);
        holder.tvPopReturn.setOnClickListener(this);
        addMenuItem(R.mipmap.more_repair_popup, contentView);
    }

    private void addDivider() {
        Intent intent = new Intent(this, ReturnActivity.class);
        intent.putExtra("return_title",getResources().getString(R.string.return_repair));
        intent.putExtra("return_id",repairId);
        // Type 4 is the value ReturnActivity checks for the repair case when it decides whether to
        // show the detail box.
        intent.putExtra("return_type",4);
        startActivityForResult(intent, 1002);
    }

    private void showLightScreenDialog() {
        Intent i = new Intent(this, EditRepairActivity.class);
        i.putExtra("edit_id", repairId);
        i.putExtra("edit_status", status);
        startActivityForResult(i, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED means nothing changed, so this screen stays open.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        // ReturnActivity finishes with code 1000, which is not RESULT_CANCELED, so a successful
        // return reaches case 1002.
        switch (requestCode) {
            case 1001:
                RepairActivity.needRefresh = true;
                finish();
                break;
            case 1002:
                //refresh repair
                RepairActivity.needRefresh = true;
                finish();
                break;
        }
    }

    static class ViewHolder {

        @BindView(R.id.tv_pop_edit)
        TextView tvPopEdit;
        @BindView(R.id.tv_pop_return)
        TextView tvPopReturn;
        @BindView(R.id.llContent)
        LinearLayout llContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
