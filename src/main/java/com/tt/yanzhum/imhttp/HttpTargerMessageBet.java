/*
 * POST to showMessageList sending source and token as a JSON body; the response data is parsed as
 * a list of Target for the listener.
 */
package com.tt.yanzhum.imhttp;

import com.alibaba.fastjson.JSON;
import com.tt.yanzhum.home_ui.bean.Target;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpTargerMessageBet extends HttpContractRequest {

    public String source;

    public String token;

    @Override
    public String httpMethod() {
        return HttpType.POST;
    }

    @Override
    public Map<String, Object> httpBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("source",source);
        // Both entries are always put, so the map is never empty and the body is always sent; null
        // values are left out by fastjson's default serialization.
        body.put("token",token);
        return body;
    }

    @Override
    public List<Target> httpResponse(Object object) {
        // data must be a JSON array, with each element bound to Target.
        return JSON.parseArray(JSON.toJSONString(object),Target.class);
    }

    @Override
    public boolean httpNeedToken() {
        return false;
    }

    @Override
    public String httpUrl() {
        return "showMessageList";
    }

}
