/*
 * Records which children sit under each parent of a set of views, then checks later whether all of
 * them are still attached and whether any is still animating. trackEvents gathers the views of
 * interactive hook targets and hands them to trackViews, which rebuilds segmentsByParent from each
 * parent to the hash codes of its tracked children. hasMissingSegments walks each parent through
 * countActiveChildren, which also raises maxAnimationDuration as a side effect. clearSegments and
 * reset undo both, so tracking has to run before a check can report true.
 */
package com.soltefen.mobile.event;

import android.view.View;
import android.view.ViewGroup;

import com.soltefen.mobile.hook.HookTarget;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Nullable;
import com.soltefen.mobile.view.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewSegmentTracker implements ProcessingContext
{
    public static final Logger LOG = LogFactory.getLogger(ViewSegmentTracker.class);
    /**
     * Children are identified by hashCode() rather than held, so a child is matched again only if
     * its hash code turns up among the parent's current children.
     */
    public Map<ViewGroup, Set<Integer>> segmentsByParent;
    /**
     * Highest duration, in ms as Animation reports it, of a tracked child seen animating during a
     * count; only clearSegments and reset lower it back to 0.
     */
    public long maxAnimationDuration = 0;

    public void clearSegments()
    {
        maxAnimationDuration = 0;
        // Keeps the map object; reset below also drops it.
        if (!CollectionUtils.isMapEmpty(segmentsByParent))
            segmentsByParent.clear();
    }

    
    public long getMaxAnimationDuration() { return maxAnimationDuration; }

    /**
     * Each call replaces the whole map. A null collection throws.
     */
    public final void trackViews(@Nullable Collection<View> views)
        {
            segmentsByParent = new HashMap<>();
            for (View view : views) {
                View parent = ViewUtils.getParentViewGroup(view);
                // no parent found
                if (parent == null) continue;
                // Both ids must be set, so two views that both have View.NO_ID are never skipped
                // by this check.
                if (parent.getId() != View.NO_ID && view.getId() != View.NO_ID && parent.getId() == view.getId()) // skip a view that shares its parent's id
                    continue;

                Set<Integer> viewsParent = segmentsByParent.get(parent);
                if (viewsParent == null) {
                    viewsParent = new HashSet<>();
                    // The parent comes back as a View and is stored after a cast to ViewGroup.
                    segmentsByParent.put((ViewGroup) parent, viewsParent);
                }
                viewsParent.add(view.hashCode());
            }
        }

    public boolean hasMissingSegments()
    {
        if (CollectionUtils.isMapEmpty(segmentsByParent))
            return false;
        for (ViewGroup parent : segmentsByParent.keySet())
        {
            Set<Integer> set = segmentsByParent.get(parent);
            if (CollectionUtils.isEmpty(set)) {
                LOG.log('e', "Error existing parent Key contains Empty Set of Segments!");
                continue;
            }
            int activeChildren = countActiveChildren(parent, set);
            // Example: a parent tracked with children {A, B} that now holds only A counts 1
            // against 2 and returns true at once, leaving later parents unscanned.
            if (activeChildren != set.size())
            {
                LOG.log('e', "Missing segments on parent: %s segments found: %s, expected Segments: %s", parent, activeChildren, set.size());
                return true;
            }
        }
        // Every count matched, so the result depends on animations seen during these counts or
        // left over from earlier calls since the last clearSegments.
        return maxAnimationDuration > 0;
    }

    public void reset() {
        clearSegments();
        segmentsByParent = null;
    }

    public void trackEvents(@Nullable Collection<HookTarget> targets)
    {
        Collection<View> allViews = new ArrayList<>();
        // A null targets collection throws here when the loop starts.
        for (HookTarget target : targets)
        {
            if (!target.isInteractive())
                continue;
            Collection<View> views = target.getAllViews();
            if (CollectionUtils.isEmpty(views))
                continue;
            allViews.addAll(views);
        }
        // With no views gathered, the previous map is kept rather than emptied.
        if (!allViews.isEmpty())
            trackViews(allViews);
    }

    public final int countActiveChildren(ViewGroup parent, @Nullable Set<Integer> segments)
    {
        int sz = parent.getChildCount();
        int parentViews = segments.size();
        int count = 0;
        for (int i = 0; i < sz; i++)
        {
            View child = parent.getChildAt(i);
            int num = child.hashCode();
            // A child counts as animating when an animation is attached and has not ended; only
            // tracked children feed the maximum.
            boolean animating = child.getAnimation() != null && !child.getAnimation().hasEnded();
            if (segments.contains(num)) {
                count++;
                if (animating) {
                    long currentAnimationDuration = child.getAnimation().getDuration();
                    maxAnimationDuration = Math.max(maxAnimationDuration, currentAnimationDuration);
                    LOG.log('w',"Fragment View: " + child + ", has an active animation with duration: " + maxAnimationDuration);
                }
            }
            // Stops once the count reaches the tracked total, skipping the remaining children.
            if (count == parentViews) break;
        }
        return count;
    }
}
