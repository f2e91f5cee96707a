/*
 * Builds one Retrofit client for the base URL taken from resources. It is backed by an OkHttp
 * client with retry, body logging, an opt-in stale-cache interceptor and a disk cache. It hands
 * out a lazily created ApiService proxy. Because validateEagerly is set, every ApiService method
 * is checked when the proxy is first created, so a malformed method fails at the first create()
 * rather than at its first call.
 */
package com.elvitec.note.manager;

import com.elvitec.note.MainApplication;
import com.elvitec.note.R;
import com.elvitec.note.bean.enums.PackageEnum;
import com.elvitec.note.biz.api.ApiService;
import com.elvitec.note.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    /**
     * Read from resources when the class initialises, so the resources must be available by then.
     */
    private static final String BASE_URL = StringUtil.getString(R.string.base_url);

    private ApiService mIApi;
    private final Retrofit mRetrofit;

    /**
     * 获取RetrofitManager实例
     */
    public static RetrofitManager getInstance() {
        return SingleHolder.INSTANCE;
    }

    private RetrofitManager(String baseUrl) {
        mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(buildOkhttpClient())
                .validateEagerly(true)
                .build();
    }

    private OkHttpClient buildOkhttpClient() {
        // Requests whose URL query has isCache=true get a max-stale of one day, which lets a
        // cached response be used up to a day past its expiry. Any other value, or no such
        // parameter, leaves the request unchanged. The parameter itself is still sent.
        Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                String isCache = request.url().queryParameter("isCache");

                if (isCache != null && isCache.equals("true")) {
                    CacheControl cacheControl = new CacheControl.Builder().maxStale(1, TimeUnit.DAYS).build();
                    request = request.newBuilder().cacheControl(cacheControl).build();
                }

                return chain.proceed(request);
            }
        };

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // 10 × 1024 × 1024 = 10,485,760 bytes of response cache, stored in a responses folder
        // under the external cache directory.
        int cacheSize = 10 * 1024 * 1024;
        File httpCacheDirectory = new File(MainApplication.getContext().getExternalCacheDir(), "responses");
        Cache cache = new Cache(httpCacheDirectory, cacheSize);
        // The defaults are 5 s to connect, 5 s to read and 10 s to write. The CN package raises
        // all three to 20 s.
        long connectTimeout = 5;
        long readTimeout = 5;
        long writeTimeout = 10;

        switch (PackageEnum.getPackage()) {
            case CN:
                connectTimeout = 20;
                readTimeout = writeTimeout = 20;
                break;
        }
        // Application interceptors run in the order they are added. RetryInterceptor, built with
        // 4, sits outermost, so each of its attempts passes through logging and then the cache
        // interceptor. The logged request therefore lacks the cache control that the cache
        // interceptor adds.
        return new OkHttpClient.Builder()
                .addInterceptor(new RetryInterceptor(4))
                .retryOnConnectionFailure(true)
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(cacheInterceptor)
                .cache(cache)
                .build();
    }

    public <T> T create(final Class<T> service) {
        return mRetrofit.create(service);
    }

    /**
     * The proxy is created on the first call and kept in mIApi, with no locking. Later calls
     * return the same proxy.
     */
    public ApiService create() {
        if (mIApi == null) {
            mIApi = create(ApiService.class);
        }
        return mIApi;
    }

    /**
     * Holder class so the client is built on the first getInstance call, and only once.
     */
    private static final class SingleHolder {
        private static final RetrofitManager INSTANCE = new RetrofitManager(BASE_URL);
    }
}
