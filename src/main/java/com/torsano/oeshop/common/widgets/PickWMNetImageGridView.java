/*
 * A grid view of attached pictures that ends with an add cell while fewer than the maximum are
 * held. Each picture is an ImageRecordModel in recordModelList, which the adapter reads by
 * position. Picked files get a timestamp watermark and a downsampled bitmap. putImageList replaces
 * the list with net entries, whose downloads fill in a file and a bitmap, and the grid refreshes
 * once the pending count reaches zero. Tapping the add cell opens a TackPicDialog through the
 * FragmentManager given to init(FragmentManager), and tapping a picture opens GalleryActivity from
 * the activity given to initActivity, whose delete callback removes that entry. The adapter is
 * only created after the first layout with a non-zero width, because cell size comes from the view
 * width.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.king.photo.activity.GalleryActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.ImageTool;
import com.torsano.oeshop.common.tools.WatermarkUtils;
import com.torsano.commerce.models.ImageItemInfo;
import com.torsano.oeshop.models.ImageRecordModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class PickWMNetImageGridView extends GridView {
	private Context mContext;
	private FragmentActivity activity;
	private AttachImageAdapter mAttachImageAdapter;
	private FragmentManager mFragmentManager;
	/**
	 * Upper bound on pictures; once recordModelList reaches it, getCount drops the add cell.
	 */
	private int mPicMaxCount = 1;
	/**
	 * A value of -1 means no custom add icon, so getView falls back to the default mipmap.
	 */
	private int mPicImageIcon = -1;// 图标图片
	/**
	 * Bounds passed to ImageTool.getSmallBitmap when decoding each picture's preview bitmap.
	 */
	private int maxImageWidth = 480;
	private int maxImageHeight = 800;
	private Boolean isShowText = false;
	
	/**
	 * One entry per picture cell in display order, so list indexes equal adapter positions and the
	 * indexes the gallery delete callback reports.
	 */
	private List<ImageRecordModel> recordModelList = new ArrayList<>(); // 接收图片集合

	public PickWMNetImageGridView(Context context) {
		super(context);
		// mContext is set before init() because init deletes the watermark cache through it.
		this.mContext = context;
		init();
	}

	public PickWMNetImageGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	public PickWMNetImageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		init();
	}

	/**
	 * Until this is called mFragmentManager stays null and tapping the add cell does nothing.
	 */
	public void init( FragmentManager manager) {
		this.mFragmentManager = manager;
	}

	/**
	 * Needed to open the gallery; with a null activity, tapping a picture does nothing.
	 */
	public void initActivity(FragmentActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only bitmaps decoded after this call use the new bounds.
	 */
	public void setImageMaxSize(int width, int height) {
		this.maxImageWidth = width;
		this.maxImageHeight = height;
	}

	private void attachImage(File srcFile) {
		File file = addWmToPic(srcFile);
		ImageRecordModel model = new ImageRecordModel(file, getBitmap(file), file.getAbsolutePath(), null, false);
		recordModelList.add(model);
	}

	/**
	 * 给图片添加水印
	 */
	private File addWmToPic(File srcFile) {
		// Stamps the current time, formatted as year-month-day hour:minute in the default locale,
		// onto the picture and saves it to the watermark cache; if saving returns null, the
		// unmarked source file is used instead.
		Bitmap orgBitmap = BitmapFactory.decodeFile(srcFile.getAbsolutePath());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm",
				Locale.getDefault());
		String time = sdf.format(new Date());
		//通过方法数组画时间戳上去
		Bitmap newBitmap = WatermarkUtils.drawTextToRightBottom(mContext, orgBitmap, time);
		File newFile = WatermarkUtils.savePicToCache(mContext, newBitmap);
		if (newFile != null) {
			return newFile;
		} else {
			return srcFile;
		}
	}
	/**
	 * Downloads still pending from the latest putImageList call; the grid refreshes when this
	 * reaches zero.
	 */
	private int needLoadNetUrlCount;
	/**
	 * 添加图片,同步网络图片(同时进行)
	 **/
	public void putImageList(LinkedList<ImageItemInfo> netImgList) {
		needLoadNetUrlCount = netImgList.size();
		// A new list object lets callbacks from an earlier call see that their captured loadList
		// no longer matches. With an empty input no callback runs, so no refresh is triggered
		// here.
		recordModelList = new ArrayList<>(netImgList.size());
		final List<ImageRecordModel> loadList = recordModelList;
		for (int i = 0; i < netImgList.size(); i++) {
			// finalI ties each callback to its entry's slot, so results land at the right position
			// whatever order the downloads finish in; it also names the saved file, for example
			// img0 or img1.
			final int finalI = i;
			String url = netImgList.get(i).getPath();
			ImageRecordModel model = new ImageRecordModel();
			model.setNetUrl(true);
			model.setNetUrlPath(url);
			recordModelList.add(model);
			com.bumptech.glide.Glide.with(mContext).load(url)
					.asBitmap().toBytes()
					.into(new SimpleTarget<byte[]>() {
						@Override
						public void onLoadFailed(Exception e, Drawable errorDrawable) {
							// A callback from a previous putImageList call returns early, so it
							// neither changes the count nor touches the new list.
							if (loadList != recordModelList) {
								return;
							}
							// A failed download still counts as done, leaving the entry with only
							// its URL so the grid can refresh once the rest finish.
							needLoadNetUrlCount--;
							refreshIfAllLoaded();
						}

						@Override
						public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
							if (loadList != recordModelList) {
								return;
							}
							// Decremented before saving, so a save that throws or returns an empty
							// path still lets the count reach zero.
							needLoadNetUrlCount--;
							try {
								String path = CommonUtil.saveImage(mContext, "img"+finalI,  resource);
								if (!TextUtils.isEmpty(path)) {
									File attachFile = new File(path);
									ImageRecordModel recordModel = recordModelList.get(finalI);
									recordModel.setFile(attachFile);
									recordModel.setBitmap(getBitmap(attachFile));
									recordModel.setFileLocalPath(attachFile.getAbsolutePath());
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							refreshIfAllLoaded();

						}
					});
		}
	}


	/**
	 * Skips while the adapter is not yet created; once set, the adapter reads recordModelList
	 * directly.
	 */
	private void refreshIfAllLoaded() {
		if (needLoadNetUrlCount == 0 && mAttachImageAdapter != null) {
			mAttachImageAdapter.notifyDataSetChanged();
			invalidate();
		}
	}

	private Bitmap getBitmap(File file) {
		// Decodes a preview limited to maxImageWidth by maxImageHeight, then rotates it by the
		// degree ImageTool reads from the file.
		Bitmap bitmap = ImageTool.getSmallBitmap(file.getPath(), maxImageWidth, maxImageHeight);
		int digree= ImageTool.readPictureDegree(file.getPath());
		if(digree!=0){
			Bitmap bitmap1= ImageTool.rotaingImageView(digree,bitmap);
			// The unrotated bitmap is recycled only when rotation produced a different object,
			// since recycling the same instance would ruin the result.
			if(bitmap1!=bitmap){
				bitmap.recycle();
				bitmap=bitmap1;
			}
		}
		return bitmap;
	}

	/**
	 * 设置图片最大数量
	 */
	public void setPicCount(int picCount) {
		// Extra entries are removed from the end and their bitmaps recycled; for example, 5
		// entries and picCount 3 removes index 4 and then index 3, keeping the first three.
		this.mPicMaxCount = picCount;
		if (recordModelList.size() > picCount) {
			for (int i = recordModelList.size() - 1; i >= picCount; i--) {
				if (recordModelList.get(i).getBitmap() != null) {
					recordModelList.get(i).getBitmap().recycle();
				}
				recordModelList.remove(i);
			}
		}
		if (mAttachImageAdapter != null) {
			mAttachImageAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 初始化一些操作，例如缓存图片目录
	 */
	private void init() {
		// Runs at construction, so watermarked copies left in the cache directory are removed
		// before new ones are written.
		cleanCachePic();
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Layout passes before the view has a width are ignored so calcImageSize never
				// works from a zero width; the listener is then removed so the adapter is made
				// only once.
				if (getWidth() == 0) {
					return;
				}
				getViewTreeObserver().removeOnGlobalLayoutListener(this);
				mAttachImageAdapter = new AttachImageAdapter(getContext());
				setAdapter(mAttachImageAdapter);
			}
		});
		setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A position equal to the list size can only be the add cell, which getCount
				// places after the last picture.
				if (position == recordModelList.size()) {
					openDialog();
				} else { // 查看原图
					if (null != activity) {
						Intent i = new Intent(activity, GalleryActivity.class);
						// The gallery gets every entry's local path in list order, so the position
						// it reports back on delete matches recordModelList.
						i.putStringArrayListExtra("select_result", getAllLocalFilePath());
						i.putExtra("position", String.valueOf(position));
						activity.startActivity(i);
						// Registered again on each tap; a delete recycles that entry's bitmap and
						// removes it, which can bring the add cell back.
						GalleryActivity.setDeleteListener(new GalleryActivity.DeleteListener() {
							@Override
							public void onDelete(int position) {
								if (recordModelList.get(position).getBitmap() != null) {
									recordModelList.get(position).getBitmap().recycle();
								}
								recordModelList.remove(position);
								mAttachImageAdapter.notifyDataSetChanged();
								invalidate();
							}
						});
					}
				}
			}
		});
	}

	/**
	 * 获取本地保存的图片路径
	 */
	private ArrayList<String> getAllLocalFilePath() {
		ArrayList<String> filePathList = new ArrayList<>();
		// A net entry's local path is only set in onResourceReady when its download was saved.
		for (ImageRecordModel model : recordModelList) {
			filePathList.add(model.getFileLocalPath());
		}
		return filePathList;
	}

	public static final int GET_ALL = 0;
	public static final int GET_ONLY_NET = 1;
	public static final int GET_ONLY_LOCAL = 2;

	/**
	 * 获取保存在内存中的文件
	 */
	public List<File> getFiles(int type) {
		// A type other than the three constants adds nothing and gives an empty list; a net
		// entry's file is only set by a saved download.
		List<File> files = new ArrayList<>();
		for (ImageRecordModel model : recordModelList) {
			switch (type) {
				case GET_ALL:
					files.add(model.getFile());
					break;
				case GET_ONLY_NET:
					if (model.isNetUrl()) {
						files.add(model.getFile());
					}
					break;
				case GET_ONLY_LOCAL:
					if (!model.isNetUrl()) {
						files.add(model.getFile());
					}
					break;
			}
			
		}
		return files;
	}

	/**
	 * 获取Bitmap
	 */
	public List<Bitmap> getBitmaps( int type) {
		// Filters the same way as getFiles; the returned bitmaps are the ones this view later
		// recycles in clear, setPicCount or a gallery delete.
		List<Bitmap> bits = new ArrayList<>();
		for (ImageRecordModel model : recordModelList) {
			switch (type) {
				case GET_ALL:
					bits.add(model.getBitmap());
					break;
				case GET_ONLY_NET:
					if (model.isNetUrl()) {
						bits.add(model.getBitmap());
					}
					break;
				case GET_ONLY_LOCAL:
					if (!model.isNetUrl()) {
						bits.add(model.getBitmap());
					}
					break;
			}
		}
		return bits;
	}
	
	public ArrayList<String> getNetUrls() {
		// Collects the URL of each entry flagged as net, in list order, whether or not its
		// download succeeded.
		ArrayList<String> netImageList = new ArrayList<>();
		for (ImageRecordModel model : recordModelList) {
			if (model.isNetUrl()) {
				netImageList.add(model.getNetUrlPath());
			}
		}
		return netImageList;
	}

	/**
	 * 获取总图数量
	 */
	public int getTotalSize() {
		return recordModelList.size();
	}

	/**
	 * 把所有内存都回收
	 */
	public void clear() {
		// After this, bitmaps handed out earlier by getBitmaps are recycled and must not be drawn.
		for (ImageRecordModel model : recordModelList) {
			if (model.getBitmap() != null) {
				model.getBitmap().recycle();
			}
		}
		recordModelList.clear();
		if (mAttachImageAdapter != null) {
			mAttachImageAdapter.notifyDataSetChanged();
			invalidate();
		}
	}

	/**
	 * 清除缓存加Wm的目录
	 */
	private void cleanCachePic() {
		WatermarkUtils.delCacheWmDir(mContext);
	}

	// 高度展开显示全部内容，便于嵌套在滚动视图中
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Height is passed as AT_MOST with a very large size so the grid measures every row
		// instead of scrolling; Integer.MAX_VALUE >> 2 keeps the value within the bits a
		// MeasureSpec reserves for size.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}

	private void openDialog() {
		if (mFragmentManager != null) {
			// The dialog is limited to the free slots; for example, a maximum of 9 with 4 entries
			// lets 5 more be picked.
			TackPicDialog.newInstance(false).setCount(mPicMaxCount - recordModelList.size())
					.setPicCallback(new TackPicDialog.PicCallback() {
						@Override
						public void onFinish(ArrayList<String> picPaths) {
							if (picPaths != null) {
								for (int i = 0; i < picPaths.size(); i++) {
									File file = new File(picPaths.get(i));
									// Each picked path is watermarked and decoded on this thread
									// before the grid refreshes.
									attachImage(file);
								}
							}
							mAttachImageAdapter.notifyDataSetChanged();
							invalidate();
						}
					}).show(mFragmentManager, "selectPic");
		}
	}

	private class AttachImageAdapter extends BaseAdapter {

		private Context mContext;
		private LayoutParams mDefaultParams;

		private AttachImageAdapter(Context cxt) {
			this.mContext = cxt;
			// Cells are square, with a side derived from the current view width.
			int width = calcImageSize();
			mDefaultParams = new LayoutParams(width, width);
		}

		private int calcImageSize() {
			int width = getWidth();
			int horizonalSpace = getHorizontalSpacing();
			int numColumns = getNumColumns();
			// Example: width 1000, padding 20 on each side, 4 columns and spacing 10 give (1000 -
			// 40 - 30) / 4 = 232 after integer division.
			int itemWidth = (width - getPaddingLeft() - getPaddingRight() - ((numColumns - 1) * horizonalSpace))
					/ numColumns;
			return itemWidth;
		}

		@Override
		public int getCount() {
			// With 2 entries and a maximum of 3 this returns 3, the last being the add cell; with
			// 3 entries it returns 3 and shows no add cell.
			if (recordModelList.size() < mPicMaxCount) {
				return recordModelList.size() + 1;
			} else {
				return recordModelList.size();
			}
		}

		@Override
		public Bitmap getItem(int position) {
			// Positions past the list, meaning the add cell, return null, which getView treats as
			// the add icon.
			if (position < recordModelList.size()) {
				return recordModelList.get(position).getBitmap();
			} else {
				return null;
			}
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder viewHolder;
			// Layout params and the first label visibility are set only when a cell is inflated;
			// reused cells keep them, and the code below updates only what changes per position.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pickimg_gv, parent, false);
				viewHolder = new ViewHolder(convertView);
				RelativeLayout.LayoutParams cellParams = new RelativeLayout.LayoutParams(calcImageSize(), calcImageSize());
				convertView.setLayoutParams(mDefaultParams);
				viewHolder.mIvItemPickImg.setLayoutParams(cellParams);
				if (isShowText) {
					viewHolder.mTvItemPickImg.setVisibility(VISIBLE);
				} else {
					viewHolder.mTvItemPickImg.setVisibility(GONE);
				}
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			Bitmap filePath = getItem(position);
			// A null bitmap shows the add icon, and a net entry whose download gave no bitmap is
			// shown the same way.
			if (filePath == null) {
				if (mPicImageIcon == -1) {
					viewHolder.mIvItemPickImg.setImageResource(R.mipmap.iv_submit_evaluate);
				} else {
					viewHolder.mIvItemPickImg.setImageResource(mPicImageIcon);
				}
				if (isShowText) {
					viewHolder.mTvItemPickImg.setVisibility(VISIBLE);
					viewHolder.mTvItemPickImg.setText(R.string.family_upload_pic);
				}else{
					// With text off, the label is only emptied; its visibility stays as inflation
					// or an earlier picture set it.
					viewHolder.mTvItemPickImg.setText("");
				}
			} else {
				// Picture cells hide the label, so a reused add cell shows it again only through
				// the isShowText branch above.
				viewHolder.mTvItemPickImg.setVisibility(GONE);
				viewHolder.mIvItemPickImg.setImageBitmap(filePath);
			}
			return convertView;
		}
	}
	
	public void setAttachImageIcon(int picImageIcon) {
		this.mPicImageIcon = picImageIcon;
	}

	/**
	 * Cells inflated before this call keep the visibility chosen at inflation, although the add
	 * cell's label is set again on each bind.
	 */
	public void setIsShowText(boolean isShowText) {
		this.isShowText = isShowText;
	}

	/**
	 * ButterKnife.bind in the constructor fills these fields through
	 * PickWMNetImageGridView$ViewHolder_ViewBinding.
	 */
	static class ViewHolder {
		@BindView(R.id.iv_item_pickImg)
		ImageView mIvItemPickImg;
		@BindView(R.id.tv_item_pickImg)
		TextView mTvItemPickImg;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
