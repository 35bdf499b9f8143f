/*
 * Status fields of a reply; HttpRequest.send treats errcode 0 as success and fills only errmsg for
 * transport failures.
 */
package com.tt.yanzhum.imhttp;

import java.math.BigDecimal;

public class HttpStatus {

    public BigDecimal errcode;

    public String errmsg;

    public int code;

    public String message;
}
