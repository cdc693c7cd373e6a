/*
 * Finds sensitive views in an Android view hierarchy so they can be masked in captured screens,
 * and reports sensitive areas covered by large opaque views. Each public scan builds a fresh
 * MaskingVisitor, hands it to the Traversal, reads the collected snapshots, then calls release.
 * During the walk the visitor resolves visibility flags per view from the ViewDescriptor, lets
 * children inherit the flags recorded for their parent, and, when cache handling is on, turns off
 * drawing caches on the view and its caching ancestors. Flags saved per activity in cachedFlags
 * carry sensitive views across scans and seed the next scan's sensitive set. A MaskingResult keeps
 * copies of the collected sets and the previous cache states, and restoreCaching turns those
 * caches back on afterwards.
 */
package com.soltefen.mobile.processing;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltefen.mobile.ContextHelper;
import com.soltefen.mobile.DeviceInfo;
import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.capture.MaskViewProperty;
import com.soltefen.mobile.capture.ScreenState;
import com.soltefen.mobile.capture.ViewDescriptor;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.factory.DeviceFactory;
import com.soltefen.mobile.traversal.Traversal;
import com.soltefen.mobile.traversal.Traversal.TraversalOptions;
import com.soltefen.mobile.traversal.Traversal.TraversalResult;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.JsonUtils;
import com.soltefen.mobile.util.NonNull;
import com.soltefen.mobile.util.Nullable;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.view.hybrid.SensitiveViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * maskCanvas and maskView return a full MaskingResult and pass isDrawingCacheEnabled on; the two
 * collect methods run with cache handling off and return only the sensitive snapshots.
 */
public class SensitiveViewScanner {

    public static final String viewLogFormat = "view=%s";

    public static final Logger logger = LogFactory.getLogger(SensitiveViewScanner.class);
    /**
     * Keyed by activity id, then by view hashCode; each value holds a weak reference to the view
     * and its flags, so cached entries do not keep views alive. collectSensitiveCached hands the
     * inner map to its visitor, which both reads and updates it.
     */
    public final Map<Integer, Map<Integer, Pair<WeakReference<View>, VisibilityFlags>>> cachedFlags;
    public final Traversal<View> traverser;
    /**
     * Passed to each visitor as its idProvider; its isEnabled value goes into every snapshot
     * taken.
     */
    public final ScreenState visibilityRules;
    public final DeviceInfo eventSink;
    /**
     * Static and shared by all scanners: it is -1 until a constructor reads display metrics, then
     * holds the pixel area of the latest display read, e.g. 1080 x 1920 = 2,073,600. Overlap
     * detection stays off while it is -1.
     */
    public static int maxScreenArea = -1;

    public static Logger getLogger() {
        return logger;
    }

    public static int getMaxScreenArea() {
        return maxScreenArea;
    }

    public SensitiveViewScanner(Traversal<View> traverser, ScreenState visibilityRules,
                                Map<Integer, Map<Integer, Pair<WeakReference<View>, VisibilityFlags>>> allSensitiveViews,
                                DeviceInfo eventSink) {
        this.traverser = traverser;
        this.visibilityRules = visibilityRules;
        this.cachedFlags = allSensitiveViews;
        this.eventSink = eventSink;
        // When no display metrics are available, the area keeps its previous value, which may
        // still be -1.
        DisplayMetrics displayMetrics = DeviceFactory.getDisplayMetrics(ContextHelper.getApplicationObject());
        if (displayMetrics != null) {
            maxScreenArea = displayMetrics.widthPixels * displayMetrics.heightPixels;
        }
    }

    public MaskingResult maskCanvas(View root, ViewDescriptor ruleProvider, boolean captureButtons, boolean isDrawingCacheEnabled) {
        // Null saved flags mean this scan neither seeds from nor updates the per-activity cache.
        MaskingVisitor visitor = new MaskingVisitor(visibilityRules, ruleProvider, null, eventSink, captureButtons, isDrawingCacheEnabled, Traversal.MaskingType.CanvasMaskingTraversal);
        traverser.traverse(root, visitor);
        MaskingResult result = visitor.buildResult();
        // buildResult copies the collected sets before release clears the traversal state, and
        // release nulls the per-view flags, so the visitor is not reused.
        visitor.release();
        return result;
    }

