/*
 * Callback that receives the newly fetched configuration as a key-value map.
 */
package com.soltefen.mobile;

import java.util.Map;

/**
 * Told when a newer configuration was fetched while the app runs.
 */
public interface UpdateListener {

    void onConfigurationUpdated(Map<String, Object> configuration);
}
