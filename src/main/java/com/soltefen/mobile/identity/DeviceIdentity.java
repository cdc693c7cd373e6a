/*
 * Provides three identifiers: a device id persisted in ConfigStore and cached in memory, an
 * install id created lazily in memory only, and an optional random id. getDeviceId reads the
 * stored id once; if none is stored, it generates a UUID and saves it, so later runs reuse it.
 * regenerateIds replaces the install id, and replaces the random id only when one already exists.
 */
package com.soltefen.mobile.identity;

import android.content.Context;

import com.soltefen.mobile.util.ConfigStore;

import java.util.UUID;

public class DeviceIdentity  {

    public static final String FALLBACK_DEVICE_ID = "9774d56d682e549c";

    public static final String DEVICE_ID_KEY = "device_id";

    public String cachedDeviceId;

    public String installId;
    public String randomId;

    public final String loadDeviceId(ConfigStore configStore) {
        String id = configStore.getString(DEVICE_ID_KEY);
        // A null from the store means no id has been saved yet: a new UUID is generated, stored
        // and cached.
        return id != null ? id : storeDeviceId(configStore);
    }

    public synchronized String getDeviceId(ConfigStore configStore) {
        if(cachedDeviceId == null) {
            cachedDeviceId = loadDeviceId(configStore);
        }
        return cachedDeviceId;
    }



    public final String storeDeviceId(ConfigStore configStore) {
        cachedDeviceId = UUID.randomUUID().toString();
        configStore.putString(DEVICE_ID_KEY, cachedDeviceId);
        return cachedDeviceId;
    }


    public void setInstallId(String installId) {
        this.installId = installId;
    }

    /**
     * The install id is never stored, so each new instance generates a different one.
     */
    public synchronized String getInstallId() {
        if(installId == null) {
            setInstallId(UUID.randomUUID().toString());
        }
        return installId;
    }

    public synchronized void regenerateIds() {
        setInstallId(UUID.randomUUID().toString());
        if(randomId != null) {
            setRandomId(generateUuid());
        }
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public synchronized String getRandomId() {
        return randomId;
    }

    public final void setRandomId(String randomId) {
        this.randomId = randomId;
    }

    public synchronized String resetRandomId() {
        setRandomId(generateUuid());
        return randomId;
    }

    public String resolveDeviceId(Context context) {
        return cachedDeviceId != null ? cachedDeviceId
                : getDeviceId(new ConfigStore(context));
    }
}
