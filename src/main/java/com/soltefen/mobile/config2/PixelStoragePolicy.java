package com.soltefen.mobile.config2;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Pair;

import com.soltefen.mobile.payloads.DeviceInfo;
import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.util.EnumUtils;
import com.soltefen.mobile.util.Keep;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Chooses the image compression settings by screen density and the {@link Bitmap.Config}
 * used to store screen captures. On API level 26 and above {@link Bitmap.Config#ARGB_8888}
 * is always used.
 */
public class PixelStoragePolicy implements Component {
    /**
     * Key in the "compressionSettings" section that names a Bitmap.Config.
     */
    @Keep
    public static final String POLICY_KEY = "PixelStoragePolicy";

    public final DeviceInfo configHolder;
    public final static Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.RGB_565;
    public final Map<DensityBucket, ScaleSettings> settingsByDensity = new HashMap<>();
    public final ImageQuality lowSettings;
    public final ImageQuality defaultSettings;
    public final boolean isHighApi;
    public Bitmap.Config storageConfig = DEFAULT_CONFIG;
    public enum DensityBucket {
        Low,
        Medium,
        High,
        XXHigh,
        XXXHigh;
        public static DensityBucket[] all(){
            return new DensityBucket[]{Low,Medium,High,XXHigh,XXXHigh};
        }
    }

    /**
     * @param capabilities - the device info that receives the compression settings for its density.
     */
    public PixelStoragePolicy(DeviceInfo capabilities) {
        configHolder = capabilities;
        // Low and Medium share one instance, as do XXHigh and XXXHigh, until configuration
        // replaces an entry.
        ScaleSettings pixelFactor2HighQualitySettings = new ScaleSettings(4,60);
        settingsByDensity.put(DensityBucket.Low, pixelFactor2HighQualitySettings);
        settingsByDensity.put(DensityBucket.Medium, pixelFactor2HighQualitySettings);
        settingsByDensity.put(DensityBucket.High, new ScaleSettings(6, 50));
        ScaleSettings forHigh = new ScaleSettings(8, 40);
        settingsByDensity.put(DensityBucket.XXHigh, forHigh);
        settingsByDensity.put(DensityBucket.XXXHigh, forHigh);
        lowSettings = new ScaleSettings(2, 70);
        defaultSettings = new ScaleSettings(3, 60);
        // On API 26 and above the storage config is fixed to ARGB_8888 and setStorageConfig
        // ignores changes.
        isHighApi = Build.VERSION.SDK_INT >= 26;
        if (isHighApi) {
            this.storageConfig = Bitmap.Config.ARGB_8888;
        }
        // Runs in the constructor, so the device info already holds settings for its density
        // before any configuration arrives.
        capabilities.setCompression(getSettingsForDpi(capabilities.getDeviceIndex()));
    }

    /**
     * Fallback settings of a density bucket, used for click maps.
     *
     * @param dpiBucket the density bucket
     * @return {@link #lowSettings} for low, medium and high buckets, else {@link #defaultSettings}.
     */
    public final ImageQuality settingsFor(DensityBucket dpiBucket) {
        switch (dpiBucket) {
            case Low:
            case Medium:
            case High: return lowSettings;
            case XXHigh: case XXXHigh: default: return defaultSettings;
        }
    }

    /**
     * Returns the image settings for the given screen density.
     *
     * @param dpi - the screen density for this device.
     * @return - the {@link ImageQuality} of the matching density bucket.
     */
    public ImageQuality getSettingsForDpi(int dpi) {
        return resolveSettings(dpi, null);
    }

    @Override
    public Collection<Integer> getSupportedVersions() {
        return AgentConfiguration.DEFAULT_VERSIONS;
    }

    /**
     * Maps density ratio to a bucket.
     * LDPI = 120,
     * MDPI = 160,
     * HDPI = 240,
     * XHDPI = 320,
     * XXHDPI = 480,
     * XXXHDPI = 640
     *
     * @param dpi the screen density of this device
     * @return the {@link DensityBucket} which is used to fetch or set the data
     */
    public final DensityBucket bucketForDpi(int dpi) {
        // Exactly 120 is Low; below 120 or above 640 falls back to High, e.g. 100 and 800 both
        // give High.
        if (120 == dpi) {
            return DensityBucket.Low;
        } else if (120 < dpi && 240 > dpi) {
            return DensityBucket.Medium;
        } else if ( 240 <= dpi && 320 >= dpi) {
            return DensityBucket.High;
        } else if (320 < dpi && 480 >= dpi) {
            return DensityBucket.XXHigh;
        } else if (480 < dpi && 640 >= dpi) {
            return DensityBucket.XXXHigh;
        }else{
            return DensityBucket.High;
        }
    }

    /**
     * Returns the settings of the density bucket. For click maps the bucket's fallback settings
     * are used when they give the larger image.
     *
     * @param dpi       the screen pixel density for this device
     * @param eventType - event type enum to hold all reasons for a snapshot
     * @return the settings for the bucket, or null if none are set
     */
    public ImageQuality resolveSettings(int dpi, EventType eventType) {
        DensityBucket bucket = bucketForDpi(dpi);
        ScaleSettings imageSettings = settingsByDensity.get(bucket);
        // For click maps the fallback wins when it sorts equal or first, i.e. has a larger scale
        // factor or equal scale and no lower quality; e.g. High (6,50) against low settings (2,70)
        // keeps (6,50).
        if (eventType == EventType.clickMap && null != imageSettings) {
            ImageQuality mapOfficialSettings = settingsFor(bucket);
            if (imageSettings.compareTo(mapOfficialSettings) <= 0) {
                return mapOfficialSettings;
            }
        }
        return imageSettings;
    }

    /**
     * The storage configuration that should be used to convert the images to bitmaps
     *
     * @return a {@link Bitmap.Config} for optimal storage management.
     */
    public Bitmap.Config getStorageConfig() {
        return storageConfig;
    }


    /**
     * Applies the "compressionSettings" section of the configuration.
     *
     * @param configuration - the new configuration.
     */
    @Override
    public void onConfigurationChanged(AgentConfiguration configuration) {
        // Only the "compressionSettings" section is read; each other entry whose value is a map is
        // matched to a density bucket by name.
        configuration = configuration.getSection("compressionSettings");
        String configStorageConfig = (String)configuration.get(POLICY_KEY);
        if (null != configStorageConfig) {
            Bitmap.Config configurationConfig = EnumUtils.fromName(Bitmap.Config.class, configStorageConfig);
            // The policy key is removed so the loop below treats only bucket entries.
            configuration.remove(POLICY_KEY);
            setStorageConfig(configurationConfig);
        }
        for (Pair<String, Object> configEntry : configuration) {
            Object options = configEntry.second;
            if (!(options instanceof Map)) {
                continue;
            }
            final Map<String, Number> qualityOptions = (Map<String, Number>)options;
            // Missing values default to scale 2 and quality 20; values must be Integer or the cast
            // throws ClassCastException.
            int scaleFactor = qualityOptions.containsKey("scaleFactor") ? ((Integer)qualityOptions.get("scaleFactor")).intValue() : 2;
            int quality = qualityOptions.containsKey("quality") ? ((Integer)qualityOptions.get("quality")).intValue() : 20;
            DensityBucket densityBucket = EnumUtils.fromName(PixelStoragePolicy.DensityBucket.class, configEntry.first);
            // Names that match no bucket are skipped.
            if (null != densityBucket) {
                settingsByDensity.put(densityBucket, new ScaleSettings(scaleFactor,quality));
            }
        }
        // The device info is refreshed so a changed bucket takes effect at once.
        configHolder.setCompression(getSettingsForDpi(configHolder.getDeviceIndex()));
    }

    // Ignored on API level 26 and above.
    public final void setStorageConfig(Bitmap.Config configurationConfig) {
        if (!isHighApi && configurationConfig != null) {
            storageConfig = configurationConfig;
        }
    }

    public static class ScaleSettings implements ImageQuality,Comparable<ImageQuality> {
        public final int scaleFactor;
        public final int quality;
        public ScaleSettings(int scale, int quality) {
            this.scaleFactor = scale;
            this.quality = quality;
        }

        @Override
        public int getScaleFactor() {
            return scaleFactor;
        }

        @Override
        public int getQuality() {
            return quality;
        }

        /**
         * Larger scale factors sort first; equal scale factors are ordered by quality.
         * @param imageQuality - the other involved entity
         * @return the comparison result.
         */
        @Override
        public int compareTo(ImageQuality imageQuality) {
            // Sign is flipped so a larger scale factor compares lower: (8,40) against (6,50) gives
            // -2.
            int comparision = -1 * (scaleFactor - imageQuality.getScaleFactor());
            return comparision == 0 ? quality - imageQuality.getQuality() : comparision;
        }
    }
}
