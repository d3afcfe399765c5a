/*
 * Builds one shared Retrofit client and exposes static wrappers that forward to the three service
 * interfaces. init must run before any wrapper, since the service fields stay null until it
 * assigns them. Each request goes through the logging interceptor and then the cache interceptor,
 * which is also installed as a network interceptor, so responses land in a 100 MB disk cache and
 * are replayed from it when the device is offline. The login and upload wrappers wrap their
 * argument in a RequestData envelope, and getGoodsList and searchGoods also set threads.
 */
package com.qualara.api;

import android.support.annotation.NonNull;

import com.qualara.AndroidApplication;
import com.qualara.api.Bean.FeedBackInfo;
import com.qualara.api.Bean.GoodsInfo;
import com.qualara.api.Bean.RequestData;
import com.qualara.api.Bean.ResultData;
import com.qualara.api.Bean.UploadChannel;
import com.qualara.api.Bean.UploadLove;
import com.qualara.api.Bean.UserInfo;
import com.qualara.api.Bean.UserLogin;
import com.qualara.database.QuestionInfo;
import com.qualara.database.SearchHint;
import com.qualara.database.ShopChannelInfo;
import com.qualara.utils.NetworkUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.functions.Func1;

public class ApiClient {
    /**
     * 604800 seconds, which ends up as the max-stale value in OFFLINE_CACHE_CONTROL.
     */
    final static long CACHE_STALE_SECONDS = 60 * 60 * 24 * 7; //7 day
    final static String CACHE_CONTROL_HOUR = "Cache-Control: public, max-age=3600";
    final static String USER_AGENT = "User-Agent: Mozilla/5.0 (Windows NT 6.1; WOW64)" +
            " AppleWebKit/537.11 (KHTML, like Gecko) Chrome/23.0.1271.95 Safari/537.11";
    /**
     * Resolves to "only-if-cached, max-stale=604800".
     */
    private final static String OFFLINE_CACHE_CONTROL = "only-if-cached, max-stale=" + CACHE_STALE_SECONDS;
    /**
     * Default only; init prefers the qualara.base_url system property when it is set.
     */
    private final static String BASE_URL = "http://203.0.113.10/";
    private final static int PAGE_SIZE = 20;
    /**
     * Null until init assigns them, so any wrapper called earlier fails.
     */
    private static GeneralService generalService;
    private static ShopService shopService;
    private static UserService userService;
    /**
     * Offline, the request is forced to the cache, so OkHttp answers from disk or, with nothing
     * stored, fails with 504. The response's Cache-Control is then rewritten so OkHttp will store
     * it.
     */
    private static final Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // Use cache if we're offline.
            if (!NetworkUtils.isNetworkAvailable(AndroidApplication.getAppContext())) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
                Logger.d("no network");
            }
            Response response = chain.proceed(request);
            Response rewrittenResponse;
            // Network state is checked again after proceed, since it may have changed during the
            // call.
            if (NetworkUtils.isNetworkAvailable(AndroidApplication.getAppContext())) {
                String cacheControl = request.cacheControl().toString();
                rewrittenResponse = response.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .addHeader("Content-Type", "application/json; charset=UTF-8")
                        .removeHeader("Pragma")
                        .build();
            } else {
                // Offline responses are marked usable for up to 604800 seconds past expiry.
                rewrittenResponse = response.newBuilder()
                        .header("Cache-Control", "public, " + OFFLINE_CACHE_CONTROL)
                        .addHeader("Content-Type", "application/json; charset=UTF-8")
                        .removeHeader("Pragma")
                        .build();
            }
            return rewrittenResponse;
        }
    };
    /**
     * Logs one line per request: the URL, then "?" and the decoded body when there is a body.
     */
    private static final Interceptor logInterceptor = new Interceptor() {
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The body is written into a separate buffer only to build the log text; the request
            // proceeds unchanged.
            final Buffer buffer = new Buffer();
            if (request.body() != null) {
                request.body().writeTo(buffer);
            } else {
                Logger.d("LogTAG", "request.body() == null");
            }
            Logger.i(request.url() +
                    (request.body() != null ? "?" + bodyToString(request.body(), buffer) : ""));
            return chain.proceed(request);
        }
    };

    /**
     * Needs the application context for the cache directory; the cache holds up to 100L * 1024 *
     * 1024 = 104857600 bytes.
     */
    public static void init() {
        File httpCacheDirectory = new File(AndroidApplication.getAppContext().getCacheDir(), "HttpCache");
        Cache cache = new Cache(httpCacheDirectory, 100L * 1024L * 1024L);
        // Application interceptors run in the order added, so the log shows the request before the
        // cache interceptor rewrites it; the network copy runs only when a request reaches the
        // network, never for a forced-cache hit.
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(cache)
                .retryOnConnectionFailure(true)
                .addInterceptor(logInterceptor)
                .addInterceptor(cacheInterceptor)
                .addNetworkInterceptor(cacheInterceptor)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(System.getProperty("qualara.base_url", BASE_URL))
                .build();

        generalService = retrofit.create(GeneralService.class);
        shopService = retrofit.create(ShopService.class);
        userService = retrofit.create(UserService.class);
    }

    // Multipart bodies are not decoded and log as "null"; a body that does not decode (a "%" with
    // no two hex digits after it, as in "50%") logs as it is sent.
    private static @NonNull
    String bodyToString(final RequestBody requestBody, final Buffer buffer) throws UnsupportedEncodingException {
        // A body without a content type also logs as "null". Form bodies read as URL-encoded, e.g.
        // "q=red+shoes%21" logs as "q=red shoes!".
        if (requestBody.contentType() != null && !requestBody.contentType().toString().contains("multipart")) {
            String body = buffer.readUtf8();
            try {
                return URLDecoder.decode(body, "UTF-8");
            } catch (IllegalArgumentException e) {
                return body;
            }
        } else
            return "null";
    }

    /**
     * This and the other plain wrappers set no schedulers, so the caller chooses the threads.
     */
    public static Observable<ResultData<List<SearchHint>>> getSearchHints() {
        return shopService.getSearchHints();
    }

    /**
     * In RxJava 1 the subscribeOn nearest the source wins, so the call runs on the io scheduler
     * and results arrive on the main thread.
     */
    public static Observable<List<GoodsInfo>> getGoodsList(String cid, int page) {
        return shopService.getGoodsList(cid, page)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResultData<List<GoodsInfo>>, Observable<List<GoodsInfo>>>() {
                    @Override
                    public Observable<List<GoodsInfo>> call(ResultData<List<GoodsInfo>> resultData) {
                        // Unwraps the payload; a null ResultData emits null rather than an error.
                        return Observable.just(resultData != null ? resultData.data : null);
                    }
                });
    }

    public static Observable<ResultData<List<GoodsInfo>>> getLoveGoods(Long userId) {
        return userService.getLoveGoods(userId);
    }

    /**
     * Same threading as getGoodsList, but the ResultData wrapper is kept so callers can read more
     * than the list.
     */
    public static Observable<ResultData<List<GoodsInfo>>> searchGoods(String search, int page) {
        return shopService.searchGoods(search, page)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static Observable<ResultData<List<QuestionInfo>>> getQuestionList() {
        return userService.getQuestionList();
    }

    public static Observable<ResultData<List<String>>> getSearchHotList() {
        return shopService.getSearchHotList();
    }

    public static Observable<ResultData<String>> addFeedback(RequestData<FeedBackInfo> feedBackInfo) {
        return userService.addFeedback(feedBackInfo);
    }

    /**
     * The envelope's time and token are stamped here, at the moment the observable is built.
     */
    public static Observable<ResultData<UserInfo>> userLogin(UserLogin userLogin) {
        return userService.userLogin(new RequestData<>(userLogin));
    }

    public static Observable<ResultData<List<ShopChannelInfo>>> getGoodsChannels(Long userId) {
        return shopService.getGoodsChannels(userId);
    }

    public static Observable<ResultData<String>> uploadChannel(UploadChannel uploadChannel) {
        return userService.uploadChannel(new RequestData<>(uploadChannel));
    }

    public static Observable<ResultData<String>> uploadLoveGoods(UploadLove uploadLove) {
        return userService.uploadLoveGoods(new RequestData<>(uploadLove));
    }
}
