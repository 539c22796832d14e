/*
 * Serializable holder for one int comment count, public and also wrapped in accessors.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class CommentNumberModel implements Serializable {
    public int commentNum;

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }
}
