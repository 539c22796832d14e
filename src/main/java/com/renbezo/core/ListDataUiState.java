/*
 * Holds one snapshot of a paged list screen after a load. It records whether the request
 * succeeded, the error text, whether it was a refresh or a load-more, the emptiness flags, whether
 * more pages remain, and the items. Instances are plain value holders compared field by field. A
 * second constructor takes a bit mask that replaces selected arguments with defaults.
 */
package com.renbezo.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 列表 UI 状态
 * @noinspection unused, BooleanMethodIsAlwaysInverted
 */
public final class ListDataUiState<T> {
    // 请求网络是否成功 false : 失败 |true : 成功
    public boolean isSuccess;
    // 错误信息
    public String errMessage;
    //下拉刷新，上拉加载更多
    public boolean isRefresh;
    // 是否是空
    public boolean isEmpty;
    // 是否还有更多
    public boolean hasMore;
    //当前是否是首页的空布局 true 为首页的空布局
    public boolean isFirstEmpty;
    //列表数据
    public final List<T> listData;

    /**
     * The list reference is stored as given, so this state shares the list with the caller rather
     * than holding a copy.
     */
    public ListDataUiState(boolean isSuccess,
                           String errMessage,
                           boolean isRefresh,
                           boolean isEmpty,
                           boolean hasMore,
                           boolean isFirstEmpty,
                           List<T> listData
    ) {
        this.isSuccess = isSuccess;
        this.errMessage = errMessage;
        this.isRefresh = isRefresh;
        this.isEmpty = isEmpty;
        this.hasMore = hasMore;
        this.isFirstEmpty = isFirstEmpty;
        this.listData = listData;
    }

    public boolean isSuccess() {
        return this.isSuccess;
    }

    public String getErrMessage() {
        return this.errMessage;
    }

    public boolean isRefresh() {
        return this.isRefresh;
    }

    public boolean hasMore() {
        return this.hasMore;
    }

    public boolean isFirstEmpty() {
        return this.isFirstEmpty;
    }

    public List<T> getListData() {
        return this.listData;
    }

    /**
     * @param isSuccess    请求网络是否成功 false : 失败 |true : 成功
     * @param errMessage   错误信息
     * @param isRefresh    下拉刷新，上拉加载更多
     * @param isEmpty      是否为空
     * @param hasMore      是否还有更多
     * @param isFirstEmpty 默认传false 表示不用显示空布局
     * @param listData     listData
     * @param mask         使用默认值的参数位
     * @param marker       默认参数构造标记
     */
    public ListDataUiState(boolean isSuccess, String errMessage, boolean isRefresh, boolean isEmpty, boolean hasMore, boolean isFirstEmpty, List<T> listData, int mask, DefaultConstructorMarker marker) {
        // Each mask bit replaces one argument with a default. Bit 2 gives an empty message, bits 4
        // to 32 set isRefresh, isEmpty, hasMore and isFirstEmpty to false, and bit 64 gives a new
        // empty ArrayList. isSuccess is always taken as passed. With mask 66 (64 + 2), only the
        // message and the list are replaced.
        this(isSuccess,
                (mask & 2) != 0 ? "" : errMessage,
                (mask & 4) != 0 ? false : isRefresh,
                (mask & 8) != 0 ? false : isEmpty,
                (mask & 16) != 0 ? false : hasMore,
                (mask & 32) != 0 ? false : isFirstEmpty,
                (mask & 64) != 0 ? new ArrayList<>() : listData);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ListDataUiState) {
                ListDataUiState other = (ListDataUiState) o;
                // Equality covers all seven fields. The message and the list are compared with
                // Objects.equals, so null on both sides counts as equal, and the lists are
                // compared element by element.
                if (this.isSuccess == other.isSuccess && Objects.equals(errMessage, other.errMessage) && this.isRefresh == other.isRefresh && this.isEmpty == other.isEmpty && this.hasMore == other.hasMore && this.isFirstEmpty == other.isFirstEmpty && Objects.equals(listData, other.listData)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the same seven fields as equals. Each step multiplies the running result by 31
        // and adds the next field's hash, using 1 or 0 for booleans and 0 for a null message or
        // list, so equal states always hash the same.
        int result = this.isSuccess ? 1 : 0;
        result = result * 31 + (this.errMessage != null ? this.errMessage.hashCode() : 0);
        result = result * 31 + (this.isRefresh ? 1 : 0);
        result = result * 31 + (this.isEmpty ? 1 : 0);
        result = result * 31 + (this.hasMore ? 1 : 0);
        result = result * 31 + (this.isFirstEmpty ? 1 : 0);
        return result * 31 + (this.listData != null ? this.listData.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ListDataUiState(isSuccess=" + this.isSuccess + "," +
                " errMessage=" + this.errMessage + ", isRefresh=" + this.isRefresh + ", " +
                "isEmpty=" + this.isEmpty + ", hasMore=" + this.hasMore + ", isFirstEmpty=" +
                this.isFirstEmpty + ", listData=" + this.listData + ')';
    }
}
