/*
 * Exposes one identifier string used for authentication.
 */
package com.soltefen.mobile.auth.credentials;

/**
 * Who the SDK authenticates as towards the server's challenge.
 */
public interface Key {

    String getIdentifier();
}
