package com.qualara.api.Bean;

/**
 * The envelope of every server answer; data is the payload and null when the server sends none.
 */
public class ResultData<T> {
    public T data;
}
