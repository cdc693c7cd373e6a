/*
 * The one accessor a page offers to code that only needs its name.
 */
package com.soltefen.mobile.payloads;

/**
 * A page shown in a screen, by name.
 */
public interface PageInfo {

    String getName();
}
