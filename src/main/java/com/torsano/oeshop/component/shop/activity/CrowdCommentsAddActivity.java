/*
 * Shows one crowd order passed in the intent under "comm_key" and lets the user post a comment on
 * it with up to three attached pictures. Pressing the button checks the text, then uploadAndSubmit
 * turns each picked bitmap into a compressed JPEG file, sends the files through ImageUploader and
 * hands the returned strings, joined by commas, to submitComment. submitComment posts the comment
 * with type "CROWD" through the injected CrowdApi and, on success, returns RESULT_OK with the
 * order id and closes the screen. The loading dialog opened at the start of uploadAndSubmit is
 * dismissed on upload failure or on the comment response.
 */
package com.torsano.oeshop.component.shop.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseModel;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.helper.AppHelper;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CrowdApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.common.CommonConfig;
import com.torsano.oeshop.common.DateUtils;
import com.torsano.oeshop.common.ErrorSubscriber;
import com.torsano.oeshop.common.tools.ImageUploader;
import com.torsano.oeshop.common.tools.LoadingHelper;
import com.torsano.oeshop.common.widgets.PickImageGridView;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.models.CrowdOrderModel;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:评价入口
 */

public class CrowdCommentsAddActivity extends CommunityActivity {

    @BindView(R.id.crowd_goods_img)
    ImageView crowdGoodsImg;
    @BindView(R.id.crowd_goods_price)
    TextView crowdGoodsPrice;
    @BindView(R.id.crowd_goods_title_text)
    TextView crowdGoodsTitleText;
    @BindView(R.id.crowd_goods_des)
    TextView crowdGoodsDes;
    @BindView(R.id.crowd_goods_num)
    TextView crowdGoodsNum;
    @BindView(R.id.crowd_user_comments_info)
    EditText crowdUserCommentsInfo;
    @BindView(R.id.user_join_btn)
    Button userJoinBtn;
    @BindView(R.id.evaluate_image_item)
    PickImageGridView mEvaluateImageItem;
    /**
     * Both injected fields are filled by the inject call in onCreate, so nothing may use them
     * before that call.
     */
    @Inject
    UserSession userSession;
    @Inject
    CrowdApi commentApi;

    /**
     * Supplies this screen's layout resource to the base class.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_launch_comments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // Injection runs before bindOrder so that the click path can reach userSession and
        // commentApi.
        App.getAppComponent().inject(this);
        setTitleRes(R.string.crowd_comment_order);
        CrowdOrderModel order = (CrowdOrderModel) getIntent().getSerializableExtra("comm_key");
        // Without an order nothing is bound and the submit button gets no click listener, so the
        // screen does nothing on submit.
        if (order != null) {
            bindOrder(order);
        }
    }

    private void bindOrder(final CrowdOrderModel order) {
        ImageLoader.loadImage(this, crowdGoodsImg, order.getImage());
        crowdGoodsPrice.setText(String.format(getString(R.string.settle_goods_price), DateUtils.formatPrice(order.getPaidAmount())));
        crowdGoodsTitleText.setText(order.getTitle());
        crowdGoodsNum.setText(String.format(getString(R.string.settle_goods_num), order.getBuyCount()));
        // Caps the picker at three images; the same grid later supplies the bitmaps that
        // uploadAndSubmit uploads.
        mEvaluateImageItem.setPicCount(3);
        mEvaluateImageItem.init(getSupportFragmentManager());
        mEvaluateImageItem.initActivity(this);
        mEvaluateImageItem.setAttachImageIcon(R.mipmap.iv_submit_evaluate);
        userJoinBtn.setText(R.string.name_commit);
        userJoinBtn.setBackgroundResource(R.drawable.selector_green_btn);
        userJoinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String commInfo = crowdUserCommentsInfo.getText().toString();
                // Empty text stops here with a hint toast; text made only of spaces is not empty
                // and goes through.
                if (TextUtils.isEmpty(commInfo)) {
                    showToastRes(R.string.family_input_comment);
                    return;
                }
                uploadAndSubmit(order, commInfo);
            }
        });

    }

    /**
     * Opens the loading dialog that each later branch has to close. With an empty list of picked
     * bitmaps the comment is sent at once with an empty image string. Otherwise each bitmap is
     * written to a file, dropping any that fail to save, and the files go to ImageUploader with
     * the session token.
     */
    private void uploadAndSubmit(final CrowdOrderModel order, final String commInfo) {
        LoadingHelper.show(this);
        ArrayList<File> files = new ArrayList<>();
        List<Bitmap> bitmaps = mEvaluateImageItem.getAllBitmaps();
        if (bitmaps != null && bitmaps.size() == 0) {
            submitComment("", order, commInfo);
            return;
        }
        for (Bitmap bmp : bitmaps) {
            File file = saveBitmapToFile(bmp);
            if (file != null) {
                files.add(file);
            }
        }
        final ImageUploader uploader = new ImageUploader(this);
        uploader.upload("evaluate", files, userSession.getToken(), "0");
        uploader.setCallback(new ImageUploader.UploadCallback() {
            @Override
            public void onSuccess(List<String> result, List<String> messages, String desc) {
                // Joins the returned strings with commas and no trailing separator, e.g.
                // ["a","b","c"] gives "a,b,c" and an empty result gives "".
                StringBuffer buff = new StringBuffer();
                for (int i = 0; i < result.size(); i++) {
                    if (i != result.size() - 1) {
                        buff.append(result.get(i) + ",");
                    } else {
                        buff.append(result.get(i));
                    }

                }
                submitComment(buff.toString(), order, commInfo);

            }

            @Override
            public void onFailure() {
                // Failure closes the dialog and shows a toast; the comment is not sent and the
                // user stays on the screen to try again.
                LoadingHelper.dismiss();
                showToast("上传图片失败");
            }
        });
    }

