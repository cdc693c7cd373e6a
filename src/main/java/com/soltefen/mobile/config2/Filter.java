/*
 * Contract for testing device info against a filter, given excluded attribute keys.
 */
package com.soltefen.mobile.config2;

import com.soltefen.mobile.payloads.DeviceInfo;

import java.util.Collection;

public interface Filter
{
    boolean matches(DeviceInfo deviceInfo, Collection<String> exclude);
}
