/*
 * Shows a help page: a list of six rows, each pairing a help string with an image, plus a back
 * button that finishes the activity. loadItems fills two parallel id lists, which are then handed
 * to HelpAdapter, and the adapter reads both lists at the same position for each row.
 */
package com.belvilix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import example.com.smarthome.R;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends AppCompatActivity {
    ListView helpList;

    private HelpAdapter adapter;
    private List<Integer> textIds = new ArrayList<>();
    private List<Integer> imageIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hlep);
        helpList = findViewById(R.id.lv_hlep);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The lists are filled before the adapter is set, so the first layout already has all six
        // rows.
        loadItems();
        adapter = new HelpAdapter(this, textIds, imageIds);
        helpList.setAdapter(adapter);
    }

    private void loadItems() {
        // Texts and images are paired by index, so both lists must keep the same order and length;
        // a new entry needs a string and a drawable added at the same place.
        textIds.add(R.string.help_one);
        textIds.add(R.string.help_two);
        textIds.add(R.string.help_three);
        textIds.add(R.string.help_four);
        textIds.add(R.string.help_five);
        textIds.add(R.string.help_six);

        imageIds.add(R.drawable.iv_help_one);
        imageIds.add(R.drawable.iv_help_two);
        imageIds.add(R.drawable.iv_help_three);
        imageIds.add(R.drawable.iv_help_four);
        imageIds.add(R.drawable.iv_help_five);
        imageIds.add(R.drawable.iv_help_six);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
