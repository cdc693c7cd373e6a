/*
 * Typed get/put wrapper over one private SharedPreferences file, opened at construction; the key
 * constants name the values kept there.
 */
package com.soltefen.mobile.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigStore {

    public static final String PREFS_NAME = "soltefen_configuration";

    public static final String IS_DEVICE_MONITOR_SESSION_KEY = "isDeviceMonitorSession";
    public static final String DEVICE_MONITOR_SESSION_RATIO_KEY = "deviceMonitorSessionRatio";
    public static final String OPT_OUT_KEY = "optOut";
    public static final String PREFS_FILE_NAME = "SoltefenConfiguration.xml";
    public static final int MODE = Context.MODE_PRIVATE;
    public final SharedPreferences preferences;
    public static final String VERSION_CODE_KEY = "ver_code_saved_key";
    public static final String PLUGIN_VERSION_KEY = "gblx_c_plugin_ver_str_key";

    /**
     * PREFS_FILE_NAME is passed as the preferences name. Changing it opens a different, empty
     * store and leaves the saved values behind.
     */
    public ConfigStore(Context context) {
        preferences = context.getSharedPreferences(PREFS_FILE_NAME,MODE);
    }

    /**
     * Reading a key stored under another type throws ClassCastException, as SharedPreferences
     * does.
     */
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * Each put opens its own editor and uses apply, so memory updates at once while the disk write
     * happens in the background. Separate puts aren't atomic together.
     */
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key,value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key,value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key,value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public String getString(String key) {
        return getString(key, null);
    }
}
