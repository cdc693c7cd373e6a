/*
 * Forwards plugin view-tree requests to an ExternalAndroidEngine, adding a readiness check, a
 * dialog lookup by view bounds, version parsing and a cached version lookup. Readiness is fixed at
 * construction: engine is final, and isReady is false only when it is the shared NO_OP_ENGINE,
 * whose methods return null or false and ignore settings. create builds exactly such a not-ready
 * bridge. loadPluginVersion reads a version string, cached in preferences per app version code,
 * and passes the comparison result to the engine.
 */
package com.soltefen.mobile.processing;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.soltefen.mobile.config2.OsVersion;
import com.soltefen.mobile.gestures.EventCounter;
import com.soltefen.mobile.event.PluginViewData;
import com.soltefen.mobile.external.plugins.ExternalAndroidEngine;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.factory.DeviceFactory;
import com.soltefen.mobile.plugin.PluginViewProvider;
import com.soltefen.mobile.util.ConfigStore;
import com.soltefen.mobile.util.Nullable;
import com.soltefen.mobile.util.ResourceReader;
import com.soltefen.mobile.view.ViewUtils;

import java.util.List;
import java.util.Map;

/**
 * Facade for external plugin operations.
 */
public final class ExternalPluginBridge implements PluginViewProvider {

    public static final Logger LOG = LogFactory.getLogger(ExternalPluginBridge.class);

    /**
     * The engine responsible for the actual communication with the plugin.
     */
    public final ExternalAndroidEngine engine;
    public final DeviceFactory deviceFactory;

    /**
     * A shared inert engine; isReady recognises it by identity, not by equality.
     */
    public static ExternalAndroidEngine  NO_OP_ENGINE = new ExternalAndroidEngine() {


        @Override
        public Map<String, Object> fetchDialogMapTree(Point touchPoint, View currentView) {
            return null;
        }

        @Override
        public View fetchDialogPluginTreeView(Point touchPoint, View currentView) {
            return null;
        }

        @Override
        public Map<String, Object> fetchMapTree(View rootView) {
            return null;
        }

        @Override
        public View fetchPluginTreeView(View currentView) {
            return null;
        }

        @Override
        public List<Rect> getOnlyGlaMaskingRect() {
            return null;
        }

        @Override
        public View getPluginContainerViewOrNull(View currentView) {
            return null;
        }

        @Override
        public boolean isPluginContainerView(View currentView) {
            return false;
        }

        @Override
        public View mapToPluginTree(Map<String, Object> tree) {
            return null;
        }

        @Override
        public void setVersion(Boolean satisfiesVersion) {

        }

        @Override
        public void shouldUseNodeChain(boolean shouldUseNodeChain) {

        }
    };


    public ExternalPluginBridge(ExternalAndroidEngine engine, DeviceFactory deviceFactory) {
        this.engine = engine;
        this.deviceFactory = deviceFactory;
    }


    @Override
    @Nullable
    public View findView(PluginViewData viewData) {
        // The engine rebuilds a View from the plugin tree map; the no-op engine always yields
        // null.
        Map<String, Object> pluginTree = viewData.getPluginTree();
        return engine.mapToPluginTree(pluginTree);
    }

    public View getPluginContainerView(View view) {
        return engine.getPluginContainerViewOrNull(view);
    }

    @Nullable
    public Map<String, Object> fetchMapTree(View root) {
        return engine.fetchMapTree(root);
    }

    @Nullable
    public View fetchPluginTreeView(View root) {
        return engine.fetchPluginTreeView(root);
    }

    @Nullable
    public Map<String, Object> fetchDialogMapTree(Point p, View root) {
        return engine.fetchDialogMapTree(p, root);
    }

    @Nullable
    public View fetchDialogPluginTreeView(Point p, View root) {
        return engine.fetchDialogPluginTreeView(p, root);
    }

    @Nullable
    public Map<String, Object> fetchMapTreeConditional(boolean isError, View activityRoot, View remindView) {
        // Error cases use the dialog tree found at remindView's position; other cases use the full
        // tree of the activity root.
        return isError ? fetchDialogMapTreeForBounds(activityRoot, remindView) : engine.fetchMapTree(activityRoot);
    }

