/*
 * Base for requests to the main app server: fixes that host and defaults the verb to POST.
 */
package com.tt.yanzhum.imhttp;

public abstract class HttpMainRequest extends HttpRequest {

    @Override
    public String httpMethod() {
        return HttpType.POST;
    }

    @Override
    public String httpHost() {
        return "http://main.appserver.example";
    }

}
