/*
 * Generic response envelope with errcode, errmsg and data fields, where errcode 0, the default,
 * counts as success. getCode and getMessage expose errcode and errmsg, and toString leaves data
 * out when it is null.
 */
package com.tt.yanzhum.http;

/**
 * @description: 用于包装服务器返回的数据
 */

public class HttpNewResult<T> {


    private int errcode = 0;
    private String errmsg = "";

    private T data;

    public int getCode() {
        return errcode;
    }

    public void setCode(int errcode) {
        this.errcode = errcode;
    }

    public String getMessage() {
        return errmsg;
    }

    public void setMessage(String errmsg) {
        this.errmsg = errmsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return errcode == 0;
    }

    @Override
    public String toString() {
        return "HttpResult{" +
                "code=" + errcode +
                ", message='" + errmsg + '\'' +
                (data == null ? "" : ", data=" + data) +
                '}';
    }
}
