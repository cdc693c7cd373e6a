/*
 * Exposes a string identifier and an integer ordering value.
 */
package com.soltefen.mobile.event;

public interface Identifiable {

    String getId();

    int getOrder();
}
