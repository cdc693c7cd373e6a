/*
 * Decides by looper identity. A thread without a looper gets null from myLooper, so it counts as
 * not being the UI thread.
 */
package com.soltefen.mobile.tasks;

import android.os.Looper;

import com.soltefen.mobile.tasks.threading.ThreadChecker;

/** Compares the calling thread with the main looper's thread. */
public class DefaultThreadChecker implements ThreadChecker {

    @Override
    public boolean isOnUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
