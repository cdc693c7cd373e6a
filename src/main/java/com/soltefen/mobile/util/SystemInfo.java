package com.soltefen.mobile.util;

/** Device state the performance grade is computed from. */
public interface SystemInfo {
    /** The battery charge from 0 to 1, or null when unknown. */
    Float getBatteryLevel();
}
