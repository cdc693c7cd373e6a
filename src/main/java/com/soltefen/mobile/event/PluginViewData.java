package com.soltefen.mobile.event;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import com.soltefen.mobile.ContextHelper;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.factory.DeviceFactory;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Nullable2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the view trees captured for one hooked plugin root, the tree stitched from them, and the
 * synthetic view built from it.
 */
public class PluginViewData {

    public static final Logger LOG = LogFactory.getLogger(PluginViewData.class);

    /**
     * type keys in actual view tree structure for representation and internal comparison.
     */
    public static final String TYPE_KEY = "a";

    /**
     * Container for plugin types in actual view tree structure for representation and internal comparison.
     */
    public static final String CONTAINER_TYPE = "container";

    /**
     * Mapped view trees of the plugin's views, keyed by the view hash code.
     */
    public final Map<Integer, Map<String, Object>> viewTrees;

    /**
     * Tree Data representing all individual ViewsData starting from the root.
     */
    public Map<String, Object> mergedTree;

    /**
     * Plugin view transformed to a synthetic view.
     */
    public View synthView;

    /**
     * Bounds of the hooked plugin view.
     */
    public Rect bounds;

    /**
     * Whether the plugin view is active.
     */
    public boolean active;

    /**
     * Plugin Type of either F-Plugin or C-Plugin
     */
    public String type;

    public PluginViewData() {
        viewTrees = new HashMap<>();
        mergedTree = null;
        synthView = null;
        bounds = null;
        active = false;
    }

    public boolean hasView(int viewId) {
        return viewTrees.containsKey(viewId);
    }

    @Nullable2
    public Rect getBounds() {
        return bounds;
    }

    /**
     * Returns whichever entry the HashMap iterates first, so with several views the choice is not
     * tied to insertion order; null when nothing is stored.
     */
    public Map<String, Object> getFirstViewData() {
        final Collection<Map<String, Object>> mappedPluginViewData = getAllViewData();
        if (CollectionUtils.isEmpty(mappedPluginViewData)) {
            LOG.log('e', "Returning NULL, mappedPluginViewData values returned NULL or empty cannot fetch first Item!");
            return null;
        }
        return mappedPluginViewData.iterator().next();
    }

    public View getSynthView() {
        return synthView;
    }

    /**
     * Builds the merged tree once and caches it, so views added later through putViewData are not
     * reflected until mergedTree is reset to null.
     */
    @Nullable2
    public Map<String, Object> getPluginTree() {
        if (mergedTree != null) {
            return mergedTree;
        } else if (viewTrees.size() == 1) {
            // no stitching is required.
            mergedTree = getFirstViewData();
            // With a single view its own tree becomes the merged tree, so no container root is
            // added.
            return mergedTree;
        } else if (viewTrees.size() > 1) {
            // Creates basic root element of the mapped view tree.
            mergedTree = createRootTree();
            // Loop over each child tree to stitch into the root tree.
            Collection<Map<String, Object>> mappedPluginViewData = getAllViewData();
            for (Map<String, Object> treeMap : mappedPluginViewData) {
                // Children are appended in HashMap iteration order, not in the order views were
                // put.
                stitchTree(mergedTree, treeMap);
            }
            return mergedTree;
        }

        // Reached only when no view trees are stored.
        LOG.log('e', "Error, couldn't retrieve PluginMapTree, mappedPluginViewData might be NULL or EMPTY!");
        return null;
    }

    public String getType() {
        return type;
    }

    /**
     * Helper: Returns a basic root tree representing the root of the view tree.
     *
     * @return root tree map
     */
    public final Map<String, Object> createRootTree() {
        final HashMap<String, Object> rootTreeMap = new HashMap<>();
        final DisplayMetrics deviceDisplayDimensions = DeviceFactory.getDisplayMetrics(ContextHelper.getApplicationObject());
        // Create and insert root data.
        rootTreeMap.put(TYPE_KEY, CONTAINER_TYPE);
        rootTreeMap.put("x", 0f);
        rootTreeMap.put("y", 0f);
        rootTreeMap.put("w", deviceDisplayDimensions.widthPixels);
        rootTreeMap.put("h", deviceDisplayDimensions.heightPixels);
        rootTreeMap.put("z", new ArrayList<>());
        return rootTreeMap;
    }

    /**
     * Helper: Stitches the “treeMap” into the children list of the “container” tree, stored under key {@code "z"}.
     *
     * @param container containing object for the hierarchies of every view on that plugin.
     * @param treeMap   the current treeMap belonging to a view on that plugin.
     */
    public static void stitchTree(Map<String, Object> container, Map<String, Object> treeMap) {
        // Empty or null input on either side is logged and ignored, leaving the container
        // unchanged.
        if (CollectionUtils.isMapEmpty(treeMap)) {
            LOG.log('e', "Cannot stitch Empty treeMap!");
            return;
        }
        if (CollectionUtils.isMapEmpty(container)) {
            LOG.log('e', "Cannot stitch on Empty container!");
            return;
        }
        // Assumes "z" holds an ArrayList, as createRootTree sets up; any other container without
        // that list fails here.
        ArrayList<Map<String, Object>> rootOldChildrenTree = (ArrayList<Map<String, Object>>) container.get("z");
        rootOldChildrenTree.add(treeMap);
    }

    public boolean isEmpty() {
        return CollectionUtils.isMapEmpty(viewTrees);
    }

    public boolean isActive() {
        return active;
    }

    public boolean isUnknownType() {
        return type == null;
    }

    public Collection<Map<String, Object>> getAllViewData() {
        return viewTrees.values();
    }

    /**
     * Null or empty trees are never stored, so a non-empty viewTrees always holds usable data; a
     * repeated viewId replaces the earlier tree.
     */
    public void putViewData(int viewId, Map<String, Object> pluginTreeMap) {
        if (CollectionUtils.isMapEmpty(pluginTreeMap)) {
            LOG.log('e', "Error, passed pluginTreeMap: %s is NULL or EMPTY!", pluginTreeMap);
            return;
        }
        viewTrees.put(viewId, pluginTreeMap);
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setSynthView(View synthView) {
        this.synthView = synthView;
    }

    public void setType(String type) {
        this.type = type;
    }
}
