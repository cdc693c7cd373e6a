/*
 * Records log messages at the configured levels into a bounded ring buffer of recent entries. Each
 * level 's' message also becomes a "logEvent" ViewEvent carrying the message and those earlier
 * entries. Events wait in a queue until the remoteLog configuration section turns on batch mode;
 * after that they go straight to the event registry. onConfigLoaded must run before a version-0
 * change that enables logging, because that change reads the capability manager it stores.
 * configure rebuilds the level set and the buffer inside a lock on this object.
 */
package com.soltefen.mobile.logs;

import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.capture.FeatureFlag;
import com.soltefen.mobile.capture.WindowCallbacks;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.CapabilityManager;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.events.EventListenerRegistry;
import com.soltefen.mobile.events.ViewEvent;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.util.RingBuffer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public class EventLogger implements Logger, Component, WindowCallbacks.ConfigListener {
    public static final char DEFAULT_LEVEL = 'd';
    public static final int DEFAULT_MAX_MSG_SIZE = 1024; // characters
    public static final int DEFAULT_PREV_MSG_MAX = 20; // number of messages
    public static final boolean DEFAULT_ENABLED = true;
    public static final String LOG_EVENT_KEY = "logEvent";
    public static final String TAG = "c";
    public final static String REMOTE_LOG_KEY = "remoteLog";
    public final static String MAX_MSG_SIZE_KEY = "maxMsgSize";
    public final static String PREV_MSG_MAX_KEY = "prevMsgMax";
    public final static String LOG_LEVEL_KEY = "logLevel";
    public final static String EXCLUDE_KEY = "exclude";
    public final static String ENABLED_KEY = "enabled";
    public static final String MESSAGE_KEY = "message";
    public static final String ERROR_MESSAGE_KEY = "errorMessage";
    public static final String TIMESTAMP_KEY = "timestamp";
    public static final String ID_KEY = "id";
    public static final String PREV_KEY = "prev";
    public final boolean verbose;
    public final Locale locale;
    public final Set<Character> enabledLevels;
    /**
     * Holds level 's' events while batchMode is false, until onConfigurationChanged turns batch
     * mode on and flushes them.
     */
    public final Collection<ViewEvent> pendingEvents;
    public int maxMessageSize;
    public boolean enabled;
    public boolean batchMode;
    /**
     * Each configure call replaces this with a new buffer and copies the old entries across.
     */
    public RingBuffer<LogEntry> entries;
    /**
     * Holds hashes of raw message patterns, taken before formatting. A message whose pattern hash
     * is listed is neither stored nor sent.
     */
    public Set<Integer> excludedIds;
    public CapabilityManager config;
    public EventListenerRegistry eventSender;

    /**
     * Ends with configure(20, 'd'), so a new logger accepts d, i, w, e and s but not v.
     */
    public EventLogger(Locale locale, boolean verbose) {
        this.verbose = verbose;
        this.locale = locale;
        this.maxMessageSize = DEFAULT_MAX_MSG_SIZE;
        this.enabled = DEFAULT_ENABLED;
        this.entries = new RingBuffer<>(DEFAULT_PREV_MSG_MAX, LogEntry.class, null);
        this.enabledLevels = new HashSet<>();
        this.excludedIds = new HashSet<>();
        this.pendingEvents = new ConcurrentLinkedQueue<>();
        batchMode = false;
        configure(DEFAULT_PREV_MSG_MAX, DEFAULT_LEVEL);
    }

    public final void logError(String msg, Throwable throwable) {
    }

    /**
     * Touches only the enabled flag and the four collections; batchMode and maxMessageSize keep
     * their values.
     */
    private void reset() {
        enabled = false;
        pendingEvents.clear();
        entries.clear();
        excludedIds.clear();
        enabledLevels.clear();
    }

    /**
     * The entry is built before the event and stored only in finally. So an 's' event's previous
     * entries never include that entry, and the entry is kept even if building or dispatching the
     * event throws. If formatting fails, entry stays null, nothing is stored and the error goes to
     * logError.
     */
    @Override
    public void log(final char level, final String message, final Throwable throwable, final Object... params) {
        if (enabled) {
            LogEntry entry = null;
            String msg;
            try {
                if (isLoggable(level, message)) {
                    msg = message;
                    String errorMsg = (null != throwable ? throwable.getMessage() : null);
                    // The ID comes from the unformatted pattern, so "user %s left" has one ID
                    // whatever the arguments. This matches the exclusion check in isLoggable.
                    final int hashCode = msg.hashCode();
                    if (null != params && params.length > 0) {
                        msg = String.format(locale, message, params);
                    }
                    // Example: with maxMessageSize 1024, a 1500-character formatted message keeps
                    // its first 1024 characters. The error message is never truncated.
                    if (msg.length() > maxMessageSize) {
                        msg = msg.substring(0, maxMessageSize);
                    }
                    entry = new LogEntry(hashCode, msg, errorMsg);
                    if ('s' == level) {
                        ViewEvent event = buildEvent(hashCode, msg, errorMsg, previousEntries());
                        dispatch(event);
                    }
                }
            } catch (final Exception e) {
                logError(String.format(locale,
                        "Unexpected error when try to store message. level=%c, msg=%s, throwable=%s",
                        level, message, throwable), e);
            } finally {
                if (null != entry) {
                    try {
                        entries.add(entry);
                    } catch (final Throwable t) {
                        // ignored
                    }
                }
            }
        }
    }

    /**
     * Null or empty messages are rejected before hashCode is called, so the exclusion check never
     * runs on a null message.
     */
    public final boolean isLoggable(char level, String message) {
        return enabledLevels.contains(level) && !TextUtils.isEmpty(message)
                && !excludedIds.contains(message.hashCode());
    }

    @Override
    public void log(char level, String message, Object... params) {
        log(level, message, null, params);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public void logClassHierarchy(Class<?> clazz) {
    }

    @Override
    public void logViewHierarchy(View view) {
    }

    @Override
    public void logTimeStampBefore(String tag) {
    }

    @Override
    public void logTimeStampAfter(String tag) {
    }

    @Override
    public String toString(byte[] bytes) {
        return null;
    }

    /**
     * Skips null slots from the buffer; entries appear in the buffer's iteration order.
     */
    public Collection<Map<String, Object>> previousEntries() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (LogEntry entry : entries) {
            if (null != entry) {
                list.add(entry.toMap());
            }
        }
        return list;
    }

    /**
     * Builds the map with the LogEntry key names plus prev. errorMsg may be null and is stored as
     * a null value, unlike toMap, which drops empty error messages.
     */
    public final ViewEvent buildEvent(int id, String msg, String errorMsg, Collection<Map<String, Object>> previousEntries) {
        Map<String, Object> properties = new HashMap<>(5);
        properties.put(LogEntry.ID_KEY, id);
        properties.put(LogEntry.MESSAGE_KEY, msg);
        properties.put(LogEntry.ERROR_MESSAGE_KEY, errorMsg);
        properties.put(LogEntry.TIMESTAMP_KEY, System.currentTimeMillis());
        properties.put(PREV_KEY, previousEntries);
        return new ViewEvent(LOG_EVENT_KEY, properties);
    }

    /**
     * Swaps in a new buffer of size prevMax holding the old entries, then rebuilds the enabled
     * levels. For an unknown level it returns false. By then the buffer has already been replaced
     * and the level set is left empty, so nothing is loggable until a later valid call.
     */
    public final boolean configure(int prevMax, char level) {
        synchronized (this) {
            this.enabledLevels.clear();
            RingBuffer<LogEntry> list = entries;
            this.entries = new RingBuffer<>(prevMax, LogEntry.class, null);
            if (!list.isEmpty()) {
                this.entries.addAll(list);
            }
            // Cases fall through: 'i' adds i and w, then stops at 'e', and the lines below add e
            // and s, giving {i, w, e, s}. 'e' gives just {e, s}.
            switch (level) {
                case 'v':
                    enabledLevels.add('v');
                case 'd':
                    enabledLevels.add('d');
                case 'i':
                    enabledLevels.add('i');
                case 'w':
                    enabledLevels.add('w');
                case 'e':
                    break;
                default:
                    return false;
            }
            // levels are cumulative: level 'i' allows all messages with the level 'i' or above
            // 's' is always enabled
            enabledLevels.add('e');
            enabledLevels.add('s');
            return true;
        }
    }

    @Override
    public void onConfigLoaded(ServiceLocator serviceLocator) {
        // Stores the capability manager that onConfigurationChanged reads and the registry that
        // dispatch uses in batch mode.
        config = (CapabilityManager) serviceLocator.getService(12);
        eventSender = (EventListenerRegistry) serviceLocator.getService(4);
    }

    @Override
    public void onConfigRefreshed() {
    }

    @Override
    public void onConfigFailed() {
    }

    @Override
    public void onConfigurationChanged(AgentConfiguration config) {
        // Every change replaces message size, exclusions, buffer size and levels, whatever the
        // version. The enabled flag and batch mode change only when configure succeeds and the
        // version is 0.
        AgentConfiguration subConfig = config.getSection(REMOTE_LOG_KEY);
        maxMessageSize = subConfig.getValue(MAX_MSG_SIZE_KEY, DEFAULT_MAX_MSG_SIZE);
        excludedIds = new HashSet<>(subConfig.getValue(EXCLUDE_KEY, Collections.<Integer>emptyList()));
        int prevMax = subConfig.getValue(PREV_MSG_MAX_KEY, DEFAULT_PREV_MSG_MAX);
        String logLevel = String.valueOf(subConfig.getValue(LOG_LEVEL_KEY, DEFAULT_LEVEL));
        // Only a one-character level is used; "warn" or an empty value falls back to 'd'.
        char level = (!TextUtils.isEmpty(logLevel)
                && logLevel.length() == 1 ? logLevel.charAt(0) : DEFAULT_LEVEL);
        if (configure(prevMax, level) && config.getVersion() == 0) {
            enabled = subConfig.getValue(ENABLED_KEY, DEFAULT_ENABLED);
            // Batch mode needs both the enabled setting and the batchReporting feature flag.
            // Queued events are then sent, unless their id is now on the exclusion list.
            if (enabled && this.config.isEnabled(FeatureFlag.batchReporting)) {
                batchMode = true;
                for (ViewEvent event : pendingEvents) {
                    pendingEvents.remove(event);
                    if (!excludedIds.contains(event.getProperty(ID_KEY))) {
                        dispatch(event);
                    }
                }
            } else {
                // A disabled setting and a missing batchReporting flag both end here. Either way,
                // enabled ends false and the queued events and history are dropped.
                reset();
            }
        }
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.DEFAULT_IDS;
    }

    /**
     * Before batch mode, events are only queued; after it, they are sent at once as Debug events.
     */
    public final void dispatch(ViewEvent event) {
        if (batchMode) {
            eventSender.dispatch(EventListenerRegistry.EventType.Debug, event);
        } else {
            pendingEvents.add(event);
        }
    }

    public static class LogEntry {
        public static final String MESSAGE_KEY = "message";
        public static final String ERROR_MESSAGE_KEY = "errorMessage";
        public static final String TIMESTAMP_KEY = "timestamp";
        public static final String ID_KEY = "id";

        public final long timestamp;
        public final int entryId;
        public final String message;
        public final String errorMessage;


        public LogEntry(int id, String message, String errorMessage) {
            this.entryId = id;
            this.message = message;
            this.errorMessage = errorMessage;
            this.timestamp = System.currentTimeMillis();
        }

        /**
         * Omits the error message key when it is null or empty, so the map has three or four
         * entries.
         */
        public Map<String, Object> toMap() {
            Map<String, Object> properties = new HashMap<String, Object>(4);
            properties.put(ID_KEY, entryId);
            properties.put(MESSAGE_KEY, message);
            if (!TextUtils.isEmpty(errorMessage)) {
                properties.put(ERROR_MESSAGE_KEY, errorMessage);
            }
            properties.put(TIMESTAMP_KEY, timestamp);
            return properties;
        }
    }

}
