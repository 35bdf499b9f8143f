/*
 * Server reply envelope: the status fields from HttpStatus plus a payload; send reads only data.
 */
package com.tt.yanzhum.imhttp;

public class HttpResponse<T> extends HttpStatus{

    public T data;

    public T datas;
}