    public MaskingResult maskView(View root, ViewDescriptor ruleProvider, boolean captureButtons, boolean isDrawingCacheEnabled) {
        // Same as maskCanvas except for the traversal type, which decides how unmasked views and
        // sensitive non-group views are handled.
        MaskingVisitor visitor = new MaskingVisitor(visibilityRules, ruleProvider, null, eventSink, captureButtons, isDrawingCacheEnabled, Traversal.MaskingType.ViewMaskingTraversal);
        traverser.traverse(root, visitor);
        MaskingResult result = visitor.buildResult();
        visitor.release();
        return result;
    }

    /**
     * Runs with cache handling off and no saved flags, so no drawing cache is touched.
     */
    public Collection<ViewSnapshot> collectSensitive(ViewDescriptor ruleProvider, View root, boolean captureButtons) {
        MaskingVisitor visitor = new MaskingVisitor(visibilityRules, ruleProvider, null, eventSink, captureButtons, false, Traversal.MaskingType.ViewMaskingTraversal);
        traverser.traverse(root, visitor);
        // Copied into a new set before release, so the caller gets a plain, unsynchronized set.
        Set<ViewSnapshot> rects = new HashSet<>(visitor.getSensitiveRects());
        visitor.release();
        return rects;
    }

    public Collection<ViewSnapshot> collectSensitiveCached(ViewDescriptor ruleProvider, View root, boolean captureButtons, int activityId) {
        Collection<ViewSnapshot> sensitiveRects;
        // Creates the activity's map on first use, so the visitor always receives a non-null map
        // to seed from and write into.
        if (!cachedFlags.containsKey(activityId)) {
            cachedFlags.put(activityId, new HashMap<Integer, Pair<WeakReference<View>, VisibilityFlags>>());
        }
        MaskingVisitor visitor = new MaskingVisitor(visibilityRules, ruleProvider, cachedFlags.get(activityId), eventSink, captureButtons, false, Traversal.MaskingType.ViewMaskingTraversal);
        traverser.traverse(root, visitor);
        //get the results
        sensitiveRects = visitor.getSensitiveRects();
        visitor.release();
        return sensitiveRects;
    }

    /**
     * Called by the Traversal once per view. One instance serves a single scan: after release,
     * flagsByView is null and it cannot be used again.
     */
    public static class MaskingVisitor extends Traversal.ViewAdapter {

        public final ViewDescriptor ruleProvider;
        public final ScreenState idProvider;
        /**
         * All views found sensitive in this scan, seeded in the constructor with still-visible
         * views from the saved flags.
         */
        public final Set<ViewSnapshot> sensitiveRects;
        /**
         * Sensitive views with non-empty text whose content should be encrypted.
         */
        public final Set<ViewSnapshot> cachedRects;
        /**
         * Filled only in canvas masking traversals, with views whose flags mark them unmasked.
         */
        public final Set<ViewSnapshot> canvasRects;
        /**
         * View to its drawing cache state before this visitor turned it off;
         * MaskingResult.restoreCaching reads it.
         */
        public final Map<View, Boolean> cachingStates;

        /**
         * Stack of entered views whose drawing cache was on and has not yet been turned off;
         * disableDrawingCache empties it.
         */
        public final Deque<View> cachingParents;
        //Exception handling.
        public Class<?> lastFailedClass;
        /**
         * Flags recorded for visited views so their children can inherit them; only applyMask and
         * handleUnmasked write to it.
         */
        public Map<View, VisibilityFlags> flagsByView;

        /**
         * Handle Pairs of WeakReference of the View, and {@link VisibilityFlags}
         */
        public final Map<Integer, Pair<WeakReference<View>, VisibilityFlags>> savedFlags;

        /**
         * Reused for every view: visit fills it, flags are resolved from it, and a finally block
         * resets it.
         */
        public final MaskViewProperty attributeCollector;

