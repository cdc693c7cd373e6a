/*
 * Guesses whether the device is rooted from several signs: build tags, su binaries and which su, a
 * superuser APK or known packages, the ro.debuggable property, writable system directories,
 * busybox and Xposed. isDeviceRooted ORs them in a fixed order, stopping at the first hit.
 * isDeviceRootedWithTimeout runs that on the executor with a 200 ms wait. It alone fills
 * cachedRootState, which both methods return once set.
 */
package com.soltefen.mobile.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.soltefen.mobile.tasks.TaskExecutor;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RootDetector {

    public static final Logger LOG = LogFactory.getLogger(RootDetector.class);
    public final TaskExecutor executor;
    public final Context context;
    /**
     * Null means not yet known; the field is set only after a run that finishes within the
     * timeout.
     */
    public Boolean cachedRootState;

    public RootDetector(TaskExecutor executor, Context context) {
        this.executor = executor;
        this.context = context;
    }

    public boolean hasTestKeys() {
        String TAGS = Build.TAGS;
        return (TAGS != null && TAGS.contains("test-keys"));
    }

    /**
     * exec throws when busybox can't be run, which yields false, and any output line means true.
     * readLine blocks until the process prints or closes its output, and the process is destroyed
     * either way.
     */
    public boolean hasBusybox() {
        boolean result = false;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("busybox");
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if (in.readLine() != null) {
                result = true;
            }
        } catch (Exception ignore) {
        } finally {
            if (process != null) process.destroy();
        }
        return result;
    }

    /**
     * getSystemProperty returns "" on failure, so an unreadable property counts as not debuggable.
     */
    public boolean isDebuggable() {
        return "1".equals(getSystemProperty("ro.debuggable"));
    }

    public boolean hasWritableSystemPath(){
        String[] paths = { "/system", "/system/bin", "/system/sbin", "/system/xbin"};
        for (String item : paths) {
            File dir = new File(item);
            // canWrite reflects this process's own access; the first existing writable directory
            // of the four returns true.
            if (dir.exists() && dir.canWrite()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasSuBinary() {
        // Check for the existence of common files belonging to rooted devices
        String[] paths = { "/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
                "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/" };
        for (String path : paths) {
            if (new File(path + "su").exists()) return true;
        }
        return false;
    }
    public boolean hasSuperuserApk() {
        return new File("/system/app/Superuser.apk").exists();
    }
    public boolean hasXposed() {
        // Class.forName uses this class's loader, so only a class reachable from the app's loader
        // counts; ClassNotFoundException means false.
        try {
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    public boolean hasWhichSu() {
        String[] cmd = new String[]{"which", "su"};
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmd);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));

            // Any output line, the path printed by which, means true; a failed exec or no output
            // gives false.
            if (in.readLine() != null) {
                return true;
            }
        } catch (Exception e) {
        } finally {
            if (process != null) process.destroy();
        }
        return false;
    }

    public boolean isDeviceRooted(){
        // Returns the cached answer once a timed run has stored one; this method never stores it
        // itself.
        if(cachedRootState != null) return cachedRootState;
        long tic = System.currentTimeMillis();
        try {
            LOG.log('d',"isDeviceRooted start");
            // Short-circuit OR in this order, so the later checks, including the busybox process
            // and the class lookup, run only when all earlier ones fail.
            boolean isRooted = hasTestKeys() ||
                    hasSuBinary() ||
                    hasWhichSu() ||
                    hasSuperuserApk() ||
                    hasSuperuserPackage(context) ||
                    isDebuggable() ||
                    hasWritableSystemPath() ||
                    hasBusybox() ||
                    hasXposed();

            return isRooted;

        } catch (Exception ignored) {
            LOG.log('d',"isDeviceRooted failed",ignored);
        }
        finally {
            long toc = System.currentTimeMillis();
            LOG.log('d',"isDeviceRooted end took %d ms", (toc-tic));
        }
        return false;
    }
    public boolean isDeviceRootedWithTimeout(){
        if(cachedRootState != null) return cachedRootState;
        boolean result = false;
        Future<?> task = null;
        try {
            task = executor.submit(this::isDeviceRooted, TaskExecutor.ExecutorType.Custom);
            // Waits at most 200 ms. A late task is cancelled with interruption allowed, and the
            // result is false and uncached, so the next call runs the checks again. Any other
            // failure also gives false without caching.
            result = cachedRootState = (boolean)task.get(200, TimeUnit.MILLISECONDS);
        }catch (TimeoutException te){
            task.cancel(true);
        }catch (Exception e){ }
        return result;
    }

    /**
     * Checks whether a known root management package is installed.
     *
     * @return If one of the packages was found.
     */
    public boolean hasSuperuserPackage(Context context) {

        if (context == null) {
            return false;
        }
        String[] packages = new String[]{
                "com.noshufou.android.su",
                "com.thirdparty.superuser",
                "eu.chainfire.supersu",
                "com.koushikdutta.superuser",
                "com.zachspong.temprootremovejb",
                "com.ramdroid.appquarantine",
                "com.topjohnwu.magisk"
        };

        final PackageManager pm = context.getPackageManager();
        for (String packagename : packages) {
            try {
                // getPackageInfo throws NameNotFoundException for a package that isn't installed
                // or visible to this app, so only a found package returns true.
                pm.getPackageInfo(packagename, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    /**
     * Uses reflection to run a .get method from the
     * android.os.SystemProperties class.
     *
     * @param key The key at which to lookup in the build.prop.
     * @return The system property at the key specified.
     */
    public String getSystemProperty(String key) {
        String property = "";
        try {
            Class<?> spClass = Class.forName("android.os.SystemProperties");
            Method getterMethod = spClass.getMethod("get", new Class[]{String.class});
            // get is static, so the receiver passed to invoke is ignored; any reflection failure
            // leaves the empty string.
            property = (String) getterMethod.invoke(spClass, new Object[]{key});
        } catch (Exception ignored) {
        }
        return property;
    }

}
