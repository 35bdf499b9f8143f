/*
 * OkHttp interceptor that redirects each request to the server named in the shop.server system
 * property. It swaps only the scheme, host and port and keeps path and query; for example, a
 * request on port 443 over https goes out as http on port 8080 when the setting gives those. The
 * static url helper does the rewrite and can also be called directly.
 */
package com.tt.yanzhum.http;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 服务器地址设置：-Dshop.server=http://127.0.0.1:8080 把应用的每个请求改发到这台服务器（如 stubs/ 里的替身），
 * 只换协议、主机和端口，路径与参数不变；不设置时请求发往代码给定的地址。
 */
public class ShopHost implements Interceptor {

    public static final String SETTING = "shop.server";

    public static String url(String url) {
        String server = System.getProperty(SETTING);
        HttpUrl given = HttpUrl.parse(url);
        // With no setting, or a URL OkHttp cannot parse, the original string is returned
        // untouched.
        if (server == null || server.isEmpty() || given == null) {
            return url;
        }
        HttpUrl to = HttpUrl.get(server);
        return given.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The property is read again on each request, so a change applies to later calls.
        return chain.proceed(request.newBuilder().url(url(request.url().toString())).build());
    }
}
