/*
 * Collects device, app, screen, network and performance attributes into a JSON payload for
 * reporting, and serves the same data through DeviceDataProvider. Every setter goes through
 * putPayload. It writes a JSON-ready value into the payload and the raw value into the
 * case-insensitive extras map, keeping the two in step. Version strings become OsVersion objects
 * when they parse. build hands out the first-launch fields once: it returns a snapshot containing
 * them and removes them from the stored payload.
 */
package com.soltefen.mobile.payloads;

import android.graphics.Point;

import com.soltefen.mobile.config2.ImageQuality;
import com.soltefen.mobile.config2.OsVersion;
import com.soltefen.mobile.events2.PayloadSource;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.JsonUtils;
import com.soltefen.mobile.util.network.ConnectionType;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class DeviceInfo implements PayloadSource, com.soltefen.mobile.report.DeviceDataProvider {
    public static final String RENDER_RESOLUTION_KEY = "renderResolution";
    public static final String ROOTED_KEY = "rooted";
    public static final String COMPRESSION_VALUES_KEY = "compressionValues";
    public static final String SCALE_FACTOR_KEY = "scaleFactor";
    public static final String QUALITY_KEY = "quality";
    public static final String FIRST_LAUNCH_KEY = "firstLaunch";
    public static final String FIRST_LAUNCH_AFTER_UPGRADE_KEY = "firstLaunchAfterUpgrade";
    public static final String LITE_MODE_KEY = "liteMode";
    public static final String REFERRER_INFO_KEY = "referrerInfo";
    public static final String AVG_CPU_KEY = "avgCPU";
    public static final String SESSION_RECONSTRUCTION_KEY = "isSessionReconstructionEnabledByConfig";
    public static final String BATTERY_LEVEL_KEY = "batteryLevel";
    public static final String AVG_NETWORK_KEY = "avgNetwork";
    public static final String MEM_RATIO_KEY = "memRatio";
    public static final String PERFORMANCE_GRADE_KEY = "performanceGrade";
    public static final String DARK_MODE_KEY = "darkMode";
    public static final String MANUFACTURER_KEY = "manufacturer";
    public static final String MODEL_KEY = "model";
    public static final String OS_VERSION_KEY = "osVersion";
    public static final String APP_VERSION_KEY = "appVersion";
    public static final String APP_VERSION_CODE_KEY = "appVersionCode";
    public static final String FULL_APP_VERSION_KEY = "fullAppVersion";
    public static final String FULL_APP_VERSION_FORMAT = "%s-%s";
    public static final String APP_NAME_KEY = "appName";
    public static final String OS_NAME_KEY = "osName";
    public static final String SCREEN_RESOLUTION_KEY = "screenResolution";
    public static final String RAM_KEY = "ram";
    public static final String SCREEN_SIZE_KEY = "screenSize";
    public static final String CORE_KEY = "core";
    public static final String SCREEN_HEIGHT_KEY = "screenHeight";
    public static final String SCREEN_WIDTH_KEY = "screenWidth";
    public static final String CONNECTION_KEY = "connection";
    public static final String CONNECTION_SUB_TYPE_KEY = "connectionSubType";
    public static final String LONGITUDE_KEY = "longitude";
    public static final String LATITUDE_KEY = "latitude";
    public static final String ORIENTATION_KEY = "orientation";
    public static final String SCREEN_SCALE_KEY = "screenScale";
    public static final Logger LOGGER = LogFactory.getLogger(DeviceInfo.class);

    /**
     * build reports these fields only once per setting; they stay in extras after being removed
     * from the payload.
     */
    public static final Collection<String> FIRST_LAUNCH_EXCLUDED_KEYS = Arrays.asList(FIRST_LAUNCH_KEY, ROOTED_KEY,
            FIRST_LAUNCH_AFTER_UPGRADE_KEY, REFERRER_INFO_KEY);

    public final JSONObject payload;
    /**
     * Mirrors every value passed to putPayload, keeping OsVersion objects and nested JSON as
     * given. Keys match regardless of case, so "Model" and "model" share one entry.
     */
    public final Map<String, Object> extras = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /**
     * The enum is kept here, while the payload only gets its name.
     */
    public ConnectionType connection;
    /**
     * Stored only in this field; it never enters the payload or extras.
     */
    public int deviceIndex;

    /**
     * Every instance starts with osName "Android" and screenScale 1, which later puts can
     * overwrite.
     */
    public DeviceInfo() {
        payload = new JSONObject();
        putPayload(payload, OS_NAME_KEY, "Android");
        putPayload(payload, SCREEN_SCALE_KEY, 1);
    }

    /**
     * Returns an OsVersion when the string parses. If the constructor throws a RuntimeException,
     * it logs a warning (this object prints as "Device") and returns the raw string, so the value
     * is still stored.
     */
    public final Object toVersion(String osVersion) {
        try {
            return new OsVersion(osVersion);
        } catch (RuntimeException e) {
            LOGGER.log('w', "Device os version %s is unexpected as legit version for device %s, filtering based osVersion is not supported", osVersion, this);
        }
        return osVersion;
    }

    /**
     * Reads back from the payload, so it reflects the latest put or update for this key.
     */
    public String getAppName() {
        return JsonUtils.getString(payload, APP_NAME_KEY);
    }

    public String getAppVersion() {
        return JsonUtils.getString(payload, APP_VERSION_KEY);
    }

    public int getAppVersionCode() {
        return JsonUtils.optInt(payload, APP_VERSION_CODE_KEY, -1);
    }

    public boolean isDarkMode() {
        return JsonUtils.optBoolean(payload, DARK_MODE_KEY);
    }

    public ConnectionType getConnection() {
        return connection;
    }

    /**
     * String.valueOf turns an unset connection into the text "null" rather than returning null.
     */
    public String getConnectionName() {
        return String.valueOf(connection);
    }

    public String getCore() {
        return JsonUtils.getString(payload, CORE_KEY);
    }

    public int getDeviceIndex() {
        return deviceIndex;
    }

    public String getFullAppVersion() {
        return JsonUtils.getString(payload, FULL_APP_VERSION_KEY);
    }

    public String getManufacturer() {
        return JsonUtils.getString(payload, MANUFACTURER_KEY);
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public String getModel() {
        return JsonUtils.getString(payload, MODEL_KEY);
    }

    public String getOrientation() {
        return JsonUtils.getString(payload, ORIENTATION_KEY);
    }

    public String getOsName() {
        return JsonUtils.getString(payload, OS_NAME_KEY);
    }

    public String getOsVersion() {
        return JsonUtils.getString(payload, OS_VERSION_KEY);
    }

    public int getPerformanceGrade() {
        return JsonUtils.optInt(payload, PERFORMANCE_GRADE_KEY, 0);
    }

    public int getRam() {
        return JsonUtils.optInt(payload, RAM_KEY, -1);
    }

    @Override
    public String toString() {
        return "Device";
    }

    /**
     * Writes any key through the same path as the named setters, so extras gets it too.
     */
    public final void put(String key, Object value) {
        putPayload(payload, key, value);
    }

    public void setAppName(String appName) {
        putPayload(payload, APP_NAME_KEY, appName);
    }

    /**
     * Goes through toVersion, so a version that parses lands in the payload as
     * OsVersion.getValue() and in extras as the OsVersion object.
     */
    public void setAppVersion(String appVersion) {
        Object version = toVersion(appVersion);
        putPayload(payload, APP_VERSION_KEY, version);
    }

    public void setConnectionSubType(String connectionSubType) {
        putPayload(payload, CONNECTION_SUB_TYPE_KEY, connectionSubType);
    }

    public void setCore(String core) {
        putPayload(payload, CORE_KEY, core);
    }

    public void setLiteMode(boolean liteMode) {
        putPayload(payload, LITE_MODE_KEY, liteMode);
    }

    public void setModel(String model) {
        putPayload(payload, MODEL_KEY, model);
    }

    public void setOrientation(String orientation) {
        putPayload(payload, ORIENTATION_KEY, orientation);
    }

    public void setOsVersion(String osVersion) {
        Object version = toVersion(osVersion);
        putPayload(payload, OS_VERSION_KEY, version);
    }

    /**
     * Referrer info, like rooted and both first-launch flags, is dropped from the payload by the
     * next build.
     */
    public void setReferrerInfo(String referrerInfo) {
        putPayload(payload, REFERRER_INFO_KEY, referrerInfo);
    }

    /**
     * Callers in this class pass the payload field. OsVersion values are unwrapped only for the
     * JSON side.
     */
    public final void putPayload(JSONObject payload, String key, Object value) {
        JsonUtils.put(payload, key, (value instanceof OsVersion) ? ((OsVersion) value).getValue() : value);
        extras.put(key, value);
    }

    public void setAvgCpu(int aver) {
        putPayload(payload, AVG_CPU_KEY, aver);
    }

    public void setDeviceIndex(int deviceIndex) {
        this.deviceIndex = deviceIndex;
    }

    public void setRooted(boolean rooted) {
        putPayload(payload, ROOTED_KEY, rooted);
    }

    public void setSessionReconstructionEnabled(boolean sessionReconstruction) {
        putPayload(payload, SESSION_RECONSTRUCTION_KEY, sessionReconstruction);
    }

    public void setManufacturer(String manufacturer) {
        putPayload(payload, MANUFACTURER_KEY, manufacturer);
    }

    public void setDarkMode(boolean darkMode) {
        putPayload(payload, DARK_MODE_KEY, darkMode);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        putPayload(payload, FIRST_LAUNCH_KEY, firstLaunch);
    }

    public void setFirstLaunchAfterUpgrade(boolean firstLaunchAfterUpdate) {
        putPayload(payload, FIRST_LAUNCH_AFTER_UPGRADE_KEY, firstLaunchAfterUpdate);
    }

    public void setPerformanceGrade(int performanceGrade) {
        putPayload(payload, PERFORMANCE_GRADE_KEY, performanceGrade);
    }

    public void setRam(int availRam) {
        putPayload(payload, RAM_KEY, availRam);
    }

    public void setAppVersionCode(int versionCode) {
        putPayload(payload, APP_VERSION_CODE_KEY, versionCode);
    }

    public void setAvgNetwork(int i) {
        putPayload(payload, AVG_NETWORK_KEY, i);
    }

    public void setLongitude(double longitude) {
        putPayload(payload, LONGITUDE_KEY, longitude);
    }

    public void setScreenHeight(double h) {
        putPayload(payload, SCREEN_HEIGHT_KEY, h);
    }

    public void setScreenSize(double size) {
        putPayload(payload, SCREEN_SIZE_KEY, size);
    }

    public void setScreenWidth(double w) {
        putPayload(payload, SCREEN_WIDTH_KEY, w);
    }

    public void setCompression(ImageQuality quality) {
        writeCompression(payload, quality);
    }

    /**
     * Nests scaleFactor and quality from the ImageQuality in one object under compressionValues. A
     * null quality throws before anything is written.
     */
    @Keep
    public void writeCompression(JSONObject payload, ImageQuality quality) {
        JSONObject compression = new JSONObject();
        JsonUtils.put(compression, SCALE_FACTOR_KEY, quality.getScaleFactor());
        JsonUtils.put(compression, QUALITY_KEY, quality.getQuality());
        putPayload(payload, COMPRESSION_VALUES_KEY, compression);
    }

    /**
     * A null connection throws at name() before anything is stored, so both the payload and the
     * field stay unchanged.
     */
    public void setConnection(ConnectionType connection) {
        putPayload(payload, CONNECTION_KEY, connection.name());
        this.connection = connection;
    }

    /**
     * Example: ("2.4.1", 310) gives "2.4.1-310"; this string is not run through toVersion.
     */
    public void setFullAppVersion(String appVersion, long versionCode) {
        String fullVersion = String.format(FULL_APP_VERSION_FORMAT, appVersion, versionCode);
        putPayload(payload, FULL_APP_VERSION_KEY, fullVersion);
    }

    public void setLatitude(double latitude) {
        putPayload(payload, LATITUDE_KEY, latitude);
    }

    public void setMemRatio(float memRatio) {
        putPayload(payload, MEM_RATIO_KEY, memRatio);
    }

    /**
     * Builds a Point and converts it with JsonUtils.toJson, the same conversion
     * setScreenResolution uses.
     */
    public void setRenderResolution(int w, int h) {
        JSONObject renderResolution = JsonUtils.toJson(new Point(w, h));
        putPayload(payload, RENDER_RESOLUTION_KEY, renderResolution);
    }

    public void setScreenResolution(Point screenResolution) {
        // A null point is ignored, leaving any earlier resolution in place.
        if (null != screenResolution) {
            JSONObject resolution = JsonUtils.toJson(screenResolution);
            putPayload(payload, SCREEN_RESOLUTION_KEY, resolution);
        }
    }

    /**
     * Copies the payload only when at least one first-launch key is present. It returns that copy
     * with the keys and removes them from the stored payload; without such keys, the live payload
     * itself is returned. Example: after setFirstLaunch(true), the first build includes
     * firstLaunch and the second does not, until it is set again.
     */
    @Override
    public JSONObject build() {
        JSONObject copy = payload;
        boolean copied = false;
        for (String key : FIRST_LAUNCH_EXCLUDED_KEYS) {
            if (payload.has(key)) {
                if (!copied) {
                    copy = JsonUtils.copy(payload);
                    copied = true;
                }
                payload.remove(key);
            }
        }
        return copy;
    }

    @Override
    public String getVersionName() {
        return getAppVersion();
    }

    /**
     * Delegates to build, so reading data here also consumes the first-launch fields.
     */
    @Override
    public JSONObject getData() {
        return build();
    }

    /**
     * Merges each top-level key of data through putPayload, replacing existing values and updating
     * extras. Null data does nothing.
     */
    @Override
    public void update(JSONObject data) {
        if (data == null) {
            return;
        }
        java.util.Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            putPayload(payload, key, data.opt(key));
        }
    }
}
