// Stand-in for NoHttp's response headers (the library is not served): the header lines of one response.
package com.yanzhenjie.nohttp;

import java.util.List;
import java.util.Map;

public class Headers {

    private final Map<String, List<String>> values;

    public Headers(Map<String, List<String>> values) {
        this.values = values;
    }

    public List<String> getValues(String key) {
        return values.get(key);
    }
}
