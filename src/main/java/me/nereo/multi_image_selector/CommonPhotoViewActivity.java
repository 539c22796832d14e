package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 大图预览: 左右滑动查看传入的图片(data), 从position开始. canSelected为true时每张可勾选,
 * 点“完成”返回勾选的图片(isConfirm为true); 返回键也带回结果, 其中removeLists为取消勾选的图片.
 */
public class CommonPhotoViewActivity extends Activity {
    private ArrayList<String> paths;
    private final LinkedList<Integer> selectedPositions = new LinkedList<>();
    private boolean canSelected;
    private int maxSelectCount;
    private TextView titleView;
    private CheckBox checkBox;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        paths = intent.getStringArrayListExtra("data");
        if (paths == null) {
            paths = new ArrayList<>();
        }
        canSelected = intent.getBooleanExtra("canSelected", false);
        maxSelectCount = intent.getIntExtra("maxSelectCount", paths.size());
        Object selected = intent.getSerializableExtra("selectedPositionList");
        if (selected instanceof java.util.List) {
            for (Object o : (java.util.List<?>) selected) {
                if (o instanceof Integer) {
                    selectedPositions.add((Integer) o);
                }
            }
        } else {
            for (int i = 0; i < paths.size(); i++) {
                selectedPositions.add(i);
            }
        }
        setContentView(buildContent());
        int position = intent.getIntExtra("position", 0);
        if (position >= 0 && position < paths.size()) {
            viewPager.setCurrentItem(position);
        }
        updateBar(viewPager.getCurrentItem());
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private View buildContent() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        viewPager.setAdapter(new PhotoAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateBar(position);
            }
        });
        root.addView(viewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x99000000);
        bar.setPadding(dp(12), 0, dp(12), 0);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(false);
            }
        });
        bar.addView(back);
        titleView = new TextView(this);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        checkBox = new CheckBox(this);
        checkBox.setVisibility(canSelected ? View.VISIBLE : View.GONE);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Integer current = viewPager.getCurrentItem();
                if (isChecked && !selectedPositions.contains(current)) {
                    if (selectedPositions.size() >= maxSelectCount) {
                        buttonView.setChecked(false);
                        return;
                    }
                    selectedPositions.add(current);
                } else if (!isChecked) {
                    selectedPositions.remove(current);
                }
            }
        });
        bar.addView(checkBox);
        if (canSelected) {
            TextView done = new TextView(this);
            done.setText("完成");
            done.setTextColor(Color.WHITE);
            done.setPadding(dp(12), 0, 0, 0);
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWithResult(true);
                }
            });
            bar.addView(done);
        }
        root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dp(48)));
        return root;
    }

    private void updateBar(int position) {
        titleView.setText((position + 1) + "/" + paths.size());
        checkBox.setChecked(selectedPositions.contains(position));
    }

    private void finishWithResult(boolean confirm) {
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> removed = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            if (selectedPositions.contains(i)) {
                data.add(paths.get(i));
            } else {
                removed.add(paths.get(i));
            }
        }
        Intent result = new Intent();
        result.putStringArrayListExtra("data", data);
        result.putStringArrayListExtra("paths", data);
        result.putStringArrayListExtra("removeLists", removed);
        result.putExtra("isConfirm", confirm);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWithResult(false);
    }

    private class PhotoAdapter extends PagerAdapter {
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
            ImageView imageView = new ImageView(CommonPhotoViewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String path = paths.get(position);
            if (path != null && path.startsWith("http")) {
                Glide.with(CommonPhotoViewActivity.this).load(path).into(imageView);
            } else if (path != null) {
                Glide.with(CommonPhotoViewActivity.this).load(new File(path)).into(imageView);
            }
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
