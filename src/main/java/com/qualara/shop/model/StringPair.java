/*
 * Mutable pair holding one key string and one value string.
 */
package com.qualara.shop.model;

public class StringPair {
    public String key;
    public String value;

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
