/*
 * Retrofit interface with no endpoints; ApiClient still creates a proxy for it.
 */
package com.qualara.api;

public interface GeneralService {
}
