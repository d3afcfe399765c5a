/*
 * Mutable data holder pairing a public text label with an integer code.
 */
package com.qualara.services.model;

public class ServiceRecord {
    public String label;
    public int code;
}
