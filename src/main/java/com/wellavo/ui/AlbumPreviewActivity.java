/*
 * Full-screen preview of one day's pictures. start packs the list and the tapped index into the
 * Intent, and onCreate unpacks them and hosts an AlbumPreviewFragment. The fragment calls setTitle
 * each time the shown picture changes, and the back arrow goes through onBackPressed.
 */
package com.wellavo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wellavo.model.AlbumImage;

import example.com.smarthome.R;

import java.util.ArrayList;
import java.util.List;

public class AlbumPreviewActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView titleView;

    public static void start(Activity activity, List<AlbumImage> imageList, int position) {
        Intent intent = new Intent(activity, AlbumPreviewActivity.class);
        // The cast needs the caller's list to be an ArrayList of Parcelable items, which
        // AlbumFolder's image lists are.
        intent.putParcelableArrayListExtra("bean_list", (ArrayList<? extends Parcelable>) imageList);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_preview);
        titleView = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(this);

        ArrayList<AlbumImage> imageList = getIntent().getParcelableArrayListExtra("bean_list");
        // -1 is the default when no position was sent; with that value, or with no list, the
        // screen stays empty.
        int position = getIntent().getIntExtra("position", -1);
        if (imageList == null || position == -1) {
            return;
        }
        // Looking up the fragment by tag reuses the one the fragment manager restored after
        // recreation instead of building a second one.
        AlbumPreviewFragment previewFragment = (AlbumPreviewFragment) getSupportFragmentManager()
                .findFragmentByTag("AlbumPreviewFragment");
        if (previewFragment == null) {
            previewFragment = AlbumPreviewFragment.newInstance(this, imageList, position);
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_album_preview, previewFragment, "AlbumPreviewFragment")
                .commit();
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            // The title comes from showDate in "yyyy-MM-dd HH:mm:ss" form, so splitting on the
            // space gives the date and time parts, which are passed to String.format.
            String[] dateStrs = title.split(" ");
            titleView.setText(String.format("", dateStrs[0], dateStrs[1]));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        }
    }
}
