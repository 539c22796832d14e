/*
 * Uploads a batch of local image or video files to Qiniu storage with the Qiniu Android SDK and
 * reports the resulting URLs through a listener. The six-argument uploadImage picks one of three
 * token paths: an empty xid argument goes through the injected token API with bhid as key seed, a
 * "video" type posts form fields on a background executor, and anything else uses the token API
 * with bhid. A token success stores the upload and access domains in fields, then uploadImageToQN
 * downsamples and JPEG-compresses each decodable image on a worker thread and starts one put per
 * file. Completions fill a map keyed by file index, so URLs come back in input order once every
 * file has succeeded. Call setPicCallback before uploading, since every result and failure is
 * dropped while no listener is set.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.config.AppConfig;
import com.torsano.lib.util.ByteUtils;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.executor.TaskExecutor;
import com.torsano.oepay.http.HttpRequester;
import com.torsano.oeshop.App;
import com.torsano.oeshop.api.UploadTokenApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.Const;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.models.QiNiuResponse;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.UploadRequest;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import rx.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import rx.android.schedulers.AndroidSchedulers;

@SuppressWarnings("unchecked")
public class UploadImageToQnUtils {
    /**
     * Filled by UploadImageToQnUtils_MembersInjector during the inject call in the constructor;
     * used by the no-xid and image token paths.
     */
    UploadTokenApi mQiNiuService;
    private Context mContext;

    /**
     * Handed to onSuccessedcallBack; cleared and refilled from imageUrlMap when the last file of a
     * batch completes.
     */
    private List<String> imageUrlList = new ArrayList<>();

    /**
     * Bound to the main looper so listener calls made from executor or SDK threads run on the UI
     * thread.
     */
    private Handler mHandler;
    /**
     * Shared by every UploadManager created in uploadImgSigle; null until the first put, and
     * mConfiguredDomain records the domain it was built for.
     */
    private Configuration mConfiguration;
    private String mConfiguredDomain;
    /**
     * Ordered by upload index in ascending order, so values() yields URLs in input-file order
     * whatever order the puts finish in, e.g. file 2 completing before file 0 still lands after
     * it.
     */
    private Map<Integer, String> imageUrlMap = new TreeMap<>(new Comparator<Integer>() {
        @Override
        public int compare(Integer lhs, Integer rhs) {
            if (lhs > rhs) {
                return 1;
            } else {
                return -1;
            }
        }
    });

    /**
     * This flag is cleared when a new batch starts. Failure paths that check it therefore report
     * at most once per batch.
     */
    private boolean mIsFailedcallBack = false;

    /**
     * Upload domain from the token response, or the key argument in uploadImageToQNWuYe; it
     * selects the zone and is passed back to the success callback.
     */
    private String mDomain;
    /**
     * Prefix joined to each returned key or hash; when empty the bare value is reported.
     */
    private String mDomainAccess;

    /**
     * The Handler is created first, then inject sets mQiNiuService, so the App component must
     * already exist when this runs.
     */
    public UploadImageToQnUtils(Context context) {
        mHandler = new Handler(Looper.getMainLooper());
        App.getAppComponent().inject(this);
        this.mContext = context;
    }

    /**
     * 上传图片
     *
     * @param image_type 图片类型
     * @param list_file  上传图片
     */
    public void uploadImage(final String image_type, final List<File> list_file) {
        // Passes the user's xid with no version or bhid, so each put is made with a null key.
        String xid = User.getIns(mContext).getXid();
        uploadImage(image_type, list_file, xid, null, null);
    }

    /**
     * 上传单张图片
     *
     * @param image_type 图片类型
     * @param list_file  上传图片
     */
    public void uploadImage(final String image_type, final File list_file, String xid) {
        // The session xid becomes the xid argument, while the caller's xid is passed on in the
        // version slot and so reaches the six-argument overload as orderSt, with bhid null.
        String getSession = User.getIns(mContext).getXid();
        List<File> file = new ArrayList<>();
        file.add(list_file);
        uploadImage(image_type, file, getSession, xid, null);
    }


    /**
     * 上传图片
     *
     * @param image_type 图片类型
     * @param list_file  上传图片
     */
    public void uploadImage(final String image_type, final List<File> list_file, String xid, String version, String bhid) {
        // Fills newIdentityInfo with null; version is passed on as orderSt.
        uploadImage(image_type, list_file, xid, null, version, bhid);
    }

    /**
     * 上传图片
     *
     * @param image_type 图片类型，为 video 时走视频token接口
     * @param list_file  上传图片
     * @param xid
     * @param bhid       用于生成上传key
     */
    public void uploadImage(final String image_type, final List<File> list_file, String xid, String newIdentityInfo, String orderSt, String bhid) {
        mIsFailedcallBack = false;
        // Branch order matters: an empty xid wins even when image_type is "video", so such a video
        // goes through the token API path with bhid as key seed.
        if (TextUtils.isEmpty(xid)) {
            getUploadImageUrlNoXid(image_type, list_file, newIdentityInfo, orderSt, bhid);
        } else if (image_type.equals("video")) {
            getUploadImageUrlWithVideo(image_type, list_file, xid, newIdentityInfo, orderSt);
        } else {
            getImgUploadTokenAndDomain(image_type, list_file, xid, newIdentityInfo, orderSt, bhid);
        }
    }

    /**
     * Requests a token with a blocking HTTP call on TaskExecutor and parses it with Gson;
     * uploadImageToQN is then called with a null key seed, so each put has a null key.
     */
    private void getUploadImageUrlWithVideo(final String image_type, final List<File> list_file, String xid, String newIdentityInfo, String orderSt) {
        //获取七牛token
        final String url = AppConfig.getBaseUrl() + "/image-center/outapi/oss/getTokenAndDomainForLogin";
        final List<ByteUtils.NameValuePair> keyValues = new ArrayList<>();
        keyValues.add(new ByteUtils.NameValuePair("biz", "persistent"));
        keyValues.add(new ByteUtils.NameValuePair("businessSystem", "yihaoshequ"));
        // The client id is chosen by base-URL prefix: the four listed prefixes get the alternate
        // id and every other base URL the default one, the same choice as in the other two token
        // paths.
        if (AppConfig.getBaseUrl().startsWith("https://preapp") || AppConfig.getBaseUrl().startsWith("https://presapp") || AppConfig.getBaseUrl().startsWith("https://sapp") || AppConfig.getBaseUrl().startsWith("https://sapi")) {
            keyValues.add(new ByteUtils.NameValuePair("clientId", "YOUR_ALT_CLIENT_ID"));
        } else {
            keyValues.add(new ByteUtils.NameValuePair("clientId", "YOUR_CLIENT_ID"));
        }
        // The xid sent is the session's, not the xid argument.
        keyValues.add(new ByteUtils.NameValuePair("xid", UserSession.getInstance(mContext).getXid()));

        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocking request, so it must stay on the executor thread.
                    String download_result = HttpRequester.request(App.getAppContext(), url, keyValues);
                    BaseResponse<QiNiuResponse> bean;
                    Type type = new TypeToken<BaseResponse<QiNiuResponse>>() {
                    }.getType();
                    bean = new Gson().fromJson(download_result, type);
                    // Success needs the code to equal "200"; a null code or null data throws in
                    // this block and is reported as a failure by the catch.
                    if (bean != null && bean.getCode().equals("200")) {
                        mDomain = bean.getData().getDomain();
                        mDomainAccess = bean.getData().getAccessDomain();
                        uploadImageToQN(bean.getData().getUploadToken(), list_file, null);
                    } else {
                        // Posted through mHandler because this runs on the executor thread, unlike
                        // the RxJava paths, which already observe on the main thread.
                        if (mQiniuTokenListener != null && !mIsFailedcallBack) {
                            mIsFailedcallBack = true;
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mQiniuTokenListener.onFailedcallBack();
                                }
                            });
                        }
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                    if (mQiniuTokenListener != null && !mIsFailedcallBack) {
                        mIsFailedcallBack = true;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mQiniuTokenListener.onFailedcallBack();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 获取七牛上传token
     *
     * @param image_type
     * @param list_file
     * @param uuid       用于生成上传key
     */
    private void getUploadImageUrlNoXid(final String image_type, final List<File> list_file, String newIdentityInfo, final String orderSt, final String uuid) {
        // Builds the same request as the image path; uuid becomes the key seed for every file in
        // the batch.
        UploadRequest uploadRequest = new UploadRequest();
        uploadRequest.biz = "persistent";
        uploadRequest.businessSystem = "yihaoshequ";
        if (AppConfig.getBaseUrl().startsWith("https://preapp") || AppConfig.getBaseUrl().startsWith("https://presapp") || AppConfig.getBaseUrl().startsWith("https://sapp") || AppConfig.getBaseUrl().startsWith("https://sapi")) {
            uploadRequest.clientId = "YOUR_ALT_CLIENT_ID";
        } else {
            uploadRequest.clientId = "YOUR_CLIENT_ID";
        }
        uploadRequest.setXid(UserSession.getInstance(mContext).getXid());
        // Subscribed on the io scheduler and observed on the main thread, so these callbacks run
        // on the main thread and uploadImageToQN then moves the work to the executor.
        mQiNiuService.getUploadToken(uploadRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<QiNiuResponse>>(mContext) {
                    @Override
                    public void onSuccessedCall(BaseResponse<QiNiuResponse> data) {
                        mDomain = data.getData().getDomain();
                        mDomainAccess = data.getData().getAccessDomain();
                        uploadImageToQN(data.getData().getUploadToken(), list_file, uuid);

                    }

                    @Override
                    public void onFailedCall(BaseResponse<QiNiuResponse> data) {
                        if (mQiniuTokenListener != null && !mIsFailedcallBack) {
                            mIsFailedcallBack = true;
                            mQiniuTokenListener.onFailedcallBack();
                        }
                    }
                }, new ThrowableAction(mContext) {
                    @Override
                    public void onError(Throwable e) {

                        if (mQiniuTokenListener != null && !mIsFailedcallBack) {
                            mIsFailedcallBack = true;
                            mQiniuTokenListener.onFailedcallBack();
                        }
                    }
                });

    }

    private void initConfiguration(Zone zone) {
        // With a 512 KB threshold and 256 KB chunks, a 600 KB file goes up in three chunks (256 +
        // 256 + 88 KB); timeouts are in seconds, and no recorder is set, so chunk progress is not
        // kept between runs.
        mConfiguration = new Configuration.Builder()
                .chunkSize(256 * 1024)         // 分片上传时，每片的大小。 默认256K
                .putThreshhold(512 * 1024)     // 启用分片上传阀值。默认512K
                .connectTimeout(10)            // 链接超时。默认10秒
                .responseTimeout(60)           // 服务器响应超时。默认60秒
                .recorder(null)   // recorder分片上传时，已上传片记录器。默认null
                .recorder(null, null)    // keyGen 分片上传时，生成标识符，用于片记录器区分是那个文件的上传记录
                .zone(zone)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .dns(null)
                .build();
    }

    /**
     * Unknown, null or empty domains fall back to zone0. A domain on the app's own upload host
     * (AppConfig.getUploadHost, set by torsano.server.url) is uploaded to there.
     */
    private Zone getZone(String domain) {
        // Stays zone0 when the domain is null, empty or matches none of the hosts below.
        Zone zone = FixedZone.zone0;
        if (domain != null && domain.length() > 0) {
            if (domain.startsWith(AppConfig.getUploadHost())) {
                zone = new FixedZone(new String[]{java.net.URI.create(domain).getAuthority()});
            } else if (domain.contains("upload.qiniup.com") || domain.contains("up.qiniup.com") ||
                    domain.contains("upload.qbox.me") || domain.contains("up.qbox.me")) {
                // Matching is by substring, and the z1, z2 and na0 host names do not contain the
                // plain ones (e.g. "up-z1.qiniup.com" lacks "up.qiniup.com"), so branch order does
                // not change the result.
                zone = FixedZone.zone0;
            } else if (domain.contains("upload-z1.qiniup.com") || domain.contains("up-z1.qiniup.com") ||
                    domain.contains("upload-z1.qbox.me") || domain.contains("up-z1.qbox.me")) {
                zone = FixedZone.zone1;
            } else if (domain.contains("upload-z2.qiniup.com") || domain.contains("up-z2.qiniup.com") ||
                    domain.contains("upload-z2.qbox.me") | domain.contains("up-z2.qbox.me")) {
                zone = FixedZone.zone2;
            } else if (domain.contains("upload-na0.qiniup.com") || domain.contains("up-na0.qiniup.com") ||
                    domain.contains("upload-na0.qbox.me") || domain.contains("up-na0.qbox.me")) {
                zone = FixedZone.zoneNa0;
            }
        }

        return zone;
    }

    /**
     * to_list is the image type and is not read here; bhid is the key seed, and the client id and
     * xid are chosen as in the no-xid path.
     */
    private void getImgUploadTokenAndDomain(final String to_list, final List<File> list_file, String xid, String newIdentityInfo, final String orderSt, final String bhid) {
        UploadRequest uploadRequest = new UploadRequest();
        uploadRequest.biz = "persistent";
        uploadRequest.businessSystem = "yihaoshequ";
        if (AppConfig.getBaseUrl().startsWith("https://preapp") || AppConfig.getBaseUrl().startsWith("https://presapp") || AppConfig.getBaseUrl().startsWith("https://sapp") || AppConfig.getBaseUrl().startsWith("https://sapi")) {
            uploadRequest.clientId = "YOUR_ALT_CLIENT_ID";
        } else {
            uploadRequest.clientId = "YOUR_CLIENT_ID";
        }
        uploadRequest.setXid(UserSession.getInstance(mContext).getXid());
        mQiNiuService.getUploadToken(uploadRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<QiNiuResponse>>(mContext) {
                    @Override
                    public void onSuccessedCall(BaseResponse<QiNiuResponse> data) {
                        // A response with no data is reported as a failure.
                        if (data.getData() != null) {
                            mDomain = data.getData().getDomain();
                            mDomainAccess = data.getData().getAccessDomain();
                            uploadImageToQN(data.getData().getUploadToken(), list_file, bhid);
                        } else if (mQiniuTokenListener != null && !mIsFailedcallBack) {
                            mIsFailedcallBack = true;
                            mQiniuTokenListener.onFailedcallBack();
                        }

                    }

                    @Override
                    public void onFailedCall(BaseResponse<QiNiuResponse> data) {
                        if (mQiniuTokenListener != null && !mIsFailedcallBack) {
                            mIsFailedcallBack = true;
                            mQiniuTokenListener.onFailedcallBack();
                        }
                    }
                }, new ThrowableAction(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mQiniuTokenListener != null && !mIsFailedcallBack) {
                            mIsFailedcallBack = true;
                            mQiniuTokenListener.onFailedcallBack();
                        }
                    }
                });
    }

    /**
     * Runs on TaskExecutor; every file is either sent unchanged or replaced by a recompressed
     * cache file, and then one put per file starts with the same token.
     */
    private void uploadImageToQN(final String token, final List<File> fileList, final String key) {

        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<File> compressedFiles = new ArrayList<>();

                for (File file : fileList) {
                    // A file whose bounds decode to zero width or height is uploaded unchanged,
                    // with no recompression.
                    if (isBitmapEmpty(file.toString())) {
                        compressedFiles.add(file);
                        continue;
                    }
                    Bitmap bitmap = getimage(file.toString());
                    if (bitmap != null) {
                        compressedFiles.add(compressImage(bitmap));
                    } else {
                        // With a listener set, one undecodable file posts a failure and ends the
                        // batch before any put starts; this report does not check or set
                        // mIsFailedcallBack, and without a listener that file is left out of the
                        // batch.
                        if (mQiniuTokenListener != null) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mQiniuTokenListener.onFailedcallBack();
                                }
                            });
                            return;
                        }
                    }
                }
                // Results from the previous batch are cleared before any put starts, because
                // completions add to these collections and compare the map size with this batch's
                // file count.
                imageUrlMap.clear();
                listFile.clear();

                for (int i = 0; i < compressedFiles.size(); i++) {
                    String strKey = null;
                    if (key != null) {
                        // The key generator is called once per file, from the seed and the session
                        // user id.
                        strKey = CommonUtil.generateImageKey(key, UserSession.getInstance(mContext).getUserId());
                    }
                    // Index i and the batch size let the completion place the URL and detect when
                    // the batch is done.
                    uploadImgSigle(compressedFiles.get(i), token, i, compressedFiles.size(), strKey);
                }
            }
        });
    }


    private List<String> listFile = new ArrayList<>();

    /**
     * 七牛上传 物业那边 自己生成key
     *
     * @param fileList
     * @param token
     * @param uploadImageKey
     */
    public void uploadImageToQNWuYe(final String token, final List<File> fileList, final String uploadImageKey, String imgUrl) {
        // The caller supplies the token, so no token request is made; uploadImageKey serves as
        // mDomain, so it picks the zone and is returned as the domain, and mDomainAccess keeps
        // whatever an earlier token set.
        mDomain = uploadImageKey;
        // Reset here because this entry point does not go through uploadImage.
        mIsFailedcallBack = false;
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<File> compressedFiles = new ArrayList<>();

                for (File file : fileList) {
                    if (isBitmapEmpty(file.toString())) {
                        compressedFiles.add(file);
                        continue;
                    }
                    Bitmap bitmap = getimage(file.toString());
                    if (bitmap != null) {
                        compressedFiles.add(compressImage(bitmap));
                    } else {
                        if (mQiniuTokenListener != null) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mQiniuTokenListener.onFailedcallBack();
                                }
                            });
                            return;
                        }
                    }
                }
                imageUrlMap.clear();
                listFile.clear();

                for (int i = 0; i < compressedFiles.size(); i++) {
                    String strKey = null;
                    if (uploadImageKey != null) {
                        // uploadImageKey only decides whether a key is made; the key comes from
                        // the fixed "wuye" seed and the session user id.
                        strKey = CommonUtil.generateUploadKey("wuye", UserSession.getInstance(mContext).getUserId());
                    }
                    uploadImgSigle(compressedFiles.get(i), token, i, compressedFiles.size(), strKey);
                }
            }
        });
    }


    /**
     * Reads only the image header, so no pixel memory is allocated.
     */
    private boolean isBitmapEmpty(String path) {
        // 解析原始图像的宽、高
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        return width == 0 || height == 0;
    }

    /**
     * number is the file's index and num the batch size; a new UploadManager is built for each
     * file and they share mConfiguration.
     */
    private void uploadImgSigle(final File file, final String token, final int number, final int num, String key) {
        // The configuration is rebuilt from the domain's zone whenever the domain differs from
        // the one it was last built for.
        if (mConfiguration == null || !TextUtils.equals(mConfiguredDomain, mDomain)) {
            mConfiguredDomain = mDomain;
            initConfiguration(getZone(mDomain));
        }
        UploadManager uploadManager = new UploadManager(mConfiguration);
        uploadManager.put(file, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                String url = "";
                try {
                    // A failed put has no response object: its error goes to the catch, which
                    // reports the failure.
                    if (!responseInfo.isOK() || jsonObject == null) {
                        throw new JSONException(responseInfo.error);
                    }
                    // A missing "hash" or "key" makes getString throw, which the catch reports as
                    // a failure.
                    JSONObject res = (JSONObject) new JSONTokener(jsonObject.toString()).nextValue();
                    url = res.getString("hash");
                    String buketUrl = res.getString("key");
                    // The stored key wins over the hash whenever the completion's key argument is
                    // non-empty.
                    if (!TextUtils.isEmpty(s)) {
                        url = buketUrl;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (mQiniuTokenListener != null && !mIsFailedcallBack) {
                        mIsFailedcallBack = true;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mQiniuTokenListener.onFailedcallBack();
                            }
                        });
                    }
                    url = "";
                }

                if (!TextUtils.isEmpty(url)) {
                    if (TextUtils.isEmpty(mDomainAccess)) {
                        imageUrlMap.put(number, url);
                    } else {
                        String fullAddress = mDomainAccess + url;
                        imageUrlMap.put(number, fullAddress);
                    }
                    // Local paths are added in completion order, not index order, so they may not
                    // line up with the URL list.
                    listFile.add(file.getAbsolutePath());
                    // For a batch of 3 this fires when the third URL lands; a failed file never
                    // adds an entry, so that batch never reports success.
                    if (imageUrlMap.size() == num) {
                        if (mQiniuTokenListener != null) {
                            // The listener receives this class's own list instances, which the
                            // next batch clears and refills.
                            imageUrlList.clear();
                            imageUrlList.addAll(imageUrlMap.values());
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mQiniuTokenListener.onSuccessedcallBack(imageUrlList, listFile, mDomain);
                                }
                            });
                        }
                    }
                } else {
                    // If the catch has already reported, the flag is set and this branch stays
                    // quiet, so one failed put is reported once.
                    if (mQiniuTokenListener != null && !mIsFailedcallBack) {
                        mIsFailedcallBack = true;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mQiniuTokenListener.onFailedcallBack();
                            }
                        });
                    }
                }
            }
        }, null);

    }

    /**
     * 七牛回调
     */
    public interface QiniuTokenListener {
        /**
         * Called on the main thread: urlList is in input-file order, listFile holds local paths of
         * uploaded files in completion order, and domain is mDomain.
         */
        void onSuccessedcallBack(List<String> urlList, List<String> listFile, String domain);

        void onFailedcallBack();
    }

    QiniuTokenListener mQiniuTokenListener = null;

    /**
     * Returns this for chaining, e.g. new
     * UploadImageToQnUtils(ctx).setPicCallback(l).uploadImage(type, files).
     */
    public UploadImageToQnUtils setPicCallback(QiniuTokenListener listener) {
        mQiniuTokenListener = listener;
        return this;
    }

    /**
     * 按屏幕尺寸采样加载图片
     *
     * @param url
     * @return
     */
    private Bitmap getimage(String url) {

        // Samples the image to fit a box of the screen size capped at 720 x 1080, swapped for
        // landscape images. For a 4000 x 3000 photo the box is 1080 x 720, giving max(3, 4) = 4,
        // so it decodes at 1000 x 750.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;//只读边,不读内容
        BitmapFactory.decodeFile(url, newOpts);//获取图片的宽高
        newOpts.inJustDecodeBounds = false;
        int srcWidth = newOpts.outWidth;
        int srcHeight = newOpts.outHeight;
        float screenWidth = CommonUtil.getScreenWidth(mContext);
        float screenHeight = CommonUtil.getScreenHeight(mContext);
        if (screenWidth > 720) {
            screenWidth = 720;
        }
        if (screenHeight > 1080) {
            screenHeight = 1080;
        }
        float height;
        float width = 1;
        if (srcWidth > srcHeight) {
            width = screenHeight;
            height = screenWidth;
        } else {
            width = screenWidth;
            height = screenHeight;
        }
        int sampleSize = Math.max((int) (newOpts.outWidth / width), (int) (newOpts.outHeight / height));
        // An image smaller than the box gives 0, e.g. 500 x 400 into 720 x 1080, and is decoded at
        // full size with 1.
        newOpts.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(url, newOpts);
        return bitmap;
    }

    /**
     * 照片质量压缩算法
     *
     * @param image
     * @return
     */
    private File compressImage(Bitmap image) {
        // Encodes as JPEG at quality 100, then lowers the quality by 10 per pass until the output
        // is at most 200 KB; the quality never goes below 1.
        File file = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        while (baos.toByteArray().length / 1024.0 > 200) {//循环判断如果压缩后图片是否大于200kb,大于继续压缩
            options -= 10;//每次都减少10
            if (options <= 0) {
                options = 1;
            }
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            //这里压缩options%，把压缩后的数据存放到baos中
        }
        String cacheImageDir = Const.getCacheImageDir();
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        try {
            File dirFile = new File(cacheImageDir);
            // Names the file by the current time in milliseconds under the cache image directory.
            String path = cacheImageDir + System.currentTimeMillis() + ".png";
            file = new File(path);
            if (!dirFile.exists())
                dirFile.mkdirs();
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(baos.toByteArray());
            bos.close();
            fos.close();
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bos != null)
                    bos.close();
                if (fos != null)
                    fos.close();
                baos.close();
                // The bitmap is recycled in every case, so the caller must not use it after this
                // call.
                image.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
