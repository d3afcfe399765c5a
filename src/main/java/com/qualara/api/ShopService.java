/*
 * Retrofit GET endpoints for goods, channels and search, each returning an Observable of the
 * server's ResultData wrapper. A @Headers Cache-Control becomes the request's cache control, which
 * the cache interceptor copies onto the response, so OkHttp keeps goods lists for 3600 seconds and
 * search results for 500.
 */
package com.qualara.api;

import com.qualara.api.Bean.GoodsInfo;
import com.qualara.api.Bean.ResultData;
import com.qualara.database.SearchHint;
import com.qualara.database.ShopChannelInfo;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface ShopService {

    /**
     * Each cid and page pair is its own URL and so its own cache entry.
     */
    @Headers(ApiClient.CACHE_CONTROL_HOUR)
    @GET("/shop/getGoodsList")
    Observable<ResultData<List<GoodsInfo>>> getGoodsList(@Query("cid") String cid, @Query("page") int page);

    @GET("/shop/getGoodsChannels")
    Observable<ResultData<List<ShopChannelInfo>>> getGoodsChannels(@Query("userId") long userId);

    @GET("/shop/getSearchHintList")
    Observable<ResultData<List<SearchHint>>> getSearchHints();

    /**
     * Each distinct search text and page is cached separately for 500 seconds.
     */
    @Headers("Cache-Control: public, max-age=500")
    @GET("/shop/getSearchGoodsList")
    Observable<ResultData<List<GoodsInfo>>> searchGoods(@Query("search") String search, @Query("page") int page);

    @GET("/shop/getSearchHotList")
    Observable<ResultData<List<String>>> getSearchHotList();
}
