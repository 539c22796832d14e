/*
 * Uploads local image files to Qiniu storage and reports the resulting file hashes, together with
 * the storage domain, to a listener. uploadFiles first fetches an upload token, either by a
 * blocking form post on TaskExecutor or by an Rx service call observed on the main thread. The
 * success path hands the token to compressAndUpload, which works on a worker thread: files whose
 * bounds cannot be read are kept as they are, and the rest are shrunk into temporary JPEG files of
 * about 200 KB before one Qiniu put starts per file. Each completion stores its hash under the
 * file's index, and once every index has reported, the hashes reach the listener in file order.
 * The token step may set domain, and domain also picks the upload zone when the Qiniu
 * configuration is built on the first put.
 */
package com.torsano.visitor.util;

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
import com.torsano.lib.executor.TaskExecutor;
import com.torsano.lib.util.ByteUtils;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.Logger;
import com.torsano.router.prefs.RouterConfig;
import com.torsano.visitor.VisitorApp;
import com.torsano.visitor.model.api.ApiFactory;
import com.torsano.visitor.model.api.QiniuApi;
import com.torsano.visitor.model.bean.BaseActionVisitor;
import com.torsano.visitor.model.bean.QiNiuResponseVisitor;
import com.torsano.visitor.model.bean.UploadRequest;
import com.talleno.talkback.util.TalkbackRegister;
import com.qiniu.android.common.Zone;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps hashes, indexedHashes, domain, uploadConfig and callbackFired in fields, so every batch
 * run on one instance shares them.
 */
public class ImageUploader {

    private Context context;

    /**
     * Built lazily on the first put and then kept for the instance; null means it has not been
     * built yet.
     */
    private Configuration uploadConfig;

    private String domain;

    /**
     * Receives the ordered hashes of a finished batch and is the list handed to onSuccess; each
     * finished batch appends to it.
     */
    private List<String> hashes = new ArrayList<>();

