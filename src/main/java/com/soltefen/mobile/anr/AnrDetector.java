/*
 * Watches the main thread for hangs. Each check posts an AnrFlag to the main looper. A later run
 * that finds the flag still clear after the timeout captures the main thread's stack and
 * dispatches an ANR error event. Once the flag is set, a second event marks the end of the hang
 * and a new check is posted. run must be called repeatedly from elsewhere, since nothing here
 * reschedules it.
 */
package com.soltefen.mobile.anr;

import android.os.Handler;
import android.os.Looper;

import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.events.EventListenerRegistry;
import com.soltefen.mobile.events.ViewEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

public class AnrDetector implements Runnable {

    public static final Logger LOG = LogFactory.getLogger(AnrDetector.class);
    public static final String ANR_DETECTION_KEY = "anrDetection";
    public static final String ANR_TIME_KEY = "anrTime";
    public final int timeoutMs;
    public final Handler handler;
    public final AnrFlag flag;
    public long postedAt;
    public final EventListenerRegistry reporter;
    public final Looper mainLooper = Looper.getMainLooper();
    public AnrException anrException;
    public boolean reported;

    public AnrDetector(EventListenerRegistry eventRegistry, AgentConfiguration agentConfiguration) {
        this(eventRegistry, agentConfiguration, new Handler(Looper.getMainLooper()), new AnrFlag());
    }

    public AnrDetector(EventListenerRegistry eventRegistry, AgentConfiguration agentConfiguration, Handler handler, AnrFlag flag) {
        this.handler = handler;
        this.flag = flag;
        // Starting triggered makes the first run post the first check instead of reporting. That
        // run sees postedAt 0, so the elapsed time is far past the timeout.
        this.flag.setTriggered(true);
        reporter = eventRegistry;
        // Taken from the anrTime value of the anrDetection section, or 4500 ms when it is absent.
        timeoutMs = (Integer) agentConfiguration.getSection(ANR_DETECTION_KEY).getValue(ANR_TIME_KEY, (Object) 4500);
    }

    public final long elapsedMillis() {
        return System.currentTimeMillis() - postedAt;
    }

    public final void postCheck() {
        // The flag is cleared before it is posted, so only the main looper running it can set it
        // again.
        flag.setTriggered(false);
        postedAt = System.currentTimeMillis();
        handler.post(flag);
    }

    public final boolean isTimedOut() {
        return elapsedMillis() >= timeoutMs;
    }


    @Override
    public void run() {
        try {
            // With a 4500 ms timeout and a check posted at t=0, a run at t=3000 does nothing. A
            // run at t=5000 with the flag still clear reports sequence 1. A run at t=8000, after
            // the flag was set, reports sequence 2 with crashDuration 8000 and then reposts.
            if (isTimedOut()) {
                if (flag.isTriggered()) {
                    if (reported) {
                        LOG.log('w', "ANR has completed, reporting second event");
                        reportAnr(2);
                        anrException = null;
                        reported = false;
                    }
                    postCheck();
                } else if (!reported) {
                    anrException = new AnrException(mainLooper.getThread().getStackTrace());
                    LOG.log('w', "Found ANR at", anrException);
                    reportAnr(1);
                    reported = true;
                }
            }

        } catch (Exception e) {
            LOG.log('e', "Failed checking ANR", e);
        }

    }

    public final void reportAnr(int sequence) {
        ViewEvent event = new ViewEvent("ANR");
        event.properties.put("crashDuration", elapsedMillis());
        event.properties.put("exception", anrException);
        event.properties.put("currentThread", mainLooper.getThread());
        event.properties.put("anrSequenceCount", sequence);
        event.properties.put("isFatalException", false);
        reporter.dispatch(EventListenerRegistry.EventType.Error, event);
    }
}
