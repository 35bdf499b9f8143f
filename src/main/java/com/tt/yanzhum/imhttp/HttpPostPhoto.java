/*
 * Uploads one file to the image server as a form parameter under the key file, with the bucket
 * fixed in the query string; the response data is returned as JSON text.
 */
package com.tt.yanzhum.imhttp;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class HttpPostPhoto extends HttpMineRequest {

    public File file;

    @Override
    public String httpMethod() {
        return HttpType.POST;
    }

    @Override
    public Map<String, Object> httpFormParameter() {
        HashMap<String, Object> map = new HashMap<>();
        // Sent through addParameter in HttpRequest.send; httpBody stays empty, so no JSON entity
        // is attached.
        map.put("file",file);
        return map;
    }

    @Override
    public String httpResponse(Object object) {
        return JSON.toJSONString(object);
    }

    @Override
    public boolean httpNeedToken() {
        return false;
    }

    @Override
    public String httpUrl() {
        return "operation/transaction/uploadFile?bucketName=kkm-kkm";
    }


}
