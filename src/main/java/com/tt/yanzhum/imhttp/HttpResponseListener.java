/*
 * Receives either converted success data or an HttpStatus that describes a server or transport
 * error.
 */
package com.tt.yanzhum.imhttp;

public interface HttpResponseListener<T>{

    void onSuccess(T data);

    void onError(HttpStatus t);

}