        /**
         * Fallback for a view that has no sensitive rule and whose parent has no recorded flags.
         */
        public static final VisibilityFlags defaultFlags = VisibilityFlags.builder().a(false).build();
        public final boolean detectOverlap;
        /**
         * Minimum fraction of the screen area a view must cover to count as a large opaque view.
         */
        public final double minAreaRatio;
        public final boolean ignoreHidden;
        public final boolean cachingEnabled;
        public final Traversal.TraversalOptions traversalSettings;
        public final Traversal.MaskingType traversalType;
        public final DeviceInfo eventSink;

        /**
         * Reads isClickable, getWeight, isTextual and isValued from the rule provider, so it needs
         * a non-null one.
         */
        public MaskingVisitor(ScreenState idProvider,
                       ViewDescriptor ruleProvider,
                       Map<Integer, Pair<WeakReference<View>, VisibilityFlags>> savedFlags,
                       DeviceInfo eventSink, boolean ignoreHidden, boolean cachingEnabled, Traversal.MaskingType traversalType) {
            this.eventSink = eventSink;
            flagsByView = new HashMap<>();
            this.ruleProvider = ruleProvider;
            this.idProvider = idProvider;
            sensitiveRects = Collections.synchronizedSet(new HashSet<ViewSnapshot>());
            cachedRects = Collections.synchronizedSet(new HashSet<ViewSnapshot>());
            canvasRects = Collections.synchronizedSet(new HashSet<ViewSnapshot>());
            cachingStates = new HashMap<>();
            cachingParents = new ArrayDeque<>();
            this.savedFlags = savedFlags;
            attributeCollector = new MaskViewProperty();
            detectOverlap = ruleProvider.isClickable();
            minAreaRatio = ruleProvider.getWeight();
            this.ignoreHidden = ignoreHidden;
            this.cachingEnabled = cachingEnabled;
            this.traversalType = traversalType;
            lastFailedClass = null;
            TraversalOptions.Builder builder = new TraversalOptions.Builder();

            // When text or values are handled, view masking is switched on and canvas masking off;
            // otherwise the builder's defaults apply.
            if (ruleProvider.isTextual() || ruleProvider.isValued()) {
                builder.viewMasking = true;
                builder.canvasMasking = false;
            }
            // Seeding from the saved flags makes views found sensitive in earlier scans part of
            // this scan's result, and lets overlap detection run from the very first visited view.
            Collection<ViewSnapshot> visibleViews = collectVisibleRects(ignoreHidden);

            if (!visibleViews.isEmpty()) {
                this.sensitiveRects.addAll(visibleViews);
            }
            traversalSettings = builder.build();
        }


        @Override
        public SelectorBuilderSettings getConfig() {
            // This visitor supplies no selector settings.
            return null;
        }

        public Set<ViewSnapshot> getSensitiveRects() {
            return sensitiveRects;
        }

