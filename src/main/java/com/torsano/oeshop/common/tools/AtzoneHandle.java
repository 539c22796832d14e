/*
 * Loads province and area lists from JSON files bundled as app assets and caches each list behind
 * a WeakReference. The cached list stays reusable only while something else still holds it. Once
 * it is garbage-collected, the next call reads and parses the asset again. The two private loaders
 * share one pattern: open the asset, wrap it in a 4 KB buffer, and let Gson parse the whole stream
 * into a typed list.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsano.oeshop.models.HiplayAreaBean;
import com.torsano.oeshop.models.ProvinceBean;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.List;

public class AtzoneHandle {

    /**
     * Weak references let the parsed lists be reclaimed under memory pressure without any explicit
     * clearing.
     */
    private static WeakReference<List<ProvinceBean>> mProvinceData;
    private static WeakReference<List<HiplayAreaBean>> mHiplayAreaDatas;

    /**
     * 获取所有的省市区域信息
     */
    public static List<ProvinceBean> getAllProvinceData(Context context) {
        if(mProvinceData !=null && mProvinceData.get()!=null)
            return mProvinceData.get();
        // A failed load returns null, and a null list is wrapped and cached. Because get() then
        // returns null, the next call tries the asset again.
        List<ProvinceBean> datas = getProvinceDataFromAssets(context, "provinces.txt");
        mProvinceData = new WeakReference<>(datas);
        return datas;
    }

    public static List<HiplayAreaBean> getHiplayAreaData(Context context) {
        if(mHiplayAreaDatas !=null && mHiplayAreaDatas.get()!=null)
            return mHiplayAreaDatas.get();
        List<HiplayAreaBean> datas = getAreaDataFromAssets(context, "area.txt");
        mHiplayAreaDatas = new WeakReference<>(datas);
        return datas;
    }

    private static List<ProvinceBean> getProvinceDataFromAssets(Context mContext, String fileName) {
        InputStream inputStream = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            inputStream = mContext.getAssets().open(fileName);
            bufferedInputStream = new BufferedInputStream(inputStream, 4 * 1024);
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ProvinceBean objects rather than untyped maps. Malformed JSON throws an unchecked
            // Gson exception that is not caught here.
            List<ProvinceBean> data = new Gson().fromJson(new InputStreamReader(bufferedInputStream,
                    Charset.defaultCharset()), new TypeToken<List<ProvinceBean>>() {
            }.getType());
            return data;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Both streams are closed in turn, and an error while closing is only printed.
                if (inputStream != null)
                    inputStream.close();
                if (bufferedInputStream != null)
                    bufferedInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static List<HiplayAreaBean> getAreaDataFromAssets(Context mContext, String fileName) {
        InputStream inputStream = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            inputStream = mContext.getAssets().open(fileName);
            bufferedInputStream = new BufferedInputStream(inputStream, 4 * 1024);
            // Parses the same way as the province loader but into HiplayAreaBean elements.
            List<HiplayAreaBean> data = new Gson().fromJson(new InputStreamReader(bufferedInputStream,
                    Charset.defaultCharset()), new TypeToken<List<HiplayAreaBean>>() {
            }.getType());
            return data;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (bufferedInputStream != null)
                    bufferedInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


}
