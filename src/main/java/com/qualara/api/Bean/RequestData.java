/*
 * Envelope for POST bodies that stamps a creation time and a token derived from it and carries the
 * payload in data.
 */
package com.qualara.api.Bean;

import com.qualara.utils.JsonUtils;

public class RequestData<T> {
    public long time = System.currentTimeMillis();
    /**
     * With time 1000 the token is "1000ccj1000".
     */
    public String token = time + "ccj" + time;
    public T data;

    public RequestData(T t) {
        this.data = t;
    }

    public String toJson() {
        return JsonUtils.toJson(this);
    }

}