        @Override
        public Traversal.TraversalResult visit(String selector, String className, View view, int level) {
            logger.log('d', viewLogFormat, ViewUtils.toString(view));
            // A hidden view is skipped together with its whole subtree.
            if (!ViewUtils.isVisible(view)) {
                return TraversalResult.IgnoreChildren;
            }
            // A wrapper's subtree is not classified here; only its first child is reported to the
            // event sink.
            if (view instanceof SensitiveViewWrapper) {
                View child = ((SensitiveViewWrapper) view).getChildAt(0);
                eventSink.record(SensitiveViewWrapper.class.getSimpleName(), "Ignored child in SensitiveViewDetector : " +
                        ViewUtils.toStringOnProd(child));
                return TraversalResult.IgnoreChildren;
            }
            // Runs before the view's own classification, so a large opaque view can clear the
            // sensitive rects gathered up to this point.
            if (shouldDetectOverlap()) {
                reportOverlappingRects(view);
            }
            // Without a rule provider the view is left unclassified and its children are still
            // visited.
            if (ruleProvider == null) {
                return TraversalResult.Continue;
            }
            VisibilityFlags flags = null;
            try {
                Object tag = view.getTag();
                attributeCollector.setHash(view.hashCode());
                attributeCollector.setAccessibilityLabel(view.getContentDescription());
                attributeCollector.setViewId(ViewUtils.getViewID(view));
                attributeCollector.setSelector(selector);
                attributeCollector.setClassName(view.getClass().getSimpleName());
                attributeCollector.setTag(tag);
                // A bitmap background reaches the rules as an extra tag.
                if (view.getBackground() instanceof BitmapDrawable) {
                    attributeCollector.addTag("hasBackgroundBitmapDrawable");
                }
                // Tooltip text only exists from API 26 (Android O).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    attributeCollector.setDescription(ViewUtils.charSeqToString(view.getTooltipText()));
                }
                // ViewPager flags are resolved first, a TextView result replaces them, and the
                // general rule lookup runs only if neither applied.
                if (ViewUtils.isViewPager1(view)) {
                    flags = getViewPagerFlags(view);
                }
                if (view instanceof TextView) {
                    flags = readTextFlags(view);
                }
                if (flags == null) {
                    flags = ruleProvider.resolveVisibility(attributeCollector, view.getClass());
                }
            } finally {
                // Reset even when a lookup throws, since the collector is shared across visits.
                attributeCollector.reset();
            }
            // Explicitly unmasked views skip parent inheritance.
            if (flags.isUnmasked()) {
                return handleUnmasked(flags, view);
            } else if (!flags.isSensitive()) {
                // A view with no sensitive rule takes its parent's recorded flags, so a child
                // visited under a parent that applyMask recorded as sensitive and continued into
                // becomes sensitive too, and passes the flags on to its own children.
                View parent = ViewUtils.safeGetParent(view);
                VisibilityFlags parentFlag = null;
                if (parent != null) {
                    parentFlag = flagsByView.get(parent);
                }
                flags = parentFlag != null ? parentFlag : defaultFlags;
            } else if (flags.isSensitiveByDefault()) {
                View parent = ViewUtils.safeGetParent(view);
                if (parent != null) {
                    VisibilityFlags parentFlag = flagsByView.get(parent);
                    if (parentFlag != null) {
                        flags = parentFlag;
                    }
                }
            }
            if (flags.isSensitive()) {
                return applyMask(flags, view);
            } else {
                // A view that is not sensitive now is dropped from the saved flags, so later scans
                // stop seeding it.
                if (savedFlags != null) {
                    savedFlags.remove(view.hashCode());
                }
            }
            return TraversalResult.Continue;
        }

        @Override
        public void onEnter(View view) {
            // Entering pushes the view if it is a caching parent; onExit pops it again.
            onCachingStart(view);
        }

        @Override
        public void onExit(@NonNull View view) {
            // Pops only when the top of the stack is this view; a parent already removed by
            // disableDrawingCache is not found there, and the stack is left as is.
            if (cachingEnabled && !(cachingParents.isEmpty())) {
                String stringBuilder = "onParentTraversed: " + ViewUtils.getViewIDName(view)
                        + "that was set to caching finished traversing on its children";
                View parent = cachingParents.peek();
                if (parent == view) {
                    cachingParents.pop();
                    stringBuilder += (" ViewParent Matched to pop, on its caching: " + parent.isDrawingCacheEnabled());
                }
                logger.log('d', stringBuilder);
            }
        }

        /**
         * If caching is enabled and the view has its drawing cache on, remembers it as a caching parent
         * until its children were traversed.
         *
         * @param view any view within the traversed hierarchy
         */
        public void onCachingStart(View view) {
            // Only views whose cache is on when entered are pushed, which is why
            // disableDrawingCache records them as previously true.
            if (cachingEnabled && view.isDrawingCacheEnabled()) {
                logger.log('d', "onParentStart onCachingContainer: %s",ViewUtils.getViewIDName(view));
                cachingParents.push(view);
            }
        }

        /**
         * In a canvas masking traversal, records the unmasked view and continues into its children;
         * otherwise ignores its children.
         */
        public TraversalResult handleUnmasked(VisibilityFlags flags, View view) {
            // Recording the flags lets children of an unmasked view inherit them during canvas
            // traversals.
            if (traversalType == Traversal.MaskingType.CanvasMaskingTraversal) {
                canvasRects.add(ViewSnapshot.fromView(view, flags, ignoreHidden, idProvider.isEnabled()));
                flagsByView.put(view, flags);
                return TraversalResult.Continue;
            }
            // In view masking, an unmasked subtree is not examined further.
            return TraversalResult.IgnoreChildren;
        }

