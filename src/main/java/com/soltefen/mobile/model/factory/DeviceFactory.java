/*
 * Collects device, display, app and launch facts into one cached DeviceInfo. Static helpers each
 * read one fact from Build, the Context's resources, DisplayManager, ActivityManager,
 * PackageManager or the output of the getprop command, and populateDevice calls them in turn to
 * fill the object. create builds and fully populates the DeviceInfo on its first call and
 * afterwards refreshes only the screen and connection fields, while resetDevice repopulates the
 * existing object. First-launch state is read from ConfigStore during population and written by
 * storeFirstAppLaunch, so that call must come after population for the flags to turn false on
 * later runs.
 */
package com.soltefen.mobile.model.factory;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.payloads.DeviceInfo;
import com.soltefen.mobile.util.ConfigStore;
import com.soltefen.mobile.util.ConnectionUtils;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.OrientationUtils;
import com.soltefen.mobile.util.RootDetector;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceFactory {

    /**
     * ConfigStore keys. APP_LAUNCHED_VERSION_KEY is used as a prefix with the app version
     * appended, which gives one key per version.
     */
    public static final String APP_REPORT_LAUNCHED_KEY = "appReportLaunched";
    public static final String APP_LAUNCHED_KEY = "appLaunched";
    public static final String APP_LAUNCHED_VERSION_KEY = "appLaunchedVersion";
    public static final Logger LOG = LogFactory.getLogger(DeviceFactory.class);
    /**
     * The "##.##" pattern with Locale.US keeps '.' as the decimal separator and adds no grouping,
     * so the formatted text can be parsed back by Double.parseDouble.
     */
    public static final DecimalFormat ROUNDING_FORMAT;


    static {
        ROUNDING_FORMAT = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.US);
        ROUNDING_FORMAT.applyPattern("##.##");
    }

    /**
     * Used only to compute the value passed to setRooted.
     */
    public final RootDetector settings;
    public final Context context;
    /**
     * Cached result shared by create, refreshDevice, resetDevice and storeFirstAppLaunch. It is
     * null until create runs or set is called.
     */
    public DeviceInfo device;

    public DeviceFactory(Context context, RootDetector settings) {
        this.context = context;
        this.settings = settings;
    }

    /**
     * Rounds to at most two decimals by formatting and reparsing. For example, 5.678 becomes
     * "5.68" and then 5.68, and 3.0 becomes "3" and then 3.0.
     */
    public static double roundValue(double val) {
        //produces "##.##" pattern String double
        return Double.parseDouble(ROUNDING_FORMAT.format(val));
    }

    public static int getDensityDpi(Context c) {
        Resources resources = c.getResources();
        if (resources != null) {
            DisplayMetrics metrics = resources.getDisplayMetrics();
            if (metrics != null){
                return metrics.densityDpi;
            }

        }
        // Fallback when the resources or metrics are unavailable.
        return DisplayMetrics.DENSITY_XHIGH;
    }

    /*
    contains the width and height of the device, in pixels.
     */
    public static Point getRealDisplaySize(Context context) {
        Point point;
        Display display = getDefaultDisplay(context);
        // With no default display the resolution is null, and populateDevice passes that null to
        // setScreenResolution.
        if (display == null) {
            LOG.log('e', "failed to retrieve Display");
            return null;
        }
        else {
            point = new Point();
            // The real size covers the whole display, including areas such as system bars that
            // getMetrics may leave out.
            display.getRealSize(point);
        }
        return point;
    }

    /*
     a label representing the current rotation.
     */
    public static String getRotationName(Context context) {
        Display display = getDefaultDisplay(context);
        // A missing display is reported as ROTATION_0 instead of failing.
        int rotation = display == null ? Surface.ROTATION_0 : display.getRotation();
        return OrientationUtils.toOrientationLabel(rotation);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }



    /*
    checks if the device is an emulator.
     */
    public static boolean isEmulator() {

        try {
            String model = Build.MODEL;
            // Matches known emulator strings in the model, the manufacturer, the brand and device
            // pair, and the product. Any exception while checking is logged and treated as a real
            // device.
            return model.contains("google_sdk") ||
                    model.contains("Emulator") ||
                    model.contains("Android SDK built for x86") ||
                    Build.MANUFACTURER.contains("Genymotion") ||
                    (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                    "google_sdk".equals(Build.PRODUCT);
        }
        catch (Exception e) {
            LOG.log('e', "Failed checking if device is emulator", e);
            return false;
        }
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        Display display = getDefaultDisplay(context);
        if (display != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            return metrics;
        }
        return null;
    }

    public static float getLogicalDeviceDensity(Context context) {
        if (context != null){
            Resources resources = context.getResources();
            if (resources != null) {
                DisplayMetrics metrics = resources.getDisplayMetrics();
                if (metrics != null){
                    return metrics.density;
                }
            }
        }
        // The fallback is the DENSITY_DEFAULT int constant widened to float.
        return DisplayMetrics.DENSITY_DEFAULT;
    }

   public static boolean isDarkMode(Context context) {
       // Masking uiMode keeps only the night bits. Only UI_MODE_NIGHT_YES gives true, and
       // undefined counts as not dark.
       int nightModeFlags =
               context.getResources().getConfiguration().uiMode &
                       Configuration.UI_MODE_NIGHT_MASK;
       switch (nightModeFlags) {
           case Configuration.UI_MODE_NIGHT_YES:
               return true;
           case Configuration.UI_MODE_NIGHT_NO:
           case Configuration.UI_MODE_NIGHT_UNDEFINED:
           default:
               return false;
       }
   }

    /**
     * Synchronized so that concurrent first calls build a single DeviceInfo. Later calls reuse it
     * and update only the fields that refreshDevice covers.
     */
    public synchronized DeviceInfo create() {
        if (device != null) {
            // partial update for some device fields.
            refreshDevice();
            return device;
        }
        device = new DeviceInfo();
        return populateDevice();
    }

    /**
     * Fills every field of the current device. device must already be non-null, which create and
     * resetDevice ensure before calling. A null context throws NullPointerException.
     */
    public final DeviceInfo populateDevice() {
        if (context == null) {
            throw new NullPointerException("Context can't be null");
        }

        device.setScreenResolution(getRealDisplaySize(context));

        populateScreenMetrics(device, context);

        // Must run before the upgrade check below, which builds its store key from
        // device.getAppVersion().
        populatePackageInfo(context, device);

        device.setOsVersion(getOsVersion());
        device.setManufacturer(Build.MANUFACTURER);
        device.setModel(Build.MODEL);

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // RAM in MB, rounded to a power of two by getTotalRamMb.
        device.setRam(getTotalRamMb(activityManager));

        device.setCore(getCpuAbi());

        device.setDeviceIndex(getDensityDpi(context));

        device.setConnection(ConnectionUtils.getConnectionType(context));
        device.setConnectionSubType(ConnectionUtils.getConnectionSubType(context));

        device.setOrientation(getRotationName(context));
        // The rooted flag is true only when allowsTracking finds a non-emulator and the detector
        // reports root.
        device.setRooted(allowsTracking(settings));

        device.setDarkMode(isDarkMode(context));

        // determines first launch and first launch after upgrade from the stored keys
        ConfigStore store = new ConfigStore(context);
        String configuration = store.getString("soltefen_configuration", null);
        boolean isOldConfig = configuration == null;
        // Trace: on a first run every key is absent and isOldConfig is true, so first launch is
        // true and APP_REPORT_LAUNCHED_KEY is written. It stays true until storeFirstAppLaunch
        // writes APP_LAUNCHED_KEY. When soltefen_configuration is stored and
        // APP_REPORT_LAUNCHED_KEY is not, first launch is false even if APP_LAUNCHED_KEY is
        // absent.
        boolean isOldAppLaunched = (store.getString(APP_REPORT_LAUNCHED_KEY, null) != null);
        boolean isFirstApplaunched =
                store.getString(APP_LAUNCHED_KEY, null) == null && (isOldConfig || isOldAppLaunched);
        device.setFirstLaunch(isFirstApplaunched);
        // For example, version "2.1" checks the key "appLaunchedVersion2.1", so each new version
        // string reads as an upgrade launch until storeFirstAppLaunch marks it.
        boolean isFirstLaunchAfterUpgrade = store.getString(APP_LAUNCHED_VERSION_KEY + device.getAppVersion(), null) == null;
        device.setFirstLaunchAfterUpgrade(isFirstLaunchAfterUpgrade);

        // Written only while the configuration key is absent, so later populations see
        // isOldAppLaunched as true.
        if (isOldConfig) {
            store.putString(APP_REPORT_LAUNCHED_KEY, Boolean.TRUE.toString());
        }
        return device;
    }

    /**
     * Not synchronized and assumes device is non-null, so create calls it under its lock.
     * Orientation, dark mode and the other fields keep their earlier values.
     */
    public final void refreshDevice() {
        // updates only the fields that may change.
        device.setScreenResolution(getRealDisplaySize(context));
        device.setConnection(ConnectionUtils.getConnectionType(context));
        device.setConnectionSubType(ConnectionUtils.getConnectionSubType(context));
        populateScreenMetrics(device, context);
    }

    /**
     * Repopulates the same DeviceInfo object in place. It does nothing before the first create.
     */
    public synchronized void resetDevice() {
        if (device != null) {
            populateDevice();
        }
    }

    @Keep
    public void set(DeviceInfo deviceInfo) {
        // Replaces the cached instance, so the next create refreshes this object instead of
        // building one. Setting null makes the next create build a new one.
        device = deviceInfo;
    }

    /**
     * Does nothing until a device exists, because the per-version key needs its app version. Each
     * key is written only when absent, so repeated calls leave stored values unchanged.
     */
    public void storeFirstAppLaunch(ConfigStore store) {
        if (device == null){
            return;
        }
        if(store.getString(APP_LAUNCHED_KEY) == null){
            store.putString(APP_LAUNCHED_KEY, Boolean.TRUE.toString());
        }

        String key;
        if(store.getString(key = APP_LAUNCHED_VERSION_KEY+ device.getAppVersion()) == null){
            store.putString(key, Boolean.TRUE.toString());
        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static String getCpuAbi() {
        Properties properties = getSystemProperties();
        // ro.product.cpu.abi2 from getprop wins. Otherwise the first entry of Build.SUPPORTED_ABIS
        // is used, or null when that array is empty.
        String cpuAbi = properties.getProperty("ro.product.cpu.abi2");
        if (cpuAbi == null){
            if (Build.SUPPORTED_ABIS.length > 0){
                cpuAbi = Build.SUPPORTED_ABIS[0];
            }
        }
        return cpuAbi;
    }

    public static Properties getSystemProperties() {
        Properties props = new Properties();
        // Parses getprop lines such as "[ro.product.model]: [Pixel]" into the key ro.product.model
        // and the value Pixel. Lines with an empty value "[]" do not match and are skipped.
        Pattern p = Pattern.compile("^\\[(.+)\\]:.*\\[(.+?)\\]$");
        BufferedReader br = null;
        Process p1 = null;
        try {
            p1 = Runtime.getRuntime().exec("getprop");
            br = new BufferedReader(new InputStreamReader(p1.getInputStream()));
            String line;
            while ((line = br.readLine()) != null) {
                Matcher m = p.matcher(line);
                if (m.matches()){
                    props.put(m.group(1), m.group(2));
                }
            }

        }
        catch (Exception e) {
            // Any failure is logged, and the properties parsed so far are returned, which may be
            // none.
            LOG.log('e', "getDeviceProperties", e);
        }
        finally {
            // The reader is closed and the process destroyed on every path, so the child process
            // does not linger.
            try {
                if (br != null){
                    br.close();
                }
            }catch (IOException e){
                LOG.log('e', "Failed closing stream", e);
            }
            if (p1 != null){
                p1.destroy();
            }

        }
        return props;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static Display getDefaultDisplay(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        // DisplayManager.getDisplay returns null when no display has that id, and callers check
        // for that.
        return displayManager.getDisplay(Display.DEFAULT_DISPLAY);
    }

    public static String getSystemProperty(String property) {
        // Runs getprop and parses its full output on every call.
        return getSystemProperties().getProperty(property);
    }

    public static int getTotalRamMb(ActivityManager activityManager) {
        double ram;
        try {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(info);
            long memory = info.totalMem;
            // totalMem is in bytes. Integer division gives whole MiB, and the result is rounded to
            // the nearest power of two in log2 space. For example, 3900 MiB gives log2 ≈ 11.93,
            // which rounds to 12, giving 4096.
            ram = Math.pow(2, Math.round(Math.log(memory / 1048576L) / Math.log(2)));
        } catch (Exception e) {
            LOG.log('e', "failed to get device RAM", e);
            // -1 marks failure.
            return -1;
        }
        return (int) ram;
    }

   public static boolean allowsTracking(RootDetector settings) {
        // isEmulator is checked first, so the root detector is not called on an emulator.
        return !isEmulator() && settings.isDeviceRootedWithTimeout();
   }

   public static void populatePackageInfo(Context context, DeviceInfo device) {
        try {
         String packageName = context.getPackageName();
         PackageManager manager = context.getPackageManager();
         PackageInfo info = manager.getPackageInfo(packageName, 0);
         // Version name and code are read from PackageInfo fetched with flags 0.
         device.setFullAppVersion(info.versionName, info.versionCode);
         device.setAppVersion(info.versionName);
         device.setAppVersionCode(info.versionCode);

       // app name
         ApplicationInfo appInfo = info.applicationInfo;
         // "unknown" is used only when applicationInfo is null. A null label leaves the app name
         // unset.
         CharSequence appName = "unknown";
            if (appInfo != null) {
                appName = manager.getApplicationLabel(appInfo);
            }
         if (appName != null) {
            device.setAppName(appName.toString());
         }
      }
      catch (PackageManager.NameNotFoundException nameNotFoundException) {
         // When the package is not found, the version and name fields keep whatever values they
         // had.
         LOG.log('e', "could not retrieve PackageInfo for package %s", context.getPackageName());
      }
      catch (Resources.NotFoundException notFoundException) {
         LOG.log('e', "could not found resource string for app label");
      }
   }

    public static void populateScreenMetrics(DeviceInfo device, Context context) {
      DisplayMetrics metrics = getDisplayMetrics(context);
      if (metrics != null) {
         DisplayMetrics dm = metrics;
         int width = dm.widthPixels;
         int height = dm.heightPixels;
         float xdpi = dm.xdpi;
         float ydpi = dm.ydpi;
         // Pixel counts divided by dots per inch give physical inches. For example, 1080 x 2340 px
         // at 420 dpi gives a width of 2.57, a height of 5.57 and a diagonal of sqrt(2.5714² +
         // 5.5714²) ≈ 6.14.
         double mHeight = height / ydpi;
         double mWidth = width / xdpi;


         device.setScreenHeight(roundValue(mHeight));
         device.setScreenWidth(roundValue(mWidth));
         // The diagonal uses the unrounded width and height.
         device.setScreenSize(roundValue(Math.sqrt(Math.pow(mWidth, 2) + Math.pow(mHeight, 2))));
      }
      else {
         // When metrics are missing, the three size fields keep their earlier values.
         LOG.log('e', "failed to retrieve Display metrics");
      }
   }

    public static class Marker {}

}
