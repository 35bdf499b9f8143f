/*
 * Verb names that HttpRequest.send compares case-insensitively; only GET and POST are defined
 * here.
 */
package com.tt.yanzhum.imhttp;

public class HttpType {

    public static String GET = "GET";

    public static String POST = "POST";
}