        /**
         * Records a sensitive view, disabling drawing caches where needed.
         * Stops traversing if the drawing cache could not be disabled.
         */
        public TraversalResult applyMask(VisibilityFlags flags, View view) {
            // shouldEncrypt chooses between masking the whole subtree and encrypting this view's
            // text while still visiting its children.
            boolean isValueOrText = flags.shouldEncrypt();
            // Recorded before any return, so the children inherit these flags when they are
            // visited.
            flagsByView.put(view, flags);
            if (!isValueOrText) {
                // Only non-group views in a canvas traversal need their cache turned off here;
                // Stop ends the whole traversal, and lastFailedClass names the class that failed.
                if (traversalType == Traversal.MaskingType.CanvasMaskingTraversal && !(view instanceof ViewGroup)) {
                    if (!disableDrawingCache(view)) {
                        return TraversalResult.Stop;
                    }
                }
                addSensitive(view, flags);
                // The mask covers the view's bounds, so its children need no visit.
                return TraversalResult.IgnoreChildren;
            }
            //Reset Drawing caches and iterate over all cached parents if needed
            if (!TextUtils.isEmpty(ViewUtils.getTextField(view)) && ViewSnapshot.shouldEncryptView(flags, view)) {
                // Both branches add the view to the sensitive and cached sets; with caching on,
                // caches are turned off first, and a failure stops the traversal before anything
                // is added.
                if (!cachingEnabled) {
                    addSensitive(view, flags);
                    cachedRects.add(ViewSnapshot.fromView(view, flags, ignoreHidden, idProvider.isEnabled()));
                } else {
                    if (!disableDrawingCache(view)) {
                        return TraversalResult.Stop;
                    }
                    addSensitive(view, flags);
                    cachedRects.add(ViewSnapshot.fromView(view, flags, ignoreHidden, idProvider.isEnabled()));
                }
            }
            return TraversalResult.Continue;
        }

        /**
         * Disables the drawing cache on the pending caching parents and on the view, recording their previous states.
         *
         * @param view the view to turn the caching off on
         * @return false if the drawing cache could not be changed
         */
        public final boolean disableDrawingCache(@NonNull View view) {
            // Without cache handling nothing changes and the call always succeeds.
            if (!cachingEnabled) return true;
            // the view whose cache is being changed, reported on failure
            View failedView = view;
            try {
                // Each pending caching ancestor is turned off once: it is removed from the stack,
                // and its previous state is recorded as true because only cache-enabled views were
                // pushed.
                if (!CollectionUtils.isEmpty(cachingParents)) {
                    Iterator<View> isIt = cachingParents.iterator();
                    while (isIt.hasNext()) {
                        View parent = isIt.next();
                        failedView = parent;
                        parent.setDrawingCacheEnabled(false);
                        cachingStates.put(parent, true);
                        isIt.remove();
                    }
                }
                // The view's own state is recorded before it is changed so restoreCaching can put
                // it back; states recorded before a failure stay in the map.
                cachingStates.put(view, view.isDrawingCacheEnabled());
                failedView = view;
                view.setDrawingCacheEnabled(false);
            } catch (Exception e) {
                // failedView is the view being changed when the exception came, e.g. a parent
                // during the loop.
                lastFailedClass = failedView.getClass();
                return false;
            }
            return true;
        }

        /**
         * Remove rects from the pending sensitive rects that are contained in the current rect
         */
        public final void collectContainedRects(Rect currentRect, Collection<Rect> rects) {
            // Compares against bounds stored in the snapshots. For example, current rect
            // (0,0,1080,1500) contains a snapshot at (100,200,500,260), which moves from
            // sensitiveRects into rects and is dropped from the saved flags by its view hash.
            Iterator<ViewSnapshot> it = sensitiveRects.iterator();
            while (it.hasNext()) {
                ViewSnapshot other = it.next();
                Rect otherRect = other.getBounds();
                if (currentRect.contains(otherRect)) {
                    rects.add(otherRect);
                    if (savedFlags != null) {
                        savedFlags.remove(other.getViewHash());
                    }
                    it.remove();
                }
            }
        }

