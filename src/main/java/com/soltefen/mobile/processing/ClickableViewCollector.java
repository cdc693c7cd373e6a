/*
 * A Traversal walk visits each view once, and each visible, on-screen, clickable view is recorded
 * as a ViewElementInfo in collectedViews, which the caller reads after the walk. The screen
 * rectangle is fixed at construction from the display metrics. Visibility rules come from
 * ScreenState, looked up by view descriptor and view path.
 */
package com.soltefen.mobile.processing;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.capture.ScreenState;
import com.soltefen.mobile.capture.ViewDescriptor;
import com.soltefen.mobile.event.ViewElementInfo;
import com.soltefen.mobile.traversal.Traversal;
import com.soltefen.mobile.view.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

/**
 * A {@link Traversal.ViewAdapter} that collects the clickable views shown on the screen, for the
 * screen's click-map. Hidden views and views off the screen are skipped with their children; a
 * clickable view whose rules omit it from analytics is left out.
 */
public class ClickableViewCollector extends Traversal.ViewAdapter {

    public final ScreenState screenState;
    public final Rect screenBounds;
    public final SelectorBuilderSettings settings;
    public final ViewDescriptor viewDescriptor;
    public final Traversal.TraversalOptions options;
    public final Collection<ViewElementInfo> collectedViews = new ArrayList<>();

    public ClickableViewCollector(ScreenState screenState, DisplayMetrics displayMetrics,
                                  SelectorBuilderSettings settings, ViewDescriptor viewDescriptor) {
        this.screenState = screenState;
        // The bounds start at the origin and span the display size in pixels, so views are tested
        // against the whole display.
        this.screenBounds = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        this.settings = settings;
        this.viewDescriptor = viewDescriptor;
        Traversal.TraversalOptions.Builder builder = new Traversal.TraversalOptions.Builder();
        // the view paths are the selectors the click-map reports
        builder.viewMasking = true;
        this.options = builder.build();
    }

    @Override
    public Traversal.TraversalResult visit(String viewPath, String canvasPath, View view, int depth) {
        // IgnoreChildren prunes the subtree, so the children of a hidden or off-screen parent are
        // never visited.
        if (!ViewUtils.isVisible(view) || !ViewUtils.isVisibleInScreen(view, screenBounds)) {
            return Traversal.TraversalResult.IgnoreChildren;
        }
        // A view that is not clickable still returns Continue, so clickable children inside it are
        // still collected.
        if (view.isClickable()) {
            // Without a view descriptor no rules are looked up and every clickable view is kept; a
            // lookup with no match, or with null flags, keeps the view as well.
            Pair<WeakReference<View>, VisibilityFlags> visibility = viewDescriptor != null
                    ? screenState.findVisibility(view, viewDescriptor, viewPath) : null;
            VisibilityFlags flags = visibility != null ? visibility.second : null;
            if (flags == null || !flags.isOmitAnalytics()) {
                collectedViews.add(new ViewElementInfo().populate(view, viewPath, canvasPath));
            }
        }
        return Traversal.TraversalResult.Continue;
    }

    @Override
    public SelectorBuilderSettings getConfig() {
        return settings;
    }

    @Override
    public Traversal.TraversalOptions getOptions() {
        return options;
    }
}
