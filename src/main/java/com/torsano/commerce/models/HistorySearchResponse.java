/*
 * BaseModel bean for one search-history record, with id, keyword, keyword type, module and user
 * fields, all strings. Setters are grouped first and getters after, and no method checks or
 * changes a value. Any field may be null until it is set.
 */
package com.torsano.commerce.models;

import com.torsano.cbase.http.BaseModel;

public class HistorySearchResponse extends BaseModel {

    private String id;
    private String keyWord;
    /**
     * keyWordType and moduleId are strings here, so compare them as text rather than as numbers.
     */
    private String keyWordType;
    private String moduleId;
    private String userId;
    private String userName;

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setKeyWordType(String keyWordType) {
        this.keyWordType = keyWordType;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getId() {
        return id;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getKeyWordType() {
        return keyWordType;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
