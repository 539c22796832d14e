/*
 * Carries a collect operation: the caller's user id goes into the inherited xid, alongside either
 * an object id and collect type, or an existing collect id alone.
 */
package com.torsano.commerce.models.request;

public class CollectRequest extends MeCountRequest {

    public String userId;
    public String objectId;
    public String collectId;
    public Integer collectType;

    public CollectRequest(String userId, String objectId, Integer collectType) {
        setXid(userId);
        this.objectId = objectId;
        this.collectType = collectType;
    }

    public CollectRequest(String userId, String collectId) {
        setXid(userId);
        this.collectId = collectId;
    }

}
