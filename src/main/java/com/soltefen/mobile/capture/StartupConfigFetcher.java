/*
 * Startup variant of the fetcher. doFetch loads the stored or local configuration and triggers a
 * fetch. onResult handles the response, using the configuration stored on disk as the offline
 * fallback, and on success calls finishStartup. finishStartup notifies listeners and, only for a
 * monitored session, records the first app launch, installs sessionStarter and fills in device
 * location when location reporting is enabled. Failures reach all listeners through notifyFailure.
 */
package com.soltefen.mobile.capture;

import android.content.Context;

import com.soltefen.mobile.config.ConfigurationClient;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.CapabilityManager;
import com.soltefen.mobile.config2.RemoteConfig;
import com.soltefen.mobile.events.EventListenerRegistry;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.factory.DeviceFactory;
import com.soltefen.mobile.payloads.DeviceInfo;
import com.soltefen.mobile.screen.PluginTypeMatcher;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.tasks.TaskExecutor;
import com.soltefen.mobile.event.EventImpl;
import com.soltefen.mobile.util.ConfigStore;
import com.soltefen.mobile.util.LocationHelper;

public class StartupConfigFetcher extends ConfigFetcher {

    public static final Logger STARTUP_LOGGER = LogFactory.getLogger(StartupConfigFetcher.class);

    public final DeviceFactory deviceFactory;
    public final EventListenerRegistry tracker;
    public final CapabilityManager capabilityManager;
    public final CrashReporter sessionStarter;
    public final PluginTypeMatcher locationService;

    public StartupConfigFetcher(RemoteConfig configStore,
                                ConfigurationClient networkClient,
                                TaskExecutor taskRunner,
                                EventListenerRegistry listenerRegistry,
                                Context context,
                                DeviceInfo deviceInfo,
                                DeviceFactory deviceFactory,
                                CapabilityManager capabilityManager,
                                CrashReporter sessionStarter,
                                PluginTypeMatcher locationService,
                                ServiceLocator serviceLocator,
                                boolean offlineAllowed,
                                boolean fetchFromServer) {
        // Creates the ConfigStore from the context; the second constructor lets a caller supply
        // the ConfigStore.
        this(configStore, networkClient, taskRunner, listenerRegistry, context,
                new ConfigStore(context), deviceInfo, deviceFactory, capabilityManager,
                sessionStarter, locationService, serviceLocator, offlineAllowed, fetchFromServer);
    }
    public StartupConfigFetcher(RemoteConfig configStore,
                         ConfigurationClient networkClient,
                         TaskExecutor taskRunner,
                         EventListenerRegistry listenerRegistry,
                         Context context,
                         ConfigStore storage,
                         DeviceInfo deviceInfo,
                         DeviceFactory deviceFactory,
                         CapabilityManager capabilityManager,
                         CrashReporter sessionStarter,
                         PluginTypeMatcher locationService,
                         ServiceLocator serviceLocator,
                         boolean offlineAllowed,
                         boolean fetchFromServer) {
        super(configStore, networkClient, context, storage, taskRunner, deviceInfo, serviceLocator,
                offlineAllowed, fetchFromServer);
        this.tracker = listenerRegistry;
        this.capabilityManager = capabilityManager;
        this.sessionStarter = sessionStarter;
        this.locationService = locationService;
        this.deviceFactory = deviceFactory;
    }


    /**
     * Clears the shared flag through the base class, so a later isMatch can retry, and then
     * forwards the error to every listener.
     */
    @Override
    public void onFailure(final Throwable e) {
        super.onFailure(e);
        STARTUP_LOGGER.log('e', "Fetching configuration could not start error %s", e.getMessage());
        notifyFailure(e);
    }

    public void finishStartup() {
        final AgentConfiguration config = configStore.getConfig();
        // checkMonitoring runs before notifyListeners, so listeners see the monitoring flags it
        // may have set to false.
        boolean _unmonitored = checkMonitoring(config);

        // Listeners are notified even when the session is unmonitored, because the early return
        // comes after this call.
        notifyListeners(config);

        if (_unmonitored) {
            return;
        }

        // Reached only for a monitored session.
        deviceFactory.storeFirstAppLaunch(storage);
        sessionStarter.install();
        if (capabilityManager.isEnabled(FeatureFlag.locationReporting)) {
            LocationHelper locationHelper = new LocationHelper();
            locationHelper.populateLocation(deviceInfo, context, locationService);
        }
    }

    /**
     * Returns true once loadConfiguration has scheduled its task; the server response arrives
     * later in onResult. A scheduling failure is caught inside loadConfiguration, so it still
     * yields true.
     */
    @Override
    public boolean doFetch() {
        try {
            loadConfiguration();
            EventImpl.resetCounters();
            return true;
        } catch (final Exception e) {
            // Reports the error to listeners and resets the shared flag so that later attempts are
            // not blocked.
            STARTUP_LOGGER.log('e', "Agent startup failed with exception %s", e.getMessage());
            notifyFailure(e);
            ConfigFetcher.resetFetchInProgress();
            return false;
        }
    }

    /**
     * Clears the flag first, so a new fetch can start even if handling throws. previousConfig is
     * read before handleConfigResponse saves anything. Any Throwable, including one from
     * finishStartup, is reported to listeners.
     */
    @Override
    public void onResult(boolean success, String config) {
        try {
            FETCH_IN_PROGRESS.set(false);
            STARTUP_LOGGER.log('d', "Received response %b from service app configuration value " +
                    "%s", success, config);
            String previousConfig = storage.getString("soltefen_configuration");
            if (handleConfigResponse(success, config, previousConfig)) {
                finishStartup();
            }
        } catch (final Throwable e) {
            STARTUP_LOGGER.log('e', "Exception %s after receiving on configuration call back from " +
                    "server", e.getMessage());
            notifyFailure(e);
        }
    }
}
