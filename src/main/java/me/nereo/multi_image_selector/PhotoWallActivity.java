/*
 * Shows a grid of device images for picking one or more, and returns the chosen file paths to the
 * caller as a "paths" string list. onCreate reads the launch extras and fills the grid
 * synchronously from ImageScanner, then repeats the scan on a worker thread whose result arrives
 * through handler. The selection lives in selectedList, which the adapter updates through the
 * PhotoSelectionListener callbacks; the complete button's label and enabled state follow its size.
 * Album switching, camera capture, preview and post-crop steps each run as a child activity whose
 * result onActivityResult routes by request code.
 */
package me.nereo.multi_image_selector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.torsano.cwidget.R;
import com.torsano.lib.util.CommonUtil;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;

import me.nereo.multi_image_selector.adapter.PhotoWallAdapter;
import me.nereo.multi_image_selector.model.AlbumEntry;
import me.nereo.multi_image_selector.model.ImageItem;
import me.nereo.multi_image_selector.model.SelectedImage;
import me.nereo.multi_image_selector.listener.PhotoSelectionListener;
import me.nereo.multi_image_selector.utils.CameraHelper;
import me.nereo.multi_image_selector.utils.DisplayConfig;
import me.nereo.multi_image_selector.utils.ImageScanner;

/**
 * 多选图片主页面
 */
public class PhotoWallActivity extends Activity implements View.OnClickListener, PhotoSelectionListener {
	/**
	 * Set in onCreate and cleared to null in onDestroy.
	 */
	public static PhotoWallActivity instance;
	public static final String imageDir = Environment.getExternalStorageDirectory().toString() + "/oeshop_image/";

	private TextView titleText;
	private Button leftButton, rightButton;
	/**
	 * Static, so the value read from the latest launch intent is seen by every instance; true
	 * means the grid shows recent images, false means it shows a default folder.
	 */
	public static boolean showRecently = true;// 最近的照片还是相册形式
	/**
	 * Cap passed to getRecentImages; readIntentExtras keeps 200 only when the launch intent lacks
	 * the extra.
	 */
	private int maxRecentlyShowNum = 200;// 默认最新照片显示200张,相册照片显示全部
	/**
	 * readIntentExtras replaces the 9 with the extra's value, defaulting to 1; a value of 1 puts
	 * onItemSelected into replace-on-tap mode.
	 */
	private int maxSelectedNum = 9;
	/**
	 * Kept in tap order, so finishWithSelection returns paths in the order they were picked.
	 */
	private ArrayList<SelectedImage> selectedList = new ArrayList<SelectedImage>();
	private GridView photoGrid;
	private PhotoWallAdapter adapter;
	private ArrayList<ImageItem> images;
	public ArrayList<AlbumEntry> photoItems;
	private TextView nextButton;
	/**
	 * Last folder loaded from the album picker, compared in handleAlbumResult to skip reloading
	 * the same folder.
	 */
	private String folderPath = null;// 当前目录
	/**
	 * True while the grid shows recent images (or nothing has been picked yet); a folder pick sets
	 * it false and a return to "all" sets it true again.
	 */
	private boolean needsFolderLoad = true;
	/**
	 * Set by loadFolder so a late worker-thread scan cannot overwrite a folder the user already
	 * chose.
	 */
	private boolean scanSuperseded = false;// 已手动加载过目录,忽略后台扫描结果
	/**
	 * Saved in onSaveInstanceState and restored in onCreate, so the capture path survives the
	 * activity being recreated while the camera is open.
	 */
	private String cameraFilePath = "";// 相机文件存放的位置
	/**
	 * Index of the last grid item in recent mode, or -1 when the scan finds nothing.
	 */
	private int lastIndex = 0;
	/**
	 * Path of the second image in recent mode, or empty when there are fewer than two; openAlbum
	 * passes it to the album picker.
	 */
	private String recentlyImagePath = "";
	private boolean selectDynamicPic = false;// 是否动图
	private boolean stackModel = false;// 是否栈模式
	private boolean singlePicModel;// 是否单图模式
	private int picMiniHeight = 50;// 照片最小高度
	private int picMiniWidth = 50;// 照片最小宽度
	private boolean cropAfter = false;// 是否裁剪照片

