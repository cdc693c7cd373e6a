/*
 * Names the device's network state: three link kinds plus NotConnected and Unknown.
 */
package com.soltefen.mobile.util.network;

/** The kind of network the device is on. */
public enum ConnectionType {
    NotConnected, Wifi, Mobile, Ethernet, Unknown
}
