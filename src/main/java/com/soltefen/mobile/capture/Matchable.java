package com.soltefen.mobile.capture;

/**
 * Implementations report through isMatch whether their condition holds.
 */
public interface Matchable {
    boolean isMatch();
}