    /**
     * Three results are possible: null when the string cannot be parsed, otherwise whether it is
     * at or above MIN_SUPPORTED_VERSION. setVersion receives all three.
     */
    public Boolean isVersionAtLeast(String version) {
        OsVersion beginningOfTime = parseVersion(version);
        return beginningOfTime == null ? null : beginningOfTime.compareTo(PluginViewProvider.MIN_SUPPORTED_VERSION) >= 0;
    }

    public Map<String, Object> fetchDialogMapTreeForBounds(View activityRoot, View remindView) {
        // The top-left corner of remindView's visible bounds acts as the touch point. Bounds
        // starting at left 40 and top 120 query the dialog at Point(40, 120).
        Rect currentRect = ViewUtils.getVisibleBounds(remindView);
        Point p = new Point(currentRect.left, currentRect.top);
        return engine.fetchDialogMapTree(p, activityRoot);
    }

    /**
     * When the bridge is not ready, the failure is counted on the optional counter and null is
     * returned without calling the engine.
     */
    public List<Rect> getMaskingRects(EventCounter counter) {
        if (!isReady()) {
            if (counter != null) {
                counter.increment("Handler Error", "External platform plugin engine was not set");
            }
            return null;
        }
        long timeStart = System.currentTimeMillis();
        List<Rect> rects = engine.getOnlyGlaMaskingRect();
        if (rects != null) {
            // Timing is logged only when the engine returns rects; a null result is passed on
            // unchanged.
            LOG.log('d', "Handler successfully retrieved rects. Time: %d ms", System.currentTimeMillis() - timeStart);
            return rects;
        }

        return null;
    }

    public static ExternalPluginBridge create(DeviceFactory deviceFactory) {
        return new ExternalPluginBridge(NO_OP_ENGINE, deviceFactory);

    }

    /**
     * Any NumberFormatException or NullPointerException from the OsVersion constructor, including
     * one caused by a null string, becomes a null result.
     */
    public final OsVersion parseVersion(String version) {
        try {
            return new OsVersion(version);
        } catch (NumberFormatException | NullPointerException ex) {
            return null;
        }
    }

    @Override
    public boolean isReady() {
        // Because engine is final, this result never changes for a given bridge.
        return engine != NO_OP_ENGINE;
    }

    @Override
    public boolean isViewVisible(View view) {
        return this.engine.isPluginContainerView(view);
    }

    public View mapToView(Map<String, Object> pluginTree) {
        return engine.mapToPluginTree(pluginTree);
    }

    /**
     * The resource is read only when the app version code differs from the saved one, or when none
     * has been saved yet (0).
     */
    public String loadPluginVersion(Context context) {
        ConfigStore configStore = new ConfigStore(context);
        int ver_code = deviceFactory.create().getAppVersionCode();
        String resString;
        final int savedVerCode = configStore.preferences.getInt("ver_code_saved_key", 0);
        // With 42 saved and a current version code of 42, the cached string is used. With a
        // current code of 43, the resource is read again and both preference entries are
        // overwritten.
        if (savedVerCode > 0 && (ver_code == savedVerCode)) {
            resString =
                    configStore.preferences.getString("gblx_c_plugin_ver_str_key", null);
        } else {
            //ver_code has changed or was not saved yet, retrieve the version from composes resources
            resString = new ResourceReader(context).readResource("META-INF/androidx.compose.ui_ui.version");
            configStore.putInt("ver_code_saved_key", ver_code);
            configStore.putString("gblx_c_plugin_ver_str_key", resString);

        }
        // A null or unparsable string passes null to the engine.
        Boolean atLeast = isVersionAtLeast(resString);
        engine.setVersion(atLeast);
        return resString;
    }

    public void setEngineVersion(@Nullable Boolean satisfiesVersion) {
        engine.setVersion(satisfiesVersion);
    }

    public void setUseNodeChain(boolean shouldUseNodeChain) {
        engine.shouldUseNodeChain(shouldUseNodeChain);
    }
}
