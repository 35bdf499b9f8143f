/*
 * Base request that turns the values from the HttpBaseRequest hooks into one NoHttp call and
 * routes the outcome to reponseListener. send picks the verb, joins host and path, adds the
 * extension and form maps as parameters, attaches any body as a JSON string entity, then starts
 * the request. Server replies are parsed as HttpResponse and split on errcode, while transport
 * failures become a new HttpStatus that carries only the message. Subclasses override just the
 * hooks they need; the defaults give empty maps and a POST verb.
 */
package com.tt.yanzhum.imhttp;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.liqi.nohttputils.RxNoHttpUtils;
import com.liqi.nohttputils.interfa.OnIsRequestListener;
import com.liqi.nohttputils.nohttp.RxRequestConfig;
import com.tt.yanzhum.http.ShopHost;
import com.yanzhenjie.nohttp.error.NetworkError;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public abstract class HttpRequest implements HttpBaseRequest {

    private String urlString;

    /**
     * Must be set before send, since both callbacks read it when the reply arrives; if it is null,
     * results are dropped.
     */
    public HttpResponseListener reponseListener;

    private static final String TAG = "HttpRequest";

    @Override
    public String httpUrl() {
        // The default path is null, which concatenation turns into the text null after the host.
        return null;
    }

    @Override
    public String httpMethod() {
        return "POST";
    }

    @Override
    public boolean httpNeedToken() {
        return true;
    }

    @Override
    public Map<String, Object> httpExtension() {
        return new HashMap<>();
    }

    @Override
    public Map<String, Object> httpFormParameter() {
        return new HashMap<>();
    }

    @Override
    public Map<String, Object> httpBody() {
        return new HashMap<>();
    }

    public void send(){
        RxRequestConfig.ConfigBuilder configBuilder = RxNoHttpUtils.rxNohttpRequest().setSign(this);

        // Verbs are matched case-insensitively; a verb other than these four calls none of the
        // setters.
        if (httpMethod().toUpperCase().equals("GET")){
            configBuilder.get();
        }else if (httpMethod().toUpperCase().equals("POST")){
            configBuilder.post();
        }else if (httpMethod().toUpperCase().equals("PUT")) {
            configBuilder.put();
        }else if (httpMethod().toUpperCase().equals("DELETE")) {
            configBuilder.delete();
        }
        // Plain concatenation, so the host's trailing slash or the path's leading slash supplies
        // the separator.
        urlString = httpHost()+httpUrl();

        if (urlString != null) {
            configBuilder.url(ShopHost.url(urlString));
        }

        Map<String, Object> mapToken = new HashMap<>();

        httpNeedToken();

        Map<String, Object> extension = httpExtension();

        // Null or empty maps are skipped, so hooks may return either.
        if (extension != null && !extension.isEmpty()) {
            configBuilder.addParameter(extension);
        }

        Map<String, Object> formParameter = httpFormParameter();

        if (formParameter != null && !formParameter.isEmpty()) {
            // Extension and form entries go through the same addParameter call.
            configBuilder.addParameter(formParameter);
        }

        Map<String, Object> body = httpBody();

        if (body==null || body.isEmpty()){
        }else {
            // The body is serialized with fastjson and sent as the raw request entity with a JSON
            // UTF-8 content type.
            String jsonElements = JSON.toJSONString(body);
            configBuilder.requestStringEntity("application/json;charset=UTF-8").addStringEntityParameter(jsonElements);
        }

        // Replies are parsed into the raw HttpResponse type, so data arrives untyped and the
        // subclass's httpResponse converts it.
        configBuilder.builder(HttpResponse.class, new OnIsRequestListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse t) {
                // compareTo is used rather than equals because BigDecimal.equals also compares
                // scale; for example, an errcode of 0.00 compares equal to 0 here and counts as
                // success, and any other code except the ignored one goes to onError.
                if (reponseListener!=null){
                    // 100403 is silently ignored
                    if (0 == (t.errcode.compareTo(new BigDecimal(0)))){
                        // On success, only the data field passes through the subclass converter.
                        reponseListener.onSuccess(httpResponse(t.data));
                    }else if (0 != (t.errcode.compareTo(new BigDecimal(100403)))){
                        // HttpResponse extends HttpStatus, so the reply itself carries errcode and
                        // errmsg to the listener.
                        reponseListener.onError(t);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof NetworkError){
                }
                // String.valueOf turns a null message into the text null.
                Log.e(TAG, String.valueOf(e.getMessage()));
                if (reponseListener != null) {
                    // The new status has a null errcode and code 0, which sets transport failures
                    // apart from server replies.
                    HttpStatus status = new HttpStatus();
                    status.errmsg = String.valueOf(e.getMessage());
                    reponseListener.onError(status);
                }
            }
        }).requestRxNoHttp();
    }
}
