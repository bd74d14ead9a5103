// Stand-in for OkGo (not served by any reachable registry): a request with parameters, sent by OkHttp.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public abstract class Request<R extends Request<R>> {
    private static final OkHttpClient client = new OkHttpClient();
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    protected abstract okhttp3.Request build();

    /** Sends the request; the callback is called on the main looper */
    public void execute(StringCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (response) {
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        main.post(() -> callback.onSuccess(body));
                    } else {
                        onFailure(call, new IOException("HTTP " + response.code()));
                    }
                }
            }
        });
    }
}
