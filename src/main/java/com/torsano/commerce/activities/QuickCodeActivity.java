/*
 * Displays a QR code and a message passed in the launching intent. onCreate shows the message at
 * once and starts generateQrCode, which builds the bitmap on an IO thread and hands it to the main
 * thread. The bitmap is kept in qrBitmap until onDestroy recycles it.
 */
package com.torsano.commerce.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.commerce.R;
import com.torsano.commerce.helper.QrCodeGenerator;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class QuickCodeActivity extends ActionBarActivity {
    /**
     * Holds the bitmap being shown; it is set only on the main thread and recycled in onDestroy.
     */
    Bitmap qrBitmap = null;

    @BindView(R.id.iv_scan_code)
    ImageView mIvScanCode;
    @BindView(R.id.tv_date)
    TextView mTvDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(BarStyle.DEFAULT);
        Intent intent = getIntent();
        String QrContext = intent.getStringExtra("QuickCode");
        String showMsg = intent.getStringExtra("ShowMsg");
        // mTvDate must already be bound when super.onCreate returns, or this call fails.
        mTvDate.setText(showMsg);
        generateQrCode(QrContext);
    }


    private void generateQrCode(String codeUrl) {
        Observable.just(codeUrl)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, Bitmap>() {
                    @Override
                    public Bitmap call(String s) {
                        // Runs on the IO scheduler because of subscribeOn; the side length in
                        // pixels comes from the space250 dimension.
                        return QrCodeGenerator.createQrCodeBitmap(s, getResources().getDimensionPixelSize(R.dimen.space250));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap qrCodeBitmap) {
                        // If the activity was destroyed during encoding, onDestroy has already run
                        // with no bitmap to free, so this result is recycled here instead of being
                        // shown.
                        if (isDestroyedFlag()) {
                            qrCodeBitmap.recycle();
                        } else {
                            qrBitmap = qrCodeBitmap;
                            mIvScanCode.setImageBitmap(qrBitmap);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged, and the image view stays empty.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_quick_code;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (qrBitmap != null) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }
}