    /**
     * Compresses the bitmap to JPEG in memory and writes the bytes to a new file named by the
     * current time in milliseconds under CommonConfig.getImageDir(), creating the directory when
     * it is missing. Any exception makes it return null, which uploadAndSubmit skips.
     */
    private File saveBitmapToFile(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        // Quality steps down from 100 to 90, 80 and so on until the size, counted in whole
        // kilobytes by integer division, is 200 or less; e.g. 500 KB at 100, 260 KB at 90 and 180
        // KB at 80 stops with options already at 70. Up to 205823 bytes count as 200.
        while (baos.toByteArray().length / 1024 > 200) {
            baos.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        OutputStream out = null;
        String saveDir = CommonConfig.getImageDir();
        File file = null;
        try {
            File dir = new File(saveDir);
            // 这个图片名字可以根据自己的需求设定
            String fileName = saveDir + "/" + System.currentTimeMillis() + ".png";
            file = new File(fileName);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            out = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(out);
            bos.write(baos.toByteArray());
            baos.close();
            out.close();
            bos.close();
        } catch (Exception e) {
            file = null;
        }
        return file;
    }


    /**
     * Sends the order number, id and title, the "CROWD" type, the user id, the text and the
     * comma-joined image string; the request runs on the io scheduler and the reply is handled on
     * the main thread.
     */
    private void submitComment(String images, final CrowdOrderModel order, String commInfo) {
        String token = userSession.getToken();
        commentApi
                .comment(token, order.getNumber(), order.getOrderId(), order.getTitle(), "CROWD", userSession.getUserId(),
                        commInfo, images)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(this) {
                    @Override
                    public void onSuccessedCall(Object data) {
                        handleResponse((BaseResponse<BaseModel>) data);
                    }

                    // A successful reply closes the dialog, shows the server's desc text and
                    // returns RESULT_OK with "orderId" so the caller can update that order before
                    // this screen finishes.
                    public void handleResponse(BaseResponse<BaseModel> response) {
                        LoadingHelper.dismiss();
                        AppHelper.showToast(CrowdCommentsAddActivity.this, response.getDesc());
                        Intent intent = new Intent();
                        intent.putExtra("orderId", order.getOrderId());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }, new ErrorSubscriber(this));
    }


}
