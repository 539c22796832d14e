/*
 * BaseAdapter that shows a list of ImageItemInfo entries as image tiles sized from the screen
 * width. Callers set the item layout through setLayoutId before views are requested, and may call
 * setRatio to replace the default 4:3 tile shape. getView reuses a tagged ViewHolder, sizes its
 * ImageView, then shows the entry's bitmap or loads its path. Only tiles without a bitmap get a
 * click that previews all image paths, starting at the tapped position.
 */
package com.torsano.oeshop.component.shop.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cwidget.widget.ImagePreviewDialog;
import com.torsano.oeshop.R;
import com.torsano.commerce.models.ImageItemInfo;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends BaseAdapter {
	int layoutId;

	List<ImageItemInfo> images;

	Activity activity;
	// bitmap尺寸信息
	private int ratioWidth = 0;
	private int ratioHeight = 0;

	public ImageListAdapter(List<ImageItemInfo> images, Activity activity) {
        this.images = images;
        this.activity = activity;
	}

	@Override
	public int getCount() {
        // A null list counts as empty.
        return images == null ? 0 : images.size();
    }

	@Override
	public Object getItem(int position) {
        return images.get(position);
	}

	public void setRatio(int ratioWidth, int ratioHeight) {
		this.ratioWidth = ratioWidth;
		this.ratioHeight = ratioHeight;
	}
	@Override
	public long getItemId(int position) {
        return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ImageItemInfo info = images.get(position);
		ViewHolder holder = null;
		if (view != null) {
			holder = (ViewHolder) view.getTag();
		} else {
			// layoutId is the value stored by setLayoutId; until that is called the field holds 0.
			view = LayoutInflater.from(activity).inflate(layoutId, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		}

		int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();// 屏幕宽度
		int imageHeight = 0;
		int imageWidth = 0;

		// Either ratio part being 0 selects the default shape. Example with a 1080 px screen:
		// width 1080/3-20=340, height 3*340/4=255, which gives a 4:3 tile.
		if (ratioWidth == 0 || ratioHeight == 0) {
			// 图片尺寸按默认尺寸4:3显示
			int value = 3*((screenWidth/3)-20);
			imageHeight = value/4;
			imageWidth =(screenWidth/3)-20;
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth,imageHeight);
			holder.Image.setLayoutParams(layoutParams);
		} else {
			// 根据比例计算出图片容器的尺寸
			imageWidth = (screenWidth/3)-30;
			// Example for setRatio(16, 9) on a 1080 px screen: width 1080/3-30=330, height
			// 330*9/16=185 after integer division.
			imageHeight = imageWidth * ratioHeight / ratioWidth;
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth,imageHeight);
			holder.Image.setLayoutParams(layoutParams);
		}
		if (info.getBitmap()!= null) {
			holder.Image.setImageBitmap(info.getBitmap());
			// Clearing the listener removes one left on a recycled view, so bitmap tiles are not
			// clickable.
			holder.Image.setOnClickListener(null);
		} else {
			if (!TextUtils.isEmpty(info.getPath())) {
				com.torsano.cbase.common.imageloader.ImageLoader
						.loadImageAllCache(activity, holder.Image, info.getPath());
            } else {
                holder.Image.setImageResource(R.mipmap.iv_default_image);
            }
			// 添加响应处理
			holder.Image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The path list is built at click time from every entry, so it reflects the
					// current list, and position picks the first image shown.
					List<String> imgs=new ArrayList<>();
					for (int i = 0; i < images.size(); i++) {
						imgs.add(images.get(i).getPath());
					}
					new ImagePreviewDialog.Builder(activity)
							.setImages(imgs)
							.setPlaceholder(R.mipmap.iv_default_image)
							.setPosition(position)
							.setSourceView(v)
							.build().show();
				}
			});
        }
		return view;
	}

	public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
	}

	public static class ViewHolder {
		@BindView(R.id.iv_shop_evaluate)
		ImageView Image;
		ViewHolder(View view){
			ButterKnife.bind(this,view);
			//布局构造函数中指定绑定，只做一次绑定
		}
	}
}
