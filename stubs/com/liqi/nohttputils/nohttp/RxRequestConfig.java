// Stand-in for NoHttpUtils' request (the library is not served): sends one HTTP request through okhttp and hands
// the JSON reply, parsed with fastjson into the given class, to the listener on the main thread.
package com.liqi.nohttputils.nohttp;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.liqi.nohttputils.interfa.OnIsRequestListener;
import com.yanzhenjie.nohttp.error.NetworkError;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RxRequestConfig<T> {

    static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ConfigBuilder config;
    private final Class<T> type;
    private final OnIsRequestListener<T> listener;

    private RxRequestConfig(ConfigBuilder config, Class<T> type, OnIsRequestListener<T> listener) {
        this.config = config;
        this.type = type;
        this.listener = listener;
    }

    public void requestRxNoHttp() {
        final Request request;
        try {
            request = config.request();
        } catch (RuntimeException e) {
            deliverError(e);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(new NetworkError(e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    deliverError(new NetworkError("HTTP " + response.code(), null));
                    return;
                }
                final T result;
                try {
                    result = JSON.parseObject(body, type);
                } catch (RuntimeException e) {
                    deliverError(e);
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onNext(result);
                    }
                });
            }
        });
    }

    private void deliverError(final Throwable e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(e);
            }
        });
    }

    public static class ConfigBuilder {

        private String method = "GET";
        private String url;
        private final Map<String, Object> parameters = new LinkedHashMap<>();
        private String entityContentType;
        private String entity;

        /**
         * The sign is ignored in this stub, so it cannot cancel the request as it can in
         * NoHttpUtils.
         */
        public ConfigBuilder setSign(Object sign) {
            return this;
        }

        public ConfigBuilder get() {
            method = "GET";
            return this;
        }

        public ConfigBuilder post() {
            method = "POST";
            return this;
        }

        public ConfigBuilder put() {
            method = "PUT";
            return this;
        }

        public ConfigBuilder delete() {
            method = "DELETE";
            return this;
        }

        public ConfigBuilder url(String url) {
            this.url = url;
            return this;
        }

        public ConfigBuilder addParameter(Map<String, Object> parameters) {
            this.parameters.putAll(parameters);
            return this;
        }

        /**
         * The request sends a string body of this content type; parameters then go into the url.
         */
        public ConfigBuilder requestStringEntity(String contentType) {
            entityContentType = contentType;
            return this;
        }

        public ConfigBuilder addStringEntityParameter(String entity) {
            this.entity = entity;
            return this;
        }

        public <T> RxRequestConfig<T> builder(Class<T> type, OnIsRequestListener<T> listener) {
            return new RxRequestConfig<>(this, type, listener);
        }

        Request request() {
            HttpUrl.Builder address = HttpUrl.get(url).newBuilder();
            boolean bodyless = method.equals("GET") || method.equals("DELETE");
            RequestBody body = null;
            if (entityContentType != null) {
                body = RequestBody.create(MediaType.parse(entityContentType), entity == null ? "" : entity);
            }
            if (bodyless || body != null) {
                for (Map.Entry<String, Object> e : parameters.entrySet()) {
                    address.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            } else if (hasFile()) {
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, Object> e : parameters.entrySet()) {
                    if (e.getValue() instanceof File) {
                        File file = (File) e.getValue();
                        multipart.addFormDataPart(e.getKey(), file.getName(),
                                RequestBody.create(MediaType.parse("application/octet-stream"), file));
                    } else {
                        multipart.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
                body = multipart.build();
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> e : parameters.entrySet()) {
                    form.add(e.getKey(), String.valueOf(e.getValue()));
                }
                body = form.build();
            }
            return new Request.Builder().url(address.build()).method(method, bodyless ? null : body).build();
        }

        private boolean hasFile() {
            for (Object value : parameters.values()) {
                if (value instanceof File) {
                    return true;
                }
            }
            return false;
        }
    }
}
