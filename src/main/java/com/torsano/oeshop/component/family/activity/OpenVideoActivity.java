/*
 * Sends the user on to video intercom activation and then closes, so this screen never stays open.
 * onCreate makes three checks in order: the video service is enabled, the user is logged in, and a
 * unit id is stored. The first check that fails ends with a toast or a login redirect. When all
 * three pass, the houses stored for that unit pick the target: at least one house opens the help
 * page, and none opens address selection. The injected preferences and house DAO can be used only
 * after the inject call at the start of onCreate.
 */
package com.torsano.oeshop.component.family.activity;

import android.content.Intent;
import android.os.Bundle;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.auth.activity.AuthSelectAddrActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.statistics.reporting.StatisticReporter;

import java.util.List;

import javax.inject.Inject;

/**
 * @description  开通可视对讲
 */
public class OpenVideoActivity extends CommunityActivity {

    // 用户信息
    @Inject
    AppPreferences user;

    // 用户服务
    @Inject
    HouseDao houseService;

    String unitId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because user and houseService are read just below and are
        // null until it runs.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);

        if (!user.isVideoServiceEnabled()) {
            showToastRes2(R.string.family_msg_open_video);
            finish();
        } else {
            if (!user.isLogined()) {
                startActivity(LogonActivity.class);
                finish();
            } else {
                // Only a null unit id stops here; an empty string passes through to the house
                // lookup.
                unitId = user.getUnitId();
                if (unitId == null) {
                    showToastRes2(R.string.family_msg_select_unit);
                    finish();
                    return;
                }

                final String unitId = user.getUnitId();
                    // The false flag goes to the DAO unchanged. A null result and an empty list
                    // both count as having no houses.
                    List<House> houses = houseService.findHouses(unitId, false);
                    if (houses != null && houses.size() > 0) {
                       openHelpInfo();
                       finish();
                    } else {
                       // The address picker is started before finish, so closing this activity
                       // does not stop it from opening.
                       goSelectAddress();
                       CommonUtil.showToastResId(this,R.string.family_toast_no_houses);
                       finish();
                    }
            }
        }
    }

    /**

     * @description 开通帮助页面

     */
    private void openHelpInfo(){
        //表示已经开通
        CommonUtil.showToastResId(this, R.string.toast_already_open_talk);
        // Passes type 0 under HelpInfoActivity's EXTRA_TYPE key; the help screen reads this value
        // to choose what it shows.
        this.startActivity(new Intent(this,HelpInfoActivity.class).putExtra(HelpInfoActivity.EXTRA_TYPE,0));
    }

    private void goSelectAddress() {
        startActivity(AuthSelectAddrActivity.class);
    }

    @Override
    public StatisticReporter.FlagRankable getPageFlag() {
        return Flag.LABEL_VISITOR_VIDEO;
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_open_video;
    }

}
