/*
 * Generic envelope for a server reply holding a numeric code, a message and a typed payload; code
 * 1 means success.
 */
package com.tt.yanzhum.http;

/**
 * 用于包装服务器返回的数据：{"code":1,"msg":"...","data":...}，code 为 1 表示成功
 */
public class HttpResult<T> {

    private int code;
    /**
     * Starts as an empty string, so a reply with no message gives "" here.
     */
    private String msg = "";

    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isOk() {
        return code == 1;
    }

    /**
     * Same test as isOk: only code 1 counts as success.
     */
    public boolean isSuccess() {
        return code == 1;
    }

    @Override
    public String toString() {
        // The data part is left out when the payload is null.
        return "HttpResult{" +
                "code=" + code +
                ", message='" + msg + '\'' +
                (data == null ? "" : ", data=" + data) +
                '}';
    }
}
