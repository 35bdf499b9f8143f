/*
 * Base for requests to the image server: fixes that host and defaults the verb to POST; the host
 * ends in a slash, so subclass paths must not start with one.
 */
package com.tt.yanzhum.imhttp;

public abstract class HttpMineRequest extends HttpRequest{



    @Override
    public String httpMethod() {
        return HttpType.POST;
    }

    @Override
    public String httpHost() {
        return "http://image.appserver.example/";
    }
}