    /**
     * Maps file index to upload hash so that completions arriving in any order come out in file
     * order; with three files finishing as 2, 0, 1, values() still yields the hashes of files 0,
     * 1, 2. The comparator never returns 0, so a repeated key would become a second entry instead
     * of replacing the first; each index is put only once per batch.
     */
    private Map<Integer, String> indexedHashes = new TreeMap<>(new Comparator<Integer>() {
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
     * Lets the failure paths that check it deliver at most one onFailure; nothing here sets it
     * back to false.
     */
    private boolean callbackFired = false;

    /**
     * Executor and upload completion code post listener calls through this handler so that they
     * run on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    UploadCallback listener = null;

    QiniuApi service = null;

    public ImageUploader(Context context) {
        this.context = context;
        service = ApiFactory.getQiniuApi();
    }

    /**
     * Wraps one file in a list and takes the same route as uploadFiles, with empty cid and callId.
     */
    public void uploadFile(String biz, File file, String xid) {
        List<File> files = new ArrayList<>();
        files.add(file);
        uploadFiles(biz, files, xid, "", "");
    }

    /**
     * A null or empty xid always takes the no-xid token request, whatever biz is; otherwise biz
     * "video" takes the form-post route and any other value takes the service token request.
     */
    public void uploadFiles(String biz, List<File> files, String xid, String cid, String callId) {
        if (TextUtils.isEmpty(xid)) {
            requestTokenAndDomainNoXid(biz, files, cid, callId);
        } else {
            if (biz.equals("video")) {
                uploadVideo(biz, files, xid, cid, callId);
            } else {
                requestTokenAndDomain(biz, files, xid, cid, callId);
            }
        }
    }

    /**
     * Runs the token request as a blocking form post on TaskExecutor, and the response's data
     * string is used directly as the upload token. This route never assigns domain, so the zone is
     * chosen from whatever domain held before, which on a fresh instance is null and gives
     * FixedZone.zone0.
     */
    private void uploadVideo(String biz, List<File> files, String xid, String cid, String callId) {
        final String url = AppConfig.getBaseUrl() + "/yihao01-img-center/outapi/oss/getTokenAndDomainForLogin";
        final List<ByteUtils.NameValuePair> params = new ArrayList<ByteUtils.NameValuePair>();
        params.add(new ByteUtils.NameValuePair("", "persistent"));
        params.add(new ByteUtils.NameValuePair("businessSystem", ""));
        // The clientId sent depends on which environment prefix the configured base URL starts
        // with.
        if (AppConfig.getBaseUrl().startsWith("https://preapp") || AppConfig.getBaseUrl().startsWith("https://presapp")
                || AppConfig.getBaseUrl().startsWith("https://sapp") || AppConfig.getBaseUrl().startsWith("https://sapi")) {
            params.add(new ByteUtils.NameValuePair("clientId", ""));
        } else {
            params.add(new ByteUtils.NameValuePair("clientId", "10009"));
        }
        params.add(new ByteUtils.NameValuePair("", xid));
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String responseStr = VisitorUtils.postForm(VisitorApp.getContext(), url, params);
                    BaseResponse<String> baseResponse = new Gson().fromJson(responseStr, new TypeToken<BaseResponse<String>>() {
                    }.getType());
                    // Only code "200" counts as success; a null response, any other code, or an
                    // exception from the post or the parsing ends in one posted onFailure.
                    if (baseResponse != null && baseResponse.getCode().equals("200")) {
                        compressAndUpload(baseResponse.getData(), files);
                    } else {
                        if (listener != null && !callbackFired) {
                            callbackFired = true;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFailure();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null && !callbackFired) {
                        callbackFired = true;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Sends the xid stored in RouterConfig; the Rx chain runs the request on the io scheduler and
     * delivers the result on the main thread, so the listener is called directly here without
     * mainHandler.
     */
    private void requestTokenAndDomainNoXid(String biz, List<File> files, String cid, String callId) {
        UploadRequest request = new UploadRequest();
        request.biz = "persistent";
        request.businessSystem = "";
        if (AppConfig.getBaseUrl().startsWith("https://preapp") || AppConfig.getBaseUrl().startsWith("https://presapp")
                || AppConfig.getBaseUrl().startsWith("https://sapp") || AppConfig.getBaseUrl().startsWith("https://sapi")) {
            request.clientId = "";
        } else {
            request.clientId = "10009";
        }
        request.setXid(RouterConfig.getXid());
        service.getQiniuToken(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseActionVisitor<BaseResponse<QiNiuResponseVisitor>>(context) {
                               @Override
                               public void onFailedCall(BaseResponse<QiNiuResponseVisitor> response) {
                                   handleFailure(response);
                               }

                               @Override
                               public void onSuccessedCall(BaseResponse<QiNiuResponseVisitor> response) {
                                   handleSuccess(response);
                               }

                               // Reads domain and uploadToken by re-serialising the response to
                               // JSON. The domain is saved through TalkbackRegister and kept in
                               // the field before uploading, so the zone lookup in uploadToQiniu
                               // can use it. A missing key raises JSONException, which is caught
                               // and logged here.
                               public void handleSuccess(BaseResponse<QiNiuResponseVisitor> response) {
                                   String responseStr = response.toJson();
                                   Logger.info("UploadImageToQnUtilsVisitor", "getImgUploadTokenAndDomainNoXid()  isSuccess");

                                   try {
                                       JSONObject responseJson = new JSONObject(responseStr);
                                       JSONObject dataJson = responseJson.getJSONObject("data");
                                       String domainStr = dataJson.getString("domain");
                                       String tokenStr = dataJson.getString("uploadToken");
                                       TalkbackRegister.saveDomain(context, domainStr);
                                       domain = domainStr;
                                       Logger.info("UploadImageToQnUtilsVisitor", "getImgUploadTokenAndDomainNoXid()  isSuccess domainStr:" + domainStr);
                                       compressAndUpload(tokenStr, files);
                                   } catch (JSONException e) {
                                       Logger.error("UploadImageToQnUtilsVisitor", "getImgUploadTokenAndDomainNoXid()  JSONException occured.");
                                   }
                               }

                               public void handleFailure(BaseResponse<QiNiuResponseVisitor> response) {
                                   Logger.error("UploadImageToQnUtilsVisitor", "getImgUploadTokenAndDomainNoXid()  onFailedCall response = " + response);
                                   if (listener != null && !callbackFired) {
                                       callbackFired = true;
                                       listener.onFailure();
                                   }
                               }
                           }

                        , new ErrorHandler(context) {

                            @Override
                            public void showError(Throwable e) {
                                Logger.error("UploadImageToQnUtilsVisitor", "getImgUploadTokenAndDomainNoXid() onError enter.");
                                if (listener != null && !callbackFired) {
                                    callbackFired = true;
                                    listener.onFailure();
                                }
                            }
                        }
                );
    }

    /**
     * Like the no-xid request, this sends the xid held by RouterConfig rather than the xid
     * argument, which only decides the route in uploadFiles.
     */
    private void requestTokenAndDomain(String biz, final List<File> files, final String xid, String cid, String callId) {
        final UploadRequest request = new UploadRequest();
        request.biz = "persistent";
        request.businessSystem = "";
        if (AppConfig.getBaseUrl().startsWith("https://preapp") || AppConfig.getBaseUrl().startsWith("https://presapp")
                || AppConfig.getBaseUrl().startsWith("https://sapp") || AppConfig.getBaseUrl().startsWith("https://sapi")) {
            request.clientId = "";
        } else {
            request.clientId = "10009";
        }
        request.setXid(RouterConfig.getXid());
        Logger.info("UploadImageToQnUtilsVisitor", "getImgUploadTokenAndDomain biz = " + biz);
        service.getQiniuToken(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseActionVisitor<BaseResponse<QiNiuResponseVisitor>>(context) {
                              @Override
                              public void onFailedCall(BaseResponse<QiNiuResponseVisitor> response) {
                                  handleFailure(response);
                              }

                              @Override
                              public void onSuccessedCall(BaseResponse<QiNiuResponseVisitor> response) {
                                  handleSuccess(response);
                              }

                              public void handleSuccess(BaseResponse<QiNiuResponseVisitor> response) {
                                  Logger.info("UploadImageToQnUtilsVisitor", "getImgUploadTokenAndDomain onSuccessedCall response = " + response);
                                  // Reads domain and token from the typed data object; domain is
                                  // stored before compressAndUpload because uploadToQiniu picks
                                  // the zone from it.
                                  if (response.getData() != null) {
                                      domain = response.getData().getDomain();
                                      compressAndUpload(response.getData().getUploadToken(), files);
                                  }
                              }

                              public void handleFailure(BaseResponse<QiNiuResponseVisitor> response) {
                                  Logger.error("UploadImageToQnUtilsVisitor", "getImgUploadTokenAndDomain onFailedCall response = " + response);
                                  if (listener != null && !callbackFired) {
                                      callbackFired = true;
                                      listener.onFailure();
                                  }
                              }

                          }

                        , new ErrorHandler(context) {

                            @Override
                            public void showError(Throwable e) {
                                Logger.error("UploadImageToQnUtilsVisitor", "getImgUploadTokenAndDomain onError.");
                                if (listener != null && !callbackFired) {
                                    callbackFired = true;
                                    listener.onFailure();
                                }
                            }
                        });
    }

    /**
     * Decoding and compression run on TaskExecutor, away from the calling thread, and the same
     * token goes to every put of the batch.
     */
    private void compressAndUpload(final String token, final List<File> files) {
        Logger.info("onSuccessedCall");
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<File> actualUploadList = new ArrayList<>();
                for (File file : files) {
                    // Files whose header decode gives zero width or height are uploaded as they
                    // are, without a copy.
                    if (isInvalidImage(file.toString())) {
                        actualUploadList.add(file);
                        continue;
                    }
                    Bitmap bitmap = decodeScaledBitmap(file.toString());
                    if (bitmap != null) {
                        // The copy returned by saveBitmapToFile takes the original's place in the
                        // list, so the deletion after upload removes the copy, not the source
                        // image.
                        actualUploadList.add(saveBitmapToFile(bitmap));
                    } else {
                        //解码返回 null
                        if (listener != null) {
                            // A decode failure posts onFailure and returns before any upload
                            // starts, as long as a listener is set; this path does not check or
                            // set callbackFired, and with no listener the file is just left out of
                            // the batch.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFailure();
                                }
                            });
                            return;
                        }
                    }
                }
                // Clearing here makes the size check in the completion handler count only this
                // batch; each put gets its list position as index and the batch size as count.
                indexedHashes.clear();
                for (int i = 0; i < actualUploadList.size(); i++) {
                    uploadToQiniu(actualUploadList.get(i), token, i, actualUploadList.size());
                }
            }
        });
    }

    /**
     * 是否为无效的图片类型
     *
     * @param path
     * @return 是否无效
     */
    private boolean isInvalidImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image header into options, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        return outWidth == 0 || outHeight == 0;
    }

    //七牛相关配置
    private void initConfiguration(Zone zone) {
        // Built once per instance; a 1 MB file is above the 512 KB threshold and goes in four 256
        // KB chunks, while a 300 KB file goes in one request. Both timeouts are in seconds.
        uploadConfig = new Configuration.Builder()
                // 设置分片上传时每片的大小
                .chunkSize(256 * 1024)
                // 启用分片上传阀值
                .putThreshhold(512 * 1024)
                // 设置链接超时
                .connectTimeout(10)
                // 设置响应超时
                .responseTimeout(60)
                // 设置断点记录文件保存对象
                .recorder(null)
                // 设置zone
                .recorder(null, null).zone(zone)
                // 设置Http请求自定义域名或者ip
                .dns(null)
                .build();
    }

    /**
     * 选择定位节点
     *
     * @param token
     * @return zone
     */
    private Zone chooseZone(String token) {
        // Falls back to zone0 for a null or empty value and for any value that matches none of the
        // branches.
        Zone zone = FixedZone.zone0;
        if (token != null && token.length() > 0) {
            // The argument is the storage domain passed from uploadToQiniu. When it starts with
            // the configured upload host, a fixed zone is built from the URI's authority, so for a
            // URL with host h and port 8443 the zone has the single host h:8443.
            if (token.startsWith(AppConfig.getUploadHost())) {
                zone = new FixedZone(new String[]{java.net.URI.create(token).getAuthority()});
            } else if (token.contains("") || token.contains("")
                    || token.contains("upload.qbox.me") || token.contains("")) {
                zone = FixedZone.zone0;
            } else if (token.contains("") || token.contains("")
                    || token.contains("") || token.contains("")) {
                zone = FixedZone.zone1;
            } else if (token.contains("") || token.contains("")
                    || (token.contains("") | token.contains(""))) {
                zone = FixedZone.zone2;
            } else if (token.contains("") || token.contains("")
                    || token.contains("") || token.contains("")) {
                zone = FixedZone.zoneNa0;
            }
        }
        return zone;
    }

    /**
     * The configuration, and with it the zone, is fixed by the domain seen on the first put of
     * this instance, and later batches reuse it. Each file gets its own UploadManager, and with a
     * null key the stored name is decided on the Qiniu side.
     */
    private void uploadToQiniu(final File file, final String token, final int index, final int count) {
        if (uploadConfig == null) {
            Zone zone = chooseZone(domain);
            initConfiguration(zone);
        }
        UploadManager uploadManager = new UploadManager(uploadConfig);

        uploadManager.put(file, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // The local file is deleted once the put completes, whether it succeeded or not;
                // for files passed through unchanged this is the caller's original file.
                if (file != null && file.exists()) {
                    file.delete();
                }
                String hash = "";
                try {
                    // The hash is read from the response JSON; a null res or a missing hash key
                    // throws, the exception is caught and reported as a failure, and hash stays
                    // empty.
                    JSONTokener jsonParser = new JSONTokener(res.toString());
                    JSONObject object = (JSONObject) jsonParser.nextValue();
                    hash = object.getString("hash");

                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null && !callbackFired) {
                        callbackFired = true;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure();
                            }
                        });
                    }
                }
                // An empty hash reaches the else branch, which adds nothing after a caught
                // exception because callbackFired is already set.
                if (!TextUtils.isEmpty(hash)) {
                    indexedHashes.put(index, hash);
                    // Success fires only when the map holds one hash per file; with count 3, the
                    // third completion, in any order, copies the values in index order into hashes
                    // and posts onSuccess.
                    if (indexedHashes.size() == count && listener != null) {
                        for (String h : indexedHashes.values()) {
                            hashes.add(h);
                        }
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(hashes, domain);
                            }
                        });
                    }
                } else {
                    if (listener != null && !callbackFired) {
                        callbackFired = true;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure();
                            }
                        });
                    }
                }
            }
        }, null);
    }


    /**
     * Receives results on the main thread: onSuccess with the ordered hashes and the domain, or
     * onFailure.
     */
    public interface UploadCallback {
        void onSuccess(List<String> hashes, String domain);

        void onFailure();
    }

    /**
     * Returns this so that the call can be chained before uploadFile or uploadFiles; all listener
     * calls check for null, so without it no result is reported.
     */
    public ImageUploader setCallback(UploadCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Downsamples by the integer ratio of the image's longer side to the matching screen side. A
     * 4000 by 3000 photo on a 1080-wide screen gives 4000 / 1080 = 3.7, cast to 3, which
     * BitmapFactory rounds down to a power of two, 2. Square images and images that fit the screen
     * keep a sample size of 1.
     */
    private Bitmap decodeScaledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        float screenWidth = CommonUtil.getScreenWidth(context);
        float screenHeight = CommonUtil.getScreenHeight(context);
        int samplesSize = 1;
        if (outWidth > outHeight && outWidth > screenWidth) {
            samplesSize = (int) (options.outWidth / screenWidth);
        } else if (outWidth < outHeight && outHeight > screenHeight) {
            samplesSize = (int) (options.outHeight / screenHeight);
        }
        if (samplesSize <= 0) {
            samplesSize = 1;
        }
        options.inSampleSize = samplesSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Recompresses as JPEG from quality 100 down in steps of 10 until the data is at most 200 KB,
     * with quality clamped to 1 once it reaches 0 or below; the steps run 100, 90, down to 10,
     * then 1.
     */
    private File saveBitmapToFile(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (baos.toByteArray().length / 1024.0 > 200) {
            baos.reset();
            options -= 10;
            if (options <= 0) {
                options = 1;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // The bytes go to a new file in the call-record directory, named by the current time in
        // milliseconds; the directory is created if it is missing.
        String imgFolder = FileUtils2.getCallRecordDir();
        FileOutputStream outputStream = null;
        BufferedOutputStream bos = null;
        File file = null;
        try {
            File dir = new File(imgFolder);
            String filePath = imgFolder + System.currentTimeMillis() + ".png";
            file = new File(filePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            outputStream = new FileOutputStream(file);
            bos = new BufferedOutputStream(outputStream);
            bos.write(baos.toByteArray());
            bos.close();
            outputStream.close();
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                baos.close();
                // The bitmap is recycled here in every case, so callers must not use it after this
                // method returns.
                bitmap.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return file;
    }
}
