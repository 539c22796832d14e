/*
 * Entry screen for a lottery: it reads a LotteryNotify from the "extra_lottery" extra on creation
 * and on each new intent, and shows its title, message and sponsor logo. doLottery passes the same
 * notify on to LotteryDetailActivity and closes this screen, while onClose only closes it. Both
 * public methods take a View argument.
 */
package com.torsano.oeshop.component.lottery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.LotteryNotify;

/**
 * @description 抽奖入口界面
 */
public class LotteryActivity extends Activity {

    private MaskedImage iconView;
    private TextView contentView;
    private TextView titleView;
    /**
     * The last notify read from an intent, possibly null; doLottery forwards it.
     */
    private LotteryNotify lotteryNotify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery);

        contentView = (TextView) findViewById(R.id.tvLottery);
        titleView = (TextView) findViewById(R.id.tvLotteryTitle);
        iconView = (MaskedImage) findViewById(R.id.miIcon);

        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest intent.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            LotteryNotify lotteryNotify = (LotteryNotify) intent.getSerializableExtra("extra_lottery");
            // Stored even when null, so a new intent without the extra clears the forwarded value
            // while the old texts stay on screen.
            this.lotteryNotify = lotteryNotify;
            if (lotteryNotify != null) {
                contentView.setText(lotteryNotify.getMsgContent());
                ImageLoader.loadImage(this, iconView, lotteryNotify.getSponsorLogo());
                titleView.setText(lotteryNotify.getMsgTitle());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * 开始抽奖
     */
    public void doLottery(View view) {
        Intent intent = new Intent(this, LotteryDetailActivity.class);
        if (this.lotteryNotify != null) {
            intent.putExtra("extra_lottery", this.lotteryNotify);
        }
        // The NEW_TASK flag is added before the detail screen starts, and this activity finishes
        // right after.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * 关闭
     */
    public void onClose(View view) {
        finish();
    }
}
