/*
 * Collects per-plugin view records for two plugin families, C and F, built from hooked targets. C
 * records get one mapped tree per child view through the bridge, and F records get a single tree
 * from a view-tree result. Each finished record is classified by its type label in
 * addPluginViewData, which also sets currentType. Synthetic root views are found lazily through a
 * lookup strategy and cached on the record, so getSynthViews and getSynthViewByType see only roots
 * that are already resolved.
 */
package com.soltefen.mobile.event;

import android.view.View;

import com.soltefen.mobile.hook.HookTarget;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.processing.ExternalPluginBridge;
import com.soltefen.mobile.processing.FlutterViewManager;
import com.soltefen.mobile.compose.ComposeVersionInfo;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Nullable;
import com.soltefen.mobile.util.Nullable2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Holds the plugin view data collected from hooked plugin views.
 */
public class PluginDataMap {

    public static final Logger LOG = LogFactory.getLogger(PluginDataMap.class);

    /**
     * Classification codes stored in currentType. TYPE_NONE holds only until the first add.
     * TYPE_UNKNOWN is set when the last record passed to addPluginViewData matched neither
     * family's label.
     */
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_NONE = 0;
    public static final int TYPE_F_PLUGIN = 1;
    public static final int TYPE_C_PLUGIN = 2;

    /**
     * Kept in insertion order. Adding an F-Plugin record clears the list first, while C-Plugin
     * records accumulate alongside whatever is present.
     */
    public final List<PluginViewData> pluginViews;
    /**
     * Reflects only the most recent addPluginViewData call, even a rejected one, not the overall
     * contents of pluginViews.
     */
    public int currentType;

    public PluginDataMap() {
        pluginViews = new ArrayList<>();
        currentType = TYPE_NONE;
    }

    /**
     * Builds and saves the mapped plugin trees of a C-Plugin, whose type could be either:
     * C-Plugin_Activity, C-Plugin_Dialog.
     *
     * @param target harvested root view to generate its data if valid.
     * @param bridge the bridge class needed to pass data and utilities to the plugin's adapters.
     */
    @Nullable2
    public PluginViewData buildCPluginData(@Nullable HookTarget target,
                                           @Nullable ExternalPluginBridge bridge) {

        // A null or empty child list ends the build with null, before any record is created or
        // stored.
        List<View> views = target.getChildViews();
        if (CollectionUtils.isEmpty(views)) {
            LOG.log('e', "No PluginNativeViews exists in %s", target);
            return null;
        }
        // Read once and passed unchanged to every per-view fetch, so all trees of one target share
        // the same active flag and decor root.
        final boolean active = target.isActive();
        final View rootDecorView = target.getView();
        PluginViewData pluginViewData = new PluginViewData();
        // Null children are skipped, and each tree is keyed by the view's hashCode, so two views
        // with equal hashes keep only the later tree. For example, with children [a, null, b],
        // where b's fetch returns null, only a's tree is stored.
        for (View view : views) {
            if (view != null) {
                // Fetching ViewMap Data
                final Map<String, Object> mapTree = bridge.fetchMapTreeConditional(active, view, rootDecorView);
                if (mapTree != null) {
                    pluginViewData.putViewData(view.hashCode(), mapTree);
                }
            }
        }
        // Also covers trees that putViewData rejected for being empty; nothing is registered in
        // that case.
        if (CollectionUtils.isMapEmpty(pluginViewData.viewTrees)) {
            LOG.log('e', "PluginViewData empty! No View data added, returning null");
            return null;
        }
        // The type label must be set before adding, because addPluginViewData classifies by this
        // label rather than by which builder ran.
        pluginViewData.setActive(active);
        pluginViewData.setBounds(target.getBounds());
        pluginViewData.setType(target.getPluginType());
        if (!addPluginViewData(pluginViewData)) {
            LOG.log('e', "Adding PluginViewData of type C-Plugin failed!");
            return null;
        }
        return pluginViewData;
    }

    @Nullable2
    public PluginViewData processCPluginData(@Nullable HookTarget target,
                                             @Nullable ExternalPluginBridge bridge) {
        // When synth resolution fails, the built record stays registered in pluginViews even
        // though null is returned.
        PluginViewData pluginViewData = buildCPluginData(target, bridge);
        if (pluginViewData == null) {
            LOG.log('e', "Failed process PluginSynthView of type C-PluginViewData");
            return null;
        }
        // The bridge serves as the lookup strategy, and a found root is cached on the record.
        View synthView = resolveSynthRoot(pluginViewData, bridge);
        if (synthView == null) {
            LOG.log('e', "PluginSynthView is NULL on Process C-PluginViewData");
            return null;
        }
        return pluginViewData;
    }

    @Nullable2
    public PluginViewData getFirstPluginView() {
        // Returns the oldest record in insertion order; after an F-Plugin add this is that single
        // F record.
        if (CollectionUtils.isEmpty(pluginViews)) {
            LOG.log('e', "PluginDataMap is empty! returning NULL");
            return null;
        }
        return pluginViews.get(0);
    }

