/*
 * Shows one complaint as two tabs: a comment fragment built from the "data" id and "way" extras,
 * and a progress fragment. The first time updateStatus receives any status other than 3, a single
 * right-hand text button is added that opens ReturnActivity for this complaint. A non-cancelled
 * result from that screen marks the complaint list for reload and closes this screen.
 */
package com.torsano.oeshop.component.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.family.fragment.CommentFragment;
import com.torsano.oeshop.component.family.fragment.ProgressFragment;
import com.torsano.oeshop.data.FunctionPermission;

import java.util.ArrayList;
import java.util.List;

public class ComplaintInfoActivity extends TabBaseActivity {
    CommentFragment commentFragment;

    ProgressFragment progressFragment = new ProgressFragment();
    private int complaintId;

    private boolean returnShown;
    private int way;
    int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!FunctionPermission.isAppModuleEnabled()){
            setTitleRes(R.string.family_complaint_info_not);
        }
        List<TabItem> tabItems = new ArrayList<>();
        // If either extra is missing, both the complaint id and the way default to 0.
        complaintId = getIntent().getIntExtra("data", 0);
        way = getIntent().getIntExtra("way", 0);
        commentFragment = CommentFragment.newInstanceWithWay(3, complaintId, way);
        tabItems.add(new TabItem(getString(FunctionPermission.isAppModuleEnabled() ? R.string.family_complaint_info : R.string.family_complaint_info_not), commentFragment));
        tabItems.add(new TabItem(getString(R.string.family_repair_process), progressFragment));

        initTabs(tabItems);
    }

    /**
     * Opens ReturnActivity with this complaint's id, return type 6 and a title chosen by module
     * state. Its result comes back under request code 1002.
     */
    private void addDivider(){
        Intent i = new Intent(this, ReturnActivity.class);
        i.putExtra("return_title", getResources().getString(FunctionPermission.isAppModuleEnabled() ? R.string.return_complaint : R.string.return_complaint_not));
        i.putExtra("return_id", complaintId);
        i.putExtra("return_type", 6);
        startActivityForResult(i, 1002);
    }

    public void updateStatus(int status) {
        this.status = status;
        switch (status) {
            case 3:
                break;
            default:
                // returnShown ensures that repeated status updates add the button only once.
                // Status 3 never adds it.
                if(returnShown) break;
                returnShown = true;
                addRightText(R.string.repair_text_return, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addDivider();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED counts. For request 1002, the list screen will
        // reload in its next onStart, and this screen closes.
        if(resultCode == Activity.RESULT_CANCELED) return;
        switch (requestCode) {
            case 1002:
                ComplaintActivity.shouldReload = true;
                finish();
                break;
        }
    }
}
