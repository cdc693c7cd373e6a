/*
 * Keeps the tags in a weak map guarded by the instance lock, so an entry disappears once its view
 * is collected.
 */
package com.soltefen.mobile.view.tags;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The names the app gave its views for the recording (views it tracks); a tagged view is reported
 * under its tag and counts as a touch target of its own. Views are held weakly.
 */
public class CustomViewTagger {

    public final Map<View, String> tags = new WeakHashMap<>();

    /**
     * A second call for the same view replaces its tag; a null tag makes hasTag return true while
     * getTag returns null.
     */
    public synchronized void tag(View view, String tag) {
        tags.put(view, tag);
    }

    /** The view's tag, or null when the app gave it none. */
    public synchronized String getTag(View view) {
        return tags.get(view);
    }

    public synchronized boolean hasTag(View view) {
        return tags.containsKey(view);
    }
}
