/*
 * GET request to the main host's edition endpoint: the current edition number and channel code go
 * into the query string, and the response data is turned into an UpDateBean.
 */
package com.tt.yanzhum.imhttp;

import com.alibaba.fastjson.JSON;
import com.tt.yanzhum.home_ui.bean.UpDateBean;

public class HttpAppEdition extends HttpMainRequest {

    public String channelCode;

    public int appNowEditionNum;

    @Override
    public String httpUrl() {
        // Values are concatenated without encoding, so a null channelCode is sent as the text
        // null.
        return "/api/appEdition?appClient=android&appNowEditionNum="+appNowEditionNum+"&channelCode="+channelCode;
    }

    @Override
    public String httpMethod() {
        return HttpType.GET;
    }

    @Override
    public UpDateBean httpResponse(Object object) {
        // Round-trips the untyped data through JSON text to bind it to the bean.
        return JSON.parseObject(JSON.toJSONString(object),UpDateBean.class);
    }

    @Override
    public boolean httpNeedToken() {
        return false;
    }
}
