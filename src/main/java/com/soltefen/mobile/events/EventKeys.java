/*
 * Shared string keys for event names and for the property maps that ViewEvent carries, so the code
 * that writes a property and the code that reads it use the same spelling.
 * FatalExceptionInterceptor, for example, reads IS_FATAL_EXCEPTION through this interface.
 */
package com.soltefen.mobile.events;

public interface EventKeys {
    String DOM = "dom";
    String CONTEXT = "Context";
    String FOCUS = "Focus";
    String FOCUS_TIME = "FocusTime";
    String RAW_CAPTURE = "rawCapture";
    String RAW_HTTP = "rawhttp";
    /**
     * The same literals appear directly in ViewEvent: PageUnload is an event name and
     * PageUnloadMetrics is the property key for its timers.
     */
    String PAGE_UNLOAD = "PageUnload";
    String PAGE_UNLOAD_METRICS = "PageUnloadMetrics";
    String APP_BACKGROUND = "AppBackground";
    String PAGE_UNLOAD_FRAGMENTS_METRICS = "PageUnloadFragmentsMetrics";
    String ACTIVITY_LOADED = "ActivityLoaded";
    String FRAGMENT_LOADED = "FragmentLoaded";
    String EXCEPTION = "exception";
    String RUNNING_THREADS = "runningThreads";
    String CURRENT_THREAD = "currentThread";
    String CRASH_DURATION = "crashDuration";
    String IS_FATAL_EXCEPTION = "isFatalException";
    String ANR_SEQUENCE_COUNT = "anrSequenceCount";
    /**
     * ViewEvent.getFlutterViewId reads this key as a literal and returns -1 when it is absent.
     */
    String FLUTTER_VIEW_ID = "flutterViewId";
    String IS_SYSTEM_COMPONENT = "isSystemComponent";
    String DISMISSED_SCREEN = "dismissedScreen";
    String FLUTTER_TREE_MAP = "flutterTreeMap";
    /**
     * Single-letter keys for a rectangle's position and size.
     */
    String RECT_X = "x";
    String RECT_Y = "y";
    String RECT_W = "w";
    String RECT_H = "h";
}
