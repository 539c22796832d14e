/*
 * Shows text received in local broadcasts as a list, newest on top. onCreate attaches the messages
 * list to the ListView and then registers a receiver with LocalBroadcastManager, so only
 * broadcasts sent inside this app process arrive. The receiver is removed in onDestroy.
 */
package com.torsano.oeshop.component.test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends CommunityActivity {

    @BindView(R.id.listView)
    ListView mListView;
    List<String> messages = new ArrayList<>();
    private ArrayAdapter adapter;

    private BroadcastReceiver dataReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String data = intent.getStringExtra("data");
            // Inserting at index 0 puts the newest message first. The adapter holds this same
            // list, so notifying it is enough to show the change.
            messages.add(0, data);
            refreshList();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // The adapter is set up before the receiver is registered, so refreshList finds it on
        // every broadcast.
        initList();
        IntentFilter filter = new IntentFilter();
        filter.addAction("Talleno.Community.DOOR.TEST");
        LocalBroadcastManager.getInstance(this).registerReceiver(dataReceiver, filter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dataReceiver);
    }

    private void initList(){
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        mListView.setAdapter(adapter);
    }

    private void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_test;
    }
}
