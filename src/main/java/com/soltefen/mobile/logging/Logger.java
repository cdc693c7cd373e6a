/*
 * Interface only: logging takes a one-character level plus a format and its parameters, and
 * further calls dump view and class hierarchies, take timestamp marks before and after under a
 * tag, render bytes as text, and start or stop the sink.
 */
package com.soltefen.mobile.logging;

import android.view.View;

/**
 * The SDK's log sink. Levels are single characters: 'v', 'd', 'i', 'w', 'e', and 's' for messages
 * that also go to the server as log events. A Throwable passed as the first parameter is the
 * message's error; the remaining parameters fill the format.
 */
public interface Logger {

    void log(char level, String message, Object... params);

    void log(char level, String message, Throwable throwable, Object... params);

    boolean isDebugEnabled();

    void logViewHierarchy(View view);

    void logClassHierarchy(Class<?> clazz);

    void logTimeStampBefore(String tag);

    void logTimeStampAfter(String tag);

    String toString(byte[] bytes);

    void start();

    void stop();
}
