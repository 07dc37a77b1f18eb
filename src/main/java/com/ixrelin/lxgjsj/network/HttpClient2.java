/*
 * Sends every request as a form POST through one shared OkHttp client and brings the outcome back
 * to the main thread. request calls onStart on the caller's thread, builds the form and enqueues
 * the call. OkHttp's worker thread reads the answer and passes it to deliver, which posts
 * onSuccess or onError through a main-looper Handler. post only forwards to request.
 */
package com.ixrelin.lxgjsj.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts the params as a form to the url and hands the answer to a ResultCallback on the main
 * thread.
 */
public class HttpClient2 {
    /**
     * Static, so every instance shares one client and its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HttpClient2(Context context) {
    }

    public void request(String url, Map<String, Object> params, final ResultCallback callback) {
        callback.onStart();
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // Null values are left out of the form; any other value is sent as its String.valueOf,
            // so an Integer 5 becomes "5".
            if (param.getValue() != null) {
                body.add(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure, such as a refused connection, reports the exception's
                // toString as the error.
                deliver(callback, null, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check; a non-2xx answer drops it and reports
                // only the code, e.g. "HTTP 500".
                String body = response.body().string();
                if (response.isSuccessful()) {
                    deliver(callback, body, null);
                } else {
                    deliver(callback, null, "HTTP " + response.code());
                }
            }
        });
    }

    public void post(String url, Map<String, Object> params, ResultCallback callback) {
        request(url, params, callback);
    }

    private void deliver(final ResultCallback callback, final String body, final String error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null error marks success, so onSuccess gets the body and onError gets the
                // message.
                if (error == null) {
                    callback.onSuccess(body);
                } else {
                    callback.onError(error);
                }
            }
        });
    }
}