	/**
	 * Passed to every ImageScanner call and to the adapter.
	 */
	private ArrayList<String> excludedPaths = new ArrayList<String>();
	/**
	 * Written by the worker thread in folder mode and read by handleMessage to set the title.
	 */
	private String currentFolder = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: the camera path is restored first, extras are read before initViews
		// because it uses showRecently, maxSelectedNum and the item sizes, listeners bind after
		// initViews assigns nextButton, and the async scan starts last because its handler uses
		// the adapter and nextButton.
		super.onCreate(savedInstanceState);
		instance = this;
		if (savedInstanceState != null) {
			String cameraFile = savedInstanceState.getString("cameraFile");
			if (cameraFile != null && cameraFile.length() > 0) {
				cameraFilePath = cameraFile;
			}
		}
		this.setContentView(R.layout.selector_photo_wall);
		readIntentExtras();
		initViews();
		bindListeners();
		loadImagesAsync();
	}

	private void bindListeners() {
		nextButton.setOnClickListener(this);
		// Each selection change rewrites the button text, so this watcher re-derives the enabled
		// state; the first setText in initViews runs before it is attached, so handleMessage sets
		// the initial state.
		nextButton.addTextChangedListener(new TextChangeListener() {
			@Override
			public void afterTextChanged(Editable s) {
				nextButton.setEnabled(selectedList.size() == 0 ? false : true);
			}
		});
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}

	private void initViews() {
		// Screen size goes into static DisplayConfig fields for other classes to read.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		DisplayConfig.screenWidth = displayMetrics.widthPixels;
		DisplayConfig.screenHeight = displayMetrics.heightPixels;
		titleText = (TextView) findViewById(R.id.topbar_title_tv);
		leftButton = (Button) findViewById(R.id.topbar_left_btn);
		rightButton = (Button) findViewById(R.id.topbar_right_btn);
		leftButton.setText("");
		Drawable drawable = PhotoWallActivity.this.getResources().getDrawable(R.drawable.iv_return);
		leftButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		leftButton.setCompoundDrawablePadding(4);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setTextColor(getResources().getColor(R.color.main_color_text));
		rightButton.setText(R.string.replace_the_photo_album);
		rightButton.setVisibility(View.VISIBLE);

		photoGrid = (GridView) findViewById(R.id.photo_wall_grid);
		images = new ArrayList<ImageItem>();

		// This first load runs synchronously so the grid has content at once. loadImagesAsync
		// repeats the scan and refreshes the list when it finishes, unless an album was loaded first.
		if (showRecently) {
			// 调用接口获取数据
			images = ImageScanner.getRecentImages(this, maxRecentlyShowNum, selectedList, excludedPaths);
			lastIndex = images.size() - 1;
			// Index 1 needs at least two images; with one or none recentlyImagePath stays empty.
			if (images.size() > 1) {
				recentlyImagePath = images.get(1).path;
			}
			titleText.setText("全部图片");
		} else {
			// This local shadows the field, so the folderPath field stays null until an album is
			// picked.
			String folderPath = ImageScanner.getDefaultFolderPath(this);
			// 调用接口获取数据
			images = ImageScanner.getFolderImages(folderPath, selectedList, excludedPaths);
			if (folderPath != null && folderPath.length() > 0) {
				// The name after the last separator becomes the title, e.g. "/sdcard/DCIM/Camera"
				// gives "Camera"; with no separator lastIndexOf returns -1 and the whole string is
				// used.
				int index = folderPath.lastIndexOf(File.separator);
				String folderName = folderPath.substring(index + 1);
				titleText.setText(folderName);
			} else {
				titleText.setText(R.string.all_the_pictures);
			}
		}

		// handleMessage and loadFolder change images in place rather than assigning a new list,
		// then call notifyDataSetChanged on this adapter.
		adapter = new PhotoWallAdapter(this, images, excludedPaths);
		adapter.setMaxSelectCount(maxSelectedNum);
		adapter.setItemSize(picMiniWidth, picMiniHeight);
		adapter.setCallback(this);
		photoGrid.setAdapter(adapter);

		nextButton = (TextView) findViewById(R.id.botton_next_step);
		// Label reads as the "accomplish" string followed by the count, e.g. "(3)"; the same
		// format is rebuilt after every selection change.
		String str = getString(R.string.accomplish) + "(" + selectedList.size() + ")";
		nextButton.setText(str);
	}

	private void finishWithSelection() {
		ArrayList<String> paths = new ArrayList<String>();
		for (int i = 0; i < selectedList.size(); i++) {
			paths.add(selectedList.get(i).path);
		}
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putStringArrayListExtra("paths", paths);
		// The back key and the left button also return RESULT_OK but without
		// "paths", so callers must check for that extra.
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Opens the viewer with request code 1102; onActivityResult forwards its RESULT_OK result
	 * unchanged to the caller and finishes. Camera capture and the crop-after flow both go through
	 * here.
	 */
	public void openPreview(final ArrayList<String> data, final LinkedList<Integer> selectedPositionList) {
		Intent intent = new Intent(PhotoWallActivity.this, CommonPhotoViewActivity.class);
		intent.putExtra("data", data);
		intent.putExtra("canSelected", false);
		intent.putExtra("onlyOnePic", true);
		intent.putExtra("selectedPositionList", selectedPositionList);
		startActivityForResult(intent, 1102);
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Drops a stale scan result once loadFolder has run, so the user's chosen album stays
			// on screen.
			if (scanSuperseded) {
				return;
			}
			// Contents are replaced only when the bundle holds a list; otherwise the synchronous
			// first load stays, but the title and button are still refreshed.
			if (msg != null && msg.getData() != null) {
				Serializable serializable = msg.getData().getSerializable("datas");
				if (serializable instanceof ArrayList) {
					ArrayList<ImageItem> list = (ArrayList<ImageItem>) serializable;
					images.clear();
					images.addAll(list);
				}
			}
			if (showRecently) {
				lastIndex = images.size() - 1;
				if (images.size() > 1) {
					recentlyImagePath = images.get(1).path;
				}
			} else {
				if (currentFolder != null && currentFolder.length() > 0) {
					int index = currentFolder.lastIndexOf(File.separator);
					String folderName = currentFolder.substring(index + 1);
					titleText.setText(folderName);
				} else {
					titleText.setText(R.string.all_the_pictures);
				}
			}
			nextButton.setEnabled(selectedList.size() == 0 ? false : true);
			adapter.notifyDataSetChanged();
		}
	};

	/**
	 * 异步加载图片
	 */
	private void loadImagesAsync() {
		// Scans off the main thread and posts the result to handler, since views may only be
		// touched on the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg = new Message();
				msg.what = 1;
				Bundle bundle = new Bundle();
				msg.setData(bundle);
				if (showRecently) {
					ArrayList<ImageItem> datas = ImageScanner.getRecentImages(PhotoWallActivity.this, maxRecentlyShowNum, selectedList, excludedPaths);
					bundle.putSerializable("datas", datas);
				} else {
					// Assigned before sendMessage so handleMessage titles the grid with the folder
					// this scan used.
					currentFolder = ImageScanner.getDefaultFolderPath(PhotoWallActivity.this);
					bundle.putSerializable("datas", ImageScanner.getFolderImages(currentFolder, selectedList, excludedPaths));
				}
				handler.sendMessage(msg);
			}
		}).start();
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		if (null != intent) {
			// Every extra has a fallback; note maxSelectedNum falls back to 1, not the field's
			// initial 9.
			showRecently = intent.getBooleanExtra("isShowRecently", true);
			maxRecentlyShowNum = intent.getIntExtra("maxRecentlyShowNum", maxRecentlyShowNum);
			maxSelectedNum = intent.getIntExtra("maxSelectedNum", 1);
			selectDynamicPic = intent.getBooleanExtra("select_dynamic_pic", false);
			picMiniHeight = intent.getIntExtra("picMiniHeight", 50);
			picMiniWidth = intent.getIntExtra("picMiniWidth", 50);
			stackModel = intent.getBooleanExtra("isStackModel", false);
			singlePicModel = intent.getBooleanExtra("isSinglePicModel", false);
			cropAfter = intent.getBooleanExtra("crop_after", false);
		}
	}

	/**
	 * Request code 1003; the result is handled by handleAlbumResult, or the activity finishes if
	 * it returns no intent.
	 */
	private void openAlbum() {
		Intent intent = new Intent(PhotoWallActivity.this, PhotoAlbumActivity.class);
		if (showRecently) {
			intent.putExtra("recentlyImagePath", recentlyImagePath);
		}
		startActivityForResult(intent, 1003);
	}

	/**
	 * Loads newFolder for type 200 or recent images for type 100; any other type leaves the grid
	 * empty. The selection is cleared in both this class and the adapter first, because old
	 * positions would not match the new list.
	 */
	private void loadFolder(int folderType, String newFolder) {
		scanSuperseded = true;
		images.clear();
		selectedList.clear();
		adapter.selectedPositions.clear();
		adapter.notifyDataSetChanged();
		if (folderType == 200) {
			int index = newFolder.lastIndexOf(File.separator);
			String folderName = newFolder.substring(index + 1);
			titleText.setText(folderName);
			// 查询相册详细
			images.addAll(ImageScanner.getFolderImages(newFolder, selectedList, excludedPaths));
		} else if (folderType == 100) {
			titleText.setText("全部图片");
			images.addAll(ImageScanner.getRecentImages(PhotoWallActivity.this, maxRecentlyShowNum, selectedList, excludedPaths));
		}
		adapter.notifyDataSetChanged();
		// Scrolls back to the top only when the new list has items.
		if (images.size() > 0) {
			photoGrid.smoothScrollToPosition(0);
		}
	}

	private void handleAlbumResult(Intent data) {
		if (data == null) {
			return;
		}
		// Worked trace: pick folder A (needsFolderLoad true) loads A and sets it false; picking A
		// again is skipped; picking "all" (100) reloads recent images and sets it true; picking A
		// again then reloads A.
		int folderType = data.getIntExtra("code", -1);
		if (folderType == 200) {
			String newFolder = data.getStringExtra("folderPath");
			if (needsFolderLoad || (newFolder != null && !newFolder.equals(folderPath))) {
				folderPath = newFolder;
				loadFolder(200, newFolder);
				needsFolderLoad = false;
			}
		} else if (folderType == 100) {
			if (!needsFolderLoad) {
				loadFolder(100, null);// 重新将新增的照片加载进来
				needsFolderLoad = true;
			}
		}
	}

	/**
	 * With maxSelectedNum 1 each call leaves exactly the tapped item in the list. Otherwise a
	 * deselect removes the first entry whose path and folder both match ignoring case, and a
	 * select appends.
	 */
	@Override
	public void onItemSelected(boolean isSelected, String itemPath, String folderPath) {
		System.out.println("isSelected=" + isSelected + " folder=" + folderPath + " filePath=" + itemPath);
		if (maxSelectedNum == 1) {
			selectedList.clear();
			SelectedImage item = new SelectedImage();
			item.path = itemPath;
			item.folder = folderPath;
			selectedList.add(item);
		} else {
			if (isSelected == false) {
				for (int i = 0; i < selectedList.size(); i++) {
					SelectedImage image = selectedList.get(i);
					if (image.path.compareToIgnoreCase(itemPath) == 0 && image.folder.compareToIgnoreCase(folderPath) == 0) {
						selectedList.remove(i);
						break;
					}
				}
			} else {
				SelectedImage item = new SelectedImage();
				item.path = itemPath;
				item.folder = folderPath;
				selectedList.add(item);
			}
		}
		String str = getString(R.string.accomplish) + "(" + selectedList.size() + ")";
		nextButton.setText(str);
		nextButton.setEnabled(selectedList.size() == 0 ? false : true);
		getSelectedCount();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
		if (adapter != null) {
			adapter.releaseResources();
		}
		// Removes all pending messages so a scan result queued before destruction is not delivered
		// to the dead views.
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Fixes the output file before the permission check, named "JPEG_" plus a yyyyMMdd_HHmmss
	 * timestamp with a ".jpg" extension, in the public Pictures directory.
	 */
	@Override
	public void openCamera() {
		String imgFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		File imgDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		if (!imgDir.isDirectory()) {
			imgDir.mkdirs();
		}
		File imgFile = new File(imgDir, imgFileName + ".jpg");
		cameraFilePath = imgFile.getAbsolutePath();
		System.out.println("Camera Image save path=" + cameraFilePath);
		// Without camera permission it requests it and shows a toast; no photo is taken on this
		// call.
		if (!CommonUtil.hasPermissions(this, new String[][] { { Manifest.permission.CAMERA } })) {
			CommonUtil.requestPermissions(this, 948193, new String[][] { { Manifest.permission.CAMERA } });
			CommonUtil.showToastResId(this, R.string.msg_no_camera_permission);
			return;
		}
		// Case 201 in onActivityResult reads cameraFilePath back to process and preview the
		// capture.
		CameraHelper.getInstance().takePhoto(this, "tempUser", cameraFilePath);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Written before super so the path is in the bundle onCreate later reads.
		if (outState != null && cameraFilePath != null) {
			outState.putString("cameraFile", cameraFilePath);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only RESULT_OK is handled; cancelled or failed children leave this screen as it is.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1003:// 查看选择相册文件夹返回的处理
				// With no intent the picker flow ends: this activity returns RESULT_OK without a
				// "paths" extra.
				if (intent != null) {
					handleAlbumResult(intent);
				} else {
					setResult(RESULT_OK);
					finish();
				}
				break;
			case 201: {
				// Preview shows just the captured file at position 0; its result then reaches the
				// caller through case 1102.
				File file = new File(cameraFilePath);
				CameraHelper.getInstance().handlePhotoResult(this, intent, file);
				ArrayList<String> data = new ArrayList<String>();
				data.add(cameraFilePath);
				LinkedList<Integer> selectedPositionList = new LinkedList<Integer>();
				selectedPositionList.add(0);
				openPreview(data, selectedPositionList);
				break;
			}
			// 查看大图返回
			case 1004: {
				if (intent == null) {
					return;
				}
				ArrayList<String> data = intent.getStringArrayListExtra("data");
				boolean isConfirm = intent.getBooleanExtra("isConfirm", false);
				ArrayList<String> removeLists = intent.getStringArrayListExtra("removeLists");
				// On confirm the viewer's own "data" list is returned as paths, not selectedList.
				if (isConfirm) {
					Intent intent2 = new Intent();
					intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent2.putStringArrayListExtra("paths", data);
					setResult(RESULT_OK, intent2);
					finish();
				} else {
					// Without confirm, each removed path is dropped from selectedList and
					// unchecked in images before the label and grid refresh.
					if (removeLists != null && removeLists.size() > 0) {
						for (int i = 0; i < removeLists.size(); i++) {
							String path = removeLists.get(i);
							for (int j = 0; j < selectedList.size(); j++) {
								SelectedImage selectedImage = selectedList.get(j);
								String filePath = selectedImage.path;
								if (filePath != null && filePath.equals(path)) {
									selectedList.remove(j);
								}
							}
							for (int m = 0; m < images.size(); m++) {
								ImageItem imageItem = images.get(m);
								String filePath = imageItem.path;
								if (filePath != null && filePath.equals(path)) {
									images.get(m).checked = false;
								}
							}
						}
					}
					String str = getString(R.string.accomplish) + "(" + selectedList.size() + ")";
					nextButton.setText(str);
					adapter.notifyDataSetChanged();
				}
				break;
			}
			case 1005:
				// 裁剪完成后
				ArrayList<String> paths = null;
				boolean reSelect = false;
				boolean checkForReselect = false;
				if (intent != null) {
					paths = intent.getStringArrayListExtra("paths");
					reSelect = intent.getBooleanExtra("reSelect", false);
					checkForReselect = intent.getBooleanExtra("checkForReselect", false);
				}
				// Worked cases: checkForReselect with maxSelectedNum 9 resets; checkForReselect
				// with maxSelectedNum 3 and not single-pic mode returns paths; without
				// checkForReselect it resets only when paths is null. reSelect forces a reset in
				// every case.
				boolean resetSelection = checkForReselect ? (maxSelectedNum == 9 || singlePicModel) : paths == null;
				if (resetSelection || reSelect) {
					for (ImageItem imageItem : images) {
						imageItem.checked = false;
					}
					selectedList.clear();
					adapter.notifyDataSetChanged();
					return;
				}
				Intent intent2 = new Intent();
				intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent2.putStringArrayListExtra("paths", paths);
				setResult(RESULT_OK, intent2);
				finish();
				break;
			case 1102:
				// Passes the preview's result intent through as received.
				setResult(RESULT_OK, intent);
				finish();
				break;
			}
		}
	}

	/**
	 * 获得选中的图片个数*
	 */
	@Override
	public int getSelectedCount() {
		// Reports the size of selectedList, the same count shown on the complete button.
		return selectedList.size();
	}

	@Override
	public void onClick(View v) {
		// The left button returns RESULT_OK without "paths"; the right opens the album picker; the
		// complete button either previews the picks when cropAfter is set or returns them at once.
		if (v.getId() == R.id.topbar_left_btn) {
			setResult(RESULT_OK);
			finish();
		} else if (v.getId() == R.id.topbar_right_btn) {
			// 查看照片相册
			openAlbum();
		} else if (v.getId() == R.id.botton_next_step) {
			if (cropAfter) {// 裁剪操作
				ArrayList<String> data = new ArrayList<String>();// 原始图片路径
				for (int i = 0; i < selectedList.size(); i++) {
					data.add(selectedList.get(i).path);
				}
				openPreview(data, adapter.selectedPositions);
			} else {
				finishWithSelection();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back behaves like the left button: RESULT_OK with no paths, and the key is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_OK);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
