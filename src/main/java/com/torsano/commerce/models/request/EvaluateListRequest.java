/*
 * Holds the query for one page of evaluations, either for one object (objectId, objectType,
 * source, gradeLevel) or for a merchant (objectType, merchantId), with paging and an optional
 * earnestFlag. Any field the chosen constructor leaves out stays null.
 */
package com.torsano.commerce.models.request;

public class EvaluateListRequest {

    /**
     * objectId	商铺或商品ID
     * objectType	对象类型
     * source	数据来源
     * gradeLevel	评价等级
     * pageNumber	页码
     * pageSize	页尺寸
     */

    String objectId;
    String objectType;
    String source;
    String gradeLevel;
    String pageNumber;
    String pageSize;
    String merchantId;
    String earnestFlag;

    public EvaluateListRequest(String objectId, String objectType, String source, String gradeLevel, String pageNumber, String pageSize) {
        this.objectId = objectId;
        this.objectType = objectType;
        this.source = source;
        this.gradeLevel = gradeLevel;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    public EvaluateListRequest(String objectId, String objectType, String source, String gradeLevel, String pageNumber, String pageSize,String earnestFlag) {
        this.objectId = objectId;
        this.objectType = objectType;
        this.source = source;
        this.gradeLevel = gradeLevel;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.earnestFlag = earnestFlag;
    }

    /**
     * The overloads differ only in argument count. Four strings give objectType, merchantId,
     * pageNumber and pageSize; six give the object form; five add earnestFlag to this merchant
     * form, and seven add it to the object form.
     */
    public EvaluateListRequest(String objectType, String merchantId, String pageNumber, String pageSize) {
        this.objectType = objectType;
        this.merchantId = merchantId;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    public EvaluateListRequest(String objectType, String merchantId, String pageNumber, String pageSize, String earnestFlag) {
        this.objectType = objectType;
        this.merchantId = merchantId;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.earnestFlag = earnestFlag;
    }


}