        /**
         * Clears the traversal state.
         */
        public void release() {
            // The collected sets are kept for the caller; only the per-view flags and the caching
            // stack are cleared.
            flagsByView.clear();
            flagsByView = null;
            cachingParents.clear();
        }

        /**
         * Removes the saved sensitive views whose bounds are contained in the current rect and collects their bounds
         */
        public final void collectCachedRects(Rect currentRect, Collection<Rect> rects) {
            if (CollectionUtils.isEmpty(savedFlags)) {
                return;
            }
            Iterator<Map.Entry<Integer, Pair<WeakReference<View>, VisibilityFlags>>> it = savedFlags.entrySet().iterator();
            while (it.hasNext()) {
                Pair<WeakReference<View>, VisibilityFlags> otherPair = it.next().getValue();
                // Entries whose view was collected are skipped here; collectVisibleRects removes
                // them when the next visitor is built.
                if (otherPair.first == null || otherPair.first.get() == null) {
                    continue;
                }
                // Bounds are measured now from the live view, since saved entries store no rect.
                Rect otherRect = ViewUtils.getGlobalBounds(otherPair.first.get());
                if (currentRect.contains(otherRect)) {
                    rects.add(otherRect);
                    it.remove();
                }
            }
        }

        /**
         * Adds the hint, text and input type to the attributes visit already set, then resolves.
         * The text of an EditText is not passed to the rules, and the input type name goes in
         * through setTooltip.
         */
        public final VisibilityFlags readTextFlags(View view) {
            TextView textView = (TextView) view;
            attributeCollector.setHint(ViewUtils.charSeqToString(textView.getHint()));
            if (!(view instanceof EditText)) {
                attributeCollector.setTextValue(ViewUtils.charSeqToString(textView.getText()));
            }
            attributeCollector.setTooltip(ViewUtils.getInputTypeName(textView.getInputType()));
            return ruleProvider.resolveVisibility(attributeCollector, view.getClass());
        }

        /**
         * Reports the sensitive rects that are covered by a large opaque view.
         *
         * @param currentCanvas view that may cover sensitive views
         */
        public final void reportOverlappingRects(View currentCanvas) {
            // Global bounds, measured the same way as the saved views in collectCachedRects.
            Rect currentBounds = ViewUtils.getGlobalBounds(currentCanvas);
            if (!isLargeOpaque(currentCanvas, currentBounds)) {
                return;
            }
            // Covered rects are removed from both the current set and the saved flags, so they are
            // neither in the result nor seeded again; the list is recorded as JSON even when it is
            // empty.
            Collection<Rect> rects = new ArrayList<>();
            collectContainedRects(currentBounds, rects);
            collectCachedRects(currentBounds, rects);
            eventSink.record("overlapped_sensitive_rects", JsonUtils.toJson(rects));

        }

        /**
         * @return true if overlap detection is enabled, the screen area is known and there are sensitive rects
         */
        public final boolean shouldDetectOverlap() {
            // A non-empty sensitive set is required because otherwise nothing could be covered,
            // and a known screen area keeps isAreaLargeEnough from dividing by -1.
            return detectOverlap
                    && getMaxScreenArea() != -1
                    && !sensitiveRects.isEmpty();
        }

        /**
         * Checks whether the view covers a large enough area and is opaque.
         *
         * @param canvas any canvas (Webview, SurfaceView, GLSurfaceView)
         * @return the current Canvas is opaque or not ?
         */
        public final boolean isLargeOpaque(View canvas, Rect bounds) {
            // Alpha must be exactly 1, so a view at alpha 0.99 is not treated as covering.
            if (!isAreaLargeEnough(bounds.width(), bounds.height()) || canvas.getAlpha() != 1f) {
                return false;
            }
            // An opaque background, or for an ImageView an opaque drawable of sufficient intrinsic
            // size, makes the view count as covering.
            return hasOpaqueBackground(canvas) || hasValidImageRatio(canvas);
        }

