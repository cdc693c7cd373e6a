/*
 * Turns a crash trigger into a CrashEvent: the event's Throwable gives the exception class,
 * message and formatted stack trace, the thread dump gives one ThreadInfo per thread, and build
 * metadata read at construction is added as fields before the result is set back on the event.
 * Other trigger types pass through as Processed, while a crash with no Throwable is reported as
 * Discard.
 */
package com.soltefen.mobile.processing;

import android.content.Context;

import com.soltefen.mobile.event.CapturedEvent;
import com.soltefen.mobile.event.EventTrigger;
import com.soltefen.mobile.event.ProcessingContext;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.payloads.CrashEvent;
import com.soltefen.mobile.report.DeviceDataProvider;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.util.ManifestUtils;
import com.soltefen.mobile.util.StackTraceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class CrashEventProcessor extends AbstractProcessor {
    public static final Logger LOG = LogFactory.getLogger(CrashEventProcessor.class);
    public final String versionName;
    public final String uuid;
    public final String taskVersion;
    public final String enableR8;
    public final String enableR8FullMode;

    /**
     * The version name and four manifest meta-data values are read once here, so each crash reuses
     * them without further lookups.
     */
    public CrashEventProcessor(ServiceLocator locator) {
        Context context = (Context) locator.getService(6);
        versionName = ((DeviceDataProvider) locator.getService(13)).getVersionName();
        uuid = ManifestUtils.getMetaData(context, "GLASSBOX_UUID");
        taskVersion = ManifestUtils.getMetaData(context, "GLASSBOX_TASK_VERSION");
        enableR8 = ManifestUtils.getMetaData(context, "GLASSBOX_EnableR8");
        enableR8FullMode = ManifestUtils.getMetaData(context, "GLASSBOX_EnableR8FullMode");
    }

    /**
     * Each value read at construction is put under its fixed key exactly as it was read.
     */
    public final void appendBuildInfo(CrashEvent crashEvent) {
        crashEvent.putField("uuid", uuid);
        crashEvent.putField("glassboxTaskVersion", taskVersion);
        crashEvent.putField("versionName", versionName);
        crashEvent.putField("enableR8", enableR8);
        crashEvent.putField("enableR8FullMode", enableR8FullMode);
    }

    @Override
    public AbstractProcessor.Result process(EventTrigger.Type type, CapturedEvent event, ProcessingContext context) {
        if (EventTrigger.Type.Crash != type) {
            return AbstractProcessor.Result.Processed;
        }
        Throwable throwable = event.getThrowable();
        // Without a Throwable there is no exception name or trace to report, so the event is
        // discarded rather than passed on as Processed.
        if (throwable == null) {
            LOG.log('e', "Throwable object is null, aborting...");
            return AbstractProcessor.Result.Discard;
        }
        LOG.log('d', "Processing application crash for throwable object", throwable, new Object[0]);
        // getCanonicalName returns null for anonymous and local classes, and getMessage may also
        // be null, so both values can be null.
        String canonicalName = throwable.getClass().getCanonicalName();
        String message = throwable.getMessage();
        String stackTrace = StackTraceUtils.formatThrowable(throwable);
        String threadName = event.getThread().getName();
        Collection<ThreadInfo> threads = collectThreads(event.getAllStackTraces());
        CrashEvent crashEvent = new CrashEvent(canonicalName, message, stackTrace, threadName, threads, event.getCrashDetails(),
                event.getCrashMetadata(), event.getCrashExtras());
        appendBuildInfo(crashEvent);
        event.setCrashEvent(crashEvent);
        LOG.log('d', "handle crashEvent=%s", crashEvent);
        return AbstractProcessor.Result.Processed;
    }

    /**
     * Formats each thread's frames with StackTraceUtils and records its name and state name; a
     * null map gives an empty list rather than null.
     */
    public final Collection<ThreadInfo> collectThreads(Map<Thread, StackTraceElement[]> stackTraces) {
        ArrayList<ThreadInfo> list = new ArrayList<>();
        if (stackTraces != null) {
            for (Map.Entry<Thread, StackTraceElement[]> entry : stackTraces.entrySet()) {
                Thread thread = entry.getKey();
                String stackTrace = StackTraceUtils.formatStackTrace(entry.getValue());
                list.add(new ThreadInfo(thread.getName(), thread.getState().name(), stackTrace));
            }
        }
        return list;
    }

    public static class ThreadInfo {
        public final String name;
        public final String stackTrace;
        public final String state;

        /**
         * The parameter order is name, state, stackTrace, which differs from the field order, and
         * collectThreads passes its values in that parameter order.
         */
        public ThreadInfo(String name, String state, String stackTrace) {
            this.name = name;
            this.stackTrace = stackTrace;
            this.state = state;
        }

        public String getName() {
            return name;
        }

        public String getStackTrace() {
            return stackTrace;
        }

        public String getState() {
            return state;
        }
    }
}
