// Stand-in for the king.photo gallery screen (outside library, not served): pages through the given pictures and deletes the one shown; listeners hear each deletion and the list left on leaving.
package com.king.photo.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class GalleryActivity extends Activity {

    public interface DeleteListener {
        void onDelete(int position);
    }

    public interface FinishCallback {
        void onFinish(ArrayList<String> list);
    }

    public interface OnFinishListener {
        void onFinish(ArrayList<String> result);
    }

    private static DeleteListener deleteListener;
    private static FinishCallback finishCallback;
    private static OnFinishListener onFinishListener;

    private ArrayList<String> paths;
    private ViewPager viewPager;
    private PagerAdapter adapter;

    public static void setDeleteListener(DeleteListener listener) {
        deleteListener = listener;
    }

    public static void setFinishCallback(FinishCallback callback) {
        finishCallback = callback;
    }

    public static void setOnFinishListener(OnFinishListener listener) {
        onFinishListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paths = getIntent().getStringArrayListExtra("select_result");
        if (paths == null) {
            paths = new ArrayList<>();
        }
        paths = new ArrayList<>(paths);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(GalleryActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(GalleryActivity.this).load(new File(paths.get(position))).into(imageView);
                container.addView(imageView, -1, -1);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };
        viewPager.setAdapter(adapter);
        root.addView(viewPager, -1, -1);
        TextView delete = new TextView(this);
        delete.setText("删除");
        delete.setTextColor(Color.WHITE);
        delete.setPadding(40, 40, 40, 40);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCurrent();
            }
        });
        root.addView(delete, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);
        int position = 0;
        try {
            position = Integer.parseInt(getIntent().getStringExtra("position"));
        } catch (Exception ignored) {
        }
        if (position >= 0 && position < paths.size()) {
            viewPager.setCurrentItem(position);
        }
    }

    private void deleteCurrent() {
        if (paths.isEmpty()) {
            return;
        }
        int position = viewPager.getCurrentItem();
        paths.remove(position);
        adapter.notifyDataSetChanged();
        if (deleteListener != null) {
            deleteListener.onDelete(position);
        }
        if (paths.isEmpty()) {
            finish();
        }
    }

    @Override
    public void finish() {
        if (finishCallback != null) {
            finishCallback.onFinish(paths);
        }
        if (onFinishListener != null) {
            onFinishListener.onFinish(paths);
        }
        super.finish();
    }
}
