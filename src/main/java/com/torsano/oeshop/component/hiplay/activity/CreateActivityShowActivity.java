/*
 * Lets the user build an activity show: a cover image, a title, and a list of text-plus-picture
 * items held by CreateActivityShowAdapter, and then publishes it. Pictures come from
 * TackPicDialog, whose result either replaces the cover or sets picLocalUrl on one adapter item.
 * Publishing is a fixed chain: submit validates, uploadCover uploads the cover and swaps
 * coverImagePath for the returned path, and uploadShowImages uploads one file per item. After
 * that, uploadCallback builds the JSON detail and publishShow sends the request. The publish
 * button stays disabled during the chain; failure branches re-enable it, and those after the cover
 * upload also restore the local cover path from savedCoverPath.
 */
package com.torsano.oeshop.component.hiplay.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cwidget.widget.ScrollListView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.CheckEmoticonUtils;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.UploadImageToQnUtils;
import com.torsano.oeshop.common.widgets.TackPicDialog;
import com.torsano.oeshop.component.hiplay.adapter.CreateActivityShowAdapter;
import com.torsano.oeshop.models.request.CreateActivityShowRequest;
import com.torsano.oeshop.models.request.IllustratedResultModel;
import com.torsano.oeshop.session.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建活动秀
 */

public class CreateActivityShowActivity extends CommunityActivity {

    @BindView(R.id.iv_createshow_converimage)
    ImageView mImageView_converimage;
    @BindView(R.id.layout_conver_placeholder)
    LinearLayout mLayout_conver_placeholder;
    @BindView(R.id.et_createshow_titile)
    EditText mEditText_titile;
    @BindView(R.id.listView_createashow)
    ScrollListView mListView_createshow;
    @BindView(R.id.tv_createshow_add_item)
    TextView mTextView_add_show;
    @BindView(R.id.layout_createshow_add)
    LinearLayout mLayout_add_show;
    @BindView(R.id.btn_createshow_publish)
    Button mButton_commit;
    @BindView(R.id.scrollview_root)
    ScrollView mScrollView;

    /**
     * The only source of show items. submit, uploadShowImages and buildShowJson all walk it in
     * position order, which keeps files, returned paths and items lined up.
     */
    private CreateActivityShowAdapter adapter;

    /**
     * Read from the activityid extra; it stays -1 when the extra is absent and is sent unchanged
     * in the request.
     */
    private int activityId;
    /**
     * coverImagePath starts as the picked local file and becomes the remote path after the cover
     * upload. When a later step fails it is reset from savedCoverPath, the last picked local file.
     * title is captured in submit for publishShow.
     */
    private String coverImagePath,title,savedCoverPath;
    public final int permissionRequestCode=1001;
    /**
     * Tags that tell the picker callback whether a photo is for the cover (0) or for an item (1).
     */
    private static int coverPicType=0;
    private static int itemPicType=1;
    /**
     * Further items the add row still offers. The first item, created in initViews, does not
     * reduce it, so one tap on add takes it from 8 to 7 and shows 剩余7组.
     */
    private int remainingSlots=8;
    /**
     * The cover's size in pixels. It is read from the local cover file after the upload and sent
     * with the request.
     */
    private int imageWidth=0;
    private int imageHeight=0;

    @Inject
    ActivityApi apiService;


