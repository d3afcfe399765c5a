/*
 * Retrofit endpoints under /user: four POSTs send a RequestData envelope as the Gson JSON body, so
 * each body carries time, token and data, and two GETs fetch the question list and one user's
 * liked goods.
 */
package com.qualara.api;

import com.qualara.api.Bean.FeedBackInfo;
import com.qualara.api.Bean.GoodsInfo;
import com.qualara.api.Bean.RequestData;
import com.qualara.api.Bean.ResultData;
import com.qualara.api.Bean.UploadChannel;
import com.qualara.api.Bean.UploadLove;
import com.qualara.api.Bean.UserInfo;
import com.qualara.api.Bean.UserLogin;
import com.qualara.database.QuestionInfo;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface UserService {
    @GET("/user/getQuestionList")
    Observable<ResultData<List<QuestionInfo>>> getQuestionList();

    @POST("/user/addFeedback")
    Observable<ResultData<String>> addFeedback(@Body RequestData<FeedBackInfo> data);

    @GET("/user/getLoveGoods")
    Observable<ResultData<List<GoodsInfo>>> getLoveGoods(@Query("userId") Long userId);

    /**
     * The body's data holds the JSON shape shown in UploadLove, e.g.
     * {"userId":1,"goodsKeys":["1"]}.
     */
    @POST("/user/uploadLoveGoods")
    Observable<ResultData<String>> uploadLoveGoods(@Body RequestData<UploadLove> data);

    @POST("/user/userLogin")
    Observable<ResultData<UserInfo>> userLogin(@Body RequestData<UserLogin> data);

    @POST("/user/uploadChannel")
    Observable<ResultData<String>> uploadChannel(@Body RequestData<UploadChannel> data);
}
