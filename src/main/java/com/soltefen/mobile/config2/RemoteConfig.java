/*
 * Holds the agent's remote configuration as a static raw map plus a version, wraps it as an
 * AgentConfiguration and pushes it to registered Component listeners. load parses the JSON into
 * rawConfig, sanitizes it and derives values in place: session monitoring and snapshot sampling,
 * masked screens and views, and migration of old raw-capture header keys. It then notifies the
 * listeners whose supported versions include that version. rawConfig and configVersion are static,
 * so all instances and the static helpers share them, while listeners and currentConfig belong to
 * each instance. applyConfigJson and mergeSensitiveData combine an existing configuration with new
 * JSON and keep the higher Android masking mode.
 */
package com.soltefen.mobile.config2;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.soltefen.mobile.ContextHelper;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.ConfigStore;
import com.soltefen.mobile.util.JsonUtils;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.MaskingModeResolver;
import com.soltefen.mobile.util.ScreenNames;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfig implements UploadPolicy {
    public static final String ENCRYPTED_KEY = "encryptedKey";
    public static final String MIN_SECONDS_DELAY = "minimumSecondsDelayBetweenSnapshot";
    public static final String MASK_ON_UI_THREAD = "maskOnUIThread";
    public static final String ASTERISKS_MASKING = "asterisksOnTextualMaskingMode";
    public static final String SNAPSHOT_MODE = "snapshotMode";
    public static final String DEVICE_MONITOR_RATIO = "deviceMonitorSessionRatio";
    public static final String ENFORCE_FRAGMENT_CHECK = "enforceFragmentTransitionCheck";
    public static final String DISABLE_SWIPE_FLUTTER = "disableSwipeOnFlutter";
    public static final String SCREENSHOT_SWIPE_RATIO = "screenshotOnSwipeRatio";
    public static final String CRASH_RECORDING = "crashRecording";
    public static final String RECOVER_FROM_OVERWRITE = "recoverFromOverwrite";
    public static final String DISABLE_DRAWING_CACHE = "disableViewDrawingCache";
    public static final String MONITOR_SESSION = "monitorSession";
    public static final String TAKE_SNAPSHOT = "takeSnapshot";
    public static final String ENABLE_FLUTTER_RENDERING = "enableFlutterRendering";
    public static final String MONITOR_CPU = "monitorMetrics.cpu";
    public static final String DISK_BACKUP = "diskBackup";
    public static final String IS_DEVICE_MONITORED = "isDeviceMonitored";
    public static final String EXCLUDED_ACTIONS = "excludedActions";
    public static final String SCREENS_TO_EXCLUDE = "screensToExclude";
    public static final String HTTPS_HOST_VERIFIED = "httpsHostVerified";
    public static final String WHITE_LIST_SCREENS = "whiteListScreens";
    public static final String MONITOR_SESSION_RATIO = "monitorSessionRatio";
    public static final String TAKE_SNAPSHOT_RATIO = "takeSnapshotRatio";
    public static final String VIEWS = "views";
    public static final String PARENT = "parent";
    public static final String ID_KEY = "id";

    public static final Logger LOGGER = LogFactory.getLogger(RemoteConfig.class);
    public static final String RECOVER_FROM_WINDOW = "recoverFromWindowOverwrite";
    public static final String KEY = "key";
    public static final String RESOLVE_PUBLIC_KEY = "resolvePublicKeyPersistency";
    public static final String CHALLENGE_KEY = "challengeKey";
    public static final String ENCRYPTION_PUBLIC_KEY = "encryptionPublicKey";
    public static final String SDK_ID = "sdkId";
    /**
     * Shared source for randomPercent and randomBelow, which feed the sampling draws below.
     */
    public static final SecureRandom random = new SecureRandom();

    /**
     * Version of the last configuration passed to setConfig; static and shared by all instances,
     * like rawConfig.
     */
    public static int configVersion;
    /**
     * Insertion-ordered, so listeners are notified in registration order; addListenerFirst can
     * move one to the front.
     */
    public final Set<Component> listeners;
    /**
     * Replaced rather than cleared by setConfig, so views taken earlier through getRawConfig keep
     * showing the previous map; clearConfig empties the current map in place.
     */
    public static Map<String, Object> rawConfig = new HashMap<>();
    public static final String CFG_VERSION_KEY = "_cls_cfgver";
    public final MaskingModeResolver deviceInfo;
    /**
     * Rebuilt by setConfig on each load; it is the NullConfig instance if the constructor's
     * initial parse fails.
     */
    public AgentConfiguration currentConfig;

    public RemoteConfig() {
        listeners = new LinkedHashSet<>();
        deviceInfo = MaskingModeResolver.getInstance();
        try {
            // Starts from NullConfig's JSON text at version 1, so currentConfig and rawConfig are
            // set before any load.
            setConfig(NullConfig.getInstance().toString(), 1);
        } catch (JSONException e) {
            LOGGER.log('e', "Failed to init with empty configuration");
            currentConfig = NullConfig.getInstance();
        }
    }

    /**
     * Built from whatever rawConfig and configVersion hold at call time, not from currentConfig.
     */
    public static AgentConfiguration newDefaultConfig() {
        return new MapConfiguration(rawConfig, configVersion, MaskingModeResolver.getInstance());
    }

    /**
     * Uniform in 1..100 inclusive, so a ratio r passes the test r >= randomPercent() with
     * probability r/100: never for 0, always for 100.
     */
    public static int randomPercent() {
        return random.nextInt(100) + 1;
    }

    /**
     * Order matters: parse and replace the state, sanitize, derive values into rawConfig, then
     * notify. Returns false only when a listener threw ClassCastException; a JSONException from
     * parsing propagates before any state changes.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public boolean load(String configuration, int version) throws JSONException {
        setConfig(configuration, version);
        JsonUtils.sanitize(rawConfig);
        cleanConfiguration(rawConfig);
        return notifyListeners(currentConfig);
    }

    /** Uploads are allowed while the loaded configuration monitors the session. */
    @Override
    public boolean isUploadAllowed() {
        // Reads currentConfig; a missing monitorSession entry counts as false, so uploads are then
        // refused.
        return currentConfig.getValue(MONITOR_SESSION, false);
    }

    public AgentConfiguration getConfig() {
        return currentConfig;
    }

    public Map<String, Object> getRawConfig() {
        // Read-only view of the map that rawConfig references now; after the next setConfig it
        // still shows the old map.
        return Collections.unmodifiableMap(rawConfig);
    }

    /**
     * Creates any missing sensitiveData, android and screens levels inside the given map and
     * returns the live screens collection, so adding to it edits the map. Throws
     * ClassCastException if a level exists with another type.
     */
    public final Collection<Map<String,Object>> getScreens(Map<String, Object> set){
        if(!set.containsKey("sensitiveData")){
            set.put("sensitiveData",new HashMap<String,Object>());
        }
        Map<String, Object> sensitiveData = (Map<String, Object>)set.get("sensitiveData");
        if(!sensitiveData.containsKey("android")){
            sensitiveData.put("android",new HashMap<String,Object>());
        }
        Map<String, Object> android = (Map<String, Object>)sensitiveData.get("android");
        if(!android.containsKey("screens")){
            android.put("screens",new ArrayList<Map<String, Object>>());
        }
        return (Collection<Map<String, Object>>)android.get("screens");
    }

    public final Collection<Map<String,String>> getViews(Map<String, Object> set){
        // Unlike getScreens, this creates nothing; it returns null when sensitiveData or android
        // is missing, and also when views is absent.
        Map<String, Object> sensitiveData = (Map<String, Object>)set.get("sensitiveData");
        if(sensitiveData == null){
            return null;
        }
        Map<String, Object> android = (Map<String, Object>)sensitiveData.get("android");
        if(android == null){
            return null;
        }
        return (Collection<Map<String,String>>)android.get("views");
    }

    /**
     * Clears the raw configuration.
     */
    @Keep
    public static void clearConfig() {
        // Empties the shared map in place; configVersion and currentConfig are left as they are.
        rawConfig.clear();
    }

    // Replaces the raw configuration with the parsed one.
    public void setConfig(String configuration, int version) throws JSONException {
        // Null is rejected with NullPointerException after logging, before any state is touched.
        if (configuration == null) {
            LOGGER.log('e', "Configuration string can't be null!");
            throw new NullPointerException("Configuration can't be null!");
        }
        // If parsing throws, rawConfig, configVersion and currentConfig keep their previous
        // values.
        rawConfig = JsonUtils.parse(configuration);
        configVersion = version;
        // Listeners are not notified here; load does that after deriving values.
        currentConfig = new MapConfiguration(rawConfig, version, MaskingModeResolver.getInstance());
    }

    public void removeListener(Component listener) {
        listeners.remove(listener);
    }

    public final void sanitize(Map<String, Object> sessionObject) {
        JsonUtils.sanitize(sessionObject);
    }

    /**
     * Applies the derived values on the raw configuration: session monitoring, snapshot ratio,
     * white listed screens, masked views and the migration of old raw capture header keys.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public final void cleanConfiguration(Map<String, Object> set) {
        try {
            // The ratios are cast to Integer, and a value of another type throws
            // ClassCastException, which is caught here; monitorSession is then not written.
            // applyMonitorSession writes into the static rawConfig, which is the map passed in
            // when called from load.
            applyMonitorSession(ContextHelper.getApplicationObject(),
                    (Integer) set.get(DEVICE_MONITOR_RATIO), (Integer)set.get(MONITOR_SESSION_RATIO), null);
        } catch (Exception e) {
            LOGGER.log('e', "this crash shouldn't happen.. rawConfiguration=%s", set);
        }
        if (set.containsKey(RemoteConfig.TAKE_SNAPSHOT_RATIO)) {
            // Samples once per call. With takeSnapshotRatio 30, takeSnapshot is true when the draw
            // in 1..100 is at most 30, so about 30% of loads.
            set.put(RemoteConfig.TAKE_SNAPSHOT, ((Integer) set.get(RemoteConfig.TAKE_SNAPSHOT_RATIO)) >= randomPercent());
        }
        if(set.containsKey(RemoteConfig.WHITE_LIST_SCREENS)){
            Collection<String> whiteListScreens = (Collection<String>)set.get(RemoteConfig.WHITE_LIST_SCREENS);
            // Each whitelisted name becomes an input-mode screen, followed by one defaultScreen
            // entry; see addWhiteListScreens.
            if(whiteListScreens != null && !whiteListScreens.isEmpty()) {
                Collection<Map<String, Object>> screens = getScreens(set);
                addWhiteListScreens(whiteListScreens,screens);
            }
        }
        Collection<Map<String, String>> views = getViews(set);
        // Views listed under sensitiveData.android.views are attached to screens by their parent
        // name.
        if(views != null && !views.isEmpty()){
            Collection<Map<String, Object>> screens = getScreens(set);
            addMaskViews(views,screens);
        }
        LOGGER.log('d',"rawConfiguration=%s",set);

        Object rawCaptureObj = set.get("rawCapture");
        if (rawCaptureObj instanceof Map) {
            Map<String, Object> rawCapture = (Map<String, Object>) rawCaptureObj;

            // Extract old keys if present
            Object oldExclude = rawCapture.get("headersToExclude");
            Object oldMask    = rawCapture.get("headersToMask");

            boolean hasOldExclude = oldExclude instanceof Collection
                    && !((Collection<?>) oldExclude).isEmpty();
            boolean hasOldMask = oldMask instanceof Collection
                    && !((Collection<?>) oldMask).isEmpty();

            // Empty or non-collection old values count as absent; if both are absent, the old keys
            // are left untouched.
            if (hasOldExclude || hasOldMask) {
                // Prepare the new "masking" list
                List<Object> maskingList;
                Object existingMasking = rawCapture.get("masking");
                // An existing ArrayList is appended in place; any other collection is copied into
                // a new list, which then replaces it under "masking".
                if (existingMasking instanceof ArrayList) {
                    maskingList = (ArrayList<Object>) existingMasking;
                } else if (existingMasking instanceof Collection) {
                    maskingList = new ArrayList<>((Collection<?>) existingMasking);
                } else {
                    maskingList = new ArrayList<>();
                }

                // Create a new sub-map with the regex "http"
                HashMap<String, Object> rule = new HashMap<>();
                // A single rule with urlRegex "http" carries whichever old header lists were
                // present.
                rule.put("urlRegex", "http");

                if (hasOldExclude) {
                    rule.put("headersToExclude", oldExclude);  // old list of headers to exclude
                }
                if (hasOldMask) {
                    rule.put("headersToMask", oldMask);        // old list of headers to mask
                }

                // Add our new rule to the "masking" list
                maskingList.add(rule);

                // Put the updated "masking" back into rawCapture
                rawCapture.put("masking", maskingList);

                // Remove the old keys
                rawCapture.remove("headersToExclude");
                // Once the old keys are removed, a second cleanConfiguration pass finds nothing to
                // migrate and does not add the same rule again.
                rawCapture.remove("headersToMask");

                LOGGER.log('i', "Moved old 'headersToExclude'/'headersToMask' into 'masking' with urlRegex='http'");
            } else {
                LOGGER.log('d', "No top-level 'headersToExclude'/'headersToMask' => skipping migration");
            }
        } else {
            LOGGER.log('d', "No 'rawCapture' map => skip old-keys migration");
        }
    }

    /**
     * There is no duplicate check, so calling this twice appends the same screens and a second
     * defaultScreen. A null or empty list adds nothing, not even defaultScreen.
     */
    public final void addWhiteListScreens(Collection<String> whiteListScreens, Collection<Map<String, Object>> screens) {
        if (whiteListScreens != null && !whiteListScreens.isEmpty()) {
            for(String screenName : whiteListScreens){
                HashMap<String, Object> screen = new HashMap<>();
                screen.put("name", ScreenNames.normalize(screenName));
                screen.put("mode","input");
                screens.add(screen);
            }
            HashMap<String, Object> defaultScreen = new HashMap<>();
            defaultScreen.put("name", "defaultScreen");
            defaultScreen.put("mode", 5);
            screens.add(defaultScreen);
        }
    }

    /**
     * For each view with a non-empty id and parent, finds the first screen whose name equals the
     * normalized parent, ignoring case, or appends a new screen that holds only that name. It then
     * adds {id: viewId} to that screen's mask_views list. Example: {id: "pin", parent: "Login"}
     * with no match adds a screen named ScreenNames.normalize("Login") with mask_views [{id:
     * "pin"}]. An existing mask_views value that is not an ArrayList throws ClassCastException.
     */
    public final void addMaskViews(Collection<Map<String, String>> views, Collection<Map<String, Object>> screens) {
        Map<String, Object> screenWithViews;
        for (Map<String, String> view : views) {
            String viewId = view.get("id");
            String parentName = view.get("parent");
            if (!TextUtils.isEmpty(viewId) && !TextUtils.isEmpty(parentName)) {
                String name = ScreenNames.normalize(parentName);
                screenWithViews = null;
                for (Map<String, Object> screen : screens) {
                    if (name.equalsIgnoreCase(String.valueOf(screen.get("name")))) {
                        screenWithViews = screen;
                        break;
                    }
                }
                if (screenWithViews == null) {
                    screenWithViews = new HashMap<>();
                    screens.add(screenWithViews);
                    screenWithViews.put("name", name);
                }

                if (!screenWithViews.containsKey("mask_views")) {
                    screenWithViews.put("mask_views", new ArrayList<>());
                }
                ((ArrayList) screenWithViews.get("mask_views")).add(Collections.singletonMap("id", viewId));
            }
        }
    }

    /**
     * Rebuilds the set with the observer first. If the observer was already registered it moves to
     * the front, because addAll skips the duplicate.
     */
    public void addListenerFirst(Component observer) {
        if (observer != null) {
            Set<Component> copy = new LinkedHashSet<>(listeners);
            listeners.clear();
            listeners.add(observer);
            listeners.addAll(copy);
        }
    }

    public void addListener(Component observer) {
        if (observer != null) {
            // A listener that is already present keeps its position.
            listeners.add(observer);
        }
    }

    /**
     * Merges the Android masking modes of both configurations into the new one, keeping the
     * stricter mode globally and per screen, and drops "unmask_views".
      */
    public final AgentConfiguration mergeSensitiveData(AgentConfiguration oldConfig, AgentConfiguration newConfig) {
        AgentConfiguration oldAndroid = oldConfig.getSection("sensitiveData").getSection("android");
        AgentConfiguration newAndroid = newConfig.getSection("sensitiveData").getSection("android");
        // Both global modes default to 2 when absent, and the higher value is kept. Example: old 1
        // and new 3 give 3.
        Integer modeOld = deviceInfo.getMode(oldAndroid, 2);
        Integer modeNew = deviceInfo.getMode(newAndroid, 2);
        int mergedModeValue = Math.max(modeOld.intValue(), modeNew.intValue());
        Map<String, Object> newAndroidMap = newAndroid.toMap();

        // The merged mode goes into the map from newAndroid.toMap(), and newConfig itself is what
        // the method returns.
        newAndroidMap.put("mode", deviceInfo.toModeValue(mergedModeValue));
        newAndroid.getSection("global").toMap().remove("unmask_views");
        Collection<Map<String, Object>> screensOld = oldAndroid.getOrDefault("screens", Collections.emptyList());
        Map<String, Map<String, Object>> screenHolder = new HashMap<>();
        // Old screens are indexed by normalized name, and parseMode gets the merged global mode as
        // its default. A later duplicate name overwrites an earlier one.
        for (Map<String, Object> screen : screensOld) {
            String screenName = ScreenNames.normalize(String.valueOf(screen.get("name")));
            Integer screenModeOld = deviceInfo.parseMode(String.valueOf(screen.get("mode")), mergedModeValue);
            Map<String,Object> map = new HashMap<>();
            map.put("mode",screenModeOld);
            screenHolder.put(screenName, map);
        }
        Collection<Map<String, Object>> screensNew = newAndroid.getOrDefault("screens", Collections.emptyList());
        // Each new screen ends with at least the mode of its old namesake, or the merged global
        // mode when it has no namesake. Example: with merged 3, old Login 4 and new Login 2 give
        // Login 4, and new Home 1 gives Home 3. Old screens missing from the new list are not
        // added here.
        for (Map<String, Object> screen : screensNew) {
            screen.remove("unmask_views");
            String screenName = ScreenNames.normalize(String.valueOf(screen.get("name")));
            Integer screenModeNew = deviceInfo.parseMode(String.valueOf(screen.get("mode")), mergedModeValue);
            if(screenHolder.containsKey(screenName)){
                Map<String, Object> oldScreen = screenHolder.get(screenName);
                screenModeNew = Math.max(((Integer)oldScreen.get("mode")).intValue(),screenModeNew.intValue());
            }else{
                screenModeNew = Math.max(mergedModeValue,screenModeNew.intValue());
            }
            Map<String, Object> screenMap = screen;
            screenMap.put("mode",deviceInfo.toModeValue(screenModeNew));
        }

        return newConfig;
    }

    /**
     * Merges the given configuration JSON into the original one and returns the result as JSON.
     * If the original configuration is empty, the given JSON is returned unchanged.
     *
     * @param original    - old config
     * @param config      - new config (from server or partial from developer).
     * @param doMergeMask - if true, merges masking modes across old/new.
     * @throws JSONException - if parsing or config structure fails.
     */
    public String applyConfigJson(AgentConfiguration original, String config, boolean doMergeMask) throws JSONException {
        // An empty original returns config unchanged, with no parsing or merging.
        if(original.isEmpty()){
            return config;
        }
        AgentConfiguration oldConfig = null;
        if(!TextUtils.isEmpty(config)) {
            Map<String, Object> newSet = JsonUtils.parse(config);
            // oldConfig first holds the parsed new configuration, tagged with version 2.
            oldConfig = new MapConfiguration(newSet, 2, MaskingModeResolver.getInstance());
            if (doMergeMask) {
                // The masking merge runs first, and the result is then merged with original. Here
                // the new side is the receiver of merge, unlike the path below.
                oldConfig = mergeSensitiveData(original, oldConfig).merge(original);
                return new JSONObject(oldConfig.toMap()).toString();
            }
        }
        // Reached when config is empty, so oldConfig stays null, or when doMergeMask is false;
        // original is the receiver of merge.
        oldConfig = original.merge(oldConfig);
        return new JSONObject(oldConfig.toMap()).toString();
    }

    /**
     * Calls all {@link Component} with the supplied config
     *
     * @param configuration the new configuration object per update per event
     * @return whether the notification was successful or not. can return false incase a cast went bad.
     */
    public synchronized boolean notifyListeners(AgentConfiguration configuration) {
        int id = configuration.getVersion();
        // Iterates over a snapshot, so listeners can add or remove listeners during notification
        // without a ConcurrentModificationException.
        final Set<Component> notifyListeners = new LinkedHashSet<>(listeners);
        for (Component component : notifyListeners) {
            // Only components whose supported versions include this configuration's version are
            // called.
            if (component.getSupportedVersions().contains(id)) {
                try {
                    component.onConfigurationChanged(configuration);
                } catch (ClassCastException e) {
                    LOGGER.log('s', "Configuration loading error on %s with exception %s", component, e);
                    // A ClassCastException stops the loop: later listeners are skipped and false
                    // is returned. Any other Throwable is logged and the loop continues.
                    return false;
                } catch (Throwable t) {
                    LOGGER.log('e', "exception when calling onConfig for listener %s", t, component);
                }
            }
        }
        return true;
    }

    /**
     * Applies monitorSession, prioritizing user-provided ratio over device monitor ratio.
     * If neither is provided, it defaults to true(monitor the session).
     * see {@link #rawConfig}
     * see {@link #newDefaultConfig()}
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static void applyMonitorSession(Context context, Integer deviceMonitorRatio,
                                           Integer monitorSessionRatio, Consumer<Boolean> consumer) throws Exception {
        boolean isMonitorSession = false;
        // user provided value for session ratio
        if (monitorSessionRatio != null) {
            // An explicit session ratio wins. Outside 0..100 it is logged and monitoring stays
            // false; inside, each call samples with probability ratio/100.
            if (monitorSessionRatio >= 0 && monitorSessionRatio <= 100) {
                isMonitorSession = monitorSessionRatio >= randomPercent();
            } else {
                LOGGER.log('w', "Invalid ratio value for session %d", monitorSessionRatio);
            }
        } else if (deviceMonitorRatio != null && context != null) {
            // The stored decision of the device is kept; when the ratio changed, only the changed
            // share of devices is drawn again.
            ConfigStore currentConfig = new ConfigStore(context);
            // The stored ratio defaults to 0 and the stored decision to false, so a first run with
            // ratio R joins with probability R/100 in the second branch below.
            int deviceMonitorSessionRatio = currentConfig.preferences.getInt(DEVICE_MONITOR_RATIO, 0);
            boolean deviceMonitorSession = currentConfig.preferences.getBoolean("isDeviceMonitorSession", false);
            if (deviceMonitorRatio >= 0 && deviceMonitorRatio <= 100) {
                // The ratio was lowered from S to R for a monitored device. The device stays
                // monitored when S-R < randomBelow(S), a draw in 1..S, which happens R/S of the
                // time, so R% of all devices remain. Example: S=50 and R=20 stay when the draw is
                // 31..50, 20 of 50.
                if (deviceMonitorSession && deviceMonitorSessionRatio > deviceMonitorRatio) {
                    int monitorSessionRatio2 = deviceMonitorSessionRatio - deviceMonitorRatio;
                    isMonitorSession = monitorSessionRatio2 < randomBelow(deviceMonitorSessionRatio);
                } else if (!deviceMonitorSession && deviceMonitorSessionRatio < deviceMonitorRatio) {
                    int monitorSessionRatio2 = deviceMonitorRatio - deviceMonitorSessionRatio;
                    isMonitorSession = monitorSessionRatio2 >= randomBelow(100 - deviceMonitorSessionRatio);
                } else {
                    // An unchanged ratio, or a change that does not concern this device's side,
                    // keeps the stored decision.
                    isMonitorSession = deviceMonitorSession;
                }
                // The new ratio and the decision are both persisted for the next call; an
                // out-of-range ratio persists nothing.
                currentConfig.preferences.edit().putInt(DEVICE_MONITOR_RATIO, deviceMonitorRatio).apply();
                currentConfig.preferences.edit().putBoolean("isDeviceMonitorSession", isMonitorSession).apply();
            } else {
                LOGGER.log('w', "Invalid device monitor ratio value for session %d", deviceMonitorRatio);
            }
        } else {
            // With no ratio at all, or a device ratio but no context, the session is monitored.
            isMonitorSession = true;
        }
        // Written to the static rawConfig whatever map the caller works on, then reported to the
        // consumer if one is given.
        rawConfig.put(MONITOR_SESSION, isMonitorSession);
        if (consumer != null) {
            consumer.accept(isMonitorSession);
        }
    }

    /**
     * Uniform in 1..bound inclusive; bound must be positive, or nextInt throws
     * IllegalArgumentException.
     */
    public static int randomBelow(int bound) {
        return random.nextInt(bound) + 1;
    }
}
