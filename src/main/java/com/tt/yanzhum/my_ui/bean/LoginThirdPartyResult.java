package com.tt.yanzhum.my_ui.bean;

/**
 * Reply of a third-party login: is_bind 1 means a phone is bound and token is the session token.
 */
public class LoginThirdPartyResult {
    private int is_bind;
    /**
     * Both fields stay 0 and null when the reply leaves them out.
     */
    private String token;

    public int getIs_bind() {
        return is_bind;
    }

    public String getToken() {
        return token;
    }
}
