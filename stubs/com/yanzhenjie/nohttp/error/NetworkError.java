// Stand-in for NoHttp's NetworkError (the library is not served): the request did not reach the server or got no answer.
package com.yanzhenjie.nohttp.error;

public class NetworkError extends Exception {

    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
