package com.qualara.api.utils;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Words a failed request for the user.
 */
public class ErrorHelper {

    /**
     * An HTTP error gives its status code; any other error its own message, or a general one when
     * it has none.
     */
    public static String getErrorMessage(Throwable e) {
        if (e instanceof HttpException) {
            return "服务器出错了(" + ((HttpException) e).code() + ")";
        }
        return e.getMessage() != null ? e.getMessage() : "出错了, 请稍后再试";
    }
}