    /**
     * Returns the layout id activity_createshow to the base activity.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_createshow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any click can reach publishShow, which uses the injected apiService.
        App.getAppComponent().inject(this);
        // Clears Glide's in-memory image cache before this screen loads its pictures; onDestroy
        // clears it again.
        com.bumptech.glide.Glide.get(this).clearMemory();
        initActionBar();
        initViews();
        initTitleWatcher();
        CheckEmoticonUtils.check(mEditText_titile, this);

    }

    /**
     * Only warns: the toast appears when the remembered text is exactly 20 characters long, and
     * nothing here trims longer input.
     */
    private void initTitleWatcher(){
        mEditText_titile.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the sequence seen before the change so that afterTextChanged can check its
                // length.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (temp.length()==20) {
                    showToast2("标题限20个字");
                }
            }

        });
    }

    private void initViews(){

        // Sizes the cover to the full display width at a 2.27:1 ratio. On a 1080-pixel-wide
        // display, the height is (int)(1080/2.27) = 475.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImageView_converimage.getLayoutParams();
        layoutParams.width= getWindowManager().getDefaultDisplay().getWidth();
        layoutParams.height= (int) (layoutParams.width/2.27f);
        mImageView_converimage.setLayoutParams(layoutParams);
        activityId=getIntent().getIntExtra("activityid",-1);
        adapter=new CreateActivityShowAdapter(this);
        adapter.setOnItemPicClickListener(picClickListener);
        adapter.setOnPicDeleteListener(picDeleteListener);
        adapter.setOnItemRemoveListener(itemRemoveListener);
        adapter.setActivity(this);
        mListView_createshow.setAdapter(adapter);

        // Seeds the list with one empty item so the form always shows a first row; remainingSlots
        // is not decremented for it.
        IllustratedResultModel model=new IllustratedResultModel();
        adapter.addItem(0,model);
    }

    private void initActionBar() {
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitle(getString(R.string.title_activiy_show_create));

    }


    @OnClick({R.id.iv_createshow_converimage,R.id.btn_createshow_publish,R.id.layout_createshow_add})
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.iv_createshow_converimage:
                pickCoverPicture(coverPicType);
                break;
            case R.id.btn_createshow_publish:
                submit();
                break;
            case R.id.layout_createshow_add:
                addShowItem();
                break;
        }
    }

    /**
     * 获取封面图片
     */
    private void pickCoverPicture(int type) {

        // Without the camera permission, this only requests it with code 1001 and returns; the
        // picker is not opened from here.
        if (CommonUtil.hasPermission(this, Manifest.permission.CAMERA)) {
            // Passes -1 as the position because cover results never read it.
            showPicPicker(true, type, -1);
        } else {
            CommonUtil.requestPermission(this, permissionRequestCode, Manifest.permission.CAMERA);
        }
    }

    private void submit(){

        // Trimmed, so a title made only of whitespace counts as empty.
        title = mEditText_titile.getText().toString().trim();

        // Checks run in a fixed order: cover, then title, then each item. The first failure shows
        // a toast and returns, so only one problem is reported at a time.
        if (TextUtils.isEmpty(coverImagePath)) {
            showToast2("活动秀封面图不能为空");
            mScrollView.fullScroll(ScrollView.FOCUS_UP);
            return;
        }

        if (TextUtils.isEmpty(title)){
            showToast2("活动秀标题不能为空");
            mScrollView.fullScroll(ScrollView.FOCUS_UP);
            mEditText_titile.requestFocus();
            return;
        }

        int count = adapter.getCount();
        // The first item missing either text or a picture stops the loop; later items are not
        // examined.
        for (int i=0;i<count;i++){
            IllustratedResultModel item= (IllustratedResultModel) adapter.getItem(i);

            if (TextUtils.isEmpty(item.content)){
                // Finds the row as the list's i-th child view and focuses its text box; a null
                // text box is simply skipped.
                EditText contentText= (EditText) mListView_createshow.getChildAt(i).findViewById(R.id.et_createshow_msg);
                showToast2("请输入活动秀内容");
                mEditText_titile.clearFocus();
                if (contentText!=null){
                    contentText.setText("");
                    contentText.requestFocus();
                }
                return;
            }
            if (TextUtils.isEmpty(item.picLocalUrl)){
                showToast2("请添加活动秀图片");
                EditText contentText= (EditText) mListView_createshow.getChildAt(i).findViewById(R.id.et_createshow_msg);
                if (contentText!=null){
                    contentText.requestFocus();
                }
                return;
            }
        }
        mScrollView.requestFocus();
        uploadCover();
    }

    /**
     *获取图片宽高尺寸
     */
    public int[] getImageSize(String url){
        // inJustDecodeBounds makes decodeFile read only the header and fill outWidth and outHeight
        // without allocating pixels. The result is {width, height}, and BitmapFactory reports -1
        // for a file it cannot decode.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        int w = options.outWidth;
        int h = options.outHeight;
        return new int[]{w,h};
    }
    private void uploadCover(){

        // The button stays disabled until a failure branch re-enables it or the screen finishes on
        // success.
        mButton_commit.setEnabled(false);
        mButton_commit.setBackgroundResource(R.drawable.shape_applyactivity_next_inactivation);

        ProgressDlgHelper.openDialog(this,null,false);

        ArrayList<File> files=new ArrayList<>();
        File file=new File(coverImagePath);
        files.add(file);

        UploadImageToQnUtils upload_picUtils=new UploadImageToQnUtils(this);
        upload_picUtils.setPicCallback(new UploadImageToQnUtils.QiniuTokenListener() {
            @Override
            public void onSuccessedcallBack(List<String> paths, List<String> localPaths,String token) {

                // Replaces the local path with the first uploaded path. The local copy survives in
                // savedCoverPath for the later failure branches.
                coverImagePath=paths.get(0);
                String localCoverPath=localPaths.get(0);
                // The size comes from the returned local path, because decodeFile needs a file on
                // the device.
                int[] size=getImageSize(localCoverPath);
                imageHeight=size[1];
                imageWidth=size[0];
                uploadShowImages();
            }

            @Override
            public void onFailedcallBack() {
                mButton_commit.setEnabled(true);
                mButton_commit.setBackgroundResource(R.drawable.shape_applyactivity_next_activation);
                showToast("出问题了，稍后再试");
                ProgressDlgHelper.closeDialog();
            }
        });
        upload_picUtils.uploadImage("common",files,UserSession.getInstance(this).getXid(),"0","life");
    }

    private void uploadShowImages(){
        ArrayList<File> files=new ArrayList<>();
        // Adds one file per adapter item in position order. submit required every item to have a
        // picLocalUrl before this chain started.
        for (int i=0;i<adapter.getCount();i++){
            IllustratedResultModel item= (IllustratedResultModel) adapter.getDataAt(i);
            String picLocalUrl=item.picLocalUrl;
            File file=new File(picLocalUrl);
            files.add(file);
        }
        UploadImageToQnUtils upload_picUtils=new UploadImageToQnUtils(this);
        upload_picUtils.setPicCallback(uploadCallback);
        upload_picUtils.uploadImage("common",files,UserSession.getInstance(this).getXid(),"0","life");

    }
    /**
     * 添加活动秀
     */
    private void addShowItem(){

        int count = adapter.getCount();
        IllustratedResultModel last=null;
        // last stays null only when count is 0, and the condition below tests count==0 first, so
        // it is never dereferenced in that case.
        if (count>0){
            last= (IllustratedResultModel) adapter.getItem(count-1);
        }
        //点击添加之前，检查上一组活动秀信息是否填写完整
        if (count==0 || (last.content!=null && last.picLocalUrl!=null)){
            IllustratedResultModel add=new IllustratedResultModel();
            adapter.addItem(count,add);

            // Each added item uses up one slot. When the count reaches 0 the add row is hidden, so
            // no further items can be added from it.
            remainingSlots--;
            if (remainingSlots>0){
                mLayout_add_show.setVisibility(View.VISIBLE);
                mTextView_add_show.setText("点击添加，剩余"+remainingSlots+"组");
            }else {
                mLayout_add_show.setVisibility(View.GONE);
            }
        }else {
            // Both toasts fire one after the other when the last item lacks both text and a
            // picture.
            if (TextUtils.isEmpty(last.content)){
                showToast2("请输入活动秀内容");
            }
            if (TextUtils.isEmpty(last.picLocalUrl)){
                showToast2("请添加活动秀图片");
            }
        }
    }

    /**
     * 展示选择图片dialog
     *
     * @param isShowCamera true 打开相机  false 打开图库
     */
    private void showPicPicker(final boolean isShowCamera, final int type, final int position) {

        // The camera flag also switches on cropping. setCount(1) is passed, and only photos.get(0)
        // is read.
        TackPicDialog.newInstance(isShowCamera).setCropType(isShowCamera)
                .setCount(1)
                .setPicCallback(new TackPicDialog.PicCallback() {
                    @Override
                    public void onFinish(ArrayList<String> photos) {
                        // Nothing changes when photos is null.
                        if (photos != null) {
                            if (type == itemPicType) {
                                // Writes the path into the item's model and redraws the rows, so
                                // the adapter shows the new picture.
                                IllustratedResultModel model= (IllustratedResultModel) adapter.getDataAt(position);
                                model.picLocalUrl =photos.get(0);
                                adapter.notifyDataSetChanged();
                            } else if (type == coverPicType) {
                                ImageLoader.loadFile(CreateActivityShowActivity.this, mImageView_converimage, photos.get(0));
                                coverImagePath = photos.get(0);
                                // Remembers the local file so coverImagePath can be put back after
                                // it is swapped for the remote path.
                                savedCoverPath =coverImagePath;
                                mLayout_conver_placeholder.setVisibility(View.GONE);


                            }
                        }
                    }
                })
                .show(getSupportFragmentManager(),"selectPic");
    }

    /**
     * Item pictures open the picker with the camera flag false, and position routes the result to
     * that item.
     */
    CreateActivityShowAdapter.OnItemPicClickListener picClickListener=new CreateActivityShowAdapter.OnItemPicClickListener() {
        @Override
        public void onPicClick(int position) {
           showPicPicker(false,itemPicType,position);
        }
    };

    /**
     * Clearing picLocalUrl makes submit and addShowItem treat the item as lacking a picture.
     */
    CreateActivityShowAdapter.OnPicDeleteListener picDeleteListener=new CreateActivityShowAdapter.OnPicDeleteListener() {
        @Override
        public void onPicDelete(int position) {

            IllustratedResultModel model= (IllustratedResultModel) adapter.getDataAt(position);
            model.picLocalUrl=null;
            adapter.notifyDataSetChanged();
        }
    };

    CreateActivityShowAdapter.OnItemRemoveListener itemRemoveListener=new CreateActivityShowAdapter.OnItemRemoveListener() {
        @Override
        public void onItemRemove(int position) {

            // Frees a slot. For example, with the row hidden at 0, removing an item gives 1 and
            // the row reappears reading 剩余1组.
            adapter.removeItem(position);
            remainingSlots++;
            if (remainingSlots>0){
                mLayout_add_show.setVisibility(View.VISIBLE);
                mTextView_add_show.setText("点击添加，剩余"+remainingSlots+"组");
            }

        }
    };

    UploadImageToQnUtils.QiniuTokenListener uploadCallback=new UploadImageToQnUtils.QiniuTokenListener() {
        @Override
        public void onSuccessedcallBack(List<String> paths,List<String> localPaths,String token) {
            String uid = UserSession.getInstance(CreateActivityShowActivity.this).getUnitId();
            JSONArray showJson=buildShowJson(paths,localPaths);
            String show=showJson.toString();
            String xid=UserSession.getInstance(CreateActivityShowActivity.this).getXid();
            // getUnitId must return decimal digits; otherwise Integer.parseInt throws
            // NumberFormatException.
            publishShow(Integer.parseInt(uid),show ,xid);
        }

        @Override
        public void onFailedcallBack() {
            mButton_commit.setEnabled(true);
            mButton_commit.setBackgroundResource(R.drawable.shape_applyactivity_next_activation);
            showToast("出问题了，稍后再试");
            ProgressDlgHelper.closeDialog();
            // uploadCover has already replaced coverImagePath with the remote path, so the local
            // file is restored for a retry.
            coverImagePath=savedCoverPath;

        }
    };

    private void publishShow(int unitId,String showdetail,String xid){
        CreateActivityShowRequest request=new CreateActivityShowRequest();
        request.activityId = activityId;
        request.title = title;
        request.unitId = unitId;
        request.coverImage = coverImagePath;
        request.imageWidth = imageWidth;
        request.imageHeight = imageHeight;
        request.showDetail = showdetail;
        request.setXid(xid);
        // The request runs on the io scheduler, and its results arrive on the main thread so the
        // callbacks can touch views.
        apiService.createActivityShow(request).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onFailedCall(BaseResponse baseResponse) {
                        super.onFailedCall(baseResponse);
                        // Restores the local cover path so that pressing publish again starts over
                        // from the cover upload.
                        coverImagePath=savedCoverPath;

                        mButton_commit.setEnabled(true);
                        mButton_commit.setBackgroundResource(R.drawable.shape_applyactivity_next_activation);
                        ProgressDlgHelper.closeDialog();
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse baseResponse) {

                        showToast2("发布成功");
                        ProgressDlgHelper.closeDialog();
                        // Reports RESULT_OK to the caller before closing the screen.
                        setResult(RESULT_OK);
                        finish();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                        coverImagePath=savedCoverPath;
                        mButton_commit.setEnabled(true);
                        mButton_commit.setBackgroundResource(R.drawable.shape_applyactivity_next_activation);
                    }
                });
    }

    /**
     * Builds one object per adapter item, holding its text, its uploaded path and its size. Item i
     * is paired with paths.get(i) and localPaths.get(i), so the upload results must follow the
     * order of the files list built in uploadShowImages.
     */
    private JSONArray buildShowJson(List<String> paths,List<String> localPaths){
        JSONArray array=new JSONArray();

        for (int i=0;i<adapter.getCount();i++){

            JSONObject item=new JSONObject();
            try {
                IllustratedResultModel model= (IllustratedResultModel) adapter.getDataAt(i);
                item.put("textExplain",model.content);
                String pathItem=paths.get(i);
                item.put("images",pathItem);
                String localpath=localPaths.get(i);
                int[] size=getImageSize(localpath);
                // Stores height before width. For a local file 1080 wide and 720 high,
                // getImageSize gives {1080,720} and this stores "720,1080".
                item.put("imagesWH",size[1]+","+size[0]);
                array.put(item);

            } catch (JSONException e) {
                e.printStackTrace();
                array=null;
            }
        }
        return array;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the images this screen loaded from Glide's memory cache once the activity is gone.
        com.bumptech.glide.Glide.get(this).clearMemory();
    }


}
