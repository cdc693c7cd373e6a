/*
 * Fetches agent configuration, merges it with any local override, loads it into the shared
 * RemoteConfig, saves it, and reports results to registered ConfigListeners. A fetch starts
 * through isMatch, which uses the static FETCH_IN_PROGRESS flag so that no second fetch starts,
 * across all instances, until a result, a failure or an explicit reset clears the flag. Subclasses
 * provide doFetch. loadConfiguration applies a stored or local configuration on a background task
 * and then calls fetchConfiguration. That either asks networkClient to fetch, with the answer
 * arriving in onResult or onFailure, or replays the stored string into onResult.
 * handleConfigResponse chooses between failing, falling back offline to previousConfig, and
 * loading and saving the new configuration.
 */
package com.soltefen.mobile.capture;

import android.content.Context;
import android.text.TextUtils;

import com.soltefen.mobile.config.ConfigurationClient;
import com.soltefen.mobile.config.PropertiesStore;
import com.soltefen.mobile.config.ReportHelper;
import com.soltefen.mobile.config.report.ReportConfig;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.FilterBuilder;
import com.soltefen.mobile.config2.NullConfig;
import com.soltefen.mobile.config2.RemoteConfig;
import com.soltefen.mobile.exception.TaskScheduleException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.payloads.DeviceInfo;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.tasks.TaskExecutor;
import com.soltefen.mobile.util.ConfigStore;
import com.soltefen.mobile.util.JsonUtils;
import com.soltefen.mobile.util.SafeJsonObject;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

public abstract class ConfigFetcher implements Matchable, ConfigurationClient.FetchCallback {


    public static final String MESSAGE_KEY = "message";
    /**
     * Compared case-insensitively with the config text of a failed fetch; a match is the only
     * failure that may fall back to previousConfig, and only when offlineAllowed is set.
     */
    public static final String NETWORK_UNREACHABLE = "Network is unreachable";

    public static final Logger LOGGER = LogFactory.getLogger(ConfigFetcher.class);
    /**
     * Passed to the device filter's matches call in isDeviceExcluded; its single entry is the
     * performanceGrade key.
     */
    public static final Collection<String> IGNORED_DEVICE_KEYS = new HashSet<>(Collections.singletonList("performanceGrade"));

    /**
     * Static, so one flag is shared by every fetcher of both subclasses. isMatch sets it, and
     * onResult, onFailure and resetFetchInProgress clear it; while it is true, isMatch starts
     * nothing and returns false.
     */
    public static final AtomicBoolean FETCH_IN_PROGRESS = new AtomicBoolean(false);

    public final RemoteConfig configStore;
    public final Context context;
    public final ConfigStore storage;
    public final ConfigurationClient networkClient;
    /**
     * A copy-on-write list, so the notify loops iterate over a snapshot and a listener added
     * during notification does not break the iteration.
     */
    public final Collection<ConfigListener> listeners;
    public final TaskExecutor taskRunner;
    public final ServiceLocator serviceLocator;
    public final boolean offlineAllowed;
    public final DeviceInfo deviceInfo;
    /**
     * When false, fetchConfiguration never contacts the network and replays the stored
     * configuration as a successful result.
     */
    public final boolean fetchFromServer;

    public ConfigFetcher(RemoteConfig configStore,
                         ConfigurationClient networkClient,
                         Context context, ConfigStore storage, TaskExecutor taskRunner,
                         DeviceInfo deviceInfo,ServiceLocator serviceLocator,
                         boolean offlineAllowed, boolean fetchFromServer) {
        this.configStore = configStore;
        this.networkClient = networkClient;
        this.context = context;
        this.storage = storage;
        this.taskRunner = taskRunner;
        this.listeners = new CopyOnWriteArrayList<>();
        this.serviceLocator = serviceLocator;
        this.offlineAllowed = offlineAllowed;
        this.deviceInfo = deviceInfo;
        this.fetchFromServer = fetchFromServer;
    }

    /**
     * Called on the error paths of the subclasses' doFetch so that a failed start does not leave
     * the flag set, which would make every later isMatch return false.
     */
    public static void resetFetchInProgress() {
        FETCH_IN_PROGRESS.set(false);
    }

    /**
     * Parses the JSON, builds a filtered copy with SafeJsonObject and stores that copy under
     * soltefen_configuration. Nothing is written if parsing throws, because putString is the last
     * step.
     */
    public final void saveConfiguration(String config) throws JSONException {
        Map<String, Object> configAsMap = JsonUtils.parseJson(config);
        Boolean resolvePublicKeyPersistency = (Boolean) configAsMap.get("resolvePublicKeyPersistency");
        // An absent flag counts as false, so encryptionPublicKey joins the ignore list unless the
        // configuration explicitly sets resolvePublicKeyPersistency to true. A non-Boolean value
        // would throw ClassCastException on the cast.
        boolean shouldSaveEncryptionPublicKey = (resolvePublicKeyPersistency == null)? false:resolvePublicKeyPersistency.booleanValue();

        List<String> ignoredKeys = new ArrayList<>();
        ignoredKeys.add("key");
        ignoredKeys.add("challengeKey");
        ignoredKeys.add("encryptedKey");
        if(!shouldSaveEncryptionPublicKey) {
            ignoredKeys.add("encryptionPublicKey");
        }

        Map<String, String> mapping = new HashMap<>();
        mapping.put("encryptionPublicKey","sdkId");

        SafeJsonObject safeJsonObject = new SafeJsonObject(configAsMap,Collections.<String, Object>emptyMap(),mapping,ignoredKeys);
        // The stored string is the SafeJsonObject rendering, not the input, so the next
        // loadConfiguration reads the filtered form.
        config = safeJsonObject.toString();
        storage.putString("soltefen_configuration", config);
    }