    public int getCurrentType() {
        return currentType;
    }

    public boolean isCPlugin() {
        return currentType == TYPE_C_PLUGIN;
    }

    public boolean isEmpty() {
        return CollectionUtils.isEmpty(pluginViews);
    }

    public boolean isFPlugin() {
        return currentType == TYPE_F_PLUGIN;
    }

    public boolean isUnknown() {
        return currentType == TYPE_UNKNOWN;
    }

    public int getViewCount() {
        return pluginViews.size();
    }

    /**
     * The F label is tested before the C labels. Matching is exact and case-sensitive, so
     * "C-Plugin_Dialog" gives TYPE_C_PLUGIN, while a null or misspelled label gives TYPE_UNKNOWN.
     */
    public final int determineType(PluginViewData pluginViewData) {
        if (matchesFPluginType(pluginViewData)) {
            return TYPE_F_PLUGIN;
        }
        if (matchesCPluginType(pluginViewData)) {
            return TYPE_C_PLUGIN;
        }
        LOG.log('e', "ERROR, Couldn't determine the plugin type!");
        return TYPE_UNKNOWN;
    }

    /**
     * A null type yields false here, because equals is called on the string literal.
     */
    public final boolean matchesCPluginType(@Nullable PluginViewData pluginViewData) {
        String type = pluginViewData.getType();
        return "C-Plugin_Activity".equals(type) || "C-Plugin_Dialog".equals(type);
    }

    public final boolean matchesFPluginType(@Nullable PluginViewData pluginViewData) {
        return ("F-Plugin_Activity".equals(pluginViewData.getType()));
    }

    /**
     * Only collects roots that were already resolved and never triggers a lookup. The result is a
     * fresh list in insertion order.
     */
    @Nullable
    public Collection<View> getSynthViews() {
        List<View> views = new ArrayList<>();
        for (PluginViewData pluginView : pluginViews) {
            final View synthView = pluginView.getSynthView();
            if (synthView != null) {
                views.add(synthView);
            }
        }
        return views;
    }

    @Nullable2
    public View getSynthViewByType(@Nullable String pluginType) {
        // Takes the first record with an exactly equal label and, unlike getValidPluginViews, does
        // not try to resolve a missing synth root.
        PluginViewData pluginViewData = findByType(pluginType);
        if (pluginViewData == null) {
            return null;
        }
        final View synthView = pluginViewData.getSynthView();
        if (synthView != null) {
            return synthView;
        }
        LOG.log('e',"No SynthView found with the stated type!");
        return null;
    }

    /**
     * Builds a PluginViewData transforming PluginView to synthView
     *
     * @param view the plugin view to map
     * @param bridge to work with transformer
     * @return PluginViewData typed C-Plugin with all data known about the PluginView
     */
    @Nullable2
    public PluginViewData buildCPluginFromView(@Nullable View view,
                                               @Nullable ExternalPluginBridge bridge,
                                               boolean active,
                                               View rootDecorView) {

        // Maps a single view and builds its synth root immediately through the bridge's engine,
        // instead of resolving it later.
        Map<String, Object> mapTree = bridge.fetchMapTreeConditional(active, view, rootDecorView);
        if (CollectionUtils.isMapEmpty(mapTree)) {
            LOG.log('e', "Failed building PluginViewData, mapTree of C-Plugin returned null or empty");
            return null;
        }
        View synthRoot = bridge.engine.mapToPluginTree(mapTree);
        if (synthRoot == null) {
            LOG.log('e', "Failed building PluginViewData, C-SynthView returned null");
            return null;
        }
        PluginViewData pluginViewData = new PluginViewData();
        // The fixed label means records built here are always classified as C-Plugin. Bounds and
        // the active flag are not set, so they keep the constructor defaults of null and false.
        pluginViewData.setType("C-Plugin_Activity");
        // Keyed by hashCode, which findByViewHash later matches against.
        pluginViewData.putViewData(view.hashCode(), mapTree);
        pluginViewData.setSynthView(synthRoot);
        if (!addPluginViewData(pluginViewData)) {
            LOG.log('e', "Adding %s failed!", pluginViewData);
            return null;
        }
        return pluginViewData;
    }

