// Stand-in for NoHttpUtils' entry point (the library is not served): starts a request description.
package com.liqi.nohttputils;

import com.liqi.nohttputils.nohttp.RxRequestConfig;

public class RxNoHttpUtils {

    public static RxRequestConfig.ConfigBuilder rxNohttpRequest() {
        return new RxRequestConfig.ConfigBuilder();
    }
}
