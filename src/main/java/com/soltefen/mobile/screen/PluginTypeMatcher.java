/*
 * Declares two yes-or-no tests that sort a plugin type string as native or Flutter.
 */
package com.soltefen.mobile.screen;

public interface PluginTypeMatcher {
    boolean matchesNativeType(String pluginType);
    boolean matchesFlutterType(String pluginType);
}
