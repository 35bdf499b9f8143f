/*
 * POST request to the relative path showMessage that pages through messages between an addresser
 * and an addressee. All six fields go into a JSON body, and the response data is parsed as a list
 * of Message.
 */
package com.tt.yanzhum.imhttp;

import com.alibaba.fastjson.JSON;
import com.tt.yanzhum.my_ui.bean.Message;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpGetCustomMessageBet extends HttpContractRequest {

    public int pageSize;

    public int msgId;

    public String addresser;

    public String addressee;

    public String orderBy;

    public String token;

    @Override
    public String httpMethod() {
        return HttpType.POST;
    }

    @Override
    public Map<String, Object> httpBody() {
        // Every field is put even when unset: int fields default to 0, and null strings are left
        // out by fastjson's default serialization.
        HashMap<String, Object> body = new HashMap<>();
        body.put("pageSize",pageSize);
        body.put("addresser",addresser);
        body.put("addressee",addressee);
        body.put("msgId",msgId);
        body.put("orderBy",orderBy);
        body.put("token",token);
        return body;
    }

    @Override
    public List<Message> httpResponse(Object object) {
        // Expects data to be a JSON array; each element is bound to Message.
        return JSON.parseArray(JSON.toJSONString(object), Message.class);
    }

    @Override
    public boolean httpNeedToken() {
        return false;
    }

    @Override
    public String httpUrl() {
        return "showMessage";
    }
}
