/*
 * Refresh variant of the fetcher. It always asks the server, with fetchFromServer passed as true,
 * and skips the stored-configuration load. After a successful load it passes configStore's raw
 * configuration to updateListener. processFetchResult gives no previous configuration, so a
 * network-unreachable failure cannot fall back. Exceptions thrown here are only logged; failures
 * that handleConfigResponse detects still go to listeners.
 */
package com.soltefen.mobile.capture;

import android.content.Context;

import com.soltefen.mobile.UpdateListener;
import com.soltefen.mobile.config.ConfigurationClient;
import com.soltefen.mobile.config.ReportHelper;
import com.soltefen.mobile.config.report.ReportConfig;
import com.soltefen.mobile.config2.RemoteConfig;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.payloads.DeviceInfo;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.tasks.TaskExecutor;
import com.soltefen.mobile.util.ConfigStore;

public class UpdateConfigFetcher extends ConfigFetcher {

    public static final Logger UPDATE_LOGGER = LogFactory.getLogger(UpdateConfigFetcher.class);

    public final UpdateListener updateListener;

    public UpdateConfigFetcher(RemoteConfig configStore,
                                ConfigurationClient networkClient,
                                Context context,
                                TaskExecutor taskRunner,
                                DeviceInfo deviceInfo,
                                ServiceLocator serviceLocator,
                                boolean offlineAllowed,
                                UpdateListener updateListener) {
        // Storage is always a fresh ConfigStore for the context. fetchFromServer is fixed to true,
        // although doFetch calls the network client directly.
        super(configStore, networkClient, context, new ConfigStore(context), taskRunner, deviceInfo,
                serviceLocator, offlineAllowed, true);
        this.updateListener = updateListener;
    }


    /**
     * Clears the shared flag but, unlike the startup variant, does not forward the error to
     * listeners.
     */
    @Override
    public void onFailure(final Throwable e) {
        super.onFailure(e);
        UPDATE_LOGGER.log('s', "Fetching configuration for update could not start error %s", e.getMessage());
    }

    /**
     * Makes the same request as fetchConfiguration, but unconditionally; true means the request
     * was started, not that it succeeded.
     */
    @Override
    public boolean doFetch() {
        try {
            networkClient.fetch(this,
                    ReportHelper.createDefaultSender((ReportConfig) serviceLocator.getService(26),
                            serviceLocator));
            return true;
        } catch (final Exception e) {
            UPDATE_LOGGER.log('e', "Agent startup failed with exception %s", e.getMessage());
            ConfigFetcher.resetFetchInProgress();
            return false;
        }
    }

    public final void notifyConfigUpdated() {
        // Reads the raw configuration after handleConfigResponse has loaded the new one into
        // configStore.
        updateListener.onConfigurationUpdated(configStore.getRawConfig());
    }

    /**
     * Clears the flag before handling, so a new fetch can start even if processing throws.
     * updateListener hears only about responses that were loaded and saved.
     */
    @Override
    public void onResult(boolean success, String config) {
        try {
            FETCH_IN_PROGRESS.set(false);
            UPDATE_LOGGER.log('d', "Received update configuration response %b from service app configuration value %s", success, config);
            if(processFetchResult(success, config)) {
                notifyConfigUpdated();
            }
        } catch (final Exception e) {
            UPDATE_LOGGER.log('s', "Exception %s after receiving update on configuration call back from server", e.getMessage());
        }
    }
}
