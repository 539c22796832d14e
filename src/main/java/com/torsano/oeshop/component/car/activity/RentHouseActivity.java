/*
 * Shows a rent-house prompt with a single button. The button opens AuthSelectAddrActivity with
 * TYPE_KEY set to 1 and then finishes this activity. Because of that, going back from the address
 * screen does not return here.
 */
package com.torsano.oeshop.component.car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.component.auth.activity.AuthSelectAddrActivity;

public class RentHouseActivity extends CommunityActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        Button bt_rent_auth = (Button) findViewById(R.id.bt_rent_auth);
        bt_rent_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RentHouseActivity.this, AuthSelectAddrActivity.class);
                intent.putExtra(AuthSelectAddrActivity.TYPE_KEY, 1);
                startActivity(intent);
                // Finishing right after the start takes this prompt off the back stack.
                finish();
            }
        });
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_rent_house;
    }

}
