/*
 * Helpers that build, merge and check BaseResponse objects, where only a code equal to the string
 * "200" counts as success. combinResult folds several responses into one whose data is an array of
 * their payloads and stops at the first failure. convertResponse maps a list payload item by item
 * through an IConvert. formatResponse wraps a plain value as a successful response.
 */
package com.torsano.cbase.http;

import java.util.ArrayList;
import java.util.List;

public class ApiUtil {

    /**
     * 结果合并
     *
     * @param responseList 结果列表
     */
    public static BaseResponse<Object[]> combinResult(BaseResponse... responseList) {
        // Needs at least one response, since index 0 is read for the initial code and desc. When
        // every response succeeds, the merged result reports the first response's code and desc.
        BaseResponse<Object[]> result = new BaseResponse<Object[]>();
        Object[] responseS = new Object[responseList.length];
        result.setCode(responseList[0].getCode());
        result.setDesc(responseList[0].getDesc());
        for (int i = 0; i < responseList.length; i++) {
            BaseResponse response = responseList[i];
            // The first failing response supplies the result's code and desc, and data stays null.
            // For example, with three responses where the second fails, the third is never read.
            if (!isSuccessful(response)) {
                result.setCode(response.getCode());
                result.setDesc(response.getDesc());
                result.setData(null);
                return result;
            }
            responseS[i] = response.getData();
        }
        result.setData(responseS);
        return result;
    }

    public static boolean isSuccessful(BaseResponse response) {
        // Success requires a non-null response whose code is exactly "200".
        return response != null && response.getCode() != null && response.getCode().equals("200");
    }

    public static boolean isUnAuth(BaseResponse response) {
        if (response.getCode().equals("403"))//未授权
        {
            return true;
        } else {
            return false;
        }
    }


    public interface IConvert<T, E> {
        E convert(T value);
    }


    public static <T, E> BaseResponse<List<E>> convertResponse(BaseResponse<List<T>> data, IConvert<T, E> convert) {
        BaseResponse<List<E>> result = new BaseResponse<List<E>>();
        result.setCode(data.getCode());
        result.setDesc(data.getDesc());
        // A null list still copies code and desc but leaves data null. Otherwise each item goes
        // through convert in order, so the output keeps the input's order and size.
        if (data.getData() != null) {
            List<E> resultList = new ArrayList<E>(data.getData().size());
            for (T item : data.getData()) {
                resultList.add(convert.convert(item));
            }
            result.setData(resultList);
        }
        return result;
    }

    /**
     * No desc is set, only data and the success code.
     */
    public static <T> BaseResponse<T> formatResponse(T data) {
        BaseResponse<T> response = new BaseResponse<T>();
        response.setData(data);
        response.setCode("200");
        return response;
    }
}