        /**
         * Checks whether the view is an ImageView with an opaque drawable of a large enough intrinsic size.
         */
        public final boolean hasValidImageRatio(View canvas) {
            if (canvas instanceof ImageView) {
                ImageView imageCanvas = (ImageView) canvas;
                Drawable canvasDrawable = imageCanvas.getDrawable();
                //if the drawable on the ImageView is Opaque
                if (hasOpaqueDrawable(canvasDrawable)) {
                    Rect bound = canvasDrawable.getBounds();
                    int intrinsicWidth = canvasDrawable.getIntrinsicWidth();
                    int intrinsicHeight = canvasDrawable.getIntrinsicHeight();
                    // -1 means the drawable has no intrinsic size
                    boolean isLargeArea = intrinsicWidth == -1 && intrinsicHeight == -1 || isAreaLargeEnough(intrinsicWidth, intrinsicHeight);
                    if (!isLargeArea) {
                        logger.log('d',
                                "Current " + ImageView.class.getSimpleName() + ": %s contains resource smaller than valid ratio ", ViewUtils.toString(canvas));
                    }
                    return isLargeArea;
                }
            }
            return false;
        }

        public final boolean hasOpaqueBackground(View canvas) {
            // A missing background counts as not opaque.
            boolean hasOpaque = hasOpaqueDrawable(canvas.getBackground());
            if (!hasOpaque) {
                logger.log('d',
                        "current view view=%s background is transparent or not set!", ViewUtils.toString(canvas));
            }
            return hasOpaque;
        }

        /**
         * @param currentDrawable any type of resource valid for an opaque view.
         * @return true if the drawable is set and fully opaque (alpha 255)
         */
        public final boolean hasOpaqueDrawable(Drawable currentDrawable) {
            // A null drawable counts as transparent, and any alpha below 255 as not opaque.
            if (currentDrawable == null) {
                logger.log('d', "current Drawable is NULL ");
                return false;
            } else {
                return currentDrawable.getAlpha() == 255;
            }
        }

        /**
         * @param width  Canvas width in pixels
         * @param height Canvas height in pixels
         * @return true if the area's ratio to the screen area reaches the minimum area ratio
         */
        public final boolean isAreaLargeEnough(int width, int height) {
            // For example, a 1080 x 1200 view on a 1080 x 1920 screen gives 1,296,000 / 2,073,600
            // = 0.625, enough for a minimum ratio of 0.5. The product is taken in int before the
            // float division.
            float ratioToMaxIntegerPixels = (float)(width * height) / (float)getMaxScreenArea();
            return ratioToMaxIntegerPixels >= minAreaRatio;
        }

        /**
         * Adds the view to the sensitive rects and saves its flags
         */
        public final void addSensitive(View view, VisibilityFlags flags) {
            // Keyed by hashCode, so a later view with the same hash replaces the earlier entry,
            // and the weak reference lets collected views drop out.
            sensitiveRects.add(ViewSnapshot.fromView(view, flags, ignoreHidden, idProvider.isEnabled()));
            if (savedFlags != null) {
                savedFlags.put(view.hashCode(), new Pair<WeakReference<View>, VisibilityFlags>(new WeakReference<>(view), flags));
            }
        }

        /**
         * Resolves the flags of a ViewPager, forcing it sensitive while it is not idle and no rule applies.
         *
         * @return the flags of the view
         */
        public VisibilityFlags getViewPagerFlags(View view) {
            // Resolved from the attributes visit set before calling this.
            VisibilityFlags flags = ruleProvider.resolveVisibility(attributeCollector, view.getClass());
            // A pager with no explicit rule is forced sensitive while it is not idle.
            if (!flags.isSensitive() && !flags.isUnmasked() && !ViewUtils.isViewPager1Idle(view)) {
                eventSink.record("ViewPager", "Masking ViewPager, due to custom transformer in transition state");

                // Force sensitivity
                return VisibilityFlags.builder().a(true).build();
            }
            return flags;
        }

        public Map<View, Boolean> getCachingStates() {
            return cachingStates;
        }

        public Set<ViewSnapshot> getCachedRects() {
            return cachedRects;
        }

