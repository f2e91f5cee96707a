package com.elvitec.note.manager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a request again when it fails (an I/O error or a non-2xx answer), at most maxRetry more
 * times; the last answer or error is handed on.
 */
public class RetryInterceptor implements Interceptor {
    private final int maxRetry;

    public RetryInterceptor(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = null;
        IOException error = null;
        for (int i = 0; i <= maxRetry; i++) {
            if (response != null) response.close();
            try {
                response = chain.proceed(request);
                if (response.isSuccessful()) return response;
            } catch (IOException e) {
                response = null;
                error = e;
            }
        }
        if (response != null) return response;
        throw error;
    }
}