    /**
     * Builds an F-Plugin PluginViewData from the data held by the harvested viewTreeResult.
     *
     * @param target harvested from hook
     * @param viewTreeResult wrapper class for needed values for F-PluginViewData
     *
     * @return a ready F-PluginViewData
     */
    @Nullable2
    public PluginViewData buildFPluginData(@Nullable HookTarget target,
                                           @Nullable FlutterViewManager.ViewTreeResult viewTreeResult) {
        final boolean active = target.isActive();
        // The tree is keyed by the result's viewId, not by a view hashCode, so findByViewHash must
        // be given that id for F records.
        final int viewId = viewTreeResult.viewId;
        final Map<String, Object> mapTree = viewTreeResult.treeMap;
        final View synthView = viewTreeResult.getView();
        PluginViewData pluginViewData = new PluginViewData();
        pluginViewData.putViewData(viewId, mapTree);
        // putViewData ignores a null or empty tree, so this check catches an empty viewTreeResult
        // map.
        if (CollectionUtils.isMapEmpty(pluginViewData.viewTrees)) {
            LOG.log('e', "PluginViewData empty! No ViewData added, returning null");
            return null;
        }
        // A view supplied with the result is cached now, so resolveSynthRoot later returns it
        // without any lookup.
        if (synthView != null) {
            pluginViewData.setSynthView(synthView);
        }
        pluginViewData.setActive(active);
        pluginViewData.setBounds(target.getBounds());
        pluginViewData.setType(target.getPluginType());
        // On success this discards every previously held record, since F-Plugin adds clear the
        // list.
        if (!addPluginViewData(pluginViewData)) {
            LOG.log('e', "Adding PluginViewData of type F-Plugin failed!");
            return null;
        }
        return pluginViewData;
    }

    @Nullable2
    public PluginViewData processFPluginData(@Nullable HookTarget hookTarget,
                                             @Nullable FlutterViewManager.ViewTreeResult
                                                     viewTreeResult,
                                             @Nullable FlutterViewManager pluginProcessor) {
        PluginViewData pluginViewData = buildFPluginData(hookTarget, viewTreeResult);
        if (pluginViewData == null) {
            LOG.log('e', "Failed process PluginSynthView of type F-PluginViewData");
            return null;
        }
        // The processor is consulted only when the view-tree result carried no view. As on the C
        // path, the record stays registered even when null is returned.
        View synthView = pluginViewData.getSynthView();
        if (synthView == null) {
            synthView = resolveSynthRoot(pluginViewData, pluginProcessor);
        }
        if (synthView == null) {
            LOG.log('e', "PluginSynthView is NULL on Process F-PluginViewData");
            return null;
        }
        return pluginViewData;
    }


    public final boolean addPluginViewData(@Nullable PluginViewData pluginViewData) {
        // currentType is overwritten before the check, so a rejected record leaves TYPE_UNKNOWN
        // while pluginViews is unchanged.
        currentType = determineType(pluginViewData);
        if (currentType == TYPE_UNKNOWN) {
            return false;
        } else {
            // For example, [C1, C2] plus F becomes [F]; adding C afterwards gives [F, C] with
            // currentType set to TYPE_C_PLUGIN.
            if (currentType == TYPE_F_PLUGIN && !pluginViews.isEmpty()) {
                // only one F-Plugin is allowed at a time.
                pluginViews.clear();
            }
            pluginViews.add(pluginViewData);
            return true;
        }
    }

    public final View resolveSynthRoot(@Nullable PluginViewData pluginViewData,
                                       @Nullable ComposeVersionInfo buildStrategy) {
        // A cached root short-circuits the lookup. A null lookup result is not cached, so later
        // calls try the strategy again.
        if (pluginViewData.getSynthView() != null) {
            return pluginViewData.getSynthView();
        }
        View synthRootView = buildStrategy.findView(pluginViewData);
        if (synthRootView == null) {
            LOG.log('e', "Extracting SynthRootView from %s returned NULL!", pluginViewData);
            return null;
        }
        pluginViewData.setSynthView(synthRootView);
        return synthRootView;
    }

    public final List<PluginViewData> getPluginViews() {
        return pluginViews;
    }

    @Nullable2
    public PluginViewData findByViewHash(int viewHash) {
        // Returns the first record whose tree map holds this key, which is a view hashCode for C
        // records and viewId for F records.
        for (PluginViewData pluginView : pluginViews) {
            if (pluginView.hasView(viewHash)) {
                return pluginView;
            }
        }
        return null;
    }

    @Nullable2
    public PluginViewData findByType(@Nullable String pluginType) {
        for (PluginViewData pluginView : pluginViews) {
            final String type = pluginView.getType();
            // Matching is exact and case-sensitive, and the first match in insertion order wins.
            if (pluginType.equals(type)) {
                return pluginView;
            }
        }
        LOG.log('e',"No PluginViewData found with the stated type!");
        return null;
    }

    @Nullable
    public Collection<PluginViewData> getValidPluginViews(@Nullable ComposeVersionInfo composeVersionInfo) {
        List<PluginViewData> validPluginViews = new ArrayList<>();
        for (PluginViewData pluginViewData : pluginViews) {
            if (pluginViewData.isUnknownType()) {
                LOG.log('e', "PluginViewData: %s is skipped type is UNKNOWN", pluginViewData);
                continue;
            }
            View synthRoot = resolveSynthRoot(pluginViewData, composeVersionInfo);
            if (synthRoot == null) {
                LOG.log('e', "PluginViewData is skipped, Null returned getting SynthView");
                continue;
            }
            validPluginViews.add(pluginViewData);
        }
        return validPluginViews;
    }
}
