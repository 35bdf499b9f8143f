/*
 * POST to saveDeviceToken that registers a device token for a mobile number. Both values and a
 * fixed appRef go in the query string with no body, and the response data comes back as JSON text.
 */
package com.tt.yanzhum.imhttp;

import com.alibaba.fastjson.JSON;

public class HttpMessageSendCustoms extends HttpContractRequest {

    public String mobile;

    public String deviceToken;

    @Override
    public String httpUrl() {
        // The values are concatenated unencoded, so they must already be URL-safe.
        return "saveDeviceToken?mobile="+mobile+"&appRef=android&deviceToken="+deviceToken;
    }

    @Override
    public String httpMethod() {
        return HttpType.POST;
    }

    @Override
    public String httpResponse(Object object) {
        return JSON.toJSONString(object);
    }

    @Override
    public boolean httpNeedToken() {
        return false;
    }
}
