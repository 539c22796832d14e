/*
 * Retrofit interface for reading comment counts and comment lists and for adding a comment.
 */
package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.models.CommentNumberModel;
import com.torsano.oeshop.models.NewsComments;
import com.torsano.oeshop.models.PersonActivityShowListModel;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import rx.Observable;

public interface CommentService {

    /**
     * Returns a list of counts for the given showId and objectType.
     */
    @GET("comment/get-comment-number")
    Observable<BaseResponse<List<CommentNumberModel>>> getCommentNumber(@Query("showId") String showId, @Query("objectType") String objectType);

    /**
     * Raw Map, so any key and value types compile; each entry is added to the query.
     */
    @GET("comment/get-comments")
    Observable<BaseResponse<List<NewsComments>>> getComments(@QueryMap Map map);

    @GET("comment/get-comment-list")
    Observable<BaseResponse<List<NewsComments>>> getCommentList(@QueryMap HashMap<String,Object> arg0);

    /**
     * The new comment travels entirely in the query of a POST.
     */
    @POST("comment/add-comment")
    Observable<BaseResponse<Object>> addComment(@QueryMap HashMap<String,Object> arg0);
}
