/*
 * Hosts the repair-report form in edit mode. On creation it reads the item id and the edit status
 * from the launching intent. It puts a RepairApplyFragment into the container and passes the id as
 * the "id" argument. The status is kept on the activity and returned by getEditStatus.
 */
package com.torsano.oeshop.component.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.component.family.fragment.RepairApplyFragment;

/**
 * 描述：修改报事报修
 */
public class EditRepairActivity extends CommunityActivity {

    @BindView(R.id.container_edit_repair)
    FrameLayout containerEditRepair;
    /**
     * Holds the intent's "edit_status" value, or -1 when the extra is absent.
     */
    private int editStatus;

    /**
     * Returns the layout resource for this screen instead of calling setContentView in onCreate.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_edit_repair;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setupRepairFragment();
    }

    private void setupRepairFragment() {
        Intent intent = getIntent();
        // If the "edit_id" extra is missing, -1 is passed on to the fragment as its id.
        int edit_id = intent.getIntExtra("edit_id", -1);

        editStatus = intent.getIntExtra("edit_status", -1);
        //加载报修Fragment
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        RepairApplyFragment repairApplyFragment = new RepairApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", edit_id);
        repairApplyFragment.setArguments(bundle);
        // replace removes any fragment already in the container, so only one form is shown.
        transaction.replace(R.id.container_edit_repair, repairApplyFragment);
        transaction.commit();
    }

    /**
     * Returns the status read in setupRepairFragment, so it holds -1 until onCreate has run.
     */
    public int getEditStatus() {
        return editStatus;
    }
}
