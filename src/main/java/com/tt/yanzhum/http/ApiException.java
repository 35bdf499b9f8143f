/*
 * Unchecked exception for a failing server code; its message reads "code" then the number.
 */
package com.tt.yanzhum.http;

/**
 * 服务器返回了表示失败的 code
 */
public class ApiException extends RuntimeException {

    public ApiException(int code) {
        super("code " + code);
    }
}