        @Override
        public TraversalOptions getOptions() {
            return traversalSettings;
        }

        public MaskingResult buildResult() {
            // Built from the visitor's live collections, which the result copies, so later changes
            // to the visitor do not reach it.
            return new MaskingResult(cachedRects, canvasRects, sensitiveRects, cachingStates, lastFailedClass);
        }

        /**
         * The flag is handed to ViewSnapshot.fromView in the same place where other snapshot calls
         * pass ignoreHidden.
         */
        public final Collection<ViewSnapshot> collectVisibleRects(boolean captureButtons) {
            if (savedFlags == null) {
                return Collections.emptySet();
            }
            Collection<ViewSnapshot> set = new HashSet<>();
            Iterator<Map.Entry<Integer, Pair<WeakReference<View>, VisibilityFlags>>> it = savedFlags.entrySet().iterator();
            while (it.hasNext()) {
                Pair<WeakReference<View>, VisibilityFlags> pair = it.next().getValue();
                // An entry whose view was garbage collected is removed, while a live but invisible
                // view stays saved and is just not reported this time.
                View view = pair.first.get();
                if (view != null) {
                    if (ViewUtils.isViewVisible(view)) {
                        set.add(ViewSnapshot.fromView(view, pair.second, captureButtons, idProvider.isEnabled()));
                    }
                } else {
                    //Pair<View, Flags> is no longer relevant -> cleanup
                    it.remove();
                }
            }
            return set;
        }
    }

    /**
     * Holds the outcome of one masking scan, including the drawing cache states to restore.
     */
    public static class MaskingResult {
        public final Set<ViewSnapshot> cachedRects;
        public final Set<ViewSnapshot> canvasRects;
        public final Set<ViewSnapshot> sensitiveRects;
        public final Map<View, Boolean> cachingStates;
        public final Class<?> contextClass;

        public MaskingResult(@NonNull Set<ViewSnapshot> cachedRects,
                             @NonNull Set<ViewSnapshot> canvasRects,
                             @NonNull Set<ViewSnapshot> sensitiveRects,
                             @NonNull Map<View, Boolean> cachingStates,
                             @Nullable Class<?> contextClass) {

            // Empty inputs become shared empty collections, and non-empty ones are copied.
            this.cachedRects = cachedRects.isEmpty() ? Collections.<ViewSnapshot>emptySet() : new HashSet<>(cachedRects);
            this.canvasRects = canvasRects.isEmpty() ? Collections.<ViewSnapshot>emptySet() : new HashSet<>(canvasRects);
            this.sensitiveRects = sensitiveRects.isEmpty() ? Collections.<ViewSnapshot>emptySet() : new HashSet<>(sensitiveRects);
            this.cachingStates = cachingStates.isEmpty() ? Collections.<View, Boolean>emptyMap() : new HashMap<>(cachingStates);
            this.contextClass = contextClass;
        }

        /**
         * Sets each recorded view back to its drawing cache state from before the scan, then
         * empties the result, so a second call restores nothing.
         */
        public void restoreCaching() {
            Iterator<View> isIt = cachingStates.keySet().iterator();
            while (isIt.hasNext()) {
                View view = isIt.next();
                Boolean isCaching = cachingStates.get(view);
                // Boolean.TRUE.equals treats a missing value as false.
                view.setDrawingCacheEnabled(Boolean.TRUE.equals(isCaching));
            }
            cachingStates.clear();
            cachedRects.clear();
            canvasRects.clear();
            sensitiveRects.clear();
        }

        @Nullable
        public Class<?> getContextClass() {
            return contextClass;
        }

        public Map<View, Boolean> getCachingStates() {
            return cachingStates;
        }

        /**
         * sensitive views with text that should be encrypted
         */
        public Set<ViewSnapshot> getCachedRects() {
            return cachedRects;
        }

        /**
         * all views found sensitive
         */
        public Set<ViewSnapshot> getSensitiveRects() {
            return sensitiveRects;
        }

        /**
         * unmasked views found in a canvas masking traversal
         */
        public Set<ViewSnapshot> getCanvasRects() {
            return canvasRects;
        }
    }
}
