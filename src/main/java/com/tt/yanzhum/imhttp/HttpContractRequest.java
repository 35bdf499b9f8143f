/*
 * Subclasses inherit POST as their HTTP method and one fixed HTTPS API base address.
 */
package com.tt.yanzhum.imhttp;

public abstract class HttpContractRequest extends HttpRequest{


    @Override
    public String httpMethod() {
        return HttpType.POST;
    }

    @Override
    public String httpHost() {
        return "https://203.0.113.10:24446/api/";
    }

}