    public void clearConfiguration() {
        // After this, loadConfiguration reads a null value, which TextUtils.isEmpty treats as no
        // stored configuration from a past session.
        storage.putString("soltefen_configuration", null);
    }

    public void loadConfiguration() {
        final String config = storage.getString("soltefen_configuration");
        // True when an earlier session left a non-empty configuration on disk.
        final boolean unmonitoredSession = !TextUtils.isEmpty(config);
        if (unmonitoredSession) {
            LOGGER.log('d', "loaded configuration from disk from past session. config %s", config);
        }

        // Read on the calling thread before scheduling, and captured by the task below.
        final AgentConfiguration localConfig = readLocalConfig();
        try {
            taskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    // With no local override and no stored configuration, configStore is left
                    // unchanged, but the fetch below still runs.
                    if (!localConfig.isEmpty() || unmonitoredSession) {
                        try {
                            // Merges the local override with the stored string. A JSONException
                            // from here or from load is logged, and the fetch still follows.
                            String compiled = configStore.applyConfigJson(localConfig, config, isSensitiveDataHardeningEnabled());
                            // Loaded with mode 1, unlike the mode 0 that handleConfigResponse uses
                            // for fresh responses.
                            if (configStore.load(compiled, 1)) {
                                // Service id 3 is cast to PropertiesStore here, in readLocalConfig
                                // and in isSensitiveDataHardeningEnabled.
                                PropertiesStore properties = (PropertiesStore) serviceLocator.getService(3);
                                // domRecordingEnabled becomes true when the loaded configuration
                                // has no takeSnapshot entry.
                                properties.put("domRecordingEnabled",
                                        configStore.getConfig().getOrDefault("takeSnapshot", Boolean.TRUE));
                            } else {
                                // A stored configuration that configStore rejects is wiped so that
                                // the next session does not try it again.
                                clearConfiguration();
                            }
                        } catch(JSONException e){
                            LOGGER.log('w', "Failed building configuration from %s, using default " +
                                    "configuration", config);
                        }
                    }
                    try {
                        // Runs after the stored configuration has been applied, so the agent works
                        // with the last known values while the new ones are fetched.
                        fetchConfiguration();
                    } catch(RejectedExecutionException e) {
                        LOGGER.log('w', "Fetching configuration is already underway.");
                    }

                }
            }, TaskExecutor.ExecutorType.LoadConfig, false, 0L);
        } catch(TaskScheduleException ex) {
            LOGGER.log('e', "Failed building configuration from %s, using default configuration",
                    config, ex);
        }
    }

    /**
     * With fetchFromServer set, the request goes out with a sender built from the ReportConfig at
     * service id 26, and the answer comes back to this object's onResult or onFailure. Otherwise
     * onResult is called synchronously with success true and the stored string, so
     * StartupConfigFetcher passes the same text as both config and previousConfig.
     */
    public final void fetchConfiguration() {
        if (fetchFromServer) {
            LOGGER.log('d', "Attempting to fetch new configuration from server");
            networkClient.fetch(this,
                    ReportHelper.createDefaultSender((ReportConfig) serviceLocator.getService(26),
                            serviceLocator));
        } else {
            String current = storage.getString("soltefen_configuration");
            LOGGER.log('d', "Using current existing configuration");
            onResult(true, current);
        }
    }

    public final AgentConfiguration readLocalConfig() {
        PropertiesStore properties = (PropertiesStore) serviceLocator.getService(3);
        // Falls back to the NullConfig instance when no localConfig property is set, so callers
        // test isEmpty rather than null.
        return properties.get("localConfig", NullConfig.getInstance());
    }

    public final boolean isSensitiveDataHardeningEnabled() {
        PropertiesStore properties = (PropertiesStore) serviceLocator.getService(3);
        // False when unset; it is passed as the third argument of every applyConfigJson call.
        return properties.get("sensitiveDataHardeningConfiguration", Boolean.FALSE).booleanValue();
    }

    /**
     * Reaches every listener, whatever its supported types, unlike notifyListeners.
     */
    public void notifyFailure(final Throwable e) {
        for(ConfigListener listener : listeners) {
            listener.onFailure(e);
        }
    }

    /**
     *
     * @return true if the session should not be monitored.
     */
    public boolean checkMonitoring(final AgentConfiguration configuration) {
        // An absent monitorSession counts as false, so the session is unmonitored and the device
        // filter is never checked.
        final Boolean monitorSession = configuration.getOrDefault("monitorSession",Boolean.FALSE);
        if (!monitorSession) {
            return true;
        }
        Boolean deviceMonitored = Boolean.FALSE;
        // When the device filter excludes this device, both flags in the configuration are set to
        // false, so later readers of monitorSession see the same answer as this return value.
        if (isDeviceExcluded(configuration)) {
            configuration.setSynthetic("isDeviceMonitored", deviceMonitored);
            configuration.setSynthetic("monitorSession",deviceMonitored);
            return true;
        }
        return false;
    }

    /**
     * Passes a null previousConfig. For example, with offlineAllowed true, success false and
     * config "Network is unreachable", config becomes null, the empty check fails and listeners
     * receive "No application configuration".
     */
    public boolean processFetchResult(boolean success, final String config) throws JSONException {
        return handleConfigResponse(success, config, null);
    }

    public final boolean isDeviceExcluded(final AgentConfiguration config) {
        // An empty device section means no rule, so the device is not excluded. Otherwise the
        // device is excluded when deviceInfo does not match the filter built from that section.
        AgentConfiguration device = config.getChild("device");
        if(!device.isEmpty()) {
            FilterBuilder builder = new FilterBuilder();
            return !builder.parse(device.asMap()).matches(deviceInfo, IGNORED_DEVICE_KEYS);
        }
        return false;
    }

    public void notifyListeners(final AgentConfiguration config) {
        for (final ConfigListener listener : this.listeners) {
            // Only listeners whose supported types contain the configuration's version receive it.
            if (listener.getSupportedTypes().contains(config.getVersion())) {
                listener.apply(config);
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // The base handlers only clear the shared flag; both subclasses override them and keep
        // that step.
        FETCH_IN_PROGRESS.set(false);
    }

    @Override
    public void onResult(boolean success, String config) {
        FETCH_IN_PROGRESS.set(false);
    }
    /**
     * Returns true only after the configuration has been loaded into configStore and saved. Every
     * false return first reports an exception to all listeners. A JSONException from merging or
     * saving propagates to the caller.
     */
    public boolean handleConfigResponse(boolean success, String config, String previousConfig)
            throws JSONException {

        // A failed fetch may continue offline only when the network is unreachable
        boolean allowFailureInOfflineMode =
                offlineAllowed &&
                        (!success && NETWORK_UNREACHABLE.equalsIgnoreCase(config));

        // On failure, config holds error text rather than JSON; that text becomes the
        // ConnectException message.
        if (!success) {
            if (!allowFailureInOfflineMode) {
                LOGGER.log('e', "Application configuration does not exist on server and there " +
                        "is no local configuration on the device storage. aborting...");
                Exception exception = new ConnectException(config);
                notifyFailure(exception);
                return false;
            } else {
                LOGGER.log('i', "Fetch config failed but offline execution is permitted and the " +
                        "error is recoverable");
                // The error text is replaced by the previous configuration, which may be null or
                // empty; the check below handles that case.
                config = previousConfig;
            }
        }
        // Also rejects a successful response with an empty body.
        if (TextUtils.isEmpty(config)) {
            // No config found
            Exception exception = new IllegalArgumentException("No application configuration");
            notifyFailure(exception);
            return false;
        } else {
            AgentConfiguration localConfig = readLocalConfig();
            if (localConfig.isEmpty()) {
                if (configStore.load(config, 0)) {
                    // Saved only after configStore accepts it, so a rejected configuration is
                    // never persisted. A JSONException from saving still leaves the configuration
                    // loaded.
                    saveConfiguration(config);
                    return true;
                } else {
                    Exception exception = new IllegalArgumentException("Bad application configuration");
                    notifyFailure(exception);
                    return false;
                }
            }
            String mergedConfig = configStore.applyConfigJson(localConfig, config, isSensitiveDataHardeningEnabled());

            if (configStore.load(mergedConfig, 0)) {
                // Saves the unmerged server configuration, not mergedConfig, so the local override
                // stays out of storage and is merged again by the next loadConfiguration.
                saveConfiguration(config);
                return true;
            } else {
                Exception exception = new IllegalArgumentException("Bad application configuration");
                notifyFailure(exception);
                return false;
            }
        }
    }

    public void addListener(ConfigListener listener) {
        // A null listener is logged and ignored, so the notify loops never meet null.
        if (listener == null) {
            LOGGER.log('w', "Not registering config listener as recived null listener.");
            return;
        }
        this.listeners.add(listener);
    }

    @Override
    public boolean isMatch() {
        // compareAndSet makes the check and the set one atomic step, so two concurrent callers
        // cannot both reach doFetch.
        if (FETCH_IN_PROGRESS.compareAndSet(false,true)) {
            return doFetch();
        }
        return false;
    }

    /**
     * Called with FETCH_IN_PROGRESS already set; both subclasses reset it when starting the fetch
     * throws.
     */
    public abstract boolean doFetch();
}
