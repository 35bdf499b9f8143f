/*
 * POST to sendMessage carrying addresser, addressee, information, token and type as a JSON body.
 * The server's data is not bound to a type; it reaches the listener as JSON text.
 */
package com.tt.yanzhum.imhttp;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

public class HttpMessageSendCustom extends HttpContractRequest {

    public String addresser;

    public String addressee;

    public String information;

    public String token;

    public int type;

    @Override
    public String httpMethod() {
        return HttpType.POST;
    }

    @Override
    public Map<String, Object> httpBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("addresser",addresser);
        map.put("information",information);
        map.put("addressee",addressee);
        map.put("token",token);
        // type is an int, so an unset value is sent as 0.
        map.put("type",type);
        return map;
    }

    @Override
    public String httpResponse(Object object) {
        // Returns the data re-serialized as JSON text, whatever its shape.
        return JSON.toJSONString(object);
    }

    @Override
    public boolean httpNeedToken() {
        return false;
    }

    @Override
    public String httpUrl() {
        return "sendMessage";
    }

}
