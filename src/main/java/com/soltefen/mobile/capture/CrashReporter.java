/*
 * Catches exceptions that no thread handled, passes them to an UncaughtExceptionReporter as error
 * events, then forwards them to the default handler that was in place before. It starts disabled,
 * so onConfig must run and leave disableCrashReporting false before install attaches it; otherwise
 * install only records the prior handler. The static lastThrowable and lastCrashTime are shared by
 * all instances and let uncaughtException drop the same throwable when it arrives again within
 * TIMEOUT_MS.
 */
package com.soltefen.mobile.capture;

import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.events.EventListenerRegistry.EventType;

import java.lang.ref.WeakReference;
import java.util.Collection;

public class CrashReporter implements Thread.UncaughtExceptionHandler, Component {

    public static final long TIMEOUT_MS = 60000L; //1 minute
    public static final String CRASH_RECORDING_KEY = "crashRecording";
    public static final String DISABLE_CRASH_REPORTING_KEY = "disableCrashReporting";
    public static final String COLLECT_ALL_THREADS_KEY = "collectAllThreads";
    public static final boolean DEFAULT_DISABLED = false;

    public static final Logger LOG = LogFactory.getLogger(CrashReporter.class);
    public static long lastCrashTime;
    /**
     * Held weakly so the guard does not keep the throwable alive; once it is collected, get()
     * returns null and the repeat check no longer matches.
     */
    public static WeakReference<Throwable> lastThrowable;
    public boolean collectAllThreads;
    public Thread.UncaughtExceptionHandler previousHandler;
    public final UncaughtExceptionReporter processor;
    public boolean disabled;

    public CrashReporter(UncaughtExceptionReporter proc) {
        processor = proc;
        collectAllThreads = false;
        // stays disabled until a configuration enables it
        disabled = true;

    }

    public void install() {
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (currentHandler == null) {
            LOG.log('d', "DefaultUncaughtException is empty");
        } else {
            LOG.log('d', "Replacing current application UncaughtExceptionHandler %s with Glassbox UncaughtExceptionHandler", currentHandler);
            //solve case that the crash reporter is already installed
            if (currentHandler instanceof CrashReporter) {
                previousHandler = ((CrashReporter) currentHandler).previousHandler;
            } else {
                previousHandler = currentHandler;
            }
        }
        if (disabled) {
            LOG.log('d', "SDK Exception Reporting is disabled, Attaching Uncaught ExceptionHandler is aborted.");
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void uninstall() {
        // Restores the handler captured by install; that is null when there was none, which clears
        // the default handler.
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        LOG.log('w', "replace the UncaughtExceptionHandler by the internal %s",previousHandler);
    }

    public Thread.UncaughtExceptionHandler getPreviousHandler() {
        return previousHandler;
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.DEFAULT_EVENT_TYPES;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            // Example: a throwable processed at t=0 that reaches this handler again at t=5 s is
            // the same instance and under 60000 ms old, so the method returns without reporting it
            // and without calling previousHandler.
            if (lastThrowable != null && lastThrowable.get() == e && (System.currentTimeMillis() - lastCrashTime) < TIMEOUT_MS) {
                //same exception occurred inside TIME_OUT we are processing and not sending to glassbox
                LOG.log('w', "we in recursive call");
                return;
            }
        } catch (Exception ex) {
            LOG.log('s', "error while checking recursive call", ex);
            return;
        }
        try {
            processor.reportException(EventType.Error, t, e, collectAllThreads, true);
        } catch (Exception ex) {
            LOG.log('s', "Exception while processing uncaught excretion", ex);
        } finally {
            lastCrashTime = System.currentTimeMillis();
            lastThrowable = new WeakReference<>(e);
            if (previousHandler != null) {
                previousHandler.uncaughtException(t, e);
            }
        }
    }

    @Override
    public void onConfig(AgentConfiguration newConfig) {
        // collectAllThreads is read from the crashRecording section, while disabled is read from
        // the top level; both default to false when their key is absent.
        AgentConfiguration crashConfig = newConfig.getSection(CRASH_RECORDING_KEY);
        collectAllThreads = crashConfig.getValue(COLLECT_ALL_THREADS_KEY, DEFAULT_DISABLED);
        disabled = newConfig.getValue(DISABLE_CRASH_REPORTING_KEY, DEFAULT_DISABLED);
    }
}
