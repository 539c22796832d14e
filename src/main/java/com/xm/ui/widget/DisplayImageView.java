/*
 * Shows an image file in one of two stacked children: a plain ImageView, or a VRSoftGLView with
 * dewarp settings when FunSDK.JPGHead_Read_Exif finds fish-eye data in the file header. Both
 * children start hidden. setImagePath and updateImagePath pick the type and visibility and resize
 * to fill the parent for general pictures. showImage decodes the file and hands the bitmap to the
 * chosen child. onPause and onResume forward to the GL view, and hasGestureOperate decides whether
 * children receive touches.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zaltaro.fisheye.model.ViewSpec;
import com.zaltaro.fisheye.model.ViewType;
import com.lib.FunSDK;
import com.lib.funsdk.support.utils.StringUtils;
import com.lib.sdk.struct.SDK_FishEyeFrame;
import com.vatics.dewarp.DewarpParams;
import com.vatics.dewarp.GL2JNIView;
import com.xmgl.vrsoft.VRSoftGLView;

import demo.xm.com.libxmfunsdk.R;

import java.io.File;

public class DisplayImageView extends RelativeLayout {
    /**
     * 普通图片
     */
    public static final int GENERAL_PICTURE = 0;
    /**
     * 鱼眼图片
     */
    public static final int FISH_EYE_PICTURE = 1;

    private String imagePath;
    private ImageView generalImageView;
    /** 显示图片类型。0：表示普通图片；1：表示鱼眼图片 */
    private int mType = -1;
    private ViewSpec fishEyeParams;
    private DewarpParams dewarpParams = null;
    private VRSoftGLView glView;

    /**
     * 手势操作是否有效
     */
    private boolean hasGestureOperate;

    /**
     * 图片是否成功显示
     */
    private boolean showImageSuccess = false;

    private int defaultBackground = android.R.color.white;

    public DisplayImageView(Context context) {
        this(context, null);
    }

    public DisplayImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisplayImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // default_background falls back to white; it is read before init and shown when decoding
        // fails.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DisplayImageView);
        defaultBackground = a.getResourceId(R.styleable.DisplayImageView_default_background,
              android.R.color.white);
        init(getContext());
        a.recycle();
    }

    private void init(Context context) {
        // Both children share one centered, full-size params object and overlap; visibility
        // decides which is seen.
        LayoutParams glLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        glLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        glView = new VRSoftGLView(context);
        addView(glView, glLayoutParams);
        glView.setDoubleTap(false);

        generalImageView = new ImageView(context);
        addView(generalImageView, glLayoutParams);

        /** 初始都是为不显示状态 */
        generalImageView.setVisibility(GONE);
        glView.setVisibility(GONE);

        /** 3D图像渲染结果回调 */
        glView.setRendererCallback(new DisplayImageRenderer(this));
    }


    public ImageView getGeneralImageView() {
        return generalImageView;
    }

    public boolean isHasGestureOperate() {
        return hasGestureOperate;
    }

    /**
     *
     * @return true 需要改变自身和父控件的大小; false 不需要改变
     */
    public boolean isNeedChangeViewSize() {

        // Besides answering, this recolors the parent: black with false while the type is unset
        // (-1) or fish-eye (1), dark grey #323232 with true for a general picture.
        if (mType == -1 || mType == 1) {
            if (getParent() != null) {
                ViewGroup parentView = (ViewGroup) getParent();
                parentView.setBackgroundColor(Color.BLACK);
            }
            return false;
        }

        if (getParent() != null) {
            ViewGroup parentView = (ViewGroup) getParent();
            parentView.setBackgroundColor(Color.parseColor("#323232"));
        }

        return true;
    }

    public boolean isShowImageSuccess() {
        return showImageSuccess;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(isHasGestureOperate()){
            return super.onInterceptTouchEvent(ev);
        }
        // With gestures off every touch is intercepted here, so glView and the image view never
        // receive them.
        return true;
    }

    /**
     * 显示图片
     */
    final void showImage() {

        // A null or empty path, or a missing file, leaves the current display untouched.
        if (imagePath == null || imagePath.equals("")) return;

        File file = new File(imagePath);

        if (!file.exists()) return;

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        final Bitmap mFishEyeBitmap = BitmapFactory.decodeFile(imagePath, opt);
        if(null != mFishEyeBitmap) {
            Log.d("DisplayImageView", "开始绘制图片....");
            // Success is flagged as soon as decoding works, even if the fish-eye branch then draws
            // nothing because glView is not ready.
            setShowImageSuccess(true);
            if(mType == GENERAL_PICTURE) {
                generalImageView.setImageBitmap(mFishEyeBitmap);
            } else if(mType == FISH_EYE_PICTURE) {
                if (null != glView && glView.isReady()) {
                    // Invalid parameters keep the previous dewarpParams, which is null until a
                    // valid set arrives.
                    if(fishEyeParams.isValid()){
                        dewarpParams = new DewarpParams(fishEyeParams.width, fishEyeParams.height,
                                fishEyeParams.centerX, fishEyeParams.centerY, fishEyeParams.radius);
                    }

                    // 180 degree views use type 1 and 360 degree views type 0; other view types
                    // set no mode but still receive the bitmap.
                    if (fishEyeParams.getViewType() == ViewType.GENERAL_180VR) {
                        glView.setType(1);
                        glView.setDewarpMode(GL2JNIView.DewarpMode.GENERAL_180VR, dewarpParams);
                    } else if(fishEyeParams.getViewType() == ViewType.GENERAL_360VR) {
                        glView.setType(0);
                        glView.setDewarpMode(GL2JNIView.DewarpMode.GENERAL_360VR, dewarpParams);
                    }

                    glView.setNewBitmap(mFishEyeBitmap);
                    Log.d("DisplayImageView", "setNewBitmap");
                }
            }

        } else {
            // A failed decode shows the default background in the plain image view and clears the
            // success flag.
            generalImageView.setImageResource(defaultBackground);
            setShowImageSuccess(false);
        }
    }

    public void onPause(){
        if(glView != null){
            glView.onPause();
        }
    }

    public void onResume(){
        if(glView != null){
            glView.onResume();
        }
    }


    public void setDefaultBackground(int drawableRes){
        // Negative ids are ignored; a valid one is shown at once.
        if(drawableRes < 0) return;
        this.defaultBackground = drawableRes;
        generalImageView.setImageResource(defaultBackground);
    }


    public void setFishEyeParams(ViewSpec fishEyeParams) {
        this.fishEyeParams = fishEyeParams;
    }

    public void setHasGestureOperate(boolean hasGestureOperate) {
        this.hasGestureOperate = hasGestureOperate;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        // A null result means no fish-eye header, so the file is treated as a general picture.
        SDK_FishEyeFrame curFishEyeParams = FunSDK.JPGHead_Read_Exif(imagePath);
        if (curFishEyeParams == null) {
            mType = 0;

            /** 类型为普通图片 */
            generalImageView.setVisibility(VISIBLE);
            glView.setVisibility(GONE);

            showImage();
        } else {
            generalImageView.setVisibility(GONE);
            glView.setVisibility(VISIBLE);

            /** 类型为鱼眼图片 */
            mType = 1;
            setFishEyeParams(new ViewSpec(curFishEyeParams));
        }

        if (isNeedChangeViewSize()) {
            // Requires layout params to be set already, as they are once the view is added to a
            // parent.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = LayoutParams.MATCH_PARENT;
            layoutParams.width = LayoutParams.MATCH_PARENT;
            requestLayout();
        }
    }

    public void setShowImageSuccess(boolean showImageSuccess) {
        this.showImageSuccess = showImageSuccess;
    }

    /**
     * 更新图片路径
     *
     * @param fileName 文件路径
     */
    public void updateImagePath(String fileName) {
        // Same type detection as setImagePath, but imagePath is updated only at the end, and the
        // image is reloaded there only when StringUtils.contrast reports the names as not
        // matching.
        SDK_FishEyeFrame curFishEyeParams = FunSDK.JPGHead_Read_Exif(fileName);
        if (curFishEyeParams == null) {
            mType = 0;

            /** 类型为普通图片 */
            generalImageView.setVisibility(VISIBLE);
            glView.setVisibility(GONE);

            showImage();
        } else {
            generalImageView.setVisibility(GONE);
            glView.setVisibility(VISIBLE);

            /** 类型为鱼眼图片 */
            mType = 1;
            setFishEyeParams(new ViewSpec(curFishEyeParams));
        }

        if (isNeedChangeViewSize()) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = LayoutParams.MATCH_PARENT;
            layoutParams.width = LayoutParams.MATCH_PARENT;
            requestLayout();
        }

        if (!StringUtils.contrast(this.imagePath, fileName)) {
            /** 不符合，需要重新加载 */
            this.imagePath = fileName;
            showImage();
        }

    }

}
