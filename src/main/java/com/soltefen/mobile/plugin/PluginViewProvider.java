/*
 * Adds only a shared constant to ComposeVersionInfo: version 1.0, the lowest plugin version
 * supported.
 */
package com.soltefen.mobile.plugin;

import com.soltefen.mobile.compose.ComposeVersionInfo;
import com.soltefen.mobile.config2.OsVersion;

/**
 * Finds the elements of an outside UI plugin; plugins older than MIN_SUPPORTED_VERSION are not
 * used.
 */
public interface PluginViewProvider extends ComposeVersionInfo {

    OsVersion MIN_SUPPORTED_VERSION = new OsVersion("1.0");
}
