/*
 * Contract that HttpRequest.send reads to build a call: host and path, verb, parameter maps, JSON
 * body, and a hook that converts response data.
 */
package com.tt.yanzhum.imhttp;

import java.util.Map;

public interface HttpBaseRequest {

    public String httpUrl();

    public String httpHost();

    public String    httpMethod();

    public boolean httpNeedToken();

    public <T> T httpResponse(T object);

    public Map<String, Object> httpExtension();

    public Map<String, Object> httpFormParameter();

    public Map<String, Object> httpBody();

}
