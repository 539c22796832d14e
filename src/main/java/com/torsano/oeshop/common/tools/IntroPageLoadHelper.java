/*
 * Keeps the start-page images for the user's unit downloaded through the system DownloadManager.
 * refreshStartPageInfo fetches the current StartPage and matches its image URLs against the last
 * stored page. It reuses download ids for unchanged URLs, queues the rest and removes downloads no
 * longer listed. It then stores the new page with an id array parallel to its URLs. queryState
 * decides whether an old id can be reused. State lives in AppPreferences: the unit id under
 * "startpage_unit", the current page and the last page.
 */
package com.torsano.oeshop.common.tools;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.StartPage;
import com.torsano.oeshop.models.request.IntroPageRequest;
import com.torsano.router.model.bean.Unit;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;

public class IntroPageLoadHelper {
    MainApi mServie;
    AppPreferences mDataManager;

    private DownloadManager mDownloadManager;

    /**
     * The component inject must run before any refresh, since it sets mServie and mDataManager.
     */
    public IntroPageLoadHelper(Context context) {
        App.getAppComponent().inject(this);
        mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Returns early with no unit or no Wi-Fi. On a unit change, the cached page is cleared and the
     * new unit id is stored. The page read before that clearing, when there is one, still becomes
     * the last page, so its downloads are matched against the new list.
     */
    public void refreshStartPageInfo() {
        Unit unit = mDataManager.getUnit();
        if (unit == null) {
            return;
        }
        if (!CommonUtil.isWifiConnected(App.getAppContext())) {
            return;
        }
        String provinceCode = unit.getProvinceCode();
        String cityCode = unit.getCityCode();
        String unitId = unit.getUnitId();

        IntroPageRequest introPageRequest = new IntroPageRequest(provinceCode, cityCode, unitId);
        String unitid_local = mDataManager.getString("startpage_unit");
        StartPage startPage = mDataManager.getStartPage();
        if (unitid_local == null || !unitid_local.equals(unitId)) {
            //表示切换了unitID
            //需要删除缓存的StartPage
            mDataManager.setStartPage((StartPage) null);
            //并且更新当前的UnitID
            mDataManager.putString("startpage_unit", unitId);
        }
        if (startPage != null) {
            mDataManager.setLastStartPage(startPage);
        }
        // Callbacks run on the main thread; the request is sent as a map built from the province,
        // city and unit id.
        mServie.getStartPageInfo(CommonUtil.objectToMap(introPageRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<StartPage>>(App.getAppContext()) {
                    @Override
                    public void onSuccessedCall(BaseResponse<StartPage> response) {
                        // The old page is read again here rather than taken from startPage. When
                        // startPage was null, the last page saved by an earlier refresh is still
                        // used.
                        StartPage oldStartPage = mDataManager.getLastStartPage();
                        String[] oldUrls = oldStartPage != null ?
                                oldStartPage.getImageUrls() : null;
                        if (oldUrls == null) {
                            oldUrls = new String[0];
                        }
                        StartPage newStartPage = response.getData();
                        // A reply without data stops here, so the stored page stays as set above,
                        // which is null after a unit change.
                        if (newStartPage == null) {
                            return;
                        }
                        String[] newUrls = newStartPage.getImageUrls();
                        if (newUrls == null) {
                            newUrls = new String[0];
                        }
                        List<Long> obsoleteIds = new ArrayList<>();
                        // Slots left at 0 after the matching loop mark URLs with no download yet.
                        long[] newDownloadIds = new long[newUrls.length];
                        //先处理旧的startPage图片
                        for (int i = 0; i < oldUrls.length; i++) {
                            boolean obsolete = true;
                            for (int j = 0; j < newUrls.length; j++) {
                                // The inner loop does not break, so if a URL appears twice in the
                                // new list, both entries take the same old id. The old page's
                                // download ids must be indexed like its image URLs. Old [a, b]
                                // with ids [11, 12] and new [b, c] give new ids [12, 0]; 11 is
                                // removed and c is queued.
                                if (oldUrls[i].equals(newUrls[j])) {
                                    //配置不变的图片不删除，并且修改其DownloadIds与新ImageUrls对应
                                    obsolete = false;
                                    newDownloadIds[j] = oldStartPage.getDownloadIds()[i];
                                }
                            }
                            if (obsolete) {
                                //配置改变了的图片需要删除文件
                                obsoleteIds.add(oldStartPage.getDownloadIds()[i]);
                            }
                        }
                        //加入新的Url
                        for (int k = 0; k < newUrls.length; k++) {
                            // An id of 0 means nothing is downloaded for that URL yet. An old id
                            // is kept only while DownloadManager still has a record for it that has not failed;
                            // otherwise the record is removed and the download is queued again.
                            if (newDownloadIds[k] != 0){
                                if (queryState(mDownloadManager, newDownloadIds[k])) {
                                    continue;
                                } else {
                                    mDownloadManager.remove(newDownloadIds[k]);
                                }
                            }
                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(newUrls[k]));
                            request.setAllowedOverRoaming(false);
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                            long downLoadUrlId = mDownloadManager.enqueue(request);
                            newDownloadIds[k] = downLoadUrlId;
                        }
                        // Obsolete downloads are removed after the new ones are queued; remove
                        // cancels a download and deletes its file.
                        for (int i = 0; i < obsoleteIds.size(); i++) {
                            mDownloadManager.remove(obsoleteIds.get(i));
                        }
                        // Ids and URLs are stored together so the next refresh can match them by
                        // index.
                        newStartPage.setDownloadIds(newDownloadIds);
                        newStartPage.setImageUrls(newUrls);
                        mDataManager.setStartPage(newStartPage);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<StartPage> response) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged; stored pages stay unchanged.
                        Log.e("WelcomActivity", "throwable");
                    }
                });
    }


    /**
     * True when DownloadManager has a row for the id whose status is not failed. The cursor is closed
     * on both paths.
     */
    public boolean queryState(DownloadManager downloadManager, long aLong) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(aLong);
        Cursor cursor = downloadManager.query(query);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return false;
        }
        // Pending, paused, running and successful downloads all count as usable.
        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        cursor.close();
        return status != DownloadManager.STATUS_FAILED;
    }
}
