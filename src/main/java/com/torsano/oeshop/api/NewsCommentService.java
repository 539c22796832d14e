package com.torsano.oeshop.api;

import com.torsano.cbase.http.BaseResponse;
import java.util.HashMap;
import retrofit.http.Body;
import retrofit.http.POST;
import rx.Observable;

public interface NewsCommentService {

    @POST("news-comment/get-news-comment-list")
    Observable<BaseResponse> getNewsCommentList(@Body HashMap<String,Object> arg0);

    @POST("news-comment/submit-news-comment")
    Observable<BaseResponse> submitNewsComment(@Body HashMap<String,Object> arg0);
}
