/*
 * Holds a merchant error report. The constructor takes userId before userName, the reverse of the
 * field order, so callers pass the id fourth and the name fifth.
 */
package com.torsano.commerce.models.request;

public class ShopModifyRequest {

    /**
     * merchantId	商家ID
     * errorType	错误类型
     * errorContent	错误内容
     * userName	用户名
     * userId	用户ID
     */

    String merchantId;
    String errorType;
    String errorContent;
    String userName;
    String userId;

    public ShopModifyRequest(String merchantId, String errorType, String errorContent, String userId, String userName) {
        this.merchantId = merchantId;
        this.errorType = errorType;
        this.errorContent = errorContent;
        this.userId = userId;
        this.userName = userName;
    }
}
