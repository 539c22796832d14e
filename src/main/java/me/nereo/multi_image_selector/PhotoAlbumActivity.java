/*
 * Lists image albums and returns the one the user taps. onCreate sets up the top bar and the list,
 * adding an "all pictures" row from the intent extras when PhotoWallActivity.showRecently is set.
 * loadFolders then scans the albums on a worker thread and sends the result to handler, which
 * appends it to folders on the main thread and refreshes the adapter. onDestroy releases the
 * adapter, drops pending messages and empties the list.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.torsano.cwidget.R;

import java.io.Serializable;
import java.util.ArrayList;

import me.nereo.multi_image_selector.adapter.AlbumAdapter;
import me.nereo.multi_image_selector.model.AlbumEntry;
import me.nereo.multi_image_selector.utils.ImageScanner;
import me.nereo.multi_image_selector.utils.StorageUtils;

/**
 * Lists image albums. Picking the "all pictures" row returns code 100; any album row returns code
 * 200 with that album's folderPath.
 */
public class PhotoAlbumActivity extends Activity {

    private ArrayList<AlbumEntry> folders = null;
    private AlbumAdapter folderAdapter = null;
    /**
     * Created while the activity is constructed on the main thread, so messages are handled there
     * and the list and adapter are only touched on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg != null && msg.getData() != null) {
                Bundle data = msg.getData();
                Serializable serializable = data.getSerializable("datas");
                // The instanceof check also rejects a missing "datas" entry.
                if (serializable instanceof ArrayList) {
                    ArrayList<AlbumEntry> folder2 = (ArrayList<AlbumEntry>) serializable;
                    // folders and folderAdapter are set to null in onDestroy, so a late message
                    // must not use them.
                    if (folders != null) {
                        folders.addAll(folder2);
                    }
                    if (folderAdapter != null) {
                        folderAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selector_photo_album);
        // Without storage the activity finishes before anything is built, with no result set.
        if (!StorageUtils.isStorageAvailable()) {
            this.finish();
            return;
        }

        Intent intent = getIntent();
        Button leftTopBtn = (Button) this.findViewById(R.id.topbar_left_btn);
        TextView titleView = (TextView) this.findViewById(R.id.topbar_title_tv);
        titleView.setText(R.string.select_image);
        leftTopBtn.setText("");
        leftTopBtn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.iv_return), null, null, null);
        leftTopBtn.setCompoundDrawablePadding(4);
        leftTopBtn.setVisibility(View.VISIBLE);
        Button rightTopBtn = (Button) this.findViewById(R.id.topbar_right_btn);
        rightTopBtn.setText(R.string.cancel);
        // The right button is hidden but still gets a listener below.
        rightTopBtn.setVisibility(View.GONE);
        ListView listView = (ListView) this.findViewById(R.id.select_img_listView);
        folders = new ArrayList<AlbumEntry>();
        if (PhotoWallActivity.showRecently) {
            // This row is added before the scan results are appended, which is why position 0 can
            // stand for it in the click handler.
            folders.add(new AlbumEntry("全部图片", intent.getIntExtra("recentlyPhotoNum", 0), intent.getStringExtra("recentlyImagePath")));
        }
        folderAdapter = new AlbumAdapter(this, folders);
        listView.setAdapter(folderAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // The "all pictures" row returns code 100 with no folder path.
                if (position == 0 && PhotoWallActivity.showRecently) {
                    data.putExtra("code", 100);
                } else {
                    data.putExtra("code", 200);
                    // When showRecently is false there is no extra row, so the position indexes
                    // folders directly.
                    data.putExtra("folderPath", folders.get(position).getFolderPath());
                }
                setResult(RESULT_OK, data);
                PhotoAlbumActivity.this.finish();
            }
        });
        leftTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        rightTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        loadFolders();
    }

    // load datas
    private void loadFolders() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The bundle is attached to the message before it is filled; it is the same
                // object, so the data still arrives with the message.
                Message msg = new Message();
                msg.what = 1;
                Bundle data = new Bundle();
                msg.setData(data);
                // The album scan runs here, off the main thread; the result reaches the UI only
                // through handler.
                ArrayList<AlbumEntry> folderEntries = ImageScanner.scanAlbums(PhotoAlbumActivity.this);
                data.putSerializable("datas", folderEntries);
                handler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (folderAdapter != null) {
            folderAdapter.release();
        }
        // Drops any scan result that has not yet been delivered.
        handler.removeCallbacksAndMessages(null);
        if (folders != null) {
            folders.clear();
        }
        folders = null;
        folderAdapter = null;
    }

    private void finishActivity() {
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity the same way as the top buttons, with no result set, so the
        // caller gets RESULT_CANCELED.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
