/*
 * Adds reading a string by key to the int and boolean reads of a response bundle.
 */
package com.soltefen.mobile.config;

/**
 * Read access to the result of a service request.
 */
public interface ResultReader extends ServiceClient.ResponseBundle {

    String getString(String key);
}
